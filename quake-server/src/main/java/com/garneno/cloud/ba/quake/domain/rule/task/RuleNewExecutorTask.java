/*
 * Runs one rule check for a single drug of a prescription as a Callable, so a batch of checks can
 * be submitted to an executor service and collected through Futures. call picks the RuleExecutor
 * registered for the rule's type and wraps prescription, drug and rule in a RuleRequest. It
 * returns either the executor's follow-up results or a single pass result.
 */
package com.garneno.cloud.ba.quake.domain.rule.task;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutorFactory;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

/**
 * 获取 RuleExecutor 接口下的数据（新）
 */
public class RuleNewExecutorTask implements Callable<List<RuleCheckResult>> {

    private static final Logger log = LoggerFactory.getLogger(RuleNewExecutorTask.class);

    private Prescription px;
    private Drug drug;
    private Rule rule;


    @Override
    public List<RuleCheckResult> call () {
        //初始化结果list
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        // rule must be non-null here; a type with no registered executor gets null from the map
        // and takes the pass branch below.
        RuleExecutor executor = RuleExecutorFactory.getExecutorMap().get(rule.getRuleType());
        // 如果没有executor，说明规则没有具体的实现，所以给他直接校验结果为通过
        if(ObjectUtils.isEmpty(executor)){
            RuleCheckResult finalRuleCheckResult = RuleCheckResult.ok();
            ruleCheckResults.add(finalRuleCheckResult);
            return ruleCheckResults;
        }
        RuleRequest ruleRequest = new RuleRequest(px, drug, rule);

        /*****************  rule executor start ***********/
        boolean flag = executor.executor(ruleRequest);
        // Only a true answer runs nextCheck, whose results become the returned list; false returns
        // one ok result, just as a missing executor does.
        if(flag){
            ruleCheckResults.addAll(executor.nextCheck(ruleRequest));
            return ruleCheckResults;
        }
        ruleCheckResults.add(RuleCheckResult.ok());
        return ruleCheckResults;
    }

    public RuleNewExecutorTask(Prescription px, Drug drug, Rule rule) {
        this.px = px;
        this.drug = drug;
        this.rule = rule;
    }



}
