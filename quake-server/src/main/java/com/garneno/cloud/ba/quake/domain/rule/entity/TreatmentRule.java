/*
 * Holds a course-of-treatment-days rule mapped to table engine_rule_treatment, and checks whether
 * a prescribed drug carries the data needed to evaluate that rule. validRuleExecutor takes the
 * RuleRequest from the intercepted call and runs its checks in a fixed order: frequency
 * conversion, medication days, single dose, prescribed quantity, then the package count from the
 * drug-info service. None of the checks returns early, so one request can collect several failure
 * results in the shared list. Package-info gaps are not added to that list; they flag the
 * request's drug with CONVERT_EMPTY instead.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.ba.quake.domain.common.enums.DoseCheckEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;
import com.garneno.cloud.ba.quake.model.response.dic.DrugInfoDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 疗程天数规则表
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("engine_rule_treatment")
@ApiModel(value = "TreatmentRule对象", description = "疗程天数规则表")
public class TreatmentRule extends Rule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("所属机构")
    private String organCode;

    @ApiModelProperty("本位码")
    @TableField("drug_CSC_code")
    private String drugCscCode;

    @ApiModelProperty("疗程天数")
    private Integer daysOfTreatment;

    @ApiModelProperty("警告级别")
    private String warningLevel;

    @ApiModelProperty("规则信息来源")
    private String infoSource;

    @ApiModelProperty("规则说明")
    private String description;

    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty("操作符")
    private String operator;

    @ApiModelProperty("规则分组标识")
    private Long groupId;

    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("添加时间")
    private Date createTime;

    /**
     * MyBatis-Plus logical-delete column: deletes become updates of this value and generated
     * queries filter on it.
     */
    @TableLogic
    private String isDelete;

    /**
     * 疗程天数规则详情
     * @return
     */
    @Override
    public String gtDescription() {
        return description;
    }

    /**
     * 疗程天数规则警告级别
     * @return
     */
    @Override
    public String gtWarningLevel() {
        return warningLevel;
    }

    /**
     * 规则校验
     * @param pjp
     * @return
     */
    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        // Shared by every check below and by the CheckRuleUtils helpers, which append their
        // failures to it.
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        // The intercepted method's first argument must be a RuleRequest; any other type throws
        // ClassCastException.
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        // The rule comes from the request rather than from this instance, so the request's rule
        // must be a TreatmentRule.
        TreatmentRule treatmentRule = (TreatmentRule) rq.getRule();
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        // Runs first and gets the shared list so it can append its own failure; the checks below
        // run whatever it finds.
        CheckRuleUtils.checkFrequencyConvertFail(rq.getDrug(), rq.getPx(), ruleCheckResult, ruleCheckResults, treatmentRule, pjp);
        //判断用药时长是否为空
        if (StringUtils.isEmpty(rq.getDrug().getMedicalDays()) || new BigDecimal(rq.getDrug().getMedicalDays()).intValue() == 0) {
            RuleCheckResult ruleCheckResult1 = new RuleCheckResult();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("当前用药时长为空，用药疗程规则审方失败！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult1, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_DAILYDOSE_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(treatmentRule, ruleCheckResult1, rq.getDrug(), ruleCheckResults, stringBuilder.toString(), pjp);

        }
        //判断单次用量是否为空
        BigDecimal onceDose = StringUtils.isEmpty(rq.getDrug().getOnceDose()) ? BigDecimal.ZERO : new BigDecimal(rq.getDrug().getOnceDose());
        if (onceDose.compareTo(BigDecimal.ZERO) == 0) {
            RuleCheckResult ruleCheckResult1 = new RuleCheckResult();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("单次用药为空，用药疗程规则审方失败！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult1, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_DAILYDOSE_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(treatmentRule, ruleCheckResult1, rq.getDrug(), ruleCheckResults, stringBuilder.toString(), pjp);

        }
        //判断开方药品数量是否为空
        BigDecimal drugQty = StringUtils.isEmpty(rq.getDrug().getDrugQty()) ? BigDecimal.ZERO : new BigDecimal(rq.getDrug().getDrugQty());
        if (drugQty.compareTo(BigDecimal.ZERO) == 0) {
            RuleCheckResult ruleCheckResult1 = new RuleCheckResult();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("开方药品数量为空，用药疗程规则审方失败！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult1, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_DAILYDOSE_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(treatmentRule, ruleCheckResult1, rq.getDrug(), ruleCheckResults, stringBuilder.toString(), pjp);

        }

        //判断包装数量是否为空
        DrugInfoDTO drugInfoDto = new DrugInfoDTO();
        drugInfoDto.setDrugCoding(rq.getDrug().getDrugCode());
        drugInfoDto.setOrganCode(rq.getPx().getHospitalCode());
        String result = ServiceUtils.getICommonJntdrugsService().getCommonJntdrugByParam(drugInfoDto);
        // The response must be a JSON object whose "Data" entry holds the organization's drug
        // fields as strings; a top-level array would fail the cast.
        Map<String, Object> resultMap = (Map) JSONArray.parse(result);
        Map<String, String> organDrugInfo = (Map<String, String>) resultMap.get("Data");
        // Empty or absent data means the drug is unknown at this organization; the CONVERT_EMPTY
        // flag is set on the drug object held by the request, so anything else reading that
        // request sees it.
        if (CollectionUtils.isEmpty(organDrugInfo)) {
            RuleCheckResult ruleCheckResult1 = new RuleCheckResult();
            StringBuffer sb = new StringBuffer();
            sb.append("机构编码为:").append(rq.getPx().getHospitalCode()).append("下药品编码为").append(rq.getDrug().getDrugCode()).append("的药品未能找到包装信息!");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult1, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_DAILYDOSE_FAIL.getCode());
            rq.getDrug().setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
        } else if(ObjectUtils.isEmpty(organDrugInfo.get("PackNum"))){
            setPackNumCheckInfo(rq);
        }else {
            // compareTo treats "0" and "0.00" alike as zero; a non-numeric PackNum throws
            // NumberFormatException.
            BigDecimal packNum = new BigDecimal(organDrugInfo.get("PackNum"));
            if(packNum.compareTo(BigDecimal.ZERO) == 0) {
                setPackNumCheckInfo(rq);
            }
        }
        return ruleCheckResults;


    }

    /**
     * Sets the prescription-fail and daily-dose-fail error types on a new result, builds a message
     * naming the hospital and drug codes, and flags the request's drug as CONVERT_EMPTY.
     */
    private void  setPackNumCheckInfo(RuleRequest rq){
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        StringBuffer sb = new StringBuffer();
        sb.append("机构编码为:").append(rq.getPx().getHospitalCode()).append("下药品编码为").append(rq.getDrug().getDrugCode()).append("的药品没有包装数量，无法计算用药疗程!");
        CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.CAL_DAILYDOSE_FAIL.getCode());
        rq.getDrug().setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
    }
}
