/*
 * Extends GenderRule with another GenderRule attached as a child object. The equality, hash and
 * string methods look only at that child, so the inherited GenderRule values do not affect them.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;

/**
 * 性别规则明细信息
 */
public class GenderRuleItem extends GenderRule {
    
    /**
     * 性别规则子表对象
     */
    public GenderRule genderRuleList;

    /**
     * Null until set, since the public field has no initial value.
     */
    public GenderRule getGenderRuleList() {
        return genderRuleList;
    }

    public void setGenderRuleList(GenderRule genderRuleList) {
        this.genderRuleList = genderRuleList;
    }

    /**
     * Matches on the child alone. Two items that both have a null child are equal whatever their
     * inherited values.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GenderRuleItem)) return false;
        final GenderRuleItem other = (GenderRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$genderRuleList = this.getGenderRuleList();
        final Object other$genderRuleList = other.getGenderRuleList();
        if (this$genderRuleList == null ? other$genderRuleList != null : !this$genderRuleList.equals(other$genderRuleList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GenderRuleItem;
    }

    /**
     * A null child gives 59 + 43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $genderRuleList = this.getGenderRuleList();
        result = result * PRIME + ($genderRuleList == null ? 43 : $genderRuleList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GenderRuleItem(genderRuleList=" + this.getGenderRuleList() + ")";
    }
}
