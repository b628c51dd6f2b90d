/*
 * Copies drug-code-level contraindication rules, with their detail rows, into new SPU-level rules,
 * and removes such rules by id. getSpuRuleId sends an empty code list to null, one code to
 * drugCscCodeOne, and several codes to drugCscCodeMany. drugCscCodeMany falls back to
 * drugCscCodeOne when every fetched rule shares one drug code. Both paths load rules through
 * DrugCscCodeRuleMapper, give each saved rule a fresh "SPU" code from IdGenerator, and save it
 * through IContraindicationService. They then point its detail rows at the new rule id and save
 * those through IContraindicationInfoService, and deleteSpuDetailRules removes rules together with
 * the detail rows whose parent id is among them.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleContraindication;
import com.garneno.cloud.ba.quake.domain.spu.service.AbstractSpuRuleDealService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleDealService;

import java.util.ArrayList;
import java.util.Collection;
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
 * spu禁忌
 */
@Service
public class SpuContraindicationServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {
    private static final Logger log = LoggerFactory.getLogger(SpuContraindicationServiceImpl.class);
    /**
     * Value returned by getRuleType for this rule kind.
     */
    private static final String RULE_TYPE = "contraindication";

    @Autowired
    private IContraindicationInfoService contraindicationInfoService;
    @Autowired
    private IContraindicationService contraindicationService;
    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {
        //同一本位码不存在规则
        if (CollectionUtils.isEmpty(drugCscCodes)) {
            // Null, not an empty list, marks an empty input; the helpers also return null when the
            // mapper finds no rules.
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
     * Saves every fetched rule as a new row and returns the new ids, or null when nothing is
     * fetched or the batch save reports failure; it takes the whole code list because
     * drugCscCodeMany reuses it when all rules share one code.
     */
    private List<Long> drugCscCodeOne(List<String> drugCscCodes) {
        List<SpuEngineRuleContraindication> contraindications = drugCscCodeRuleMapper.getSpuRuleContraindication(drugCscCodes);
        if (CollectionUtils.isEmpty(contraindications)) {
            return null;
        }
        // The old id is kept in originId before the id is cleared below, because the detail rows
        // are looked up by that old id.
        contraindications.forEach(e -> e.setOriginId(e.getId()));
        // The new list holds the same objects, not copies, so clearing ids and setting codes here
        // also changes the entries of contraindications used afterwards.
        List<ContraindicationRule> contraindicationRules = contraindications.stream().collect(Collectors.toList());
        contraindicationRules.forEach(e -> {
            // Clearing the id lets the save assign a new one; later steps read getId() and rely on
            // the save writing that id back onto these same objects.
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });
        boolean saveBatch = contraindicationService.saveBatch(contraindicationRules);

        if (saveBatch) {
            // map is lazy, so each detail lookup runs inside the forEach, which then points every
            // detail at the rule's new id; a detail with parentId 10 under a rule re-saved as 25
            // ends up with parentId 25.
            contraindications.stream().map(e -> {
                LambdaQueryWrapper<ContraindicationRuleInfo> query = new LambdaQueryWrapper<>();
                query.eq(ContraindicationRuleInfo::getParentId, e.getOriginId());
                List<ContraindicationRuleInfo> listByMap = contraindicationInfoService.list(query);
                e.setContraindicationRuleInfos(listByMap);
                return e;
            }).forEach(ruleContraindication -> ruleContraindication.getContraindicationRuleInfos().forEach(e -> e.setParentId(ruleContraindication.getId())));

            // All details are flattened into one list, and distinct drops entries that are equal
            // by their equals, so a detail reached twice is saved once.
            List<ContraindicationRuleInfo> collect = contraindications.stream().map(SpuEngineRuleContraindication::getContraindicationRuleInfos).flatMap(Collection::stream).distinct().collect(Collectors.toList());
            contraindicationInfoService.saveBatch(collect);
            return contraindicationRules.stream().map(e -> e.getId()).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Keeps only rules matched across all fetched drug codes; each rule of one group is checked
     * against the other codes' rules, and the method returns an empty list, not null, when rules
     * exist but none survive.
     */
    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        List<SpuEngineRuleContraindication> spuRuleContraindication = drugCscCodeRuleMapper.getSpuRuleContraindication(drugCscCodes);
        if (CollectionUtils.isEmpty(spuRuleContraindication)) {
            return null;
        }
        //检查规则是否相同，相同保留spu维度规则
        Map<String, List<SpuEngineRuleContraindication>> drugSpuMap = spuRuleContraindication.stream().map(e -> {
            LambdaQueryWrapper<ContraindicationRuleInfo> query = new LambdaQueryWrapper<>();
            // Details are found by the rule's own id here, since these rules are not re-saved
            // before grouping.
            query.eq(ContraindicationRuleInfo::getParentId, e.getId());
            List<ContraindicationRuleInfo> listByMap = contraindicationInfoService.list(query);
            e.setContraindicationRuleInfos(listByMap);
            return e;
        }).collect(Collectors.groupingBy(ContraindicationRule::getDrugCscCode));
        // One key means every fetched rule belongs to a single drug code, so no cross-code
        // matching is needed and the rules are copied as in the single-code case, which fetches
        // them again.
        if (drugSpuMap.keySet().size() == 1) {
            //规则相同时只保留spu规则，不存在spu维度规则则任取一个本位码规则，直接无脑处理
            return drugCscCodeOne(drugCscCodes);
        }
        //规则不同时，需要找到相同的spu规则
        log.info("多个本位码规则-{}", JSON.toJSONString(drugCscCodes));
        List<SpuEngineRuleContraindication> containsSpus = new ArrayList();
        // The base list is whichever group the map's value iteration yields first.
        List<SpuEngineRuleContraindication> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleContraindication containsSpu = null;
        for (SpuEngineRuleContraindication spuEngineRuleContraindication : spus) {
            // For each other code, in keySet order, contains is called on each of that code's
            // rules with the current rule and empty results are dropped; the first remaining
            // result becomes the current rule, so a base rule of A must match in B and that match
            // must match in C.
            for (String exdrugCode : drugSpuMap.keySet()) {
                if (exdrugCode.equals(spuEngineRuleContraindication.getDrugCscCode())) {
                    continue;
                }
                List<SpuEngineRuleContraindication> spuss = drugSpuMap.get(exdrugCode);
                SpuEngineRuleContraindication finalSpuEngineRuleContraindication = spuEngineRuleContraindication;
                List<SpuEngineRuleContraindication> collect = spuss.stream().map(e -> e.contains(finalSpuEngineRuleContraindication)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(collect)) {
                    containsSpu = collect.stream().findFirst().get();
                    spuEngineRuleContraindication = containsSpu;
                } else {
                    // A code with no match discards this base rule and skips the remaining codes.
                    containsSpu = null;
                    break;
                }
            }
            // A non-null result here is the last match of the chain, and that match, not the base
            // rule, is what gets saved.
            if (containsSpu != null) {
                containsSpus.add(containsSpu);
            }
        }
        //没有就算了，有就逐条保存
        if (CollectionUtils.isNotEmpty(containsSpus)) {
            for (SpuEngineRuleContraindication spuEngineRuleContraindication : containsSpus) {
                // Each kept rule is saved on its own so its new id is known before its details are
                // re-pointed and batch-saved.
                spuEngineRuleContraindication.setCode(IdGenerator.getNewId("SPU"));
                contraindicationService.save(spuEngineRuleContraindication);
                spuEngineRuleContraindication.getContraindicationRuleInfos().forEach(e -> e.setParentId(spuEngineRuleContraindication.getId()));
                //明细保存
                contraindicationInfoService.saveBatch(spuEngineRuleContraindication.getContraindicationRuleInfos());
            }
        }
        // With no matches this yields an empty list.
        return containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }

    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ruleIds) {
        // Rules are removed first, then every detail whose parentId is among the ids; the returned
        // flag comes only from the detail removal.
        contraindicationService.removeByIds(ruleIds);
        LambdaQueryWrapper<ContraindicationRuleInfo> query = new LambdaQueryWrapper<>();
        query.in(ContraindicationRuleInfo::getParentId, ruleIds);
        return contraindicationInfoService.remove(query);
    }
}
