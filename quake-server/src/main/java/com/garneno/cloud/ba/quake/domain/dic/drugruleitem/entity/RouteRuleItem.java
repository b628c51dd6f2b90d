/*
 * Extends RouteRule with a RouteRuleObj child, created at construction, that carries the route
 * rows. Equality, hashing and text output depend only on that child.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;

/**
 * 用药途径规则明细信息
 */
public class RouteRuleItem extends RouteRule {
    
    /**
     * 用药途径规则子表对象
     */
    private RouteRuleObj routeRuleObj = new RouteRuleObj();

    /**
     * Non-null for a new item because of the initializer, but the child's row list may still be
     * null.
     */
    public RouteRuleObj getRouteRuleObj() {
        return routeRuleObj;
    }

    public void setRouteRuleObj(RouteRuleObj routeRuleObj) {
        this.routeRuleObj = routeRuleObj;
    }

    /**
     * Two new items are equal because both children hold a null row list.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RouteRuleItem)) return false;
        final RouteRuleItem other = (RouteRuleItem) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$routeRuleObj = this.getRouteRuleObj();
        final Object other$routeRuleObj = other.getRouteRuleObj();
        if (this$routeRuleObj == null ? other$routeRuleObj != null : !this$routeRuleObj.equals(other$routeRuleObj))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RouteRuleItem;
    }

    /**
     * For a new item the child hashes to 102, so the result is 59 + 102 = 161.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $routeRuleObj = this.getRouteRuleObj();
        result = result * PRIME + ($routeRuleObj == null ? 43 : $routeRuleObj.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RouteRuleItem(routeRuleObj=" + this.getRouteRuleObj() + ")";
    }
}
