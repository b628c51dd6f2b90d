/*
 * Merges two population-classification rules into one rule that both cover, or returns null when
 * they cannot be combined. contains first runs the shared description and condition-expression
 * checks. It then compares the two rules' classification lists by name and keeps the narrower
 * list, and last it merges the warning levels.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;

/**
 * 人群分类包含规则
 *
 **/
@Slf4j
@Data
public class SpuEngineRuleHumanclassify extends HumanclassifyRule {

    private Long originId;
    //人群分类
    private List<HumanclassifyInfo> HumanclassifyInfos;

    /**
     * Returns a new rule and leaves both inputs untouched. Each step can end with null, and later
     * steps run only when the earlier ones match.
     */
    public SpuEngineRuleHumanclassify contains(SpuEngineRuleHumanclassify sd) {
        SpuEngineRuleHumanclassify spuEngineRuleDiagnosis = new SpuEngineRuleHumanclassify();
        if (sd.getDescription().contains(this.getDescription())) {
            spuEngineRuleDiagnosis.setDescription(this.getDescription());
        } else if (this.getDescription().contains(sd.getDescription())) {
            spuEngineRuleDiagnosis.setDescription(sd.getDescription());
        } else {
            return null;
        }
        if (sd.getConditionExpressionString().contains(this.getConditionExpressionString())) {
            spuEngineRuleDiagnosis.setConditionExpressionString(this.getConditionExpressionString());
        } else if (this.getConditionExpressionString().contains(sd.getConditionExpressionString())) {
            spuEngineRuleDiagnosis.setConditionExpressionString(sd.getConditionExpressionString());
        } else {
            ConditionExpression sdExpression = JSONObject.parseObject(this.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression thisExpression = JSONObject.parseObject(sd.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression newExpression = new ConditionExpression();
            List<CEItem> newCEItems = new ArrayList<>();
            newExpression.setCeList(newCEItems);
            // Two item-less expressions merge to an empty one; otherwise an empty merge result
            // means the rules do not combine.
            if (CollectionUtils.isEmpty(sdExpression.getCeList()) && CollectionUtils.isEmpty(thisExpression.getCeList())) {
                spuEngineRuleDiagnosis.setConditionExpressionString(JSONObject.toJSONString(newExpression));
            } else {
                SpuExtractUtil.extractedConditionExpress(sdExpression, thisExpression, newCEItems);
                if (CollectionUtils.isNotEmpty(newCEItems)) {
                    spuEngineRuleDiagnosis.setConditionExpressionString(JSONObject.toJSONString(newExpression));
                } else {
                    return null;
                }
            }
        }

        // Both lists must be non-null and non-empty before any names are compared.
        if (!CollectionUtils.isNotEmpty(sd.getHumanclassifyInfos()) || !CollectionUtils.isNotEmpty(this.getHumanclassifyInfos())) {
            return null;
        }

        List<String> sdList = sd.getHumanclassifyInfos().stream().map(Humanclassify -> Humanclassify.getName()).collect(Collectors.toList());
        List<String> thisList = this.getHumanclassifyInfos().stream().map(Humanclassify -> Humanclassify.getName()).collect(Collectors.toList());
        // containsAll compares names only and ignores order and repeats. If sd names "A","B" and
        // this names "A", this rule's list is kept, while "A","B" against "B","C" returns null.
        // When the name sets are equal, the first branch wins and this rule's list is used.
        if (sdList.containsAll(thisList)) {
            spuEngineRuleDiagnosis.setHumanclassifyInfos(this.getHumanclassifyInfos());
        } else if (thisList.containsAll(sdList)) {
            spuEngineRuleDiagnosis.setHumanclassifyInfos(sd.getHumanclassifyInfos());
        } else {
            return null;
        }

        // Same level merge as the other rule types: "I" if either side has it, "D" only if both
        // do, otherwise "R".
        if (sd.getWarningLevel().equals("I") || this.getWarningLevel().equals("I")) {
            spuEngineRuleDiagnosis.setWarningLevel("I");
        } else if (sd.getWarningLevel().equals("D") && this.getWarningLevel().equals("D")) {
            spuEngineRuleDiagnosis.setWarningLevel("D");
        } else {
            spuEngineRuleDiagnosis.setWarningLevel("R");
        }
        return spuEngineRuleDiagnosis;
    }

}
