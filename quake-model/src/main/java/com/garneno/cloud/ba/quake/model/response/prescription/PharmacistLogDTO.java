/*
 * Carries one pharmacist prescription-review log record as a plain response object, with every
 * field except the numeric key held as text and documented for Swagger through per-field
 * descriptions.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PharmacistLogDTO {
    /**
     * 主键
     */
    private Long Id;

    @ApiModelProperty("逻辑主键")
    private String code;

    @ApiModelProperty("处方原始编号")
    private String hisEpCode;

    @ApiModelProperty("平台处方原始编号")
    private String jztClaimNo;

    @ApiModelProperty("内部调用渠道名称")
    private String businessChannel;

    @ApiModelProperty("内部调用渠道id")
    private String businessChannelId;

    @ApiModelProperty("提交类型")
    private String submitType;

    @ApiModelProperty("机构号")
    private String organCode;

    @ApiModelProperty("机构名称")
    private String organName;

    /**
     * The value is a String, so the code values named in the description are not checked here.
     */
    @ApiModelProperty("审核结果 1.质疑，2.通过，3.未通过")
    private String checkResult;

    @ApiModelProperty("调用结果")
    private String invokeResult;

    @ApiModelProperty("审方方案")
    private String prescriptionCheckPlan;

    @ApiModelProperty("审方方案编码")
    private String prescriptionCheckPlanCode;

    @ApiModelProperty("审方团队")
    private String prescriptionCheckTeam;

    /**
     * Timestamps are plain strings, and this class imposes no date format on them.
     */
    @ApiModelProperty("创建时间")
    private String createTime;

    @ApiModelProperty("修改时间")
    private String updateTime;

    @ApiModelProperty("审核时间")
    private String checkTime;

    @ApiModelProperty("审核药师")
    private String pharmacistName;

    @ApiModelProperty("逻辑删除")
    private String IsDelete;

    /**
     * Nothing here restricts the value to the two statuses listed.
     */
    @ApiModelProperty("分发成功状态 success 成功,fail 失败")
    private String handOutStatus;

    @ApiModelProperty("药师审核模式(1.系统审核，2.人工审核)")
    private String pharmacistCheckMode;

    @ApiModelProperty("药师审方日志说明")
    private String logMsg;
}
