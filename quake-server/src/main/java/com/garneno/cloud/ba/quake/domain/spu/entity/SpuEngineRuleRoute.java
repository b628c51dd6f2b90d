/*
 * Merges two administration-route rules into one rule that both cover, or returns null when they
 * cannot be combined. contains checks, in order, description nesting, an exact match of the
 * contain flag, the condition expression, the route lists by name, and last the warning level. The
 * first failed check returns null.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import org.apache.commons.collections.CollectionUtils;

/**
 * 用药途径
 **/
@Data
public class SpuEngineRuleRoute extends RouteRule {
    private Long originId;
    //药品给药途径
    private List<RouteInfo> routeInfos;

    /**
     * The result is a new rule whose description is whichever input description is contained in
     * the other.
     */
    public SpuEngineRuleRoute contains(SpuEngineRuleRoute sd) {
        SpuEngineRuleRoute spuEngineRuleRoute = new SpuEngineRuleRoute();
        if (sd.getDescription().contains(this.getDescription())) {
            spuEngineRuleRoute.setDescription(this.getDescription());
        } else if (this.getDescription().contains(sd.getDescription())) {
            spuEngineRuleRoute.setDescription(sd.getDescription());
        } else {
            return null;
        }
        /**
         * 规则包含的时候  要么全包含  要么全不包含
         */
        if (!sd.getContain().equals(this.getContain())) {
            // The flag is compared with equals on sd's value before any JSON parsing, so a
            // mismatch stops the merge early.
            return null;
        } else {
            spuEngineRuleRoute.setContain(this.getContain());
        }

        if (sd.getConditionExpressionString().contains(this.getConditionExpressionString())) {
            spuEngineRuleRoute.setConditionExpressionString(this.getConditionExpressionString());
        } else if (this.getConditionExpressionString().contains(sd.getConditionExpressionString())) {
            spuEngineRuleRoute.setConditionExpressionString(sd.getConditionExpressionString());
        } else {
            // Neither string contains the other, so both are parsed and their items merged. Two
            // empty item lists give an empty expression, and an empty merge of non-empty ones
            // gives null.
            ConditionExpression sdExpression = JSONObject.parseObject(this.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression thisExpression = JSONObject.parseObject(sd.getConditionExpressionString(), ConditionExpression.class);
            ConditionExpression newExpression = new ConditionExpression();
            List<CEItem> newCEItems = new ArrayList<>();
            newExpression.setCeList(newCEItems);
            if (CollectionUtils.isEmpty(sdExpression.getCeList()) && CollectionUtils.isEmpty(thisExpression.getCeList())) {
                spuEngineRuleRoute.setConditionExpressionString(JSONObject.toJSONString(newExpression));
            } else {
                SpuExtractUtil.extractedConditionExpress(sdExpression, thisExpression, newCEItems);
                if (CollectionUtils.isNotEmpty(newCEItems)) {
                    spuEngineRuleRoute.setConditionExpressionString(JSONObject.toJSONString(newExpression));
                } else {
                    return null;
                }
            }
        }

        // Each rule needs at least one route, otherwise the result is null.
        if (!CollectionUtils.isNotEmpty(sd.getRouteInfos()) || !CollectionUtils.isNotEmpty(this.getRouteInfos())) {
            return null;
        }

        List<String> sdList = sd.getRouteInfos().stream().map(route -> route.getName()).collect(Collectors.toList());
        List<String> thisList = this.getRouteInfos().stream().map(route -> route.getName()).collect(Collectors.toList());
        // Route names decide containment, and the rule with the smaller name set supplies its full
        // RouteInfo list. Equal sets keep this rule's list, and sets where neither covers the
        // other give null, for example "X","Y" against "Y","Z".
        if (sdList.containsAll(thisList)) {
            spuEngineRuleRoute.setRouteInfos(this.getRouteInfos());
        } else if (thisList.containsAll(sdList)) {
            spuEngineRuleRoute.setRouteInfos(sd.getRouteInfos());
        } else {
            return null;
        }

        // "I" on either side gives "I", "D" needs both sides, and all other pairings give "R".
        if (sd.getWarningLevel().equals("I") || this.getWarningLevel().equals("I")) {
            spuEngineRuleRoute.setWarningLevel("I");
        } else if (sd.getWarningLevel().equals("D") && this.getWarningLevel().equals("D")) {
            spuEngineRuleRoute.setWarningLevel("D");
        } else {
            spuEngineRuleRoute.setWarningLevel("R");
        }
        return spuEngineRuleRoute;
    }
}
