/*
 * Declares a Spring Cloud OpenFeign client for the "institutionCenter" service, so each method
 * call becomes an HTTP POST under /split, with the argument sent as the request body and the reply
 * decoded into Result. The operations page, look up, externally look up, and add or modify split
 * configurations; calls share no state and need no order.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfDetailReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.SplitconfExternalSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfListResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfSpecificResp;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Spring Cloud resolves the service name to a running instance, and call failures are handed to
 * the fallback factory.
 */
@Api(tags = "流向配置")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionSpiltConfClient {

    @PostMapping("/split/pageSplitconf")
    @ApiOperation("流向配置列表")
    @ApiVersion(group = "V1.10.0")
    Result<IPage<InstitutionSplitconfListResp>> pageSplitconf(@RequestBody InstitutionSplitconfSearchReq institutionSplitconfSearchReq);


    @PostMapping("/split/splitconfDetail")
    @ApiOperation("流向配置详情")
    @ApiVersion(group = "V1.10.0")
    Result<InstitutionSplitconfSpecificResp> splitconfDetail(@RequestBody @Valid InstitutionSplitconfDetailReq institutionSplitconfDetailReq);

    /**
     * Returns the same response type as splitconfDetail, but takes a different request type on a
     * separate external path.
     */
    @PostMapping("/split/external/splitconfDetail")
    @ApiOperation("流向配置店铺查询(对外)")
    @ApiVersion(group = "V1.10.0")
    Result<InstitutionSplitconfSpecificResp> externalSplitconfDetail(@RequestBody @Valid SplitconfExternalSearchReq splitconfExternalSearchReq);

    /**
     * Uses a raw Result, so callers get no typed payload; one endpoint serves both add and modify.
     */
    @PostMapping("/split/addSplitconf")
    @ApiOperation("添加/修改 流向配置")
    @ApiVersion(group = "V1.10.0")
    Result addSplitconf(@RequestBody @Valid InstitutionSplitconfCreateReq institutionSplitconfCreateReq);
}
