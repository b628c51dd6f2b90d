/*
 * Declares Feign calls to the quake service for department-level drug rules: listing rules,
 * deleting one, and paging the organ's drugs. getDepartmentRuleList and deleteDepartmentRule use
 * @SpringQueryMap to flatten OperateInfo into query parameters next to their explicit arguments.
 * getDrugInfo passes OperateInfo without that annotation. The last two calls take only plain
 * optional filters, with paging set by current and size.
 */
package com.garneno.cloud.ba.quake.api.manage.rule;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.model.request.dic.CommonCustdrugsVO;
import com.garneno.cloud.ba.quake.model.request.rule.DepartmentDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 科室规则管理
 * </p>
 */
@Api(tags="合理用药-审方规则-科室规则管理",description="科室规则管理")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface DepartmentRuleClient {


    @ResponseBody
    @GetMapping("/departmentRule/getDepartmentRuleList")
    Result<Page<DepartmentDrugInfoVO>> getDepartmentRuleList(@SpringQueryMap OperateInfo operateInfo,
                                                             @RequestParam(required = false) String organCode,
                                                             @RequestParam(required = false) String departmentCode,
                                                             @RequestParam(required = false) String name,
                                                             @RequestParam(required = false) String status,
                                                             @RequestParam(required = false) Integer current,
                                                             @RequestParam(required = false) Integer size);

    /**
     * This is an HTTP DELETE whose id and departmentCode are declared without required=false, so
     * both are expected to be supplied. operateInfo again travels as query parameters.
     */
    @ResponseBody
    @DeleteMapping("/departmentRule/deleteDepartmentRule")
    Result deleteDepartmentRule(@SpringQueryMap OperateInfo operateInfo,
                                @RequestParam String id,
                                @RequestParam String departmentCode);


    @ResponseBody
    @GetMapping("/departmentRule/getDrugInfo")
    Result<Page<CommonCustdrugsVO>> getDrugInfo(@RequestParam(required = false) String name, @RequestParam(required = false) String code, @RequestParam(required = false) Integer current, @RequestParam(required = false) Integer size,
                                                OperateInfo operateInfo);

    /**
     * The department rule list of the given organ (no login token needed).
     */
    @ResponseBody
    @GetMapping("/departmentRule/getDepartmentRuleInfos")
    Result<Page<DepartmentDrugInfoVO>> getDepartmentRuleInfos(@RequestParam(required = false) String orgCode,
                                                              @RequestParam(required = false) String deptCode,
                                                              @RequestParam(required = false) String deptName,
                                                              @RequestParam(required = false) String drugName,
                                                              @RequestParam(required = false) String manufactory,
                                                              @RequestParam(required = false) Integer size,
                                                              @RequestParam(required = false) Integer current);

    /**
     * One page of the organ's drugs filtered by name and manufacturer (no login token needed).
     */
    @ResponseBody
    @GetMapping("/departmentRule/getDrugInfoByParam")
    Result<Page<CommonCustdrugsVO>> getDrugInfoByParam(@RequestParam(required = false) String orgCode,
                                                       @RequestParam(required = false) String name,
                                                       @RequestParam(required = false) String manufactory,
                                                       @RequestParam(required = false) Integer size,
                                                       @RequestParam(required = false) Integer current);
}
