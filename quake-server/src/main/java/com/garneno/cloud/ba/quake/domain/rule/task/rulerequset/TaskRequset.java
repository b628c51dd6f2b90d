/*
 * Lombok @Data input for RuleExecutorTask. It bundles the map from rule type to executor with the
 * prescription, drug and rule to check, and a CheckResult root.
 */
package com.garneno.cloud.ba.quake.domain.rule.task.rulerequset;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutorFactory;

import java.util.Map;

import lombok.Data;

@Data
public class TaskRequset {
    private RuleExecutorFactory factory;
    private Map<String, RuleExecutor> executorMap;
    private Prescription px;
    private Drug drug;
    private Rule rule;
    private CheckResult root;

    /**
     * The constructor takes no factory argument, so factory stays null unless its Lombok setter is
     * called.
     */
    public TaskRequset(Map<String, RuleExecutor> executorMap,Prescription px, Drug drug, Rule rule, CheckResult root) {
        this.executorMap = executorMap;

        this.px= px;
        this.drug = drug;
        this.rule = rule;
        this.root = root;
    }
}
