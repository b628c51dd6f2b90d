/*
 * Holds one message-send detail record for display, filled through Lombok's builder, constructors
 * and setters. The hand-written getters replace the generated ones for the text fields. They turn
 * the numeric status, retry status, send type and target type codes into display labels each time
 * they are read. getStatusStr also stores its label back into statusStr, and getSendStatusStr
 * relies on it as a last fallback.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.result;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garneno.cloud.msgcenter.ba.common.model.constants.EventConstants;
import com.garneno.cloud.msgcenter.ba.common.model.constants.MsgEventLogDetailConstants;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 *   事件明细DTO
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EventLogDetailResult {
	@ApiModelProperty("消息推送明细ID")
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
	@ApiModelProperty("触达状态：0-失败，1-成功")
    private Integer msgEventStatus;
	@ApiModelProperty("触达失败原因")
    private String errorReason;
	@ApiModelProperty("发送内容")
    private String sendContent;
	@ApiModelProperty("触达对象")
    private String targetUser;
	@ApiModelProperty("失败原因")
    private String errorMsg;
	@ApiModelProperty("触发状态")
    private String statusStr;
	@ApiModelProperty("触达状态")
    private String sendStatusStr;
    @ApiModelProperty("补偿状态")
    private String retryStatusStr;
    private String sendTypeStr;
    private String targetTypeStr;
    private String businessName;
    /**
     * MyBatis-Plus skips fields marked exist = false when mapping to table columns, so these are
     * set only by code or a custom query.
     */
    @TableField(exist = false)
    private String nodeName;
    @TableField(exist = false)
    @ApiModelProperty("名称")
    private String configName;
    @TableField(exist = false)
    @ApiModelProperty("回执时间")
    private String reportTime;
    @TableField(exist = false)
    @ApiModelProperty("平台")
    private String platform;
    @TableField(exist = false)
    @ApiModelProperty("模板编码")
    private String templateCode;
    @TableField(exist = false)
    @ApiModelProperty("模板名称")
    private String templateTitle;
    @TableField(exist = false)
    @ApiModelProperty("单条计数：70(含)字符以内为1条，70字符以上按67字符为1条计算")
    private Integer singleCount;
    @ApiModelProperty("业务端ID")
    private Integer businessId;
    @ApiModelProperty("事件节点Code")
    private String nodeCode;

    /**
     * With status 1 this gives "成功", and with any other non-null value "失败", overwriting the field
     * each call. With status null it returns whatever statusStr already held, possibly null.
     */
    public String getStatusStr() {
        if(status!= null) {
            setStatusStr(status ==1?"成功":"失败");
        }
        return statusStr;
    }
    /**
     * Checks run in a fixed order. Any status other than 1 (or null) gives an empty string. Any
     * non-null retryStatus then gives "失败", whatever its value. Otherwise msgEventStatus 1, 2 or
     * any other value gives "成功", "进行中" or "失败". Example: status 1, no retry, msgEventStatus 2
     * gives "进行中".
     */
    public String getSendStatusStr() {
        if(status == null || status != 1)
        	return "";
        else if(null != getRetryStatus()) {
        	return "失败";
		} else if(null != msgEventStatus) {
			if(msgEventStatus ==1){
				return "成功";
			}else if(msgEventStatus ==2){
				return "进行中";
			}else {
				return "失败";
			}
		}else {
			// Here status is known to be 1, so this always yields "成功" and sets statusStr.
			return getStatusStr();
	    }

    }
    /**
     * retryStatus is compared with the enum's SUCCESS, FAIL and RETRY codes, and the matching
     * description is returned. A null value or any other code gives an empty string, and the
     * stored retryStatusStr is never returned.
     */
    public String getRetryStatusStr() {
		if(null != retryStatus) {
			if(retryStatus.intValue() == MsgEventLogDetailConstants.RetryStatusEnum.SUCCESS.value()) {
				return MsgEventLogDetailConstants.RetryStatusEnum.SUCCESS.desc();
			} else if(retryStatus.intValue() == MsgEventLogDetailConstants.RetryStatusEnum.FAIL.value()) {
				return MsgEventLogDetailConstants.RetryStatusEnum.FAIL.desc();
			} else if(retryStatus.intValue() == MsgEventLogDetailConstants.RetryStatusEnum.RETRY.value()) {
		        return MsgEventLogDetailConstants.RetryStatusEnum.RETRY.desc();
			}
		}
		return "";
    }

    /**
     * The label always comes from EventConstants for the current sendType, so a value put into
     * sendTypeStr by the builder or setter is never returned.
     */
    public String getSendTypeStr() {
    	return EventConstants.getSendTypeStr(sendType);
    }

    /**
     * The same holds here: targetTypeStr is always derived from targetType.
     */
    public String getTargetTypeStr() {
    	return EventConstants.getTargetTypeStr(targetType);
    }

}
