/*
 * Row of the msg_wxpub_template table, mapped by MyBatis-Plus, describing one WeChat official
 * account message template with its industry, audit state and content. Lombok generates accessors,
 * a builder and both constructors, and the Swagger annotations describe each field.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 功    能：微信公众号模板库
 */
@Data
@TableName("msg_wxpub_template")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WxpubTemplate {

    @ApiModelProperty(value = "自增ID")
    @TableId
    private Long templateId;

    /**
     * The template ID from the WeChat side, kept apart from the local key.
     */
    @ApiModelProperty(value = "模版ID;来源于wx")
    private String templateIdWx;

    @ApiModelProperty(value = "模板编码唯一(业务端级别)")
    private String templateCode;

    @ApiModelProperty(value = "模板所属行业的一级行业")
    private String templatePrimaryIndustry;

    @ApiModelProperty(value = "模板所属行业的二级行业")
    private String templateDeputyIndustry;

    @ApiModelProperty(value = "模版标题")
    private String templateTitle;

    @ApiModelProperty(value = "业务端ID;对应端")
    private Integer businessId;

    /**
     * Boxed Booleans, so enabled and audit flags can also be null.
     */
    @ApiModelProperty(value = "是否启用")
    private Boolean isEnabled;

    @ApiModelProperty(value = "是否审核通过")
    private Boolean auditPass;

    @ApiModelProperty(value = "审核时间")
    private Date auditTime;

    @ApiModelProperty(value = "审核信息")
    private String auditInfo;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "模板内容")
    private String templateContent;
    
    @ApiModelProperty(value = "模板例子")
    private String templateExample;
}
