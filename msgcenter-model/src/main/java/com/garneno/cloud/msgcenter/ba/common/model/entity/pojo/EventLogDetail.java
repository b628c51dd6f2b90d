/*
 * Maps one push-detail row of the msg_event_log_detail table through MyBatis-Plus, holding the
 * send mode, reach channel, result and compensation-retry state. Lombok supplies accessors,
 * builder and constructors. Several non-column fields carry display labels, and three hand-written
 * getters turn the numeric codes into text.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.msgcenter.ba.common.model.constants.EventConstants;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName("msg_event_log_detail")
public class EventLogDetail {

    @ApiModelProperty("消息推送明细ID")
    @TableId
    private Long id;

    @ApiModelProperty("配置ID")
    private Long configId;

    @ApiModelProperty("请求ID")
    private String requestId;

    @ApiModelProperty("推送方式，1-即时推送，2-定时推送，3-循环推送、4-递增推送")
    private Integer sendType;

    @ApiModelProperty("触达方式，1-站内信，2-PUSH，3-短信，4-邮件，5-微信公众号，6-电话，7-微信小程序，8支付宝小程序")
    private Integer targetType;

    @ApiModelProperty("发送标题")
    private String sendTitle;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("发送状态：0-失败，1-成功")
    private Integer status;

    @ApiModelProperty("失败状态")
    private String errorCode;

    @ApiModelProperty("渠道编码")
    private String channelCode;

    @ApiModelProperty("渠道名称")
    private String channelName;

    @ApiModelProperty("重试资源id.不同类型触达方式关联的resource值会不同")
    private String retryResourceId;

    @ApiModelProperty("补偿发送状态：0-补偿失败，1补偿成功，2补偿中")
    private Integer retryStatus;

    @ApiModelProperty("补偿发送错误代码(latest)")
    private String retryErrorCode;

    @ApiModelProperty("补偿发送失败原因(latest)")
    private String retryErrorReason;

    @ApiModelProperty("补偿发送开始时间latest")
    private Date retryLatestBeginTime;

    @ApiModelProperty("补偿发送结束时间latest")
    private Date retryLatestEndTime;

    @ApiModelProperty("触达成功次数")
    private Long msgEventId;

    @ApiModelProperty("触达状态：0-失败，1-成功, 2-进行中")
    private Integer msgEventStatus;

    @ApiModelProperty("触达失败原因")
    private String errorReason;

    @ApiModelProperty("发送内容")
    private String sendContent;

    @ApiModelProperty("触达对象")
    private String targetUser;

    @ApiModelProperty("失败原因")
    private String errorMsg;

    /**
     * Fields marked exist = false are left out of the SQL that MyBatis-Plus generates, so they are
     * never read from or written to the table.
     */
    @TableField(exist = false)
    private String statusStr;

    @TableField(exist = false)
    private String sendTypeStr;

    @TableField(exist = false)
    private String targetTypeStr;

    @TableField(exist = false)
    private String businessName;

    @TableField(exist = false)
    private String nodeName;

    @TableField(exist = false)
    @ApiModelProperty("名称")
    private String configName;

    @TableField(exist = false)
    @ApiModelProperty("业务端ID")
    private Integer businessId;

    @TableField(exist = false)
    @ApiModelProperty("事件节点Code")
    private String nodeCode;

    /**
     * Computes the label on each read and stores it back into statusStr. A status of 1 gives 成功,
     * and any other non-null value, such as 0, gives 失败. With a null status, the last stored
     * statusStr is returned, which may be null.
     */
    public String getStatusStr() {
        if (status != null) {
            setStatusStr(status == 1 ? "成功" : "失败");
        }
        return statusStr;
    }

    /**
     * Lombok keeps this hand-written getter, so the result always comes from sendType via
     * EventConstants. A value set through setSendTypeStr is never returned.
     */
    public String getSendTypeStr() {
        return EventConstants.getSendTypeStr(sendType);
    }

    /**
     * Likewise derived from targetType on every call, so the targetTypeStr field is not read here.
     */
    public String getTargetTypeStr() {
        return EventConstants.getTargetTypeStr(targetType);
    }
}
