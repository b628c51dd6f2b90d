/*
 * Serves the prescription review and OCR endpoints declared by QuakeAggClient, forwarding each
 * request to IQuakeService. Pharmacist review submission and OCR requests are checked here first
 * and fail early. The two intelligent review calls are passed straight through, and their service
 * output is wrapped in a success result. OCR endpoints use the local base Result type with fail,
 * while the others use the protocol Result with failure, so the two error paths are built
 * differently.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.api.quake.QuakeAggClient;
import com.garneno.cloud.ba.prescriptionaggcenter.common.annotation.PrintLog;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionRequestVo;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.SubmitPrescriptionRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.IntelligentAuditPrescriptionResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.SubmitPharmacyPrescriptionDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IQuakeService;

import io.swagger.annotations.Api;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 互联网医院具体处方（所有审方相关）的接口服务
 */
@RestApi
@RestController
@Api(tags = {"医疗聚合-审方服务聚合"})
public class QuakeClientController implements QuakeAggClient {
    private static final Logger log = LoggerFactory.getLogger(QuakeClientController.class);

    @Autowired
    private IQuakeService iQuakeService;

    /**
     * 开启药师审方接口
     *
     * @param submitPrescriptionRequest 入参
     * @return Result
     */
    @Override
    public Result<SubmitPharmacyPrescriptionDTO> submitPharmacyPrescription(SubmitPrescriptionRequest submitPrescriptionRequest) {
        log.info("开启药师审方接口入参:{}", JSONObject.toJSONString(submitPrescriptionRequest));

        // 参数校验
        String validator = submitPrescriptionRequest.handlValid();
        // A non-blank message from handlValid stops the request before the service is called.
        // Otherwise the service's Result is returned unchanged.
        if (StringUtils.isNotBlank(validator)) {
            return Result.failure(validator);
        }

        return iQuakeService.submitPharmacyPrescription(submitPrescriptionRequest);
    }

    /**
     * 【互联网聚合】聚合智能审方接口
     *
     * @param submitPharmacyPrescriptionRequest 入参
     * @return Result
     */
    @Override
    public Result<IntelligentAuditPrescriptionResponse> intelligentPrescription(SubmitPrescriptionRequest submitPharmacyPrescriptionRequest) {
        log.info("聚合智能审方接口入参:{}", JSONObject.toJSONString(submitPharmacyPrescriptionRequest));
        // No validation is done here, so whatever the service returns is wrapped as a success.
        return Result.success(iQuakeService.intelligentPrescription(submitPharmacyPrescriptionRequest));
    }

    /**
     * 【互联网聚合】聚合智能审方详情接口
     *
     * @param prescriptionVO 入参
     * @return Result
     */
    @Override
    public Result<IntelligentAuditPrescriptionResponse> intelligentPrescriptionDetail(PrescriptionVO prescriptionVO) {
        log.info("聚合智能审方详情接口入参:{}", JSONObject.toJSONString(prescriptionVO));
        // Same pass-through as the review call: the service output is wrapped in a success result
        // with no check here.
        return Result.success(iQuakeService.intelligentPrescriptionDetail(prescriptionVO));
    }

    /**
     * 【智能审方】ocr图片识别 - mq发送消息
     *
     * @return Result
     */
    @Override
    @PrintLog("【ocr图片识别】")
    public com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<OcrImgResponse> ocrImageRecognition(OcrImgRequest request) {
        log.info("ocr识别入参:{}", JSONObject.toJSONString(request));
        String errorMsg = request.handlValid();
        // OCR uses StrUtil.isNotEmpty, so a whitespace-only error message would still count as a
        // failure, unlike the isNotBlank checks elsewhere.
        if(StrUtil.isNotEmpty(errorMsg)){
            return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail(errorMsg);
        }
        // The channel code is required even after handlValid passes. A blank or whitespace-only
        // channel id returns the custom OCR failure.
        if (StringUtils.isBlank(request.getChannelId())) {
            //ocr 自定义返回值
            return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail("调用渠道编码不能为空");
        }
        // The service's Result is returned directly, so its success or failure reaches the caller
        // unchanged.
        return iQuakeService.sendImageToTopic(request);
    }

    /**
     * ocr图片识别重试(测试用)
     *
     * @return Result
     */
    @Override
    public Result<PrescriptionInfoDetailDTO> ocrImageRecognitionTest(@RequestBody OcrImgRequest ocrImgRequest) {
        // The retry call's return value, if any, is not used. Unless the retry throws, the caller
        // gets a success whose payload is a new, empty PrescriptionDetailInfoVO.
        iQuakeService.ocrImageRecognitionRetry(ocrImgRequest);
        return Result.success(new PrescriptionDetailInfoVO());
    }

    /**
     * 开放平台根据处方详情智能审方：本版本未提供（无服务实现），返回失败
     */
    @Override
    public Result<IntelligentAuditPrescriptionResponse> intelligentPrescriptionByPrescriptionDetail(PrescriptionRequestVo request) {
        // Fixed failure: the request is not read and no service is called.
        return Result.failure("开放平台智能审方本版本未开通");
    }
}
