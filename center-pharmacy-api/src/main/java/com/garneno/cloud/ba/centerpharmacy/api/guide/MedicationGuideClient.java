/*
 * Declares a Spring Cloud OpenFeign client for the service registered as "center-pharmacy" that
 * fetches medication guidance for drugs. Spring generates the implementation at runtime, so each
 * method call becomes an HTTP POST whose argument is serialized as the JSON request body and whose
 * reply is decoded into the shared Result wrapper. Errors raised during a call are handed to
 * JustThrowFallbackFactory. The two methods share no state and need no call order; both are
 * grouped under version 1.2.0.
 */
package com.garneno.cloud.ba.centerpharmacy.api.guide;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.pharmacycenter.model.request.guide.GetMedicationGuidanceRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.guide.MedicationGuidanceDetail;
import com.garneno.cloud.ba.pharmacycenter.model.response.guide.GuideReportResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.guide.MedicationGuidanceDetailResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 药品用药指导服务Client
 *
 */
@FeignClient(value = "center-pharmacy",fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "药品用药指导服务")
public interface MedicationGuideClient {
    @PostMapping(value = "/plat/medicationGuide/getMedicationGuidance")
    @ApiOperation("获取药品用药指导")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    @ResponseBody
    Result<GuideReportResponse> getMedicationGuidance(@RequestBody @Valid GetMedicationGuidanceRequest request);

    /**
     * Fetches one guidance detail; the MedicationGuidanceDetail model travels as the request body
     * and the matching detail comes back inside Result.
     */
    @PostMapping(value = "/plat/medicationGuide/medicationGuidance/detail")
    @ApiOperation("查看药品用药指导详情")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    @ResponseBody
    Result<MedicationGuidanceDetailResponse> medicationGuidanceDetail(@RequestBody @Valid MedicationGuidanceDetail detail);
}
