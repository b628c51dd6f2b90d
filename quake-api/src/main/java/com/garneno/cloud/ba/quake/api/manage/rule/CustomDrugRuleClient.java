package com.garneno.cloud.ba.quake.api.manage.rule;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.model.request.dic.OrganDrugContentVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 合理用药-审方规则-自定义规则管理
 */

@FeignClient(value = "quake", fallbackFactory= JustThrowFallbackFactory.class)
@Api(tags = "合理用药-审方规则-自定义规则管理", description = "自定义规则管理")
public interface CustomDrugRuleClient {
    /**
     * 获取自定义规则信息
     * @return
     */
    @GetMapping(value = "/customRule/getCustomRuleInfo")
    Result getCustomRuleInfo(@RequestHeader("token")String token, @RequestParam(value = "drugCscCode", required = false)String drugCscCode);
    /**
     * 获取通用药品默认规则信息
     * @return
     */
    @GetMapping(value = "/customRule/getCommonRuleInfo")
    Result getCommonRuleInfo(@RequestParam("organCode")String organCode,@RequestParam("drugCscCode")String drugCscCode);
    /**
     * 获取机构自定义药品规则信息
     * @return
     */
    @PostMapping(value = "/DrugContent/getOrganDrugContentInfo")
    Result getOrganDrugContentInfo(@OperateInfoAnt OperateInfo operateInfo, @RequestBody OrganDrugContentVO organDrugContentVO);

    /**
     * 获取机构药品规则信息（按机构编码，无需登录信息）
     */
    @PostMapping(value = "/DrugContent/getOrganDrugRulesInfo")
    Result getOrganDrugRulesInfo(@RequestBody OrganDrugContentVO organDrugContentVO);
}
