/*
 * Declares a Feign client for the "quake" service that manages a pharmacist's prescription-review
 * scheme configuration. Callers add, update, fetch, reorder and delete the configuration through
 * POST calls under /ruleConfig, and each call returns the shared Result wrapper. The interface
 * holds no state: Spring builds the HTTP proxy and routes each call by the service name.
 */
package com.garneno.cloud.ba.quake.api.manage.ruleconfig;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigDetailSortVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Uses the same service name and fallback factory as the other clients here, so every one of them
 * resolves to the same backend.
 */
@Api(tags = "药师审方规则管理接口")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface DrugPrescriptionClient {

    /**
     * Add and update send the same DurgConfigVO body, and only the path tells the server which
     * operation to run.
     */
    @ApiOperation(value = "添加药师审方方案配置", notes = "添加药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping("/ruleConfig/addDrugPrescription")
    @ResponseBody
    Result addDrugPrescription(@RequestBody DurgConfigVO durgConfigVO);

    @ApiOperation(value = "更新药师审方方案配置", notes = "更新药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping("/ruleConfig/updateDrugPrescription")
    @ResponseBody
    Result updateDrugPrescription(@RequestBody DurgConfigVO durgConfigVO);

    /**
     * The lookup takes a BaseSearchVO. It is the only call in this client whose payload is typed,
     * as DurgConfigDTO; the other four return a raw Result.
     */
    @ApiOperation(value = "查询药师审方方案配置", notes = "更新药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping("/ruleConfig/getDrugPrescription")
    @ResponseBody
    Result<DurgConfigDTO> getDrugPrescription(@RequestBody BaseSearchVO baseSearchVO);

    /**
     * Sorting and deletion both send a DurgConfigDetailSortVO, so the caller fills in whatever
     * fields each call needs on that one type.
     */
    @ApiOperation(value = "排序药师审方方案配置", notes = "排序药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping("/ruleConfig/sortDrugPrescription")
    @ResponseBody
    Result sortDrugPrescription(@RequestBody DurgConfigDetailSortVO durgConfigVO);

    @ApiOperation(value = "删除药师审方方案配置", notes = "删除药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping("/ruleConfig/delDrugPrescription")
    @ResponseBody
    Result delDrugPrescription(@RequestBody DurgConfigDetailSortVO delDurgConfigVO);
}
