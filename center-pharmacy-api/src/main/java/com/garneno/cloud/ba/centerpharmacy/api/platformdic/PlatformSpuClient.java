package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.spu.PageSpuRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.base.Result;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.spu.PageSpuResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.spu.SpuListResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description spu信息服务
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "spu信息服务")
public interface PlatformSpuClient {

    /**
     * @Description 分页查询spu信息
     */
    @PostMapping("/platSpuInfo/pageSpus")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_10_0)
    @ApiOperation(value = "spu条件查询分页" , notes = "")
    Result<PageSpuResponse> pageSpus(@RequestBody PageSpuRequest request);

    /**
     * @Description 根据skuId查询spu信息
     */
    @PostMapping("/platSpuInfo/getSpuBySkuIds")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_10_0)
    @ApiOperation(value = "根据skuId查询spu列表" , notes = "")
    Result<List<SpuListResponse>> getSpuBySkuIds(@RequestBody List<String> skuIds);
}
