/*
 * Carries one request that pairs a drug prescription with a non-drug medical order for a single
 * patient and medical record; Lombok generates accessors, and Bean Validation rejects any blank
 * required text field.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @Description: // 处方(药品类医嘱)，非药品类医嘱入参
 */
@ApiModel(value = "处方(药品类医嘱)，非药品类医嘱入参")
@Data
public class PrespAndMedOrderVO {

    @ApiModelProperty(value = "开方机构编码", required = true)
    @NotBlank(message = "开方机构编码不能为空！")
    private String institutionCode;   //开方机构编码

    @ApiModelProperty(value = "从业人员编码", required = true)
    @NotBlank(message = "从业人员编码不能为空！")
    private String memberId;   //从业人员编码

    /**
     * The validation message says this user ID is needed to sync data to the patient centre.
     */
    @ApiModelProperty(value = "用户中心用户编码", required = true)
    @NotBlank(message = "用户中心编码不能为空,其为同步信息至患者中心的必要参数！")
    private String useId;      //用户中心用户编码

    @ApiModelProperty(value = "患者编码", required = true)
    @NotBlank(message = "患者编码不能为空！")
    private String patientId;   // 患者编码

    /**
     * Expiry in days, kept as text; only blankness is checked, so non-numeric values pass here.
     */
    @ApiModelProperty("过期时间(单位，天)")
    @NotBlank(message = "过期时间(单位，天)不能为空")
    private String range;   // 过期时间

    @NotBlank(message = "病历中心病历唯一编码不能为空")
    @ApiModelProperty(value = "病历中心病历唯一编码", required = true)
    private String emrNo;   // 病历中心病历唯一编码

    /**
     * Drug-type part of the request; the non-drug order below travels alongside it.
     */
    @ApiModelProperty(value = "药品类型处方信息", required = true)
    private PresciptionInfoVO presciptionInfoVO;   // 处方信息

    @ApiModelProperty(value = "非药类型医嘱信息", required = true)
    private MedicalOrderInfoVO medicalOrderInfoVO;   // 非药类型医嘱


}
