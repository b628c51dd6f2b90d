/*
 * Declares a Feign client for the center-pharmacy traditional Chinese medicine categories. Each of
 * its two POST calls sends a request object as JSON and receives a response object inside Result:
 * one for major categories by code, one for minor categories by code.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.category.TcmCategoryQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.category.TcmSmallCategoryQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmCategoryQueryResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryQueryResponse;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Same service name and fallback factory as the other center-pharmacy clients.
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "中药大类小类接口")
public interface PlatformTcmCategoryClient {

    /**
     * Major-category query; the codes travel inside TcmCategoryQueryRequest.
     */
    @PostMapping("/platformTcmCategory/getCategoryInfos")
    @ApiOperation("根据大类编码查询中药大类")
    Result<TcmCategoryQueryResponse> getCategoryInfos(@RequestBody TcmCategoryQueryRequest request);

    /**
     * Minor-category query, with its own request and response types.
     */
    @PostMapping("/platformTcmCategory/getSmallCategoryInfos")
    @ApiOperation("根据小类编码查询中药小类")
    Result<TcmSmallCategoryQueryResponse> getSmallCategoryInfos(@RequestBody TcmSmallCategoryQueryRequest request);
}
