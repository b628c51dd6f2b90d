/*
 * Maps one row of the msg_wxmini_template table to a MyBatis-Plus entity; Lombok generates its
 * accessors, equals, hashCode, toString, builder and both constructors, and the Swagger
 * annotations only document the fields.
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
 *
 * 模板基本信息表,对应wx模板信息
 */
@Data
@TableName("msg_wxmini_template")
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class WxminiTemplate {

    @ApiModelProperty("自增ID")
    @TableId
    private Long templateId;

    /**
     * This string is kept apart from the numeric row key above.
     */
    @ApiModelProperty("模版ID;来源于wx")
    private String templateIdWx;

    @ApiModelProperty("模板编码唯一(业务端级别)")
    private String templateCode;

    @ApiModelProperty("模版标题")
    private String templateTitle;

    /**
     * Boxed types stay null when a builder call leaves the field unset.
     */
    @ApiModelProperty("模版类型，2 为一次性订阅，3 为长期订阅")
    private Integer templateType;

    @ApiModelProperty("业务端ID;对应端")
    private Integer businessId;

    /**
     * As a Boolean wrapper this can also be null, a third state beside true and false.
     */
    @ApiModelProperty("是否启用")
    private Boolean isEnabled;

    @ApiModelProperty("是否审核通过")
    private Boolean auditPass;

    @ApiModelProperty("审核时间")
    private Date auditTime;

    @ApiModelProperty("审核信息")
    private String auditInfo;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("模板内容")
    private String templateContent;

    @ApiModelProperty("模板例子")
    private String templateExample;
}
