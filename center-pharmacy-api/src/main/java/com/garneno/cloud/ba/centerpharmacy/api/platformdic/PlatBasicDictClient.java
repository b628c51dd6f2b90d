/*
 * Declares an OpenFeign client on the "center-pharmacy" service for the platform basic dictionary.
 * Both methods post a plain String as the whole request body rather than a JSON object, and read
 * the reply into a Result.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersionConstant;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * platbasicdict表的接口方法
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "基本字典接口")
public interface PlatBasicDictClient {


    /**
     * Each map in the returned list is one dictionary row keyed by column name, so callers read
     * values by key rather than through a typed model.
     */
    @PostMapping(value = "/platBasicDict/getDictListByType")
    @ApiOperation("根据类型查询基本字典")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    @ResponseBody
    Result<List<Map<String, Object>>> getDictListByType(@RequestBody String dictType);

    /**
     * Carries no ApiVersion group, unlike the other method here.
     */
    @PostMapping(value = "/platBasicDict/test")
    @ApiOperation("根据类型查询基本字典")
    @ResponseBody
    Result<Map<String, Object>> Test(@RequestBody String demo);
}
