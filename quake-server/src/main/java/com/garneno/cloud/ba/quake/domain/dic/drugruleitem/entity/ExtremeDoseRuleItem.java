/*
 * Extends ExtremeDoseRule with one more ExtremeDoseRule held as a child. Equality, hashing and
 * text output depend only on that child, never on the inherited fields.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;

/**
 * 单次极量规则明细信息
 */
public class ExtremeDoseRuleItem extends ExtremeDoseRule {
    
    /**
     * 单次极量规则子表对象
     */
    public ExtremeDoseRule extremeDoseRuleList;

    /**
     * Returns a single ExtremeDoseRule, not a collection. The public field has no initializer, so
     * this is null until the setter runs or the field is written directly.
     */
    public ExtremeDoseRule getExtremeDoseRuleList() {
        return extremeDoseRuleList;
    }

    public void setExtremeDoseRuleList(ExtremeDoseRule extremeDoseRuleList) {
        this.extremeDoseRuleList = extremeDoseRuleList;
    }

    /**
     * Compares only the child, so items whose own inherited values differ are still equal when
     * their children are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ExtremeDoseRuleItem)) return false;
        final ExtremeDoseRuleItem other = (ExtremeDoseRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$extremeDoseRuleList = this.getExtremeDoseRuleList();
        final Object other$extremeDoseRuleList = other.getExtremeDoseRuleList();
        if (this$extremeDoseRuleList == null ? other$extremeDoseRuleList != null : !this$extremeDoseRuleList.equals(other$extremeDoseRuleList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ExtremeDoseRuleItem;
    }

    /**
     * A null child gives 1*59+43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $extremeDoseRuleList = this.getExtremeDoseRuleList();
        result = result * PRIME + ($extremeDoseRuleList == null ? 43 : $extremeDoseRuleList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExtremeDoseRuleItem(extremeDoseRuleList=" + this.getExtremeDoseRuleList() + ")";
    }
}
