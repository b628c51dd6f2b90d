/*
 * Declares Feign calls to the quake service for treatment-limit rules, looked up by organ code or
 * rule id, plus calls that clear or read server-side cache entries by key. Each method is an
 * independent HTTP request with no shared client state.
 */
package com.garneno.cloud.ba.quake.api.manage.rule;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.rule.TreatmentLimitVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 基础规则管理
 * </p>
 */
@Api(tags="合理用药-审方规则-基础规则管理",description="基础规则管理")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface BaseRuleClient {

    /**
     * organCode is required, and the reply is an untyped Result, so callers must already know the
     * payload shape.
     */
    @ApiOperation(value = "基础规则列表",notes = "基础规则列表")
    @GetMapping("/treatmentLimitRule/getTreatmentLimitRuleList")
    Result getTreatmentLimitRuleList(@RequestParam("organCode") String organCode);

    @ApiOperation(value = "基础规则明细",notes = "基础规则明细")
    @GetMapping("/treatmentLimitRule/getTreatmentLimitRuleById")
    Result getTreatmentLimitRuleById(@RequestParam("id") String id);

    /**
     * Sends the whole TreatmentLimitVO as a JSON body using HTTP PATCH rather than POST.
     */
    @ApiOperation(value = "更新基础规则",notes = "更新基础规则")
    @PatchMapping("/treatmentLimitRule/updateTreatmentLimitRule")
    Result updateTreatmentLimitRule(@RequestBody TreatmentLimitVO treatmentLimitVO);

    /**
     * 测试方法 --------------------------------------
     */
    @ApiOperation(value = "功能测试",notes = "功能测试")
    @GetMapping("/treatmentLimitRule/test")
    @ApiVersion(group="V2.5.1")
    Result test(@RequestParam("id") String id);

    /**
     * This method and clearCacheByKey both take a required key but call different paths. The path
     * chosen, not the argument, decides which clearing the server performs.
     */
    @ApiOperation(value = "人工清空所有缓存",notes = "人工清空所有缓存")
    @GetMapping("/treatmentLimitRule/clearAllCacheByKey")
    @ApiVersion(group="V2.5.1")
    Result clearAllCacheByKey(@RequestParam("key") String key);

    @ApiOperation(value = "人工清空指定的key",notes = "人工清空指定的key")
    @GetMapping("/treatmentLimitRule/clearCache")
    @ApiVersion(group="V2.5.1")
    Result clearCacheByKey(@RequestParam("key") String key);

    /**
     * This is the read-only counterpart to the two clearing calls and takes the same required key
     * parameter.
     */
    @ApiOperation(value = "根据key获取缓存的value",notes = "根据key获取缓存的value")
    @GetMapping("/treatmentLimitRule/getCacheValueByKey")
    @ApiVersion(group="V2.5.1")
    Result getCacheValueByKey(@RequestParam("key") String key);
}
