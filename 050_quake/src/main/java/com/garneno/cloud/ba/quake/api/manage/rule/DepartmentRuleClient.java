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
 * 合理用药-审方规则-科室规则管理
 */

@FeignClient(value = "quake", fallbackFactory= JustThrowFallbackFactory.class)
@Api(tags = "合理用药-审方规则-科室规则管理", description = "科室规则管理")
public interface DepartmentRuleClient {
    /**
     * 查询科室规则
     * @param drugName 药品名称
     * @param management 管理分类
     * @param pageNum 页码
     * @param pageSize 页数
     */

    @ResponseBody()
    @GetMapping(value = "/departmentRule/getDepartmentRuleList")
    Result<Page<DepartmentDrugInfoVO>> getDepartmentRuleList(@SpringQueryMap OperateInfo operateInfo, @RequestParam(required = false) String drugName,
                                                    @RequestParam(required = false) String management, @RequestParam(required = false) String pinyinName
            , @RequestParam(required = false) String materialTypeList, @RequestParam(required = false) Integer pageNum
            , @RequestParam(required = false) Integer pageSize);

    /**
     * 删除科室规则
     * @param departmentCode 科室表Id
     * @param drugCode 药品编码
     */
    @ResponseBody()
    @DeleteMapping(value = "/departmentRule/deleteDepartmentRule")
    Result deleteDepartmentRule(@SpringQueryMap OperateInfo operateInfo, @RequestParam String departmentCode, @RequestParam String drugCode);

    /**
     * 科室树
     */
    @ResponseBody()
    @GetMapping(value = "/departmentRule/getDepartmentTree")
    Result getDepartmentTree(@SpringQueryMap OperateInfo operateInfo);

    /**
     * 获取药品到规则模块(复用新增接口)
     * @param drugName 药品名称
     * @param drugCode srmCode
     * @param current 页码
     * @param size 页数
     * @return
     */
    @ResponseBody()
    @GetMapping(value = "/departmentRule/getDrugInfo")
    Result<Page<CommonCustdrugsVO>> getDrugInfo(@RequestParam(required = false) String drugName, @RequestParam(required = false) String drugCode, @RequestParam(required = false)Integer current
    ,@RequestParam(required = false)Integer size, OperateInfo operateInfo);
}
