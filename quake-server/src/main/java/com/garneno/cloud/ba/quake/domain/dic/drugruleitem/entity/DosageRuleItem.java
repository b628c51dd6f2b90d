/*
 * Extends DosageRule and also wraps one further DosageRule in dosageRuleList, which holds a single
 * object despite the list-like name. Equality, hashing and toString use only that wrapped rule,
 * not the inherited fields.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;

/**
 * 用法用量信息规则集
 */
public class DosageRuleItem extends DosageRule{

    /**
     * 用法用量规则
     */
    public DosageRule dosageRuleList;

    public DosageRule getDosageRuleList() {
        return dosageRuleList;
    }

    /**
     * The field is public, so code can also assign it directly without this setter; either way the
     * reference is kept, not copied.
     */
    public void setDosageRuleList(DosageRule dosageRuleList) {
        this.dosageRuleList = dosageRuleList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DosageRuleItem)) return false;
        final DosageRuleItem other = (DosageRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$dosageRuleList = this.getDosageRuleList();
        final Object other$dosageRuleList = other.getDosageRuleList();
        // Equality is delegated to the wrapped DosageRule's own equals, and two null wrapped rules
        // count as equal.
        if (this$dosageRuleList == null ? other$dosageRuleList != null : !this$dosageRuleList.equals(other$dosageRuleList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DosageRuleItem;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dosageRuleList = this.getDosageRuleList();
        // A null wrapped rule gives 1*59+43 = 102.
        result = result * PRIME + ($dosageRuleList == null ? 43 : $dosageRuleList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DosageRuleItem(dosageRuleList=" + this.getDosageRuleList() + ")";
    }
}
