/*
 * Merges two single-dose maximum rules into one that keeps the smaller maximum dose, or yields
 * null when they do not overlap. contains checks description, condition expression, warning level,
 * dosage type, dose unit and unit type in that order, returning null at the first mismatch. Before
 * comparing units it rewrites the Chinese gram and milligram names to "g" and "mg" on both inputs,
 * so callers see their own rules changed after the call. Every accessor it calls is inherited from
 * the parent rule type.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单次极量（最大常用量）
 */
public class SpuEngineRuleExtremeDoseRule extends ExtremeDoseRule {

    /**
     * Used only to record the NullPointerException caught for a missing unitType.
     */
    private static final Logger log = LoggerFactory.getLogger(SpuEngineRuleExtremeDoseRule.class);


    /**
     * 章节、剂量 取交集 （最大剂量取较小值）   否则返回null
     */
    public SpuEngineRuleExtremeDoseRule contains(SpuEngineRuleExtremeDoseRule knowledgeDescriptor) {
        // Fields not set below stay at their defaults on the result.
        SpuEngineRuleExtremeDoseRule  mergeKnowledge = new SpuEngineRuleExtremeDoseRule();
        //共性知识  取交集
        //规则描述 不为null
        if (knowledgeDescriptor.getDescription().contains(this.getDescription())) {
            // Keeps the shorter description when one contains the other. A null description on
            // either side throws NullPointerException.
            mergeKnowledge.setDescription(this.getDescription());

        } else if (this.getDescription().contains(knowledgeDescriptor.getDescription())) {
            mergeKnowledge.setDescription(knowledgeDescriptor.getDescription());

        } else {
            // No containment either way means the rules describe different things.
            return null;
        }

        //ce表达式
        if (knowledgeDescriptor.getConditionExpressionString().contains(this.getConditionExpressionString())) {
            // This is a substring check on the JSON text, so equal strings are kept without
            // parsing.
            mergeKnowledge.setConditionExpressionString(this.getConditionExpressionString());

        } else if (this.getConditionExpressionString().contains(knowledgeDescriptor.getConditionExpressionString())) {
            mergeKnowledge.setConditionExpressionString(knowledgeDescriptor.getConditionExpressionString());

        } else {
            //先转成表达式对象
            ConditionExpression knowledgeDescriptorCE = JSONObject.parseObject(this.getConditionExpressionString(),
                    ConditionExpression.class);
            // knowledgeDescriptorCE comes from this rule's string and thisCE from the argument's,
            // and SpuExtractUtil gets them in that order.
            ConditionExpression thisCE = JSONObject.parseObject(knowledgeDescriptor.getConditionExpressionString(),
                    ConditionExpression.class);
            //准备交集结果对象
            ConditionExpression commonCE = new ConditionExpression();
            ArrayList<CEItem> commonCEItemList = new ArrayList<>();
            // Attached before filling, so items SpuExtractUtil adds appear when commonCE is
            // serialized.
            commonCE.setCeList(commonCEItemList);
            //交集
            if (CollectionUtils.isEmpty(knowledgeDescriptorCE.getCeList()) && CollectionUtils.isEmpty(thisCE.getCeList())) {
                //如果两个对象都为空 存空表达式
                mergeKnowledge.setConditionExpressionString(JSONObject.toJSONString(commonCE));
            } else {
                SpuExtractUtil.extractedConditionExpress(knowledgeDescriptorCE, thisCE, commonCEItemList);
                if (CollectionUtils.isNotEmpty(commonCEItemList)) {
                    mergeKnowledge.setConditionExpressionString(JSONObject.toJSONString(commonCE));
                } else {
                    // No shared condition item means there is no common expression.
                    return null;
                }
            }
        }

        //warningLevel   都是碰撞警告级别探知取最低级(即：D >R>I)
        if (knowledgeDescriptor.getWarningLevel().equals("I") ||
                this.getWarningLevel().equals("I")) {
            // Either side "I" gives "I", both "D" give "D", and anything else gives "R": D with R
            // gives R.
            mergeKnowledge.setWarningLevel("I");
        } else if (knowledgeDescriptor.getWarningLevel().equals("D") &&
                this.getWarningLevel().equals("D")) {
            mergeKnowledge.setWarningLevel("D");
        } else {
            mergeKnowledge.setWarningLevel("R");
        }

        //dosageType
        if (knowledgeDescriptor.getDosageType().equals(this.getDosageType())) {
            // Dosage types must be equal, and a null type on the argument throws
            // NullPointerException.
            mergeKnowledge.setDosageType(this.getDosageType());

            //单位不同的转一下  如(克、毫克)
            if ("克".equals(knowledgeDescriptor.getDoseUnit())) {
                // Normalisation writes to the argument itself, so the change outlives this call
                // even when the merge later returns null.
                knowledgeDescriptor.setDoseUnit("g");
            } else if ("毫克".equals(knowledgeDescriptor.getDoseUnit())) {
                knowledgeDescriptor.setDoseUnit("mg");
            }
            if ("克".equals(this.getDoseUnit())) {
                // This likewise changes this rule, so "克" against "g" then compares equal.
                this.setDoseUnit("g");
            } else if ("毫克".equals(this.getDoseUnit())) {
                this.setDoseUnit("mg");
            }


            //doseUnit剂量单位
            if (knowledgeDescriptor.getDoseUnit().equals(this.getDoseUnit())) {
                // Reached only when the unit texts match after normalisation. "g" and "mg" still
                // differ because no amount is converted. A null unit on the argument throws
                // NullPointerException at the test above, outside the catch below.
                mergeKnowledge.setDoseUnit(this.getDoseUnit());
                //最大剂量取较小值
                if (knowledgeDescriptor.getMaxDose() >= this.getMaxDose()) {
                    // Keeps the smaller maximum: 500 against 300 gives 300, and equal values take
                    // this rule's.
                    mergeKnowledge.setMaxDose(this.getMaxDose());
                } else {
                    mergeKnowledge.setMaxDose(knowledgeDescriptor.getMaxDose());
                }
                //unitType为null时抛出的空指针在此捕获  仍返回mergeKnowledge
                try {
                    // A null unitType on knowledgeDescriptor throws here and is caught. The merged
                    // rule is then returned without a unitType only when this object has none either,
                    // else null. A null unitType on this object alone makes equals false and returns null.
                    if (knowledgeDescriptor.getUnitType().equals(this.getUnitType())) {
                        //unitType年龄/月龄单位 须一致
                        mergeKnowledge.setUnitType(this.getUnitType());

                    } else {
                        // Both unit types are present but different, so there is no merge.
                        return null;
                    }
                } catch (NullPointerException e) {
                    /*
                     * 无unitType 返回mergeKnowledge
                     */
                    log.error("SpuEngineRuleExtremeDoseRule   err: {}", e.getMessage());
                    if (this.getUnitType() == null) {
                        return mergeKnowledge;
                    }
                    return null;
                }
                //通过
                return mergeKnowledge;

            } else {
                // Different unit texts after normalisation, such as "g" against "mg", end the
                // merge with null.
                return null;
            }

        } else {
            //剂量类型不同 返回null
            return null;
        }
    }

}
