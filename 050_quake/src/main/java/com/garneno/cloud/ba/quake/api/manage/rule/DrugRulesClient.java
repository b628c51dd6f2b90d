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
 * 合理用药-审方规则-自定义规则管理
 */

@FeignClient(value = "quake", fallbackFactory= JustThrowFallbackFactory.class)
@Api(tags = "合理用药-审方规则-自定义规则管理", description = "自定义规则管理")
public interface DrugRulesClient {
    /**
     *
     * 规则详细信息
     * @param organCode 机构编码
     * @param drugCode 药品编码
     * @param ruleType 规则类型
     */

    @GetMapping(value = "/drugRules/drugRulesDetails")
    Result drugRulesDetails(@RequestParam("organCode") String organCode, @RequestParam("drugCode") String drugCode, @RequestParam("ruleType") String ruleType);

    /**
     * 规则信息保存
     * @param rules 规则信息
     */
    @PostMapping(value = "/drugRules/saveRules")
    Result saveRules(@RequestBody String rules);

    /**
     * 规则信息更新到DB
     */
    @GetMapping(value = "/drugRules/updateRulesInDB")
    Result updateRulesInDB();

}
