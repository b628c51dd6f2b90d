/*
 * Declares a Spring Cloud OpenFeign client for the center-pharmacy allergy dictionary. It offers a
 * paged search and a batch lookup by code; both are sent as POST with a JSON body and answered
 * inside Result.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformAllergyInfoVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformAllergyInfoDTO;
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
 * Feign builds the implementation and resolves the target by service name; failures go to
 * JustThrowFallbackFactory.
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台过敏信息接口")
public interface PlatformAllergyInfoClient {

    /**
     * Rows come back as plain maps, so callers read each column by key, not through a DTO.
     */
    @PostMapping("/platformAllergyInfo/page")
    @ApiOperation("分页查询平台过敏信息")
    Result<Page<Map<String, Object>>> getPageByCondition(@RequestBody PlatformAllergyInfoVo vo);

    /**
     * The codes travel as a JSON array body, for example ["A1","A2"].
     */
    @PostMapping("/platformAllergyInfo/getByCodes")
    @ApiOperation("根据code批量获取过敏信息")
    Result<List<PlatformAllergyInfoDTO>> getPlatformAllergyInfoByCode(@RequestBody List<String> codes);
}
