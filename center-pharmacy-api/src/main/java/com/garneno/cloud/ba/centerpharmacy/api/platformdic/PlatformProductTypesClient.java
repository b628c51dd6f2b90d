/*
 * Declares a one-method Feign client that pages the center-pharmacy product type dictionary,
 * POSTing the query object as JSON and returning rows as untyped maps inside Result.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformProductTypeVo;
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
 * Feign resolves the service by name and uses JustThrowFallbackFactory when a call fails.
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台产品类型接口")
public interface PlatformProductTypesClient {

    /**
     * Callers read each product type field by map key.
     */
    @PostMapping("/platformProductType/page")
    @ApiOperation("分页查询平台产品类型")
    Result<Page<Map<String, Object>>> getPageByCondition(@RequestBody PlatformProductTypeVo vo);
}
