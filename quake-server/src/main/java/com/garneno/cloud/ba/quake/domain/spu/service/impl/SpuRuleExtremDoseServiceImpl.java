/*
 * Builds extreme-dose rules for an SPU from the rules stored under one or more drug CSC codes,
 * saves them as new rules and returns their ids. getSpuRuleId chooses the path. One code, or codes
 * whose rows all share a single code, goes to drugCscCodeOne, which copies every row. Otherwise
 * drugCscCodeMany keeps only rules that can be chained through every other code's group via
 * contains. Both paths give each saved rule a fresh SPU-prefixed code, and deleteSpuDetailRules
 * removes the saved rules by id.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IExtremeDoseRuleService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.spu.service.AbstractSpuRuleDealService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleDealService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpuRuleExtremDoseServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final String RULE_TYPE= "extremedoserule";

    @Autowired
    private IExtremeDoseRuleService extremeDoseRuleService;
    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {
        // Null or empty input returns null rather than an empty list, so callers must handle a
        // null result.
        if(CollectionUtils.isEmpty(drugCscCodes)){
            return null;
        }
        if(drugCscCodes.size()==1){
            return drugCscCodeOne(drugCscCodes);
        }
        return drugCscCodeMany(drugCscCodes);
    }

    /**
     * Inserts copies of all rows the mapper returns. It returns null when there are no rows or the
     * batch save reports failure, and otherwise the ids of the saved copies.
     */
    private List<Long> drugCscCodeOne(List<String> drugCscCodes){
        //数据库查询
        List<SpuEngineRuleExtremeDoseRule> spuRuleExtremeDoseRule = drugCscCodeRuleMapper.getSpuRuleExtremeDoseRule(drugCscCodes);
        if(CollectionUtils.isEmpty(spuRuleExtremeDoseRule)){
            return null;
        }
        List<ExtremeDoseRule> diagnosisRules = spuRuleExtremeDoseRule.stream().collect(Collectors.toList());
        // Clearing the id makes the save insert a new row instead of overwriting the source rule,
        // and the id read back at return is the one the save assigns.
        diagnosisRules.forEach(e->{
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });

        //存入ExtremeDoseRule
        boolean saveBatch = extremeDoseRuleService.saveBatch(diagnosisRules);
        if(saveBatch){
            return diagnosisRules.stream().map(e->e.getId()).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Starts from one drug group and, for each rule in it, walks the other groups in turn. The
     * current rule is passed to contains on each rule of the next group, and the first non-empty
     * result becomes the rule compared against the following group. The walk stops with no result
     * as soon as a group yields nothing.
     */
    private List<Long> drugCscCodeMany(List<String> drugCscCodes){
        List<SpuEngineRuleExtremeDoseRule> spuRuleExtremeDoseRule = drugCscCodeRuleMapper.getSpuRuleExtremeDoseRule(drugCscCodes);
        if(CollectionUtils.isEmpty(spuRuleExtremeDoseRule)){
            return null;
        }
        Map<String, List<SpuEngineRuleExtremeDoseRule>> drugSpuMap = spuRuleExtremeDoseRule.stream()
                .collect(Collectors.groupingBy(ExtremeDoseRule::getDrugCscCode));
        // When every row belongs to one code there is nothing to intersect, so the single-code
        // path runs; it queries again with the full code list.
        if(drugSpuMap.keySet().size()==1){
            return drugCscCodeOne(drugCscCodes);
        }
        List<ExtremeDoseRule> containsSpus = new ArrayList<>();

        // Example: with groups A and B, starting from A's rule r, the inner loop skips A, asks
        // each of B's rules for contains(r), and keeps the first non-empty result as the rule to
        // save.
        List<SpuEngineRuleExtremeDoseRule> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleExtremeDoseRule containsSpu = null;
        for(SpuEngineRuleExtremeDoseRule spuEngineRuleDiagnosis:spus){
            for(String exdrugCode:drugSpuMap.keySet()){
                if(exdrugCode.equals(spuEngineRuleDiagnosis.getDrugCscCode())){
                    continue;
                }
                List<SpuEngineRuleExtremeDoseRule> spuss = drugSpuMap.get(exdrugCode);
                
                SpuEngineRuleExtremeDoseRule finalSpuEngineRuleExtremeDoseRule = spuEngineRuleDiagnosis;
                // Only non-empty results from contains are kept; the lambda needs the effectively
                // final copy made just above.
                List<SpuEngineRuleExtremeDoseRule> collect = spuss.stream().map(e -> e.contains(finalSpuEngineRuleExtremeDoseRule)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());
                if(CollectionUtils.isNotEmpty(collect)){
                    containsSpu = collect.stream().findFirst().get();
                }else{
                    containsSpu = null;
                    break;
                }
                // The matched rule replaces the current one, so the next group is compared against
                // the narrowed result.
                spuEngineRuleDiagnosis = containsSpu;
            }
            if(containsSpu!=null){
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }
        }
        if(CollectionUtils.isNotEmpty(containsSpus)){
            // The save result is ignored here, and an empty list rather than null is returned when
            // no chain matched.
            extremeDoseRuleService.saveBatch(containsSpus);
        }
        return containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }

    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        return extremeDoseRuleService.removeByIds(ids);

    }
}
