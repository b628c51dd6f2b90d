/*
 * Declares a Feign client for prescription auditing on the "center-agg-prescription" service. One
 * call submits a pharmacist review. Two calls ask for an automated audit: one passes a platform
 * prescription number inside a SubmitPrescriptionRequest, the other passes a full PrescriptionVO.
 * Each method POSTs its argument as the JSON body to a fixed path and returns the reply wrapped in
 * Result. The interface holds no state and sets no order of calls of its own.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.api.quake;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.SubmitPrescriptionRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.IntelligentAuditPrescriptionResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.SubmitPharmacyPrescriptionDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Both automated-audit calls return the same IntelligentAuditPrescriptionResponse type, so callers
 * can handle either path with one code path. Every method is tagged with the same API version
 * group, V1.0.0.
 */
@Api(description = "医疗聚合-审方服务")
@FeignClient(value = "center-agg-prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface QuakeClient {
    /**
     * 药师审方
     *
     * @param submitPrescriptionRequest 提交的审方参数
     * @return 药师审方结果
     */
    @PostMapping("/centerAggPrescription/submitPharmacyPrescription")
    @ApiOperation(value = "药师审方")
    @ApiVersion(group = "V1.0.0")
    Result<SubmitPharmacyPrescriptionDTO> submitPharmacyPrescription(@RequestBody SubmitPrescriptionRequest submitPrescriptionRequest);

    /**
     * 根据平台处方号进行智能审方: 平台处方号是处方中心的处方号
     *
     * @param submitPrescriptionRequest 提交的参数
     * @return 智能审方结果
     */
    @PostMapping("/centerAggPrescription/intelligentPrescription")
    @ApiOperation(value = "根据平台处方号进行智能审方: 平台处方号是处方中心的处方号")
    @ApiVersion(group = "V1.0.0")
    Result<IntelligentAuditPrescriptionResponse> intelligentPrescription(@RequestBody SubmitPrescriptionRequest submitPrescriptionRequest);


    /**
     * 根据处方详情进行智能审方
     *
     * @param prescription 提交的参数
     * @return 智能审方结果
     */
    @PostMapping("/centerAggPrescription/intelligentPrescriptionDetail")
    @ApiOperation(value = "根据处方详情进行智能审方")
    @ApiVersion(group = "V1.0.0")
    Result<IntelligentAuditPrescriptionResponse> intelligentPrescriptionDetail(@RequestBody PrescriptionVO prescription);


}
