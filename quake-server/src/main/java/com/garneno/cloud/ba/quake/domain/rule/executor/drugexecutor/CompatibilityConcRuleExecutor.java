/*
 * Provides the COMPATIBILITYCONC drug rule item. Its rule is loaded by id through the
 * compatibility service, and its check returns a single OK result for every input without reading
 * the prescription, drug or rule.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.CompatibilityconcRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 配伍禁忌
 * </p>
 */
@Service
public class CompatibilityConcRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    private static final Logger log = LogManager.getLogger(CompatibilityConcRuleExecutor.class);

    /**
     * 执行器
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {

        // 返回的结果集
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        // The list always holds exactly one OK entry, so this executor never returns an empty
        // result or a hit.
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    /**
     * 判读条件,交由父类判断
     */
    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        // Adds no item-specific test; applicability is decided entirely by AbstractRuleExecutor.
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        // Together with DRUG_RULE from getRuleType, this is the pair of values the executor
        // reports about its kind.
        return RuleItemType.COMPATIBILITYCONC;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // Loads the CompatibilityconcRule by the relation's rule id; the engine argument is not
        // used.
        return ServiceUtils.getICompatibilityconcService().getById(ruleOrganRelation.getRuleId());
    }

}
