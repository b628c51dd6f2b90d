/*
 * Flags a drug when any crowd class on the prescription has a code that appears among the rule's
 * detail rows, and returns exactly one result per call: a filled-in result on the first match, or
 * OK when nothing matches or the prescription lists no crowd classes.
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
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.quake.domain.dic.humanclassify.HumanClassify;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Crowd restriction on a drug: the rule lists crowd classes (its detail rows) for which the drug is
 * flagged; a prescription whose patient belongs to one of them does not pass.
 */
@Service
public class HumanClassifyRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        HumanclassifyRule humanclassifyRule = (HumanclassifyRule) rule;
        // Without crowd classes on the prescription, the detail rows are never queried and the
        // check falls through to OK.
        if (!CollectionUtils.isEmpty(px.getHumanClassifyList())) {
            QueryWrapper<HumanclassifyInfo> queryWrapper = new QueryWrapper<>();
            // The detail rows are those whose parent_id column equals this rule's id. Their codes
            // go into a set, so duplicate codes collapse and membership is checked by equality.
            queryWrapper.eq("parent_id", humanclassifyRule.getId());
            Set<String> ruleCodes = ServiceUtils.getIHumanclassifyInfoService().list(queryWrapper).stream()
                    .map(HumanclassifyInfo::getCode).collect(Collectors.toSet());
            // The loop returns at the first crowd class whose code is in the set, so several
            // matching classes still give only one result. For example, classes X then Y against
            // the set {Y} give one result, raised on Y.
            for (HumanClassify humanClassify : px.getHumanClassifyList()) {
                if (ruleCodes.contains(humanClassify.getCode())) {
                    RuleCheckResult result = new RuleCheckResult();
                    // The result is filled by the same helper the other drug executors call when
                    // their rule raises a tip.
                    CheckRuleUtils.setRuleCheckResultInfo(result, drug, humanclassifyRule, this);
                    ruleCheckResults.add(result);
                    return ruleCheckResults;
                }
            }
        }
        // This is reached only when no class matched.
        ruleCheckResults.add(RuleCheckResult.ok());
        return ruleCheckResults;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.HUMANCLASSIFY;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // The relation's rule id is looked up in the crowd-class rule service, and innerExecutor
        // later casts the returned rule to HumanclassifyRule.
        return ServiceUtils.getIHumanclassifyService().getById(ruleOrganRelation.getRuleId());
    }
}
