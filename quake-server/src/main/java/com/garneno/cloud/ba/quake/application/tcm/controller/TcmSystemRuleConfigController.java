/*
 * Exposes maintenance and listing of system rules. Modification converts the request with
 * RuleAssembler into a ManagerManualRuleDto and hands it to RuleMangerService, reporting any
 * exception as a failure result instead of propagating it. Listing fetches rule DTOs from the same
 * service and maps each into a response entry. Each entry gets display texts looked up in
 * DictEnums and the stored condition JSON parsed into an object.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.tcm.TcmSystemRuleConfigClient;
import com.garneno.cloud.ba.quake.application.tcm.assembler.RuleAssembler;
import com.garneno.cloud.ba.quake.domain.tcm.dto.ManagerManualRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.domain.tcm.service.RuleMangerService;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifySystemRuleRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmQuerySystemRulesRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmSystemRuleQueryResponse;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 中药规则表 前端控制器
 * </p>
 */
@RestController
public class TcmSystemRuleConfigController implements TcmSystemRuleConfigClient {

    private static final Logger log= LoggerFactory.getLogger(TcmSystemRuleConfigController.class);

    @Resource
    private RuleMangerService ruleMangerService;

    public Result modifySystemRule(TcmAddOrModifySystemRuleRequest request){
        ManagerManualRuleDto managerManualRuleDto = RuleAssembler.toSystemRule(request);

        // Every exception type is caught here and logged with its stack trace. Its localized
        // message becomes the failure text, so callers see a failed Result rather than an error
        // response.
        try {
            ruleMangerService.modifySystemRule(managerManualRuleDto);
        } catch (Exception e) {
            log.error("modifySystemRule error.",e);
            return Result.failure(e.getLocalizedMessage());
        }

        return Result.success();
    }

    @Override
    public Result<TcmSystemRuleQueryResponse> getSystemRules(TcmQuerySystemRulesRequest request) {
        List<MangerRuleListDto> mangerRuleListDtos = ruleMangerService.listSystemRules(request);

        TcmSystemRuleQueryResponse tcmSystemRuleQueryResponse = new TcmSystemRuleQueryResponse();

        ArrayList<TcmSystemRuleQueryResponse.TcmSystemRuleInfo> ruleInfos = Lists.newArrayList();
        // The list is attached before it is filled; entries added in the loop still appear in the
        // response because the response holds this same list object.
        tcmSystemRuleQueryResponse.setTcmSystemRuleInfos(ruleInfos);

        for (MangerRuleListDto mangerRuleListDto : mangerRuleListDtos) {
            TcmSystemRuleQueryResponse.TcmSystemRuleInfo e = new TcmSystemRuleQueryResponse.TcmSystemRuleInfo();
            e.setId(mangerRuleListDto.getId());
            e.setRuleCode(mangerRuleListDto.getCode());
            e.setWarnMsg(mangerRuleListDto.getWarnMsg());
            e.setRuleFrom(mangerRuleListDto.getRuleFrom());
            // The description comes from the enum entry whose code matches the rule source code
            // copied just above, so the code and its text stay aligned.
            e.setRuleFromStr(DictEnums.RuleFromEnum.getByCode(e.getRuleFrom()).desc);
            e.setWarnLevel(mangerRuleListDto.getWarnLevel());
            e.setWarnLevelStr(DictEnums.WarnLevelEnum.getByCode(e.getWarnLevel()).desc);
            e.setRuleCode(mangerRuleListDto.getRuleCode());
            // The stored condition string is parsed with fastjson into a single
            // RuleConditionJsonVo.
            e.setConditionJsonValue(JSON.parseObject(mangerRuleListDto.getConditionJsonValue(),RuleConditionJsonVo.class));
            ruleInfos.add(e);
        }

        return Result.success(tcmSystemRuleQueryResponse);
    }
}
