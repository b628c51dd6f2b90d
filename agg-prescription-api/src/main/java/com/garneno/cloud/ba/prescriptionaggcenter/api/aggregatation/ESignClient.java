/*
 * Declares a Spring Cloud OpenFeign client for the center-agg-prescription service that covers the
 * e-signature flow: uploading a document, relaying a signing callback, and requesting a V3
 * signature. Each method is an HTTP POST whose only parameter is sent as the request body, and the
 * three calls do not depend on one another.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.api.aggregatation;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.esign.ESignUploadRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.esign.EqbSignV3Request;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.esgin.ESignUploadResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.EqbResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;


import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The service name and fallback factory are the same ones used by the other aggregation clients of
 * this service, so a failed call here is handled the same way as theirs.
 */
@Api(description = "e签宝服务类")
@FeignClient(value = "center-agg-prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface ESignClient {
    @PostMapping(value = "/centerAggPrescription/ESignUpload")
    @ApiOperation(value = "e签宝上传接口", notes = "e签宝上传接口")
    @ApiVersion(group = "V1.1.0")
    Result<ESignUploadResponse> ESignUpload(@RequestBody ESignUploadRequest request);

    /**
     * The callback body is taken as a raw String and forwarded unchanged, so parsing happens on
     * the server; the reply is an EqbResult, not the Result wrapper the other two calls use.
     */
    @PostMapping(value = "/centerAggPrescription/api/eqb/notice")
    @ApiOperation(value = "e签宝回调接口", notes = "回调更新处方签图片和处方状态")
    @ApiVersion(group = "V1.1.0")
    EqbResult eqbNotice(@RequestBody String body);

    /**
     * Returns the raw Result type, so callers get no typed payload.
     */
    @PostMapping(value = "/centerAggPrescription/api/eqb3/eqb3Sign")
    @ApiOperation(value = "e签宝3签名接口", notes = "e签宝3签名接口")
    @ApiVersion(group = "V1.1.0")
    Result eqb3Sign(@RequestBody EqbSignV3Request request);
}
