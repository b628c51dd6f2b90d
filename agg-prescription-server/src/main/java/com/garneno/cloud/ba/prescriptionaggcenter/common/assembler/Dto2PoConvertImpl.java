/*
 * Converts prescription data between two model families. Prescription-center records and the
 * aggregate center's own request objects are turned into quake request objects, and quake audit
 * responses are turned back into aggregate-center response objects. Each public method builds a
 * fresh target and copies every non-null source field through its setter. It passes nested lists
 * to a protected list helper, which calls a per-element helper for each entry. Null input never
 * yields null: a missing object becomes an empty new instance and a missing list becomes an empty
 * ArrayList. The class holds no fields, so calls share no state and may be made in any order.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionAllergyVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionHumanClassesVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.IntelligentAuditPrescriptionResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.IntelligentRuleResultResponse;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionAllergy;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDiagnosisInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionHumanClasses;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.response.prescription.AuditPrescriptionResponse;
import com.garneno.cloud.ba.quake.model.response.prescription.RuleResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean that callers receive through the Dto2PoConvert interface. Every
 * method reads only its argument and returns newly created objects, and no method keeps anything
 * between calls.
 */
@Component
public class Dto2PoConvertImpl implements Dto2PoConvert {

    /**
     * Maps one prescription-center drug line onto a quake drug object. It is not a plain same-name
     * copy: two fields are renamed and two values change type. Neither toPrescriptionVO overload
     * calls it. The first overload leaves drugs unset, and the second maps drugs through
     * prescriptionDrugVOToPrescriptionDrugVO.
     */
    @Override
    public PrescriptionDrugVO toPrescriptionDrugVO(PrescriptionDrugsVO prescriptionDrugsVO) {
        // A null drug yields an empty PrescriptionDrugVO instead of null. A caller building a list
        // therefore never inserts null, but it cannot tell a missing drug from one whose fields
        // were all null.
        if (prescriptionDrugsVO == null) {
            return new PrescriptionDrugVO();
        }

        PrescriptionDrugVO prescriptionDrugVO = new PrescriptionDrugVO();

        // These are the two renamed fields of this mapping: days of supply land in medicalDays,
        // and the frequency text lands in medicationFrequencyName rather than in the frequency
        // code.
        if (prescriptionDrugsVO.getDrugDaysSupply() != null) {
            prescriptionDrugVO.setMedicalDays(prescriptionDrugsVO.getDrugDaysSupply());
        }
        if (prescriptionDrugsVO.getMedicationFrequency() != null) {
            prescriptionDrugVO.setMedicationFrequencyName(prescriptionDrugsVO.getMedicationFrequency());
        }
        if (prescriptionDrugsVO.getDrugCode() != null) {
            prescriptionDrugVO.setDrugCode(prescriptionDrugsVO.getDrugCode());
        }
        if (prescriptionDrugsVO.getDrugName() != null) {
            prescriptionDrugVO.setDrugName(prescriptionDrugsVO.getDrugName());
        }
        if (prescriptionDrugsVO.getDrugRouteCode() != null) {
            prescriptionDrugVO.setDrugRouteCode(prescriptionDrugsVO.getDrugRouteCode());
        }
        if (prescriptionDrugsVO.getDrugRoute() != null) {
            prescriptionDrugVO.setDrugRoute(prescriptionDrugsVO.getDrugRoute());
        }
        if (prescriptionDrugsVO.getOnceDose() != null) {
            prescriptionDrugVO.setOnceDose(prescriptionDrugsVO.getOnceDose());
        }
        if (prescriptionDrugsVO.getOnceUnit() != null) {
            prescriptionDrugVO.setOnceUnit(prescriptionDrugsVO.getOnceUnit());
        }
        if (prescriptionDrugsVO.getMedicationFrequencyCode() != null) {
            prescriptionDrugVO.setMedicationFrequencyCode(prescriptionDrugsVO.getMedicationFrequencyCode());
        }
        // floatValue narrows the quantity to float, so digits beyond float precision are rounded.
        // For example, 1.23456789 becomes 1.2345679.
        if (prescriptionDrugsVO.getDrugQty() != null) {
            prescriptionDrugVO.setDrugQty(prescriptionDrugsVO.getDrugQty().floatValue());
        }
        if (prescriptionDrugsVO.getDrugQtyUnit() != null) {
            prescriptionDrugVO.setDrugQtyUnit(prescriptionDrugsVO.getDrugQtyUnit());
        }
        // The unit price arrives as text and is parsed with Double.parseDouble. For example,
        // "12.50" becomes 12.5, and surrounding whitespace is trimmed first. An empty or
        // non-numeric string throws NumberFormatException, which leaves this method without
        // returning any partly filled object.
        if (prescriptionDrugsVO.getDrugUnitPrice() != null) {
            prescriptionDrugVO.setDrugUnitPrice(Double.parseDouble(prescriptionDrugsVO.getDrugUnitPrice()));
        }
        if (prescriptionDrugsVO.getDrugSpecifications() != null) {
            prescriptionDrugVO.setDrugSpecifications(prescriptionDrugsVO.getDrugSpecifications());
        }

        return prescriptionDrugVO;
    }

