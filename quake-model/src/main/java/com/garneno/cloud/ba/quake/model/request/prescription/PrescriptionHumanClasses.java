/*
 * One patient population group on a prescription, given as a local name and code plus the center's
 * name and code.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class PrescriptionHumanClasses {

    @ApiModelProperty("患者所属人群")
    private String humanClasses;

    @ApiModelProperty("患者所属人群编码")
    private String humanClassesCode;

    @ApiModelProperty("中心患者所属人群")
    private String humanClassesHyd;

    /**
     * Required field; the other three may be null or blank without failing validation.
     */
    @ApiModelProperty("中心患者所属人群编码")
    @NotBlank(message = "humanClassesCodeHyd:中心患者所属人群编码 不能为空")
    private String humanClassesCodeHyd;
}
