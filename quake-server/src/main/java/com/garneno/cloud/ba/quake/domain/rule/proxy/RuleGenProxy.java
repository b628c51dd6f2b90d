package com.garneno.cloud.ba.quake.domain.rule.proxy;

import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

/**
 * 规则生成门面代理
 */
public interface RuleGenProxy {

    /**
     * 根据规则类型生成规则
     */
    Rule genRulesByRuleType(AbstractRelation abstractRelation, BaseEngine baseEngine);


}
