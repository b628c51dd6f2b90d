/*
 * One callback error entry, pairing its source with its message.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 回调错误信息明细
 */
@Data
public class ErrorInfoDTO {

    /**
     * Marked required only in the Swagger docs; no validation annotation enforces it.
     */
    @ApiModelProperty(value = "回调错误来源", required = true)
    private String callBackFrom;

    @ApiModelProperty(value = "回调错误信息", required = true)
    private String callBackErrorMsg;

}
