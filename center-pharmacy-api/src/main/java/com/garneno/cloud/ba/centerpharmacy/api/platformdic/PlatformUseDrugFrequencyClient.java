/*
 * Declares a Feign client for the center-pharmacy dosing frequency dictionary. It can page
 * frequencies, fetch one by code, fetch several by a codes request, and upsert a batch. The batch
 * upsert is the only one of these whose reply is a bare map rather than Result, so callers read it
 * without unwrapping.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.FrequencyQueryCodesRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatUseDrugFrequencyVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import java.util.List;
import java.util.Map;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the center-pharmacy name and the JustThrowFallbackFactory fallback with the other
 * clients.
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台给药频次接口")
public interface PlatformUseDrugFrequencyClient {

    /**
     * The same PlatUseDrugFrequencyVo type serves as the page query here and as the upsert element
     * below.
     */
    @PostMapping("/platformUseDrugFrequency/page")
    @ApiOperation("平台给药频次分页查询")
    Result<Page<PlatUseDrugFrequencyDTO>> getPageByCondition(@RequestBody PlatUseDrugFrequencyVo platUseDrugFrequencyVo);

    /**
     * Single code as a required query parameter.
     */
    @GetMapping("/platformUseDrugFrequency/getByCode")
    @ApiOperation("根据code查询平台给药频次")
    Result<PlatUseDrugFrequencyDTO> getByCode(@RequestParam(value = "code") String code);

    /**
     * Sends the whole list as one JSON array; the reply is a map of Booleans, not a Result.
     */
    @PostMapping("/platformUseDrugFrequency/updateOrInsert")
    @ApiOperation("批量新增或修改平台给药频次")
    Map<String, Boolean> updateOrInsertDrugFrequency(@RequestBody List<PlatUseDrugFrequencyVo> platUseDrugFrequencyVos);

    /**
     * The codes travel inside FrequencyQueryCodesRequest, not as a bare list.
     */
    @PostMapping("/platformUseDrugFrequency/getByCodes")
    @ApiOperation("根据code集合查询平台给药频次")
    Result<List<PlatUseDrugFrequencyDTO>> getByCodes(@RequestBody FrequencyQueryCodesRequest request);
}
