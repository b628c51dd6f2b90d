/*
 * Declares a Spring Cloud OpenFeign client for the "quake" service that manages custom
 * prescription-audit rules. Feign builds the implementation at runtime and turns each method call
 * into an HTTP request to the mapped path. Errors are routed to JustThrowFallbackFactory. The
 * three calls share no state and need no order: save rules as raw JSON, query drug rule details,
 * and save management rules with operator details.
 */
package com.garneno.cloud.ba.quake.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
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
 * <p>
 * 自定义规则管理
 * </p>
 *
 */
@Api(tags = "合理用药-审方规则-自定义规则管理", description = "自定义规则管理")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionAuditClient {

    /**
     * The body is an unparsed String, so the caller must have serialized the whole rule structure
     * already; the client checks neither its shape nor its content.
     */
    @ApiOperation(value = "保存三方以及通用药品规则", notes = "保存三方以及通用药品规则")
    @PostMapping("/prescriptionAudit/saveRules")
    Result saveRules(@RequestBody @ApiParam("规则整体入参json") String prescriptionInfoJson);

    /**
     * Each of the ten filters is optional, so any subset may be null; Feign leaves a null-valued
     * parameter out of the query string.
     */
    @GetMapping(value = "/prescriptionAudit/drugRulesDetails")
    Result drugRulesDetails(@RequestParam(value = "custom", required = false) String custom, @RequestParam(value = "adverseReactions", required = false) String adverseReactions, @RequestParam(value = "frequency", required = false) String frequency, @RequestParam(value = "contraindicated", required = false) String contraindicated, @RequestParam(value = "doseOverrun", required = false) String doseOverrun, @RequestParam(value = "diseaseOverrun", required = false) String diseaseOverrun, @RequestParam(value = "compatibilityOtherRules", required = false) String compatibilityOtherRules, @RequestParam(value = "route", required = false) String route, @RequestParam(value = "newRule", required = false) String newRule, @RequestParam(value = "regularSync", required = false) String regularSync);


    @ApiOperation(value = "保存管理规则规则", notes = "保存管理规则规则")
    @ResponseBody
    @PostMapping("/prescriptionAudit/saveManageRules")
    Result saveManageRule(@OperateInfoAnt OperateInfo operateInfo, @RequestBody ManageRuleDetailVO manageRuleDetailVOS);
}
