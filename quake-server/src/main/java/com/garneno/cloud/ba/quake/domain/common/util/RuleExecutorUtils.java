/*
 * Static helpers that the rule executors use to prepare and check data. Indication and
 * contraindication rules turn their rule entries into Diagnosis objects, send them to the CDSS
 * matching service, and collect the matched ranges into a caller-supplied list. Diagnoses that
 * find no match are written into a caller-supplied StringBuilder and reported back to the service.
 * Other helpers query HIS prescriptions for the patient and filter the current prescription's
 * history by date, reducing it to diagnosis maps or drug records. A few more copy prescription
 * fields and build a failed check result when transcoding fails.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.enums.cdss.WordNameExceptionTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.IcdTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CdssMatchingDatum;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.model.request.rule.PrescriptionExtendInfo;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;
import com.garneno.jk.intelligence.range.response.DiseaseMatchResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 规则通用方法工具类
 */
public class RuleExecutorUtils {

    /**
     * Shared by all static helpers; the CDSS lookups log their input and, for indication rules,
     * the matched result and any exception.
     */
    private static final Logger log = LoggerFactory.getLogger(RuleExecutorUtils.class);

    /**
     * 禁忌症：自定义或通用规则，查询CDSS数据
     * @param prescription
     * @param ruleDiagnosisList
     * @param contraindicationRule
     * @param cdssMatchingDatum
     * @param msg
     * @return
     */
    public static boolean getCdssInfoForContra(Prescription prescription,  List<Diagnosis> ruleDiagnosisList,
                                               ContraindicationRule contraindicationRule, List<CdssMatchingDatum> cdssMatchingDatum,
                                               String msg, StringBuilder result){
        // The claim number is concatenated into the message text, so only the diagnosis list goes
        // through the placeholder.
        log.info(prescription.getJztClaimNo() + "：ContraindicationRuleExecutor --> " +
                "禁忌症：自定义或通用规则，查询CDSS字典入参：{}", JsonUtil.toJSON(ruleDiagnosisList));
        // Both lists start empty so the check after the try block sees an empty list when CDSS
        // returns no data.
        List<String> notMatchList = new ArrayList<>();
        List<Diagnosis> notMatchDiagnList = new ArrayList<>();
        try {
            // 调用CDSS进行数据匹配
            List<DiseaseMatchResp> cdssMatchingData = ServiceUtils.getCdssHttpUtil().
                    getCdssMatchingData(prescription , ruleDiagnosisList, contraindicationRule.getRuleFromType());
            // An empty or null CDSS response adds nothing to either list, so the method falls
            // through and returns true with no matched data added.
            if (!CollectionUtils.isEmpty(cdssMatchingData)) {
                // 匹配cdss数据结果处理
                matchcdssDatas(ruleDiagnosisList, cdssMatchingDatum, notMatchList, notMatchDiagnList, cdssMatchingData);
            }
        } catch (Exception e) {
            // The optional msg becomes a parenthesised prefix, e.g. msg "R1" gives "(R1) " before
            // the failure text.
            if (!org.springframework.util.StringUtils.isEmpty(msg)){
                result.append("(" + msg + ") ");
            }
            result.append("诊断与CDSS疾病库无法对应，调用CDSS服务失败");
            log.info(prescription.getJztClaimNo() + "禁忌症：自定义或通用规则，查询CDSS字典入参：{}", JsonUtil.toJSON(ruleDiagnosisList));
            // Any exception from the CDSS call or from matchcdssDatas ends here with false.
            // Entries already added to cdssMatchingDatum before the failure stay in the caller's
            // list.
            return false;
        }
        // Reached only after a successful call; any diagnosis without CDSS data fails the whole
        // check, even if others matched.
        if (!CollectionUtils.isEmpty(notMatchList)) {
            // Unmatched labels are joined with a full-width semicolon, e.g. "（A01）甲；（B02）乙".
            String notMatchStr = org.apache.commons.lang.StringUtils.join(notMatchList, "；");
            if (!org.springframework.util.StringUtils.isEmpty(msg)){
                result.append("(" + msg + ") ");
            }
            result.append("诊断" + notMatchStr + "与CDSS疾病库无法对应，暂无结果");
            // Only the diagnoses that matchcdssDatas could pair back to a rule diagnosis by code
            // are reported, tagged as the no-result exception type for this rule's source type.
            ServiceUtils.getCdssHttpUtil(). saveCdssWorkException(prescription, notMatchDiagnList,
                    contraindicationRule.getRuleFromType(), WordNameExceptionTypeEnum.Exception_Type_NO_RESULT.getCode());
            return false;
        }
        // True means CDSS answered and every returned diagnosis had at least one range; the
        // matches are now in cdssMatchingDatum.
        return true;
    }

