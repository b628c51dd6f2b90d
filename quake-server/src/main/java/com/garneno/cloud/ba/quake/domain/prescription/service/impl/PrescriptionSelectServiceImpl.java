/*
 * Assembles the full detail of one prescription, identified by its platform claim number, into a
 * nested map whose string keys are the response field names. The header is fetched first, and if
 * it is absent the method returns null at once; otherwise drug lines, diagnoses, the engine
 * result, result messages and TNA info are each read by the same claim number from their own
 * injected services. Header fields become top-level entries, while the engine result, messages and
 * TNA info go into a CheckResult sub-map. Diagnoses and drugs become lists of per-row maps. The
 * bean holds no state other than those services.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.garneno.cloud.ba.quake.domain.common.util.DateUtils;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDiagnPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultMessagePo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionTnaInfoPo;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PrescriptionStateEnum;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PrescriptionTypeEnum;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionDiagnService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionDrugService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultMessageService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionTnaInfoService;
import com.garneno.cloud.ba.quake.domain.prescription.service.PrescriptionSelectService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PrescriptionSelectServiceImpl implements PrescriptionSelectService {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionSelectServiceImpl.class);

    /**
     * Every service below is queried with the same claim number, and none of the calls in this
     * class save anything.
     */
    @Autowired
    private IPrescriptionService prescriptionService;

    @Autowired
    private IPrescriptionDrugService prescriptionDrugService;

    @Autowired
    private IPrescriptionDiagnService prescriptionDiagnService;

    @Autowired
    private IPrescriptionResultService prescriptionResultService;

    @Autowired
    private IPrescriptionResultMessageService prescriptionResultMessageService;

    @Autowired
    private IPrescriptionTnaInfoService prescriptionTnaInfoService;

    /**
     * Apart from the null return, every call yields a map with the same set of top-level keys.
     * Values are copied from entity fields without defaults unless noted, so many of them may be
     * null.
     */
    @Override
    public Map<String, Object> getPrescriptionDetail(String jztClaimNo) {
        log.info("开始请求获取处方详情，请求参数：jztClaimNo = {}", jztClaimNo);
        PrescriptionPo prescription = prescriptionService.getPrescriptionDetailByJztClaimNo(jztClaimNo);
        //接口逻辑中当且仅当校验处方不存在时才返回NULL，不处理异常情况。
        if (null == prescription) {
            // Returning before the remaining lookups skips the other queries for a claim number
            // that has no header.
            return null;
        }

        // The drug and diagnosis lists are iterated below with no null check, so these lookups
        // must return empty lists rather than null, or the loops throw NullPointerException.
        List<PrescriptionDrugPo> prescriptionDrugList = prescriptionDrugService.getPrescriptionDrugsByJztClaimNo(jztClaimNo);
        List<PrescriptionDiagnPo> prescriptionDiagn = prescriptionDiagnService.getPrescriptionDiagnByJztClaimNo(jztClaimNo);
        PrescriptionResultPo prescriptionResult = prescriptionResultService.getPrescriptionResultByJztClaimNo(jztClaimNo);

        // Keys are the field names of the returned map and mix PascalCase with camelCase, so
        // renaming one changes what anyone reading the map must look up.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("JZTClaimNo", jztClaimNo);
        resultMap.put("PrescriptionNo", prescription.getPrescriptionNo());
        resultMap.put("MedicalInstitutionCode", prescription.getHosCode());
        resultMap.put("MedicalInstitutionName", prescription.getHosName());
        // This entry holds the prescription state value that is compared with
        // PrescriptionStateEnum.PASSED further down.
        resultMap.put("Prescription", prescription.getPrescription());
        resultMap.put("PatientName", prescription.getPatientName());
        resultMap.put("PatientGender", prescription.getPatientGender());
        resultMap.put("Age", prescription.getAge());
        resultMap.put("PatientIDNumber", prescription.getPatientIDNumber());
        resultMap.put("PrescriptionPharmacistCode", prescription.getPharmacistCode());
        resultMap.put("PrescriptionTime", prescription.getPrescriptionTime());
        resultMap.put("CreateTime", prescription.getCreateTime());
        resultMap.put("DoctorName", prescription.getDoctorName());
        resultMap.put("ClientCardCode", prescription.getClientCardCode());
        resultMap.put("CaseNumber", prescription.getCaseNumber());
        // SourceCode and SourceName repeat the hospital code and name already stored under
        // MedicalInstitutionCode and MedicalInstitutionName.
        resultMap.put("SourceCode", prescription.getHosCode());
        resultMap.put("DoctorCode", prescription.getDoctorCode());
        resultMap.put("DoctorUniqueId", prescription.getDoctorUniqueId());
        resultMap.put("SourceName", prescription.getHosName());
        resultMap.put("PharmacistName", prescription.getPharmacistName());
        resultMap.put("PatientWeight", prescription.getWeight());
        resultMap.put("Height", prescription.getHeight());
        // Only the PHARMACY index maps to the PHARMACY label, and every other value, unknown ones
        // included, maps to INTELLIGENT. A null presType throws NullPointerException because
        // equals is called on it.
        resultMap.put("presType", prescription.getPresType().equals(PrescriptionTypeEnum.PHARMACY.getIndex()) ? PrescriptionTypeEnum.PHARMACY.getName() : PrescriptionTypeEnum.INTELLIGENT.getName());
        resultMap.put("lockPharmacistId", prescription.getLockPharmacistId());
        resultMap.put("lockPharmacistName", prescription.getLockPharmacistName());
        resultMap.put("prescriptionType", prescription.getPrescriptionType());
        resultMap.put("deptCode", prescription.getDeptCode());

        // PrescriptionPharmacistName is filled only when the state equals PASSED, with null turned
        // into an empty string; for any other state it stays empty. PharmacistName above always
        // carries the raw value.
        String pharmacistName = "";
        if (prescription.getPrescription() == PrescriptionStateEnum.PASSED.getIndex()) {
            pharmacistName = prescription.getPharmacistName() == null ? "" : prescription.getPharmacistName();
        }
        resultMap.put("PrescriptionPharmacistName", pharmacistName);
        resultMap.put("PrescriptionExamMemo", prescription.getPharmacistExamMemo());
        resultMap.put("PrescriptionExamTime", prescription.getPharmacistExamTime());
        resultMap.put("MedicalDepartmentName", prescription.getDeptName());
        // These four entries, the two names and both signature images, replace null with an empty
        // string, so they never hold null.
        resultMap.put("DispensemeDicineName", prescription.getDispensemeDicineName() == null ? "" : prescription.getDispensemeDicineName());
        resultMap.put("DispensingPharmacistName", prescription.getDispensingPharmacistName() == null ? "" : prescription.getDispensingPharmacistName());
        resultMap.put("base64uniqueImage", prescription.getPharmacistImage() == null ? "" : prescription.getPharmacistImage());
        //增加医生图片
        resultMap.put("DoctorSignImage", prescription.getDoctorImage() == null ? "" : prescription.getDoctorImage());

        //增加双签字段
        resultMap.put("doubleSign", prescription.isDoubleSign());
        //增加处方来源类型
        resultMap.put("PrescriptionSource", prescription.getPrescriptionSource());
        //增加过敏史
        resultMap.put("AllergyInformation", prescription.getAllergyInformation());
        //增加过敏史编码
        resultMap.put("allergyInformationCode", prescription.getAllergyInformationCode());
        resultMap.put("allergyInformationCodePlat", prescription.getAllergyInformationCodePlat());
        //增加过敏史名称与编码的映射关系
        resultMap.put("allergyInformationPlat", prescription.getAllergyInformationPlat());
        //新增返回过敏史映射类型
        resultMap.put("allergyInformationType", prescription.getAllergyInformationType());

        //增加特殊人群
        resultMap.put("humanClasses", prescription.getHumanClasses());
        resultMap.put("humanClassesPlat", prescription.getHumanClassesPlat());

        //新增处方审核结果
        resultMap.put("prescriptionExamResult", prescription.getPharmacistCheckResult());

        resultMap.put("chronicDiseaseFlag", prescription.getChronicDiseaseFlag());
        resultMap.put("totalPrice", prescription.getTotalPrice());
        //增加是否流转
        resultMap.put("Circulate", prescription.isCirculate());
        //处方图片
        String prescriptionImageUrl = prescription.getPrescriptionImageUrl();
        // A non-blank URL without a query string gets a v parameter from the current time, so
        // a.png becomes a.png?v= followed by that value. A URL that already contains ?, or one
        // that is null or blank, is stored unchanged. Because the time is read on each call,
        // repeated calls give different URLs.
        if (StringUtils.isNotBlank(prescriptionImageUrl) && !prescriptionImageUrl.contains("?")) {
            prescriptionImageUrl += "?v=" + DateUtils.getCurrentTimeSSSS();
        }
        resultMap.put("prescriptionImageUrl", prescriptionImageUrl);
        //药师机构和科室
        resultMap.put("preApplyCode", prescription.getPreApplyCode());
        resultMap.put("preApplyName", prescription.getPreApplyName());

        // CheckResult is always present; with no engine result it holds only ResultMessages and
        // tnaInfo, and the messages are then kept as returned.
        Map<String, Object> checkResult = new HashMap<>();
        // The list is fetched before the branch below because that branch may clear it in place,
        // which requires the returned list to be mutable.
        List<PrescriptionResultMessagePo> resultMessages = prescriptionResultMessageService.getPrescriptionResultMessageListByJztClaimNo(jztClaimNo);
        if (null != prescriptionResult) {
            // These three entries are copied before a null action code is replaced, so the map
            // keeps the original value, which may be null.
            checkResult.put("EngineCode", prescriptionResult.getEngineCode());
            checkResult.put("ActionCode", prescriptionResult.getActionCode());
            checkResult.put("MsgLevelText", prescriptionResult.getActionMsg());
            //处理审方点为空的时候
            if (prescriptionResult.getActionCode() == null) {
                // The ERR substitution only steers the next check; it changes the loaded entity in
                // memory and is not persisted here.
                prescriptionResult.setActionCode("ERR");
            }
            //若合理或异常，则不需要返回resultMessages
            if (prescriptionResult.getActionCode().equals("OK") || prescriptionResult.getActionCode().equals("ERR")) {
                // For OK and ERR, a missing code included, ResultMessages becomes an empty list,
                // while any other action code keeps every message.
                resultMessages.clear();
            }
        }
        checkResult.put("ResultMessages", resultMessages);

        //TNA检查结果
        PrescriptionTnaInfoPo prescriptionTnaInfo = prescriptionTnaInfoService.getPrescriptionTnaInfoByJztClaimNo(jztClaimNo);
        // The TNA record is added without a null check, so tnaInfo holds whatever the service
        // returned.
        checkResult.put("tnaInfo", prescriptionTnaInfo);

        resultMap.put("CheckResult", checkResult);
        // Each diagnosis row becomes a two-key map, and no diagnoses gives an empty DiagnosisInfos
        // list rather than a missing key.
        List<Map<String, Object>> DiagnosisInfos = new ArrayList<>();
        for (PrescriptionDiagnPo diagn : prescriptionDiagn
        ) {
            Map<String, Object> diagnmap = new HashMap<>();
            diagnmap.put("DiagnosisCode", diagn.getDiagnosisCode());
            diagnmap.put("DiagnosisName", diagn.getDiagnosisName());
            DiagnosisInfos.add(diagnmap);
        }
        resultMap.put("DiagnosisInfos", DiagnosisInfos);
        // Several drug keys differ from their getters. For example, DrugCode_JNT reads
        // getDrugCodeHdy and MedicationFrequency reads getMedicationFrequencyName, so check the
        // key, not the getter, when changing a field.
        List<Map<String, Object>> DrugList = new ArrayList<>();
        for (PrescriptionDrugPo prescriptionDrug : prescriptionDrugList) {
            Map<String, Object> pre = new HashMap<>();
            pre.put("DrugName", prescriptionDrug.getDrugName());
            //增加通用名称
            pre.put("drugNameHdy", prescriptionDrug.getDrugNameHdy());

            pre.put("DrugCode", prescriptionDrug.getDrugCode());
            //增加通用编码
            pre.put("DrugCode_JNT", prescriptionDrug.getDrugCodeHdy());
            pre.put("DrugSpecifications", prescriptionDrug.getDrugSpecifications());
            pre.put("DrugRoute", prescriptionDrug.getDrugRoute());
            pre.put("DrugQty", prescriptionDrug.getDrugQty());
            pre.put("DrugQtyUnit", prescriptionDrug.getDrugQtyUnit());

            //增加通用的用药途径
            pre.put("DrugRoute_JNT", prescriptionDrug.getDrugRouteHdy());
            pre.put("OnceDose", prescriptionDrug.getOnceDose());
            pre.put("OnceUnit", prescriptionDrug.getOnceUnit());
            pre.put("MedicationFrequency", prescriptionDrug.getMedicationFrequencyName());
            //增加通用的用药频率
            pre.put("medicationFrequencyHyd", prescriptionDrug.getMedicationFrequencyNameHdy());
            //生产厂家
            pre.put("manufacturer", prescriptionDrug.getManufacturer());

            //增加单价
            pre.put("drugUnitPrice", prescriptionDrug.getDrugUnitPrice());
            //增加用药天数
            pre.put("medicaDays", prescriptionDrug.getMedicaDays());
            //用药途径编码、用药频率编码与剂量
            pre.put("drugRouteCode", prescriptionDrug.getDrugRouteCode());
            pre.put("medicationFrequencyCode", prescriptionDrug.getMedicationFrequencyCode());
            pre.put("drugDoseQuantity", prescriptionDrug.getDrugDoseQuantity());

            DrugList.add(pre);
        }
        resultMap.put("DrugList", DrugList);
        // Both lists keep the order in which the services returned their rows.
        return resultMap;
    }
}
