/*
 * Declares a Spring Cloud OpenFeign client for the service registered as institutionCenter, with
 * two POST endpoints that write and read institution dictionary configuration; each sends its
 * request object as the JSON body and returns an untyped Result.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictQueryReq;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersionConstant;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = "配置管理")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionSyncConfClient {

    @PostMapping("/SyncConfDict")
    @ApiOperation(value = "同步配置管理-机构字典")
    @ApiVersion(group = ApiVersionConstant.INSTITUTION_CENTER_E)
    Result SyncConfDict(@Valid @RequestBody InstitutionConfDictCreateReq createReq);

    @PostMapping("/queryConfDict")
    @ApiOperation(value = "查询配置管理-机构字典")
    @ApiVersion(group = ApiVersionConstant.INSTITUTION_CENTER_E)
    Result queryConfDict(@Valid @RequestBody InstitutionConfDictQueryReq queryReq);
}
