/*
 * Declares a Feign client for the quake service that covers prescription-check invocation logs:
 * saving one log, filtering and paging logs, reading one by id, producing statistics, listing rule
 * modification logs and reading a log level dictionary. Spring Cloud OpenFeign turns each
 * annotated method into an HTTP call, so the paths, parameter names and HTTP verbs here must match
 * the service's controller exactly. The calls are independent and share no state.
 */
package com.garneno.cloud.ba.quake.api.log;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.log.InvokeLogVO;
import com.garneno.cloud.ba.quake.model.request.rulecheck.ReqRuleCheckVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every method targets the service registered as quake, the same service name the other clients
 * shown here use, so all of them resolve to the same backend.
 */
@Api(tags = {"合理用药-审方规则-调用日志管理"},description = "调用日志管理")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface InvokeLogClient {
    // Sends the log as a JSON request body in a POST.
    @ResponseBody
    @PostMapping("/log/saveInvokeLog")
    @ApiOperation(value = "保存调用日志", notes = "保存调用日志")
    Result saveInvokeLog(@RequestBody InvokeLogVO invokeLogVO);

    // Filters travel as query parameters: @SpringQueryMap expands the OperateInfo fields into the
    // query string, and every other filter is optional, with Feign leaving null ones out of the
    // URL. The size and current parameters carry paging, and the reply is typed as a MyBatis-Plus
    // Page of InvokeLogVO, so callers get records and paging totals without casting.
    @ResponseBody
    @GetMapping("/log/getInvokeLogs")
    @ApiOperation(value = "查看调用日志", notes = "查看调用日志")
    @ApiVersion(group = "V2.1.1")
    Result<Page<InvokeLogVO>> getInvokeLogs(@SpringQueryMap OperateInfo operateInfo,
                                            @RequestParam(value = "code", required=false) String code,
                                            @RequestParam(value = "businessChannel", required=false) String businessChannel,
                                            @RequestParam(value = "jztClaimNo", required = false) String jztClaimNo,
                                            @RequestParam(value = "hisEpCode", required = false) String hisEpCode,
                                            @RequestParam(value = "prescriptionSource", required=false) String prescriptionSource,
                                            @RequestParam(value = "preAppName", required = false) String preAppName,
                                            @RequestParam(value = "departmentCode",required = false) String departmentCode,
                                            @RequestParam(value = "invokeResult", required = false) String invokeResult,
                                            @RequestParam(value = "checkResult", required = false) String checkResult,
                                            @RequestParam(value = "firstLevelError", required = false) String firstLevelError,
                                            @RequestParam(value = "secondLevelError", required = false) String secondLevelError,
                                            @RequestParam(value = "startTime", required = false) String startTime,
                                            @RequestParam(value = "endTime", required = false) String endTime,
                                            @RequestParam(value = "size", required = false) Integer size,
                                            @RequestParam(value = "current", required = false) Integer current,
                                            @RequestParam(value = "hospitalName", required = false) String hospitalName);

    // The id is required, so it always appears as an id query parameter; the detail comes back as
    // an untyped Result.
    @ResponseBody
    @GetMapping("/log/getInvokeLogById")
    @ApiOperation(value = "查看调用日志详情", notes = "查看调用日志详情")
    @ApiVersion(group = "V2.1.1")
    Result getInvokeLogById(@RequestParam(value = "id") Long id);

    // Takes a narrower filter set than getInvokeLogs, with no code, channel, error level, paging
    // or hospital name filters, and carries no ApiVersion group.
    @ResponseBody
    @GetMapping("/log/getInvokeStatistic")
    @ApiOperation(value = "调用日志统计", notes = "调用日志统计")
    Result getInvokeStatistic(@SpringQueryMap OperateInfo operateInfo,
                              @RequestParam(value = "jztClaimNo", required = false) String jztClaimNo,
                              @RequestParam(value = "hisEpCode", required = false) String hisEpCode,
                              @RequestParam(value = "prescriptionSource", required=false) String prescriptionSource,
                              @RequestParam(value = "departmentCode",required = false) String departmentCode,
                              @RequestParam(value = "invokeResult", required = false) String invokeResult,
                              @RequestParam(value = "checkResult", required = false) String checkResult,
                              @RequestParam(value = "startTime", required = false) String startTime,
                              @RequestParam(value = "endTime", required = false) String endTime);

    // Unlike the other reads, this one sends its criteria as a JSON body in a POST rather than as
    // query parameters.
    @ApiOperation(value = "获取修改规则日志记录", notes = "获取修改规则日志记录")
    @PostMapping("/log/getModifyLogs")
    @ResponseBody
    @ApiVersion(group = "V2.1.1")
    Result getModifyLogs(@RequestBody ReqRuleCheckVO reqRuleCheckVO);

    // Takes no input and returns the log level dictionary as an untyped Result.
    @ResponseBody
    @GetMapping("/log/getInvokeLogLevelDic")
    @ApiOperation(value = "调用日志", notes = "调用日志统计")
    @ApiVersion(group = "V2.1.1")
    Result getInvokeLogLevelDic();
}
