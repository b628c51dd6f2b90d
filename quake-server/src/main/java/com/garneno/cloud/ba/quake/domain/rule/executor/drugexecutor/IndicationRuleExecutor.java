/*
 * Checks that a prescription's diagnoses include at least one indication listed under a drug rule.
 * innerExecutor reads the rule's detail codes by parent_id, compares them with the prescription's
 * diagnosis codes and returns one result. genRulesByRuleType loads the rule row for a relation.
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
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Indication check by code: the rule's detail rows list the diagnoses the drug is indicated for; a
 * prescription none of whose diagnoses is among them does not pass. A rule without detail rows
 * restricts nothing.
 */
@Service
public class IndicationRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    /**
     * Returns exactly one result per call: a filled result when no diagnosis matches, otherwise an
     * ok result.
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        DiagnosisRule diagnosisRule = (DiagnosisRule) rule;
        QueryWrapper<DiagnosisRuleInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("parent_id", diagnosisRule.getId());
        // The detail codes go into a set, so duplicate rows collapse and each diagnosis is looked
        // up by hash.
        Set<String> indications = ServiceUtils.getIDiagnosisInfoService().list(queryWrapper).stream()
                .map(DiagnosisRuleInfo::getCode).collect(Collectors.toSet());
        if (!indications.isEmpty()) {
            // A null or empty diagnosis list counts as not indicated. For example, with
            // indications {X1, X2}, diagnoses [Y, X2] match on X2 and pass, while diagnoses [Y]
            // alone produce the result below.
            boolean indicated = !CollectionUtils.isEmpty(px.getDiagnosis())
                    && px.getDiagnosis().stream().map(Diagnosis::getCode).anyMatch(indications::contains);
            if (!indicated) {
                RuleCheckResult result = new RuleCheckResult();
                // The result is filled for the audited drug and this rule, and no diagnosis is
                // attached to it.
                CheckRuleUtils.setRuleCheckResultInfo(result, drug, diagnosisRule, this);
                ruleCheckResults.add(result);
                return ruleCheckResults;
            }
        }
        ruleCheckResults.add(RuleCheckResult.ok());
        return ruleCheckResults;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.INDICATION;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // Looks up the rule through the diagnosis service by the relation's rule id.
        return ServiceUtils.getIDiagnosisService().getById(ruleOrganRelation.getRuleId());
    }
}
