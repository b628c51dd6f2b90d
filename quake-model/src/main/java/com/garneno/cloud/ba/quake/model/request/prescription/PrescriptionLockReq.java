/*
 * Input for locking a prescription when a pharmacist clicks it. Bean validation requires a
 * non-blank bussinessChannelId, pharmaceutistId, pharmaceutistName and jztClaimNo. The channel,
 * app, team, lock-status and task fields may be null. Lombok @Data supplies the accessors.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * <p>
 * 类名称：PrescriptionLockReq <br/>
 * 类描述：处方点击锁定入参 <br/>
 */
@Data
public class PrescriptionLockReq extends ToString {
    @ApiModelProperty("内部调用渠道")
    @NotBlank(message = "内部调用渠道不能为空！")
    private String bussinessChannelId;

    @ApiModelProperty("内部调用渠道名称")
    private String bussinessChannel;

    @ApiModelProperty("渠道编码")
    private String channelCode;

    @ApiModelProperty("渠道名称")
    private String channelName;

    @ApiModelProperty("应用编码")
    private String preAppCode;

    @ApiModelProperty("应用名称")
    private String preAppName;

    @ApiModelProperty("药师编码")
    @NotBlank(message = "药师编码不能为空！")
    private String pharmaceutistId;

    @ApiModelProperty("药师名称")
    @NotBlank(message = "药师姓名不能为空！")
    private String pharmaceutistName;

    @ApiModelProperty("药师所属审方团队")
    private String prescriptionAuditTeam;

    /**
     * This field has no constraint, so null or any text passes validation.
     */
    @ApiModelProperty("锁定状态")
    private String statusOfLock;

    /**
     * claimNo is optional, unlike jztClaimNo below, which must be present to identify the
     * prescription.
     */
    @ApiModelProperty("任务编号")
    private String claimNo;

    @ApiModelProperty("处方长编码")
    @NotBlank(message = "处方长编码不能为空！")
    private String jztClaimNo;
}
