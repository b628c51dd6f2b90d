/*
 * Copies drug-code-level dosage rules into new SPU-level dosage rules and removes them by id.
 * getSpuRuleId sends an empty code list to null, one code to drugCscCodeOne, and several to
 * drugCscCodeMany, which falls back to drugCscCodeOne when all fetched rules share one drug code.
 * Rules come from DrugCscCodeRuleMapper, get a fresh "SPU" code from IdGenerator, and are saved
 * through IDosageService; no detail rows are carried along.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.alibaba.fastjson.JSON;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IDosageService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleDosage;
import com.garneno.cloud.ba.quake.domain.spu.service.AbstractSpuRuleDealService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleDealService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * spu剂量
 */
@Service
public class SpuDosageServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {
    private static final Logger log = LoggerFactory.getLogger(SpuDosageServiceImpl.class);
    private static final String RULE_TYPE = "dosage";
    @Autowired
    private IDosageService iDosageService;
    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {
        //同一本位码不存在规则
        if (CollectionUtils.isEmpty(drugCscCodes)) {
            // Null marks an empty input; the helpers also return null when the mapper finds no
            // rules.
            return null;
        }
        //一个本位码存在规则，直接无脑处理
        if (drugCscCodes.size() == 1) {
            return drugCscCodeOne(drugCscCodes);
        }
        //多个本位码存在规则
        return drugCscCodeMany(drugCscCodes);
    }


    /**
     * Saves every fetched rule as a new row and returns the new ids, or null when none are fetched
     * or the batch save reports failure.
     */
    private List<Long> drugCscCodeOne(List<String> drugCscCodes) {
        List<SpuEngineRuleDosage> dosages = drugCscCodeRuleMapper.getSpuRuleDosage(drugCscCodes);
        if (CollectionUtils.isEmpty(dosages)) {
            return null;
        }
        // Same objects, not copies; clearing the id lets the save assign new ids, which are then
        // read back from these objects for the result.
        List<DosageRule> dosageRules = dosages.stream().collect(Collectors.toList());
        dosageRules.forEach(e -> {
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });
        boolean saveBatch = iDosageService.saveBatch(dosageRules);
        if (saveBatch) {
            return dosageRules.stream().map(e -> e.getId()).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Keeps only rules matched across all fetched drug codes and batch-saves them; returns an
     * empty list, not null, when rules exist but none match.
     */
    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        List<SpuEngineRuleDosage> dosages = drugCscCodeRuleMapper.getSpuRuleDosage(drugCscCodes);
        if (CollectionUtils.isEmpty(dosages)) {
            return null;
        }
        //检查规则是否相同，相同保留spu维度规则
        Map<String, List<SpuEngineRuleDosage>> drugSpuMap = dosages.stream().collect(Collectors.groupingBy(DosageRule::getDrugCscCode));
        // All rules under a single drug code need no cross-code matching, so they are copied as in
        // the single-code case, which fetches them again.
        if (drugSpuMap.keySet().size() == 1) {
            //规则相同时只保留spu规则，不存在spu维度规则则任取一个本位码规则，直接无脑处理
            return drugCscCodeOne(drugCscCodes);
        }
        //规则不同时，需要找到相同的spu规则
        log.info("多个本位码规则-{}", JSON.toJSONString(drugCscCodes));
        List<DosageRule> containsSpus = new ArrayList<>();
        List<SpuEngineRuleDosage> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleDosage containsSpu = null;
        for (SpuEngineRuleDosage spuEngineRuleDosage : spus) {
            // Walks the other codes in keySet order, calling contains on each of their rules with
            // the current rule; the first non-empty result becomes the current rule, so a base
            // rule of A must match in B and that match must match in C.
            for (String exdrugCode : drugSpuMap.keySet()) {
                if (exdrugCode.equals(spuEngineRuleDosage.getDrugCscCode())) {
                    continue;
                }
                List<SpuEngineRuleDosage> spuss = drugSpuMap.get(exdrugCode);
                SpuEngineRuleDosage finalSpuEngineRuleDosage = spuEngineRuleDosage;
                List<SpuEngineRuleDosage> collect = spuss.stream().map(e -> e.contains(finalSpuEngineRuleDosage)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(collect)) {
                    containsSpu = collect.stream().findFirst().get();
                    spuEngineRuleDosage = containsSpu;
                } else {
                    // No match in some code drops this base rule and skips the remaining codes.
                    containsSpu = null;
                    break;
                }
            }
            if (containsSpu != null) {
                // The code is set here and all kept rules go to one batch save, since no detail
                // rows need each new id first.
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }
        }
        //没有就算了，有就存
        if (CollectionUtils.isNotEmpty(containsSpus)) {
            iDosageService.saveBatch(containsSpus);
        }

        return containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }


    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        // Dosage rules have no detail rows here, so removal is by id alone.
        return iDosageService.removeByIds(ids);
    }
}
