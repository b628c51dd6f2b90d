/*
 * Declares an OpenFeign client for the platform-level dictionary of the same "institutionCenter"
 * service, exposing a single department lookup. It uses the same Result wrapper and fallback
 * factory as the organisation client.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionPlaDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 对外平台字典查询接口
 */
@Api(tags = "对外平台字典查询接口")
@FeignClient(name = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionPlaDictClient {


    /**
     * POSTs the VO as JSON to /dict/pla/department and returns every match as an unpaged list
     * inside Result.
     */
    @PostMapping("/dict/pla/department")
    @ApiOperation("查询平台科室信息")
    @ApiVersion(group = "V1.1.0")
    Result<List<InstitutionPlaDepartmentDTO>> department(@RequestBody InstitutionPlaDepartmentVO request);


}
