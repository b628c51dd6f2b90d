package com.garneno.cloud.ba.quake.api.manage.rule;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.model.request.rule.TnaCoefficientVO;
import com.garneno.cloud.ba.quake.model.request.rule.TnaRuleVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 合理用药-审方规则-TNA规则管理
 */

@FeignClient(value = "quake", fallbackFactory= JustThrowFallbackFactory.class)
@Api(tags = "合理用药-审方规则-TNA规则管理", description = "TNA规则管理")
public interface TNARuleClient {

    /**
     * 获取tna规则类别
     */
    @ApiOperation(value = "tna规则类别", notes = "tna规则类别")
    @GetMapping(value="/tnaRule/getTnaRuleType")
    @ResponseBody
    Result getTnaRuleType();
    /**
     * 获取tna规则列表
     */
    @ApiOperation(value = "tna规则列表", notes = "tna规则列表")
    @ResponseBody
    @GetMapping(value="/tnaRule/getTnaRuleList")
    Result<Page<TnaRuleVO>> getTnaRuleList(@RequestParam(value="ruleType",required = false)String ruleType,
                               @RequestParam(value="warningLevel",required = false)String warningLevel,
                               @RequestParam(value="ruleState",required = false)String ruleState,
                               @RequestParam("page") Integer page,
                               @RequestParam("limit") Integer limit);

    /**
     * 获取tna规则明细
     */
    @ApiOperation(value = "tna规则明细", notes = "tna规则明细")
    @ResponseBody
    @GetMapping(value="/tnaRule/getTnaRuleById")
    Result getTnaRuleById(@RequestParam("id") String id);
    /**
     * 更新tna规则
     */
    @ApiOperation(value = "更新tna规则", notes = "更新tna规则")
    @PatchMapping(value="/tnaRule/updateTnaRule")
    Result updateTnaRule(@Valid @RequestBody TnaRuleVO tnaRuleVO);



    /**
     * 获取tna转换系数
     */
    @ApiOperation(value = "获取tna转换系数", notes = "获取tna转换系数")
    @GetMapping(value="/tnaRule/getTnaCoefficient")
    Result getTnaCoefficient();

    /**
     * 更新tna转换系数
     */
    @ApiOperation(value = "更新tna转换系数", notes = "更新tna转换系数")
    @PatchMapping(value="/tnaRule/updateTnaCoefficient")
    Result updateTnaCoefficient(@RequestBody  TnaCoefficientVO tnaCoefficientVO);


}
