/*
 * Rule payload that adds a list of RuleInfo entries to RuleDTO; with callSuper=false, Lombok
 * equality and hash code compare only this list, not inherited fields.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description:  人群分类
 */
@Data
@EqualsAndHashCode(callSuper=false)
public class HumanclassifyRuleDTO extends RuleDTO {
    private List<RuleInfo> ruleInfoList ;

    public List<RuleInfo> getRuleInfoList() {
        return ruleInfoList;
    }

    /**
     * Overrides a setter declared higher in the RuleDTO hierarchy, so a call made through a
     * RuleDTO reference stores into this class's own list.
     */
    @Override
    public void setRuleInfoList(List<RuleInfo> ruleInfoList) {
        this.ruleInfoList = ruleInfoList;
    }
}
