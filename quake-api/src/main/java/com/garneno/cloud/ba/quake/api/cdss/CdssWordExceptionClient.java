/*
 * Declares a single Feign call to the quake service that sends a list of CdssWordExceptionVo
 * records in one request.
 */
package com.garneno.cloud.ba.quake.api.cdss;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordExceptionVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(value = "客户端异常日志")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface CdssWordExceptionClient {

    /**
     * The whole list is serialised as one JSON array body. An empty list still produces a request,
     * and the client does not split large lists into smaller batches.
     */
    @ApiVersion(group = "V2.5.1")
    @ApiOperation(value = "cdss同步异常", notes = "cdss同步异常接口")
    @PostMapping("/cdss/exception/batchSave")
    public Result batchSave(@RequestBody List<CdssWordExceptionVo> cdssWordExceptionVos);
}
