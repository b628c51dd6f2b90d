/*
 * Spring-managed rule executor that reports itself as a drug rule of the interaction item type
 * through getRuleType and getItemType. innerExecutor answers any prescription, drug and rule with
 * a one-element list holding a newly constructed RuleCheckResult, and sets none of its fields
 * here. condition gives false for every input, and genRulesByRuleType builds no Rule.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
* 类名: InteractionRuleExecutor <br>
*/
@Service
public class InteractionRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    private static final Logger log= LogManager.getLogger(InteractionRuleExecutor.class);



    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {

        // The method contract returns a list, so several results per drug are possible; this body
        // always returns exactly one.
        List<RuleCheckResult> ruleCheckResults=new ArrayList<>();
        RuleCheckResult result=new RuleCheckResult();

        ruleCheckResults.add(result);

        return ruleCheckResults;
    }

    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {


        return false;
    }

    /**
     * 规则类型
     *
     * @return 规则类型
     */
    @Override
    public RuleType getRuleType() {
        // The pair (DRUG_RULE, INTERACTION) distinguishes this executor from UnionCheckPxExecutor,
        // which returns UNION_CHECK for both values.
        return RuleType.DRUG_RULE;
    }

    /**
     * 规则项
     *
     * @return 规则项
     */
    @Override
    public RuleItemType getItemType() {
        return RuleItemType.INTERACTION;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        return null;
    }
}
