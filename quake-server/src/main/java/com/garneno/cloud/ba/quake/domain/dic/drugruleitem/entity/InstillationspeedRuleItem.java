/*
 * Extends InstillationspeedRule with a second InstillationspeedRule held as a child. The child is
 * created at construction, so it is present unless replaced with null. equals, hashCode and
 * toString look only at this child and defer to InstillationspeedRule for comparing and hashing
 * it.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.InstillationspeedRule;

/**
 * 滴注速度规则明细信息
 */
public class InstillationspeedRuleItem extends InstillationspeedRule {
    
    /**
     * 滴注速度规则子表对象
     */
    public InstillationspeedRule instillationspeedRuleList = new InstillationspeedRule();

    /**
     * Returns the child built by the initializer unless the setter or a direct write to the public
     * field replaced it. It is non-null for a new item.
     */
    public InstillationspeedRule getInstillationspeedRuleList() {
        return instillationspeedRuleList;
    }

    public void setInstillationspeedRuleList(InstillationspeedRule instillationspeedRuleList) {
        this.instillationspeedRuleList = instillationspeedRuleList;
    }

    /**
     * Two items are equal exactly when their children are equal by InstillationspeedRule.equals.
     * Inherited values of the items themselves are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof InstillationspeedRuleItem)) return false;
        final InstillationspeedRuleItem other = (InstillationspeedRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$instillationspeedRuleList = this.getInstillationspeedRuleList();
        final Object other$instillationspeedRuleList = other.getInstillationspeedRuleList();
        if (this$instillationspeedRuleList == null ? other$instillationspeedRuleList != null : !this$instillationspeedRuleList.equals(other$instillationspeedRuleList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InstillationspeedRuleItem;
    }

    /**
     * The value is 59 plus the child's own hash, or 59 + 43 = 102 when the child is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $instillationspeedRuleList = this.getInstillationspeedRuleList();
        result = result * PRIME + ($instillationspeedRuleList == null ? 43 : $instillationspeedRuleList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "InstillationspeedRuleItem(instillationspeedRuleList=" + this.getInstillationspeedRuleList() + ")";
    }
}