    /**
     * Builds a quake PrescriptionVO from one prescription-center record. Several source names are
     * remapped and four text fields are parsed into numbers. Diagnoses are the only nested list
     * filled, so drugs, allergies and human classes stay unset on this path.
     */
    @Override
    public PrescriptionVO toPrescriptionVO(GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse) {
        // Null input gives an empty PrescriptionVO rather than null, the same contract as every
        // converter in this class.
        if (getOnePrescriptionInfoResponse == null) {
            return new PrescriptionVO();
        }

        PrescriptionVO prescriptionVO = new PrescriptionVO();

        // Hospital code and name map onto the medicalInstitution fields, and further down
        // patientId becomes userId and deptCode/deptName become the medicalDepartment pair.
        if (getOnePrescriptionInfoResponse.getHosCode() != null) {
            prescriptionVO.setMedicalInstitutionCode(getOnePrescriptionInfoResponse.getHosCode());
        }
        if (getOnePrescriptionInfoResponse.getHosName() != null) {
            prescriptionVO.setMedicalInstitutionName(getOnePrescriptionInfoResponse.getHosName());
        }
        if (getOnePrescriptionInfoResponse.getPatientId() != null) {
            prescriptionVO.setUserId(getOnePrescriptionInfoResponse.getPatientId());
        }
        // Weight is parsed as a double, so "65.5" becomes 65.5. Empty or non-numeric text throws
        // NumberFormatException.
        if (getOnePrescriptionInfoResponse.getWeight() != null) {
            prescriptionVO.setPatientWeight(Double.parseDouble(getOnePrescriptionInfoResponse.getWeight()));
        }
        // Height is parsed with Integer.parseInt, so only whole-number text such as "170" is
        // accepted. The text "170.5" throws NumberFormatException, even though the same form is
        // valid for weight.
        if (getOnePrescriptionInfoResponse.getHeight() != null) {
            prescriptionVO.setPatientHeight(Integer.parseInt(getOnePrescriptionInfoResponse.getHeight()));
        }
        if (getOnePrescriptionInfoResponse.getDeptName() != null) {
            prescriptionVO.setMedicalDepartmentName(getOnePrescriptionInfoResponse.getDeptName());
        }
        if (getOnePrescriptionInfoResponse.getDeptCode() != null) {
            prescriptionVO.setMedicalDepartmentCode(getOnePrescriptionInfoResponse.getDeptCode());
        }
        if (getOnePrescriptionInfoResponse.getPatientIdNumber() != null) {
            prescriptionVO.setPatientIDNumber(getOnePrescriptionInfoResponse.getPatientIdNumber());
        }
        // The list helper returns an empty list for a null source list, so the null check below
        // always passes. As a result, diagnosisInfos is set to an empty list rather than left
        // unset. The same holds for every list field filled through a helper in this class.
        List<PrescriptionDiagnosisInfoVO> list1 = prescriptionDiagnsVOListToPrescriptionDiagnosisInfoVOList(getOnePrescriptionInfoResponse.getPrescriptionDiagnsList());
        if (list1 != null) {
            prescriptionVO.setDiagnosisInfos(list1);
        }
        // The claim number goes into setPrecriptionCenterJztClaimNo, which the other overload
        // never calls. Prescriptions mapped from the aggregate-center request therefore carry no
        // value there.
        if (getOnePrescriptionInfoResponse.getJztClaimNo() != null) {
            prescriptionVO.setPrecriptionCenterJztClaimNo(getOnePrescriptionInfoResponse.getJztClaimNo());
        }
        // Application and channel values are renamed on the way in. The name goes to preAppName,
        // the id to preAppCode, channel to channelName, and channelId to channelCode.
        if (getOnePrescriptionInfoResponse.getApplication() != null) {
            prescriptionVO.setPreAppName(getOnePrescriptionInfoResponse.getApplication());
        }
        if (getOnePrescriptionInfoResponse.getApplicationId() != null) {
            prescriptionVO.setPreAppCode(getOnePrescriptionInfoResponse.getApplicationId());
        }
        if (getOnePrescriptionInfoResponse.getChannel() != null) {
            prescriptionVO.setChannelName(getOnePrescriptionInfoResponse.getChannel());
        }
        if (getOnePrescriptionInfoResponse.getChannelId() != null) {
            prescriptionVO.setChannelCode(getOnePrescriptionInfoResponse.getChannelId());
        }
        // The source getters are spelled Bussiness while the target setters use Business. Each
        // value is copied to the matching target field unchanged.
        if (getOnePrescriptionInfoResponse.getBussinessChannel() != null) {
            prescriptionVO.setBusinessChannel(getOnePrescriptionInfoResponse.getBussinessChannel());
        }
        if (getOnePrescriptionInfoResponse.getBussinessChannelId() != null) {
            prescriptionVO.setBusinessChannelId(getOnePrescriptionInfoResponse.getBussinessChannelId());
        }
        if (getOnePrescriptionInfoResponse.getPrescriptionNo() != null) {
            prescriptionVO.setPrescriptionNo(getOnePrescriptionInfoResponse.getPrescriptionNo());
        }
        if (getOnePrescriptionInfoResponse.getPrescriptionTime() != null) {
            prescriptionVO.setPrescriptionTime(getOnePrescriptionInfoResponse.getPrescriptionTime());
        }
        if (getOnePrescriptionInfoResponse.getPrescriptionImageUrl() != null) {
            prescriptionVO.setPrescriptionImageUrl(getOnePrescriptionInfoResponse.getPrescriptionImageUrl());
        }
        if (getOnePrescriptionInfoResponse.getDoctorCode() != null) {
            prescriptionVO.setDoctorCode(getOnePrescriptionInfoResponse.getDoctorCode());
        }
        if (getOnePrescriptionInfoResponse.getDoctorName() != null) {
            prescriptionVO.setDoctorName(getOnePrescriptionInfoResponse.getDoctorName());
        }
        if (getOnePrescriptionInfoResponse.getClientCardCode() != null) {
            prescriptionVO.setClientCardCode(getOnePrescriptionInfoResponse.getClientCardCode());
        }
        if (getOnePrescriptionInfoResponse.getMechanismCode() != null) {
            prescriptionVO.setMechanismCode(getOnePrescriptionInfoResponse.getMechanismCode());
        }
        if (getOnePrescriptionInfoResponse.getPatientName() != null) {
            prescriptionVO.setPatientName(getOnePrescriptionInfoResponse.getPatientName());
        }
        if (getOnePrescriptionInfoResponse.getPatientGender() != null) {
            prescriptionVO.setPatientGender(getOnePrescriptionInfoResponse.getPatientGender());
        }
        // Age is parsed with Integer.parseInt, so "35" becomes 35. The texts "35.0", "" and " 35"
        // throw NumberFormatException; unlike Double.parseDouble, Integer.parseInt does not trim
        // spaces.
        if (getOnePrescriptionInfoResponse.getAge() != null) {
            prescriptionVO.setAge(Integer.parseInt(getOnePrescriptionInfoResponse.getAge()));
        }
        if (getOnePrescriptionInfoResponse.getBirthday() != null) {
            prescriptionVO.setBirthday(getOnePrescriptionInfoResponse.getBirthday());
        }
        // allergyInformationType also goes through Integer.parseInt, so it has the same rule as
        // age: whole-number text only, otherwise NumberFormatException.
        if (getOnePrescriptionInfoResponse.getAllergyInformationType() != null) {
            prescriptionVO.setAllergyInformationType(Integer.parseInt(getOnePrescriptionInfoResponse.getAllergyInformationType()));
        }
        // totalPrice is already a number object and is narrowed with doubleValue, so no text
        // parsing happens for it.
        if (getOnePrescriptionInfoResponse.getTotalPrice() != null) {
            prescriptionVO.setTotalPrice(getOnePrescriptionInfoResponse.getTotalPrice().doubleValue());
        }
        if (getOnePrescriptionInfoResponse.getPrescriptionSource() != null) {
            prescriptionVO.setPrescriptionSource(getOnePrescriptionInfoResponse.getPrescriptionSource());
        }
        if (getOnePrescriptionInfoResponse.getPrescriptionType() != null) {
            prescriptionVO.setPrescriptionType(getOnePrescriptionInfoResponse.getPrescriptionType());
        }

        return prescriptionVO;
    }

