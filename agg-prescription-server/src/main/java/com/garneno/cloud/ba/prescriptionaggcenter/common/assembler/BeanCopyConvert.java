package com.garneno.cloud.ba.prescriptionaggcenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.PrescriptionInfoMQMsg;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgResponse;
import com.garneno.jk.intelligence.prescription.api.OcrResponse;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * 药事mapstruct 转换
 */
@Mapper(componentModel = "spring", uses = {}, nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface BeanCopyConvert {

    /**
     * @param prescriptionInfo 服务调用类
     * @return 处方消息类
     */
    PrescriptionInfoMQMsg copyPrescriptionInfo(GetOnePrescriptionInfoResponse prescriptionInfo);


    /**
     * @param prescriptionInfoDetail 服务调用类
     * @return 处方消息类
     */
    PrescriptionInfoMQMsg copyPrescriptionInfoDetail(PrescriptionInfoDetailDTO prescriptionInfoDetail);

    /**
     * @param ocrResponse 服务调用
     * @return 处方返回类
     */
    OcrImgResponse copyOcrImg(OcrResponse ocrResponse);

    /**
     * @param prescriptionResponse 服务调用类
     * @return 处方消息类
     */
    PrescriptionInfoMQMsg copyPrescriptionResponse(GetOnePrescriptionInfoResponse prescriptionResponse);
}
