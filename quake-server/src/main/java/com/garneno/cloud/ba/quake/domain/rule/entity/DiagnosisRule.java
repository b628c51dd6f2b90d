/*
 * Holds a persisted indication rule (table engine_rule_diagnosis) and checks a prescription's
 * diagnoses against it. validRuleExecutor takes a RuleRequest from the join point and writes what
 * it finds into the request's drug and prescription objects. It works in order: it stops early
 * when the prescription has no diagnoses. It then gathers history matches, from union check
 * configs or from HIS-supplied data. Next it matches the rule's own diagnosis entries, and last
 * the current diagnoses. Each failed step is handed to CheckRuleUtils together with the list the
 * method returns.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@TableName("engine_rule_diagnosis")
@ApiModel(value="Diagnosis对象", description="适应症规则表")
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class DiagnosisRule extends Rule {

    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "编码")
    private String code;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;

    @ApiModelProperty(value = "本位码")
    private String drugCscCode;

    @ApiModelProperty(value = "所属机构")
    private String organCode;

    @ApiModelProperty(value = "规则说明")
    private String description;

    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;

    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * MyBatis-Plus logical-delete column: deletes through the mapper update this field instead of
     * removing the row, and generated queries skip rows marked deleted.
     */
    @TableLogic
    private String isDelete;

    /**
     * Rule declares gt/st-prefixed accessors, and these back them with the fields Lombok already
     * exposes through getters and setters.
     */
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
        this.description=description;
    }

    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        List<RuleCheckResult> results = Lists.newArrayList();
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        DiagnosisRule diagnosisRule = (DiagnosisRule) rq.getRule();
        //处方没有填写诊断信息则规则不生效
        if (CollectionUtils.isEmpty(rq.getPx().getDiagnosis())) {
            StringBuffer sb = new StringBuffer();
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            sb.append("处方未填写诊断信息！无法审查适应症规则！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_DIAG_INFO.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(diagnosisRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
            return results;
        }
        //按联合审查配置获取历史处方的诊断信息
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = RuleFilterUtils.getUnionRuleCheckConfigs(rq.getPx().getHospitalCode());
        // The union-config path runs only when configs exist, the hospital code is non-empty and
        // no HIS data came with the prescription. If HIS data is present, the else branch is used
        // instead. With neither, no history is gathered.
        if (!CollectionUtils.isEmpty(ruleCheckConfigDetails) && !StringUtils.isEmpty(rq.getPx().getHospitalCode()) && CollectionUtils.isEmpty(rq.getPx().getHisEp())) {
            // Carries the prescription time and the patient ID number that RuleExecutorUtils uses
            // to find earlier prescriptions for each config.
            PrescriptionExtendInfo prescriptionExtendInfo = new PrescriptionExtendInfo();
            prescriptionExtendInfo.setPrescriptioTime(rq.getPx().getPrescriptionTime());
            prescriptionExtendInfo.setIdCard(rq.getPx().getPatientIDNumber());
            // Declared outside the loop so that each config adds to the same two lists. Each list
            // is set on the drug again after every addAll, so the drug ends with the full total.
            List<CdssMatchingDatum> hisDataListOfContra = new ArrayList<>();
            List<CdssMatchingDatum> rangeAllDayDataListOfContra = new ArrayList<>();
            for (RuleCheckConfigDetail ruleCheckConfigDetail : ruleCheckConfigDetails) {
                List<Map> prescriptionList = new ArrayList<>();
                prescriptionList = RuleExecutorUtils.getHisPrespInfo(prescriptionExtendInfo, ruleCheckConfigDetail, prescriptionList);
                if (!CollectionUtils.isEmpty(prescriptionList)) {
                    // Collects distinct non-empty JZTClaimNo values; missing ones map to "" and
                    // are then filtered out. For example, rows with A, A and a null give [A].
                    List<String> prescriptioNoList = prescriptionList.stream().map(map -> StringUtils.isEmpty(map.get("JZTClaimNo")) ? "" : map.get("JZTClaimNo").toString()).filter(map -> !StringUtils.isEmpty(map)).distinct().collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(prescriptioNoList)) {
                        // Fetches diagnosis rows for those claim numbers through the prescription
                        // Feign client; this block runs only when rows come back.
                        List<Map> diagnosisInfo = ServiceUtils.getPrescriptionFeign().prescriptionDiagnsInfo(prescriptioNoList, "");
                        if(!CollectionUtils.isEmpty(diagnosisInfo)){
                            List<Diagnosis> diagnosisList = new ArrayList<>();
                            // Fills diagnosisList from the raw maps so the shared CDSS matcher can
                            // take Diagnosis objects.
                            RuleExecutorUtils.setDiagMatchInfo(diagnosisInfo, diagnosisList);
                            List<CdssMatchingDatum> cdssMatchingDatumList = new ArrayList<>();
                            StringBuilder str = new StringBuilder();
                            // The label passed in is the tips-type name looked up from the
                            // config's item type. It goes with each match into the drug's history
                            // lists.
                            RuleExecutorUtils.getCdssInfoForDiagRule(rq.getPx(), diagnosisList, diagnosisRule,cdssMatchingDatumList,RuleCheckTipsTypeEnum.getByType(ruleCheckConfigDetail.getRuleItemType()).getName(), str);
                            // The config's item type picks the target list. Matches from every
                            // config of the same kind are accumulated.
                            if(RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())){
                                hisDataListOfContra.addAll(cdssMatchingDatumList);
                                rq.getDrug().setHisDataListOfContra(hisDataListOfContra);
                            }else{
                                rangeAllDayDataListOfContra.addAll(cdssMatchingDatumList);
                                rq.getDrug().setRangeAllDayDataListOfContra(rangeAllDayDataListOfContra);
                            }
                        }
                    }
                }
            }

        }else if (!CollectionUtils.isEmpty(rq.getPx().getHisEp()) ) {
            //获取his提供的患者的完整诊断信息
            List<Map> diagnosisInfo = RuleExecutorUtils.getDiagnosisInfoFromHisEp(rq.getPx());
            List<Diagnosis> diagnosisList = new ArrayList<>();
            RuleExecutorUtils.setDiagMatchInfo(diagnosisInfo, diagnosisList);
            List<CdssMatchingDatum> cdssMatchingDatumList = new ArrayList<>();
            StringBuilder str = new StringBuilder();
            RuleExecutorUtils.getCdssInfoForDiagRule(rq.getPx(), diagnosisList, diagnosisRule,
                    cdssMatchingDatumList,RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getName(),str);
            rq.getDrug().setHisDataListOfContra(cdssMatchingDatumList);
        }

        // Loads the rule's detail rows, linked to the rule by parentId equal to the rule id.
        Map<String, Object> paramMap=new HashMap<>();
        paramMap.put("parentId",diagnosisRule.getId());
        List<DiagnosisRuleInfo> diagnosisRuleInfos = ServiceUtils.getIDiagnosisInfoService().getListByMap(paramMap);
        // Unlike the missing-diagnosis case above, this failure does not return, so the
        // current-diagnosis match below still runs and can add a second result.
        if (CollectionUtils.isEmpty(diagnosisRuleInfos)) {
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            StringBuffer sb = new StringBuffer();
            sb.append("适应症规则无诊断信息！无法审查适应症规则");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_DIAG_INFO.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(diagnosisRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);
        } else {
            rq.getDrug().setDiagnosisRuleInfos(diagnosisRuleInfos);
            List<Diagnosis> ruleDiagnosisList = new ArrayList<>();
            // Builds Diagnosis entries from the rule's detail rows and the prescription so the
            // rule side can go through the same matcher.
            RuleExecutorUtils.setIcdInfoForDiag(diagnosisRuleInfos, rq.getPx(), ruleDiagnosisList);
            List<CdssMatchingDatum> cdssMatchingDatumList = new ArrayList<>();
            StringBuilder str = new StringBuilder();
            Boolean flag = RuleExecutorUtils.getCdssInfoForDiagRule(rq.getPx(), ruleDiagnosisList, diagnosisRule,
                    cdssMatchingDatumList,"",str);
            // On a failed match, the text the matcher wrote into str becomes the failure message
            // and is also kept on the drug. On success, the matches are stored in the
            // prescription's map under this rule's id.
            if(!flag){
                RuleCheckResult ruleCheckResult = new RuleCheckResult();
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.MATCH_CDSS_FAIL.getCode());
                CheckRuleUtils.setRuleCheckResultInfoForFail(diagnosisRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
                rq.getDrug().setRuleMatchStr(str);
            }else{
                rq.getPx().getDiagnosisRuleMap().put(rq.getRule().getId(),cdssMatchingDatumList);
            }
        }
        // 获取cdss数据时，只获取当前诊断信息
        StringBuilder str = new StringBuilder();
        List<CdssMatchingDatum> cdssMatchingDatumList = new ArrayList<>();
        // Uses the prescription's own list, so the requestNo set below stays on those Diagnosis
        // objects after this call.
        List<Diagnosis> diagnosisList = rq.getPx().getDiagnosis();
        //将JztClaimNo赋值给requestNo
        diagnosisList.forEach( Diagnosis->Diagnosis.setRequestNo(rq.getPx().getJztClaimNo()));
        // Matches only the current diagnoses. The outcome goes to presentDataList, or on failure
        // to presentDataMatchStr plus a failure result.
        Boolean flag = RuleExecutorUtils.getCdssInfoForDiagRule(rq.getPx(), diagnosisList, diagnosisRule,
                cdssMatchingDatumList,"",str);
        if(!flag){
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.MATCH_CDSS_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(diagnosisRule, ruleCheckResult, rq.getDrug(), results, str.toString(), pjp);
            rq.getDrug().setPresentDataMatchStr(str);
        }else{
            rq.getDrug().setPresentDataList(cdssMatchingDatumList);
        }
        // Holds one entry per failing step as added by CheckRuleUtils; if no step failed, nothing
        // was handed to it and the list is still the empty one created at the start.
        return results;
    }

}
