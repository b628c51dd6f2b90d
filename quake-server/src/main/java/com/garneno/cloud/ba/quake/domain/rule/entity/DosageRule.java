/*
 * Defines a dosage rule persisted through MyBatis-Plus, and the check that applies it to one drug
 * in a prescription request. The check is entered through an AspectJ join point whose first
 * argument is the request. It may first derive the drug's daily dose from its frequency code. It
 * then records a failure for each missing prescription input it detects, and finally hands the
 * unit conversion and dose comparison to UnitConvertUtils, splitting compound units such as mg/kg
 * first. Every failure becomes a RuleCheckResult added through CheckRuleUtils to one list, which
 * is returned.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.DoseCheckEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.FrequencyType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.common.util.UnitConvertUtils;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 *  剂量规则
 * </p>
 */
@TableName(value ="engine_rule_dosage")
@Data
@ApiModel(value="Dosage对象", description="剂量规则表")
public class DosageRule extends Rule {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "编码")
        private String code;
    /**
     * Upper bound read by gtMaxDose when dosagetype equals the DAILY code; the per-dose pair below
     * is used otherwise.
     */
    @ApiModelProperty(value = " 每天最大剂量")
        private float dailyMaxDose;
    @ApiModelProperty(value = " 每天最小剂量")
        private float dailyMinDose;
    /**
     * 正式剂量单位
     */
    @ApiModelProperty(value = "剂量单位（mg）")
        private String doseUnit;
    @ApiModelProperty(value = "本位码")
    private String drugCscCode;
    @ApiModelProperty(value = "单位类型")
    private Integer unitType;
    /**
     * Upper bound read by gtMaxDose whenever dosagetype is not the DAILY code.
     */
    @ApiModelProperty(value = "每次最大剂量")
        private float eachMaxDose;
    @ApiModelProperty(value = "每次最小剂量")
        private float eachMinDose;
    @ApiModelProperty(value = "每日极限剂量")
    private Integer extremeDailyDose;
    @ApiModelProperty(value = "每次极限剂量")
    private Integer extremeEachDose;
    @ApiModelProperty(value = "规则信息来源")
        private String infoSource;
    @ApiModelProperty(value = " 最小年龄")
        private Integer minAge;
    @ApiModelProperty(value = " 最大年龄")
        private Integer maxAge;
    @ApiModelProperty(value = " 最大给药频次")
        private Integer maxFrequency;
    @ApiModelProperty(value = " 最小给药频次")
        private Integer minFrequency;
    @ApiModelProperty(value = "警告级别")
        private String warningLevel;
    @ApiModelProperty(value = "所属机构")
        private String organCode;
    /**
     * 规则说明
     */
    @ApiModelProperty(value = "规则说明")
    private String description;
    /**
     * Mapped to the camel-case column dosageType. gtMaxDose, gtMinDose and validRuleExecutor
     * compare it against FrequencyType codes, and they call equals on it directly.
     */
    @ApiModelProperty(value = "剂量类型  0 每次剂量  1  每日剂量")
    @TableField(value = "dosageType")
    private String dosagetype;
    /**
     * Filled by stMinDose and mapped to column minDose. gtMinDose does not read it.
     */
    @ApiModelProperty(value = "最小剂量")
    @TableField(value = "minDose")
    private Float mindose;
    /**
     * Filled by stMaxDose and mapped to column maxDose. gtMaxDose does not read it.
     */
    @ApiModelProperty(value = "最大剂量")
    @TableField(value = "maxDose")
    private Float maxdose;
    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;
    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;
    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;
    @ApiModelProperty(value = "添加时间")
    private Date createTime;
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;
    /**
     * 逻辑删除标记
     */
    @TableLogic
    private String isDelete;

    /**
     * Returns the stored unit as is, so it is compound (for example "mg/kg") until
     * combineUnitValid has split it.
     */
    @Override
    public String gtDoseUnit() {
        return doseUnit;
    }

    @Override
    public void stDoseUnit(String doseUnit) {
        this.doseUnit=doseUnit;
    }

    /**
     * Picks the bound by dosage type. If dosagetype equals the DAILY code, the daily float is
     * returned; any other code, the ONCE code included, yields eachMaxDose. The primitive float is
     * boxed into the Float return type.
     */
    @Override
    public Float gtMaxDose() {
        if(this.getDosagetype().equals(FrequencyType.getFrequencyTyp(FrequencyType.DAILY))){
            return this.dailyMaxDose;
        }else {
            return this.eachMaxDose;
        }

    }

    /**
     * Mirrors gtMaxDose, choosing dailyMinDose for the DAILY code and eachMinDose for every other
     * value.
     */
    @Override
    public Float gtMinDose() {
        if(this.getDosagetype().equals(FrequencyType.getFrequencyTyp(FrequencyType.DAILY))){
            return this.dailyMinDose;
        }else {
            return this.eachMinDose;
        }
    }

    /**
     * Checks operate on the rule carried inside the request, not on this instance. The join
     * point's first argument must be a RuleRequest, otherwise the cast throws ClassCastException.
     * The checks after the frequency block are independent ifs, not else-ifs, so one drug can
     * collect several failures in the same list. combineUnitValid still runs after earlier
     * failures. An empty list means no check added a failure.
     */
    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        List<RuleCheckResult> results = Lists.newArrayList();
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        DosageRule dosageRule= (DosageRule) rq.getRule();
        String dosageType = dosageRule.getDosagetype();
        // The daily-dose derivation below runs only when CheckRuleUtils.checkFrequencyConvertFail
        // returns true. That helper also receives the results list, so it may append to it itself.
        boolean flag= isFlag(pjp, results, rq, dosageRule);
        if(flag){
            if(StringUtils.isEmpty(rq.getDrug().getFrequencyCode())){
                StringBuffer sb = new StringBuffer();
                sb.append("转码用药频次为空");
                RuleCheckResult ruleCheckResult = new RuleCheckResult();
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(),
                        ErrorLevelEnum.NONE_FER_CODE.getCode());
                CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule,ruleCheckResult,rq.getDrug(),results,sb.toString(),pjp);
            } else {
                // Looks up the platform frequency entry whose duration and frequency give the
                // per-day coefficient.
                PlatformUseDrugFrequencyDTO platformUseDrugFrequencyDTO = ServiceUtils.platformUseDrugFrequencyProxy().getByCode(rq.getDrug().getFrequencyCode());
                String duration = platformUseDrugFrequencyDTO.getDuration();
                String frequency = platformUseDrugFrequencyDTO.getFrequency();
                if(!StringUtils.isEmpty(duration) && !StringUtils.isEmpty(frequency)){
                    BigDecimal dur = new BigDecimal(platformUseDrugFrequencyDTO.getDuration());
                    BigDecimal freq = new BigDecimal(platformUseDrugFrequencyDTO.getFrequency());
                    // The coefficient is frequency divided by duration, rounded half-up to five
                    // decimals. For example, frequency "3" and duration "1" give 3.00000, so a
                    // once-dose of 250 sets dailyDose to 750. Frequency "1" and duration "2" give
                    // 0.50000. Both strings must parse as numbers and duration must be non-zero,
                    // or the BigDecimal constructor or divide throws.
                    BigDecimal cof = freq.divide(dur,5, BigDecimal.ROUND_HALF_UP);
                    float onceDose=rq.getDrug().getOnceDose();
                    float dailyDose=onceDose*(cof.floatValue());
                    // Writing the derived daily dose back onto the drug lets the zero-daily-dose
                    // test below and the later unit conversion see it.
                    rq.getDrug().setDailyDose(dailyDose);
                } else {
                    StringBuffer sb = new StringBuffer();
                    sb.append("用药频次").append(rq.getDrug().getFrequencyCode()).append("没有对应系数，无法审查剂量规则!");
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(),
                            ErrorLevelEnum.NONE_FER_CODE.getCode());
                    CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule,ruleCheckResult,rq.getDrug(),results,sb.toString(),pjp);
                }
            }
        }
        // A missing prescription dose unit is reported but does not stop the checks that follow.
        if (StringUtils.isEmpty(rq.getDrug().getDoseUnit())) {
            StringBuffer sb=new StringBuffer();
            sb.append("处方未填写剂量单位,无法审查剂量规则！");
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(),
                    ErrorLevelEnum.CAL_FRE_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule,ruleCheckResult,rq.getDrug(),results,sb.toString(),pjp);
        }
        // Applies only to daily-type rules. A daily dose still at zero here, for example because
        // no coefficient was found above, cannot be compared against the rule.
        if(rq.getDrug().getDailyDose()==0&&dosageType.equals(FrequencyType.getFrequencyTyp(FrequencyType.DAILY))){
            //此为剂量错误判断逻辑
            StringBuffer sb=new StringBuffer();
            sb.append("处方无法计算日用量,无法审查剂量规则！");
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_DOSE.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule,ruleCheckResult,rq.getDrug(),results,sb.toString(),pjp);
        }
        // Same guard for once-type rules, testing the per-dose amount instead.
        if(rq.getDrug().getOnceDose()==0&&dosageType.equals(FrequencyType.getFrequencyTyp(FrequencyType.ONCE))){
            StringBuffer sb=new StringBuffer();
            sb.append("处方无法计算次用量,无法审查剂量规则！");
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_DOSE.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule,ruleCheckResult,rq.getDrug(),results,sb.toString(),pjp);
        }
        this.combineUnitValid(pjp, results, rq, dosageRule);
        return results;
    }

    /**
     * Splits a compound rule unit and verifies the patient measure its denominator needs, then
     * delegates conversion and range matching to UnitConvertUtils. A false match result adds a
     * failure whose message is the rule's current description, which may be the missing-measure
     * text set earlier in this call.
     */
    private void combineUnitValid(ProceedingJoinPoint pjp, List<RuleCheckResult> results, RuleRequest rq, DosageRule dosageRule) {
        String doseUnitString = dosageRule.gtDoseUnit();
        // Only the first two slash-separated parts are used. For example "mg/kg/d" yields
        // numerator "mg" and denominator "kg".
        if(doseUnitString.contains("/")){
            String[] ruleUnitArr = dosageRule.gtDoseUnit().split("/");
            // This mutates the rule taken from the request. Afterwards gtDoseUnit returns only the
            // numerator, so a second pass over the same rule object would take the single-unit
            // branch.
            dosageRule.stDoseUnit(ruleUnitArr[0]);
            //单位为kg
            if("kg".equals(ruleUnitArr[1].toLowerCase())){
                if(ObjectUtils.isEmpty(rq.getPx().getBodyWeight())){
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    StringBuffer sb = new StringBuffer();
                    sb.append("无患者体重信息，无法计算用药剂量范围");
                    rq.getDrug().setDoseCheckFail(DoseCheckEnum.WEIGHT_EMPTY.getType());
                    dosageRule.stDescription(sb.toString());
                    CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(),ruleCheckResult,dosageRule);
                    CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule,ruleCheckResult,rq.getDrug(),results,sb.toString(),pjp);
                }
                if(rq.getPx().getBodyWeight() == 0){
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    StringBuffer sb = new StringBuffer();
                    sb.append("无患者体重信息，无法计算用药剂量范围");
                    rq.getDrug().setDoseCheckFail(DoseCheckEnum.WEIGHT_EMPTY.getType());
                    dosageRule.stDescription(sb.toString());
                    CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(),ruleCheckResult,dosageRule);
                    CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule,ruleCheckResult,rq.getDrug(),results,sb.toString(),pjp);
                }
            }
            //单位为m2
            if("m²".equals(ruleUnitArr[1].toLowerCase()) || "㎡".equals(ruleUnitArr[1].toLowerCase())){
                if(ObjectUtils.isEmpty(rq.getPx().getBodyWeight()) || ObjectUtils.isEmpty(rq.getPx().getHeight())){
                    if(ObjectUtils.isEmpty(rq.getPx().getBodyWeight())){
                        RuleCheckResult ruleCheckResult=new RuleCheckResult();
                        StringBuffer sb=new StringBuffer();
                        sb.append("处方中无体重信息,无法计算剂量");
                        dosageRule.stDescription(sb.toString());
                        rq.getDrug().setDoseCheckFail(DoseCheckEnum.WEIGHT_EMPTY.getType());
                        CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, dosageRule);
                        CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                    }
                    if (ObjectUtils.isEmpty(rq.getPx().getHeight())) {
                        RuleCheckResult ruleCheckResult = new RuleCheckResult();
                        StringBuffer sb = new StringBuffer();
                        sb.append("处方中无身高信息,无法计算剂量");
                        dosageRule.stDescription(sb.toString());
                        rq.getDrug().setDoseCheckFail(DoseCheckEnum.HEIGHT_EMPTY.getType());
                        CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, dosageRule);
                        CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                    }
                }
                if(rq.getPx().getBodyWeight() == 0 || rq.getPx().getHeight() == 0){
                    if(rq.getPx().getBodyWeight() == 0){
                        RuleCheckResult ruleCheckResult=new RuleCheckResult();
                        StringBuffer sb=new StringBuffer();
                        sb.append("处方中无体重信息,无法计算剂量");
                        dosageRule.stDescription(sb.toString());
                        rq.getDrug().setDoseCheckFail(DoseCheckEnum.WEIGHT_EMPTY.getType());
                        CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, dosageRule);
                        CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                    }
                    if (rq.getPx().getHeight() == 0) {
                        RuleCheckResult ruleCheckResult = new RuleCheckResult();
                        StringBuffer sb = new StringBuffer();
                        sb.append("处方中无身高信息,无法计算剂量");
                        dosageRule.stDescription(sb.toString());
                        rq.getDrug().setDoseCheckFail(DoseCheckEnum.HEIGHT_EMPTY.getType());
                        CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, dosageRule);
                        CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                    }
                }
            }
            // Conversion for compound units receives the patient data, since the denominator must
            // be resolved from it.
            boolean matchFlag = UnitConvertUtils.convertUnitForCombinationUnit(rq.getPx(), dosageRule, rq.getDrug());
            if(matchFlag == false){
                RuleCheckResult checkResult = new RuleCheckResult();
                UnitConvertUtils.setCheckErrorLevelInfoForDoseOrExtre(rq.getDrug(), checkResult);
                CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), checkResult, dosageRule);
                CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule, checkResult, rq.getDrug(), results, dosageRule.getDescription(), pjp);
            }
        }
        //单一单位规则
        else{
            // A rule unit without a slash is converted directly between the drug's unit and the
            // rule's unit.
            boolean matchFlag = UnitConvertUtils.convertUnitForBasicUnit(rq.getPx(), dosageRule, rq.getDrug());
            if(matchFlag == false){
                RuleCheckResult checkResult = new RuleCheckResult();
                UnitConvertUtils.setCheckErrorLevelInfoForDoseOrExtre(rq.getDrug(), checkResult);
                CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), checkResult, dosageRule);
                CheckRuleUtils.setRuleCheckResultInfoForFail(dosageRule, checkResult, rq.getDrug(), results, dosageRule.getDescription(), pjp);
            }
        }

    }

    /**
     * Supplies a fresh result holder for the frequency-conversion check, and passes the shared
     * results list so the helper can record its own failure.
     */
    private boolean isFlag(ProceedingJoinPoint pjp, List<RuleCheckResult> results, RuleRequest rq, DosageRule dosageRule) {
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        return CheckRuleUtils.checkFrequencyConvertFail(rq.getDrug(), rq.getPx(), ruleCheckResult, results, pjp, dosageRule);
    }

    /**
     * Stores the bound in the maxdose field mapped to column maxDose.
     */
    @Override
    public void stMaxDose(float maxDose) {
        this.maxdose=maxDose;
    }

    @Override
    public void stMinDose(float minDose) {
        this.mindose=minDose;
    }

    /**
     * Used by combineUnitValid to place missing-measure messages in the description, which later
     * failure reporting reads back.
     */
    @Override
    public void stDescription(String description) {
        this.description=description;
    }

    @Override
    public String gtDescription() {
        return this.description;
    }

    @Override
    public String gtWarningLevel() {
        return this.warningLevel;
    }
}
