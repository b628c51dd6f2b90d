/*
 * Copies diagnosis rules and their child diagnosis-info rows for a list of drug codes, and returns
 * the ids of the saved rules. getSpuRuleId sends a single code to a path that copies every
 * matching rule, and several codes to a path that keeps only rules reached by chaining contains
 * checks through each drug's rule group. Parents are always saved before their children, because
 * each child takes its parent's id after that save. deleteSpuDetailRules removes the parents by id
 * and then the children that point at them.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleDiagnosis;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpuRuleDiagnosisServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final Logger log = LoggerFactory.getLogger(SpuRuleDiagnosisServiceImpl.class);

    private static final String RULE_TYPE = "diagnosis";
    @Autowired
    private IDiagnosisInfoService diagnosisInfoService;

    @Autowired
    private IDiagnosisService diagnosisService;

    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {

        // A null or empty list returns null, not an empty list.
        if (CollectionUtils.isEmpty(drugCscCodes)) {
            return null;
        } else if (drugCscCodes.size() == 1) {
            return drugCscCodeOne(drugCscCodes);
        }else {
            return drugCscCodeMany(drugCscCodes);
        }

    }

    private List<Long> drugCscCodeOne(List<String> drugCscCodes) {

        List<SpuEngineRuleDiagnosis> spuRuleDiagnosis = drugCscCodeRuleMapper.getSpuRuleDiagnosis(drugCscCodes);
        if (CollectionUtils.isEmpty(spuRuleDiagnosis)) {
            return null;
        }
        // originId must be set before the id is cleared below; it is the only link left to the
        // source rule's child rows.
        spuRuleDiagnosis.forEach(e -> e.setOriginId(e.getId()));
        // The collected list shares its objects with spuRuleDiagnosis, so the ids cleared and
        // later filled here are visible through both lists.
        List<DiagnosisRule> diagnosisRules = spuRuleDiagnosis.stream().collect(Collectors.toList());
        diagnosisRules.forEach(e ->{
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });

        boolean saveBatch = diagnosisService.saveBatch(diagnosisRules);
        if (saveBatch) {

            spuRuleDiagnosis.stream()
                    .map(e -> {
                        Map<String, Object> param = new HashMap<>();
                        // Children are fetched under the parentId key with the original id,
                        // because the rule's own id now belongs to the saved copy.
                        param.put("parentId", e.getOriginId());
                        List<DiagnosisRuleInfo> listByMap = diagnosisInfoService.getListByMap(param);
                        e.setDiagnosisRuleInfos(listByMap);
                        return e;
                    }).forEach(ruleDiagnosis -> {
              // Each fetched child is re-pointed at the copy's id, so the saved children hang off
              // the new rule and not the source.
              ruleDiagnosis.getDiagnosisRuleInfos().forEach(e-> e.setParentId(ruleDiagnosis.getId()));
            });
            // Children of all rules are merged into one batch; distinct removes entries that are
            // equal under the entity's equals.
            List<DiagnosisRuleInfo> collect = spuRuleDiagnosis.stream()
                    .map(SpuEngineRuleDiagnosis::getDiagnosisRuleInfos)
                    .flatMap(Collection::stream)
                    .distinct()
                    .collect(Collectors.toList());
            diagnosisInfoService.saveBatch(collect);
            return diagnosisRules.stream().map(e -> e.getId()).collect(Collectors.toList());
        }

        return null;
    }

    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        // 将传入的药品编码换为对应的规则 （诊断）
        List<SpuEngineRuleDiagnosis> spuRuleDiagnosis = drugCscCodeRuleMapper.getSpuRuleDiagnosis(drugCscCodes);
        if (CollectionUtils.isEmpty(spuRuleDiagnosis)) {
            return null;
        }
        // 判断是否有相同的规则，若有则获取该规则
        // 根据药品编码进行分组
        Map<String, List<SpuEngineRuleDiagnosis>> drugSpuMap = spuRuleDiagnosis.stream().map(e -> {
            Map<String, Object> param = new HashMap<>();
            param.put("parentId", e.getId());
            List<DiagnosisRuleInfo> listByMap = diagnosisInfoService.getListByMap(param);
            e.setDiagnosisRuleInfos(listByMap);
            return e;
        }).collect(Collectors.groupingBy(DiagnosisRule::getDrugCscCode));

        // All matches share one drug code, so the single-code path runs; it queries again and
        // ignores the children loaded above.
        if (drugSpuMap.keySet().size() == 1) {
            // 总的编码就一个，按单个药品处理
            return drugCscCodeOne(drugCscCodes);
        }

        // 两个规则进行比较取范围大的一个
        List<SpuEngineRuleDiagnosis> containsSpus = new ArrayList<>();
        // groupingBy yields a HashMap, so the base group may belong to any of the drugs.
        List<SpuEngineRuleDiagnosis> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleDiagnosis containsSpu = null;
        for (SpuEngineRuleDiagnosis spuEngineRuleDiagnosis : spus) {
            for (String exdrugCode : drugSpuMap.keySet()) {
                if (exdrugCode.equals(spuEngineRuleDiagnosis.getDrugCscCode())) {
                    continue;
                }
                List<SpuEngineRuleDiagnosis> spuss = drugSpuMap.get(exdrugCode);

                // 1，若放入查询为不同的规则则置空
                SpuEngineRuleDiagnosis finalSpuEngineRuleDiagnosis = spuEngineRuleDiagnosis;
                List<SpuEngineRuleDiagnosis> collect = spuss.stream().map(e -> e.contains(finalSpuEngineRuleDiagnosis)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());
                // If no rule of this drug gives a non-empty contains result, the chain fails; the
                // break leaves containsSpu null, so this starting rule adds nothing.
                if(!CollectionUtils.isNotEmpty(collect)){
                    containsSpu = null;
                    break;
                }
                containsSpu = collect.stream().findFirst().get();
                // The match becomes the candidate for the next drug. For example, with a base rule
                // d1 and another drug whose rules all return empty for d1, d1 is dropped; any
                // non-empty result replaces d1 instead.
                spuEngineRuleDiagnosis = containsSpu;
            }
            if (containsSpu != null) {
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }
        }
        // Each survivor is saved alone, so the id it holds after save can be written into its
        // children before they are batch-saved.
        for (SpuEngineRuleDiagnosis spuEngineRuleDiagnosis : containsSpus) {
            // save
            diagnosisService.save(spuEngineRuleDiagnosis);
            spuEngineRuleDiagnosis.getDiagnosisRuleInfos().forEach(e-> e.setParentId(spuEngineRuleDiagnosis.getId()));
            diagnosisInfoService.saveBatch(spuEngineRuleDiagnosis.getDiagnosisRuleInfos());
        }
        return  containsSpus.stream().map(Rule::getId).collect(Collectors.toList());
    }

    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        // The parent removal result is ignored; the method returns only the result of removing
        // children whose parentId is in ids.
        diagnosisService.removeByIds(ids);
        LambdaQueryWrapper<DiagnosisRuleInfo> query = new LambdaQueryWrapper<>();
        query.in(DiagnosisRuleInfo::getParentId,ids);
        return  diagnosisInfoService.remove(query);
    }
}
