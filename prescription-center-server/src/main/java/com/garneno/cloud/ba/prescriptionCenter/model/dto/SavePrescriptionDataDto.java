/*
 * Input for saving one real-time prescription: the header record, its drug lines and its diagnosis
 * lines arrive together, and IPrescriptionInfoService.checkAndSave takes this object.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.dto;

import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDiagns;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDrugs;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * 保存 实时处方单, 处方的入参
 *
 */
@Data
public class SavePrescriptionDataDto {
    /**
     * 实时处方数据
     */
    private PrescriptionInfo prescriptionInfo;
    private List<PrescriptionDrugs> prescriptionDrugs;
    private List<PrescriptionDiagns> prescriptionDiagns;

    /**
     * Held as a string. Per its annotation, only "1" asks for the prescription image to be
     * converted; any other value means no.
     */
    @ApiModelProperty("是否需要实时转存处方图片: 1=是  其他值=否")
    private String convertPrescriptionImageUrl;

}
