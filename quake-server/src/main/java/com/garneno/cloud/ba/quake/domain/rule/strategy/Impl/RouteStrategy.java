/*
 * Decides whether a drug's route of administration matches any route listed on a condition item,
 * and inverts the answer when the item is marked as an exclusion. The drug's route code is
 * resolved through the platform route dictionary. Each condition route is resolved through the
 * platform dictionary for platform rules, and otherwise through the organisation dictionary's
 * platform code. A route matches on equal platform codes, or when the drug's route name equals the
 * condition route's name.
 */
package com.garneno.cloud.ba.quake.domain.rule.strategy.Impl;

import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.ContainType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.util.CEItemCheckUtil;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.strategy.PreConditionStrategy;

import java.util.List;
import java.util.Optional;

import org.springframework.util.StringUtils;

/**
 * @Description 给药途径，ce -> listValue有值，可能是平台字典也可能是org字典；px drug routeInfo有值
 */
public class RouteStrategy implements PreConditionStrategy {
    @Override
    public boolean checkPreConditionByCeType(CEItem ceItem, Prescription px, Drug drug, Rule rule) {
        List<RouteInfo> routes = CEItemCheckUtil.getRouteInfos(ceItem.getListValue());
        Boolean flag = routeMatch(drug, routes, rule);
        //如果包含关系为排除，则返回取反值
        if (ceItem.getContain().equals(ContainType.EXCLUDE.getType())) {
            flag = !flag;
        }
        return flag;
    }

    private boolean routeMatch(Drug drug, List<RouteInfo> routeInfo, Rule rule) {
        boolean flag = false;
        // Without a route code the drug never matches; under exclusion this becomes a pass.
        if (StringUtils.isEmpty(drug.getDrugRouteCode())) {
            return false;
        }
        PlatformUseDrugRouteDTO platformUseDrugRouteDTO = ServiceUtils.platformUseDrugRouteProxy().getByCode(drug.getDrugRouteCode());
        // A route the platform dictionary cannot resolve to both a code and a name is treated as
        // no match.
        if (platformUseDrugRouteDTO.getCode() == null || platformUseDrugRouteDTO.getName() == null) {
            return false;
        }
        //给药途径
        String pCode = platformUseDrugRouteDTO.getCode();
        for (RouteInfo item : routeInfo) {
            String oCode = "";
            if (rule.getRuleFromType().equals(RuleFromType.PLATFORM.getType())) {
                PlatformUseDrugRouteDTO pt = ServiceUtils.platformUseDrugRouteProxy().getByCode(item.getCode());
                oCode = pt.getCode();
            } else {
                OrgUseDrugRouteDTO orgUseDrugRouteDTO = ServiceUtils.getOrgUseDrugRouteClient().getByCode(item.getCode()).getData();
                oCode = orgUseDrugRouteDTO.getPlatformCode();
            }
            //ceItem给药途径是平台字典；处方内药品给药途径平台字典不匹配并且名称不能对应则不匹配
            if ((Optional.ofNullable(oCode)).equals(Optional.ofNullable(pCode)) || (drug.getRoute() != null && drug.getRoute().equals(item.getName()))) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
