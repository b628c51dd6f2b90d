package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;

import java.util.List;

/**
 * 规则执行器
 *
 */
public interface RuleExecutor {

    /**
     * 规则前置条件
     * @param px
     * @param drug
     * @param rule
     * @return
     */
    boolean condition(Prescription px, Drug drug, Rule rule);

    /**
     * 具体执行规则
     * @param ruleRequest
     * @return
     */
    boolean executor(RuleRequest ruleRequest);

    /**
     * 是否存在下一级检查
     * @param ruleRequest
     * @return
     */
    List<RuleCheckResult> nextCheck(RuleRequest ruleRequest);


    /**
     * 具体规则类别
     * @return
     */
    RuleItemType getItemType();

    /**
     * 规则类别
     * @return
     */
    RuleType getRuleType();

    /**
     * 判断前置条件
     * @param conditions
     * @param px
     * @param drug
     * @param rule
     * @return
     */
    boolean checkPreCondition(List<CEItem> conditions, Prescription px, Drug drug, Rule rule);
}
