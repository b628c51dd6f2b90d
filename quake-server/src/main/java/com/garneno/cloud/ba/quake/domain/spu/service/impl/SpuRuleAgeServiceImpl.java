/*
 * Copies the age rules of a list of drug codes under fresh "SPU" codes and returns the ids of the
 * saved copies. A single code copies every matching rule. Several codes keep only the rules
 * reached by chaining contains checks through each drug's rule group. deleteSpuDetailRules removes
 * saved rules by id.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IAgeService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleAge;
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
public class SpuRuleAgeServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final String RULE_TYPE = "age";

    @Autowired
    private IAgeService ageService;

    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {

        // A null or empty list returns null rather than an empty list, so callers must check for
        // null.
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

        List<SpuEngineRuleAge> spuRuleAge = drugCscCodeRuleMapper.getSpuRuleAge(drugCscCodes);
        if (CollectionUtils.isEmpty(spuRuleAge)) {
            return null;
        }
        List<AgeRule> allergyRules = spuRuleAge.stream().collect(Collectors.toList());
        allergyRules.forEach(e ->{
            // Clearing the id keeps the copies from carrying the source rows' ids. The return maps
            // whatever id each object holds after saveBatch, or gives null when saveBatch reports
            // failure.
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });

        boolean saveBatch = ageService.saveBatch(allergyRules);
        if (saveBatch) {
            return allergyRules.stream().map(e -> e.getId()).collect(Collectors.toList());
        }

        return null;
    }

    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        // 将传入的药品编码换为对应的规则 （年龄）
        List<SpuEngineRuleAge> spuRuleAge = drugCscCodeRuleMapper.getSpuRuleAge(drugCscCodes);
        if (CollectionUtils.isEmpty(spuRuleAge)) {
            return null;
        }
        // 判断是否有相同的规则，若有则获取该规则
        // 根据药品编码进行分组
        Map<String, List<SpuEngineRuleAge>> drugSpuMap = spuRuleAge.stream().collect(Collectors.groupingBy(AgeRule::getDrugCscCode));

        // Several codes were passed but every matching rule belongs to one drug code, so the
        // single-code path runs and queries the mapper again with the full list.
        if (drugSpuMap.keySet().size() == 1) {
            // 总的编码就一个，按单个药品处理
            return drugCscCodeOne(drugCscCodes);
        }

        // 两个规则进行比较取范围大的一个
        List<AgeRule> containsSpus = new ArrayList<>();
        // groupingBy builds a HashMap, so which drug's group serves as the base is not fixed; each
        // rule in that group starts its own chain.
        List<SpuEngineRuleAge> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleAge containsSpu = null;
        for (SpuEngineRuleAge spuEngineRuleAge : spus) {
            for (String exdrugCode : drugSpuMap.keySet()) {
                if (exdrugCode.equals(spuEngineRuleAge.getDrugCscCode())) {
                    continue;
                }
                List<SpuEngineRuleAge> spuss = drugSpuMap.get(exdrugCode);
                // 1，若放入查询为不同的规则则置空
                SpuEngineRuleAge finalSpuEngineRuleAge = spuEngineRuleAge;
                // The final copy is needed because the lambda may capture only an effectively
                // final variable, and the candidate is reassigned below.
                List<SpuEngineRuleAge> collect = spuss.stream().map(e -> e.contains(finalSpuEngineRuleAge)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());
                // If none of the other drug's rules gives a non-empty contains result, the chain
                // fails and this starting rule is dropped.
                if (!CollectionUtils.isNotEmpty(collect)) {
                    containsSpu = null;
                    break;
                }
                containsSpu = collect.stream().findFirst().get();
                // A match becomes the candidate for the next drug code, so a rule must get through
                // every other drug in turn.
                spuEngineRuleAge = containsSpu;
            }

            if (containsSpu != null) {
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }

        }
        // The saveBatch result is not checked, and when no rule survives the method returns an
        // empty id list rather than null.
        if(CollectionUtils.isNotEmpty(containsSpus)){
            ageService.saveBatch(containsSpus);
        }
        return  containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        return ageService.removeByIds(ids);
    }
}
