/*
 * Merges two gender rules into one rule that both cover, or returns null when they cannot be
 * combined. contains checks description, condition expression and warning level the same way the
 * other rule types do, and then requires the genders to match exactly.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.util.ArrayList;
import java.util.Objects;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;

/**
 * @description: 性别规则包含逻辑
 **/
@Data
@Slf4j
public class SpuEngineRuleGender extends GenderRule {

    /**
     * A new rule is filled in and the inputs are left as they are. Descriptions must nest as
     * substrings; the contained, shorter text is carried into the new rule, and otherwise the
     * result is null.
     */
    public SpuEngineRuleGender contains(SpuEngineRuleGender sd) {
        SpuEngineRuleGender spuEngineRuleDiagnosis = new SpuEngineRuleGender();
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
            // When neither condition string contains the other, both are parsed and merged into
            // newCEItems. An empty merge returns null unless both expressions started with no
            // items, in which case an empty expression is kept.
            ConditionExpression sdExpression = JSONObject.parseObject(this.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression thisExpression = JSONObject.parseObject(sd.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression newExpression = new ConditionExpression();
            ArrayList<CEItem> newCEItems = new ArrayList<>();
            newExpression.setCeList(newCEItems);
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
        // "I" from either side wins, "D" needs both sides, and any other pairing yields "R".
        if (sd.getWarningLevel().equals("I") || this.getWarningLevel().equals("I")) {
            spuEngineRuleDiagnosis.setWarningLevel("I");
        } else if (sd.getWarningLevel().equals("D") && this.getWarningLevel().equals("D")) {
            spuEngineRuleDiagnosis.setWarningLevel("D");
        } else {
            spuEngineRuleDiagnosis.setWarningLevel("R");
        }
        // The gender test runs last, so all the work above is dropped on a mismatch.
        // Objects.equals treats two null genders as equal, and in that case the merged gender is
        // null.
        if (!Objects.equals(sd.getGender(), this.getGender())) {
            return null;
        }
        spuEngineRuleDiagnosis.setGender(sd.getGender());
        return spuEngineRuleDiagnosis;
    }
}
