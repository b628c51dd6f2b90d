/*
 * Declares a Feign client for the "quake" service with one call that posts a
 * PrescriptionCheckConfigVO as a JSON body to /prescriptionCheckConfig/list; its fallbacks come
 * from JustThrowFallbackFactory.
 */
package com.garneno.cloud.ba.quake.api.manage.rulecheckconfig;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.rulecheck.PrescriptionCheckConfigVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "智能审方-审方设置", description = "审方设置")
@FeignClient(value = "quake",fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionCheckConfigClient {
    /**
     * The call is grouped under ApiVersion V2.1.1 and returns a raw Result, so the payload type is
     * not checked when compiling.
     */
    @ApiOperation(value = "智能审方-审方设置", notes = "审方设置")
    @PostMapping("/prescriptionCheckConfig/list")
    @ResponseBody
    @ApiVersion(group = "V2.1.1")
    Result getPrescriptionCheckList(@RequestBody PrescriptionCheckConfigVO prescriptionCheckConfigVO);
}
