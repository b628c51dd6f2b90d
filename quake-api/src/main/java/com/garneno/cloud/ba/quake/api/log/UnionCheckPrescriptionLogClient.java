/*
 * Declares a Feign client for the quake service that saves and looks up joint prescription check
 * logs; the two calls share no state.
 */
package com.garneno.cloud.ba.quake.api.log;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.model.request.log.UnionCheckPrescriptionLogVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = {"联合审方-重复用药-相互作用-调用日志管理"},description = "联合审方调用日志管理")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface UnionCheckPrescriptionLogClient {

    // Posts the log as a JSON body to saveUnionInvokeLog; the path differs from the method name,
    // so renaming the method must leave the path as it is.
    @ResponseBody
    @PostMapping("/log/saveUnionInvokeLog")
    @ApiOperation(value = "保存调用日志", notes = "保存调用日志")
    Result saveUnionCheckPrescriptionLog(@RequestBody UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO);

    // The lookup needs both ruleId and ruleType, declared required, so a log is found by that pair
    // rather than by its own id.
    @ResponseBody
    @GetMapping("/log/getUnionInvokeLogById")
    @ApiOperation(value = "查看调用日志详情", notes = "查看调用日志详情")
    Result getUnionCheckPrescriptionLogByRuleId(@RequestParam(value = "ruleId") Long ruleId, @RequestParam(value = "ruleType") String ruleType);
}