    /**
     * Turns a quake audit result into the aggregate-center response. Code and message become
     * auditCode and auditMessage, and taskId keeps its name. Each rule result is mapped one-to-one
     * in input order.
     */
    @Override
    public IntelligentAuditPrescriptionResponse toIntelligenAuditPrescription(AuditPrescriptionResponse auditPrescriptionResponse) {
        if (auditPrescriptionResponse == null) {
            return new IntelligentAuditPrescriptionResponse();
        }

        IntelligentAuditPrescriptionResponse intelligentAuditPrescriptionResponse = new IntelligentAuditPrescriptionResponse();

        // Each top-level field is copied only when present, so a missing code or message leaves
        // the response's own default in place.
        if (auditPrescriptionResponse.getCode() != null) {
            intelligentAuditPrescriptionResponse.setAuditCode(auditPrescriptionResponse.getCode());
        }
        if (auditPrescriptionResponse.getMessage() != null) {
            intelligentAuditPrescriptionResponse.setAuditMessage(auditPrescriptionResponse.getMessage());
        }
        if (auditPrescriptionResponse.getTaskId() != null) {
            intelligentAuditPrescriptionResponse.setTaskId(auditPrescriptionResponse.getTaskId());
        }
        // When the audit response itself is non-null, ruleResultResponseList is always set, to an
        // empty list if the audit carried none. Consumers of that response can iterate it without
        // a null check.
        List<IntelligentRuleResultResponse> list1 = ruleResultResponseListToIntelligentRuleResultResponseList(auditPrescriptionResponse.getRuleResultResponseList());
        if (list1 != null) {
            intelligentAuditPrescriptionResponse.setRuleResultResponseList(list1);
        }

        return intelligentAuditPrescriptionResponse;
    }

