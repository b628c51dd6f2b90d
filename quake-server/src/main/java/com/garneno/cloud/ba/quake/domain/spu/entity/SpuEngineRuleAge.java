/*
 * Merges two age rules into one rule that both share, or returns null when they cannot be
 * reconciled. The descriptions and the condition-expression JSON are compared as substrings. When
 * neither expression string contains the other, SpuExtractUtil builds a combined condition list.
 * The warning level is then derived from both rules, and the age ranges are intersected when the
 * age units match.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;

public class SpuEngineRuleAge extends AgeRule {


    /**
     * Builds a fresh rule and leaves this and sd unchanged. Null means no overlap. Descriptions,
     * expressions, warning levels, units and ages are dereferenced without null checks.
     */
    public SpuEngineRuleAge contains(SpuEngineRuleAge sd) {
        SpuEngineRuleAge spuRuleRuleAge = new SpuEngineRuleAge();
        // When one description contains the other, the shorter one is kept. For example, "age"
        // inside "age limit" keeps "age". Unrelated texts end the merge.
        if (sd.getDescription().contains(getDescription())) {
            spuRuleRuleAge.setDescription(getDescription());
        } else {
            if (getDescription().contains(sd.getDescription())) {
                spuRuleRuleAge.setDescription(sd.getDescription());
            } else {
                return null;
            }
        }

        if (sd.getConditionExpressionString().contains(getConditionExpressionString())) {
            spuRuleRuleAge.setConditionExpressionString(getConditionExpressionString());
        } else if (getConditionExpressionString().contains(sd.getConditionExpressionString())) {
            spuRuleRuleAge.setConditionExpressionString(sd.getConditionExpressionString());
        } else {
            // sdExpression holds this rule's expression and thisExpression holds sd's, and they
            // reach the extractor in that order.
            ConditionExpression sdExpression = JSONObject.parseObject(getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression thisExpression = JSONObject.parseObject(sd.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression newExpression = new ConditionExpression();
            ArrayList<CEItem> newCEItems = new ArrayList<>();
            newExpression.setCeList(newCEItems);
            // If both item lists are empty, the result is an expression with an empty list, not a
            // failure.
            if (CollectionUtils.isEmpty(sdExpression.getCeList()) && CollectionUtils.isEmpty(thisExpression.getCeList())) {
                spuRuleRuleAge.setConditionExpressionString(JSONObject.toJSONString(newExpression));
            } else {
                SpuExtractUtil.extractedConditionExpress(sdExpression, thisExpression, newCEItems);
                // If the extractor adds no items, the conditions share nothing and the merge
                // returns null.
                if (CollectionUtils.isNotEmpty(newCEItems)) {
                    spuRuleRuleAge.setConditionExpressionString(JSONObject.toJSONString(newExpression));
                } else {
                    return null;
                }
            }
        }
        // "I" in either rule wins, and "D" needs both rules. Anything else becomes "R", so "D"
        // with "R" gives "R".
        if (sd.getWarningLevel().equals("I") || getWarningLevel().equals("I")) {
            spuRuleRuleAge.setWarningLevel("I");
        } else if (sd.getWarningLevel().equals("D") && getWarningLevel().equals("D")) {
            spuRuleRuleAge.setWarningLevel("D");
        } else {
            spuRuleRuleAge.setWarningLevel("R");
        }
        // Different age units end the merge. humanCode is copied only when equal and is otherwise
        // left unset.
        if (getAgeUnit().equals(sd.getAgeUnit())) {
            spuRuleRuleAge.setAgeUnit(getAgeUnit());
            if (getHumanCode().equals(sd.getHumanCode())) {
                spuRuleRuleAge.setHumanCode(getHumanCode());
            }
            // The smaller maximum and larger minimum are kept, compared after intValue truncation.
            // For example, 0–18 and 12–65 give 12–18.
            if (getMaxAge().intValue() >= sd.getMaxAge().intValue()) {
                spuRuleRuleAge.setMaxAge(sd.getMaxAge());
            } else {
                spuRuleRuleAge.setMaxAge(getMaxAge());
            }
            if (getMinAge().intValue() >= sd.getMinAge().intValue()) {
                spuRuleRuleAge.setMinAge(getMinAge());
            } else {
                spuRuleRuleAge.setMinAge((sd.getMinAge()));
            }
            // Disjoint ranges such as 0–10 and 20–30 leave minimum 20 above maximum 10, so null is
            // returned.
            if (spuRuleRuleAge.getMinAge().intValue() > spuRuleRuleAge.getMaxAge().intValue()) {
                return null;
            }
            return spuRuleRuleAge;
        }
        return null;
    }

    /**
     * Returns true when either endpoint of varMin..varMax lies within min..max inclusive. A range
     * that fully encloses the other, such as 0–100 against 10–20, returns false.
     */
    public boolean inRange(float varMin, float varMax, float min, float max) {
        return (varMin >= min && varMin <= max) || (varMax >= min && varMax <= max);
    }

}
