/*
 * Checks a prescribed drug's daily or single dose against a dosage rule's minimum and maximum, and
 * records the outcome in a rule check result. innerExecutor picks the path by whether the rule's
 * dose unit contains a slash. Plain units compare the drug's converted dose directly with the
 * limits. Compound units such as mg/kg first scale the limits by the patient's body weight, or by
 * a body surface area worked out from height and weight. Both paths share checkDosageUnit, which
 * runs the unit conversion in UnitConvertUtils before the range check, and any false result makes
 * the caller fill the result through CheckRuleUtils.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.imedcloud.common.util.BigDecimalUtils;
import com.garneno.cloud.ba.quake.domain.common.enums.FrequencyType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.common.util.UnitConvertUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * @description 剂量执行器
 */
@Service
public class DoseRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    private static final Logger log = LogManager.getLogger(DoseRuleExecutor.class);

    /**
     * 剂量 通用规则：当剂量的单位是/kg时，需要换算成一个公式转换单位：剂量单位/kg * 体重（质量单位相同时，才可计算）
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("进入剂量规则");
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        // The cast holds only if every rule sent here is a DosageRule, which is what
        // genRulesByRuleType loads from the dosage service.
        DosageRule dosageRule = (DosageRule) rule;
        //判断是否含有/ 如：mg/kg
        if (dosageRule.getDoseUnit().contains("/")) {
            // A slash marks a per-body-measure unit, and only this path scales the limits by the
            // patient; on either path the returned list holds exactly one result.
            ruleCheckResult = checkDosageByCombinationUnit(px, drug, dosageRule, ruleCheckResult);//复合单位情況下的规则
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }
        ruleCheckResult = checkDosageByBasicUnit(px, drug, dosageRule, ruleCheckResult); //基本单位情況下的规则
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    /**
     * @param px             处方
     * @param drug           药品
     * @param dosageRule     规则
     * @param ruleCheckResult 结果
     * @return 结果
     * @description 判断处方中的疗程下的daily dose 、each dose， 是否属于规定的安全区间mindose~maxdose(基本单位)
     */
    private RuleCheckResult checkDosageByBasicUnit(Prescription px, Drug drug, DosageRule dosageRule, RuleCheckResult ruleCheckResult) {
        // A true return means the dose passed, so the result goes back unchanged; on false, the
        // drug and rule details are written into it.
        if (checkDosageUnit(px, drug, dosageRule, ruleCheckResult, true)) {
            return ruleCheckResult;
        } else {
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, dosageRule, this);
        }
        return ruleCheckResult;

    }

    /**
     * @param px              处方
     * @param drug            药品
     * @param dosageRule      规则
     * @param ruleCheckResult 结果
     * @return 结果
     * @description 判断剂量是否属于规定的安全区间(复合单位)
     */
    private RuleCheckResult checkDosageByCombinationUnit(Prescription px, Drug drug, DosageRule dosageRule, RuleCheckResult ruleCheckResult) {
        // Same contract as the basic-unit path; only the conversion and range check used inside
        // checkDosageUnit differ.
        if (checkDosageUnit(px, drug, dosageRule, ruleCheckResult, false)) {
            return ruleCheckResult;
        } else {
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, dosageRule, this);
        }
        return ruleCheckResult;
    }


    /**
     * Returns true when the dose passes, and also when the dose type is neither daily nor once,
     * because matchFlag then stays true. Conversion always runs before the range check; if
     * conversion reports no match, the result gets its error level and FAIL, and the range check
     * is skipped.
     */
    private Boolean checkDosageUnit(Prescription px, Drug drug, DosageRule dosageRule, RuleCheckResult ruleCheckResult, Boolean isBasicUnit) {
        String dosageType = dosageRule.getDosagetype(); //剂量type dailyDose\oneDose
        boolean matchFlag = true;

        /** 按天 **/
        if (dosageType.equals(FrequencyType.getFrequencyTyp(FrequencyType.DAILY))) {
            if (isBasicUnit) {
                matchFlag = UnitConvertUtils.convertUnitForBasicUnit(px, dosageRule, drug);
            } else {
                matchFlag = UnitConvertUtils.convertUnitForCombinationUnit(px, dosageRule, drug);
            }
            if (!matchFlag) {
                UnitConvertUtils.setCheckErrorLevelInfoForDoseOrExtre(drug, ruleCheckResult);
                ruleCheckResult.setLevel(RuleTipsType.FAIL);
                return false;
            }
            //进行剂量区间校验
            if (matchFlag) {
                if (isBasicUnit) {
                    return checkDialyDose(drug.getDailyDoseForRule(), dosageRule);//剂量校验
                } else if (!isBasicUnit) {
                    return checkDialyDoseForCombinationUnit(px, drug, dosageRule);
                }
            }
        }
        /** 按次 **/
        if (dosageType.equals(FrequencyType.getFrequencyTyp(FrequencyType.ONCE))) {
            // Mirrors the daily branch but checks the single dose read from getOnceDoseForRule.
            if (isBasicUnit) {
                matchFlag = UnitConvertUtils.convertUnitForBasicUnit(px, dosageRule, drug);
            } else {
                matchFlag = UnitConvertUtils.convertUnitForCombinationUnit(px, dosageRule, drug);
            }
            if (!matchFlag) {
                UnitConvertUtils.setCheckErrorLevelInfoForDoseOrExtre(drug, ruleCheckResult);
                ruleCheckResult.setLevel(RuleTipsType.FAIL);
                return false;
            }
            if (matchFlag) {
                if (isBasicUnit) {
                    return checkEachDose(drug.getOnceDoseForRule(), dosageRule);
                } else if (!isBasicUnit) {
                    return checkEachDoseForCombinationUnit(px, drug, dosageRule);
                }
            }
        }

        return matchFlag;
    }

    private Boolean checkDialyDoseForCombinationUnit(Prescription px, Drug drug, DosageRule dosageRule) {
        boolean flag = true;
        // The part after the slash selects the scale: for mg/kg, index 1 is "kg", which contains
        // g, so limits are multiplied by body weight; any other divisor, such as m2, uses surface
        // area.
        String[] unitArr = dosageRule.getDoseUnit().split("/");
        Float minDose;
        Float maxDose;
        Float dailyDose;
        //如果为g 与体重相乘 否则与 体表面积相乘
        if (unitArr[1].toLowerCase().contains("g")) {
            // Example: mindose 5, max dose 10 and body weight 20 give limits of 100 to 200, which
            // the daily dose must fall within.
            minDose = dosageRule.getMindose() * px.getBodyWeight();
            maxDose = dosageRule.gtMaxDose() * px.getBodyWeight();
            dailyDose = drug.getDailyDoseForRule();
        } else {
            // Body surface area from height and weight; for height 170 and weight 60 it is 1.037 +
            // 0.744 - 0.0099 = 1.7711, so a per-area minimum of 100 becomes about 177.11.
            Double surface = 0.0061 * px.getHeight() + 0.0124 * px.getBodyWeight() - 0.0099;
            minDose = (float) BigDecimalUtils.mul(dosageRule.getMindose().floatValue(), surface);
            maxDose = (float) BigDecimalUtils.mul(dosageRule.gtMaxDose().floatValue(), surface);
            dailyDose = drug.getDailyDoseForRule();
        }
        // When the rule's minimum and maximum are both zero, the range counts as unset and any
        // dose passes; the zero test reads the rule's raw limits, not the scaled ones.
        if (dosageRule.getMindose() != 0.0f || dosageRule.getMaxdose() != 0.0f) {
            flag = dailyDose >= minDose && dailyDose <= maxDose;
        }
        return flag;
    }

    /**
     * Same scaling and zero-limit rule as the daily check, applied to the single dose instead of
     * the daily dose.
     */
    private Boolean checkEachDoseForCombinationUnit(Prescription px, Drug drug, DosageRule dosageRule) {
        boolean flag = true;
        String[] unitArr = dosageRule.getDoseUnit().split("/");
        Float minDose;
        Float maxDose;
        Float oneDose;
        //如果为g 与体重相乘 否则与 体表面积相乘
        if (unitArr[1].toLowerCase().contains("g")) {
            minDose = dosageRule.getMindose() * px.getBodyWeight();
            maxDose = dosageRule.gtMaxDose() * px.getBodyWeight();
            oneDose = drug.getOnceDoseForRule();
        } else {
            Double surface = 0.0061 * px.getHeight() + 0.0124 * px.getBodyWeight() - 0.0099;
            minDose = (float) BigDecimalUtils.mul(dosageRule.getMindose().floatValue(), surface);
            maxDose = (float) BigDecimalUtils.mul(dosageRule.gtMaxDose().floatValue(), surface);
            oneDose = drug.getOnceDoseForRule();
        }
        if (dosageRule.getMindose() != 0.0f || dosageRule.getMaxdose() != 0.0f) {
            flag = oneDose >= minDose && oneDose <= maxDose;
        }
        return flag;
    }

    /**
     * @param oneDose    转换后（一次剂量）
     * @param dosageRule 规则
     * @return true false
     * @description 判断规则区间, 当大于最小值，小于当前最大值
     */
    private boolean checkEachDose(float oneDose, DosageRule dosageRule) {
        boolean flag = true;
        // Bounds are inclusive: with minimum 1 and maximum 2, a single dose of exactly 2 passes
        // and 2.1 fails.
        if (dosageRule.getMindose() != 0.0f || dosageRule.getMaxdose() != 0.0f) {
            flag = oneDose >= dosageRule.getMindose() && oneDose <= dosageRule.getMaxdose();
        }
        return flag;
    }

    /**
     * @param dailyDose  转换后（天剂量）
     * @param dosageRule 规则
     * @return true false
     * @description 判断 规则区间
     */
    private boolean checkDialyDose(float dailyDose, DosageRule dosageRule) {
        boolean flag = true;
        // Works like checkEachDose on the converted daily dose; for example, with limits 0 and
        // 300, a daily dose of 0 passes because only the maximum is set.
        if (dosageRule.getMindose() != 0.0f || dosageRule.getMaxdose() != 0.0f) {
            flag = dailyDose >= dosageRule.getMindose() && dailyDose <= dosageRule.getMaxdose();
        }
        return flag;
    }


    /**
     * Files this executor among drug rules; getItemType below narrows it to the dose item.
     */
    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    /**
     * Adds nothing to the parent's check of whether this rule applies to the prescription and
     * drug.
     */
    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.DOSE;
    }


    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation , BaseEngine ruleEngine) {
        // Loads the rule by the relation's rule id; the dosage service returns
        // a DosageRule.
        return ServiceUtils.getRuleOrganIDosageService().getById(ruleOrganRelation.getRuleId());
    }
}
