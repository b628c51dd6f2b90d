/*
 * Copies allergy rules and their child allergy-info rows for a list of drug codes, and returns the
 * ids of the saved rules. A single code copies every matching rule, while several codes keep only
 * the rules reached by chaining contains checks through each drug's group. In both paths the
 * parent rules are saved first. Each child is then pointed at its parent's new id before the
 * children are saved, so the order of saves matters. deleteSpuDetailRules removes the parents by
 * id and then their children by parentId.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyInfoRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleAllergy;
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
public class SpuRuleAllergyServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final String RULE_TYPE = "allergy";

    @Autowired
    private IAllergyService allergyService;

    @Autowired
    private IAllergyInfoService allergyInfoService;

    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {

        if (CollectionUtils.isEmpty(drugCscCodes)) {
            return null;
        } else if (drugCscCodes.size() == 1) {
            return drugCscCodeOne(drugCscCodes);
        } else {
            return drugCscCodeMany(drugCscCodes);
        }

    }

    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }

    private List<Long> drugCscCodeOne(List<String> drugCscCodes) {

        List<SpuEngineRuleAllergy> spuRuleDiagnosis = drugCscCodeRuleMapper.getSpuRuleAllergy(drugCscCodes);
        if (CollectionUtils.isEmpty(spuRuleDiagnosis)) {
            return null;
        }
        // The original id is kept in originId before the id is cleared, because the child rows are
        // later looked up by that original id.
        spuRuleDiagnosis.forEach(e -> e.setOriginId(e.getId()));
        // The new list holds the same objects, so clearing ids through it also changes the
        // elements of spuRuleDiagnosis.
        List<AllergyRule> allergyRules = spuRuleDiagnosis.stream().collect(Collectors.toList());
        allergyRules.forEach(e ->{
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });

        boolean saveBatch = allergyService.saveBatch(allergyRules);
        if (saveBatch) {

            spuRuleDiagnosis.stream()
                    .map(e -> {
                        Map<String, Object> param = new HashMap<>();
                        // Children are looked up under the parent_id key using the source rule's
                        // original id.
                        param.put("parent_id", e.getOriginId());
                        List<AllergyInfoRule> listByMap = allergyInfoService.listByMap(param);
                        e.setAllergyInfoRules(listByMap);
                        return e;
                    }).forEach(spuEngineRuleAllergy -> {
                        // getId now returns the id held after saveBatch, so each child is
                        // re-pointed from the source rule to the copied rule.
                        spuEngineRuleAllergy.getAllergyInfoRules().forEach(e -> e.setParentId(spuEngineRuleAllergy.getId()));
                    });

            // Children from every rule are flattened into one list, and distinct drops entries
            // that are equal under the entity's equals.
            List<AllergyInfoRule> collect = spuRuleDiagnosis.stream()
                    .map(SpuEngineRuleAllergy::getAllergyInfoRules)
                    .flatMap(Collection::stream).distinct().collect(Collectors.toList());
            allergyInfoService.saveBatch(collect);
            return allergyRules.stream().map(e -> e.getId()).collect(Collectors.toList());
        }

        return null;
    }

    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        // 将传入的药品编码换为对应的规则 （过敏）
        List<SpuEngineRuleAllergy> spuRuleDiagnosis = drugCscCodeRuleMapper.getSpuRuleAllergy(drugCscCodes);
        if (CollectionUtils.isEmpty(spuRuleDiagnosis)) {
            return null;
        }
        // 判断是否有相同的规则，若有则获取该规则
        // 根据药品编码进行分组
        Map<String, List<SpuEngineRuleAllergy>> drugSpuMap = spuRuleDiagnosis.stream().map(e -> {
            Map<String, Object> param = new HashMap<>();
            param.put("parent_id", e.getId());
            List<AllergyInfoRule> listByMap = allergyInfoService.listByMap(param);
            e.setAllergyInfoRules(listByMap);
            return e;
        }).collect(Collectors.groupingBy(AllergyRule::getDrugCscCode));

        // In this fallback the children loaded above go unused, because the single-code path loads
        // them again.
        if (drugSpuMap.keySet().size() == 1) {
            // 总的编码就一个，按单个药品处理
            return drugCscCodeOne(drugCscCodes);
        }

        // 两个规则进行比较取范围大的一个
        List<SpuEngineRuleAllergy> containsSpus = new ArrayList<>();
        // The base group comes from a HashMap, so which drug it belongs to is not fixed.
        List<SpuEngineRuleAllergy> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleAllergy containsSpu = null;
        for (SpuEngineRuleAllergy spuEngineRuleAllergy : spus) {
            for (String exdrugCode : drugSpuMap.keySet()) {
                if (exdrugCode.equals(spuEngineRuleAllergy.getDrugCscCode())) {
                    continue;
                }
                List<SpuEngineRuleAllergy> spuss = drugSpuMap.get(exdrugCode);

                // 1，若放入查询为不同的规则则置空
                SpuEngineRuleAllergy finalSpuEngineRuleAllergy = spuEngineRuleAllergy;
                List<SpuEngineRuleAllergy> collect = spuss.stream().map(e -> e.contains(finalSpuEngineRuleAllergy)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());
                // If a drug gives no non-empty contains result, the chain ends and this starting
                // rule is dropped; otherwise the first match becomes the next candidate.
                if(!CollectionUtils.isNotEmpty(collect)){
                    containsSpu = null;
                    break;
                }
                containsSpu = collect.stream().findFirst().get();
                spuEngineRuleAllergy = containsSpu;
            }

            if (containsSpu != null) {
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }

        }
        // Each survivor is saved on its own, so the id it holds after save can be set on its
        // children before they are batch-saved.
        for (SpuEngineRuleAllergy spuEngineRuleAllergy : containsSpus) {
            // save
            allergyService.save(spuEngineRuleAllergy);
            spuEngineRuleAllergy.getAllergyInfoRules().forEach(e -> e.setParentId(spuEngineRuleAllergy.getId()));
            allergyInfoService.saveBatch(spuEngineRuleAllergy.getAllergyInfoRules());
        }

        return containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        // Parents are removed first, then every child whose parentId is in ids; only the result of
        // the child removal is returned.
        allergyService.removeByIds(ids);
        LambdaQueryWrapper<AllergyInfoRule> query = new LambdaQueryWrapper<>();
        query.in(AllergyInfoRule::getParentId,ids);
        return  allergyInfoService.remove(query);
    }
}
