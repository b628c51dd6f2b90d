/*
 * Runs a contraindication rule check for one drug in a prescription, and is also the MyBatis-Plus
 * entity for the rule table. validRuleExecutor takes the RuleRequest from the join point, loads
 * the rule's detail rows by parent id and then matches diagnoses up to three times through
 * RuleExecutorUtils.getCdssInfoForContra. The first match uses historical prescriptions or the
 * request's HisEp data, the second the rule's own ICD entries, and the third the current
 * prescription's diagnoses. Matches and failure messages are stored on the request's drug and
 * prescription. The returned list is only passed to setRuleCheckResultInfoForFail, so nothing else
 * adds to it.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleExecutorUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleFilterUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CdssMatchingDatum;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.model.request.rule.PrescriptionExtendInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;
import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Contraindication 规则
 */
@TableName("engine_rule_contraindication")
@ApiModel(value = "Contraindication对象", description = "禁忌症规则表")
@Data
public class ContraindicationRule extends Rule {

    private static final Logger log = LoggerFactory.getLogger(ContraindicationRule.class);

    private static final long serialVersionUID = 1L;


    @ApiModelProperty("编码")
    private String code;
    @ApiModelProperty("本位码")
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
    private Long groupId;

    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("添加时间")
    private Date createTime;

