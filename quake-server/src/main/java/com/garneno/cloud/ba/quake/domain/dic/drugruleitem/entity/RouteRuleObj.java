/*
 * Extends RouteRule with one list of RouteInfo rows. The list starts null and is set by reference.
 * equals, hashCode and toString consider only this list and not the inherited rule fields.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;

import java.util.List;

/**
 * 规则对象
 * （包含：规则主体表、一个子表）
 */
public class RouteRuleObj extends RouteRule {

    /**
     * 用药途径规则明细
     */
    private List<RouteInfo> routeItemList;

    public List<RouteInfo> getRouteItemList() {
        return routeItemList;
    }

    public void setRouteItemList(List<RouteInfo> routeItemList) {
        this.routeItemList = routeItemList;
    }

    /**
     * Rows match by List.equals, in order. A null list and an empty list are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RouteRuleObj)) return false;
        final RouteRuleObj other = (RouteRuleObj) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$routeItemList = this.getRouteItemList();
        final Object other$routeItemList = other.getRouteItemList();
        if (this$routeItemList == null ? other$routeItemList != null : !this$routeItemList.equals(other$routeItemList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RouteRuleObj;
    }

    /**
     * A null list gives 1*59+43 = 102, and an empty list gives 59 + 1 = 60.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $routeItemList = this.getRouteItemList();
        result = result * PRIME + ($routeItemList == null ? 43 : $routeItemList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RouteRuleObj(routeItemList=" + this.getRouteItemList() + ")";
    }
}
