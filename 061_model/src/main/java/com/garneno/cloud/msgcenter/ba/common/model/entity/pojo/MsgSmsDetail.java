/*
 * Maps one row of msg_sms_detail: one phone number's send and delivery-report record within a
 * batch, with Lombok generating accessors, constructors and a builder. The fields marked exist =
 * false are not table columns; they carry template, content, count and display text alongside the
 * row. The two hand-written getters replace Lombok's, so status text is always derived from the
 * numeric codes rather than read from the stored string fields.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.msgcenter.ba.common.model.constants.SmsConstants;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * @Description: 短信明细表
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@TableName("msg_sms_detail")
public class MsgSmsDetail {
    /**
     * 明细ID
     */
    @ApiModelProperty("明细ID")
    @TableId
    private Long smsDetailId;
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
     * 手机号
     */
    @ApiModelProperty("手机号")
    private String mobile;
    /**
     * 发送状态：0发送失败，1未回应，2待发送，3发送成功
     */
    @ApiModelProperty("发送状态：0发送失败，1未回应，2待发送，3发送成功")
    private Integer sendStatus;
    /**
     * 平台返回的ID
     */
    @ApiModelProperty("平台返回的ID")
    private String platformId;
    /**
     * 发送失败的错误代码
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
    private Date createTime;
    /**
     * 报告状态：0默认值，未查询到报告结果；1成功送达；2不可送达(关机停机等)；3拒绝接受；-1其他失败原因；
     */
    @ApiModelProperty("报告状态：0默认值，未查询到报告结果；1成功送达；2不可送达(关机停机等)；3拒绝接受；-1其他失败原因；")
    private Integer reportStatus;
    /**
     * 报告时间
     */
    @ApiModelProperty("报告时间")
    private Date reportTime;

    /**
     * Named send-status codes matching the sendStatus column: 0 failed, 1 no response, 2 pending,
     * 3 succeeded.
     */
    public static final Integer SEND_STATUS_0 = 0;
    public static final Integer SEND_STATUS_1 = 1;
    public static final Integer SEND_STATUS_2 = 2;
    public static final Integer SEND_STATUS_3 = 3;

    /**
     * Holds every send-status code except 2 (pending), i.e. codes 0, 1 and 3.
     */
    public static final List<Integer> SEND_STATUS_SUB_LIST = Arrays.asList(SEND_STATUS_0, SEND_STATUS_1, SEND_STATUS_3);

    /**
     * 短信模板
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
    /**
     * 报告状态描述
     */
    @ApiModelProperty("报告状态描述")
    @TableField(exist = false)
    private String reportStatusStr;
    /**
     * 发送状态描述
     */
    @ApiModelProperty("发送状态描述")
    @TableField(exist = false)
    private String sendStatusStr;
    /**
     * 单条计数：70(含)字符以内为1条，70字符以上按67字符为1条计算
     */
    @ApiModelProperty("单条计数：70(含)字符以内为1条，70字符以上按67字符为1条计算")
    @TableField(exist = false)
    private Integer singleCount;

    /**
     * Lombok skips generating this getter because it is declared here, so any value set into
     * sendStatusStr is ignored. For example, sendStatus 3 yields "发送成功".
     */
    public String getSendStatusStr() {
        // The switch below unboxes the Integer, so a null code would throw NullPointerException
        // without this check.
        if (sendStatus == null) {
            return "";
        }
        switch (sendStatus) {
            case 0:
                return "发送失败";
            case 1:
                return "未回应";
            case 2:
                return "待发送";
            case 3:
                return "发送成功";
            // Codes outside 0 to 3 get an empty description, the same as null.
            default:
                return "";
        }
    }

    /**
     * Like the send-status getter, this ignores the reportStatusStr field and looks up the text
     * for the current reportStatus code on each call.
     */
    public String getReportStatusStr() {
        return SmsConstants.getDesc(reportStatus);
    }
}
