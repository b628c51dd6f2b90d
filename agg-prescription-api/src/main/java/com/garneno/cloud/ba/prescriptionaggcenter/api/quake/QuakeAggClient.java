/*
 * Declares a Feign client for the center-agg-prescription service that sends prescriptions for
 * review. It covers a pharmacist review submission, automated audits keyed either by platform
 * prescription number or by a full prescription body, and OCR recognition of a prescription image.
 * The automated audits and OCR set a 30000 ms read timeout through DayuFeginOptions, while
 * submission and the test endpoint keep the client default. Most methods return the imported
 * com.imedcloud Result, but ocrImageRecognition returns the project's own base Result, so callers
 * must handle two different wrapper types.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.api.quake;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionRequestVo;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.SubmitPrescriptionRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.IntelligentAuditPrescriptionResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.SubmitPharmacyPrescriptionDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The test method posts an OcrImgRequest to /centerAggPrescription/test and gets back a
 * PrescriptionInfoDetailDTO, the same type the prescription client returns from generation. It
 * shares the V1.3.0 group with OCR but has no extended timeout.
 */
@Api(description = "医疗聚合-审方服务")
@FeignClient(value = "center-agg-prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface QuakeAggClient {

    /**
     * 提交处方到审方服务
     */
    @PostMapping(value = "/centerAggPrescription/submitPharmacyPrescription")
    @ApiOperation("药师审方")
    @ApiVersion(group = "V1.0.0")
    Result<SubmitPharmacyPrescriptionDTO> submitPharmacyPrescription(@RequestBody SubmitPrescriptionRequest submitPrescriptionRequest);


    /**
     * @Description: 根据平台处方号进行智能审方: 平台处方号是处方中心的处方号
     */
    @PostMapping(value = "/centerAggPrescription/intelligentPrescription")
    @ApiOperation("根据平台处方号进行智能审方: 平台处方号是处方中心的处方号")
    @ApiVersion(group = "V1.0.0")
    @DayuFeginOptions(readTimeoutMillis = 30000)
    Result<IntelligentAuditPrescriptionResponse> intelligentPrescription(@RequestBody SubmitPrescriptionRequest submitPrescriptionRequest);


    /**
     * @Description: 根据处方详情进行智能审方
     */
    @PostMapping(value = "/centerAggPrescription/intelligentPrescriptionDetail")
    @ApiOperation("根据处方详情进行智能审方")
    @ApiVersion(group = "V1.0.0")
    @DayuFeginOptions(readTimeoutMillis = 30000)
    Result<IntelligentAuditPrescriptionResponse> intelligentPrescriptionDetail(@RequestBody PrescriptionVO request);


    /**
     * @Description: ocr识别处方签
     */
    @PostMapping(value = "/centerAggPrescription/ocrImageRecognition")
    @ApiOperation("ocr识别处方签")
    @ApiVersion(group = "V1.3.0")
    @DayuFeginOptions(readTimeoutMillis = 30000)
    com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<OcrImgResponse> ocrImageRecognition(@RequestBody OcrImgRequest request);

    /**
     * @Description: 测试
     */
    @PostMapping(value = "/centerAggPrescription/test")
    @ApiOperation("test")
    @ApiVersion(group = "V1.3.0")
    Result<PrescriptionInfoDetailDTO> ocrImageRecognitionTest(@RequestBody OcrImgRequest request);

    /**
     * This is the open-platform variant of the detail audit: it takes a PrescriptionRequestVo
     * instead of a PrescriptionVO, posts to its own path in group V1.3.1, and waits up to the same
     * 30-second read timeout before the call fails.
     */
    @PostMapping(value = "/centerAggPrescription/intelligentPrescriptionByPrescriptionDetail")
    @ApiOperation("开放平台接口:根据处方详情进行智能审方")
    @ApiVersion(group = "V1.3.1")
    @DayuFeginOptions(readTimeoutMillis = 30000)
    Result<IntelligentAuditPrescriptionResponse> intelligentPrescriptionByPrescriptionDetail(@RequestBody PrescriptionRequestVo request);



}
