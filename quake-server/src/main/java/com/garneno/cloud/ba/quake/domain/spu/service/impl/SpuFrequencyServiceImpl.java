/*
 * Builds frequency rules for a product from the rules stored per drug code, saves them as new
 * rows, and returns their ids. getSpuRuleId picks a path by input size: one code means its rows
 * are copied as they are, and several codes send the rows through drugCscCodeMany. That method
 * chains a rule from one drug through the rules of every other drug, using frequency details
 * fetched by code. The mapper and frequencyRuleService are used in both paths, and
 * deleteSpuDetailRules removes saved rows by id through that same service.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IFrequencyRuleService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.dto.FrequencyDataDto;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleFrequency;
import com.garneno.cloud.ba.quake.domain.spu.service.AbstractSpuRuleDealService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleDealService;
import com.garneno.cloud.ba.quake.fegin.PlatformUseDrugFrequencyProxy;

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
public class SpuFrequencyServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final Logger log = LoggerFactory.getLogger(SpuFrequencyServiceImpl.class);

    /**
     * Returned by getRuleType so each rule id this service yields can be tagged with the frequency
     * type.
     */
    private final static String RULE_TYPE = RuleItemType.FREQUENCY.getType();

    @Autowired
    private IFrequencyRuleService frequencyRuleService;
    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;
    @Autowired
    private PlatformUseDrugFrequencyProxy platformUseDrugFrequencyProxy;

    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {
        if (CollectionUtils.isEmpty(drugCscCodes)) {
            return null;
        }

        if (drugCscCodes.size() == 1) {
            return drugCscCodeOne(drugCscCodes);
        }
        return drugCscCodeMany(drugCscCodes);
    }

    private List<Long> drugCscCodeOne(List<String> drugCscCodes) {
        // The rows are SpuEngineRuleFrequency, which this code treats as FrequencyRule, so they
        // can be saved as frequency rules without conversion.
        List<SpuEngineRuleFrequency> frequencys = drugCscCodeRuleMapper.getSpuRuleFrequency(drugCscCodes);
        if (CollectionUtils.isEmpty(frequencys)) {
            return null;
        }
        List<FrequencyRule> dosageRules = frequencys.stream().collect(Collectors.toList());
        dosageRules.forEach(e -> {
            // Clearing the id makes the save treat each row as a new rule, and each row gets a
            // fresh code with the "SPU" prefix. The ids returned below are read from the rows
            // after the save.
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });
        boolean saveBatch = frequencyRuleService.saveBatch(dosageRules);
        if (saveBatch) {
            return dosageRules.stream().map(e -> e.getId()).collect(Collectors.toList());
        }
        // Returns null when the batch save reports failure, the same result as having no source
        // rows.
        return null;
    }

    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        List<SpuEngineRuleFrequency> ruleFrequencys = drugCscCodeRuleMapper.getSpuRuleFrequency(drugCscCodes);
        if (CollectionUtils.isEmpty(ruleFrequencys)) {
            return null;
        }
        // Groups rows by drug code. The number of keys is the number of input codes that actually
        // have rules, which can be fewer than the codes passed in.
        Map<String, List<SpuEngineRuleFrequency>> drugSpuMap = ruleFrequencys.stream().collect(Collectors.groupingBy(FrequencyRule::getDrugCscCode));

        if (drugSpuMap.keySet().size() == 1) {
            // If only one drug has rules, that drug's rules are copied as they are. Passing every
            // code is fine because the mapper then returns only that drug's rows.
            return drugCscCodeOne(drugCscCodes);
        }
        log.info("多个本位码规则-{}", JSON.toJSONString(drugCscCodes));
        //将频次code都提取出来查询详细数据
        List<String> frequencyCodes = Lists.newArrayList();
        // Each rule adds both its max and min frequency codes. Duplicates are kept here and only
        // matter in the lookup map below.
        ruleFrequencys.stream().forEach(spuEngineRuleFrequency1 -> {
            //提取code
            frequencyCodes.add(spuEngineRuleFrequency1.getMaxFrequencyCode());
            frequencyCodes.add(spuEngineRuleFrequency1.getMinFrequencyCode());
        });

        List<FrequencyDataDto> frequencyDataDtos = platformUseDrugFrequencyProxy.getAllFrequencyData(frequencyCodes);
        //转map
        Map<String, FrequencyDataDto> frequencyDataDtoMap = Maps.newHashMap();
        for (FrequencyDataDto frequencyDataDto : frequencyDataDtos) {
            // A code returned twice keeps its last entry.
            frequencyDataDtoMap.put(frequencyDataDto.getCode(), frequencyDataDto);
        }

        List<FrequencyRule> containsSpus = new ArrayList<>();
        // The seeds come from whichever group the map yields first. The map has at least two
        // groups here, so get() cannot fail.
        List<SpuEngineRuleFrequency> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleFrequency containsSpu = null;
        // Example with drugs A, B and C where the seeds are from A: a seed is passed to contains
        // against B's rules, and the first non-empty result then goes against C's rules. Only a
        // chain that reaches past every other drug is kept. If one drug gives no result, the chain
        // is dropped.
        for (SpuEngineRuleFrequency spuEngineRuleFrequency : spus) {
            for (String exdrugCode : drugSpuMap.keySet()) {
                //判断exdrugCode与spuEngineRuleFrequency.getDrugCscCode() 相等,继续下一轮判断
                if (exdrugCode.equals(spuEngineRuleFrequency.getDrugCscCode())) continue;
                List<SpuEngineRuleFrequency> spuss = drugSpuMap.get(exdrugCode);
                SpuEngineRuleFrequency fianlspuengineruleFrequncy = spuEngineRuleFrequency;
                // The contains method gets the current rule and the frequency map, so it can read
                // frequency details by code. Empty results are filtered out.
                List<SpuEngineRuleFrequency> collect = spuss.stream().map(e -> e.contains(fianlspuengineruleFrequncy, frequencyDataDtoMap)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());

                if (!CollectionUtils.isNotEmpty(collect)) {
                    containsSpu = null;
                    break;
                }
                containsSpu = collect.stream().findFirst().get();
                // Reassigning the loop variable changes only what the next drug is compared
                // against and which drug code the skip check above uses. It does not change the
                // outer iteration.
                spuEngineRuleFrequency = containsSpu;

            }
            if (containsSpu != null) {
                // Each kept result gets a fresh "SPU" code before the batch save.
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }
        }
        if (CollectionUtils.isNotEmpty(containsSpus)) {
            frequencyRuleService.saveBatch(containsSpus);
        }
        // Unlike the single-drug path, this path returns an empty list, not null, when no chain
        // survives.
        return containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }

    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        // Used when stored rules are deleted by id. Returns the service's success flag.
        return frequencyRuleService.removeByIds(ids);
    }
}