    /**
     * Overload for the aggregate center's own quake request type. Java picks between the two
     * toPrescriptionVO methods by the static type of the argument, so an uncast null literal does
     * not compile. Most field names match here, so values are assigned without text parsing. All
     * four nested lists are converted: allergies, human classes, diagnoses and drugs.
     */
    @Override
    public PrescriptionVO toPrescriptionVO(com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionVO prescriptionVO) {
        if (prescriptionVO == null) {
            return new PrescriptionVO();
        }

        PrescriptionVO prescriptionVO1 = new PrescriptionVO();

        // Application and channel fields are renamed exactly as in the other overload, so both
        // paths fill the same target fields for the same data.
        if (prescriptionVO.getApplication() != null) {
            prescriptionVO1.setPreAppName(prescriptionVO.getApplication());
        }
        if (prescriptionVO.getApplicationId() != null) {
            prescriptionVO1.setPreAppCode(prescriptionVO.getApplicationId());
        }
        if (prescriptionVO.getChannel() != null) {
            prescriptionVO1.setChannelName(prescriptionVO.getChannel());
        }
        if (prescriptionVO.getChannelId() != null) {
            prescriptionVO1.setChannelCode(prescriptionVO.getChannelId());
        }
        // This source already uses the Business spelling, unlike the prescription-center record.
        if (prescriptionVO.getBusinessChannelId() != null) {
            prescriptionVO1.setBusinessChannelId(prescriptionVO.getBusinessChannelId());
        }
        if (prescriptionVO.getBusinessChannel() != null) {
            prescriptionVO1.setBusinessChannel(prescriptionVO.getBusinessChannel());
        }
        if (prescriptionVO.getPrescriptionNo() != null) {
            prescriptionVO1.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
        }
        if (prescriptionVO.getPrescriptionTime() != null) {
            prescriptionVO1.setPrescriptionTime(prescriptionVO.getPrescriptionTime());
        }
        if (prescriptionVO.getMedicalInstitutionCode() != null) {
            prescriptionVO1.setMedicalInstitutionCode(prescriptionVO.getMedicalInstitutionCode());
        }
        if (prescriptionVO.getPrescriptionImageUrl() != null) {
            prescriptionVO1.setPrescriptionImageUrl(prescriptionVO.getPrescriptionImageUrl());
        }
        if (prescriptionVO.getMedicalInstitutionName() != null) {
            prescriptionVO1.setMedicalInstitutionName(prescriptionVO.getMedicalInstitutionName());
        }
        if (prescriptionVO.getMedicalDepartmentCode() != null) {
            prescriptionVO1.setMedicalDepartmentCode(prescriptionVO.getMedicalDepartmentCode());
        }
        if (prescriptionVO.getMedicalDepartmentName() != null) {
            prescriptionVO1.setMedicalDepartmentName(prescriptionVO.getMedicalDepartmentName());
        }
        if (prescriptionVO.getDoctorCode() != null) {
            prescriptionVO1.setDoctorCode(prescriptionVO.getDoctorCode());
        }
        if (prescriptionVO.getDoctorName() != null) {
            prescriptionVO1.setDoctorName(prescriptionVO.getDoctorName());
        }
        if (prescriptionVO.getClientCardCode() != null) {
            prescriptionVO1.setClientCardCode(prescriptionVO.getClientCardCode());
        }
        if (prescriptionVO.getPatientIDNumber() != null) {
            prescriptionVO1.setPatientIDNumber(prescriptionVO.getPatientIDNumber());
        }
        if (prescriptionVO.getMechanismCode() != null) {
            prescriptionVO1.setMechanismCode(prescriptionVO.getMechanismCode());
        }
        if (prescriptionVO.getUserId() != null) {
            prescriptionVO1.setUserId(prescriptionVO.getUserId());
        }
        if (prescriptionVO.getPatientName() != null) {
            prescriptionVO1.setPatientName(prescriptionVO.getPatientName());
        }
        if (prescriptionVO.getPatientGender() != null) {
            prescriptionVO1.setPatientGender(prescriptionVO.getPatientGender());
        }
        // Age, weight and height are handed over directly, without the Integer.parseInt and
        // Double.parseDouble steps of the other overload. This path does no text parsing.
        if (prescriptionVO.getAge() != null) {
            prescriptionVO1.setAge(prescriptionVO.getAge());
        }
        if (prescriptionVO.getBirthday() != null) {
            prescriptionVO1.setBirthday(prescriptionVO.getBirthday());
        }
        if (prescriptionVO.getPatientWeight() != null) {
            prescriptionVO1.setPatientWeight(prescriptionVO.getPatientWeight());
        }
        if (prescriptionVO.getPatientHeight() != null) {
            prescriptionVO1.setPatientHeight(prescriptionVO.getPatientHeight());
        }
        // Only this overload copies body surface, gestational cycle, lactation, liver function
        // level and the chronic disease flag. The prescription-center overload leaves all of them
        // unset.
        if (prescriptionVO.getPatientSurface() != null) {
            prescriptionVO1.setPatientSurface(prescriptionVO.getPatientSurface());
        }
        if (prescriptionVO.getAllergyInformationType() != null) {
            prescriptionVO1.setAllergyInformationType(prescriptionVO.getAllergyInformationType());
        }
        if (prescriptionVO.getGestationalCycle() != null) {
            prescriptionVO1.setGestationalCycle(prescriptionVO.getGestationalCycle());
        }
        if (prescriptionVO.getLactation() != null) {
            prescriptionVO1.setLactation(prescriptionVO.getLactation());
        }
        if (prescriptionVO.getLiverFunctionLevel() != null) {
            prescriptionVO1.setLiverFunctionLevel(prescriptionVO.getLiverFunctionLevel());
        }
        if (prescriptionVO.getTotalPrice() != null) {
            prescriptionVO1.setTotalPrice(prescriptionVO.getTotalPrice());
        }
        if (prescriptionVO.getPrescriptionSource() != null) {
            prescriptionVO1.setPrescriptionSource(prescriptionVO.getPrescriptionSource());
        }
        if (prescriptionVO.getPrescriptionType() != null) {
            prescriptionVO1.setPrescriptionType(prescriptionVO.getPrescriptionType());
        }
        if (prescriptionVO.getChronicDiseaseFlag() != null) {
            prescriptionVO1.setChronicDiseaseFlag(prescriptionVO.getChronicDiseaseFlag());
        }
        // Nested lists are rebuilt element by element, so the target holds new objects and later
        // edits to the source items do not reach it. A null source list becomes an empty target
        // list.
        List<PrescriptionAllergy> list1 = prescriptionAllergyVOListToPrescriptionAllergyList(prescriptionVO.getAllergyList());
        if (list1 != null) {
            prescriptionVO1.setAllergyList(list1);
        }
        List<PrescriptionHumanClasses> list2 = prescriptionHumanClassesVOListToPrescriptionHumanClassesList(prescriptionVO.getHumanClassifyList());
        if (list2 != null) {
            prescriptionVO1.setHumanClassifyList(list2);
        }
        List<PrescriptionDiagnosisInfoVO> list3 = prescriptionDiagnosisInfoVOListToPrescriptionDiagnosisInfoVOList(prescriptionVO.getDiagnosisInfos());
        if (list3 != null) {
            prescriptionVO1.setDiagnosisInfos(list3);
        }
        // drugType is copied only on this path; the prescription-center overload never sets it.
        if (prescriptionVO.getDrugType() != null) {
            prescriptionVO1.setDrugType(prescriptionVO.getDrugType());
        }
        // Drugs go through prescriptionDrugVOToPrescriptionDrugVO, not the public
        // toPrescriptionDrugVO. Quantity and price are therefore copied with their source types,
        // with no float narrowing or price parsing.
        List<PrescriptionDrugVO> list4 = prescriptionDrugVOListToPrescriptionDrugVOList(prescriptionVO.getDrugs());
        if (list4 != null) {
            prescriptionVO1.setDrugs(list4);
        }

        return prescriptionVO1;
    }

