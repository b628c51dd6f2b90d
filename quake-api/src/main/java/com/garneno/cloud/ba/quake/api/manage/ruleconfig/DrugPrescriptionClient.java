/*
 * Declares a Spring Cloud OpenFeign client for the service registered as "quake", used to manage
 * pharmacist prescription-review scheme configurations. Each method sends its argument as the JSON
 * body of a POST to a /ruleConfig path and returns the service's Result wrapper. The calls share
 * no client-side state and need no set order.
 */
package com.garneno.cloud.ba.quake.api.manage.ruleconfig;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DrugConfigSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigDetailSortVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DrugConfigResponse;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "药师审方规则管理接口")
@FeignClient(value = "quake",fallbackFactory = JustThrowFallbackFactory.class)
public interface DrugPrescriptionClient {

    /**
     * Add and update send the same DurgConfigVO body, so only the request path tells the two
     * operations apart.
     */
    @ApiOperation(value = "添加药师审方方案配置",notes = "添加药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping(value = "/ruleConfig/addDrugPrescription")
    @ResponseBody
    Result addDrugPrescription(@RequestBody DurgConfigVO durgConfigVO);

    @ApiOperation(value = "更新药师审方方案配置",notes = "更新药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping(value = "/ruleConfig/updateDrugPrescription")
    @ResponseBody
    Result updateDrugPrescription(@RequestBody DurgConfigVO durgConfigVO);

    /**
     * The query takes only the generic BaseSearchVO and is the only single-record call whose
     * Result is typed, carrying a DurgConfigDTO.
     */
    @ApiOperation(value = "查询药师审方方案配置",notes = "更新药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping(value = "/ruleConfig/getDrugPrescription")
    @ResponseBody
    Result<DurgConfigDTO> getDrugPrescription(@RequestBody BaseSearchVO baseSearchVO);

    /**
     * Sort and delete both send a DurgConfigDetailSortVO, so they share one body shape.
     */
    @ApiOperation(value = "排序药师审方方案配置",notes = "排序药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping(value = "/ruleConfig/sortDrugPrescription")
    @ResponseBody
    Result sortDrugPrescription(@RequestBody DurgConfigDetailSortVO durgConfigDetailSortVO);

    @ApiOperation(value = "删除药师审方方案配置",notes = "删除药师审方方案配置")
    @ApiVersion(group = "V2.6.0")
    @PostMapping(value = "/ruleConfig/delDrugPrescription")
    @ResponseBody
    Result delDrugPrescription(@RequestBody DurgConfigDetailSortVO durgConfigDetailSortVO);

    @ApiOperation(value = "分页展示药师审方方案配置")
    @ApiVersion(group = "V2.16.0")
    @PostMapping(value = "/ruleConfig/pageDrugPrescription")
    @ResponseBody
    Result<DrugConfigResponse> pageDrugPrescription(@Valid @RequestBody DrugConfigSearchVO drugConfigSearchVO);

}
