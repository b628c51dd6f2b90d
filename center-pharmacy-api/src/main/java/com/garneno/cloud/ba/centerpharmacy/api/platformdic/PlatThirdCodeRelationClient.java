/*
 * Declares an OpenFeign client on the "center-pharmacy" service that maps third-party codes to
 * platform dictionary codes through a single POST call returning the mapping inside Result.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatThirdCodeQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatThirdCodeQueryResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 *调用平台三方和平台字典关系接口
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "三方和平台字典关系接口")
public interface PlatThirdCodeRelationClient {
    /**
     * The request is posted as the JSON body and the URL in PostMapping alone binds the call to
     * the server, so renaming the Java method does not change the endpoint, while editing the path
     * does.
     */
    @ApiOperation("根据三方编码查询平台字典编码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_3)
    @PostMapping(value = "/platThirdCodeRelation/queryByCodtion")
    Result<PlatThirdCodeQueryResponse> queryByCondtion(@Valid @RequestBody PlatThirdCodeQueryRequest
                                                               platThirdCodeQueryRequest);
}
