package com.garneno.cloud.ba.prescriptionaggcenter.api.aggregatation;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.ocr.PharmacistImageRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignStatusRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Calls resolve to the service registered as center-agg-prescription, so each path below must
 * match that service's handler exactly. Failed calls are handed to JustThrowFallbackFactory. All
 * operations are tagged with version group V1.1.0, so moving one to another group means
 * changing its ApiVersion.
 */
@Api(value = "医疗聚合-医网签药师签名相关能力")
@FeignClient(value = "center-agg-prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface PharmacistSignAggClient {
    /**
     * 同步处方签到医网信
     */
    @PostMapping("/centerAggPrescription/yiWangXin/pharmacistSign")
    @ApiOperation(value = "同步处方签到医网信", notes = "根据平台处方号查询处方信息，把处方签同步到医网签")
    @ApiVersion(group = ApiVersionConstant.AVersion1_1_0)
    PharmacistSignResult<PharmacistSignDTO> pharmacistSign(@RequestBody @Valid PharmacistSignRequest request);

    /**
     * 更新处方签药师签名状态和处方签地址
     */
    @PostMapping("/centerAggPrescription/yiWangXin/getPharmacistPrescriptionSignStatus")
    @ApiOperation(value = "更新处方签药师签名状态和处方签地址", notes = "医网信回调处方签药师签名状态和处方签地址")
    @ApiVersion(group = ApiVersionConstant.AVersion1_1_0)
    PharmacistSignResult getPharmacistPrescriptionSignStatus(@RequestBody PharmacistSignStatusRequest request);

    /**
     * 处方签名永久保存
     */
    @PostMapping("/centerAggPrescription/yiWangXin/savePrescriptionImg")
    @ApiOperation(value = "处方签名永久保存", notes = "处方签图片（base64 或地址）转存 OBS 永久保存")
    @ApiVersion(group = ApiVersionConstant.AVersion1_1_0)
    Result<String> savePrescriptionImg(@RequestBody PharmacistImageRequest request);
}
