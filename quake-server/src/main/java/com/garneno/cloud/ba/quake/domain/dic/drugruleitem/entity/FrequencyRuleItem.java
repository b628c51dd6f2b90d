/*
 * Extends FrequencyRule with a second FrequencyRule kept as a child. equals, hashCode and toString
 * use that child alone and ignore the inherited FrequencyRule values.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;

/**
 * 频次规则明细信息
 */
public class FrequencyRuleItem extends FrequencyRule {
    
    /**
     * 频次规则子表对象
     */
    public FrequencyRule frequencyRuleList;

    /**
     * The field starts null and is public, so callers may read or replace it without going through
     * this accessor.
     */
    public FrequencyRule getFrequencyRuleList() {
        return frequencyRuleList;
    }

    public void setFrequencyRuleList(FrequencyRule frequencyRuleList) {
        this.frequencyRuleList = frequencyRuleList;
    }

    /**
     * Two items are equal when their children are equal by FrequencyRule.equals, or both null.
     * Inherited values play no part.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FrequencyRuleItem)) return false;
        final FrequencyRuleItem other = (FrequencyRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$frequencyRuleList = this.getFrequencyRuleList();
        final Object other$frequencyRuleList = other.getFrequencyRuleList();
        if (this$frequencyRuleList == null ? other$frequencyRuleList != null : !this$frequencyRuleList.equals(other$frequencyRuleList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FrequencyRuleItem;
    }

    /**
     * Consistent with equals because it hashes only the child. A null child yields 1*59+43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $frequencyRuleList = this.getFrequencyRuleList();
        result = result * PRIME + ($frequencyRuleList == null ? 43 : $frequencyRuleList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FrequencyRuleItem(frequencyRuleList=" + this.getFrequencyRuleList() + ")";
    }
}
