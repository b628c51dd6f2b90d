/*
 * Carries a diagnosis rule plus its list of DiagnosisRuleInfo entries. Equals, hashCode and
 * toString consider only that list, not anything inherited from DiagnosisRule.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;

import java.util.List;

/**
 * 适应症信息
 */
public class DiagnosisRuleItem extends DiagnosisRule {

    /**
     * 适应症信息
     */
    private List<DiagnosisRuleInfo> diagnosisItemList;

    public List<DiagnosisRuleInfo> getDiagnosisItemList() {
        return diagnosisItemList;
    }

    /**
     * Keeps the given list reference as is, so mutating that list afterwards changes what equals
     * and hashCode see.
     */
    public void setDiagnosisItemList(List<DiagnosisRuleInfo> diagnosisItemList) {
        this.diagnosisItemList = diagnosisItemList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DiagnosisRuleItem)) return false;
        final DiagnosisRuleItem other = (DiagnosisRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$diagnosisItemList = this.getDiagnosisItemList();
        final Object other$diagnosisItemList = other.getDiagnosisItemList();
        // List.equals compares entries pairwise in order, so the same entries in a different order
        // make the objects unequal; a null list equals only another null list.
        if (this$diagnosisItemList == null ? other$diagnosisItemList != null : !this$diagnosisItemList.equals(other$diagnosisItemList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DiagnosisRuleItem;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $diagnosisItemList = this.getDiagnosisItemList();
        // A null list yields 1*59+43 = 102, while an empty list yields 1*59+1 = 60 because an
        // empty List hashes to 1.
        result = result * PRIME + ($diagnosisItemList == null ? 43 : $diagnosisItemList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DiagnosisRuleItem(diagnosisItemList=" + this.getDiagnosisItemList() + ")";
    }
}
