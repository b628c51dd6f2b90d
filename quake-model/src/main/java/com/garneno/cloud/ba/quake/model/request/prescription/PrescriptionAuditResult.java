/*
 * Carries the outcome of a prescription audit check as a result code, its description and a
 * conversion flag.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 合理用药校验结果
 *
 */
@Data
public class PrescriptionAuditResult implements Serializable {
    @ApiModelProperty("审方结果code")
    private String actionCode;

    @ApiModelProperty("审方结果描述")
    private String actionMsg;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    @ApiModelProperty("审方转码结果")
    private Boolean convertResult;

}
