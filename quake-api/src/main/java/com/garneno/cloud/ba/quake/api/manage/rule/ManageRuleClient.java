package com.garneno.cloud.ba.quake.api.manage.rule;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleBaseInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 合理用药-审方规则-管理规则管理
 */

@FeignClient(value = "quake", fallbackFactory= JustThrowFallbackFactory.class)
@Api(tags = "合理用药-审方规则-管理规则管理", description = "管理规则管理")
public interface ManageRuleClient {
    /**
     * 管理规则列表
     * @param organCode 机构code
     * @param state 规则状态
     * @param ruleName 规则名称
     * @param current 页数
     * @param size 页的数量
     */

    @ApiOperation(value = "管理规则列表", notes = "管理规则列表")
    @GetMapping(value="/manageRule/getManageRuleList")
    Result<Page<ManageRuleBaseInfoVO>> getManageRuleList(@RequestParam(value="organCode",required = false)String organCode,@RequestParam(value="ruleName",required = false)String ruleName,@RequestParam(value="state",required = false)Integer state,@RequestParam(value="current",required = false)Integer current,@RequestParam(value="size",required = false)Integer size);

    /**
     * 新增基础规则
     */
    @ResponseBody
    @PostMapping(value="/manageRule/addManageRule")
    Result addManageRuleBaseInfo(@RequestBody ManageRuleBaseInfoVO manageRuleBaseInfoVO);
    /**
     * 更新基础规则
     */
    @ResponseBody
    @PatchMapping(value="/manageRule/updateManageRule")
    Result updateManageRuleBaseInfo(@RequestBody ManageRuleBaseInfoVO manageRuleBaseInfoVO);
    /**
     * 删除基础规则
     */
    @ResponseBody
    @DeleteMapping(value="/manageRule/delManageRule")
    Result delManageRule(@RequestParam int id);

    /**
     * 更新基础规则
     */
    @ResponseBody
    @PatchMapping(value="/manageRule/updateManageRuleBaseInfo")
    Result updateManageRule(@RequestBody ManageRuleBaseInfoVO manageRuleBaseInfoVO);


    /**
     * 获取基础规则
     */
    @ResponseBody
    @GetMapping(value="/manageRule/getManageRuleDetail")
    Result getManageRule(@RequestParam int id);



    /**
     *  保存管理规则明细
     */
    @ResponseBody
    @PostMapping(value="/manageRule/saveManageRule")
    Result saveManageRule(@OperateInfoAnt OperateInfo operateInfo, @RequestBody ManageRuleDetailVO manageRuleDetailVO);

}
