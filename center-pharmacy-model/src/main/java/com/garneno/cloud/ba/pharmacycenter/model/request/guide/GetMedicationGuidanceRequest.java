/*
 * Request body asking for medication guidance, carrying the patient, diagnosis text and drug SKU
 * list, with Lombok generating accessors, equality and toString.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.guide;

import com.garneno.cloud.ba.pharmacycenter.model.request.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

@ApiModel(description = "GetMedicationGuidanceRequest")
@Data
public class GetMedicationGuidanceRequest extends BaseRequestVo {

    @ApiModelProperty(value = "患者信息")
    private Patient patient;

    @ApiModelProperty(value = "诊断")
    private String diagnosisNames;

    @ApiModelProperty(value = "药品清单")
    private List<SkuInfo> skuInfos;


}
