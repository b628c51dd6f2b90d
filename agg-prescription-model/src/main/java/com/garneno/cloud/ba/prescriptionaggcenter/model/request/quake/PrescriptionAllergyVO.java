/*
 * Request item holding one allergy's code and name, both marked required in the Swagger model.
 * Bean validation rejects either field when blank.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel
public class PrescriptionAllergyVO {

    @ApiModelProperty(value = "过敏信息编码", required = true)
    @NotBlank(message = "allergyInformationCode:过敏信息编码 不能为空")
    private String allergyInformationCode;

    @ApiModelProperty(value = "过敏信息名称", required = true)
    @NotBlank(message = "allergyInformation:过敏信息名称 不能为空")
    private String allergyInformation;

}
