/*
 * Declares a Feign client bound to the "institutionCenter" service name, exposing one remote call
 * that returns a list of relation records wrapped in Result; JustThrowFallbackFactory supplies its
 * fallback.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionChannleRelationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * <p>
 * 机构关联应用关系表 FeignClient提供类
 * </p>
 */
@Api(tags = "机构关联应用关系表",description = "机构关联应用关系表")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionChannleRelationClient {

    /**
     * The POST carries no body or parameters, so the caller cannot filter the results and the
     * server alone decides which relations come back.
     */
    @PostMapping("/InstitutionChannleRelation/queryApp")
    @ApiOperation(value = "查询机构信息",notes = "查询机构信息")
    Result<List<InstitutionChannleRelationVO>> queryApp();
}
