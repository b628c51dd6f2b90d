/*
 * One prescription diagnosis, with a local code and name beside the center's code and name,
 * documented for Swagger as a model.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "处方诊断", description = "处方诊断")
public class PrescriptionDiagnosisInfoVO {

    @ApiModelProperty("诊断编码")
    private String diagnosisCode;

    @ApiModelProperty("诊断名称")
    private String diagnosisName;

    @ApiModelProperty("中心诊断编码")
    private String diagnosisCodeHyd;

    /**
     * Only the center name is required here, while the center code may be blank.
     */
    @ApiModelProperty("中心诊断名称")
    @NotBlank(message = "diagnosisNameHyd:中心诊断名称 不能为空")
    private String diagnosisNameHyd;
}
