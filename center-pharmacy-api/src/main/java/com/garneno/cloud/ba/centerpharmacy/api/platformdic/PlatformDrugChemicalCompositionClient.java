/*
 * Declares a Feign client for the center-pharmacy drug composition dictionary. It offers a paged
 * search and a name lookup by composition codes, both POST with a JSON body. It also offers two
 * GETs: a record by id, and the whole list, optionally filtered by Chinese name.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformDrugChemicalCompositionVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;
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
 * Shares the center-pharmacy service name and fallback factory with the other clients.
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台药品成分字典接口")
public interface PlatformDrugChemicalCompositionClient {

    /**
     * Typed page of PlatformDrugChemicalCompositionDTO rows.
     */
    @PostMapping("/platformDrugChemicalComposition/page")
    @ApiOperation("分页获取平台药品成分字典")
    Result<Page<PlatformDrugChemicalCompositionDTO>> page(@RequestBody PlatformDrugChemicalCompositionVo vo);

    /**
     * The String array is sent as a JSON array body.
     */
    @PostMapping("/platformDrugChemicalComposition/listNameByCodes")
    @ApiOperation("根据成分编码获取成分名称")
    Result<List<PlatformDrugChemicalCompositionDTO>> listNameByCodes(@RequestBody String[] codes);

    /**
     * Raw Result, so the payload type is left to the caller.
     */
    @GetMapping("/platformDrugChemicalComposition/getById")
    @ApiOperation("根据id查询平台药品成分字典")
    Result getById(@RequestParam(value = "id") Long id);

    /**
     * cnName is optional; the caller may pass null.
     */
    @GetMapping("/platformDrugChemicalComposition/listAll")
    @ApiOperation("获取平台药品成分字典")
    Result<List<PlatformDrugChemicalCompositionDTO>> listAll(@RequestParam(value = "cnName", required = false) String cnName);
}
