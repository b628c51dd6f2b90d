/*
 * Holds one population-group rule mapped by MyBatis-Plus to the engine_rule_humanclassify table,
 * and checks a prescription against it. The executor reads the request from the intercepted call,
 * flags unmatched population-group transcodings, and then requires the prescription to carry
 * population-group data. It then loads the rule's detail rows and resolves their codes, first
 * through the platform dictionary client and then through the organization dictionary service.
 * Each failed check adds one failure result to a shared list, so a single call can return several
 * results.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformHumanClassDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.TranscodingEnum;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;
import com.garneno.cloud.ba.quake.model.response.org.OrgHumanClassDTO;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.dubbo.common.utils.CollectionUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.ObjectUtils;

/**
 * Lombok generates getters, setters, equals and hashCode, and callSuper = false leaves inherited
 * Rule fields out of equality.
 */
@Data
@TableName("engine_rule_humanclassify")
@ApiModel(value = "Humanclassify对象", description = "人群分类规则表")
@EqualsAndHashCode(callSuper = false)
public class HumanclassifyRule extends Rule {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("编码")
    private String code;
    @ApiModelProperty("本位码")
    @TableField("drug_CSC_code")
    private String drugCscCode;
    @ApiModelProperty("规则信息来源")
    private String infoSource;
    private String name;
    @ApiModelProperty("警告级别")
    private String warningLevel;
    @ApiModelProperty("所属机构")
    private String organCode;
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
     * Under MyBatis-Plus logical delete, queries through the mapper skip rows whose flag marks
     * them deleted, and deletes update this column rather than removing the row.
     */
    @TableLogic
    private String isDelete;

    /**
     * Returns the same field as the Lombok getter, but the gt prefix keeps it from being read as a
     * bean property.
     */
    public String gtDescription(){
        return description;
    }

    public String gtWarningLevel(){
        return warningLevel;
    }

    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        // The intercepted method's first argument must be a RuleRequest, or this cast throws
        // ClassCastException.
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        // The rule is taken from the request rather than from this instance, and its id drives the
        // detail lookup below.
        HumanclassifyRule humanclassifyRule = (HumanclassifyRule) rq.getRule();

        // Stays null when the prescription has no transcoding list, and Spring's isEmpty below
        // treats null as empty.
        List<PrescriptionResultTranscoding> pr = null;

        if (!CollectionUtils.isEmpty(rq.getPx().getResultTranscodingList())) {
            // Calling equalsIgnoreCase on the enum code keeps a null titleValue from throwing.
            pr = rq.getPx().getResultTranscodingList().stream().filter(t -> TranscodingEnum.HUMANCLASS.getCode().equalsIgnoreCase(t.getTitleValue())).collect(Collectors.toList());
        }

