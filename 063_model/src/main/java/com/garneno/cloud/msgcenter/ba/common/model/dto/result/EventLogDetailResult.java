/*
 * Result object for one event log detail row, holding send, reach and retry state together with
 * config, channel, node and business data. Lombok generates the accessors, the builder and both
 * constructors. The hand-written getters for the text fields replace the Lombok getters, so each
 * call builds the text from the numeric codes set at that moment. Send and target type text comes
 * from EventConstants, and retry text comes from MsgEventLogDetailConstants.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.result;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.garneno.cloud.msgcenter.ba.common.model.constants.EventConstants;
import com.garneno.cloud.msgcenter.ba.common.model.constants.MsgEventLogDetailConstants;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 事件日志详情结果result
 **/

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EventLogDetailResult {

    /**
     * 明细id
     */
    @ApiModelProperty(value = "消息推送明细ID")
    @TableId
    private Long id;
    /**
     * 配置id
     */
    @ApiModelProperty(value = "配置ID")
    private Long configId;
    /**
     * 请求id
     */
    @ApiModelProperty(value = "请求ID")
    private String requestId;

    /**
     * 推送方式，1-即时推送，2-定时推送，3-循环推送，4-递增推送
     */
    @ApiModelProperty(value = "推送方式，1-即时推送，2-定时推送，3-循环推送、4-递增推送")
    private Integer sendType;
    /**
     * 触达方式，1-站内信，2-PUSH，3-短信，4-邮件，5-微信公众号，6-电话，7-微信小程序，8支付宝小程序
     */
    @ApiModelProperty(value = "触达方式，1-站内信，2-PUSH，3-短信，4-邮件，5-微信公众号，6-电话，7-微信小程序，8支付宝小程序")
    private Integer targetType;
    /**
     * 发送标题
     */
    @ApiModelProperty(value = "发送标题")
    private String sendTitle;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 1 means success; getStatusStr and getSendStatusStr treat any other non-null value as
     * failure.
     */
    @ApiModelProperty(value = "发送状态：0-失败，1-成功")
    private Integer status;

    @ApiModelProperty(value = "失败状态")
    private String errorCode;

    /**
     * 渠道编码
     */
    @ApiModelProperty(value = "渠道编码")
    private String channelCode;
    /**
     * 渠道名称
     */
    @ApiModelProperty(value = "渠道名称")
    private String channelName;
    /**
     * 重试资源id
     */
    @ApiModelProperty(value = "重试资源id.不同类型触达方式关联的resource值会不同")
    private String retryResourceId;

    /**
     * Any non-null value makes getSendStatusStr report failure, even the success code.
     */
    @ApiModelProperty(value = "补偿发送状态：0-补偿失败，1补偿成功，2补偿中")
    private Integer retryStatus;

    @ApiModelProperty(value = "补偿发送错误代码(latest)")
    private String retryErrorCode;

    @ApiModelProperty(value = "补偿发送失败原因(latest)")
    private String retryErrorReason;

    @ApiModelProperty(value = "补偿发送开始时间latest")
    private Date retryLatestBeginTime;
    @ApiModelProperty(value = "补偿发送结束时间latest")
    private Date retryLatestEndTime;

    /**
     * 触达成功次数
     */
    @ApiModelProperty(value = "触达成功次数")
    private Long msgEventId;
    /**
     * 触达状态
     */
    @ApiModelProperty(value = "触达状态：0-失败，1-成功")
    private Integer msgEventStatus;
    /**
     * 触达失败原因
     */
    @ApiModelProperty(value = "触达失败原因")
    private String errorReason;
    /**
     * 发送内容
     */
    @ApiModelProperty(value = "发送内容")
    private String sendContent;
    /**
     * 触达对象
     */
    @ApiModelProperty(value = "触达对象")
    private String targetUser;

    /**
     * 失败原因
     */
    @ApiModelProperty(value = "失败原因")
    private String errorMsg;
    /**
     * 事件的触发状态
     */
    @ApiModelProperty(value = "触发状态")
    private String statusStr;

    @ApiModelProperty(value = "触达状态")
    private  String sendStatusStr;

    @ApiModelProperty(value = "补偿状态")
    private String retryStatusStr;

    /**
     * The setters Lombok generates for these two fields have no effect on what callers read,
     * because the getters below always compute the text from sendType and targetType.
     */
    private String sendTypeStr;
    private String targetTypeStr;

    private String businessName;

    /**
     * MyBatis-Plus does not map fields marked exist = false to table columns.
     */
    @TableField(exist =false)
    private String nodeName;

    @TableField(exist = false)
    @ApiModelProperty(value = "名称")
    private String configName;

    @ApiModelProperty(value = "业务端ID")
    private Integer businessId;

    @ApiModelProperty(value = "事件节点Code")
    private String nodeCode;

    /**
     * When status is set, this overwrites the stored statusStr before returning it. When status is
     * null, it returns whatever was set last, possibly null.
     */
    public String getStatusStr() {
        if(this.status != null){
            setStatusStr(this.status == 1 ? "成功" : "失败");
        }
        return statusStr;
    }

    /**
     * Example: status 1, retryStatus null and msgEventStatus 2 gives the in-progress text, while
     * status 0 or null gives "".
     */
    public String getSendStatusStr() {
        if(this.status == null || this.status != 1){
            return "";
        }
        // A retry record of any value takes priority over msgEventStatus and yields the failure
        // text.
        if(null != getRetryStatus()){
            return "失败";
        }
        if(null != msgEventStatus){
            // Codes other than 1 or 2, such as 0 or 3, map to the failure text.
            return msgEventStatus == 1 ? "成功" : (msgEventStatus == 2 ? "进行中" : "失败");
        }
        // Reached only when status is 1, so this returns the success text.
        return getStatusStr();
    }

    /**
     * Compares the code against each RetryStatusEnum value in turn and returns the matching
     * description.
     */
    public String getRetryStatusStr() {
        if (null != retryStatus) {
            if (retryStatus.intValue() == MsgEventLogDetailConstants.RetryStatusEnum.SUCCESS.value()) {
                return MsgEventLogDetailConstants.RetryStatusEnum.SUCCESS.desc();
            } else if (retryStatus.intValue() == MsgEventLogDetailConstants.RetryStatusEnum.FAIL.value()) {
                return MsgEventLogDetailConstants.RetryStatusEnum.FAIL.desc();
            } else if (retryStatus.intValue() == MsgEventLogDetailConstants.RetryStatusEnum.RETRY.value()) {
                return MsgEventLogDetailConstants.RetryStatusEnum.RETRY.desc();
            }
        }
        // Null retryStatus, or a code matching none of the three enum values, gives an empty
        // string.
        return "";
    }

    /**
     * Depends on sendType, which may be null, and the result comes from EventConstants.
     */
    public String getSendTypeStr(){
        return EventConstants.getSendTypeStr(sendType);
    }

    /**
     * Depends on targetType, which may be null, and the result comes from EventConstants.
     */
    public String getTargetTypeStr(){
        return EventConstants.getTargetTypeStr(targetType);
    }
}
