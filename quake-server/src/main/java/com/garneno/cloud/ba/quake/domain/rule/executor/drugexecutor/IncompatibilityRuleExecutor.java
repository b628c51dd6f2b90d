/*
 * Checks one drug of a prescription against an incompatibility rule. innerExecutor loads the
 * rule's source codes and target codes from their detail tables and decides whether the audited
 * drug is a source. It then scans the prescription's other drugs for a target code and returns a
 * single result either way. genRulesByRuleType loads the rule row for a relation, and the two type
 * getters return the drug-rule and incompatibility categories.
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
import cn.hutool.extra.spring.SpringUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilitySource;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityTarget;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilitySourceService;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilityTargetService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Incompatibility (配伍禁忌): when the drug is one of the rule's source drugs and another drug of the
 * same prescription is one of its target drugs (matched by standard code), the pair may not be
 * given together and the drug does not pass.
 */
@Service
public class IncompatibilityRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    /**
     * Always returns a one-element list: a result for the first conflicting drug found, or an ok
     * result.
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        IncompatibilityRule incompatibilityRule = (IncompatibilityRule) rule;
        QueryWrapper<IncompatibilitySource> sourceQuery = new QueryWrapper<>();
        // Source and target rows are both children of the rule, linked by parent_id. The services
        // are fetched from the Spring context on every call, and each list call is a separate
        // query.
        sourceQuery.eq("parent_id", incompatibilityRule.getId());
        Set<String> sources = SpringUtil.getBean(IIncompatibilitySourceService.class).list(sourceQuery).stream()
                .map(IncompatibilitySource::getCode).collect(Collectors.toSet());
        QueryWrapper<IncompatibilityTarget> targetQuery = new QueryWrapper<>();
        targetQuery.eq("parent_id", incompatibilityRule.getId());
        Set<String> targets = SpringUtil.getBean(IIncompatibilityTargetService.class).list(targetQuery).stream()
                .map(IncompatibilityTarget::getCode).collect(Collectors.toSet());
        // Without source rows, the rule's own drugCscCode is the only source, and a drug with a
        // null code is then never a source. For example, with sources {A}, targets {B} and
        // prescription drugs A and B, auditing A reports B, while auditing B passes unless B is
        // also a source.
        boolean isSource = sources.isEmpty() ? drug.getDrugCscCode() != null && drug.getDrugCscCode().equals(incompatibilityRule.getDrugCscCode())
                : sources.contains(drug.getDrugCscCode());
        if (isSource && !CollectionUtils.isEmpty(px.getDrugs())) {
            for (Drug other : px.getDrugs()) {
                // The comparison is by reference, so only the audited entry itself is skipped.
                // Another entry with a target code is reported, even one whose code equals the
                // drug's own. An empty target set never matches.
                if (other != drug && targets.contains(other.getDrugCscCode())) {
                    RuleCheckResult result = new RuleCheckResult();
                    CheckRuleUtils.setRuleCheckResultInfo(result, drug, incompatibilityRule, this);
                    result.setHisDrugCscCode(other.getDrugCscCode());
                    result.setHisDrugName(other.getDrugName());
                    ruleCheckResults.add(result);
                    // Stops at the first target found, so at most one conflicting drug is named.
                    return ruleCheckResults;
                }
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
        return RuleItemType.INCOMPATIBILITY;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // Loads the incompatibility rule whose id the relation carries.
        return ServiceUtils.getIIncompatibilityService().getById(ruleOrganRelation.getRuleId());
    }
}
