/*
 * Retrieves the operation log for rule changes from the quake service through one Feign POST
 * carrying a validated query request.
 */
package com.garneno.cloud.ba.quake.api.tcm;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmRuleOperatorLogQueryRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmRuleOperatorLogQueryResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = {"规则操作日志"})
@FeignClient(value = "quake",fallbackFactory = JustThrowFallbackFactory.class)
public interface TcmRuleOperatorLogClient {

    // The path sits under the category rule segment. Annotation order has no effect on the mapping
    // or the version group.
    @ApiOperation("获取规则操作日志")
    @PostMapping(value = "/tcm/rule/category/logs")
    @ApiVersion(group = "TCM-V0.1.0")
    Result<TcmRuleOperatorLogQueryResponse> getCategoryLogs(@RequestBody @Valid TcmRuleOperatorLogQueryRequest request);

}
