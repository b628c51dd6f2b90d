/*
 * Declares a Spring Cloud OpenFeign client for the service registered as "quake", with two calls.
 * The first sends a rule-review input as a raw string in a POST body and returns ResponseData. The
 * second clears a rule cache. Failed calls go to the fallback factory named on the annotation.
 */
package com.garneno.cloud.ba.quake.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.res.ResponseData;
import com.garneno.cloud.ba.quake.constant.ApiVersion;

import io.swagger.annotations.Api;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 处方规则
 */
@Api(tags = "合理用药-审方规则-审方核心", description = "审方核心")
@FeignClient(value = "quake" ,fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionClient {
    /**
     * 规则审查
     * @return ResponseData
     **/
    @PostMapping(value = "/preCheck")
    @ApiVersion(group = "V2.0.6")
    ResponseData checkPrescription(@RequestBody String ruleInput) ;

    /**
     * Sends the key as a query parameter on a GET and returns the shared Result type rather than
     * ResponseData, so callers read the two replies differently.
     */
    @GetMapping(value = "/clearRuleCache")
    Result clearRuleCache(@RequestParam("key") String key) ;
}
