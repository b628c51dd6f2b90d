/*
 * Decides whether a drug's administration route agrees with the route entries stored under a route
 * rule. innerExecutor loads the entries by parent_id and calls routeMatch. routeMatch resolves the
 * drug's route code and each entry's code to platform route codes through remote lookups, and it
 * also compares route names. The rule's contain type then turns the match into a pass or a filled
 * result, always as a one-element list. condition defers to the base class, and genRulesByRuleType
 * loads the rule row for a relation.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.api.OrgUseDrugRouteClient;
import com.garneno.cloud.ba.idic.api.PlatformUseDrugRouteClient;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.ContainType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteListService;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Route check for a drug. It compares the drug's administration route with the route entries
 * stored under the rule.
 */
@Service
public class RouteRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {


    private static final Logger log = LogManager.getLogger(RouteRuleExecutor.class);

    /**
     * Supplies the route entries of a rule, queried by parent_id.
     */
    @Autowired
    private IRouteListService iRouteListService;
    @Autowired
    private PlatformUseDrugRouteClient platformUseDrugRouteClient;
    /**
     * Resolves an organisation's route code to its platform code for rules that are not from the
     * platform.
     */
    @Autowired
    private OrgUseDrugRouteClient orgUseDrugRouteClient;

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("执行给药途径执行器");
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RouteRule routeRule = (RouteRule) rule;
        // The same ok object is returned on both paths. On the failing path it is filled in place,
        // so no second result is made.
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
        //根据给药途径规则，查询可用给药途径
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("parent_id", routeRule.getId());
        // Route entries are the rows whose parent_id is the rule id. With no entries the rule
        // passes.
        List<RouteInfo> routeInfo = iRouteListService.list(queryWrapper);
        if (CollectionUtils.isEmpty(routeInfo)) {
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }

        // flag true means the drug passes.
        Boolean flag;
        //判断包含逻辑
        if (ContainType.INCLUDE.getType().equals(routeRule.getContain())) {
            flag = !routeMatch(drug, routeRule, routeInfo);
        } else {
            flag = routeMatch(drug, routeRule, routeInfo);
        }

        if (!flag) {
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, routeRule, this);
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        } else {
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }

    }

    /**
     * 给药途径申报编码匹配
     */
    private boolean routeMatch(Drug drug, Rule rule, List<RouteInfo> routeInfo) {
        // Stays false unless some entry matches.
        boolean flag = false;

        log.info("开始途径请求");
        PlatformUseDrugRouteDTO platformUseDrugRouteDTO = ServiceUtils.platformUseDrugRouteProxy()
                .getByCode(drug.getDrugRouteCode());
        log.info("结束途径请求，平台给药途径是：{}", Optional.ofNullable(platformUseDrugRouteDTO));
        // For a DTO, ObjectUtils.isEmpty is true only for null. So a drug route code unknown to
        // the platform counts as no match for every entry, even one with the same name.
        if (ObjectUtils.isEmpty(platformUseDrugRouteDTO)) {
            return false;
        } else {
            // Every entry is compared with this code. It may be null, and then no resolved entry
            // code matches it, since oCode is never null.
            String pCode = platformUseDrugRouteDTO.getCode();
            // Entries with a blank code are skipped even if their name would match.
            for (RouteInfo item : routeInfo) {
                if (StringUtils.isEmpty(item.getCode())) {
                    continue;
                }
                String oCode = "";
                // Platform rules resolve the entry code through the platform route lookup. Other
                // rules try the organisation client's platform code first and fall back to the
                // platform lookup when it returns no data. A null client result leaves oCode as
                // "".
                if (rule.getRuleFromType().equals(RuleFromType.PLATFORM.getType())) {
                    log.info("开始审查平台途径请求，其途径编码：", item.getCode());
                    PlatformUseDrugRouteDTO pt = ServiceUtils.platformUseDrugRouteProxy().getByCode(item.getCode());
                    log.info("结束审查平台途径请求，结果是：{},对应平台编码为：{}", Optional.ofNullable(pt));
                    if (ObjectUtils.isEmpty(pt)) {
                        oCode = "";
                    } else {
                        oCode = Optional.ofNullable(pt.getCode()).orElse("");
                    }
                } else {
                    log.info("开始机构途径请求，其途径编码", item.getCode());
                    // The platform fallback below runs only when the wrapper is non-null but its
                    // data is empty.
                    Result<OrgUseDrugRouteDTO> result = orgUseDrugRouteClient.getByCode(item.getCode());
                    if (!ObjectUtils.isEmpty(result)) {
                        OrgUseDrugRouteDTO orgUseDrugRouteDTO = result.getData();
                        log.info("结束机构途径请求，结果是：{}", Optional.ofNullable(orgUseDrugRouteDTO));
                        if (!ObjectUtils.isEmpty(orgUseDrugRouteDTO)) {
                            oCode = Optional.ofNullable(orgUseDrugRouteDTO.getPlatformCode()).orElse("");
                        } else {//如果通过机构的3方编码没找到平台编码，则直接通过匹配平台的编码去请求匹配
                            log.info("未查询到三方途径编码，开始审查平台途径请求，其途径编码：", item.getCode());
                            PlatformUseDrugRouteDTO pt = ServiceUtils.platformUseDrugRouteProxy().getByCode(item.getCode());
                            log.info("结束审查平台途径请求，结果是：{},对应平台编码为：{}", Optional.ofNullable(pt));
                            if (ObjectUtils.isEmpty(pt)) {
                                oCode = "";
                            } else {
                                oCode = Optional.ofNullable(pt.getCode()).orElse("");
                            }
                        }
                    }
                }
                // Either a code match or a name match is enough. A null drug route never counts
                // as a name match.
                if (!Optional.ofNullable(oCode).equals(Optional.ofNullable(pCode)) && !(drug.getRoute() != null && drug.getRoute().equals(item.getName()))) {
                    continue;
                }
                // The first matching entry ends the scan, so later entries are not looked up and
                // make no remote calls.
                flag = true;
                break;
            }
        }
        return flag;

    }

    /**
     * Returns the base class's answer unchanged, since both branches give the same value as
     * super.condition.
     */
    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {

        boolean isCondition = super.condition(px, drug, rule);

        if (!isCondition) {
            return false;
        }

        return true;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.ROUTE;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // Loads the route rule by the relation's rule id through the route service.
        return ServiceUtils.getIRouteService()
                .getById(ruleOrganRelation.getRuleId());
    }
}
