package com.garneno.cloud.ba.quake.domain.rule.proxy;

import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;

/**
 * 规则生成门面代理
 */
public interface ManageRuleGenProxy {

    /**
     * 根据规则类型生成规则
     */
    Rule genManageRulesByRuleType(ManageRuleRelation manageRuleRelation, BaseEngine baseEngine);


}