        // This check does not return early, so a transcoding failure can be followed by a
        // missing-data failure from the same call.
        if(!org.springframework.util.CollectionUtils.isEmpty(pr)) {
            // Each result starts as ok, and the utility calls turn it into a failure with a level,
            // a code and a message.
            RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
            StringBuffer sb = new StringBuffer();
            sb.append("人群分类信息未能正确匹配平台字典！");
            //获取错误等级，设置等级以及code
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult,ErrorLevelEnum.PARAM_ILLEGAL.getCode(), ErrorLevelEnum.PLAT_CHECK_FAIL.getCode());
            // Appends the failure to ruleCheckResults.
            CheckRuleUtils.setRuleCheckResultInfoForFail(humanclassifyRule,ruleCheckResult,rq.getDrug(),ruleCheckResults,sb.toString(),pjp);
        }

        //处方必传人群分类信息
        if (CollectionUtils.isEmpty(rq.getPx().getHumanClassifyList())) {
            //人群分类信息
            RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
            StringBuffer sb = new StringBuffer();
            sb.append("处方未填写人群分类信息！");
            //获取错误等级，设置等级以及code
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult,ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_HUMANCLASS_INFO.getCode());
            //设置规则信息
            CheckRuleUtils.setRuleCheckResultInfoForFail(humanclassifyRule,ruleCheckResult,
                    rq.getDrug(),ruleCheckResults,sb.toString(),pjp);
        }
        //从明细表查询人群分类信息
        else {
            // Selects the detail rows whose parent_id equals the rule id.
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("parent_id",humanclassifyRule.getId());
            List<HumanclassifyInfo> humanclassifyInfoList = ServiceUtils.getIHumanclassifyInfoService().list(queryWrapper);
            if (CollectionUtils.isEmpty(humanclassifyInfoList)) {
                RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
                StringBuffer sb = new StringBuffer();
                sb.append("无人群分类信息，无法审查人群分类规则");
                //获取错误等级，设置等级以及code
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult,ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_HUMANCLASS_INFO.getCode());
                //设置规则信息
                CheckRuleUtils.setRuleCheckResultInfoForFail(humanclassifyRule,ruleCheckResult,
                        rq.getDrug(),ruleCheckResults,sb.toString(),pjp);
                // Returns early because with no detail rows there are no codes to resolve. Any
                // transcoding failure added above stays in the returned list.
                return ruleCheckResults;
            }

            // Codes are collected without de-duplication, so repeated codes raise the expected
            // count used in the size comparisons.
            List<String> humanClassCodes = humanclassifyInfoList.stream().map(HumanclassifyInfo::getCode).collect(Collectors.toList());

            Result<List<PlatformHumanClassDTO>> resultPlat = ServiceUtils.getIPlatformHumanClassClient().getByCodes(humanClassCodes);

            // ObjectUtils.isEmpty is true for both null data and an empty list. Only in that case
            // is the organization dictionary consulted.
            if(ObjectUtils.isEmpty(resultPlat.getData())) {
                List<OrgHumanClassDTO> resultOrg = ServiceUtils.getIOrgHumanClassService().getByCodes(humanClassCodes);

                if (CollectionUtils.isEmpty(resultOrg)) {
                    RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
                    StringBuffer sb = new StringBuffer();
                    sb.append("规则无匹配的人群分类信息");
                    //获取错误等级，设置等级以及code
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult,ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_HUMANCLASS_INFO.getCode());
                    //设置规则信息
                    CheckRuleUtils.setRuleCheckResultInfoForFail(humanclassifyRule,ruleCheckResult,
                            rq.getDrug(),ruleCheckResults,sb.toString(),pjp);
                }
                else if(humanClassCodes.size() != resultOrg.size()) {
                    // Only counts are compared. For example, 3 detail codes with 2 organization
                    // matches fail here, while 3 with 3 pass without checking which codes matched.
                    RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
                    StringBuffer sb = new StringBuffer();
                    sb.append("规则无完全匹配的人群分类信息");
                    //获取错误等级，设置等级以及code
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult,ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_HUMANCLASS_INFO.getCode());
                    //设置规则信息
                    CheckRuleUtils.setRuleCheckResultInfoForFail(humanclassifyRule,ruleCheckResult,
                            rq.getDrug(),ruleCheckResults,sb.toString(),pjp);
                }
            }
            else if(humanClassCodes.size() != resultPlat.getData().size()) {
                // The platform dictionary returned some entries but not one per code. For example,
                // 3 codes with 2 entries fail, while 3 codes with 3 entries add nothing.
                RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
                StringBuffer sb = new StringBuffer();
                sb.append("规则无完全匹配的人群分类信息");
                //获取错误等级，设置等级以及code
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult,ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_HUMANCLASS_INFO.getCode());
                //设置规则信息
                CheckRuleUtils.setRuleCheckResultInfoForFail(humanclassifyRule,ruleCheckResult,
                        rq.getDrug(),ruleCheckResults,sb.toString(),pjp);
            }
        }
        // An empty list means every check passed.
        return ruleCheckResults;
    }
}
