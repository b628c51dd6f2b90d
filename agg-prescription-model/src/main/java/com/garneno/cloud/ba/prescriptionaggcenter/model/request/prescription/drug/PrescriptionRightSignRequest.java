/*
 * Request carrying an employee number and an organisation code for the prescription-right and
 * signature lookup, on top of whatever BaseRequestVo adds; @NotNull rejects only null, so an empty
 * string still passes validation.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

@ApiModel
@Data
public class PrescriptionRightSignRequest extends BaseRequestVo implements Serializable {

    /**
     * Java serialization rejects a stream whose stored id differs from this value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 从业人员中心编码
     */
    @ApiModelProperty(value = "从业人员中心编码", required = true)
    @NotNull(message = "从业人员中心编码不能为空")
    private String employeeNo;

    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码", required = true)
    @NotNull(message = "机构编码不能为空")
    private String orgCode;

}
