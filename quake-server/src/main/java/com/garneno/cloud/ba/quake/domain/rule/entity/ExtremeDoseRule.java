/*
 * Maps a MyBatis-Plus table row for a maximum-dose rule and checks a prescribed drug against it.
 * validRuleExecutor takes a RuleRequest as the first argument of an AspectJ join point and runs
 * the frequency-conversion check. When that check passes, it derives a daily dose from the
 * platform frequency coefficient. It then adds failure results for a missing dose unit or zero
 * doses, and last hands off to combineUnitValid for unit conversion. Along the way it changes the
 * request's drug (daily dose, dose-check-fail type) and the request's rule (dose unit,
 * description), so later steps see those changes.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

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
 * ExtremeDoseRule对象
 * </p>
 *
 */
@TableName("engine_rule_extreme_dose_rule")
@ApiModel(value="ExtremeDoseRule对象", description="极量规则表")
@Data
public class ExtremeDoseRule extends Rule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("所属机构")
    private String organCode;

    @ApiModelProperty("本位码")
    private String drugCscCode;

    /**
     * Compared with FrequencyType codes in validRuleExecutor to choose whether the daily-dose or
     * once-dose zero check applies.
     */
    @ApiModelProperty("剂量类型  0 每次剂量  1  每日剂量")
    private String dosageType;

    /**
     * May be a compound unit such as "mg/kg" or "mg/m²". combineUnitValid splits it at "/" and
     * writes the numerator part back into this field.
     */
    @ApiModelProperty("剂量单位（mg）")
    private String doseUnit;

    @ApiModelProperty("单位类型")
    private String unitType;

    /**
     * Boxed, so it may be null. The setter below takes a primitive float and autoboxes it.
     */
    @ApiModelProperty(" 每天最大剂量")
    private Float maxDose;

    @ApiModelProperty("警告级别")
    private String warningLevel;

    @ApiModelProperty("规则信息来源")
    private String infoSource;

    @ApiModelProperty("规则说明")
    private String description;

    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty("规则分组标识")
    private Integer groupId;

    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("添加时间")
    private Date createTime;

    /**
     * MyBatis-Plus logical-delete column, so deletes mark this field instead of removing the row.
     */
    @TableLogic
    private String isDelete;

    /**
     * These overrides expose the unit, maximum dose, description and warning level through the
     * Rule supertype, under its gt/st method names.
     */
    @Override
    public String gtDoseUnit() {
        return doseUnit;
    }

    @Override
    public void stDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    @Override
    public Float gtEtMaxDose() {
        return maxDose;
    }

    @Override
    public void stEtMaxDose(float maxDose) {
        this.maxDose = maxDose;
    }

    @Override
    public void stDescription(String description) {
        this.description = description;
    }

    @Override
    public String gtDescription() {
        return this.description;
    }

    @Override
    public String gtWarningLevel() {
        return this.warningLevel;
    }

    /**
     * The checks do not stop at the first failure, so the returned list may hold several failure
     * results. An empty list means none of the steps here recorded a failure.
     */
    @Override
    public  List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        List<RuleCheckResult>  results = Lists.newArrayList();
        // The rule comes from the request, not from this instance. The casts throw
        // ClassCastException if the argument or its rule has another type.
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        ExtremeDoseRule extremeDoseRule =(ExtremeDoseRule) rq.getRule();
        String dosageType = extremeDoseRule.getDosageType();
        //执行频次转换失败,直接置规则为不通过
        boolean flag = isFlag(pjp, results, rq, extremeDoseRule);
        //根据频次编码获取频次系数,计算日用量
        if (flag){
            // With no transcoded frequency code there is nothing to look up, so a failure is
            // recorded and the daily dose is left as it was.
            if(StringUtils.isEmpty(rq.getDrug().getFrequencyCode())) {
                StringBuffer sb = new StringBuffer();
                sb.append("转码用药频次为空");
                RuleCheckResult ruleCheckResult = new RuleCheckResult();
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_FER_CODE.getCode());
                CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
            }else {
                // The frequency DTO carries duration and frequency as strings; both must be
                // non-empty before they are parsed as numbers.
                PlatformUseDrugFrequencyDTO platformUseDrugFrequencyDTO = ServiceUtils.platformUseDrugFrequencyProxy().getByCode(rq.getDrug().getFrequencyCode());
                String duration = platformUseDrugFrequencyDTO.getDuration();
                String frequency = platformUseDrugFrequencyDTO.getFrequency();
                if (StringUtils.isEmpty(duration) || StringUtils.isEmpty(frequency)) {
                    //频次没有对应系数  置规则为不通过  提示:用药频次***没有对应系数，无法审查极量规则!
                    StringBuffer sb = new StringBuffer();
                    sb.append("用药频次").append(rq.getDrug().getFrequencyCode()).append("没有对应系数，无法审查极量规则!");
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_FER_CODE.getCode());
                    CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                } else {
                    //频次有对应系数   计算日用量
                    BigDecimal dur = new BigDecimal(platformUseDrugFrequencyDTO.getDuration());
                    BigDecimal freq = new BigDecimal(platformUseDrugFrequencyDTO.getFrequency());
                    // The coefficient is the number of doses per unit of duration, rounded half-up
                    // to five places. For example, frequency "3" and duration "1" give 3.00000, so
                    // a once dose of 200 gives a daily dose of 600. Frequency "1" and duration "2"
                    // give 0.50000.
                    BigDecimal cof=freq.divide(dur,5,BigDecimal.ROUND_HALF_UP);
                    float onceDose = rq.getDrug().getOnceDose();
                    float dailyDose = onceDose * cof.floatValue();
                    // Written back into the request's drug, so the zero check below and the unit
                    // conversion use this computed value.
                    rq.getDrug().setDailyDose(dailyDose);
                }
            }
        }

        // This check and those below run whatever the frequency outcome was, so a prescription can
        // collect several failures at once.
        if (StringUtils.isEmpty(rq.getDrug().getDoseUnit())){
            //用药单位为空,置规则为不通过  提示:处方未填写剂量单位,无法审查极量规则！
            StringBuffer sb = new StringBuffer();
            sb.append("处方未填写剂量单位,").append("无法审查极量规则！");
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
        }
        // If the daily dose was not computed above (frequency check failed, code empty or
        // coefficient missing), this tests whatever daily dose the drug already carried. Only
        // rules whose dosage type is the daily code are affected.
        if (rq.getDrug().getDailyDose()==0&&dosageType.equals(FrequencyType.getFrequencyTyp(FrequencyType.DAILY))){
            //无法计算日用量,置规则为不通过  提示:处方无法计算日用量,无法审查极量规则！
            StringBuffer sb = new StringBuffer();
            sb.append("处方无法计算日用量,").append("无法审查极量规则！");
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_DOSE.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
        }
        // Mirrors the daily check for rules whose dosage type is the once code, testing the
        // prescribed once dose directly.
        if (rq.getDrug().getOnceDose()==0&&dosageType.equals(FrequencyType.getFrequencyTyp(FrequencyType.ONCE))){
            //无法计算次用量,置规则为不通过  提示:处方无法计算次用量,无法审查极量规则！
            StringBuffer sb = new StringBuffer();
            sb.append("处方无法计算次用量,").append("无法审查极量规则！");
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_DOSE.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
        }
        // Unit handling always runs last, after the daily dose has been set, and it may add
        // further failures to the same list.
        combineUnitValid(pjp, results, rq, extremeDoseRule);
        return results;
    }

    /**
     * Delegates to CheckRuleUtils, which may add its own failure result to the list. A true return
     * is what allows the daily dose to be computed.
     */
    private boolean isFlag(ProceedingJoinPoint pjp, List<RuleCheckResult> results, RuleRequest rq, ExtremeDoseRule extremeDoseRule) {
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        boolean flag = CheckRuleUtils.checkFrequencyConvertFail(rq.getDrug(), rq.getPx(),
                ruleCheckResult, results, pjp, extremeDoseRule);
        return flag;
    }

    /**
     * Picks the compound-unit or the basic-unit conversion path by whether the rule's unit
     * contains "/". A failed conversion is recorded with the rule's current description as the
     * message.
     */
    private void combineUnitValid(ProceedingJoinPoint pjp, List<RuleCheckResult> results, RuleRequest rq, ExtremeDoseRule extremeDoseRule) {
        // 处理复合单位的情况
        String doseUnitString = extremeDoseRule.gtDoseUnit();
        if (doseUnitString.contains("/")) {
            String[] ruleUnitArr = extremeDoseRule.gtDoseUnit().split("/");
            // The rule keeps only the numerator unit after this call; for "mg/kg" it becomes "mg".
            // The denominator then decides which patient measurements are required.
            extremeDoseRule.stDoseUnit(ruleUnitArr[0]);
            if ("kg".equalsIgnoreCase(ruleUnitArr[1])) {
                // 检查处方体重信息对于规则单位是kg的合法性
                if (ObjectUtils.isEmpty(rq.getPx().getBodyWeight())) {
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    StringBuffer sb = new StringBuffer();
                    sb.append("无患者体重信息，无法计算用药极量范围");
                    rq.getDrug().setDoseCheckFail(DoseCheckEnum.WEIGHT_EMPTY.getType());
                    extremeDoseRule.stDescription(sb.toString());
                    CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, extremeDoseRule);
                    CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                }

                // A weight of zero cannot be used for a per-kg calculation, so it gets the same
                // message and WEIGHT_EMPTY marking as a missing weight.
                if (rq.getPx().getBodyWeight() == 0) {
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    StringBuffer sb = new StringBuffer();
                    sb.append("无患者体重信息，无法计算用药极量范围");
                    extremeDoseRule.stDescription(sb.toString());
                    rq.getDrug().setDoseCheckFail(DoseCheckEnum.WEIGHT_EMPTY.getType());
                    CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, extremeDoseRule);
                    CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                }
            }
            //检查处方体重和身高信息对于规则单位是m²的合法性
            if ("m²".equalsIgnoreCase(ruleUnitArr[1]) || "㎡".equalsIgnoreCase(ruleUnitArr[1])) {
                //处方体重或身高为空
                if (ObjectUtils.isEmpty(rq.getPx().getBodyWeight()) || ObjectUtils.isEmpty(rq.getPx().getHeight())) {
                    // Each missing measurement adds its own result. When both are missing, the
                    // height step runs second, so the drug ends up marked HEIGHT_EMPTY and the
                    // rule description holds the height message.
                    if (ObjectUtils.isEmpty(rq.getPx().getBodyWeight())) {
                        RuleCheckResult ruleCheckResult = new RuleCheckResult();
                        StringBuffer sb = new StringBuffer();
                        sb.append("处方中无体重信息,无法计算极量");
                        rq.getDrug().setDoseCheckFail(DoseCheckEnum.WEIGHT_EMPTY.getType());
                        extremeDoseRule.stDescription(sb.toString());
                        CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, extremeDoseRule);
                        CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                    }
                    if (ObjectUtils.isEmpty(rq.getPx().getHeight())) {
                        RuleCheckResult ruleCheckResult = new RuleCheckResult();
                        StringBuffer sb = new StringBuffer();
                        sb.append("处方中无身高信息,无法计算极量");
                        extremeDoseRule.stDescription(sb.toString());
                        rq.getDrug().setDoseCheckFail(DoseCheckEnum.HEIGHT_EMPTY.getType());
                        CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, extremeDoseRule);
                        CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                    }
                }
                //处方体重或身高为0
                if (rq.getPx().getBodyWeight() == 0 || rq.getPx().getHeight() == 0) {
                    // Same ordering as the null case: when both values are zero, the height result
                    // is added last and its marking and description overwrite the weight ones.
                    if (rq.getPx().getBodyWeight() == 0) {
                        RuleCheckResult ruleCheckResult = new RuleCheckResult();
                        StringBuffer sb = new StringBuffer();
                        sb.append("处方中无体重信息,无法计算极量");
                        extremeDoseRule.stDescription(sb.toString());
                        rq.getDrug().setDoseCheckFail(DoseCheckEnum.WEIGHT_EMPTY.getType());
                        CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, extremeDoseRule);
                        CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                    }
                    if (rq.getPx().getHeight() == 0) {
                        RuleCheckResult ruleCheckResult = new RuleCheckResult();
                        StringBuffer sb = new StringBuffer();
                        sb.append("处方中无身高信息,无法计算极量");
                        extremeDoseRule.stDescription(sb.toString());
                        rq.getDrug().setDoseCheckFail(DoseCheckEnum.HEIGHT_EMPTY.getType());
                        CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), ruleCheckResult, extremeDoseRule);
                        CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
                    }
                }
            }
            // 处方单位与规则单位混合单位转换
            boolean matchFlag = UnitConvertUtils.convertUnitForCombinationUnit(rq.getPx(), extremeDoseRule, rq.getDrug());
            if (!matchFlag) {
                //转换失败的话进行统一标记处理
                RuleCheckResult checkResult = new RuleCheckResult();
                // The error level comes from the drug's state after the conversion attempt. The
                // message used is the rule description, which earlier steps may have replaced.
                UnitConvertUtils.setCheckErrorLevelInfoForDoseOrExtre(rq.getDrug(), checkResult);
                CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), checkResult, extremeDoseRule);
                CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, checkResult, rq.getDrug(), results, extremeDoseRule.getDescription(), pjp);
            }
        } else {
            // 处方单位与规则单位基本单位转换
            boolean matchFlag = UnitConvertUtils.convertUnitForBasicUnit(rq.getPx(), extremeDoseRule, rq.getDrug());
            if (!matchFlag) {
                //转换失败的话进行统一标记处理
                RuleCheckResult checkResult = new RuleCheckResult();
                // Failure handling here is the same as on the compound path: the error level is
                // set from the drug, the drug's dose-check-fail info is set, and the rule
                // description becomes the message.
                UnitConvertUtils.setCheckErrorLevelInfoForDoseOrExtre(rq.getDrug(), checkResult);
                CheckRuleUtils.setDoseCheckFailInfo(rq.getDrug(), checkResult, extremeDoseRule);
                CheckRuleUtils.setRuleCheckResultInfoForFail(extremeDoseRule, checkResult, rq.getDrug(), results, extremeDoseRule.getDescription(), pjp);
            }
        }
    }

}
