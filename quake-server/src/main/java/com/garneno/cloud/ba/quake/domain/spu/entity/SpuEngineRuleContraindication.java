/*
 * Merges two contraindication rules into one rule that keeps only what both share, or yields null
 * when they do not overlap. contains builds a fresh result and fills it in a fixed order:
 * description, condition expression, warning level, then the rule-info list. The first part with
 * no common ground returns null at once, so later parts are never looked at. Neither input is
 * changed, and the result's originId is not set.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 禁忌症规则知识
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SpuEngineRuleContraindication extends ContraindicationRule {

    private static final Logger log = LoggerFactory.getLogger(SpuEngineRuleContraindication.class);

    /**
     * Not filled in by contains, so a merged rule comes back with originId null.
     */
    private Long originId;

    /**
     * Only the name of each entry is compared when merging, and the merged rule takes the whole
     * list object of one input as it is.
     */
    private List<ContraindicationRuleInfo> contraindicationRuleInfos;

    /**
     * 章节、级别、CE表达式、禁忌症编码须求交   否则返回null
     */
    public SpuEngineRuleContraindication contains(SpuEngineRuleContraindication knowledgeDescriptor) {
        // Starts empty, so every field not set below, inherited ones included, keeps its default
        // in the returned rule.
        SpuEngineRuleContraindication mergeKnowledge = new SpuEngineRuleContraindication();
        //共性知识  取交集
        //规则描述 不为null
        if (knowledgeDescriptor.getDescription().contains(this.getDescription())) {
            // Text containment picks the shorter, contained description: with "renal" here and
            // "renal failure" in the argument, the result is "renal". Identical texts land in this
            // first branch. A null description on either side throws NullPointerException.
            mergeKnowledge.setDescription(this.getDescription());

        } else if (this.getDescription().contains(knowledgeDescriptor.getDescription())) {
            mergeKnowledge.setDescription(knowledgeDescriptor.getDescription());

        } else {
            // Neither text contains the other, so the two rules share no description and cannot
            // merge.
            return null;
        }

        //ce表达式
        if (knowledgeDescriptor.getConditionExpressionString().contains(this.getConditionExpressionString())) {
            // This is a plain substring check on the JSON text, so equal strings pass here and no
            // parsing is done.
            mergeKnowledge.setConditionExpressionString(this.getConditionExpressionString());

        } else if (this.getConditionExpressionString().contains(knowledgeDescriptor.getConditionExpressionString())) {
            mergeKnowledge.setConditionExpressionString(knowledgeDescriptor.getConditionExpressionString());

        } else {
            //先转成表达式对象
            ConditionExpression knowledgeDescriptorCE = JSONObject.parseObject(this.getConditionExpressionString(),
                    ConditionExpression.class);
            // Reached only when neither JSON text contains the other. knowledgeDescriptorCE is
            // parsed from this object's string and thisCE from the argument's, and both are passed
            // to SpuExtractUtil in that order.
            ConditionExpression thisCE = JSONObject.parseObject(knowledgeDescriptor.getConditionExpressionString(),
                    ConditionExpression.class);
            //准备交集结果对象
            ConditionExpression commonCE = new ConditionExpression();
            ArrayList<CEItem> commonCEItemList = new ArrayList<>();
            // The list is attached before it is filled, so items that extractedConditionExpress
            // adds to commonCEItemList show up when commonCE is serialized.
            commonCE.setCeList(commonCEItemList);
            //交集
            if (CollectionUtils.isEmpty(knowledgeDescriptorCE.getCeList()) && CollectionUtils.isEmpty(thisCE.getCeList())) {
                //如果两个对象都为空 存空表达式
                mergeKnowledge.setConditionExpressionString(JSONObject.toJSONString(commonCE));
            } else {
                // Runs when at least one side has condition items, and the shared items it places
                // in commonCEItemList become the merged expression.
                SpuExtractUtil.extractedConditionExpress(knowledgeDescriptorCE, thisCE, commonCEItemList);
                if (CollectionUtils.isNotEmpty(commonCEItemList)) {
                    mergeKnowledge.setConditionExpressionString(JSONObject.toJSONString(commonCE));
                } else {
                    // No shared condition item means the rules apply under different conditions
                    // and do not merge.
                    return null;
                }
            }
        }

        //warningLevel   都是碰撞警告级别探知取最低级(即：D >R>I)
        if (knowledgeDescriptor.getWarningLevel().equals("I") ||
                this.getWarningLevel().equals("I")) {
            mergeKnowledge.setWarningLevel("I");
        } else if (knowledgeDescriptor.getWarningLevel().equals("D") &&
                this.getWarningLevel().equals("D")) {
            mergeKnowledge.setWarningLevel("D");
        } else {
            mergeKnowledge.setWarningLevel("R");
        }

        // Both rules must carry at least one info entry, so a null or empty list on either side
        // ends the merge with null.
        if (CollectionUtils.isNotEmpty(knowledgeDescriptor.getContraindicationRuleInfos()) && CollectionUtils.isNotEmpty(this.getContraindicationRuleInfos())) {
            //先把名称转换列表
            List<String> knowledgeDescriptorNameList = knowledgeDescriptor.getContraindicationRuleInfos().stream().map(ContraindicationRuleInfo::getName).collect(Collectors.toList());
            List<String> thisNameList = this.getContraindicationRuleInfos().stream().map(ContraindicationRuleInfo::getName).collect(Collectors.toList());

            //名称互相包含时取被包含的一方
            if (knowledgeDescriptorNameList.containsAll(thisNameList)) {
                // The argument's names cover all of this rule's names, so this rule's smaller list
                // is kept: names [A, B] against [A] give [A]. containsAll ignores repeats and
                // order, so equal name sets also land here and keep this rule's list.
                mergeKnowledge.setContraindicationRuleInfos(this.getContraindicationRuleInfos());
            } else if (thisNameList.containsAll(knowledgeDescriptorNameList)) {
                mergeKnowledge.setContraindicationRuleInfos(knowledgeDescriptor.getContraindicationRuleInfos());
            } else {
                // Each side has a name the other lacks, so there is no subset to keep.
                return null;
            }
        } else {
            return null;
        }

        //都没问题 返回交集结果
        return mergeKnowledge;
    }
}
