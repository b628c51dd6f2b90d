/*
 * Allergy rule stored in engine_rule_allergy that also carries its own check, run against an
 * intercepted rule call. validRuleExecutor takes the request from the join point and looks for
 * four problems: allergy entries among the prescription's transcoding results, a prescription with
 * no allergy information, a rule with no rows in engine_rule_allergy_info, and rule codes that the
 * dictionaries do not resolve one for one. Each problem becomes a fresh RuleCheckResult handed to
 * CheckRuleUtils with the shared list, and that list is returned empty when none apply. The three
 * gt/st overrides give the base Rule this class's description and warning level.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformAllergyInfoDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.TranscodingEnum;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 *  过敏规则
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("engine_rule_allergy")
@ApiModel(value="Allergy对象", description="过敏规则表")
public class AllergyRule extends Rule {

    private static final long serialVersionUID = 1L;

    /**
     * Reads this class's own description field, the same one Lombok's getDescription returns.
     */
    @Override
    public String gtDescription(){
        return this.description;
    }

    @Override
    public String gtWarningLevel(){
        return this.warningLevel;
    }

    /**
     * Writes the same field getDescription reads, so both accessors see the new text.
     */
    @Override
    public void  stDescription(String description){
        this.description = description;
    }

    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        // Only failure branches add to this list.
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        // The intercepted call must take a RuleRequest as its first argument, otherwise this cast
        // throws ClassCastException.
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];

        // The rule is taken from the request rather than from this instance.
        AllergyRule allergyRule = (AllergyRule) rq.getRule();
        List<PrescriptionResultTranscoding> pr =null;
        // pr stays null when the prescription has no transcoding list, and later checks treat null
        // and empty alike.
        if(!CollectionUtils.isEmpty(rq.getPx().getResultTranscodingList())){
            // Keeps only entries whose titleValue equals the ALLERGY transcoding code; entries for
            // other kinds are ignored by this rule.
            pr = rq.getPx().getResultTranscodingList().stream().filter(t -> TranscodingEnum.ALLERGY.getCode().equals(t.getTitleValue())).collect(Collectors.toList());
        }
        //过敏信息未能匹配平台字典
        if(!CollectionUtils.isEmpty(pr)){
            // Starts from ok() and is turned into a failure by the two helper calls that follow.
            RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
            StringBuffer sb = new StringBuffer();
            sb.append("过敏信息未能正确匹配平台字典！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.PARAM_ILLEGAL.getCode(), ErrorLevelEnum.PLAT_CHECK_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(allergyRule, ruleCheckResult, rq.getDrug(), ruleCheckResults, sb.toString(), pjp);
        }

        //过敏信息未填写
        if(CollectionUtils.isEmpty(pr) && org.apache.dubbo.common.utils.CollectionUtils.isEmpty(rq.getPx().getAllergyInfoList())){
            // Only reached when there are no allergy transcoding entries, so one prescription is
            // never reported both as mismatched and as missing allergy information.
            RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
            StringBuffer sb = new StringBuffer();
            sb.append("处方未填写过敏信息！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_ALLERY_INFO.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(allergyRule, ruleCheckResult, rq.getDrug(), ruleCheckResults, sb.toString(), pjp);
        }
        QueryWrapper queryWrapper = new QueryWrapper();
        // The allergy entries of this rule are child rows linked through parent_id to the rule id.
        queryWrapper.eq("parent_id", allergyRule.getId());
        // Queried on every call; nothing is cached here.
        List<AllergyInfoRule> allergyInfoRules = ServiceUtils.getIAllergyInfoService().list(queryWrapper);
        // No allergy entries for this rule means no dictionary lookup can be done, so this failure
        // is the only result returned.
        if (org.apache.dubbo.common.utils.CollectionUtils.isEmpty(allergyInfoRules)) {
            RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
            StringBuffer sb = new StringBuffer();
            sb.append("过敏规则为空");
            // Same error pair as a prescription with no allergy information; only the message
            // tells the two cases apart.
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_ALLERY_INFO.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(allergyRule, ruleCheckResult, rq.getDrug(), ruleCheckResults, sb.toString(), pjp);
            return ruleCheckResults;
        }

        // Starts empty, so every lookup step below that finds no data falls through to the
        // empty-result failure.
        List<PlatformAllergyInfoDTO> platformAllergyInfoDTOS = new ArrayList<>();
        // Duplicates are kept, so two entries with the same code count twice in the size
        // comparison below.
        List<String> allegyInfoRuleCodes = allergyInfoRules.stream().map(AllergyInfoRule::getCode).collect(Collectors.toList());
        // Non-platform rules hold organisation codes, so these are first mapped to platform codes
        // through the organisation dictionary. Platform rules query the platform dictionary with
        // their own codes directly.
        if (!RuleFromType.PLATFORM.getType().equals(allergyRule.getRuleFromType())) {
            Result<List<OrgAllergyInfoDTO>> orgAllergyInfoDTOs = ServiceUtils.getOrgAllergyInfoClient().getByCodes(allegyInfoRuleCodes);
            if (!org.apache.dubbo.common.utils.CollectionUtils.isEmpty(orgAllergyInfoDTOs.getData())) {
                // One platform code per organisation record returned, so codes the organisation
                // dictionary does not know drop out here and can make the final count smaller.
                List<String> plaAllergyCodes = orgAllergyInfoDTOs.getData().stream().map(OrgAllergyInfoDTO::getPlatformAllergyCode).collect(Collectors.toList());
                if (!org.apache.dubbo.common.utils.CollectionUtils.isEmpty(plaAllergyCodes)) {
                    Result<List<PlatformAllergyInfoDTO>> platformResult = ServiceUtils.getPlatformAllergyInfoClient().getPlatformAllergyInfoByCode(plaAllergyCodes);
                    if (!ObjectUtils.isEmpty(platformResult.getData())) {
                        platformAllergyInfoDTOS = platformResult.getData();
                    }
                }
            }
        } else {
            // Platform rules skip the organisation step and look up their own codes.
            Result<List<PlatformAllergyInfoDTO>> platformResult = ServiceUtils.getPlatformAllergyInfoClient().getPlatformAllergyInfoByCode(allegyInfoRuleCodes);
            if (!ObjectUtils.isEmpty(platformResult.getData())) {
                platformAllergyInfoDTOS = platformResult.getData();
            }
        }

        // Empty here when any dictionary lookup above returned no data.
        if (ObjectUtils.isEmpty(platformAllergyInfoDTOS)) {
            RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
            StringBuffer sb = new StringBuffer();
            sb.append("规则无完全匹配的过敏信息");
            // Both dictionary failures record the same error pair and message; only the branch
            // taken differs.
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.TRANSCODING_FAIL.getCode(), ErrorLevelEnum.DIC_TRANSCODING_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(allergyRule, ruleCheckResult, rq.getDrug(), ruleCheckResults, sb.toString(), pjp);

        }else if(allegyInfoRuleCodes.size()!=platformAllergyInfoDTOS.size()){
            //规则中过敏信息个数与平台过敏信息个数不相等，说明不是完全匹配
            RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
            // Example: three rule codes resolving to two platform entries gives 3 != 2 and this
            // failure; three resolving to three passes, because only the counts are compared.
            StringBuffer sb = new StringBuffer();
            sb.append("规则无完全匹配的过敏信息");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.TRANSCODING_FAIL.getCode(), ErrorLevelEnum.DIC_TRANSCODING_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(allergyRule, ruleCheckResult, rq.getDrug(), ruleCheckResults, sb.toString(), pjp);
        }
        // Holds zero, one or two results: at most one of the first two checks fires, and at most
        // one of the last two.
        return ruleCheckResults;
    }

    /**
     * 编码
     */
    @ApiModelProperty("编码")
    private String code;

    /**
     * 本位码
     */
    @ApiModelProperty("本位码")
    @TableField("drug_CSC_code")
    private String drugCscCode;

    /**
     * 规则信息来源
     */
    @ApiModelProperty("规则信息来源")
    private String infoSource;
    /**
     * 警告级别
     */
    @ApiModelProperty("警告级别")
    private String warningLevel;

    /**
     * 所属机构
     */
    @ApiModelProperty("所属机构")
    private String organCode;

    /**
     * 规则说明
     */
    @ApiModelProperty("规则说明")
    private String description;

    /**
     * 0 未启用 1 启用 2 删除
     */
    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    /**
     * 规则分组标识
     */
    @ApiModelProperty("规则分组标识")
    private Integer groupId;

    /**
     * 规则组ID 外键
     */
    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

    /**
     * 添加时间
     */
    @ApiModelProperty("添加时间")
    private Date createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty("修改时间")
    private Date updateTime;
    /**
     * MyBatis-Plus logical-delete column: deletes set this flag instead of removing the row, and
     * generated queries skip flagged rows.
     */
    @TableLogic
    private String isDelete;


}
