/*
 * Merges two dosage rules into one whose dose range is the overlap of both, or yields null when
 * they cannot be combined. contains fills a fresh result in a fixed order: description, condition
 * expression, warning level, dose unit, age/month unit type, then the dose range for the shared
 * dosage type. It returns null at the first mismatch. inRange is the overlap test used for both
 * single and daily dose ranges. Neither input is changed.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.util.ArrayList;
import java.util.Objects;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 药品公共知识规则
 * 1、每次剂量取交集   日剂量取交集    表达式取交集
 * 2、剂量单位一样，年龄/月龄单位一样
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SpuEngineRuleDosage extends DosageRule {

    private static final Logger log = LoggerFactory.getLogger(SpuEngineRuleDosage.class);



    /**
     * 1、每次剂量取交集   日剂量取交集
     * 2、表达式取交集   剂量单位、年龄/月龄单位须一致  否则返回null
     */
    public SpuEngineRuleDosage contains(SpuEngineRuleDosage knowledgeDescriptor) {
        // Only fields set below end up on the result, and dose fields of the dosage type not
        // merged keep their defaults.
        SpuEngineRuleDosage mergeKnowledge = new SpuEngineRuleDosage();
        //共性知识  取交集
        //规则描述 不为null
        if (knowledgeDescriptor.getDescription().contains(this.getDescription())) {
            // Takes the contained, shorter text when one description includes the other. A null
            // description on either side throws NullPointerException.
            mergeKnowledge.setDescription(this.getDescription());

        } else if (this.getDescription().contains(knowledgeDescriptor.getDescription())) {
            mergeKnowledge.setDescription(knowledgeDescriptor.getDescription());

        } else {
            // Neither description contains the other, so the rules do not describe the same thing.
            return null;
        }

        //ce表达式
        if (knowledgeDescriptor.getConditionExpressionString().contains(this.getConditionExpressionString())) {
            // This is a substring test on the JSON text, so identical strings are kept as they are
            // without parsing.
            mergeKnowledge.setConditionExpressionString(this.getConditionExpressionString());

        } else if (this.getConditionExpressionString().contains(knowledgeDescriptor.getConditionExpressionString())) {
            mergeKnowledge.setConditionExpressionString(knowledgeDescriptor.getConditionExpressionString());

        } else {
            //先转成表达式对象
            ConditionExpression knowledgeDescriptorCE = JSONObject.parseObject(this.getConditionExpressionString(),
                    ConditionExpression.class);
            // knowledgeDescriptorCE is parsed from this rule's string and thisCE from the
            // argument's, and SpuExtractUtil receives them in that order.
            ConditionExpression thisCE = JSONObject.parseObject(knowledgeDescriptor.getConditionExpressionString(),
                    ConditionExpression.class);
            //准备交集结果对象
            ConditionExpression commonCE = new ConditionExpression();
            ArrayList<CEItem> commonCEItemList = new ArrayList<>();
            // The list is attached first, so items SpuExtractUtil adds to it are part of commonCE
            // when it is serialized.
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
                    // The expressions share no condition item, so the rules never apply together.
                    return null;
                }
            }
        }

        //warningLevel   都是碰撞警告级别探知取最低级(即：D >R>I)
        if (knowledgeDescriptor.getWarningLevel().equals("I") ||
                this.getWarningLevel().equals("I")) {
            // Either side "I" gives "I", both "D" give "D", and anything else gives "R": R with D
            // gives R.
            mergeKnowledge.setWarningLevel("I");
        } else if (knowledgeDescriptor.getWarningLevel().equals("D") &&
                this.getWarningLevel().equals("D")) {
            mergeKnowledge.setWarningLevel("D");
        } else {
            mergeKnowledge.setWarningLevel("R");
        }


        //剂量单位
        if (Objects.equals(knowledgeDescriptor.getDoseUnit(), this.getDoseUnit())) {
            // Units must match exactly as text. Objects.equals lets two null units match, and then
            // the result's unit stays null too.
            mergeKnowledge.setDoseUnit(knowledgeDescriptor.getDoseUnit());

        } else {
            // Different dose units cannot be compared, so the ranges are not merged.
            return null;
        }

        //年龄/月龄单位
        if (Objects.equals(knowledgeDescriptor.getUnitType(), this.getUnitType())) {
            // The age/month unit type must be equal, with two nulls counting as equal.
            mergeKnowledge.setUnitType(knowledgeDescriptor.getUnitType());

        } else {
            return null;
        }

        //每次或日常剂量字段    每次剂量取交集   日剂量取交集  类型不同时不处理剂量
        if (Objects.equals(knowledgeDescriptor.getDosagetype(), this.getDosagetype())) {
            // Reached only when both types are equal. When they differ, the merge still succeeds
            // but carries no dose range and no dosagetype. Two null types pass Objects.equals and
            // then make the switch throw NullPointerException.
            switch (knowledgeDescriptor.getDosagetype()){
                // "0" merges the per-dose range and "1" the daily range, and both follow the same
                // overlap rule.
                case "0":
                    //0:表示单次剂量  取交集（eachminDose与eachmaxDose取交集）
                    boolean eachDoseRange = inRange(knowledgeDescriptor.getEachMinDose(), knowledgeDescriptor.getEachMaxDose(),
                            this.getEachMinDose(),this.getEachMaxDose());
                    //存在交集否则返回null
                    if(eachDoseRange){
                        // The overlap runs from the larger minimum to the smaller maximum:
                        // argument [5, 15] and this [10, 20] give [10, 15], argument [0, 30]
                        // around this [10, 20] gives [10, 20], and touching ranges [5, 10] and
                        // [10, 20] give [10, 10].
                        mergeKnowledge.setEachMinDose(knowledgeDescriptor.getEachMinDose()>= this.getEachMinDose()?knowledgeDescriptor.getEachMinDose(): this.getEachMinDose() );
                        mergeKnowledge.setEachMaxDose(knowledgeDescriptor.getEachMaxDose()>= this.getEachMaxDose()?this.getEachMaxDose(): knowledgeDescriptor.getEachMaxDose() );
                        mergeKnowledge.setDosagetype(knowledgeDescriptor.getDosagetype());

                    }else {
                        // Disjoint per-dose ranges, such as [1, 2] against [3, 4], leave nothing
                        // to keep.
                        return null;
                    }
                    break;
                case "1":
                    //1:表示每日剂量  取交集（dailyMinDose与dailyMaxDose取交集）
                    boolean dailyDoseRange = inRange(knowledgeDescriptor.getDailyMinDose(), knowledgeDescriptor.getDailyMaxDose(),
                            this.getDailyMinDose(),this.getDailyMaxDose());
                    //存在交集否则返回null
                    if(dailyDoseRange){
                        // This uses the same overlap as the per-dose case: daily argument [100,
                        // 300] and this [200, 400] give [200, 300].
                        mergeKnowledge.setDailyMinDose(knowledgeDescriptor.getDailyMinDose()>= this.getDailyMinDose()?knowledgeDescriptor.getDailyMinDose(): this.getDailyMinDose() );
                        mergeKnowledge.setDailyMaxDose(knowledgeDescriptor.getDailyMaxDose()>= this.getDailyMaxDose()?this.getDailyMaxDose(): knowledgeDescriptor.getDailyMaxDose() );
                        mergeKnowledge.setDosagetype(knowledgeDescriptor.getDosagetype());

                    }else {
                        return null;
                    }

                    break;
                default:
                    // An equal dosagetype other than "0" or "1" is not merged.
                    return null;
            }

        }

        // Dose fields are set here only when the types matched. Otherwise the result carries just
        // the shared text, expression, level and units.
        return mergeKnowledge;
    }

    /**
     * varMin或varMax是否落在[min, max]范围内，或[varMin, varMax]包含[min, max]
     */
    public boolean inRange(float varMin, float varMax, float min, float max) {
        // Inclusive at both ends; true when either end of the first range lies in [min, max], or
        // when the first range contains [min, max]. (5, 15, 10, 20) is true because 15 lies in [10, 20].
        return (varMin >= min && varMin <= max) || (varMax >= min && varMax <= max)
                || (varMin <= min && varMax >= max);
    }

}
