/*
 * Provides the shared flow for drug rule executors. executor logs the rule type and decides
 * whether a rule applies by evaluating its stored condition expression against the request's
 * prescription and drug. nextCheck passes the same three values to innerExecutor, which each
 * subclass implements to produce the check results.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.api.log.annotate.PrescriptionParamVerification;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 抽象执行器
 */
public abstract class AbstractRuleExecutor implements RuleExecutor {

    private static final Logger log = LogManager.getLogger(AbstractRuleExecutor.class);

    @Override
    public boolean executor(RuleRequest ruleRequest) {
        log.info("该执行器执行的规则类型是:" + ruleRequest.getRule().getRuleType());
            // Returns the condition result unchanged, so a rule without a condition always
            // applies.
            if (condition(ruleRequest.getPx(), ruleRequest.getDrug(), ruleRequest.getRule())) {
                return true;
            }
        return false;
    }

    @Override
    @PrescriptionParamVerification
    public List<RuleCheckResult> nextCheck(RuleRequest ruleRequest) {
        // The actual check comes from the subclass's innerExecutor.
        return innerExecutor(ruleRequest.getPx(), ruleRequest.getDrug(), ruleRequest.getRule());
    }

    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        // A null or empty expression string means the rule always applies.
        if (StringUtils.isEmpty(rule.getConditionExpressionString())) {
            return true;
        }
        // Parsed as JSON into a ConditionExpression with fastjson; malformed JSON makes the parser
        // throw.
        ConditionExpression conditionExpression = JSONObject.parseObject(rule.getConditionExpressionString(), ConditionExpression.class);
        if (CollectionUtils.isEmpty(conditionExpression.getCeList())) {
            // 如果条件表达式为空，直接跳过
            return true;
        }
        if (!CollectionUtils.isEmpty(conditionExpression.getCeList())) {
            return checkPreCondition(conditionExpression.getCeList(), px, drug, rule);
        }

        return true;
    }

    /**
     * 前置条件检查
     */
    @Override
    public boolean checkPreCondition(List<CEItem> ceItems, Prescription px, Drug drug,Rule rule) {
        List<Boolean> results = new ArrayList<>();
        // Every item is evaluated, even after one fails, because all results are collected before
        // being inspected.
        ceItems.stream().forEach(ceItem -> {
            Boolean flag = ServiceUtils.getConditionExpressionService().check(ceItem, px, drug,rule);
            results.add(flag);
        });
        // Items combine with AND: one false item rejects the rule, and an empty list yields true.
        if (results.stream().anyMatch(flag -> !flag)) {
            return false;
        }
        return true;
    }

    /**
     * 内部处理
     */
    protected abstract List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule);
}
