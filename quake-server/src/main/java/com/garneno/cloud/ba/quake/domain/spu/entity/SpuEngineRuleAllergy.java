/*
 * Merges two allergy rules into one that both share, returning null when they conflict.
 * Descriptions and condition-expression JSON are compared as substrings, and SpuExtractUtil builds
 * a combined condition list when neither string contains the other. The allergy list whose names
 * all appear in the other is kept, and the warning level is derived from both rules. Lombok
 * generates accessors for originId and allergyInfoRules.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyInfoRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

@Data
public class SpuEngineRuleAllergy extends AllergyRule {

    /**
     * contains never copies this into the merged rule.
     */
    private Long originId;

    /**
     * Entries are compared only by name in contains. Whichever list wins is reused as-is.
     */
    private List<AllergyInfoRule> allergyInfoRules;

    /**
     * Builds a fresh rule and leaves both inputs unchanged. Null signals that the rules share no
     * common ground.
     */
    public SpuEngineRuleAllergy contains(SpuEngineRuleAllergy sd) {
        SpuEngineRuleAllergy spuEngineRuleAllergy = new SpuEngineRuleAllergy();
        // The shorter of two nested descriptions is kept, and unrelated descriptions end the
        // merge.
        if (sd.getDescription().contains(getDescription())) {
            spuEngineRuleAllergy.setDescription(getDescription());
        } else {
            if (getDescription().contains(sd.getDescription())) {
                spuEngineRuleAllergy.setDescription(sd.getDescription());
            } else {
                return null;
            }
        }

        if (sd.getConditionExpressionString().contains(getConditionExpressionString())) {
            spuEngineRuleAllergy.setConditionExpressionString(getConditionExpressionString());
        } else if (getConditionExpressionString().contains(sd.getConditionExpressionString())) {
            spuEngineRuleAllergy.setConditionExpressionString(sd.getConditionExpressionString());
        } else {
            // sdExpression is parsed from this rule and thisExpression from sd, and they reach the
            // extractor in that order.
            ConditionExpression sdExpression = JSONObject.parseObject(getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression thisExpression = JSONObject.parseObject(sd.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression newExpression = new ConditionExpression();
            ArrayList<CEItem> newCEItems = new ArrayList<>();
            newExpression.setCeList(newCEItems);
            // Two empty item lists merge into an expression with an empty list.
            if (CollectionUtils.isEmpty(sdExpression.getCeList()) && CollectionUtils.isEmpty(thisExpression.getCeList())) {
                spuEngineRuleAllergy.setConditionExpressionString(JSONObject.toJSONString(newExpression));
            } else {
                SpuExtractUtil.extractedConditionExpress(sdExpression, thisExpression, newCEItems);
                // No extracted items means the conditions share nothing, so null is returned.
                if (CollectionUtils.isNotEmpty(newCEItems)) {
                    spuEngineRuleAllergy.setConditionExpressionString(JSONObject.toJSONString(newExpression));
                } else {
                    return null;
                }
            }
        }
        // Both allergy lists must be non-empty. If either is null or empty, the merge returns null
        // even after descriptions and conditions matched.
        if (CollectionUtils.isNotEmpty(sd.getAllergyInfoRules()) && CollectionUtils.isNotEmpty(getAllergyInfoRules())) {
            List<String> sdList = sd.getAllergyInfoRules().stream().map(AllergyInfoRule::getName).collect(Collectors.toList());
            List<String> thisList = getAllergyInfoRules().stream().map(AllergyInfoRule::getName).collect(Collectors.toList());
            // The list whose names all occur in the other is kept. For example, [penicillin]
            // against [penicillin, sulfa] keeps [penicillin]. Equal name sets keep this rule's
            // list, and partial overlaps such as [a, b] against [b, c] return null.
            if (sdList.containsAll(thisList)) {
                spuEngineRuleAllergy.setAllergyInfoRules(getAllergyInfoRules());
            } else if (thisList.containsAll(sdList)) {
                spuEngineRuleAllergy.setAllergyInfoRules(sd.getAllergyInfoRules());
            } else {
                return null;
            }
            // "I" from either rule wins, "D" requires both, and mixed or other levels become "R".
            if (sd.getWarningLevel().equals("I") || getWarningLevel().equals("I")) {
                spuEngineRuleAllergy.setWarningLevel("I");
            } else if (sd.getWarningLevel().equals("D") && getWarningLevel().equals("D")) {
                spuEngineRuleAllergy.setWarningLevel("D");
            } else {
                spuEngineRuleAllergy.setWarningLevel("R");
            }
            // No numeric bounds are merged here, and originId stays unset on the result.
            return spuEngineRuleAllergy;
        }
        return null;
    }

    /**
     * Returns true if either var endpoint falls within min..max inclusive, so an enclosing range
     * like 0–100 against 10–20 yields false.
     */
    public boolean inRange(float varMin, float varMax, float min, float max) {
        return (varMin >= min && varMin <= max) || (varMax >= min && varMax <= max);
    }
}
