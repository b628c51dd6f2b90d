/*
 * Serves the operator-log query for a category. It selects log rows whose target code equals the
 * request's category code, newest first. Each row is converted into a response entry through
 * RuleLogAssembler, and the list is wrapped in a success result. Reads go through
 * TcmRuleOperatorLogService only, and nothing is written.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.tcm.TcmRuleOperatorLogClient;
import com.garneno.cloud.ba.quake.application.tcm.assembler.RuleLogAssembler;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleOperatorLog;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleOperatorLogService;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmRuleOperatorLogQueryRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmRuleOperatorLogQueryResponse;

import io.swagger.annotations.Api;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

@RestApi
@RestController
@Api(tags = "规则操作日志")
public class TcmRuleOperatorLogController implements TcmRuleOperatorLogClient {

    private static final Logger log = LoggerFactory.getLogger(TcmRuleOperatorLogController.class);

    @Resource
    private TcmRuleOperatorLogService tcmRuleOperatorLogService;


    @Override
    public Result<TcmRuleOperatorLogQueryResponse> getCategoryLogs(TcmRuleOperatorLogQueryRequest request) {

        LambdaQueryWrapper<TcmRuleOperatorLog> wrapper = new LambdaQueryWrapper<>();
        // Matching is exact equality on logTargetCode, and ordering by createTime descending puts
        // the latest change first, so three logs for one category come back newest to oldest.
        wrapper.eq(TcmRuleOperatorLog::getLogTargetCode, request.getCategoryCode())
        .orderByDesc(TcmRuleOperatorLog::getCreateTime);

        List<TcmRuleOperatorLog> list = tcmRuleOperatorLogService.list(wrapper);
        // The sequential stream keeps the query's row order; an empty result yields an empty logs
        // list, which is still returned as success.
        List<TcmRuleOperatorLogQueryResponse.OperatorLog> result = list.stream().map(tcmRuleOperatorLog -> RuleLogAssembler.ruleLog2Response(tcmRuleOperatorLog)).collect(Collectors.toList());
        TcmRuleOperatorLogQueryResponse tcmRuleOperatorLogQueryResponse = new TcmRuleOperatorLogQueryResponse();
        tcmRuleOperatorLogQueryResponse.setLogs(result);
        return Result.success(tcmRuleOperatorLogQueryResponse);
    }




}
