/*
 * Holds a prescription status sync message as plain strings, with Lombok-generated accessors,
 * equals and hashCode and no validation constraints, so codes such as pharmacistCheckResult and
 * validState compare as text, not numbers.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class SyncPrescriptionStatusMQ {
    /**
     * Uses the same name as the required jztClaimNo field in PrescriptionStatusVO.
     */
    @ApiModelProperty("平台的统一处方编号")
    private String jztClaimNo;

    @ApiModelProperty("处方编号")
    private String prescriptionNo;

    @ApiModelProperty("存入处方渠道")
    private String bussinessChannel;

    @ApiModelProperty("存入处方渠道id")
    private String bussinessChannelId;

    /**
     * 系统审方结果编码
     */
    @ApiModelProperty("系统审方结果编码")
    private String actionCode;

    /**
     * 审方结果'，（通过，禁用，慎用，提示，暂无结果,服务调用失败）
     */
    @ApiModelProperty("审方结果',（通过，禁用，慎用，提示，暂无结果，服务调用失败")
    private String actionMsg;

    /**
     * 药师审方结果 药师审方结果 0:未审1质疑2通过3拒绝'
     */
    @ApiModelProperty("药师审方结果 药师审方结果 0:未审1质疑2通过3拒绝'")
    private String pharmacistCheckResult;

    /**
     * 购药有效状态（有效1，失效0 2作废）
     */
    @ApiModelProperty("购药有效状态（有效1，失效0 2作废）")
    private String validState;
}
