/*
 * Declares a Feign client for the center-pharmacy ATC drug classification data. One POST pages
 * typed rows; three GETs pass their arguments as query parameters: a category list filtered by
 * name, categories looked up by drug standard code, and a single record by id.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformDrugAtcVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcDTO;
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
 * Feign resolves center-pharmacy by name and routes failures to JustThrowFallbackFactory.
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台药品ATC药物分类接口")
public interface PlatformDrugAtcClient {

    /**
     * Paged request object in the body; rows come back as PlatformDrugAtcDTO.
     */
    @PostMapping("/platformDrugAtc/page")
    @ApiOperation("分页获取平台药品ATC药物分类")
    Result<Page<PlatformDrugAtcDTO>> page(@RequestBody PlatformDrugAtcVo vo);

    /**
     * required = false lets a caller pass null for classifyName.
     */
    @GetMapping("/platformDrugAtc/listAtcClassify")
    @ApiOperation("获取平台药品ATC药物成分类别")
    Result<List<PlatformDrugAtcClassifyDTO>> listAtcClassify(@RequestParam(value = "classifyName", required = false) String classifyName);

    /**
     * drugStandardCode is required, so the call expects a value.
     */
    @GetMapping("/platformDrugAtc/listAtcByDrugStandardCode")
    @ApiOperation("根据药品本位码获取药品成分类别")
    Result<List<PlatformDrugAtcClassifyDTO>> listAtcByDrugStandardCode(@RequestParam(value = "drugStandardCode") String drugStandardCode);

    /**
     * Raw Result: the payload has no declared type, so callers convert it themselves.
     */
    @GetMapping("/platformDrugAtc/getById")
    @ApiOperation("根据id查询平台药品ATC药物分类")
    Result getById(@RequestParam(value = "id") Long id);
}
