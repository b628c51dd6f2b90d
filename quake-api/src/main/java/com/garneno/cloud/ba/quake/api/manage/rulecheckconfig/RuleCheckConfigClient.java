/*
 * Declares a Feign client for the "quake" service that reads and writes per-institution rule check
 * settings: base settings, management rule details, drug rule details, and initialization. Most
 * calls flatten OperateInfo into query parameters through @SpringQueryMap. Saves use PUT with a
 * JSON body, and reads use GET. The paths share the /ruleCheckcConfig prefix, and fallbacks come
 * from JustThrowFallbackFactory.
 */
package com.garneno.cloud.ba.quake.api.manage.rulecheckconfig;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.rule.DrugRuleDetailSetVO;
import com.garneno.cloud.ba.quake.model.request.rulecheck.BasicRuleCheckVO;
import com.garneno.cloud.ba.quake.model.request.rulecheck.ReqRuleCheckVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "合理用药-审方规则-规则审查维度管理", description = "规则审查维度管理")
@FeignClient(value = "quake",fallbackFactory = JustThrowFallbackFactory.class)
public interface RuleCheckConfigClient {
    /**
     * OperateInfo is passed as a query map on the GET methods and beside a request body on the
     * save methods, and as the request body in initRuleCheckConfig.
     */
    @ApiOperation(value = "查询基础设置", notes = "查询基础设置")
    @GetMapping("/ruleCheckcConfig/getBaseConfig")
    @ResponseBody
    Result getBaseConfig(@SpringQueryMap OperateInfo operateInfo);

    /**
     * PUT that sends operator fields as query parameters and the BasicRuleCheckVO as the JSON
     * body.
     */
    @ApiOperation(value = "设置药品，管理规则", notes = "设置药品，管理规则")
    @PutMapping("/ruleCheckcConfig/setRuleBaseConfig")
    @ResponseBody
    Result setRuleBaseConfig(@SpringQueryMap OperateInfo operateInfo, @RequestBody BasicRuleCheckVO basicRuleCheckVO);

    @ApiOperation(value = "获取管理细则", notes = "获取管理细则")
    @GetMapping("/ruleCheckcConfig/getManagementRuleConfigDetails")
    @ResponseBody
    Result getManagementRuleConfigDetails(@SpringQueryMap OperateInfo operateInfo);

    /**
     * Shares the DrugRuleDetailSetVO body type with saveDrugRuleConfigDetails below, but targets
     * the management rule endpoint.
     */
    @ApiOperation(value = "保存药品细则", notes = "保存药品细则")
    @PutMapping("/ruleCheckcConfig/saveManagementRuleConfigDetails")
    @ResponseBody
    Result saveManagementRuleConfigDetails(@SpringQueryMap OperateInfo operateInfo, @RequestBody DrugRuleDetailSetVO drugRuleDetailSetVO);

    /**
     * Same parameters as saveManagementRuleConfigDetails, but routed to saveDrugRuleConfigDetails
     * and grouped under ApiVersion V2.0.6.
     */
    @ApiOperation(value = "保存药品配置细则", notes = "保存药品细则")
    @PutMapping("/ruleCheckcConfig/saveDrugRuleConfigDetails")
    @ResponseBody
    @ApiVersion(group = "V2.0.6")
    Result saveDrugRuleConfigDetails(@SpringQueryMap OperateInfo operateInfo, @RequestBody DrugRuleDetailSetVO drugRuleDetailSetVO);

    @ApiOperation(value = "获取药品细则", notes = "获取药品细则")
    @GetMapping("/ruleCheckcConfig/getDrugRuleConfigDetails")
    @ResponseBody
    Result getDrugRuleConfigDetails(@SpringQueryMap OperateInfo operateInfo);

    /**
     * The only call here that sends OperateInfo as the JSON body of a POST instead of as query
     * parameters.
     */
    @ApiOperation(value = "初始化机构设置", notes = "初始化机构设置")
    @PostMapping("/ruleCheckcConfig/initRuleCheckConfig")
    @ResponseBody
    Result initRuleCheckConfig(@RequestBody OperateInfo operateInfo);

    /**
     * A read done by POST that selects its data through a ReqRuleCheckVO body and takes no
     * OperateInfo; it is grouped under ApiVersion V2.1.1.
     */
    @ApiOperation(value = "获取药品细则", notes = "获取药品细则")
    @PostMapping("/ruleCheckcConfig/getDrugRuleConfigDetailsByHospitalCode")
    @ResponseBody
    @ApiVersion(group = "V2.1.1")
    Result getDrugRuleConfigDetailsByHospitalCode(@RequestBody ReqRuleCheckVO reqRuleCheckVO);
}
