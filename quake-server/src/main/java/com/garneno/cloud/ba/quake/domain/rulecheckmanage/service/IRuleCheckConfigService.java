package com.garneno.cloud.ba.quake.domain.rulecheckmanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfig;
import com.garneno.cloud.ba.quake.model.request.rule.DrugRuleDetailSetVO;
import com.garneno.cloud.ba.quake.model.request.rulecheck.BasicRuleCheckVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

/**
 * Rule check configuration for the localized engine and the rule review pages. Drug rules and
 * management rules are read and saved through separate methods, though both saves take a
 * DrugRuleDetailSetVO. Every call carries the operator's info, except the lookup by hospital and
 * organ code.
 */
public interface IRuleCheckConfigService extends IService<RuleCheckConfig> {

    /**
     * 设置基本信息(本地化引擎)
     *
     * @param operateInfo 操作人信息
     */
    public Result setBaseConfig(OperateInfo operateInfo, BasicRuleCheckVO vo);

    /**
     * 初始化规则字典表(规则字典预加载，永固参数)(本地化引擎)
     *
     * @param operateInfo 操作人信息
     */
    public Result initRuleCheckConfig(OperateInfo operateInfo);

    /**
     * 获取管理规则配置
     *
     * @param operateInfo 操作人信息
     */
    public Result getManagementRuleConfigDetails(OperateInfo operateInfo);

    /**
     * 获取药品规则配置
     *
     * @param operateInfo 操作人信息
     */
    public Result getDrugRuleConfigDetails(OperateInfo operateInfo);

    /**
     * 保存药品规则配置
     *
     * @param operateInfo      操作人信息
     * @param drugRuleDetailSetVO VO
     * @return Result
     */
    public Result saveDrugRuleConfigDetails(OperateInfo operateInfo, DrugRuleDetailSetVO drugRuleDetailSetVO);

    /**
     * 保存管理规则配置
     *
     * @param operateInfo      操作人信息
     * @param drugRuleDetailSetVO VO
     * @return Result
     */
    public Result saveManagementRuleConfigDetails(OperateInfo operateInfo, DrugRuleDetailSetVO drugRuleDetailSetVO);

    /**
     * 规则配置查询--规则点评配置页面(本地化引擎)
     *
     * @param hospitalCode 机构code
     * @param organCode    引擎code
     * @return Result
     */
    public Result getDrugRuleConfigDetailsByHospitalCode(String hospitalCode, String organCode);
}
