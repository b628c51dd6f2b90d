/*
 * Extends TreatmentRule with a second TreatmentRule kept as a child object. Equality, hashing and
 * text are decided by the child alone, never by the inherited TreatmentRule values.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;

/**
 * 疗程规则明细信息
 */
public class TreatmentRuleItem extends TreatmentRule {
    
    /**
     * 疗程规则子表对象
     */
    public TreatmentRule treatmentRuleList;

    /**
     * Holds one TreatmentRule, not a list. It stays null until set, since the public field has no
     * initializer.
     */
    public TreatmentRule getTreatmentRuleList() {
        return treatmentRuleList;
    }

    public void setTreatmentRuleList(TreatmentRule treatmentRuleList) {
        this.treatmentRuleList = treatmentRuleList;
    }

    /**
     * Equal when the children are equal or both null. Items with different inherited values can
     * therefore still be equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TreatmentRuleItem)) return false;
        final TreatmentRuleItem other = (TreatmentRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$treatmentRuleList = this.getTreatmentRuleList();
        final Object other$treatmentRuleList = other.getTreatmentRuleList();
        if (this$treatmentRuleList == null ? other$treatmentRuleList != null : !this$treatmentRuleList.equals(other$treatmentRuleList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TreatmentRuleItem;
    }

    /**
     * Follows equals by hashing only the child. A null child yields 1*59+43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $treatmentRuleList = this.getTreatmentRuleList();
        result = result * PRIME + ($treatmentRuleList == null ? 43 : $treatmentRuleList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TreatmentRuleItem(treatmentRuleList=" + this.getTreatmentRuleList() + ")";
    }
}
