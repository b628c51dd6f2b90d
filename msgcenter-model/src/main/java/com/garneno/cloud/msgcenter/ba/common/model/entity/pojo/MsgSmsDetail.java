/*
 * Holds one SMS send record per recipient, mapped by MyBatis-Plus to the msg_sms_detail table,
 * with status codes for sending, for the delivery report and for the MQ finish step. Fields marked
 * exist = false are not table columns and travel only with the object, for example into JSON. The
 * two description getters turn the stored codes into text on every call, so setting the
 * description fields does not change what those getters return. Instances are made either through
 * the generated builder or through the empty constructor followed by setters.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.garneno.cloud.msgcenter.ba.common.model.constants.MsgSmsDetailConstants;
import com.garneno.cloud.msgcenter.ba.common.model.constants.SmsConstants;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@TableName(value = "msg_sms_detail")
public class MsgSmsDetail {

    /**
     * 明细ID
     */
    @ApiModelProperty("明细ID")
    @TableId
    private Long smsDetailId;
    /**
     * 当前参与的重试sms_detail_id；没有重试则0
     */
    @ApiModelProperty("当前参与的重试sms_detail_id；没有重试则0")
    private Long retrySmsDetailId;
    /**
     * 批次ID
     */
    @ApiModelProperty("批次ID")
    private Long smsListId;
    /**
     * 短信平台标识
     */
    @ApiModelProperty("短信平台标识")
    private String platform;
    /**
     * 发送手机号
     */
    @ApiModelProperty("手机号")
    private String mobile;
    /**
     * 发送状态：
     * 0发送失败，
     * 1未回应，
     * 2待发送
     * 3发送成功，
     * 4重试中
     */
    @ApiModelProperty("发送状态：0发送失败，1未回应，2待发送，3发送成功，4重试中")
    private Integer sendStatus;
    /**
     * 平台ID
     */
    @ApiModelProperty("平台返回的ID")
    private String platformId;
    /**
     * 失败码
     */
    @ApiModelProperty("发送失败的错误代码")
    private String errorCode;
    /**
     * 失败原因
     */
    @ApiModelProperty("失败原因")
    private String errorReason;
    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",locale="zh",timezone="GMT+8")
    private Date createTime;

    /**
     * 报告状态
     */
    @ApiModelProperty("报告状态：0默认值，未接收到报告结果；1成功送达；-1发送失败；")
    private Integer reportStatus;
    /**
     * 报告时间
     */
    @ApiModelProperty("报告时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",locale="zh",timezone="GMT+8")
    private Date reportTime;
    /**
     * 组装平台ID，手机号
     */
    @ApiModelProperty("平台ID+手机号")
    private String platformIdMobile;
    /**
     * 当前参与的环境
     */
    @ApiModelProperty("")
    private String currentActiveProfile;
    /**
     * 是否已完成发送MQ，0未完成，1成功且发送，2失败且发送[可以只针对主记录]
     */
    @ApiModelProperty("是否已完成发送MQ，0未完成，1成功且发送，2失败且发送[可以只针对主记录]")
    private Integer hasFinish;
    /**
     * 完成时间[可以只针对主记录]
     */
    @ApiModelProperty("完成时间[可以只针对主记录]")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",locale="zh",timezone="GMT+8")
    private Date finishTime;

    /**
     * Being static, the list belongs to the class rather than to any record, and Lombok generates
     * no accessor for it.
     */
    public static final List<Integer> SEND_STATUS_SUB_LIST = MsgSmsDetailConstants.SendStatusEnum.getValues();

    /**
     * 短信模版
     */
    @ApiModelProperty("短信模版")
    @TableField(exist = false)
    private Long templateId;
    /**
     * 短信标题
     */
    @ApiModelProperty("短信内容")
    @TableField(exist = false)
    private String msgTitle;
    /**
     * 短信内容
     */
    @ApiModelProperty("短信内容")
    @TableField(exist = false)
    private String msgContent;
    @ApiModelProperty("报告状态描述")
    @TableField(exist = false)
    private String reportStatusStr;

    @ApiModelProperty("发送状态描述")
    @TableField(exist = false)
    private String sendStatusStr;

    /**
     * By the rule in this description, 70 characters count as 1, while 71 characters count as 2
     * and 140 as 3, at 67 characters each.
     */
    @ApiModelProperty("单条计数：70(含)字符以内为1条，70字符以上按67字符为1条计算")
    @TableField(exist = false)
    private Integer singleCount;

    /**
     * Null or any code outside 0 to 4 yields an empty string. The stored sendStatusStr is never
     * read here: the text is always recomputed from sendStatus.
     */
    public String getSendStatusStr() {
        // Needed because the switch below unboxes the Integer and would throw a
        // NullPointerException on null.
        if (sendStatus == null) {
            return "";
        }
        switch (sendStatus){
            case 0 : return "发送失败";
            case 1 : return "未回应";
            case 2 : return "待发送";
            case 3 : return "发送成功";
            case 4 : return "重试中";
        }
        // Reached for codes such as 5 or -1.
        return "";
    }

    /**
     * Like the send status text, this ignores the stored reportStatusStr and asks SmsConstants for
     * the text of the current reportStatus on each call.
     */
    public String getReportStatusStr() {
        return SmsConstants.getDesc(reportStatus);
    }

    /**
     * The builder accepts reportStatusStr and sendStatusStr, but values passed there are never
     * returned by their getters.
     */
    @Builder
    public MsgSmsDetail(Long smsDetailId, Long retrySmsDetailId, Long smsListId, String platform, String mobile, Integer sendStatus, String platformId, String errorCode, String errorReason, Date createTime, Integer reportStatus, Date reportTime, String platformIdMobile, String currentActiveProfile, Integer hasFinish, Date finishTime, Long templateId, String msgTitle, String msgContent, String reportStatusStr, String sendStatusStr, Integer singleCount) {
        this.smsDetailId = smsDetailId;
        this.retrySmsDetailId = retrySmsDetailId;
        this.smsListId = smsListId;
        this.platform = platform;
        this.mobile = mobile;
        this.sendStatus = sendStatus;
        this.platformId = platformId;
        this.errorCode = errorCode;
        this.errorReason = errorReason;
        this.createTime = createTime;
        this.reportStatus = reportStatus;
        this.reportTime = reportTime;
        this.platformIdMobile = platformIdMobile;
        this.currentActiveProfile = currentActiveProfile;
        this.hasFinish = hasFinish;
        this.finishTime = finishTime;
        this.templateId = templateId;
        this.msgTitle = msgTitle;
        this.msgContent = msgContent;
        this.reportStatusStr = reportStatusStr;
        this.sendStatusStr = sendStatusStr;
        this.singleCount = singleCount;
    }

    /**
     * Because the builder constructor is declared, Java adds no default constructor, so this empty
     * one is what lets MyBatis-Plus and Jackson create an instance before filling its fields.
     */
    public MsgSmsDetail() {
    }
}
