/*
 * Pairs a drug code with a count of rules for it, held as a boxed Long that stays null until set,
 * so a missing count differs from zero.
 */
package com.garneno.cloud.ba.quake.model.response.rule;

import com.imedcloud.common.base.ToString;
import lombok.Data;

@Data
public class RuleCountDTO extends ToString {
    private String drugCscCode;
    private Long ruleCount;

    public String getDrugCscCode() {
        return drugCscCode;
    }

    public Long getRuleCount() {
        return ruleCount;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    public void setRuleCount(Long ruleCount) {
        this.ruleCount = ruleCount;
    }
}