    /**
     * Copies code and name of one prescription-center diagnosis. A null element becomes an empty
     * diagnosis, which keeps list sizes unchanged.
     */
    protected PrescriptionDiagnosisInfoVO prescriptionDiagnsVOToPrescriptionDiagnosisInfoVO(PrescriptionDiagnsVO prescriptionDiagnsVO) {
        if (prescriptionDiagnsVO == null) {
            return new PrescriptionDiagnosisInfoVO();
        }

        PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO = new PrescriptionDiagnosisInfoVO();

        if (prescriptionDiagnsVO.getDiagnosisCode() != null) {
            prescriptionDiagnosisInfoVO.setDiagnosisCode(prescriptionDiagnsVO.getDiagnosisCode());
        }
        if (prescriptionDiagnsVO.getDiagnosisName() != null) {
            prescriptionDiagnosisInfoVO.setDiagnosisName(prescriptionDiagnsVO.getDiagnosisName());
        }

        return prescriptionDiagnosisInfoVO;
    }

    /**
     * Presizes the result to the source size and appends in source order. Index i of the output
     * always corresponds to index i of the input, including null elements that were turned into
     * empty objects.
     */
    protected List<PrescriptionDiagnosisInfoVO> prescriptionDiagnsVOListToPrescriptionDiagnosisInfoVOList(List<PrescriptionDiagnsVO> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<PrescriptionDiagnosisInfoVO> list1 = new ArrayList<>(list.size());
        for (PrescriptionDiagnsVO prescriptionDiagnsVO : list) {
            list1.add(prescriptionDiagnsVOToPrescriptionDiagnosisInfoVO(prescriptionDiagnsVO));
        }

        return list1;
    }

