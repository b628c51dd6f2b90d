/*
 * Declares a Spring Cloud OpenFeign client for the service registered as institutionCenter. Its
 * one call posts an audit decision as the JSON request body to /audit/examineInstitution and hands
 * back the remote Result.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAuditVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = "机构审核记录")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionAuditClient {

    @ApiOperation(value = "机构审核", notes = "机构审核")
    @PostMapping("/audit/examineInstitution")
    Result examineInstitution(@Validated @RequestBody InstitutionAuditVO institutionAuditVO) throws Exception;
}
