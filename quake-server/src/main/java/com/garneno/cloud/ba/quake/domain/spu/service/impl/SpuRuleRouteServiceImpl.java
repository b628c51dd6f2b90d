/*
 * Creates SPU-level route rules from the route rules of a set of drug standard codes, and deletes
 * them by id, as the ROUTE handler of ISpuRuleDealService. getSpuRuleId chooses a path by input: a
 * single code copies all of its rules, while several codes keep only rules that have a containing
 * rule under every code. Both paths save new RouteRule rows with fresh "SPU" codes, save their
 * RouteInfo children pointing at the new rows, and return the new rule ids.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleRoute;
import com.garneno.cloud.ba.quake.domain.spu.service.AbstractSpuRuleDealService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleDealService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpuRuleRouteServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final String RULE_TYPE = RuleItemType.ROUTE.getType();

    @Autowired
    private IRouteService routeService;

    @Autowired
    private IRouteListService routeListService;

    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    /**
     * 获取新的规则
     * @param drugCscCodes
     * @return
     */
    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {
        // Empty or null input gives null rather than an empty list, and callers must handle that.
        if(CollectionUtils.isEmpty(drugCscCodes))return null;
        if(drugCscCodes.size()==1)return drugCscCodeOne(drugCscCodes);
        return drugCscCodeMany(drugCscCodes);
    }

    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }



    /**
     * Copies every route rule the mapper returns for the given codes. It returns null when none
     * are found or when the batch save reports failure.
     */
    private List<Long> drugCscCodeOne(List<String> drugCscCodes) {
        List<SpuEngineRuleRoute> spuEngineRuleRoutes = drugCscCodeRuleMapper.getSpuRuleRoute(drugCscCodes);
        if(CollectionUtils.isEmpty(spuEngineRuleRoutes))return null;
        // The source id is kept in originId before the id is cleared below, because the children
        // are looked up by that source id after the save.
        spuEngineRuleRoutes.forEach(e->e.setOriginId(e.getId()));

        // This list holds the same objects as spuEngineRuleRoutes. Clearing the ids makes
        // saveBatch insert them as new rows, and the ids returned at the end are read back from
        // these objects.
        List<RouteRule> ruleRoutes = spuEngineRuleRoutes.stream().collect(Collectors.toList());
        ruleRoutes.forEach(e->{
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });

        boolean saveBatch = routeService.saveBatch(ruleRoutes);

        if(saveBatch){
            // For each saved rule, the children of its source rule (parent_id = originId) are
            // loaded and repointed at the new rule's id.
            spuEngineRuleRoutes.stream().map(e->{
                HashMap<String,Object> param = new HashMap<String,Object>();
                param.put("parent_id",e.getOriginId());
                List<RouteInfo> listByMap = routeListService.listByMap(param);
                e.setRouteInfos(listByMap);
                return e;
            }).forEach(spuEngineRuleAllergy ->spuEngineRuleAllergy.getRouteInfos().forEach(e->e.setParentId(spuEngineRuleAllergy.getId())));

            // The children of all rules are flattened into one list, and entries that
            // RouteInfo.equals treats as equal are saved once.
            List<RouteInfo> collect = spuEngineRuleRoutes.stream().map(SpuEngineRuleRoute::getRouteInfos).flatMap(Collection::stream).distinct().collect(Collectors.toList());

            routeListService.saveBatch(collect);

            return ruleRoutes.stream().map(e->e.getId()).collect(Collectors.toList());
        }
        return null;
    }

    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        List<SpuEngineRuleRoute> spuRuleDiagnosis = drugCscCodeRuleMapper.getSpuRuleRoute(drugCscCodes);

        if(CollectionUtils.isEmpty(spuRuleDiagnosis))return null;

        // Loads each rule's children by its current id, then groups the rules by drug CSC code.
        Map<String, List<SpuEngineRuleRoute>> drugSpuMap = spuRuleDiagnosis.stream().map(e -> {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("parent_id", e.getId());
            List<RouteInfo> listByMap = routeListService.listByMap(param);
            e.setRouteInfos(listByMap);
            return e;
        }).collect(Collectors.groupingBy(RouteRule::getDrugCscCode));

        // When every returned rule belongs to one code, the single-code path runs again with the
        // whole input list.
        if(drugSpuMap.keySet().size()==1)return drugCscCodeOne(drugCscCodes);

        List<SpuEngineRuleRoute> containsSpus = new ArrayList<>();
        // The starting rules are the group that findAny yields from the map's values.
        List<SpuEngineRuleRoute> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleRoute  containsSpu = null;
        // follow each rule through the rules of the other drug codes; keep it only if every code has a containing rule
        for(SpuEngineRuleRoute spuEngineRuleRoute:spus){
            // Example with codes A and B: a rule r of A is passed to contains on every rule of B.
            // The first non-empty result replaces r and becomes the candidate. If some code yields
            // no result, the candidate is cleared and r is dropped.
            for(String exdrugCode: drugSpuMap.keySet()){
                // The group that the current rule's own code belongs to is skipped.
                if(exdrugCode.equals(spuEngineRuleRoute.getDrugCscCode()))continue;
                List<SpuEngineRuleRoute> spuss = drugSpuMap.get(exdrugCode);
                SpuEngineRuleRoute finalEngineRuleRoute = spuEngineRuleRoute;
                List<SpuEngineRuleRoute> collect = spuss.stream().map(e -> e.contains(finalEngineRuleRoute)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());
                if(!CollectionUtils.isNotEmpty(collect)){
                    containsSpu = null;
                    break;
                }
                spuEngineRuleRoute = containsSpu = collect.stream().findFirst().get();
            }

            // The candidate is the result of the last code in the chain, and it is kept with a new
            // "SPU"-prefixed code.
            if(containsSpu!=null) {
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }
        }

        // Each kept rule is saved alone, so that its id, read after the save, can become the
        // parent id of its RouteInfo children before they are batch-saved.
        for(SpuEngineRuleRoute spuEngineRuleRoute : containsSpus){
            routeService.save(spuEngineRuleRoute);
            spuEngineRuleRoute.getRouteInfos().forEach(e->e.setParentId(spuEngineRuleRoute.getId()));
            routeListService.saveBatch(spuEngineRuleRoute.getRouteInfos());
        }

        // When no rule survives the chain, this returns an empty list, not null.
        return containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        return routeService.removeByIds(ids);
    }
}
