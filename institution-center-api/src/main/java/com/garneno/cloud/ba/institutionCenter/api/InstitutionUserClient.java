/*
 * Declares a Feign client with a single call to the institutionCenter service's /userSourceInfo
 * endpoint.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@Api(tags = "用户鉴权信息1")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionUserClient {

    /**
     * The call takes no arguments and posts no body, and its raw Result leaves the payload type
     * for the caller to interpret.
     */
    @PostMapping("/userSourceInfo")
    @ApiOperation("查询当前登录人所属渠道")
    @ApiVersion(group = "V1.1.0")
    Result plaIcdList();
}
