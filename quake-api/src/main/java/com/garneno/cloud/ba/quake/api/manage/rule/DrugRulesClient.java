/*
 * Exposes the "quake" service's custom drug-rule endpoints as a Feign client. Two GET lookups read
 * a drug's custom rules or its centre rules from query parameters. Two POST calls save rules sent
 * as a ready-made string body, and a GET with no parameters asks the server to update the stored
 * rules. Nothing builds the request bodies locally, so callers must serialise the rule payloads
 * themselves before calling.
 */
package com.garneno.cloud.ba.quake.api.manage.rule;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;

import io.swagger.annotations.Api;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The two detail lookups differ in one filter: custom details take skuId, while centre details
 * take organCode. Every query parameter is optional, and every call returns an untyped Result that
 * the caller must unpack.
 */
@Api(tags = "合理用药-审方规则-自定义规则管理", description = "自定义规则管理")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface DrugRulesClient {

    /**
     * 查询自定义规则详情
     */
    @GetMapping("/drugRules/drugRulesDetails")
    Result drugRulesDetails(@RequestParam(value = "drugType", required = false) String drugType, @RequestParam(value = "drugCscCode", required = false) String drugCscCode, @RequestParam(value = "departmentCode", required = false) String departmentCode, @RequestParam(value = "ruleDetailType", required = false) String ruleDetailType, @RequestParam(value = "skuId", required = false) String skuId);

    /**
     * 查询中心规则详情
     */
    @GetMapping("/drugRules/drugRulesCenterDetails")
    Result drugRulesCenterDetails(@RequestParam(value = "drugType", required = false) String drugType, @RequestParam(value = "drugCscCode", required = false) String drugCscCode, @RequestParam(value = "departmentCode", required = false) String departmentCode, @RequestParam(value = "organCode", required = false) String organCode, @RequestParam(value = "ruleDetailType", required = false) String ruleDetailType);

    /**
     * 新增/编辑自定义审方规则
     */
    @PostMapping("/drugRules/saveRules")
    Result saveRules(@RequestBody String drugRulesDto);


    /**
     * 更新自定义审方规则
     */
    @GetMapping("/drugRules/updateRulesInDB")
    Result updateRulesInDB();

    /**
     * Saves the rules of one drug given as JSON, with the drug's injection-fluid flag taken from the
     * centre pharmacy.
     */
    @PostMapping("/drugRules/saveRulesForAggregation")
    Result saveRulesForAggregation(@RequestBody String allDrugRulesItems);
}
