/*
 * Declares a Feign client for paging through SPU records held by the center-pharmacy service. A
 * PageSpuRequest is posted as the request body to /platSpuInfo/pageSpus, and the reply is read
 * back as a Result wrapping a PageSpuResponse.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.spu.PageSpuRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.base.Result;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.spu.PageSpuResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Spring Cloud OpenFeign builds this interface's implementation at runtime and finds the service
 * by its registered name. When a call fails, the fallback comes from the configured fallback
 * factory, not from a hand-written implementation.
 */
@Api(tags = "spu信息服务")
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformSpuClient {

    /**
     * spu信息分页
     * @param pageSpuRequest 条件
     * @return result
     */
    @PostMapping(value = {"/platSpuInfo/pageSpus"})
    @ApiVersion(group = "V2.10.0")
    @ApiOperation(value = "spu条件查询分页", notes = "")
    Result<PageSpuResponse> pageSpus(@RequestBody PageSpuRequest pageSpuRequest);
}
