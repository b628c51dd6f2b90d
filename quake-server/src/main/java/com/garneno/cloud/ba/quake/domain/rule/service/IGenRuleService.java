package com.garneno.cloud.ba.quake.domain.rule.service;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.List;

/**
 * @description 生成规则
 */
public interface IGenRuleService {


    /**
     * 根据机构药品获取药品规则
     *
     * @param baseEngine 引擎基类
     */
    List<Rule> getRulesByOrganDrug(Drug px, BaseEngine baseEngine);

    /**
     * 根据rule和基类型的药品规则
     *
     * @param baseEngine       引擎基类
     */
    Rule genDrugRules(AbstractRelation abstractRelation, BaseEngine baseEngine, Rule rule);


    /**
     * 根据rule和基类型的管理规则生成规则
     *
     * @param baseEngine         引擎基类
     */
    Rule genManageRules(ManageRuleRelation manageRuleRelation, BaseEngine baseEngine, Rule rule);


    /**
     * 根据spuId获取药品规则
     *
     * @param baseEngine 引擎基类
     */
    List<Rule> getRulesBySpuId(Drug px, BaseEngine baseEngine);

}
