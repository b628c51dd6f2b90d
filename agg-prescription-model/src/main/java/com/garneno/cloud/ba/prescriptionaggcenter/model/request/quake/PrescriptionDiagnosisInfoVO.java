/*
 * Request item pairing a diagnosis code with its name. Both must be non-blank when bean validation
 * runs.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel
public class PrescriptionDiagnosisInfoVO {

   // 诊断编码 string
   @ApiModelProperty(value = "诊断编码",required = true)
   @NotBlank(message = "diagnosisCode:诊断信息编码 不能为空")
   private String diagnosisCode;

   // 诊断名称 string
   @ApiModelProperty(value = "诊断名称",required = true)
   @NotBlank(message = "diagnosisName:诊断信息名称 不能为空")
   private String diagnosisName;

}
