/*
 * Fetches the audit logs of intelligent prescription review from the "quake" service through a
 * single Feign POST call. The call returns a list of ReviewLogDTO inside the shared Result
 * wrapper.
 */
package com.garneno.cloud.ba.quake.api.manage.rulecheckconfig;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.rulecheck.PrescriptionCheckLogReqeustVo;
import com.garneno.cloud.ba.quake.model.response.rulecheck.ReviewLogDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "智能审方-审方设置", description = "审方设置")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionCheckConfigClient {

    /**
     * The whole filter travels in the request body, so the log query carries no URL parameters.
     */
    @ApiOperation(value = "智能审方-审核日志", notes = "审放日志")
    @PostMapping("/prescriptionCheckConfig/getAuditLogs")
    @ResponseBody
    @ApiVersion(group = "V2.6.1")
    Result<List<ReviewLogDTO>> getAuditLogs(@RequestBody PrescriptionCheckLogReqeustVo prescriptionCheckLogReqeustVo);
}
