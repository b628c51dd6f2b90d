/*
 * Lombok @Data holder for one prescription, drug and rule. RuleExecutorTask passes it to
 * RuleExecutor.executor() and nextCheck().
 */
package com.garneno.cloud.ba.quake.domain.rule.task.rulerequset;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;

import lombok.Data;

@Data
public class RuleRequest {
    private Prescription px;
    private Drug drug;
    private Rule rule;
    public RuleRequest(Prescription px, Drug drug, Rule rule) {
        this.drug = drug;
        this.px = px;
        this.rule = rule;
    }
}
