/*
 * Maps one row of the msg_sms_template table to a MyBatis-Plus entity, with Lombok generating
 * accessors, equals/hashCode, a builder and both constructors. templateId is the primary key
 * through @TableId, and the other fields are plain columns. They cover the platform, template
 * kind, content, audit progress and retry settings. Every field uses a wrapper type, so any column
 * left unset stays null rather than taking a primitive default such as 0 or false.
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

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("msg_sms_template")
public class SmsTemplate {

    /**
     * 短信模版ID
     */
    @ApiModelProperty(value = "短信模版ID")
    @TableId
    private Long templateId;
    /**
     * 补偿重试发送的短信模版ID
     */
    @ApiModelProperty(value = "补偿重试发送的短信模版ID")
    private Long templateRetryId;
    /**
     * 平台，1-阿里云；2-百度云
     */
    @ApiModelProperty(value = "平台，1-阿里云；2-百度云")
    private Integer platform;
    /**
     * 模板类型，0-验证码；1-短信通知；2-推广营销；3：国际/港澳台消息
     */
    @ApiModelProperty(value = "模板类型，0-验证码；1-短信通知；2-推广营销；3：国际/港澳台消息")
    private Integer templateType;
    /**
     * 短信模板编码
     */
    @ApiModelProperty(value = "短信模板编码")
    private String templateCode;
    /**
     * 模版标题
     */
    @ApiModelProperty(value = "模版标题")
    private String templateTitle;
    /**
     * 模板内容
     */
    @ApiModelProperty(value = "模板内容")
    private String templateContent;
    /**
     * 模板申请说明
     */
    @ApiModelProperty(value = "模板申请说明")
    private String applyDesc;
    /**
     * 是否启用
     */
    @ApiModelProperty(value = "是否启用")
    private Boolean isEnabled;
    /**
     * 是否审核通过
     */
    @ApiModelProperty(value = "是否审核通过")
    private Boolean auditPass;
    /**
     * 审核进行状态:1通过，2审核中，3失败
     */
    @ApiModelProperty(value = "审核进行状态:1通过，2审核中，3失败")
    private Integer auditStatus;
    /**
     * 审核时间
     */
    @ApiModelProperty(value = "审核时间")
    private Date auditTime;
    /**
     * 审核信息
     */
    @ApiModelProperty(value = "审核信息")
    private String auditInfo;
    /**
     * 补偿方式 1、失败后重发 2、无回执重发
     */
    @ApiModelProperty(value = "补偿方式 1.失败后重发 2.无回执重发")
    private Integer retryType;
    /**
     * 发送时间(秒)
     */
    @ApiModelProperty(value = "无回执重试,发送时间(秒)")
    private Integer retrySecond;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

}
