/*
 * Holds one dosing-frequency rule row, mapped by MyBatis-Plus to the engine_rule_frequency table,
 * and checks a prescribed drug against it. validRuleExecutor reads the RuleRequest passed as the
 * first argument of the intercepted call and takes the rule from that request. It then runs a
 * fixed series of checks: conversion failure, a missing prescription frequency code, missing rule
 * min/max codes, lookup of the prescription code in the platform frequency dictionary, and lookup
 * of the rule's min and max codes. Those rule codes go either through the organisation dictionary
 * to platform codes or straight into the platform dictionary. Each failed check appends one
 * RuleCheckResult and the list is returned; only the conversion check can switch off later checks,
 * and only the prescription-code ones.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Lombok builds equals and hashCode from this class's own fields only, ignoring everything
 * inherited from Rule.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("engine_rule_frequency")
@ApiModel(value="FrequencyRule对象", description="频次规则表")
public class FrequencyRule extends Rule {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "编码")
    private String code;

    @ApiModelProperty(value = "所属机构")
    private String organCode;

    /**
     * The column name is given explicitly because its mixed case differs from the drug_csc_code
     * that the default camel-case mapping would derive.
     */
    @ApiModelProperty(value = "本位码")
    @TableField(value = "drug_CSC_code")
    private String drugCscCode;

    /**
     * validRuleExecutor reads only minFrequencyCode and maxFrequencyCode; this field and
     * maxFrequency are not used by it.
     */
    @ApiModelProperty(value = "最小频次")
    private String minFrequency;

    @ApiModelProperty(value = "最大频次")
    private String maxFrequency;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;

    @ApiModelProperty(value = "规则说明")
    private String description;

    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty(value = "最小频次名称")
    private String minFrequencyName;

    @ApiModelProperty(value = "最大频次名称")
    private String maxFrequencyName;

    /**
     * Looked up in the organisation or the platform frequency dictionary depending on
     * getRuleFromType; if this or maxFrequencyCode is empty, validRuleExecutor adds the missing
     * rule code failure.
     */
    @ApiModelProperty(value = "最小频次编码")
    private String minFrequencyCode;

    @ApiModelProperty(value = "最大频次编码")
    private String maxFrequencyCode;

    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;

    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "添加时间")
    private Date createTime;

    /**
     * MyBatis-Plus logical-delete flag: deletes through the mapper update this column instead of
     * removing the row, and generated queries filter on it.
     */
    @TableLogic
    private String isDelete;

    @Override
    public String gtDescription() {
        return this.description;
    }

    @Override
    public String gtWarningLevel() {
        return this.warningLevel;
    }

    /**
     *
     * 校验给药频率的合理性
     */
    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        // Collects every failure found; nothing here returns early, so several results can come
        // back for one drug.
        List<RuleCheckResult> results = Lists.newArrayList();
        // The first intercepted argument must be a RuleRequest; any other type makes this cast
        // throw ClassCastException.
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        String frequencyCode = rq.getDrug().getFrequencyCode();
        // The rule is read from the request rather than using this, and must be a FrequencyRule;
        // every description change and failure below is tied to that object.
        FrequencyRule frequencyRule = (FrequencyRule) rq.getRule();
        // flag starts true and is changed only by the conversion check; when that check returns
        // false, the prescription-code checks below are skipped, but the rule-code checks still
        // run.
        Boolean flag = true;
        //频次手动换算报警
        if (flag) {
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            // checkFrequencyConvertFail receives the results list and may add its own failure to
            // it; its return value decides whether the prescription frequency is checked further.
            flag = CheckRuleUtils.checkFrequencyConvertFail(rq.getDrug(), rq.getPx(), ruleCheckResult, results, frequencyRule, pjp);
        }
        //是否填写频次
        if (flag && StringUtils.isEmpty(frequencyCode)) {
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            // The description is written onto the shared rule object before setRuleCheckResultInfo
            // receives the rule, and it stays changed after this method returns.
            frequencyRule.setDescription("处方未填写给药频次！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_FER_CODE.getCode());
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, rq.getDrug(), frequencyRule, pjp);
            ruleCheckResult.setLevel(RuleTipsType.FAIL);
            results.add(ruleCheckResult);
        }
        //规则是否维护最大最小频次编码
        if (StringUtils.isEmpty(frequencyRule.getMaxFrequencyCode()) || StringUtils.isEmpty(frequencyRule.getMinFrequencyCode())) {
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            frequencyRule.setDescription("规则无频次编码！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_FER_COFFI_CODE.getCode());
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, rq.getDrug(), frequencyRule, pjp);
            ruleCheckResult.setLevel(RuleTipsType.FAIL);
            results.add(ruleCheckResult);
        }
        if (flag) {
            // Only when the platform dictionary holds an entry for the prescription code are its
            // duration and frequency checked; both must be non-empty to pass.
            PlatformUseDrugFrequencyDTO platformUseDrugFrequencyDTO = ServiceUtils.platformUseDrugFrequencyProxy().getByCode(frequencyCode);
            if (!ObjectUtils.isEmpty(platformUseDrugFrequencyDTO)) {
                String duration = platformUseDrugFrequencyDTO.getDuration();
                String frequency = platformUseDrugFrequencyDTO.getFrequency();
                //频次编码是否匹配到频次系数
                if (StringUtils.isEmpty(duration) || StringUtils.isEmpty(frequency)) {
                    StringBuilder str = new StringBuilder();
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    str.append("处方用药频次系数计算相关").append(frequencyCode).append("系数为空，无法计算频次，暂无结果!");
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                    CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                }
            }
        }
        if (flag) {
            // The same code is looked up again to report the case where no entry exists; given the
            // same answer both times, at most one of these two blocks adds a result.
            PlatformUseDrugFrequencyDTO platformUseDrugFrequencyDTO = ServiceUtils.platformUseDrugFrequencyProxy().getByCode(frequencyCode);
            if (ObjectUtils.isEmpty(platformUseDrugFrequencyDTO)) {
                StringBuffer str = new StringBuffer();
                RuleCheckResult ruleCheckResult = new RuleCheckResult();
                str.append("处方用药频次").append(frequencyCode).append("无法匹配到数据，无法计算频次，暂无结果!");
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
            }
        }
        //判断频次编码是否为标准编码
        if (!frequencyRule.getRuleFromType().equals(RuleFromType.PLATFORM.getType())) {
            //校验机构频次编码对应的平台频次编码是否有值
            //校验机构频次的大小频次是否有对应的平台频次的系数或者频次和使用频次
            Result<OrgUseDrugFrequencyDTO> minResult = Optional.ofNullable(ServiceUtils.getOrgUseDrugFrequencyClient().getByCode(frequencyRule.getMinFrequencyCode())).orElse(null);
            // Rules not from the platform hold organisation codes: each is resolved through the
            // organisation client, and its platform code is then looked up in the platform
            // dictionary. The Optional wrapping returns the call's value unchanged, so a null
            // Result is handled by the ternaries below.
            Result<OrgUseDrugFrequencyDTO> maxResult = Optional.ofNullable(ServiceUtils.getOrgUseDrugFrequencyClient().getByCode(frequencyRule.getMaxFrequencyCode())).orElse(null);
            OrgUseDrugFrequencyDTO minODF = minResult == null ? null : minResult.getData();
            OrgUseDrugFrequencyDTO maxODF = maxResult == null ? null : maxResult.getData();
            // Both organisation entries are required; if either is missing, one failure without
            // any code in its message is added and no platform lookup happens.
            if (!ObjectUtils.isEmpty(minODF) && !ObjectUtils.isEmpty(maxODF)) {
                //判断机构频次编码对应的平台编码是否有对应的值
                if (!StringUtils.isEmpty(minODF.getPlatformCode()) && !StringUtils.isEmpty(maxODF.getPlatformCode())) {
                    PlatformUseDrugFrequencyDTO minPOF = ServiceUtils.platformUseDrugFrequencyProxy().getByCode(minODF.getPlatformCode());
                    PlatformUseDrugFrequencyDTO maxPOF = ServiceUtils.platformUseDrugFrequencyProxy().getByCode(maxODF.getPlatformCode());
                    // A platform entry is usable when it has both frequency and duration, or else
                    // a coefficient; e.g. frequency 2, empty duration and coefficient 0.5 passes,
                    // while the same entry with an empty coefficient fails. Min and max are
                    // checked separately, so both may add a failure.
                    if (!ObjectUtils.isEmpty(minPOF) && !ObjectUtils.isEmpty(maxPOF)) {
                        //校验平台频次系数
                        if ((StringUtils.isEmpty(minPOF.getFrequency()) || StringUtils.isEmpty(minPOF.getDuration())) && StringUtils.isEmpty(minPOF.getCoefficient())) {
                            StringBuilder str = new StringBuilder();
                            RuleCheckResult ruleCheckResult = new RuleCheckResult();
                            str.append("规则用药频次").append(minPOF.getCode()).append("无法找到对应的频次系数，无法计算频次!");
                            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                            CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                        }
                        if ((StringUtils.isEmpty(maxPOF.getFrequency()) || StringUtils.isEmpty(maxPOF.getDuration())) && StringUtils.isEmpty(maxPOF.getCoefficient())) {
                            StringBuilder str = new StringBuilder();
                            RuleCheckResult ruleCheckResult = new RuleCheckResult();
                            str.append("规则用药频次").append(maxPOF.getCode()).append("无法找到对应的频次系数，无法计算频次!");
                            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                            CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                        }
                    } else {
                        StringBuilder str = new StringBuilder();
                        RuleCheckResult ruleCheckResult = new RuleCheckResult();
                        // Reached when at least one platform entry is missing: if min was found,
                        // the max platform code is reported, otherwise the min one, so when both
                        // are missing only the min code appears.
                        String pCode = !ObjectUtils.isEmpty(minPOF) ? maxODF.getPlatformCode() : minODF.getPlatformCode();
                        str.append("规则用药频次").append(pCode).append("无法找到对应的平台频次!");
                        CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                        CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                    }
                } else {
                    StringBuilder str = new StringBuilder();
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    // Reports the rule's min organisation code when its platform code is empty,
                    // otherwise the max code; when both are empty only the min code appears.
                    String pCode = StringUtils.isEmpty(minODF.getPlatformCode()) ? frequencyRule.getMinFrequencyCode() : frequencyRule.getMaxFrequencyCode();
                    str.append("机构规则用药频次").append(pCode).append("对应的平台编码为空，无法计算频次!");
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                    CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                }
            } else {
                StringBuffer str = new StringBuffer();
                str.append("机构规则用药频次对应的平台编码为空，无法计算频次!");
                RuleCheckResult ruleCheckResult = new RuleCheckResult();
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
            }
        } else {
            // Platform-sourced rules already hold platform codes, so min and max are looked up
            // directly without the organisation step.
            PlatformUseDrugFrequencyDTO minPOF = ServiceUtils.platformUseDrugFrequencyProxy().getByCode(frequencyRule.getMinFrequencyCode());
            PlatformUseDrugFrequencyDTO maxPOF = ServiceUtils.platformUseDrugFrequencyProxy().getByCode(frequencyRule.getMaxFrequencyCode());
            if (!ObjectUtils.isEmpty(minPOF) && !ObjectUtils.isEmpty(maxPOF)) {
                // Same usability rule as in the organisation branch: frequency plus duration, or a
                // coefficient on its own, is enough.
                if ((StringUtils.isEmpty(minPOF.getFrequency()) || StringUtils.isEmpty(minPOF.getDuration())) && StringUtils.isEmpty(minPOF.getCoefficient())) {
                    StringBuilder str = new StringBuilder();
                    str.append("规则用药频次").append("无法找到对应的频次系数，无法计算频次!");
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                    CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                }
                if ((StringUtils.isEmpty(maxPOF.getFrequency()) || StringUtils.isEmpty(maxPOF.getDuration())) && StringUtils.isEmpty(maxPOF.getCoefficient())) {
                    StringBuilder str = new StringBuilder();
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    str.append("规则用药频次").append(maxPOF.getCode()).append("无法找到对应的频次系数，无法计算频次!");
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                    CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                }
            } else {
                StringBuilder str = new StringBuilder();
                // Each missing-entry case adds exactly one result: both codes joined by a comma
                // when both are missing, e.g. A,B, otherwise only the missing code.
                if (ObjectUtils.isEmpty(minPOF) && ObjectUtils.isEmpty(maxPOF)) {
                    str.append("规则用药频次").append(frequencyRule.getMinFrequencyCode()).append(",").append(frequencyRule.getMaxFrequencyCode()).append("找不到对应数据，无法计算频次，暂无结果!");
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                    CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                } else if (ObjectUtils.isEmpty(minPOF)) {
                    str.append("规则用药频次").append(frequencyRule.getMinFrequencyCode()).append("找不到对应数据，无法计算频次，暂无结果!");
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                    CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                } else {
                    str.append("规则用药频次").append(frequencyRule.getMaxFrequencyCode()).append("找不到对应数据，无法计算频次，暂无结果!");
                    RuleCheckResult ruleCheckResult = new RuleCheckResult();
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_FRE_FAIL.getCode());
                    CheckRuleUtils.setRuleCheckResultInfoForFail(frequencyRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                }
            }
        }
        // An empty list means every check passed; results appear in the order the checks ran
        // above.
        return results;
    }
}
