/*
 * Extends DuplicatetherapyRule with two child lists, DupContraryInfo rows and DupInfo rows, so a
 * rule body and its rows travel as one object. Both lists start null, and the setters store the
 * caller's list itself rather than a copy. equals, hashCode and toString read only these two lists
 * and never an inherited field. As a result, two objects with different rule bodies but matching
 * lists compare equal.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.DupContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;

import java.util.List;

/**
 * 重复用药规则对象（组成：规则主体、2个子表）
 */
public class DuplicatetherapyRuleObj extends DuplicatetherapyRule {

    /**
     * 重复用药相反信息
     */
    private List<DupContraryInfo> dupItemList;

    /**
     * 重复用药信息
     */
    private List<DupInfo> dupLists;

    public List<DupContraryInfo> getDupItemList() {
        return dupItemList;
    }

    public List<DupInfo> getDupLists() {
        return dupLists;
    }

    public void setDupItemList(List<DupContraryInfo> dupItemList) {
        this.dupItemList = dupItemList;
    }

    public void setDupLists(List<DupInfo> dupLists) {
        this.dupLists = dupLists;
    }

    /**
     * True only when o is a DuplicatetherapyRuleObj, o's canEqual accepts this, and both lists
     * match by List.equals, which compares elements in order. A null list equals only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DuplicatetherapyRuleObj)) return false;
        final DuplicatetherapyRuleObj other = (DuplicatetherapyRuleObj) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$dupItemList = this.getDupItemList();
        final Object other$dupItemList = other.getDupItemList();
        if (this$dupItemList == null ? other$dupItemList != null : !this$dupItemList.equals(other$dupItemList))
            return false;
        final Object this$dupLists = this.getDupLists();
        final Object other$dupLists = other.getDupLists();
        if (this$dupLists == null ? other$dupLists != null : !this$dupLists.equals(other$dupLists)) return false;
        return true;
    }

    /**
     * A subclass can override this to refuse equality with plain instances, which keeps equals
     * symmetric in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DuplicatetherapyRuleObj;
    }

    /**
     * Folds the same two lists that equals compares, with multiplier 59 and 43 for null. With both
     * lists null the result is (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dupItemList = this.getDupItemList();
        result = result * PRIME + ($dupItemList == null ? 43 : $dupItemList.hashCode());
        final Object $dupLists = this.getDupLists();
        result = result * PRIME + ($dupLists == null ? 43 : $dupLists.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DuplicatetherapyRuleObj(dupItemList=" + this.getDupItemList() + ", dupLists=" + this.getDupLists() + ")";
    }
}
