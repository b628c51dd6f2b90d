/*
 * Request body for reporting a pharmacist's review of one platform prescription; Bean Validation
 * checks the claim number, pharmacist code and result, and Lombok generates the accessors.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;

@Data
public class PrescriptionSignStatusVO extends BaseRequestVo {

    /**
     * Must be non-empty; it identifies the prescription the status applies to.
     */
    @ApiModelProperty("处方中心的平台处方编号")
    @NotEmpty(message = "处方中心的平台处方编号不能为空")
    private String jztClaimNo;

    @ApiModelProperty("药师名称")
    private String PharmacistName;

    @ApiModelProperty("药师的从业人员中心编码")
    @NotEmpty(message = "药师的从业人员中心编码不能为空")
    private String PharmacistCode;


    /**
     * Held as text but limited to the range 0 to 3.
     */
    @ApiModelProperty("药师审方结果 药师审方结果 0:未审1质疑2通过3拒绝'")
    @NotEmpty(message = "药师审方结果不能为空")
    @Min(value = 0, message = "药师审方结果枚举范围 0:未审1质疑2通过3拒绝")
    @Max(value = 3, message = "药师审方结果枚举范围 0:未审1质疑2通过3拒绝")
    private String pharmacistCheckResult;

    @ApiModelProperty("药师处方审核备注")
    private String pharmacistExamMemo;

    /**
     * A Boolean wrapper, so it can be null when the caller leaves it out.
     */
    @ApiModelProperty("是否同步到易网信")
    public Boolean syncToYWX;


}
