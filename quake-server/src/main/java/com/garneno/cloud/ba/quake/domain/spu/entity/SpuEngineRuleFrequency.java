/*
 * Builds, from two frequency rules, a merged rule that both cover, or returns null when they
 * cannot be combined. contains runs its checks in a fixed order: description text, condition
 * expression, warning level, then the frequency interval. For the interval, each frequency code is
 * resolved through the caller's map to a coefficient, code and name. The first failed check
 * returns null, and inRange supplies the overlap test for the last step.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.domain.spu.dto.FrequencyDataDto;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;

/**
 * @description: 频次规则包含逻辑
 **/
@Data
@Slf4j
public class SpuEngineRuleFrequency extends FrequencyRule {

    /**
     * Neither input is changed; a fresh rule is filled in. Descriptions must nest as substrings
     * and the shorter, contained one is kept, so "abc" with "abcd" gives "abc" while "ab" with
     * "cd" gives null.
     */
    public SpuEngineRuleFrequency contains(SpuEngineRuleFrequency sd, Map<String, FrequencyDataDto> frequencyDataMap) {
        SpuEngineRuleFrequency spuEngineRuleFrequency = new SpuEngineRuleFrequency();
        if (sd.getDescription().contains(this.getDescription())) {
            spuEngineRuleFrequency.setDescription(this.getDescription());
        } else if (this.getDescription().contains(sd.getDescription())) {
            spuEngineRuleFrequency.setDescription(sd.getDescription());
        } else {
            return null;
        }
        // A condition string that textually contains the other keeps the contained one; only when
        // neither does are both parsed as JSON and merged item by item.
        if (sd.getConditionExpressionString().contains(this.getConditionExpressionString())) {
            spuEngineRuleFrequency.setConditionExpressionString(this.getConditionExpressionString());
        } else if (this.getConditionExpressionString().contains(sd.getConditionExpressionString())) {
            spuEngineRuleFrequency.setConditionExpressionString(sd.getConditionExpressionString());
        } else {
            ConditionExpression sdExpression = JSONObject.parseObject(this.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression thisExpression = JSONObject.parseObject(sd.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression newExpression = new ConditionExpression();
            ArrayList<CEItem> newCEItems = new ArrayList<>();
            newExpression.setCeList(newCEItems);
            // Two expressions with no items merge to an expression with an empty item list instead
            // of failing.
            if (CollectionUtils.isEmpty(sdExpression.getCeList()) && CollectionUtils.isEmpty(thisExpression.getCeList())) {
                spuEngineRuleFrequency.setConditionExpressionString(JSONObject.toJSONString(newExpression));
            } else {
                // newExpression already holds newCEItems, so serialising it after the helper fills
                // the list captures what was added; an empty list ends with null.
                SpuExtractUtil.extractedConditionExpress(sdExpression, thisExpression, newCEItems);
                if (CollectionUtils.isNotEmpty(newCEItems)) {
                    spuEngineRuleFrequency.setConditionExpressionString(JSONObject.toJSONString(newExpression));
                } else {
                    return null;
                }
            }
        }
        // "I" wins if either rule has it, "D" survives only when both have it, and every other
        // pairing, unknown codes included, becomes "R"; "D" with "R" gives "R".
        if (sd.getWarningLevel().equals("I") || this.getWarningLevel().equals("I")) {
            spuEngineRuleFrequency.setWarningLevel("I");
        } else if (sd.getWarningLevel().equals("D") && this.getWarningLevel().equals("D")) {
            spuEngineRuleFrequency.setWarningLevel("D");
        } else {
            spuEngineRuleFrequency.setWarningLevel("R");
        }
        // Only sd's codes are checked here; a missing code on this rule, or a code absent from the
        // map, surfaces as the NullPointerException caught below.
        if (StrUtil.isEmpty(sd.getMinFrequencyCode()) || StrUtil.isEmpty(sd.getMaxFrequencyCode())) {
            return null;
        }
        // 区间比对
        try {
            BigDecimal varMin = frequencyDataMap.get(sd.getMinFrequencyCode()).getCoefficient();
            BigDecimal varMax = frequencyDataMap.get(sd.getMaxFrequencyCode()).getCoefficient();
            BigDecimal min = frequencyDataMap.get(this.getMinFrequencyCode()).getCoefficient();
            BigDecimal max = frequencyDataMap.get(this.getMaxFrequencyCode()).getCoefficient();
            if (inRange(varMin, varMax, min, max)) {
                // The merged interval is the intersection, taking the larger minimum and the
                // smaller maximum, with ties going to sd's minimum and this rule's maximum. For sd
                // [2,6] and this [1,5], 2 ≥ 1 picks sd's minimum and 6 ≥ 5 picks this rule's
                // maximum, giving [2,5].
                spuEngineRuleFrequency.setMinFrequencyCode(varMin.compareTo(min) >= 0 ? frequencyDataMap.get(sd.getMinFrequencyCode()).getCode() : frequencyDataMap.get(this.getMinFrequencyCode()).getCode());
                spuEngineRuleFrequency.setMaxFrequencyCode(varMax.compareTo(max) >= 0 ? frequencyDataMap.get(this.getMaxFrequencyCode()).getCode() : frequencyDataMap.get(sd.getMaxFrequencyCode()).getCode());
                // Names are looked up again by the chosen codes, so the map must also hold an
                // entry under each value returned by getCode.
                spuEngineRuleFrequency.setMinFrequencyName(frequencyDataMap.get(spuEngineRuleFrequency.getMinFrequencyCode()).getName());
                spuEngineRuleFrequency.setMaxFrequencyName(frequencyDataMap.get(spuEngineRuleFrequency.getMaxFrequencyCode()).getName());
            } else {
                return null;
            }
        } catch (NullPointerException e) {
            // Any null in the lookups, such as a code with no map entry or a null coefficient, is
            // logged at info level and treated as not combinable.
            log.info("包含逻辑出现空指针:{}", e.getMessage());
            return null;
        }
        return spuEngineRuleFrequency;
    }

    /**
     * Bounds are inclusive. This is true when varMin or varMax lies within [min,max], or when
     * [varMin,varMax] encloses [min,max], such as [1,6] around [2,5].
     */
    public boolean inRange(BigDecimal varMin, BigDecimal varMax, BigDecimal min, BigDecimal max) {
        // Touching intervals count as overlapping: [1,2] against [2,5] is true because varMax
        // equals min.
        return (varMin.compareTo(min) >= 0 && varMin.compareTo(max) <= 0)
                || (varMax.compareTo(min) >= 0 && varMax.compareTo(max) <= 0)
                || (varMin.compareTo(min) <= 0 && varMax.compareTo(max) >= 0);
    }

}
