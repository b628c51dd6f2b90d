/*
 * Declares remote calls to the "center-pharmacy" service for platform drug dictionary data. Spring
 * Cloud OpenFeign turns each method into an HTTP POST and sends its argument as the request body.
 * Every reply comes wrapped in Result, which callers must unwrap. Failures go to the named
 * fallback factory.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmBasicSkuQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuDTO;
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

@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台药品基本信息接口")
public interface PlatDrugBaseInfoClient {
    /**
     * The list of codes is sent as a JSON array, and the reply lists the matching platform drug
     * records.
     */
    @PostMapping("/platBaseDrugInfo/getCommonJntdrugs")
    @ApiOperation("根据本位码批量查询平台药品")
    @ApiVersion(group = "V1.1.0")
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> getCommonJntdrugs(@RequestBody List<String> productCode);

    /**
     * The filter map is sent as a JSON object, so its keys must match the names the server reads.
     */
    @PostMapping("/platBaseDrugInfo/listByDrugScsCode")
    @ApiOperation("条件查询平台药品本位码")
    @ApiVersion(group = "V1.1.0")
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> listByDrugScsCode(@RequestBody Map<String, Object> param);

    @PostMapping("/platBaseDrugInfo/listTcmSkusBySkuCodes")
    @ApiOperation("条件查询平台中药药品信息")
    @ApiVersion(group = "V1.2.2")
    @ResponseBody
    Result<List<TcmBasicSkuExtra>> listTcmSkusBySkuCodes(@Valid @RequestBody TcmBasicSkuQueryRequest queryRequest);

    /**
     * The method name differs from the path it posts to. The string itself is the whole request
     * body, and a single SPU record comes back.
     */
    @PostMapping("/platBaseDrugInfo/getBySpuId")
    @ApiOperation("条件查询平台药品本位码")
    @ApiVersion(group = "V1.1.0")
    @ResponseBody
    Result<PlatDrugSpuDTO> listBySpuId(@RequestBody String request);

}
