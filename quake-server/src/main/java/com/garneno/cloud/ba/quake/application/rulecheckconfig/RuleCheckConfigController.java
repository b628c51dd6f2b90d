/*
 * Exposes the rule-check configuration endpoints for an organisation or hospital. getBaseConfig
 * builds its own query on the organ_code column, reads the rows through the service and
 * upper-cases each setting status before returning them. Every other method passes its arguments
 * straight to IRuleCheckConfigService and returns the service's Result unchanged, so all checks
 * and writes for those calls happen there. The controller keeps no state of its own.
 */
package com.garneno.cloud.ba.quake.application.rulecheckconfig;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.manage.rulecheckconfig.RuleCheckConfigClient;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfig;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.IRuleCheckConfigService;
import com.garneno.cloud.ba.quake.model.request.rule.DrugRuleDetailSetVO;
import com.garneno.cloud.ba.quake.model.request.rulecheck.BasicRuleCheckVO;
import com.garneno.cloud.ba.quake.model.request.rulecheck.ReqRuleCheckVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 审查入口配置 前端控制器
 * </p>
 *
 */
@Slf4j
@RestController
public class RuleCheckConfigController implements RuleCheckConfigClient {

    /**
     * Single collaborator used by every endpoint here, both for the direct list query and for each
     * delegated call.
     */
    @Autowired
    private IRuleCheckConfigService ruleCheckConfigService;

    /**
     * 获取审查配置信息
     *
     * @param operateInfo
     * @return
     */
    @Override
    public Result getBaseConfig(@OperateInfoAnt OperateInfo operateInfo) {
        // The string "organ_code" is a database column name, so renaming that column means
        // changing this literal.
        QueryWrapper queryWrapper = new QueryWrapper();
        // operateInfo must be non-null, otherwise this call throws NullPointerException before any
        // query runs.
        String organCode = operateInfo.getOrganCode();
        queryWrapper.eq("organ_code", organCode);
        List<RuleCheckConfig> list = ruleCheckConfigService.list(queryWrapper);
        // The upper-casing applies only to the entities being returned, e.g. "on" becomes "ON",
        // and is not saved here; a row whose settingStatus is null makes this throw
        // NullPointerException.
        list.stream().forEach(e -> {
            e.setSettingStatus(e.getSettingStatus().toUpperCase());
        });
        return Result.success(list);
    }

    /**
     * 设置审查配置
     *
     * @param operateInfo
     * @param basicRuleCheckVO
     * @return
     */
    @Override
    public Result setRuleBaseConfig(@OperateInfoAnt OperateInfo operateInfo, BasicRuleCheckVO basicRuleCheckVO) {
        // No checks are made in the controller; whatever Result the service builds, success or
        // failure, goes back to the caller as is.
        return ruleCheckConfigService.setBaseConfig(operateInfo, basicRuleCheckVO);
    }

    /**
     * 管理规则设置详情
     *
     * @param operateInfo
     * @return
     */
    @Override
    public Result getManagementRuleConfigDetails(@OperateInfoAnt OperateInfo operateInfo) {
        // Reads the management rule details for the caller's organisation context carried in
        // operateInfo.
        return ruleCheckConfigService.getManagementRuleConfigDetails(operateInfo);
    }

    @Override
    public Result saveManagementRuleConfigDetails(@OperateInfoAnt OperateInfo operateInfo, DrugRuleDetailSetVO drugRuleDetailSetVO) {
        // Saving management rule details and saving drug rule details take the same request type
        // but call separate service methods.
        return ruleCheckConfigService.saveManagementRuleConfigDetails(operateInfo, drugRuleDetailSetVO);
    }

    @Override
    public Result saveDrugRuleConfigDetails(@OperateInfoAnt OperateInfo operateInfo, DrugRuleDetailSetVO drugRuleDetailSetVO) {
        // Passes the drug rule detail request through without any controller-side check.
        return ruleCheckConfigService.saveDrugRuleConfigDetails(operateInfo, drugRuleDetailSetVO);
    }

    @Override
    public Result getDrugRuleConfigDetails(@OperateInfoAnt OperateInfo operateInfo) {
        // Counterpart read of the drug rule details saved by saveDrugRuleConfigDetails.
        return ruleCheckConfigService.getDrugRuleConfigDetails(operateInfo);
    }

    @Override
    public Result initRuleCheckConfig(OperateInfo operateInfo) {
        // Unlike the other methods, this parameter carries no OperateInfoAnt annotation.
        return ruleCheckConfigService.initRuleCheckConfig(operateInfo);
    }

    @Override
    public Result getDrugRuleConfigDetailsByHospitalCode(ReqRuleCheckVO reqRuleCheckVO) {

        // Only the hospital code and name are taken from the request; reqRuleCheckVO must be
        // non-null.
        return ruleCheckConfigService.getDrugRuleConfigDetailsByHospitalCode(reqRuleCheckVO.getHospitalCode(), reqRuleCheckVO.getHospitalName());
    }


}
