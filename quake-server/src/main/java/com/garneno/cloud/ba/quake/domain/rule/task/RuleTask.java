/*
 * Splits an array of rules for fork/join processing against one prescription and drug, and all
 * subtasks share a single CheckResult root. compute() halves any array longer than THRESHOLD,
 * forks both halves and joins them. An array of four or fewer rules goes through a leaf pass that
 * builds a RuleRequest for each rule and logs the size of root's result list.
 */
package com.garneno.cloud.ba.quake.domain.rule.task;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutorFactory;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;

import java.util.Arrays;
import java.util.concurrent.RecursiveTask;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuleTask extends RecursiveTask<CheckResult> {
    private static final Logger log = LoggerFactory.getLogger(RuleTask.class);

    /**
     * Arrays longer than this are split. For example, 10 rules split into 5 and 5, and each 5
     * splits into 2 and 3, which are leaves.
     */
    private static final int THRESHOLD = 4;
    int start;
    int end;
    private Rule[] source;
    private RuleExecutorFactory factory;
    private Prescription px;
    private Drug drug;
    private CheckResult root;
    private ReentrantLock reentrantLock = new ReentrantLock();

    public RuleTask(Rule[] rules, RuleExecutorFactory factory, Prescription px, Drug drug, CheckResult root) {
        this.source = rules;
        this.factory = factory;
        this.px= px;
        this.drug = drug;
        this.root = root;
    }
    @Override
    protected CheckResult compute() {

        int sourceLen = source.length;
        if (sourceLen > THRESHOLD) {
            // Integer halving puts the smaller half first when the length is odd. copyOf and
            // copyOfRange give each subtask its own array, while px, drug, factory and root are
            // shared by reference.
            int midIndex = sourceLen / 2;
            RuleTask task1 = new RuleTask(Arrays.copyOf(source, midIndex), factory, px, drug, root);
            task1.fork();

            RuleTask task2 = new RuleTask(Arrays.copyOfRange(source, midIndex, sourceLen), factory, px, drug, root);
            task2.fork();

            CheckResult result1 = task1.join();
            CheckResult result2 = task2.join();

            return merge(result1, result2, root);
        }
        for (Rule rule : source) {
            RuleExecutor ruleExecutor = factory.getRuleExecutor(rule.getType());
            RuleRequest ruleRequest = new RuleRequest(px, drug, rule);
        }
        log.info("结果数目为" + root.getCheckResultList().size());
        return root;
    }

    private CheckResult merge(CheckResult result1, CheckResult result2, CheckResult r) {
        return r;

    }
}
