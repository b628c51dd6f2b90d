/*
 * Extends IncompatibilityRule with two child lists: source rows of IncompatibilitySource and
 * target rows of IncompatibilityTarget. Both lists start null and are replaced wholesale by their
 * setters, which keep the caller's list without copying. equals, hashCode and toString use only
 * these two lists; the inherited rule fields are left out of all three. IncompatibilityRuleItem
 * creates one of these as its default child, so these methods also decide whether two such items
 * are equal.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilitySource;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityTarget;

import java.util.List;

/**
 * 配伍禁忌规则对象 （组成：规则主体、2个子表）
 */
public class IncompatibilityRuleObj extends IncompatibilityRule {

    /**
     * 配伍禁忌源表 可配伍溶媒
     */
    private List<IncompatibilitySource> incompatibilitySourceItemList;

    /**
     * 配伍禁忌规则目标表
     */
    private List<IncompatibilityTarget> incompatibilityTargetItemList;

    /**
     * May be null, because the field has no initializer; callers iterating it must handle that
     * case.
     */
    public List<IncompatibilitySource> getIncompatibilitySourceItemList() {
        return incompatibilitySourceItemList;
    }

    public List<IncompatibilityTarget> getIncompatibilityTargetItemList() {
        return incompatibilityTargetItemList;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here and
     * change equals and hashCode results.
     */
    public void setIncompatibilitySourceItemList(List<IncompatibilitySource> incompatibilitySourceItemList) {
        this.incompatibilitySourceItemList = incompatibilitySourceItemList;
    }

    public void setIncompatibilityTargetItemList(List<IncompatibilityTarget> incompatibilityTargetItemList) {
        this.incompatibilityTargetItemList = incompatibilityTargetItemList;
    }

    /**
     * Both lists must match by List.equals, which compares element by element in order. A null
     * list matches only another null list, not an empty one.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof IncompatibilityRuleObj)) return false;
        final IncompatibilityRuleObj other = (IncompatibilityRuleObj) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$incompatibilitySourceItemList = this.getIncompatibilitySourceItemList();
        final Object other$incompatibilitySourceItemList = other.getIncompatibilitySourceItemList();
        if (this$incompatibilitySourceItemList == null ? other$incompatibilitySourceItemList != null : !this$incompatibilitySourceItemList.equals(other$incompatibilitySourceItemList))
            return false;
        final Object this$incompatibilityTargetItemList = this.getIncompatibilityTargetItemList();
        final Object other$incompatibilityTargetItemList = other.getIncompatibilityTargetItemList();
        if (this$incompatibilityTargetItemList == null ? other$incompatibilityTargetItemList != null : !this$incompatibilityTargetItemList.equals(other$incompatibilityTargetItemList))
            return false;
        return true;
    }

    /**
     * This is checked on the other object, so a subclass that narrows it can refuse equality with
     * plain instances. This keeps a.equals(b) and b.equals(a) in agreement.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof IncompatibilityRuleObj;
    }

    /**
     * Hashes the source list first and the target list second, so the order affects the value.
     * With both null it gives (1*59+43)*59+43 = 6061. With both empty it gives (59+1)*59+1 = 3541.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $incompatibilitySourceItemList = this.getIncompatibilitySourceItemList();
        result = result * PRIME + ($incompatibilitySourceItemList == null ? 43 : $incompatibilitySourceItemList.hashCode());
        final Object $incompatibilityTargetItemList = this.getIncompatibilityTargetItemList();
        result = result * PRIME + ($incompatibilityTargetItemList == null ? 43 : $incompatibilityTargetItemList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "IncompatibilityRuleObj(incompatibilitySourceItemList=" + this.getIncompatibilitySourceItemList() + ", incompatibilityTargetItemList=" + this.getIncompatibilityTargetItemList() + ")";
    }
}
