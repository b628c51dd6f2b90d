/*
 * Holds an interaction rule together with two lists on top of the fields inherited from DdiRule:
 * incompatible-drug entries and interaction-drug entries. Value semantics come from equals,
 * canEqual and hashCode, which look only at these two lists and never call the superclass
 * versions. Two objects that differ only in inherited state therefore compare equal and share a
 * hash code.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;

import java.util.List;

/**
 * 相互作用禁忌规则集
 */
public class DdiRuleObj extends DdiRule {

    /**
     * 不兼容药品信息
     */
    private List<DdiContraryInfo> ddiContraryItemList;

    /**
     * 相互作用药品信息
     */
    private List<DdiInfo> ddiItemList;


    public List<DdiContraryInfo> getDdiContraryItemList() {
        return ddiContraryItemList;
    }

    public List<DdiInfo> getDdiItemList() {
        return ddiItemList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through the getter and alter the results of equals and hashCode.
     */
    public void setDdiContraryItemList(List<DdiContraryInfo> ddiContraryItemList) {
        this.ddiContraryItemList = ddiContraryItemList;
    }

    public void setDdiItemList(List<DdiInfo> ddiItemList) {
        this.ddiItemList = ddiItemList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DdiRuleObj)) return false;
        final DdiRuleObj other = (DdiRuleObj) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse the
        // match, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$ddiContraryItemList = this.getDdiContraryItemList();
        final Object other$ddiContraryItemList = other.getDdiContraryItemList();
        // A null list equals only another null list; otherwise List.equals decides, element by
        // element and in order.
        if (this$ddiContraryItemList == null ? other$ddiContraryItemList != null : !this$ddiContraryItemList.equals(other$ddiContraryItemList))
            return false;
        final Object this$ddiItemList = this.getDdiItemList();
        final Object other$ddiItemList = other.getDdiItemList();
        if (this$ddiItemList == null ? other$ddiItemList != null : !this$ddiItemList.equals(other$ddiItemList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DdiRuleObj;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ddiContraryItemList = this.getDdiContraryItemList();
        // A null list adds 43 in place of a hash, so with both lists null the result is
        // (1*59+43)*59+43 = 6061; the arithmetic wraps silently on int overflow.
        result = result * PRIME + ($ddiContraryItemList == null ? 43 : $ddiContraryItemList.hashCode());
        final Object $ddiItemList = this.getDdiItemList();
        result = result * PRIME + ($ddiItemList == null ? 43 : $ddiItemList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DdiRuleObj(ddiContraryItemList=" + this.getDdiContraryItemList() + ", ddiItemList=" + this.getDdiItemList() + ")";
    }
}
