/*
 * Extends HumanclassifyRule with a list of HumanclassifyInfo child rows. The list starts null, and
 * the setter keeps the caller's list rather than copying it. equals, hashCode and toString depend
 * on this list only, not on any inherited field.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;

import java.util.List;

/**
 * 特殊人群规则明细信息
 */
public class HumanclassifyRuleItem extends HumanclassifyRule {

    /**
     * 特殊人群规则子表
     */
    private List<HumanclassifyInfo> humanclassifyItemList;

    public List<HumanclassifyInfo> getHumanclassifyItemList() {
        return humanclassifyItemList;
    }

    public void setHumanclassifyItemList(List<HumanclassifyInfo> humanclassifyItemList) {
        this.humanclassifyItemList = humanclassifyItemList;
    }

    /**
     * Lists match by List.equals, so element order counts: the same rows in a different order are
     * not equal. Also, a null list differs from an empty list.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HumanclassifyRuleItem)) return false;
        final HumanclassifyRuleItem other = (HumanclassifyRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$humanclassifyItemList = this.getHumanclassifyItemList();
        final Object other$humanclassifyItemList = other.getHumanclassifyItemList();
        if (this$humanclassifyItemList == null ? other$humanclassifyItemList != null : !this$humanclassifyItemList.equals(other$humanclassifyItemList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof HumanclassifyRuleItem;
    }

    /**
     * Uses the list's own hash, or 43 when null. A null list gives 1*59+43 = 102, while an empty
     * list gives 59 + 1 = 60, because an empty List hashes to 1.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $humanclassifyItemList = this.getHumanclassifyItemList();
        result = result * PRIME + ($humanclassifyItemList == null ? 43 : $humanclassifyItemList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HumanclassifyRuleItem(humanclassifyItemList=" + this.getHumanclassifyItemList() + ")";
    }
}
