/*
 * Declares a Spring Cloud OpenFeign client for the "center-pharmacy" service: each interface
 * method becomes an HTTP POST whose body is the serialized argument, and the JSON reply is mapped
 * into a Result wrapper. Failed calls go to the configured fallback factory. The methods share no
 * state and need no call order.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmBasicSkuQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 平台字典
 */
@FeignClient(value = "center-pharmacy", fallbackFactory= JustThrowFallbackFactory.class)
@Api(tags = "平台药品基本信息接口")
public interface PlatDrugBaseInfoClient {

    /**
     * The code list is posted as a JSON array body, and the reply holds the matching platform
     * drugs as a list.
     */
    @PostMapping(value = "/platBaseDrugInfo/getCommonJntdrugs")
    @ApiOperation(value = "根据本位码批量查询平台药品")
    @ApiVersion(group = "V1.1.0")
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> getCommonJntdrugs(@RequestBody List<String> codes);

    /**
     * The map is posted as a free-form JSON object, so no key names or value types are checked
     * here; they must match what the service expects.
     */
    @PostMapping(value = "/platBaseDrugInfo/listByDrugScsCode")
    @ApiOperation(value = "条件查询平台药品本位码")
    @ApiVersion(group = "V1.1.0")
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> listByDrugScsCode(@RequestBody Map<String,Object> map);

    @PostMapping(value = "/platBaseDrugInfo/listTcmSkusBySkuCodes")
    @ApiOperation(value = "条件查询平台中药药品信息")
    @ApiVersion(group = "V1.2.2")
    @ResponseBody
    Result<List<TcmBasicSkuExtra>> listTcmSkusBySkuCodes(@RequestBody @Valid TcmBasicSkuQueryRequest request);

}
