/*
 * Spring-managed rule executor tagged UNION_CHECK for both its rule type and its item type.
 * innerExecutor ignores the prescription, drug and rule it receives and returns a one-element list
 * holding RuleCheckResult.ok(), so every call gives the same outcome. The class implements
 * RuleGenProxy, but its genRulesByRuleType builds no Rule from the relation and engine.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
* 类名: UnionCheckPxExecutor <br>
*/
@Service
public class UnionCheckPxExecutor extends AbstractRuleExecutor implements RuleGenProxy {


    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        List<RuleCheckResult> ruleCheckResults=new ArrayList<>();

        // None of px, drug or rule is read, so any of them may be null without changing this
        // outcome.
        RuleCheckResult ruleCheckResult= RuleCheckResult.ok();
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }


    /**
     * 规则类型
     *
     * @return 规则类型
     */
    @Override
    public RuleType getRuleType() {
        // The same constant name serves both the RuleType and the RuleItemType enums.
        return RuleType.UNION_CHECK;
    }

    /**
     * 规则项
     *
     * @return 规则项
     */
    @Override
    public RuleItemType getItemType() {
        return RuleItemType.UNION_CHECK;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        return null;
    }
}
