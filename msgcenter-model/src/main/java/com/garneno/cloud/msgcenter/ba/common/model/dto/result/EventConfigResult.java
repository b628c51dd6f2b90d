/*
 * Carries a summary of one event configuration to callers as a plain data object. Lombok generates
 * its accessors, equals/hashCode/toString, a builder, and both an empty and an all-fields
 * constructor.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.result;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * <p>事件配置摘要信息 Result</p >
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EventConfigResult {

    @ApiModelProperty(value = "配置ID")
    private Long configId;

    @ApiModelProperty(value = "名称")
    private String configName;

    @ApiModelProperty(value = "业务端ID")
    private Integer businessId;

    /**
     * Holds several channel codes in one string joined by commas, so readers must split it
     * themselves.
     */
    @ApiModelProperty(value = "渠道编码，多个用,分隔")
    private String channelCode;

    @ApiModelProperty(value = "事件节点Code")
    private String nodeCode;

    @ApiModelProperty(value = "推送方式，1-即时推送，2-定时推送，3-循环推送、4-递增推送")
    private Integer sendType;

    @ApiModelProperty(value = "触达方式，1-站内信，2-PUSH，3-短信，4-邮件，5-微信公众号，6-电话，7-微信小程序，8支付宝小程序，9-企业微信机器人，10-实时消息，11-企微员工消息")
    private Integer targetType;

    @ApiModelProperty(value = "模版ID")
    private Long templateId;

    @ApiModelProperty(value = "是否启用，0禁用，1启用")
    private Integer enabled;

    /**
     * Jackson writes this date as text in the given pattern at a fixed GMT+8 offset, whatever zone
     * the server runs in.
     */
    @ApiModelProperty(value = "最后修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",
            locale = "zh", timezone = "GMT+8")
    private Date updateTime;

    @ApiModelProperty(value = "最后修改人")
    private String updateUser;
}
