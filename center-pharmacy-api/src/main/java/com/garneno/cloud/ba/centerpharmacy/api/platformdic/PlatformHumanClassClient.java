/*
 * Deprecated remote interface to the "center-pharmacy" service for crowd classification data, with
 * a paged condition query and a lookup by code list. Each method becomes an HTTP POST with its
 * argument as the JSON body, and results come wrapped in Result.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformHumanClassVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformHumanClassDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * 人群分类表 Feign接口类
 * </p>
 *
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "人群分类相关接口")
@Deprecated
public interface PlatformHumanClassClient {


    /**
     * The query object is sent as the JSON body. The reply is a MyBatis-Plus Page, so callers read
     * both records and totals from it.
     */
    @PostMapping("/platformHumanClass/page")
    @ApiOperation(value = "根据条件查询平台人群分类信息", notes = "根据条件查询平台人群分类信息")
    public Result<Page<PlatformHumanClassDTO>> getPageByCondition(@RequestBody PlatformHumanClassVo platformHumanClassVo);

    /**
     * The codes are sent as a JSON array, and the reply lists the classes found for them.
     */
    @PostMapping("/platformHumanClass/getByCodes")
    @ApiOperation(value = "根据code获取人群信息", notes = "根据code获取人群信息")
    public Result<List<PlatformHumanClassDTO>> getByCodes(@RequestBody List<String> codes);



}