    /**
     * 适应症：自定义或通用规则，查询CDSS数据
     * @param prescription
     * @param ruleDiagnosisList
     * @param diagnosisRule
     * @param cdssMatchingDatum
     * @param msg
     * @return
     */
    public static boolean getCdssInfoForDiagRule(Prescription prescription,  List<Diagnosis> ruleDiagnosisList,
                                                 DiagnosisRule diagnosisRule, List<CdssMatchingDatum> cdssMatchingDatum,
                                                 String msg, StringBuilder result){
        // Same flow as the contraindication lookup, except failures are also logged at error level
        // and the matched data is logged on success.
        log.info(prescription.getJztClaimNo() + "：DiagnosisRuleExecutor --> " +
                "适应症：自定义或通用规则，查询CDSS字典入参：{}", JsonUtil.toJSON(ruleDiagnosisList));
        List<String> notMatchList = null;
        List<Diagnosis> notMatchDiagnList = new ArrayList<>();
        try {
            // 调用CDSS进行数据匹配
            List<DiseaseMatchResp> cdssMatchingData = ServiceUtils.getCdssHttpUtil().
                    getCdssMatchingData(prescription, ruleDiagnosisList, diagnosisRule.getRuleFromType());
            // The list is created only after the CDSS call returns. If the call throws, the list
            // is still null, but that path returns before the null check below.
            notMatchList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(cdssMatchingData)) {
                // 匹配cdss数据结果处理
                matchcdssDatas(ruleDiagnosisList, cdssMatchingDatum, notMatchList, notMatchDiagnList, cdssMatchingData);
            }
        } catch (Exception e) {
            // The exception is passed as the last argument, so SLF4J logs its stack trace along
            // with the two placeholders.
            if(log.isErrorEnabled()){
                log.error("getCdssInfo is error:{},jztNo is {}", e.getMessage(), prescription.getJztClaimNo(), e);
            }
            if (!org.springframework.util.StringUtils.isEmpty(msg)){
                result.append("(" + msg + ") ");
            }
            result.append("诊断与CDSS疾病库无法对应，调用CDSS服务失败");
            log.info(prescription.getJztClaimNo() + "适应症：自定义或通用规则，查询CDSS字典入参：{}", JsonUtil.toJSON(ruleDiagnosisList));
            return false;
        }
        // CollectionUtils.isEmpty treats a null list as empty, so the check holds whichever path
        // set notMatchList.
        if (!CollectionUtils.isEmpty(notMatchList)) {
            String notMatchStr = org.apache.commons.lang.StringUtils.join(notMatchList, "；");
            if (!org.springframework.util.StringUtils.isEmpty(msg)){
                result.append("(" + msg + ") ");
            }
            result.append("诊断" + notMatchStr + "与CDSS疾病库无法对应，暂无结果");
            ServiceUtils.getCdssHttpUtil().saveCdssWorkException(prescription, notMatchDiagnList,
                    diagnosisRule.getRuleFromType(), WordNameExceptionTypeEnum.Exception_Type_NO_RESULT.getCode());
            return false;
        }
        // Logs the whole accumulated list, which may also hold entries the caller added before
        // this call.
        log.info(prescription.getJztClaimNo() + "：DiagnosisRuleExecutor --> " +
                "适应症：自定义或通用规则，查询CDSS字典结果：{}", JsonUtil.toJSON(cdssMatchingDatum));
        return true;
    }

    /**
     * 匹配cdss数据结果处理
     * @param ruleDiagnosisList
     * @param cdssMatchingDatum
     * @param notMatchList
     * @param notMatchDiagnList
     * @param cdssMatchingData
     */
    private static void matchcdssDatas(List<Diagnosis> ruleDiagnosisList, List<CdssMatchingDatum> cdssMatchingDatum,
                                      List<String> notMatchList, List<Diagnosis> notMatchDiagnList, List<DiseaseMatchResp> cdssMatchingData) {
        // Each response stands for one requested diagnosis. It either contributes one datum per
        // CDSS disease or is recorded as unmatched, never both.
        for (DiseaseMatchResp diseaseMatchResp : cdssMatchingData) {
            // A null or empty CDSS disease list counts as no match.
            if (CollectionUtils.isEmpty(diseaseMatchResp.getCdssDiseaseData())) {
                // The label puts the ICD code in full-width brackets before the name, e.g. code
                // I10 and name 高血压 give "（I10）高血压".
                StringBuilder builder = new StringBuilder()
                        .append("（")
                        .append(diseaseMatchResp.getIcdCode())
                        .append("）")
                        .append(diseaseMatchResp.getDiseaseName());
                notMatchList.add(builder.toString());
                // The unmatched response is paired back to the first rule diagnosis with the same
                // code. If none matches, nothing is added, so notMatchDiagnList can be shorter
                // than notMatchList.
                Optional<Diagnosis> first = ruleDiagnosisList.stream().
                        filter(diagnosis -> diseaseMatchResp.getIcdCode().equals(diagnosis.getCode())).findFirst();
                if (first.isPresent()) {
                    notMatchDiagnList.add(first.get());
                }
                continue;
            }
            // Fan-out: a diagnosis that maps to two CDSS ranges yields two datums. Both share the
            // ICD code, name, version and request number and differ in range code, name and type.
            for (DiseaseMatchResp.CdssDiseaseResp cdssDiseaseResp : diseaseMatchResp.getCdssDiseaseData()) {
                CdssMatchingDatum matchingDatum = new CdssMatchingDatum();
                matchingDatum.setIcdCode(diseaseMatchResp.getIcdCode());
                matchingDatum.setRangeCode(cdssDiseaseResp.getRangeCode());
                matchingDatum.setDiseaseName(diseaseMatchResp.getDiseaseName());
                matchingDatum.setIcdVersion(diseaseMatchResp.getIcdVersion());
                matchingDatum.setRequestNo(diseaseMatchResp.getRequestNo());
                matchingDatum.setRangeName(cdssDiseaseResp.getRangeName());
                matchingDatum.setType(cdssDiseaseResp.getType());
                cdssMatchingDatum.add(matchingDatum);
            }
        }
    }

    /**
     * 设置适应症匹配的icd数据
     * @param diagnosisRuleInfos
     * @param prescription
     * @param ruleDiagnosisList
     */
    public static void setIcdInfoForDiag(List<DiagnosisRuleInfo> diagnosisRuleInfos, Prescription prescription,
                                         List<Diagnosis> ruleDiagnosisList){
        // One Diagnosis is built per rule entry, in order, and appended to the caller's list
        // without clearing it.
        for (DiagnosisRuleInfo diagnosisRuleInfo : diagnosisRuleInfos) {
            Diagnosis diagnosis = new Diagnosis();
            // For an ICD-type entry the code sent to CDSS is the entry's value; for any other type
            // it is the entry's code field.
            if (IcdTypeEnum.ICD.getType().equals(diagnosisRuleInfo.getType())) {
                diagnosis.setCode(diagnosisRuleInfo.getValue());
            } else {
                diagnosis.setCode(diagnosisRuleInfo.getCode());
            }
            diagnosis.setName(diagnosisRuleInfo.getName());
            // The request number is the current prescription's claim number, which ties each
            // lookup to this prescription.
            diagnosis.setRequestNo(prescription.getJztClaimNo());
            ruleDiagnosisList.add(diagnosis);
        }
    }

    /**
     * 设置禁忌症匹配的icd数据
     * @param contraindicationRuleInfos
     * @param prescription
     * @param ruleDiagnosisList
     */
    public static void setIcdInfoForContra(List<ContraindicationRuleInfo> contraindicationRuleInfos, Prescription prescription,
                                           List<Diagnosis> ruleDiagnosisList){
        // Same mapping as setIcdInfoForDiag, applied to contraindication rule entries.
        for (ContraindicationRuleInfo contraindicationRuleInfo : contraindicationRuleInfos) {
            Diagnosis diagnosis = new Diagnosis();
            if(IcdTypeEnum.ICD.getType().equals(contraindicationRuleInfo.getType())){
                diagnosis.setCode(contraindicationRuleInfo.getValue());
            }else {
                diagnosis.setCode(contraindicationRuleInfo.getCode());
            }
            diagnosis.setName(contraindicationRuleInfo.getName());
            diagnosis.setRequestNo(prescription.getJztClaimNo());
            ruleDiagnosisList.add(diagnosis);
        }
    }

    /**
     * 将诊断信息Map转换为诊断对象
     * @param diagnosisInfo
     * @param diagnosisList
     */
    public static void setDiagMatchInfo(List<Map> diagnosisInfo, List<Diagnosis> diagnosisList){
        // Each map must hold the three keys written by getDiagnosisInfoFromHisEp. A missing key
        // returns null and toString then throws NullPointerException.
        diagnosisInfo.stream().forEach(map -> {
            Diagnosis diagnosis = new Diagnosis();
            diagnosis.setCode(map.get("DiagnosisCode").toString());
            diagnosis.setName(map.get("DiagnosisName").toString());
            diagnosis.setRequestNo(map.get("JZTClaimNo").toString());
            diagnosisList.add(diagnosis);
        });
    }

    /**
     * 复制处方基本信息
     * @return
     */
    public static Prescription getPrescription(Prescription source){
        // Only the listed fields are carried over; every other field of the new Prescription keeps
        // its default. The list-valued getters are passed straight to the setters.
        Prescription prescription = new Prescription();
        prescription.setJztClaimNo(source.getJztClaimNo());
        prescription.setHisEpCode(source.getHisEpCode());
        prescription.setGender(source.getGender());
        prescription.setBirthday(source.getBirthday());
        prescription.setHeight(source.getHeight());
        prescription.setBodyWeight(source.getBodyWeight());
        prescription.setAmount(source.getAmount());
        prescription.setHospitalCode(source.getHospitalCode());
        prescription.setDepartmentCode(source.getDepartmentCode());
        prescription.setDescription(source.getDescription());
        prescription.setDoctorCode(source.getDoctorCode());
        prescription.setDoctorTitle(source.getDoctorTitle());
        prescription.setPrescriptionSource(source.getPrescriptionSource());
        prescription.setPrescriptionType(source.getPrescriptionType());
        prescription.setChronicDiseaseFlag(source.getChronicDiseaseFlag());
        prescription.setDrugs(source.getDrugs());
        prescription.setDiagnosis(source.getDiagnosis());
        prescription.setHumanClassifyList(source.getHumanClassifyList());
        prescription.setAllergyInfoList(source.getAllergyInfoList());
        prescription.setBeginDate(source.getBeginDate());
        prescription.setEndDate(source.getEndDate());
        return prescription;
    }

    /**
     * 处理转码失败的规则校验结果
     * @param joinPoint
     * @param results
     * @param ruleRequest
     * @param rule
     * @param prescriptionResults
     */
    public static void exeTransFailInfo(ProceedingJoinPoint joinPoint, List<RuleCheckResult> results, RuleRequest ruleRequest,
                                        Rule rule, List<PrescriptionResultTranscoding> prescriptionResults){
        // Only the first transcoding result supplies the message, so the list must not be empty or
        // get(0) throws.
        PrescriptionResultTranscoding transcodingResult = prescriptionResults.get(0);
        StringBuffer sb = new StringBuffer();
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        sb.append("转码失败！").append(transcodingResult.getRuleMsg()).append("与CDSS疾病库无法匹配！");
        // Marks the result with the transcoding-failure level and the
        // dictionary-transcoding-failure code before it is filled in as a failed check.
        CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.TRANSCODING_FAIL.getCode(),
                ErrorLevelEnum.DIC_TRANSCODING_FAIL.getCode());
        // Delegates to CheckRuleUtils, which receives the results list and the join point along
        // with the assembled message.
        CheckRuleUtils.setRuleCheckResultInfoForFail(rule, ruleCheckResult, ruleRequest.getDrug(), results, sb.toString(), joinPoint);
    }

    /**
     * 从his获取处方信息
     * @param prescriptionExtendInfo
     * @param ruleCheckConfigDetail
     * @param prescriptionList
     */
    public static List<Map> getHisPrespInfo( PrescriptionExtendInfo prescriptionExtendInfo,
                                RuleCheckConfigDetail ruleCheckConfigDetail, List<Map> prescriptionList){
        // The rule item type decides the query. Each of the two range types sets the request type
        // to match and calls the prescription service. Any other type returns the list passed in
        // without calling it.
        if(RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
            prescriptionExtendInfo.setType(RuleCheckTipsTypeEnum.UNION24RANGE.getType());
            prescriptionList = ServiceUtils.getPrescriptionFeign().prescriptionUseInfo(prescriptionExtendInfo);
        } else if(RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())){
            prescriptionExtendInfo.setType(RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType());
            prescriptionList = ServiceUtils.getPrescriptionFeign().prescriptionUseInfo(prescriptionExtendInfo);
        }
        // Callers get either the service's list or the list they passed in.
        return prescriptionList;
    }

    /**
     * 从HIS处方中提取诊断信息
     * @param prescription
     * @return
     */
    public static List<Map> getDiagnosisInfoFromHisEp(Prescription prescription){
        // 只保留结束时间晚于当前处方开始时间的历史处方
        prescription.setHisEp(prescription.getHisEp().stream().filter(hisPrescription -> {
            // Keeps a history prescription only when its end is strictly after the current begin
            // date. For example, begin 10:00 and end 12:00 is kept, while an end of exactly 10:00
            // is dropped.
            if (prescription.getBeginDate().before(hisPrescription.getEndDate())){
                return true;
            }
            return false;
        }).collect(Collectors.toList()));
        // 封装诊断信息
        List<Map> diagnosisInfo = new ArrayList<>();
        // The filtered list was stored back on the prescription, so this loop and any later reader
        // of getHisEp see only the retained history.
        for (Prescription hisPresp: prescription.getHisEp()) {
            for (Diagnosis diagnosis: hisPresp.getDiagnosis()) {
                // Each diagnosis becomes one map under the keys that setDiagMatchInfo reads back.
                HashMap map = new HashMap();
                map.put("JZTClaimNo", hisPresp.getJztClaimNo());
                map.put("DiagnosisCode", diagnosis.getCode());
                map.put("DiagnosisName", diagnosis.getName());
                diagnosisInfo.add(map);
            }
        }
        return diagnosisInfo;
    }

    /**
     * 组装his接口入参，获取his处方信息
     * @param prescription
     * @param ruleCheckConfigDetail
     * @param drug
     * @param isTreatmentEx
     * @param isHisRange
     * @return
     */
    public static List<Map> getHisPrescriptionByParam(Prescription prescription, RuleCheckConfigDetail ruleCheckConfigDetail,
                                                      Drug drug, boolean isTreatmentEx, boolean isHisRange){
        // An empty list is the default result when getHisPrespInfo makes no query.
        List<Map>  prescriptionList = new ArrayList<>();
        PrescriptionExtendInfo prescriptionExtendInfo ;
        // The treatment variant narrows the query to one drug, so drug must be non-null only on
        // this path.
        if(isTreatmentEx){
            prescriptionExtendInfo = new PrescriptionExtendInfo();
            prescriptionExtendInfo.setPrescriptioTime(prescription.getPrescriptionTime());
            prescriptionExtendInfo.setIdCard(prescription.getPatientIDNumber());
            prescriptionExtendInfo.setDrugCscCode(drug.getDrugCscCode());
            prescriptionExtendInfo.setMedicaType("1");
            // This type can be replaced by getHisPrespInfo, which sets the type again from the
            // rule item type before querying.
            if (isHisRange){
                prescriptionExtendInfo.setType(RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType());
            }
        }else {
            // Without the treatment flag only prescription time and patient ID are sent.
            prescriptionExtendInfo = new PrescriptionExtendInfo();
            prescriptionExtendInfo.setPrescriptioTime(prescription.getPrescriptionTime());
            prescriptionExtendInfo.setIdCard(prescription.getPatientIDNumber());
        }
        // 查询his处方
        prescriptionList = RuleExecutorUtils.getHisPrespInfo(prescriptionExtendInfo, ruleCheckConfigDetail,prescriptionList);
        return prescriptionList;
    }

    /**
     * 把处方数据转化为药品信息
     * @param prescription
     * @return
     */
    public static List<Drug> getDrugInfoFromHisPrescrip(Prescription prescription){
        // 只保留结束时间晚于当前处方开始时间的历史处方
        prescription.setHisEp(prescription.getHisEp().stream().filter(hisPrescription -> {
            // Same date filter as getDiagnosisInfoFromHisEp. It also replaces the prescription's
            // history list, so running both gives the same result as running one.
            if (prescription.getBeginDate().before(hisPrescription.getEndDate())){
                return true;
            }
            return false;
        }).collect(Collectors.toList()));
        // 处方数据封装为药品信息
        List<Drug> hisPsDrugs = new ArrayList<>();
        for (Prescription hisPrescription: prescription.getHisEp()) {
            for (Drug drug : hisPrescription.getDrugs()) {
                // A new Drug per history line, carrying the owning prescription's number and claim
                // number so each drug can be traced to its source.
                Drug hisDrug = new Drug();
                hisDrug.setDrugCode(drug.getDrugCode());
                // skuId为空时取spuId
                hisDrug.setDrugCscCode(org.springframework.util.StringUtils.isEmpty(drug.getSkuId())?drug.getSpuId():drug.getSkuId());
                hisDrug.setPrescriptionNo(hisPrescription.getPrescriptionNo());
                hisDrug.setDrugRouteCode(drug.getDrugRouteCode());
                hisDrug.setDrugName(drug.getDrugName());
                hisDrug.setJztClaimNo(hisPrescription.getJztClaimNo());
                hisDrug.setSkuId(drug.getSkuId());
                hisDrug.setSpuId(drug.getSpuId());
                hisDrug.setBeginDate(drug.getBeginDate());
                hisDrug.setEndDate(drug.getEndDate());
                hisPsDrugs.add(hisDrug);

            }
        }
        return hisPsDrugs;
    }
}
