/*
 * Declares a Feign client that posts CDSS synchronisation exception records to the quake service;
 * Spring Cloud OpenFeign builds the HTTP implementation from these annotations.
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

@Api("异常日志客户端")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface CdssWordExceptionClient {

    /**
     * Sends the whole list as one JSON array body in a single POST, and the service's answer comes
     * back in the Result.
     */
    @PostMapping("/cdss/exception/batchSave")
    @ApiVersion(group = "V2.5.1")
    @ApiOperation(value = "cdss同步异常",notes = "cdss同步异常接口")
    Result batchSave(@RequestBody List<CdssWordExceptionVo> cdssWordExceptionVos);
}
