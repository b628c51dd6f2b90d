/*
 * Holds one prescription allergy entry: a local code and text alongside the center's code and
 * text.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class PrescriptionAllergy {

    @ApiModelProperty("过敏信息编码")
    private String allergyInformationCode;

    @ApiModelProperty("过敏信息")
    private String allergyInformation;

    /**
     * This is the only required field: null, empty or whitespace-only values fail Bean Validation
     * with this message.
     */
    @ApiModelProperty("中心过敏信息编码")
    @NotBlank(message = "allergyInformationCodeHyd:中心过敏信息编码 不能为空")
    private String allergyInformationCodeHyd;

    @ApiModelProperty("中心过敏信息")
    private String allergyInformationHdy;

}
