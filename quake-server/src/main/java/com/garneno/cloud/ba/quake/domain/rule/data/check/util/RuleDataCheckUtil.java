/*
 * Decides whether two rules carry the same content by comparing selected fields. Frequency rules
 * compare warning level, description, max and min frequency codes and condition expression. Route
 * rules compare warning level, description, contain, condition expression and the codes of their
 * rule-info lists. Every string field goes through strContentEq. A pair that is not both frequency
 * rules or both route rules is never equal.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.check.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.FrequencyRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RouteRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RuleInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuleDataCheckUtil {
    private static final Logger log = LoggerFactory.getLogger(RuleDataCheckUtil.class);

    /**
     * Returns true only when both arguments pass the same instanceof check and every compared
     * field matches. A null argument fails both checks and yields false.
     */
    public static boolean eq(Rule rule, Rule rule1) {
        // warningLevel description maxFrequencyCode minFrequencyCode conditionExpressionString
        if (rule instanceof FrequencyRuleDTO && rule1 instanceof FrequencyRuleDTO) {
            FrequencyRuleDTO frequencyRuleDTO = (FrequencyRuleDTO) rule;
            FrequencyRuleDTO frequencyRuleDTO1 = (FrequencyRuleDTO) rule1;
            if (RuleDataCheckUtil.strContentEq(frequencyRuleDTO.getWarningLevel(), frequencyRuleDTO1.getWarningLevel())
                    && RuleDataCheckUtil.strContentEq(frequencyRuleDTO.getDescription(), frequencyRuleDTO1.getDescription())
                    && RuleDataCheckUtil.strContentEq(frequencyRuleDTO.getMaxFrequencyCode(), frequencyRuleDTO1.getMaxFrequencyCode())
                    && RuleDataCheckUtil.strContentEq(frequencyRuleDTO.getMinFrequencyCode(), frequencyRuleDTO1.getMinFrequencyCode())
                    && RuleDataCheckUtil.strContentEq(frequencyRuleDTO.getConditionExpressionString(), frequencyRuleDTO1.getConditionExpressionString())
            ) {
                return true;
            }
        }
        // There is no else. Frequency rules whose fields differ fall through to here, fail this
        // instanceof check and end at false.
        if (rule instanceof RouteRuleDTO && rule1 instanceof RouteRuleDTO) {
            RouteRuleDTO routeRuleDTO = (RouteRuleDTO) rule;
            RouteRuleDTO routeRuleDTO1 = (RouteRuleDTO) rule1;
            // 管道 warningLevel descpriton contain ruleInfoList conditionExpressionString,ruleInfoList.code
            if (RuleDataCheckUtil.strContentEq(routeRuleDTO.getWarningLevel(), routeRuleDTO1.getWarningLevel()) &&
                    RuleDataCheckUtil.strContentEq(routeRuleDTO.getDescription(), routeRuleDTO1.getDescription()) &&
                    RuleDataCheckUtil.strContentEq(routeRuleDTO.getContain(), routeRuleDTO1.getContain()) &&
                    listEq(routeRuleDTO.getRuleInfoList(), routeRuleDTO1.getRuleInfoList()) &&
                    RuleDataCheckUtil.strContentEq(routeRuleDTO.getConditionExpressionString(), routeRuleDTO1.getConditionExpressionString())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Keeps only each RuleInfo's code, so other RuleInfo fields do not affect equality. A null
     * list throws NullPointerException at stream(). Null codes are compared as null, not mapped to
     * empty as in strContentEq.
     */
    private static boolean listEq(List<RuleInfo> ruleInfoList, List<RuleInfo> ruleInfoList1) {
        List<String> codes = ruleInfoList.stream().map(RuleInfo::getCode).collect(Collectors.toList());
        List<String> codes1 = ruleInfoList1.stream().map(RuleInfo::getCode).collect(Collectors.toList());
        return CollUtil.isEqualList(codes1, codes);
    }

    /**
     * Null is read as empty, so null and "" count as equal. Only an exact character-for-character
     * match counts; any partial likeness is a mismatch.
     */
    public static boolean strContentEq(String s1, String s2) {
        // The comparison is case-sensitive and untrimmed, so both " a" vs "a" and "A" vs "a"
        // return false.
        return StrUtil.equals(StrUtil.nullToEmpty(s1), StrUtil.nullToEmpty(s2));
    }
}
