/*
 * Builds human-classify rules for an SPU from the rules stored under drug CSC codes, together with
 * each rule's child info rows linked through parent_id. getSpuRuleId chooses the path. With one
 * code, or rows all under one code, drugCscCodeOne copies every rule and re-links its infos.
 * Otherwise drugCscCodeMany loads the infos first, keeps only the rules that chain through every
 * code group via contains, and saves each one with its infos. deleteSpuDetailRules removes rules
 * and their infos together.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleHumanclassify;
import com.garneno.cloud.ba.quake.domain.spu.service.AbstractSpuRuleDealService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleDealService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SpuRuleHumanclassifyServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final String RULE_TYPE = RuleItemType.HUMANCLASSIFY.getType();

    @Autowired
    private IHumanclassifyService humanclassifyService;
    @Autowired
    private IHumanclassifyInfoService humanclassifyInfoService;
    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {
        // Null or empty input returns null, not an empty list.
        if (CollectionUtils.isEmpty(drugCscCodes)) {
            return null;
        }
        if (drugCscCodes.size() == 1) {
            return drugCscCodeOne(drugCscCodes);
        }
        return drugCscCodeMany(drugCscCodes);
    }

    /**
     * Copies every returned rule as a new row and then copies its info rows under the new parent
     * id. It returns null when there are no rows or the rule batch save fails.
     */
    private List<Long> drugCscCodeOne(List<String> drugCscCodes) {
        //数据库查询
        List<SpuEngineRuleHumanclassify> spuRuleHumanclassify = drugCscCodeRuleMapper.getSpuRuleHumanclassify(drugCscCodes);
        if (CollectionUtils.isEmpty(spuRuleHumanclassify)) {
            return null;
        }
        // The source id is kept in originId before it is cleared, because the info rows are still
        // stored under that old id and must be found by it after the save.
        spuRuleHumanclassify.forEach(e -> e.setOriginId(e.getId()));
        List<HumanclassifyRule> diagnosisRules = spuRuleHumanclassify.stream().collect(Collectors.toList());
        // A null id makes the save insert new rules, and each copy gets a fresh SPU-prefixed code.
        diagnosisRules.forEach(e -> {
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });
        boolean saveBatch = humanclassifyService.saveBatch(diagnosisRules);
        if (saveBatch) {
            // Runs only after the rules are saved, so getId now holds the new id. Each rule's
            // infos are loaded by the original id and repointed at the new one. Because the map is
            // lazy, loading and repointing happen rule by rule in the single forEach pass.
            spuRuleHumanclassify.stream().map(e -> {
                HashMap<String,Object> param = new HashMap<>();
                param.put("parent_id",e.getOriginId());
                List<HumanclassifyInfo> listByMap = humanclassifyInfoService.getListByMap(param);
                e.setHumanclassifyInfos(listByMap);
                return e;
            }).forEach(humanclassifyRule -> {
                humanclassifyRule.getHumanclassifyInfos().forEach(e -> {
                    e.setParentId(humanclassifyRule.getId());
                });
            });
            // Flattens the info lists of all rules into one batch, dropping entries that are equal
            // by equals.
            List<HumanclassifyInfo> collect = spuRuleHumanclassify.stream()
                    .map(SpuEngineRuleHumanclassify::getHumanclassifyInfos)
                    .flatMap(Collection::stream)
                    .distinct()
                    .collect(Collectors.toList());
            humanclassifyInfoService.saveBatch(collect);
            return diagnosisRules.stream().map(e -> e.getId()).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Loads the info rows for every returned rule (one query per rule) before grouping by drug
     * code, so each rule that survives the chaining already carries its infos.
     */
    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        List<SpuEngineRuleHumanclassify> spuRuleDiagnosis = drugCscCodeRuleMapper.getSpuRuleHumanclassify(drugCscCodes);
        if (CollectionUtils.isEmpty(spuRuleDiagnosis)) {
            return null;
        }
        Map<String, List<SpuEngineRuleHumanclassify>> drugSpuMap = spuRuleDiagnosis.stream().map(e->{
            HashMap<String,Object> param = new HashMap<>();
            param.put("parent_id",e.getId());
            List<HumanclassifyInfo> listByMap = humanclassifyInfoService.getListByMap(param);
            e.setHumanclassifyInfos(listByMap);
            return e;
        }).collect(Collectors.groupingBy(HumanclassifyRule::getDrugCscCode));
        if (drugSpuMap.keySet().size() == 1) {
            // A single code group means there is nothing to intersect. The single-code path
            // queries the rules again and loads their infos itself.
            return drugCscCodeOne(drugCscCodes);
        }
        List<SpuEngineRuleHumanclassify> containsSpus = new ArrayList<>();
        // One drug group is taken as the starting set. For example, with groups A and B, each rule
        // r of A is checked with contains(r) on B's rules, and the first non-empty result is kept.
        List<SpuEngineRuleHumanclassify> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleHumanclassify containsSpu = null;
        for (SpuEngineRuleHumanclassify spuEngineRuleHumanclassify : spus) {
            for (String exdrugCode : drugSpuMap.keySet()) {
                if (exdrugCode.equals(spuEngineRuleHumanclassify.getDrugCscCode())) {
                    continue;
                }
                List<SpuEngineRuleHumanclassify> spuss = drugSpuMap.get(exdrugCode);
                SpuEngineRuleHumanclassify finalEngineRuleHumanclassify = spuEngineRuleHumanclassify;
                // Only non-empty results from contains are kept; the effectively final copy above
                // is what the lambda captures.
                List<SpuEngineRuleHumanclassify> collect = spuss.stream().map(e -> e.contains(finalEngineRuleHumanclassify)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(collect)) {
                    containsSpu = collect.stream().findFirst().get();
                } else {
                    containsSpu = null;
                    break;
                }
                // The match becomes the rule compared against the next group, narrowing the result
                // group by group.
                spuEngineRuleHumanclassify = containsSpu;
            }
            if (containsSpu != null) {
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }
        }
        // Rules are saved one at a time so that each rule's id is set before its infos are given
        // that id as parent_id and batch-saved.
        for(SpuEngineRuleHumanclassify spuEngineRuleHumanclassifyItem:containsSpus){
            humanclassifyService.save(spuEngineRuleHumanclassifyItem);
            spuEngineRuleHumanclassifyItem.getHumanclassifyInfos().forEach(e->e.setParentId(spuEngineRuleHumanclassifyItem.getId()));
            humanclassifyInfoService.saveBatch(spuEngineRuleHumanclassifyItem.getHumanclassifyInfos());
        }
        // Returns an empty list rather than null when no rule matched in every group.
        return containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }

    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        // The return value reflects only the removal of info rows whose parentId is among the
        // given ids.
        humanclassifyService.removeByIds(ids);
        LambdaQueryWrapper<HumanclassifyInfo> query = new LambdaQueryWrapper<>();
        query.in(HumanclassifyInfo::getParentId, ids);
        return humanclassifyInfoService.remove(query);

    }
}
