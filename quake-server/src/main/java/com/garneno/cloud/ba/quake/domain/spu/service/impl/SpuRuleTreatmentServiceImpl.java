/*
 * Creates SPU-level treatment rules from the treatment rules of a set of drug standard codes, and
 * deletes them by id, as the TREATMENT handler of ISpuRuleDealService. A single code copies all of
 * its rules. Several codes keep only rules that have a containing rule under every other code,
 * found by chaining contains across the code groups. Saved rules get fresh "SPU" codes, and their
 * new ids are returned; treatment rules have no child rows to copy.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import com.garneno.cloud.ba.quake.domain.rule.service.ITreatmentRuleService;
import com.garneno.cloud.ba.quake.domain.spu.dao.DrugCscCodeRuleMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleTreatment;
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
public class SpuRuleTreatmentServiceImpl extends AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final String RULE_TYPE = RuleItemType.TREATMENT.getType();

    @Autowired
    private ITreatmentRuleService treatmentRuleService;

    @Autowired
    private DrugCscCodeRuleMapper drugCscCodeRuleMapper;

    /**
     * 获取新的规则
     * @param drugCscCodes
     * @return
     */
    @Override
    public List<Long> getSpuRuleId(List<String> drugCscCodes) {
        // Empty or null input gives null, not an empty list.
        if(CollectionUtils.isEmpty(drugCscCodes))return null;
        if(drugCscCodes.size()==1)return drugCscCodeOne(drugCscCodes);
        return drugCscCodeMany(drugCscCodes);
    }

    @Override
    public String getRuleType() {
        return RULE_TYPE;
    }


    /**
     * Copies each treatment rule found for the codes. Ids are cleared so that the batch save
     * inserts new rows, and each copy gets a new "SPU"-prefixed code. The ids are read back from
     * the same objects, and null is returned when nothing is found or the save reports failure.
     */
    private List<Long> drugCscCodeOne(List<String> drugCscCodes) {
        List<SpuEngineRuleTreatment> spuEngineRuleTreatments = drugCscCodeRuleMapper.getSpuRuleTreatment(drugCscCodes);

        if(CollectionUtils.isEmpty(spuEngineRuleTreatments))return null;

        List<TreatmentRule> ruleRoutes = spuEngineRuleTreatments.stream().collect(Collectors.toList());

        ruleRoutes.forEach(e->{
            e.setId(null);
            e.setCode(IdGenerator.getNewId("SPU"));
        });

        boolean saveBatch = treatmentRuleService.saveBatch(ruleRoutes);
        if(saveBatch) {
            return ruleRoutes.stream().map(TreatmentRule::getId).collect(Collectors.toList());
        }
        return null;
    }

    private List<Long> drugCscCodeMany(List<String> drugCscCodes) {
        List<SpuEngineRuleTreatment> spuRuleDiagnosis = drugCscCodeRuleMapper.getSpuRuleTreatment(drugCscCodes);

        if(CollectionUtils.isEmpty(spuRuleDiagnosis))return null;

        // Grouping by drug CSC code gives one candidate list per code. Unlike the route handler,
        // no child rows are loaded.
        Map<String, List<SpuEngineRuleTreatment>> drugSpuMap = spuRuleDiagnosis.stream().collect(Collectors.groupingBy(TreatmentRule::getDrugCscCode));

        // If every rule belongs to one code, the single-code copy runs with the whole input list.
        if(drugSpuMap.keySet().size()==1)return drugCscCodeOne(drugCscCodes);

        List<TreatmentRule> containsSpus = new ArrayList<>();
        List<SpuEngineRuleTreatment> spus = drugSpuMap.values().stream().findAny().get();
        SpuEngineRuleTreatment  containsSpu = null;
        // follow each rule through the rules of the other drug codes; keep it only if every code has a containing rule
        for(SpuEngineRuleTreatment spuEngineRuleRoute:spus){
            // Each other code's group is checked in turn, and the rule's own group is skipped.
            for(String exdrugCode: drugSpuMap.keySet()){
                if(exdrugCode.equals(spuEngineRuleRoute.getDrugCscCode()))continue;
                List<SpuEngineRuleTreatment> spuss = drugSpuMap.get(exdrugCode);
                SpuEngineRuleTreatment finalEngineRuleTreatment = spuEngineRuleRoute;
                List<SpuEngineRuleTreatment> collect = spuss.stream().map(e -> e.contains(finalEngineRuleTreatment)).filter(ObjectUtils::isNotEmpty).collect(Collectors.toList());
                if(!CollectionUtils.isNotEmpty(collect)){
                    containsSpu = null;
                    break;
                }
                // The rule found by contains becomes both the probe for the next code and the
                // candidate to keep. A code with no match clears the candidate and drops the
                // starting rule.
                spuEngineRuleRoute = containsSpu = collect.stream().findFirst().get();
            }

            if(containsSpu!=null) {
                containsSpu.setCode(IdGenerator.getNewId("SPU"));
                containsSpus.add(containsSpu);
            }
        }


        // The batch save runs only when at least one rule survived. Its boolean result is not
        // checked, and the ids are read from the objects afterwards.
        if(CollectionUtils.isNotEmpty(containsSpus)) {

          treatmentRuleService.saveBatch(containsSpus);

        }

        // Returns an empty list when no rule was contained under every code.
        return containsSpus.stream().map(Rule::getId).collect(Collectors.toList());

    }

    @Override
    protected boolean deleteSpuDetailRules(List<Long> ids) {
        return treatmentRuleService.removeByIds(ids);
    }

}