    /**
     * Maps one quake rule result, copying product, rule, action and specification fields only when
     * they are non-null.
     */
    protected IntelligentRuleResultResponse ruleResultResponseToIntelligentRuleResultResponse(RuleResultResponse ruleResultResponse) {
        if (ruleResultResponse == null) {
            return new IntelligentRuleResultResponse();
        }

        IntelligentRuleResultResponse intelligentRuleResultResponse = new IntelligentRuleResultResponse();

        if (ruleResultResponse.getProductName() != null) {
            intelligentRuleResultResponse.setProductName(ruleResultResponse.getProductName());
        }
        if (ruleResultResponse.getProductCode() != null) {
            intelligentRuleResultResponse.setProductCode(ruleResultResponse.getProductCode());
        }
        if (ruleResultResponse.getRuleType() != null) {
            intelligentRuleResultResponse.setRuleType(ruleResultResponse.getRuleType());
        }
        if (ruleResultResponse.getRuleTypeText() != null) {
            intelligentRuleResultResponse.setRuleTypeText(ruleResultResponse.getRuleTypeText());
        }
        if (ruleResultResponse.getRuleMsg() != null) {
            intelligentRuleResultResponse.setRuleMsg(ruleResultResponse.getRuleMsg());
        }
        if (ruleResultResponse.getActionCode() != null) {
            intelligentRuleResultResponse.setActionCode(ruleResultResponse.getActionCode());
        }
        if (ruleResultResponse.getActionMsg() != null) {
            intelligentRuleResultResponse.setActionMsg(ruleResultResponse.getActionMsg());
        }
        if (ruleResultResponse.getRuleMsgText() != null) {
            intelligentRuleResultResponse.setRuleMsgText(ruleResultResponse.getRuleMsgText());
        }
        if (ruleResultResponse.getDrugSpecifications() != null) {
            intelligentRuleResultResponse.setDrugSpecifications(ruleResultResponse.getDrugSpecifications());
        }
        // resultType is copied without a null check, so it is always passed to the setter. If the
        // getter returns a boxed null, the setter receives that null.
        intelligentRuleResultResponse.setResultType(ruleResultResponse.getResultType());
        // Both prescription-number lists are copied into new ArrayLists, so later edits to the
        // source lists do not show through; the String elements are shared and cannot change.
        // Unlike the nested object lists elsewhere, a null list here leaves the target field unset
        // rather than empty.
        List<String> list1 = ruleResultResponse.getHisDDiPresptsNos();
        if (list1 != null) {
            intelligentRuleResultResponse.setHisDDiPresptsNos(new ArrayList<>(list1));
        }
        List<String> list2 = ruleResultResponse.getHisDupPresptsNos();
        if (list2 != null) {
            intelligentRuleResultResponse.setHisDupPresptsNos(new ArrayList<>(list2));
        }

        return intelligentRuleResultResponse;
    }

    /**
     * Follows the same rules as the other list helpers. Null gives an empty list, and each input
     * element, including null ones, yields exactly one response entry in the same position.
     */
    protected List<IntelligentRuleResultResponse> ruleResultResponseListToIntelligentRuleResultResponseList(List<RuleResultResponse> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<IntelligentRuleResultResponse> list1 = new ArrayList<>(list.size());
        for (RuleResultResponse ruleResultResponse : list) {
            list1.add(ruleResultResponseToIntelligentRuleResultResponse(ruleResultResponse));
        }

        return list1;
    }

