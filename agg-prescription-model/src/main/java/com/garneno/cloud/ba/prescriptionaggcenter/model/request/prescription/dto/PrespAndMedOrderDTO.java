/*
 * Aggregated business-side result that bundles the drug prescription detail, separate drug and
 * non-drug order info, the product type, the prescription right and signature data, and a patient
 * recipe payload with its send flag. Errors gathered along the way go into a list.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto;

import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.MedicalOrderInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.PatientRecipeCreateDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.PrescriptionRightAndSignDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 业务侧整体返参数据集
 */
@Data
@ApiModel("业务侧整体返参数据集")
public class PrespAndMedOrderDTO {

    @ApiModelProperty(value = "药品类型处方信息")
    private PrescriptionInfoDetailDTO prescriptionInfoDetailDTO;

    @ApiModelProperty(value = "非药品医嘱信息")
    private MedicalOrderInfoDTO nonMedicalOrderInfoDTO;

    @ApiModelProperty(value = "药品医嘱信息")
    private MedicalOrderInfoDTO medicalOrderInfoDTO;

    @ApiModelProperty(value = "商品类型")
    private String produceType;

    /**
     * Starts as an empty list, so errors can be appended without a null check, though the
     * generated setter can still replace it with null.
     */
    @ApiModelProperty(value = "调用错误信息集合")
    private List<ErrorInfoDTO> callBackErrorInfo = new ArrayList<>();

    @ApiModelProperty(value = "处方权及其处方图片地址")
    private PrescriptionRightAndSignDTO prescriptionRightAndSignDTO;

    /**
     * This is a Boolean wrapper, so it stays null until set, which is distinct from false.
     */
    @ApiModelProperty(value = "通知幂药云信息")
    private Boolean sendMQFlag;

    @ApiModelProperty(value = "通知幂药云信息")
    private PatientRecipeCreateDTO patientRecipeCreateDTO;

    private String paramValidMsg;

}
