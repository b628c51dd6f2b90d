/*
 * Exposes the quake service's Chinese-medicine prescription check as a single Feign call that
 * posts the prescription request and returns a typed result.
 */
package com.garneno.cloud.ba.quake.api.tcm;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.tcm.check.TcmCheckPrescriptionRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.check.TcmCheckPrescriptionResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = {"中药审方"})
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface TcmCheckClient {
    // The category clients return a raw Result. Here the response type fixes the payload as the
    // check response, so no cast is needed.
    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation("中药审方")
    @PostMapping(value = "/tcm/check")
    Result<TcmCheckPrescriptionResponse> tcmCheck(@RequestBody @Valid TcmCheckPrescriptionRequest request);


}