    /**
     * Copies allergy code and text; a null element gives an empty PrescriptionAllergy instead of
     * being dropped.
     */
    protected PrescriptionAllergy prescriptionAllergyVOToPrescriptionAllergy(PrescriptionAllergyVO prescriptionAllergyVO) {
        if (prescriptionAllergyVO == null) {
            return new PrescriptionAllergy();
        }

        PrescriptionAllergy prescriptionAllergy = new PrescriptionAllergy();

        if (prescriptionAllergyVO.getAllergyInformationCode() != null) {
            prescriptionAllergy.setAllergyInformationCode(prescriptionAllergyVO.getAllergyInformationCode());
        }
        if (prescriptionAllergyVO.getAllergyInformation() != null) {
            prescriptionAllergy.setAllergyInformation(prescriptionAllergyVO.getAllergyInformation());
        }

        return prescriptionAllergy;
    }

    /**
     * Produces one output entry per input entry in the same order. For three allergies with the
     * second null, the result has three entries, and the second is an empty PrescriptionAllergy.
     */
    protected List<PrescriptionAllergy> prescriptionAllergyVOListToPrescriptionAllergyList(List<PrescriptionAllergyVO> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<PrescriptionAllergy> list1 = new ArrayList<>(list.size());
        for (PrescriptionAllergyVO prescriptionAllergyVO : list) {
            list1.add(prescriptionAllergyVOToPrescriptionAllergy(prescriptionAllergyVO));
        }

        return list1;
    }

    /**
     * Copies the human class name and code; a null element gives an empty
     * PrescriptionHumanClasses.
     */
    protected PrescriptionHumanClasses prescriptionHumanClassesVOToPrescriptionHumanClasses(PrescriptionHumanClassesVO prescriptionHumanClassesVO) {
        if (prescriptionHumanClassesVO == null) {
            return new PrescriptionHumanClasses();
        }

        PrescriptionHumanClasses prescriptionHumanClasses = new PrescriptionHumanClasses();

        if (prescriptionHumanClassesVO.getHumanClasses() != null) {
            prescriptionHumanClasses.setHumanClasses(prescriptionHumanClassesVO.getHumanClasses());
        }
        if (prescriptionHumanClassesVO.getHumanClassesCode() != null) {
            prescriptionHumanClasses.setHumanClassesCode(prescriptionHumanClassesVO.getHumanClassesCode());
        }

        return prescriptionHumanClasses;
    }

    /**
     * Null list gives an empty list; otherwise each human class is converted in order, and null
     * entries become empty objects.
     */
    protected List<PrescriptionHumanClasses> prescriptionHumanClassesVOListToPrescriptionHumanClassesList(List<PrescriptionHumanClassesVO> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<PrescriptionHumanClasses> list1 = new ArrayList<>(list.size());
        for (PrescriptionHumanClassesVO prescriptionHumanClassesVO : list) {
            list1.add(prescriptionHumanClassesVOToPrescriptionHumanClasses(prescriptionHumanClassesVO));
        }

        return list1;
    }

    /**
     * Converts between the two PrescriptionDiagnosisInfoVO types that share a simple name. The
     * parameter is written fully qualified because the simple name is imported for the quake
     * target type.
     */
    protected PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVOToPrescriptionDiagnosisInfoVO(com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO) {
        if (prescriptionDiagnosisInfoVO == null) {
            return new PrescriptionDiagnosisInfoVO();
        }

        PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO1 = new PrescriptionDiagnosisInfoVO();

        if (prescriptionDiagnosisInfoVO.getDiagnosisCode() != null) {
            prescriptionDiagnosisInfoVO1.setDiagnosisCode(prescriptionDiagnosisInfoVO.getDiagnosisCode());
        }
        if (prescriptionDiagnosisInfoVO.getDiagnosisName() != null) {
            prescriptionDiagnosisInfoVO1.setDiagnosisName(prescriptionDiagnosisInfoVO.getDiagnosisName());
        }

        return prescriptionDiagnosisInfoVO1;
    }

    /**
     * Same sizing and ordering rules as the prescription-center diagnosis helper. Both helpers
     * produce the same target type, so either overload yields diagnoses in one shape.
     */
    protected List<PrescriptionDiagnosisInfoVO> prescriptionDiagnosisInfoVOListToPrescriptionDiagnosisInfoVOList(List<com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionDiagnosisInfoVO> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<PrescriptionDiagnosisInfoVO> list1 = new ArrayList<>(list.size());
        for (com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO : list) {
            list1.add(prescriptionDiagnosisInfoVOToPrescriptionDiagnosisInfoVO(prescriptionDiagnosisInfoVO));
        }

        return list1;
    }

