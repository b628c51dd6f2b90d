/*
 * Carries the fields a client sends to submit a prescription for review, on top of those inherited
 * from BaseRequestVo. Lombok's @Data generates accessors, equals, hashCode and toString, and the
 * Swagger annotations document each field.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@ApiModel
@Data
public class SubmitPrescriptionRequest extends BaseRequestVo  implements Serializable {

    @ApiModelProperty(value = "处方编号", required = true)
    @NotBlank(message = "jztClaimNo 不能为空")
    private String  jztClaimNo;

    @ApiModelProperty(value = "一审药师ID")
    private String lockPharmacistId;

    @ApiModelProperty(value = "一审药师名称")
    private String lockPharmacistName;

    @ApiModelProperty(value = "患者体表面积(单位:平方米)")
    private String patientSurface;

    /**
     * Kept as text, so the number of weeks is neither parsed nor range-checked here.
     */
    @ApiModelProperty(value = "孕周期(单位:周)")
    private String gestationalCycle;

    @ApiModelProperty(value = "是否在哺乳期")
    private Boolean lactation;

    /**
     * Nothing here limits the value to 1, 2 or 3, and null is allowed.
     */
    @ApiModelProperty(value = "肝功能级别(1、轻度 2、中度 3、重度)")
    private Integer liverFunctionLevel;

    /**
     * Nothing here limits the value to 0 or 1, and null is allowed.
     */
    @ApiModelProperty(value = "慢病处方标识 0 非慢病 1 慢病")
    private Integer chronicDiseaseFlag;

    @ApiModelProperty(value = "双签备注")
    private String doubleSignComment;

    @ApiModelProperty(value = "药师审方规则编码")
    private String pharmacistPrescriptionRuleId;
}
