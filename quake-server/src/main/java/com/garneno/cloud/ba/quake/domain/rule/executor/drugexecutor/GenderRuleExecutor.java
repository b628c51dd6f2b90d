/*
 * Flags a drug when the prescription's gender equals the gender set on its gender rule and passes
 * every other case, yielding one result per call; genRulesByRuleType loads the rule by the
 * relation's rule id.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Gender restriction on a drug. The rule's gender is the one for which the drug is flagged.
 */
@Service
public class GenderRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {
    private static final Logger log = LogManager.getLogger(GenderRuleExecutor.class);

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult result = new RuleCheckResult();
        // The cast requires a GenderRule. A prescription with a null gender never equals the
        // rule's gender, so it passes.
        GenderRule genderRule = (GenderRule) rule;
        //规则性别与处方性别一致时不通过
        if (genderRule.getGender().equals(px.getGender())) {
            // Only on a match is the fresh result filled in place with drug and rule info.
            CheckRuleUtils.setRuleCheckResultInfo(result, drug, genderRule, this);
            ruleCheckResults.add(result);
            return ruleCheckResults;
        }
        // Any gender other than the rule's passes.
        ruleCheckResults.add(RuleCheckResult.ok());
        // Exactly one result is returned on either path.
        return ruleCheckResults;
    }

    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        // Applicability is decided by AbstractRuleExecutor alone.
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.GENDER;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // The returned rule is what innerExecutor casts to GenderRule.
        return ServiceUtils.getIGenderService().getById(ruleOrganRelation.getRuleId());
    }
}
