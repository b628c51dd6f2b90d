/*
 * Extends IncompatibilityRule with an IncompatibilityRuleObj child that is created at
 * construction, so the getter is non-null unless the setter is given null. Equality, hash and text
 * output depend on that child alone.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityRule;

/**
 * 配伍禁忌规则明细信息
 */
public class IncompatibilityRuleItem extends IncompatibilityRule {

    /**
     * 配伍禁忌规则对象
     */
    private IncompatibilityRuleObj incompatibilityRuleObj = new IncompatibilityRuleObj();

    /**
     * Non-null for a new item because of the field initializer. Callers can read the child's lists
     * without a null check on the child itself, though those lists may still be null.
     */
    public IncompatibilityRuleObj getIncompatibilityRuleObj() {
        return incompatibilityRuleObj;
    }

    public void setIncompatibilityRuleObj(IncompatibilityRuleObj incompatibilityRuleObj) {
        this.incompatibilityRuleObj = incompatibilityRuleObj;
    }

    /**
     * Two newly built items are equal: each child has two null lists, so
     * IncompatibilityRuleObj.equals returns true.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof IncompatibilityRuleItem)) return false;
        final IncompatibilityRuleItem other = (IncompatibilityRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$incompatibilityRuleObj = this.getIncompatibilityRuleObj();
        final Object other$incompatibilityRuleObj = other.getIncompatibilityRuleObj();
        if (this$incompatibilityRuleObj == null ? other$incompatibilityRuleObj != null : !this$incompatibilityRuleObj.equals(other$incompatibilityRuleObj))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof IncompatibilityRuleItem;
    }

    /**
     * For a new item the child hashes to 6061 (both lists null), so the result is 1*59+6061 =
     * 6120. If the child is set to null, it is 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $incompatibilityRuleObj = this.getIncompatibilityRuleObj();
        result = result * PRIME + ($incompatibilityRuleObj == null ? 43 : $incompatibilityRuleObj.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "IncompatibilityRuleItem(incompatibilityRuleObj=" + this.getIncompatibilityRuleObj() + ")";
    }
}