    /**
     * Copies every drug field under the same name and type. This includes group, overdose cause,
     * dropper and washpipe requirements, doctor advice, purpose and skin test values, none of
     * which toPrescriptionDrugVO sets.
     */
    protected PrescriptionDrugVO prescriptionDrugVOToPrescriptionDrugVO(com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionDrugVO prescriptionDrugVO) {
        if (prescriptionDrugVO == null) {
            return new PrescriptionDrugVO();
        }

        PrescriptionDrugVO prescriptionDrugVO1 = new PrescriptionDrugVO();

        if (prescriptionDrugVO.getDrugCode() != null) {
            prescriptionDrugVO1.setDrugCode(prescriptionDrugVO.getDrugCode());
        }
        if (prescriptionDrugVO.getDrugName() != null) {
            prescriptionDrugVO1.setDrugName(prescriptionDrugVO.getDrugName());
        }
        if (prescriptionDrugVO.getDrugRouteCode() != null) {
            prescriptionDrugVO1.setDrugRouteCode(prescriptionDrugVO.getDrugRouteCode());
        }
        if (prescriptionDrugVO.getDrugRoute() != null) {
            prescriptionDrugVO1.setDrugRoute(prescriptionDrugVO.getDrugRoute());
        }
        if (prescriptionDrugVO.getOnceDose() != null) {
            prescriptionDrugVO1.setOnceDose(prescriptionDrugVO.getOnceDose());
        }
        if (prescriptionDrugVO.getOnceUnit() != null) {
            prescriptionDrugVO1.setOnceUnit(prescriptionDrugVO.getOnceUnit());
        }
        if (prescriptionDrugVO.getMedicationFrequencyCode() != null) {
            prescriptionDrugVO1.setMedicationFrequencyCode(prescriptionDrugVO.getMedicationFrequencyCode());
        }
        if (prescriptionDrugVO.getMedicationFrequencyName() != null) {
            prescriptionDrugVO1.setMedicationFrequencyName(prescriptionDrugVO.getMedicationFrequencyName());
        }
        if (prescriptionDrugVO.getDrugQty() != null) {
            prescriptionDrugVO1.setDrugQty(prescriptionDrugVO.getDrugQty());
        }
        if (prescriptionDrugVO.getDrugQtyUnit() != null) {
            prescriptionDrugVO1.setDrugQtyUnit(prescriptionDrugVO.getDrugQtyUnit());
        }
        if (prescriptionDrugVO.getDrugUnitPrice() != null) {
            prescriptionDrugVO1.setDrugUnitPrice(prescriptionDrugVO.getDrugUnitPrice());
        }
        // These extra fields are present only on the aggregate-center drug type, so drugs mapped
        // here carry more detail than those built by toPrescriptionDrugVO.
        if (prescriptionDrugVO.getGroupId() != null) {
            prescriptionDrugVO1.setGroupId(prescriptionDrugVO.getGroupId());
        }
        if (prescriptionDrugVO.getOverdoseCause() != null) {
            prescriptionDrugVO1.setOverdoseCause(prescriptionDrugVO.getOverdoseCause());
        }
        if (prescriptionDrugVO.getDropperRequirements() != null) {
            prescriptionDrugVO1.setDropperRequirements(prescriptionDrugVO.getDropperRequirements());
        }
        if (prescriptionDrugVO.getWashpipeRequirements() != null) {
            prescriptionDrugVO1.setWashpipeRequirements(prescriptionDrugVO.getWashpipeRequirements());
        }
        if (prescriptionDrugVO.getDoctorAdvice() != null) {
            prescriptionDrugVO1.setDoctorAdvice(prescriptionDrugVO.getDoctorAdvice());
        }
        if (prescriptionDrugVO.getPurpose() != null) {
            prescriptionDrugVO1.setPurpose(prescriptionDrugVO.getPurpose());
        }
        if (prescriptionDrugVO.getSkinTest() != null) {
            prescriptionDrugVO1.setSkinTest(prescriptionDrugVO.getSkinTest());
        }
        if (prescriptionDrugVO.getSkinTestResult() != null) {
            prescriptionDrugVO1.setSkinTestResult(prescriptionDrugVO.getSkinTestResult());
        }
        if (prescriptionDrugVO.getDrugSpecifications() != null) {
            prescriptionDrugVO1.setDrugSpecifications(prescriptionDrugVO.getDrugSpecifications());
        }
        // medicalDays is the same target field that toPrescriptionDrugVO fills from
        // drugDaysSupply, so both drug paths store the supply length in one place.
        if (prescriptionDrugVO.getMedicalDays() != null) {
            prescriptionDrugVO1.setMedicalDays(prescriptionDrugVO.getMedicalDays());
        }

        return prescriptionDrugVO1;
    }

    /**
     * Mirrors the other list helpers. A null drug list leaves the target with an empty drugs list,
     * and each null drug becomes an empty PrescriptionDrugVO in its original position.
     */
    protected List<PrescriptionDrugVO> prescriptionDrugVOListToPrescriptionDrugVOList(List<com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionDrugVO> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<PrescriptionDrugVO> list1 = new ArrayList<>(list.size());
        for (com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionDrugVO prescriptionDrugVO : list) {
            list1.add(prescriptionDrugVOToPrescriptionDrugVO(prescriptionDrugVO));
        }

        return list1;
    }
}
