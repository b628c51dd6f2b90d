package com.garneno.cloud.ba.quake.api.manage.rule;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.model.request.rule.TreatmentLimitVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 合理用药-审方规则-基础规则管理
 */

@FeignClient(value = "quake", fallbackFactory= JustThrowFallbackFactory.class)
@Api(tags = "合理用药-审方规则-基础规则管理", description = "基础规则管理")
public interface BaseRuleClient {
    /**
     * 基础规则列表
     */
    @ApiOperation(value = "基础规则列表", notes = "基础规则列表")
    @GetMapping(value="/treatmentLimitRule/getTreatmentLimitRuleList")
    Result getTreatmentLimitRuleList(@RequestParam("organCode")String organCode);
    /**
     * 基础规则明细
     */
    @ApiOperation(value = "基础规则明细", notes = "基础规则明细")
    @GetMapping(value="/treatmentLimitRule/getTreatmentLimitRuleById")
    Result getTreatmentLimitRuleById(@RequestParam("id")String id);
    /**
     * 更新基础规则
     */
    @ApiOperation(value = "更新基础规则", notes = "更新基础规则")
    @PatchMapping(value="/treatmentLimitRule/updateTreatmentLimitRule")
    Result updateTreatmentLimitRule(@RequestBody  TreatmentLimitVO treatmentLimitVO);
}
