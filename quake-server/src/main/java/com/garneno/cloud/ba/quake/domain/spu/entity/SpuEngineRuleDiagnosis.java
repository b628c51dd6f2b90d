/*
 * Merges two diagnosis rules into one holding only what both share, or yields null when any part
 * fails to overlap. contains fills a fresh result in this order: description, condition
 * expression, diagnosis-info names, then warning level. It returns null at the first part without
 * common ground. inRange is a separate test on two numeric ranges.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.commons.collections.CollectionUtils;

/**
 * 药品诊断知识合并对象
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SpuEngineRuleDiagnosis extends DiagnosisRule {


    /**
     * Left null on every merged rule, since contains never sets it.
     */
    private Long originId;

    /**
     * Merged by entry name only, and the merged rule receives one input's list object unchanged.
     */
    private List<DiagnosisRuleInfo> diagnosisRuleInfos;

    /**
     * 章节、诊断编码、级别、CE表达式  必须要有交集
     */
    public SpuEngineRuleDiagnosis contains(SpuEngineRuleDiagnosis knowledgeDescriptor) {
        // Fields not set below, inherited ones included, keep their defaults on the result.
        SpuEngineRuleDiagnosis mergeKnowledge = new SpuEngineRuleDiagnosis();
        //共性知识  取交集
        //规则描述 不为null
        if (knowledgeDescriptor.getDescription().contains(this.getDescription())) {
            // Keeps the contained, shorter text: "fever" here and "fever with rash" in the
            // argument gives "fever". A null description on either side throws
            // NullPointerException.
            mergeKnowledge.setDescription(this.getDescription());

        } else if (this.getDescription().contains(knowledgeDescriptor.getDescription())) {
            mergeKnowledge.setDescription(knowledgeDescriptor.getDescription());

        } else {
            // Descriptions unrelated by containment mean the rules describe different things.
            return null;
        }

        //ce表达式
        if (knowledgeDescriptor.getConditionExpressionString().contains(this.getConditionExpressionString())) {
            // This is a substring match on the raw JSON text, so equal strings skip parsing.
            mergeKnowledge.setConditionExpressionString(this.getConditionExpressionString());

        } else if (this.getConditionExpressionString().contains(knowledgeDescriptor.getConditionExpressionString())) {
            mergeKnowledge.setConditionExpressionString(knowledgeDescriptor.getConditionExpressionString());

        } else {
            //先转成表达式对象
            ConditionExpression knowledgeDescriptorCE = JSONObject.parseObject(this.getConditionExpressionString(),
                    ConditionExpression.class);
            // Names are crossed: knowledgeDescriptorCE holds this rule's parsed expression and
            // thisCE holds the argument's, and they go to SpuExtractUtil in that order.
            ConditionExpression thisCE = JSONObject.parseObject(knowledgeDescriptor.getConditionExpressionString(),
                    ConditionExpression.class);
            //准备交集结果对象
            ConditionExpression commonCE = new ConditionExpression();
            ArrayList<CEItem> commonCEItemList = new ArrayList<>();
            // Attached before filling so that items added to commonCEItemList are included when
            // commonCE is serialized.
            commonCE.setCeList(commonCEItemList);
            //交集
            if (CollectionUtils.isEmpty(knowledgeDescriptorCE.getCeList()) && CollectionUtils.isEmpty(thisCE.getCeList())) {
                //如果两个对象都为空 存空表达式
                mergeKnowledge.setConditionExpressionString(JSONObject.toJSONString(commonCE));
            } else {
                // Used when at least one side has condition items, and an empty result below means
                // there is no shared condition.
                SpuExtractUtil.extractedConditionExpress(knowledgeDescriptorCE, thisCE, commonCEItemList);
                if (CollectionUtils.isNotEmpty(commonCEItemList)) {
                    mergeKnowledge.setConditionExpressionString(JSONObject.toJSONString(commonCE));
                } else {
                    return null;
                }
            }
        }

        //diagnosisRuleInfos 取交集
        if (CollectionUtils.isNotEmpty(knowledgeDescriptor.getDiagnosisRuleInfos()) && CollectionUtils.isNotEmpty(this.getDiagnosisRuleInfos())) {
            //先把名称转换列表
            List<String> knowledgeDescriptorNameList = knowledgeDescriptor.getDiagnosisRuleInfos().stream().map(DiagnosisRuleInfo::getName).collect(Collectors.toList());
            // Names only are compared, so other fields of each info entry play no part in the
            // match.
            List<String> thisNameList = this.getDiagnosisRuleInfos().stream().map(DiagnosisRuleInfo::getName).collect(Collectors.toList());

            //名称互相包含时取被包含的一方
            if (knowledgeDescriptorNameList.containsAll(thisNameList)) {
                // All of this rule's names appear in the argument's, so this smaller list is kept:
                // names [A] against [A, B] keep [A]. Equal name sets also keep this rule's list.
                mergeKnowledge.setDiagnosisRuleInfos(this.getDiagnosisRuleInfos());
            } else if (thisNameList.containsAll(knowledgeDescriptorNameList)) {
                mergeKnowledge.setDiagnosisRuleInfos(knowledgeDescriptor.getDiagnosisRuleInfos());
            } else {
                return null;
            }
        } else {
            // A null or empty info list on either side rules out a merge.
            return null;
        }

        //warningLevel   都是碰撞警告级别探知取最低级(即：D >R>I)
        if (knowledgeDescriptor.getWarningLevel().equals("I") ||
                this.getWarningLevel().equals("I")) {
            // Levels are checked after the infos, so a failed info match returns null before
            // levels are read. Either "I" gives "I", both "D" give "D", and anything else gives
            // "R", such as D with R.
            mergeKnowledge.setWarningLevel("I");
        } else if (knowledgeDescriptor.getWarningLevel().equals("D") &&
                this.getWarningLevel().equals("D")) {
            mergeKnowledge.setWarningLevel("D");
        } else {
            mergeKnowledge.setWarningLevel("R");
        }

        return mergeKnowledge;

    }


    /**
     * varMin或varMax是否落在[min, max]范围内
     */
    public boolean inRange(float varMin, float varMax, float min, float max) {
        // Inclusive at both ends and true only when an end of the first range sits inside [min,
        // max]: (5, 15, 10, 20) is true, while (0, 30, 10, 20) is false even though it spans the
        // second range.
        return (varMin >= min && varMin <= max) || (varMax >= min && varMax <= max);
    }
}
