package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.SubmitPrescriptionRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.IntelligentAuditPrescriptionResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.SubmitPharmacyPrescriptionDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgResponse;

/**
 * <p>
 * 审方及处方图片识别接口
 * </p>
 *
 */
public interface IQuakeService {
    /**
     * 药师审方接口
     *
     * @param request
     * @return
     */
    Result<SubmitPharmacyPrescriptionDTO> submitPharmacyPrescription(SubmitPrescriptionRequest request);


    /**
     * 【地震系统】智能化审方
     *
     * @param request
     * @return
     */
    IntelligentAuditPrescriptionResponse intelligentPrescription(SubmitPrescriptionRequest request);
    /**
     * 【地震系统】智能化审方详情
     *
     * @param intelligentPrescriptionRequest
     * @return
     */
    IntelligentAuditPrescriptionResponse intelligentPrescriptionDetail(PrescriptionVO intelligentPrescriptionRequest);


    /**
     * 处方单图片识别
     * @param orcImgRequest
     * @return
     */
    com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<OcrImgResponse> ocrImageRecognition(OcrImgRequest orcImgRequest);

    /**
     * 处方单图片识别-------重试
     * @param orcImgRequest
     * @return
     */
    com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<OcrImgResponse> ocrImageRecognitionRetry(OcrImgRequest orcImgRequest);


    /**
     * 发送消息到TOPIC
     *
     * @param ocrImgRequest
     * @return
     */
    com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<OcrImgResponse> sendImageToTopic(OcrImgRequest ocrImgRequest);

    /**
     * ocr图片识别生成对应的url
     *
     * @param ocrImgRequest
     * @return
     */
    String getOssImgeUrl(OcrImgRequest ocrImgRequest);
}
