/*
 * Checks one prescribed drug against an extreme-dose rule. innerExecutor picks the unit path from
 * the rule's dose unit, and checkDosageUnit then picks the daily or per-dose check from the rule's
 * dosage type. One of four comparison methods decides whether the drug's dose stays within the
 * rule's maximum. Basic units compare the dose directly, while combination units first scale the
 * maximum by the patient's body weight or by a body-surface figure built from height and weight.
 * genRulesByRuleType supplies the rule by id.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.imedcloud.common.util.BigDecimalUtils;
import com.garneno.cloud.ba.quake.domain.common.enums.FrequencyType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Extreme-dose check on one drug. Each call produces exactly one result: a pass leaves it blank, a
 * failure fills it from the rule.
 */
@Service
public class ExtremeDoseRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {
    private static final Logger log = LogManager.getLogger(ExtremeDoseRuleExecutor.class);

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("进入极量规则");
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        // The cast requires the loaded rule to be an ExtremeDoseRule, and another Rule subtype
        // throws ClassCastException. The dose unit must be non-null, since contains is called on
        // it.
        ExtremeDoseRule extremeDoseRule = (ExtremeDoseRule) rule;
        //单位带/的为组合单位，不带/的为基本单位，eg:mg/kg,mg
        if(extremeDoseRule.getDoseUnit().contains("/")){//组合单位
            ruleCheckResult =checkDosageByCombinationUnit(px,drug,extremeDoseRule, ruleCheckResult);
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }else{ //基本单位
            ruleCheckResult =checkDosageByBasicUnit(px,drug,extremeDoseRule, ruleCheckResult);
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }
    }

    //不带/的为基本单位
    private RuleCheckResult checkDosageByBasicUnit(Prescription px, Drug drug, ExtremeDoseRule extremeDoseRule, RuleCheckResult ruleCheckResult) {
        if(checkDosageUnit(px, drug, extremeDoseRule, ruleCheckResult,true)){
            return ruleCheckResult;
        }
        // Reached only when the dose is over the limit. The result passed in is filled in place,
        // so the caller gets back the same object it supplied.
        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, extremeDoseRule,this);
        return ruleCheckResult;
    }

    //带/的为组合单位
    private RuleCheckResult checkDosageByCombinationUnit(Prescription px, Drug drug, ExtremeDoseRule extremeDoseRule, RuleCheckResult ruleCheckResult) {
        // Same flow as the basic-unit path; only the false flag differs, and it sends
        // checkDosageUnit to the scaled combination-unit checks.
        if(checkDosageUnit(px, drug, extremeDoseRule, ruleCheckResult,false)){
            return ruleCheckResult;
        }
        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, extremeDoseRule,this);
        return ruleCheckResult;
    }

    /**
     * Returns true when the dose is within the limit, and the caller then returns the result
     * without violation info. A dosage type that is neither daily nor once also returns true, so
     * the check passes. The dosage type must be non-null.
     */
    private  Boolean checkDosageUnit(Prescription px, Drug drug, ExtremeDoseRule extremeDoseRule, RuleCheckResult ruleCheckResult, Boolean isBasicUnit){
        //极量规则限制类别：每日或每次
        String dosageType = extremeDoseRule.getDosageType();
        boolean matchFlag = true;
        // Both arms of the daily branch return, so a daily rule never reaches the once test below.
        if(dosageType.equals(FrequencyType.getFrequencyTyp(FrequencyType.DAILY))){
            if(isBasicUnit){
                return checkDialyDose(drug.getDailyDoseForEtRule(), extremeDoseRule);
            }else if(!isBasicUnit){
                return checkDialyDoseForCombinationUnit(px,drug,extremeDoseRule);
            }
        }if(dosageType.equals(FrequencyType.getFrequencyTyp(FrequencyType.ONCE))){
            // Reached for a once-type rule, so the drug's per-dose figure is compared instead of
            // its daily total.
            if(isBasicUnit){
                return checkEachDose(drug.getOnceDoseForEtRule(), extremeDoseRule);
            }else if(!isBasicUnit){
                return checkEachDoseForCombinationUnit(px,drug,extremeDoseRule);
            }
        }

        return matchFlag;
    }

    /**
     * 校验每日剂量(组合单位)
     */
    private  Boolean checkDialyDoseForCombinationUnit(Prescription px, Drug drug, ExtremeDoseRule extremeDoseRule) {
        boolean flag = true;
        // Only the part after the first slash is inspected. For mg/kg, unitArr[1] is kg, which
        // contains g, so the weight path is taken; mg/m2 has no g after the slash and takes the
        // surface path.
        String[] unitArr = extremeDoseRule.getDoseUnit().split("/");
        //最大量
        Float maxDose;
        // Weight path example: a rule maximum of 10 with body weight 60 gives maxDose 600, so a
        // daily dose of 600 passes and 601 fails.
        Float dailyDose;

        //单位中包含g的进行体重计算
        if (unitArr[1].toLowerCase().contains("g")) {
            //最大量
            maxDose = extremeDoseRule.gtEtMaxDose() * px.getBodyWeight();
            dailyDose = drug.getDailyDoseForEtRule();
        } else {
            //否则按体表面积计算
            Double surface = 0.0061 * px.getHeight() + 0.0124 * px.getBodyWeight() - 0.0099;
            // With height 170 and weight 60 the surface figure is 1.037 + 0.744 - 0.0099 = 1.7711,
            // so a rule maximum of 100 gives maxDose about 177.11, cast back to float.
            maxDose = (float) BigDecimalUtils.mul(extremeDoseRule.gtEtMaxDose().floatValue(), surface);
            dailyDose = drug.getDailyDoseForEtRule();
        }
        // A rule maximum of zero means no limit, so the check passes whatever the dose. The bound
        // is inclusive.
        if (extremeDoseRule.gtEtMaxDose().floatValue() != 0) {
            flag = dailyDose <= maxDose;
        }
        return flag;
    }

    /**
     * 校验每次用量(组合单位)
     */
    private  Boolean checkEachDoseForCombinationUnit(Prescription px, Drug drug, ExtremeDoseRule extremeDoseRule) {
        boolean flag = true;
        //获取极量规则中单位(由于单位为mg/kg,这里进行切分)
        String[] unitArr = extremeDoseRule.getDoseUnit().split("/");
        Float maxDose;
        Float oneDose;

        // Same unit split and scaling paths as the daily combination check; only the compared dose
        // is the drug's once dose.
        if (unitArr[1].toLowerCase().contains("g")) {
            maxDose = extremeDoseRule.gtEtMaxDose() * px.getBodyWeight();
            oneDose = drug.getOnceDoseForEtRule();
        } else {
            Double surface = 0.0061 * px.getHeight() + 0.0124 * px.getBodyWeight() - 0.0099;
            maxDose = (float) BigDecimalUtils.mul(extremeDoseRule.gtEtMaxDose().floatValue(), surface);
            oneDose = drug.getOnceDoseForEtRule();
        }
        // The zero test reads the rule's raw maximum, not the scaled maxDose. On the weight path a
        // nonzero maximum with body weight 0 scales to 0, so any positive dose fails.
        if (extremeDoseRule.gtEtMaxDose().floatValue() != 0f) {
            flag = oneDose <= maxDose;
        }
        return flag;
    }

    /**
     * 校验每次用量(基本单位)
     */
    private  boolean checkEachDose(float oneDose, ExtremeDoseRule extremeDoseRule) {
        boolean flag = true;
        if (extremeDoseRule.gtEtMaxDose().floatValue() != 0) {
            // Basic units are not scaled: with a rule maximum of 500, a dose of 500 passes and
            // 500.5 fails.
            flag = oneDose <= extremeDoseRule.gtEtMaxDose();
        }
        return flag;
    }


    /**
     * 校验每日剂量(基本单位)
     */
    private  boolean checkDialyDose(float dailyDose, ExtremeDoseRule extremeDoseRule) {
        boolean flag = true;

        // A zero maximum skips the comparison and passes; otherwise the same inclusive bound as
        // checkEachDose decides.
        if (extremeDoseRule.gtEtMaxDose().floatValue() != 0) {
            flag = dailyDose <= extremeDoseRule.gtEtMaxDose();
            return flag;
        }
        return flag;
    }

    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        // Applicability is left entirely to AbstractRuleExecutor.
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.EXTREMEDOSERULE;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // The rule returned here is what innerExecutor later casts to ExtremeDoseRule.
        return ServiceUtils.getIExtremeDoseRuleService().getById(ruleOrganRelation.getRuleId());
    }

}
