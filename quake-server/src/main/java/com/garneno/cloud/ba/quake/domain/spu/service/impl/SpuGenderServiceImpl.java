/*
 * Builds gender rules for a product from the rules stored per drug code, saves them as new rows,
 * and returns their ids. The flow matches the frequency service. A single code, or a single drug
 * with rules, is copied as it is. With several drugs, a rule from one drug is chained through each
 * other drug's rules using contains. genderService both saves the new rules and deletes them by
 * id.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.alibaba.fastjson.JSON;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IGenderService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleGender;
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

@Service
public class SpuGenderServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final Logger log = LoggerFactory.getLogger(SpuGenderServiceImpl.class);

    /**
     * Returned by getRuleType so the caller can tag the returned ids with the gender type.
     */
    private final static String RULE_TYPE = RuleItemType.GENDER.getType();

    @Autowired
    private IGenderService genderService;

    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {
        // Returns null for a null or empty list. One code takes the copy path and several take the
        // intersection path.
        if (CollectionUtils.isEmpty(drugCscCodes)) {
            return null;
        }

        if (drugCscCodes.size() == 1) {
            return drugCscCodeOne(drugCscCodes);
        }
        return drugCscCodeMany(drugCscCodes);
    }

    private List<Long> drugCscCodeOne(List<String> drugCscCodes) {
        // Each SpuEngineRuleGender row serves as a GenderRule, so the rows are saved directly.
        List<SpuEngineRuleGender> dosages = drugCscCodeRuleMapper.getSpuRuleGender(drugCscCodes);
        if (CollectionUtils.isEmpty(dosages)) {
            return null;
        }
        List<GenderRule> dosageRules = dosages.stream().collect(Collectors.toList());
        dosageRules.forEach(e -> {
            // With the id cleared, each row is saved as a new rule with a fresh "SPU" code. The
            // ids come from the rows after the save, and the method returns null if the save
            // fails.
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });
        boolean saveBatch = genderService.saveBatch(dosageRules);
        if (saveBatch) {
            return dosageRules.stream().map(e -> e.getId()).collect(Collectors.toList());
        }
        return null;
    }

    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        List<SpuEngineRuleGender> dosages = drugCscCodeRuleMapper.getSpuRuleGender(drugCscCodes);
        if (CollectionUtils.isEmpty(dosages)) {
            return null;
        }
        // Keys are the input codes that have rows. One key means only one drug contributes, so its
        // rules are copied through drugCscCodeOne.
        Map<String, List<SpuEngineRuleGender>> drugSpuMap = dosages.stream().collect(Collectors.groupingBy(GenderRule::getDrugCscCode));

        if (drugSpuMap.keySet().size() == 1) {
            return drugCscCodeOne(drugCscCodes);
        }
        log.info("多个本位码规则-{}", JSON.toJSONString(drugCscCodes));
        List<GenderRule> containsSpus = new ArrayList<>();
        // Seeds come from whichever group the map yields first. There are at least two groups
        // here.
        List<SpuEngineRuleGender> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleGender containsSpu = null;
        // For each seed, every other drug's rules are passed through contains with the current
        // rule, and the first non-empty result becomes the new current rule. If any drug yields
        // nothing, the seed's chain is null and it is not kept.
        for (SpuEngineRuleGender spuEngineRuleGender : spus) {
            for (String exdrugCode : drugSpuMap.keySet()) {
                //判断exdrugCode与spuEngineRuleGender.getDrugCscCode() 相等,继续下一轮判断
                if (exdrugCode.equals(spuEngineRuleGender.getDrugCscCode())) continue;
                List<SpuEngineRuleGender> spuss = drugSpuMap.get(exdrugCode);
                SpuEngineRuleGender fianLspuEngineRuleGender = spuEngineRuleGender;
                List<SpuEngineRuleGender> collect = spuss.stream().map(e -> e.contains(fianLspuEngineRuleGender)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());

                if (!CollectionUtils.isNotEmpty(collect)) {
                    containsSpu = null;
                    break;
                }
                containsSpu = collect.stream().findFirst().get();
                spuEngineRuleGender = containsSpu;

            }
            if (containsSpu != null) {
                // Surviving chain results get a fresh "SPU" code and are saved together.
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }
        }
        if (CollectionUtils.isNotEmpty(containsSpus)) {
            genderService.saveBatch(containsSpus);
        }
        // Returns an empty list, not null, when no chain survives.
        return containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }

    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }


    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        return genderService.removeByIds(ids);
    }
}
