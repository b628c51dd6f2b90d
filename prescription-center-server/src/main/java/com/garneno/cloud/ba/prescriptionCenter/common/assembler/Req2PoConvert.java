package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDiagns;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDrugs;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.SaveCmPrescriptionDataRequest;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * @description: 请求参数转换为po对象
 */
@Mapper(
        componentModel = "spring",
        uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface Req2PoConvert {

    //--------------------转换--------------------SaveCmPrescriptionDataRequest  ----PrescriptionInfo---------------//
    PrescriptionInfo toPrescirption(SaveCmPrescriptionDataRequest saveRequest);

    //--------------------转换--------------------SaveCmPrescriptionDataRequest.DrugsVO  ----PrescriptionDrugs---------------//
    List<PrescriptionDrugs> toDrugs(List<SaveCmPrescriptionDataRequest.DrugsVO> drugsvos);

    //--------------------转换--------------------SaveCmPrescriptionDataRequest.DiagnosisVO  ----PrescriptionDiagns---------------//
    List<PrescriptionDiagns> toDiagnosis(List<SaveCmPrescriptionDataRequest.DiagnosisVO> diagnosisVOList);
}
