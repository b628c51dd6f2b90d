/*
 * Evaluates one rule against one prescription and drug as a Callable. The executor for the rule's
 * type is looked up in the TaskRequset's executor map. Its executor() call decides whether the
 * rule applies, and if it does, nextCheck() supplies the check results. Each path returns a list;
 * when there is no executor or executor() returns false, the list holds a single
 * RuleCheckResult.ok().
 */
package com.garneno.cloud.ba.quake.domain.rule.task;

import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.TaskRequset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

public class RuleExecutorTask implements Callable<List<RuleCheckResult>> {
    private static final Logger log = LoggerFactory.getLogger(RuleExecutorTask.class);
    private TaskRequset taskRequset;

    public RuleExecutorTask(TaskRequset taskRequset) {
        this.taskRequset = taskRequset;
    }

    @Override
    public List<RuleCheckResult> call() throws Exception {
        log.info("线程执行：{}", Thread.currentThread().getId());
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        // The lookup is keyed by rule type, so a rule whose getRuleType() has no entry in the map
        // gets null here and takes the ok branch below.
        RuleExecutor executor = taskRequset.getExecutorMap().get(taskRequset.getRule().getRuleType());
        if (ObjectUtils.isEmpty(executor)) {
            RuleCheckResult finalRuleCheckResult = RuleCheckResult.ok();
            ruleCheckResults.add(finalRuleCheckResult);
            return ruleCheckResults;
        }
        RuleRequest ruleRequest = new RuleRequest(taskRequset.getPx(), taskRequset.getDrug(), taskRequset.getRule());
        boolean flag = executor.executor(ruleRequest);
        if (flag) {
            ruleCheckResults.addAll(executor.nextCheck(ruleRequest));
            return ruleCheckResults;
        }
        ruleCheckResults.add(RuleCheckResult.ok());
        return ruleCheckResults;
    }
}
