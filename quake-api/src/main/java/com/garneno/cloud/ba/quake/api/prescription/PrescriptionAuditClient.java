/*
 * Declares a Spring Cloud OpenFeign client that the framework implements at runtime, so callers
 * inject the interface and call it like a local service, and each method becomes an HTTP call to
 * the service registered as "quake". It covers two pairs of prescription-audit rule operations:
 * saving and reading third-party and general drug rules, and saving and reading management rules.
 * Each save has a matching read: saveRules with drugRulesDetails, and saveManageRule with
 * getManageRule. Every method returns the untyped Result, so callers must unpack the payload
 * themselves. Call failures go to JustThrowFallbackFactory, named as the fallback factory.
 */
package com.garneno.cloud.ba.quake.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Feign client for the quake service. Every path sits under /prescriptionAudit and is tagged with
 * API group V2.5.1.
 */
@Api(tags = "合理用药-审方规则-中心化接口", description = "中心化接口管理")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionAuditClient {
    /**
     * Third-party and general drug rules arrive together in one AllDrugRulesItems JSON body.
     */
    @ApiOperation(value = "保存三方以及通用药品规则", notes = "保存三方以及通用药品规则")
    @PostMapping("/prescriptionAudit/saveRules")
    @ApiVersion(group = "V2.5.1")
    Result saveRules(@RequestBody @ApiParam("规则整体入参json")AllDrugRulesItems allDrugRulesItems);

    /**
     * Reads back the rules stored by saveRules. The lookup uses the source type and the drug
     * standard code, plus department, channel, app and organ codes.
     */
    @ApiOperation(value = "查询三方以及通用药品详情", notes = "查询三方以及通用药品详情")
    @GetMapping("/prescriptionAudit/drugRulesDetails")
    @ApiVersion(group = "V2.5.1")
    Result drugRulesDetails(@RequestParam(value = "drugType", required = false) @ApiParam(name = "drugType",value = "规则来源类型")String drugType,
                            @RequestParam(value = "drugCscCode", required = false) @ApiParam(name = "drugCscCode",value = "药品本位码")String drugCscCode,
                            @RequestParam(value = "departmentCode", required = false) @ApiParam(name = "departmentCode",value = "科室编码")String departmentCode,
                            @RequestParam(value = "businessChannelId", required = false) @ApiParam(name = "businessChannelId",value = "渠道编码")String businessChannelId,
                            @RequestParam(value = "businessChannel", required = false) @ApiParam(name = "businessChannel",value = "渠道名称")String businessChannel,
                            @RequestParam(value = "preAppCode", required = false) @ApiParam(name = "preAppCode",value = "应用名称")String preAppCode,
                            @RequestParam(value = "preAppName", required = false) @ApiParam(name = "preAppName",value = "应用名称")String preAppName,
                            @RequestParam(value = "channelCode", required = false) @ApiParam(name = "channelCode",value = "内部渠道编码")String  channelCode,
                            @RequestParam(value = "channelName", required = false) @ApiParam(name = "channelName",value = "内部渠道名称")String channelName,
                            @RequestParam(value = "organCode", required = false) @ApiParam(name = "organCode",value = "机构编码")String organCode);

    @ApiOperation(value = "保存管理规则规则", notes = "保存管理规则规则")
    @ResponseBody
    @PostMapping("/prescriptionAudit/saveManageRules")
    @ApiVersion(group = "V2.5.1")
    Result saveManageRule(@ApiParam(name = "ogCode",value = "机构编码")@OperateInfoAnt OperateInfo operateInfo,
                          @RequestBody @ApiParam(name = "ogCode",value = "机构编码") ManageRuleDetailVO manageRuleDetailVO);

    /**
     * Reading the rule detail uses POST with a JSON body rather than GET, so
     * ManageRuleDetailInfoVO must serialize to JSON.
     */
    @ApiOperation(value = "查询管理规则规则详情", notes = "查询管理规则规则详情")
    @ResponseBody
    @PostMapping("/prescriptionAudit/getManageRuleDetail")
    @ApiVersion(group = "V2.5.1")
    Result getManageRule(@RequestBody ManageRuleDetailInfoVO manageRuleDetailInfoVO);

}
