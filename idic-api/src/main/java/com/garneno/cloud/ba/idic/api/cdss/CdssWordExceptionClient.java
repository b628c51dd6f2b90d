/*
 * Declares a Spring Cloud OpenFeign client whose methods each become one HTTP call to the "idic"
 * service under the cdss/exception paths, returning the remote Result as is. It covers a paged
 * query, a lookup by id, a single save and a batch save, with no state shared between calls.
 */
package com.garneno.cloud.ba.idic.api.cdss;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionQueryVo;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Calls go to the service registered as "idic"; the fallback factory decides what a failed call
 * does.
 */
@Api("异常日志客户端")
@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface CdssWordExceptionClient {

    /**
     * The query object travels as a JSON body, and the page comes back wrapped inside Result.
     */
    @ApiOperation(value = "步异常日志列表查询", notes = "步异常日志列表查询")
    @PostMapping("/cdss/exception/queryPage")
    Result<Page> queryPage(@RequestBody CdssWordExceptionQueryVo queryVo);

    /**
     * The id is sent as the "id" query parameter and, being a primitive long, can never be null.
     */
    @ApiOperation(value = "获取同步异常日志", notes = "获取同步异常日志")
    @GetMapping("cdss/exception/get")
    Result get(@RequestParam("id") long id);

    /**
     * The fields of operateInfo are expanded into query parameters while vo is sent as the JSON
     * body, so one request carries both.
     */
    @ApiOperation(value = "保存新词异常日志", notes = "保存新词异常日志")
    @PostMapping("cdss/exception/save")
    Result save(@SpringQueryMap OperateInfo operateInfo, @RequestBody CdssWordExceptionVo vo);

    /**
     * The whole list is sent as one JSON array body.
     */
    @PostMapping("cdss/exception/batchSave")
    Result batchSave(@RequestBody List<CdssWordExceptionVo> vos);
}