    /**
     * Logical-delete column for MyBatis-Plus, so its standard queries skip rows flagged as deleted
     * and its deletes only set this flag.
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
    @Override
    public void stDescription(String description) {
        this.description = description;
    }

    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        List<RuleCheckResult> results = Lists.newArrayList();
        // The first join-point argument must be a RuleRequest, otherwise this cast throws. The
        // rule checked is the request's rule, cast to this type, not this instance.
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        ContraindicationRule contraindicationRule = (ContraindicationRule) rq.getRule();
        // With no diagnoses on the prescription the check cannot run, so a failure result with
        // NONE_DIAG_INFO is recorded and the method returns before any database query.
        if(CollectionUtils.isEmpty(rq.getPx().getDiagnosis())){
            StringBuffer sb = new StringBuffer();
            sb.append("处方未填写诊断信息！无法审查禁忌症规则");
            RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(),
                    ErrorLevelEnum.NONE_DIAG_INFO.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(contraindicationRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
            return results;
        }
        log.info(rq.getPx().getJztClaimNo()+"：ContraindicationRuleExecutor适应症规则执行器");
        QueryWrapper queryWrapper = new QueryWrapper();
        // Detail rows belong to this rule through their parent_id column, which holds the rule id.
        queryWrapper.eq("parent_id",contraindicationRule.getId());
        List<ContraindicationRuleInfo> contraindicationRuleInfos = ServiceUtils.getIContraindicationInfoService().list(queryWrapper);
        if(CollectionUtils.isEmpty(contraindicationRuleInfos)) {
            StringBuffer sb = new StringBuffer();
            sb.append("禁忌症规则无关联信息！无法审查禁忌症规则");
            RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
            // Reports the same error codes as the missing-diagnosis case; only the message text
            // tells the two cases apart.
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(),
                    ErrorLevelEnum.NONE_DIAG_INFO.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(contraindicationRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
            return results;
        }

        // The detail rows are put on the drug before any matching, so later steps and callers can
        // read them from there.
        rq.getDrug().setContraindicationRuleInfos(contraindicationRuleInfos);
        //查询当前规则是否是动态
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = RuleFilterUtils.getUnionRuleCheckConfigs(rq.getPx().getHospitalCode());
        // 动态规则
        if(!CollectionUtils.isEmpty(ruleCheckConfigDetails)&&!StringUtils.isEmpty(rq.getPx().getHospitalCode())
        && CollectionUtils.isEmpty(rq.getPx().getHisEp())) {
            // This dynamic branch runs only when the hospital has union check configs, the
            // hospital code is set and the request has no HisEp data. Prescription time and
            // patient ID number form the lookup for historical prescriptions.
            PrescriptionExtendInfo prescriptionExtendInfo = new PrescriptionExtendInfo();
            prescriptionExtendInfo.setPrescriptioTime(rq.getPx().getPrescriptionTime());
            prescriptionExtendInfo.setIdCard(rq.getPx().getPatientIDNumber());
            List<CdssMatchingDatum> hisDataListOfContra = new ArrayList<>();
            List<CdssMatchingDatum> rangeAllDayDataListOfContra = new ArrayList<>();
            // Each config looks up the patient's HIS prescriptions separately, and its matches are
            // labelled with that config's tip-type name.
            for (RuleCheckConfigDetail ruleCheckConfigDetail : ruleCheckConfigDetails) {
                List<Map> prescriptionList = new ArrayList<>();
                //获取his上传处方
                prescriptionList = RuleExecutorUtils.getHisPrespInfo(prescriptionExtendInfo, ruleCheckConfigDetail, prescriptionList);
                if (!CollectionUtils.isEmpty(prescriptionList)) {
                    // Collects distinct, non-empty JZTClaimNo values. For example, maps holding
                    // "A", "A" and no key give ["A"], so each prescription's diagnoses are fetched
                    // once.
                    List<String> prescriptioNoList = prescriptionList.stream().map(map ->
                            StringUtils.isEmpty(map.get("JZTClaimNo")) ? "" : map.get("JZTClaimNo").toString()).filter(map -> !StringUtils.isEmpty(map)).distinct().collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(prescriptioNoList)) {
                        // Fetches the diagnoses of those historical prescriptions through the
                        // prescription Feign client, with an empty string as the second argument.
                        List<Map> diagnosisInfo = ServiceUtils.getPrescriptionFeign().prescriptionDiagnsInfo(prescriptioNoList, "");
                        if (!CollectionUtils.isEmpty(diagnosisInfo)) {
                            List<Diagnosis> diagnosisList = new ArrayList<>();
                            // Converts the raw diagnosis maps into Diagnosis objects, which are
                            // added to diagnosisList.
                            RuleExecutorUtils.setDiagMatchInfo(diagnosisInfo, diagnosisList);
                            List<CdssMatchingDatum> cdssMatchingDatumList = new ArrayList<>();
                            StringBuilder str = new StringBuilder();
                            RuleExecutorUtils.getCdssInfoForContra(rq.getPx(), diagnosisList, contraindicationRule, cdssMatchingDatumList, RuleCheckTipsTypeEnum.getByType(ruleCheckConfigDetail.getRuleItemType()).getName(), str);
                            // UNIONUNFINISHRANGE configs fill the HIS list and all other types
                            // fill the all-day range list. Matches from every config of the same
                            // kind are accumulated before being set on the drug.
                            if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
                                hisDataListOfContra.addAll(cdssMatchingDatumList);
                                rq.getDrug().setHisDataListOfContra(hisDataListOfContra);
                            } else {
                                rangeAllDayDataListOfContra.addAll(cdssMatchingDatumList);
                                rq.getDrug().setRangeAllDayDataListOfContra(rangeAllDayDataListOfContra);
                            }
                        }
                    }
                }
            }
        }else if(!CollectionUtils.isEmpty(rq.getPx().getHisEp())){

            // When the request carries HisEp data, its diagnoses are used instead of querying
            // configs. They are labelled as UNIONUNFINISHRANGE, and the result replaces the drug's
            // HIS list outright.
            List<Map> diagnosisInfo = RuleExecutorUtils.getDiagnosisInfoFromHisEp(rq.getPx());
            List<Diagnosis> diagnosisList = new ArrayList<>();
            RuleExecutorUtils.setDiagMatchInfo(diagnosisInfo,diagnosisList);
            List<CdssMatchingDatum> cdssMatchingDatumList = new ArrayList<>();
            StringBuilder str = new StringBuilder();
            RuleExecutorUtils.getCdssInfoForContra(rq.getPx(),diagnosisList,contraindicationRule,cdssMatchingDatumList,RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getName(),str);
            rq.getDrug().setHisDataListOfContra(cdssMatchingDatumList);
        }
        if(!CollectionUtils.isEmpty(contraindicationRuleInfos)) {
            // Second match: the rule's own ICD entries are turned into Diagnosis objects and
            // matched with an empty tip label.
            List<Diagnosis> ruleDiagnosisList = new ArrayList<>();
            RuleExecutorUtils.setIcdInfoForContra(contraindicationRuleInfos, rq.getPx(), ruleDiagnosisList);
            //调cdss适应症规则
            List<CdssMatchingDatum> cdssMatchingDatumList = new ArrayList<>();
            StringBuilder str = new StringBuilder();
            Boolean flag = RuleExecutorUtils.getCdssInfoForContra(rq.getPx(), ruleDiagnosisList, contraindicationRule, cdssMatchingDatumList, "", str);
            // A false flag means matching failed. A failure result with MATCH_CDSS_FAIL is added,
            // using the message written into str, and the same message is kept on the drug.
            if (!flag) {
                RuleCheckResult ruleCheckResult = new RuleCheckResult();
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.MATCH_CDSS_FAIL.getCode());
                CheckRuleUtils.setRuleCheckResultInfoForFail(contraindicationRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                rq.getDrug().setRuleMatchStrOfContra(str);
                //该规则执行失败
            } else {
                // On success, the matches are kept in the prescription's map under this rule's id,
                // so each executed contraindication rule leaves its own entry.
                rq.getPx().getContrainDicationRuleMap().put(rq.getRule().getId(), cdssMatchingDatumList);
            }
        }
        // Third match: the current prescription's diagnoses, which the earlier empty check
        // guarantees are present.
        StringBuilder str = new StringBuilder();
        List<CdssMatchingDatum> cdssMatchingDatumList = new ArrayList<>();
        List<Diagnosis> diagnosisList = rq.getPx().getDiagnosis();
        // Stamps each diagnosis object in the request with the prescription's claim number before
        // matching; this changes the request's own diagnoses.
        diagnosisList.forEach(diagnosis -> diagnosis.setRequestNo(rq.getPx().getJztClaimNo()));
        //调cdss适应症规则
        Boolean flag = RuleExecutorUtils.getCdssInfoForContra(rq.getPx(),diagnosisList,contraindicationRule,cdssMatchingDatumList,"",str);
        // This check is independent of the rule-info match above, so one call can record a failure
        // from each.
        if(!flag){
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult,ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.MATCH_CDSS_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(contraindicationRule,ruleCheckResult, rq.getDrug(), results,str.toString(),pjp);
            rq.getDrug().setPresentDataMatchStrOfContra(str);
            //该规则执行失败
        }else{
            // Only the successful matches for the current prescription are stored; the failure
            // case stores the message instead.
            rq.getDrug().setPresentDataListOfContra(cdssMatchingDatumList);
        }
        // Empty when no match step reported a failure; all successful matches are available only
        // on the drug and prescription.
        return results;
    }

}
