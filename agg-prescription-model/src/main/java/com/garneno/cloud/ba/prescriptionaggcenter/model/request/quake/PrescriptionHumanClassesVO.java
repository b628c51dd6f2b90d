/*
 * Holds a patient's population group name and code; Lombok generates accessors, equals, hashCode
 * and toString.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class PrescriptionHumanClassesVO {

    @ApiModelProperty("患者所属人群名称")
    private String humanClasses;

    @ApiModelProperty("患者所属人群编码")
    private String humanClassesCode;


}
