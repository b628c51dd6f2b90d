/*
 * Exposes one Feign call that POSTs a SaveCmPrescriptionDataRequest to the prescriptionCenter
 * open-api path. It stores a traditional Chinese medicine prescription sent by an internet
 * hospital and returns an untyped Result.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.SaveCmPrescriptionDataRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(description = "处方中心处方服务接口")
@FeignClient(value = "prescriptionCenter",fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionSaveApi {

    /**
     * 保存中药处方
     */
    @PostMapping("/prescriptionCenter/open-api/saveCmPrescriptionData")
    @ApiOperation(value = "互联网医院保存中药处方", notes = "")
    @ApiVersion(group = "v1.4.1")
    Result saveCmPrescriptionData(@Valid @RequestBody SaveCmPrescriptionDataRequest saveCmPrescriptionDataRequest);

}
