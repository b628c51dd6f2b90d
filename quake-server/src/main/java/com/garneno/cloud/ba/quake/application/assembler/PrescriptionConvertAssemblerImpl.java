/*
 * Converts a persisted prescription record (PrescriptionPo) into the PrescriptionDTO response
 * model by passing each property from its getter to the matching setter, with no type conversion.
 * The single method builds a new DTO first, so a null source gives an empty DTO rather than null.
 * Most properties are copied only when the source value is non-null, which leaves the DTO's own
 * initial value in place otherwise. A smaller set, including the is-style flags and several state
 * and type values, is copied unconditionally. The class keeps no state, so one Spring-managed
 * instance can serve every caller.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionDTO;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so callers inject it through the PrescriptionConvertAssembler
 * interface instead of constructing it; since it holds no fields, sharing the one instance between
 * callers needs no coordination.
 */
@Component
public class PrescriptionConvertAssemblerImpl implements PrescriptionConvertAssembler {

    /**
     * Returns a DTO that is never null: for a null argument it is new and untouched, otherwise it
     * holds the source's values. Values go straight from getter to setter, so whatever object a
     * getter returns (a date, a collection, a nested object) is what the DTO receives; this method
     * builds no copy of its own.
     */
    @Override
    public PrescriptionDTO toPrescriptionDTO(PrescriptionPo prescriptionPo) {
        // Created before the null check so that both exits return a usable object; callers need no
        // null test on the result, but after a null argument every field holds only the DTO's
        // default.
        PrescriptionDTO prescriptionDTO = new PrescriptionDTO();

        if (prescriptionPo == null) {
            return prescriptionDTO;
        }
        // Null-guarded copy, the pattern used for most fields below: when the getter returns null
        // the setter is not called, so the DTO keeps what its constructor or field initializer
        // gave it instead of being overwritten with null. For example, a source with a claim
        // number and no prescription number gives a DTO whose claim number is set and whose
        // prescription number keeps its default.
        if (prescriptionPo.getJztClaimNo() != null) {
            prescriptionDTO.setJztClaimNo(prescriptionPo.getJztClaimNo());
        }

        if (prescriptionPo.getPrescriptionNo() != null) {
            prescriptionDTO.setPrescriptionNo(prescriptionPo.getPrescriptionNo());
        }

        if (prescriptionPo.getPrescriptionTime() != null) {
            prescriptionDTO.setPrescriptionTime(prescriptionPo.getPrescriptionTime());
        }

        // Copied with no null check, unlike its neighbours, so a null prescription value on the
        // source is written into the DTO and replaces any default there; wrapping it in a guard
        // would change that result.
        prescriptionDTO.setPrescription(prescriptionPo.getPrescription());

        if (prescriptionPo.getHosCode() != null) {
            prescriptionDTO.setHosCode(prescriptionPo.getHosCode());
        }

        if (prescriptionPo.getHosName() != null) {
            prescriptionDTO.setHosName(prescriptionPo.getHosName());
        }

        if (prescriptionPo.getDeptCode() != null) {
            prescriptionDTO.setDeptCode(prescriptionPo.getDeptCode());
        }

        if (prescriptionPo.getDeptName() != null) {
            prescriptionDTO.setDeptName(prescriptionPo.getDeptName());
        }

        if (prescriptionPo.getDoctorCode() != null) {
            prescriptionDTO.setDoctorCode(prescriptionPo.getDoctorCode());
        }

        if (prescriptionPo.getDoctorName() != null) {
            prescriptionDTO.setDoctorName(prescriptionPo.getDoctorName());
        }

        if (prescriptionPo.getDoctorTitle() != null) {
            prescriptionDTO.setDoctorTitle(prescriptionPo.getDoctorTitle());
        }

        if (prescriptionPo.getReceiveSection() != null) {
            prescriptionDTO.setReceiveSection(prescriptionPo.getReceiveSection());
        }

        if (prescriptionPo.getDoctorUniqueId() != null) {
            prescriptionDTO.setDoctorUniqueId(prescriptionPo.getDoctorUniqueId());
        }

        if (prescriptionPo.getDoctorImage() != null) {
            prescriptionDTO.setDoctorImage(prescriptionPo.getDoctorImage());
        }

        if (prescriptionPo.getDoctorClassify() != null) {
            prescriptionDTO.setDoctorClassify(prescriptionPo.getDoctorClassify());
        }

        if (prescriptionPo.getClientCardCode() != null) {
            prescriptionDTO.setClientCardCode(prescriptionPo.getClientCardCode());
        }

        if (prescriptionPo.getPatientIDNumber() != null) {
            prescriptionDTO.setPatientIDNumber(prescriptionPo.getPatientIDNumber());
        }

        if (prescriptionPo.getPatientName() != null) {
            prescriptionDTO.setPatientName(prescriptionPo.getPatientName());
        }

        if (prescriptionPo.getPatientGender() != null) {
            prescriptionDTO.setPatientGender(prescriptionPo.getPatientGender());
        }

        if (prescriptionPo.getBirthday() != null) {
            prescriptionDTO.setBirthday(prescriptionPo.getBirthday());
        }

        if (prescriptionPo.getAge() != null) {
            prescriptionDTO.setAge(prescriptionPo.getAge());
        }

        if (prescriptionPo.getAllergyInformation() != null) {
            prescriptionDTO.setAllergyInformation(prescriptionPo.getAllergyInformation());
        }

        if (prescriptionPo.getAllergyInformationCode() != null) {
            prescriptionDTO.setAllergyInformationCode(prescriptionPo.getAllergyInformationCode());
        }

        if (prescriptionPo.getAllergyInformationType() != null) {
            prescriptionDTO.setAllergyInformationType(prescriptionPo.getAllergyInformationType());
        }

        if (prescriptionPo.getAllergyInformationCodePlat() != null) {
            prescriptionDTO.setAllergyInformationCodePlat(prescriptionPo.getAllergyInformationCodePlat());
        }

        if (prescriptionPo.getAllergyInformationPlat() != null) {
            prescriptionDTO.setAllergyInformationPlat(prescriptionPo.getAllergyInformationPlat());
        }

        if (prescriptionPo.getHumanClasses() != null) {
            prescriptionDTO.setHumanClasses(prescriptionPo.getHumanClasses());
        }

        if (prescriptionPo.getHumanClassesPlat() != null) {
            prescriptionDTO.setHumanClassesPlat(prescriptionPo.getHumanClassesPlat());
        }

        if (prescriptionPo.getPharmacistDeptCode() != null) {
            prescriptionDTO.setPharmacistDeptCode(prescriptionPo.getPharmacistDeptCode());
        }

        if (prescriptionPo.getPharmacistDeptName() != null) {
            prescriptionDTO.setPharmacistDeptName(prescriptionPo.getPharmacistDeptName());
        }

        if (prescriptionPo.getPharmacyCode() != null) {
            prescriptionDTO.setPharmacyCode(prescriptionPo.getPharmacyCode());
        }

        if (prescriptionPo.getPharmacyName() != null) {
            prescriptionDTO.setPharmacyName(prescriptionPo.getPharmacyName());
        }

        if (prescriptionPo.getPharmacistCode() != null) {
            prescriptionDTO.setPharmacistCode(prescriptionPo.getPharmacistCode());
        }

        if (prescriptionPo.getPharmacistName() != null) {
            prescriptionDTO.setPharmacistName(prescriptionPo.getPharmacistName());
        }

        if (prescriptionPo.getPharmacistUniqueId() != null) {
            prescriptionDTO.setPharmacistUniqueId(prescriptionPo.getPharmacistUniqueId());
        }

        if (prescriptionPo.getPharmacistImage() != null) {
            prescriptionDTO.setPharmacistImage(prescriptionPo.getPharmacistImage());
        }

        if (prescriptionPo.getPharmacistExamMemo() != null) {
            prescriptionDTO.setPharmacistExamMemo(prescriptionPo.getPharmacistExamMemo());
        }

        if (prescriptionPo.getPharmacistExamTime() != null) {
            prescriptionDTO.setPharmacistExamTime(prescriptionPo.getPharmacistExamTime());
        }

        if (prescriptionPo.getDispensingPharmacistCode() != null) {
            prescriptionDTO.setDispensingPharmacistCode(prescriptionPo.getDispensingPharmacistCode());
        }

        if (prescriptionPo.getDispensingPharmacistName() != null) {
            prescriptionDTO.setDispensingPharmacistName(prescriptionPo.getDispensingPharmacistName());
        }

        if (prescriptionPo.getDispensingTime() != null) {
            prescriptionDTO.setDispensingTime(prescriptionPo.getDispensingTime());
        }

        if (prescriptionPo.getDispensemeDicineCode() != null) {
            prescriptionDTO.setDispensemeDicineCode(prescriptionPo.getDispensemeDicineCode());
        }

        if (prescriptionPo.getDispensemeDicineName() != null) {
            prescriptionDTO.setDispensemeDicineName(prescriptionPo.getDispensemeDicineName());
        }

        if (prescriptionPo.getDispensemeDicineTime() != null) {
            prescriptionDTO.setDispensemeDicineTime(prescriptionPo.getDispensemeDicineTime());
        }

        if (prescriptionPo.getReadType() != null) {
            prescriptionDTO.setReadType(prescriptionPo.getReadType());
        }

        // Audit type is also copied unconditionally, so the DTO always mirrors the source here,
        // null included.
        prescriptionDTO.setAuditType(prescriptionPo.getAuditType());

        if (prescriptionPo.getTotalPrice() != null) {
            prescriptionDTO.setTotalPrice(prescriptionPo.getTotalPrice());
        }

        if (prescriptionPo.getDiagnosisInfo() != null) {
            prescriptionDTO.setDiagnosisInfo(prescriptionPo.getDiagnosisInfo());
        }

        if (prescriptionPo.getDiagnosisInfoCode() != null) {
            prescriptionDTO.setDiagnosisInfoCode(prescriptionPo.getDiagnosisInfoCode());
        }

        if (prescriptionPo.getDiagnosisInfoPlat() != null) {
            prescriptionDTO.setDiagnosisInfoPlat(prescriptionPo.getDiagnosisInfoPlat());
        }

        if (prescriptionPo.getDiagnosisInfoCodePlat() != null) {
            prescriptionDTO.setDiagnosisInfoCodePlat(prescriptionPo.getDiagnosisInfoCodePlat());
        }

        if (prescriptionPo.getActionMsg() != null) {
            prescriptionDTO.setActionMsg(prescriptionPo.getActionMsg());
        }

        // Anti-bacterial count is assigned without a guard as well, so the DTO's value always
        // equals the source's.
        prescriptionDTO.setAntiBacterCount(prescriptionPo.getAntiBacterCount());

        if (prescriptionPo.getPrescriptionSource() != null) {
            prescriptionDTO.setPrescriptionSource(prescriptionPo.getPrescriptionSource());
        }

        if (prescriptionPo.getLockPharmacistId() != null) {
            prescriptionDTO.setLockPharmacistId(prescriptionPo.getLockPharmacistId());
        }

        if (prescriptionPo.getLockPharmacistName() != null) {
            prescriptionDTO.setLockPharmacistName(prescriptionPo.getLockPharmacistName());
        }

        // The six flags from here on are read through is-style getters and written without null
        // checks, so each DTO flag always ends up equal to the source's and none is skipped.
        prescriptionDTO.setDoubleSign(prescriptionPo.isDoubleSign());

        prescriptionDTO.setIntervene(prescriptionPo.isIntervene());

        prescriptionDTO.setAlert(prescriptionPo.isAlert());

        prescriptionDTO.setPharmacistChallenge(prescriptionPo.isPharmacistChallenge());

        prescriptionDTO.setPharmacistIntervene(prescriptionPo.isPharmacistIntervene());

        prescriptionDTO.setIntercept(prescriptionPo.isIntercept());

        // Check result and check mode are copied without guards, so both always follow the source,
        // including when it has no value.
        prescriptionDTO.setPharmacistCheckResult(prescriptionPo.getPharmacistCheckResult());

        prescriptionDTO.setPharmacistCheckMode(prescriptionPo.getPharmacistCheckMode());

        if (prescriptionPo.getActionCode() != null) {
            prescriptionDTO.setActionCode(prescriptionPo.getActionCode());
        }

        // Circulate is another is-style flag, copied unconditionally like the ones above.
        prescriptionDTO.setCirculate(prescriptionPo.isCirculate());

        // Warning categories are handed over as the getter returns them; when the source has none,
        // the DTO keeps its default instead of being cleared.
        if (prescriptionPo.getSysWarnCategories() != null) {
            prescriptionDTO.setSysWarnCategories(prescriptionPo.getSysWarnCategories());
        }

        // Check state is assigned without a null check, so the DTO always mirrors the source here.
        prescriptionDTO.setCheckState(prescriptionPo.getCheckState());

        if (prescriptionPo.getSourcePrescriptionNo() != null) {
            prescriptionDTO.setSourcePrescriptionNo(prescriptionPo.getSourcePrescriptionNo());
        }

        if (prescriptionPo.getSourceJZTClaimNo() != null) {
            prescriptionDTO.setSourceJZTClaimNo(prescriptionPo.getSourceJZTClaimNo());
        }

        // Update type is copied unconditionally, with the same always-copy behaviour as check
        // state.
        prescriptionDTO.setUpdateType(prescriptionPo.getUpdateType());

        if (prescriptionPo.getBeginDate() != null) {
            prescriptionDTO.setBeginDate(prescriptionPo.getBeginDate());
        }

        if (prescriptionPo.getEndDate() != null) {
            prescriptionDTO.setEndDate(prescriptionPo.getEndDate());
        }

        if (prescriptionPo.getPatientId() != null) {
            prescriptionDTO.setPatientId(prescriptionPo.getPatientId());
        }

        if (prescriptionPo.getCaseNumber() != null) {
            prescriptionDTO.setCaseNumber(prescriptionPo.getCaseNumber());
        }

        // Prescription type and the chronic-disease flag on the next line are both copied without
        // guards, so a missing source value still reaches the DTO.
        prescriptionDTO.setPrescriptionType(prescriptionPo.getPrescriptionType());

        prescriptionDTO.setChronicDiseaseFlag(prescriptionPo.getChronicDiseaseFlag());

        if (prescriptionPo.getPrescriptionImageUrl() != null) {
            prescriptionDTO.setPrescriptionImageUrl(prescriptionPo.getPrescriptionImageUrl());
        }

        if (prescriptionPo.getExamineHosCode() != null) {
            prescriptionDTO.setExamineHosCode(prescriptionPo.getExamineHosCode());
        }

        if (prescriptionPo.getExamineHosName() != null) {
            prescriptionDTO.setExamineHosName(prescriptionPo.getExamineHosName());
        }

        if (prescriptionPo.getPreApplyCode() != null) {
            prescriptionDTO.setPreApplyCode(prescriptionPo.getPreApplyCode());
        }

        if (prescriptionPo.getPreApplyName() != null) {
            prescriptionDTO.setPreApplyName(prescriptionPo.getPreApplyName());
        }

        if (prescriptionPo.getBusinesschannelId() != null) {
            prescriptionDTO.setBusinesschannelId(prescriptionPo.getBusinesschannelId());
        }

        if (prescriptionPo.getBusinesschannel() != null) {
            prescriptionDTO.setBusinesschannel(prescriptionPo.getBusinesschannel());
        }

        if (prescriptionPo.getHistoryPrescription() != null) {
            prescriptionDTO.setHistoryPrescription(prescriptionPo.getHistoryPrescription());
        }

        // Prescription teams, like the history prescription above, are passed over exactly as the
        // getters return them; no element-by-element mapping happens here, so nested items keep
        // their persisted types in the DTO.
        if (prescriptionPo.getPresTeams() != null) {
            prescriptionDTO.setPresTeams(prescriptionPo.getPresTeams());
        }

        if (prescriptionPo.getWeight() != null) {
            prescriptionDTO.setWeight(prescriptionPo.getWeight());
        }

        if (prescriptionPo.getHeight() != null) {
            prescriptionDTO.setHeight(prescriptionPo.getHeight());
        }

        // Creation and last-modified timestamps are copied only when set, so a record without them
        // leaves the DTO's defaults in place.
        if (prescriptionPo.getCreateTime() != null) {
            prescriptionDTO.setCreateTime(prescriptionPo.getCreateTime());
        }

        if (prescriptionPo.getLastmodifiedTime() != null) {
            prescriptionDTO.setLastmodifiedTime(prescriptionPo.getLastmodifiedTime());
        }

        if (prescriptionPo.getPharmacistsSignStatus() != null) {
            prescriptionDTO.setPharmacistsSignStatus(prescriptionPo.getPharmacistsSignStatus());
        }

        // Every property handled above is now set or left at its default; any PrescriptionDTO
        // property this method never mentions also stays at its default.
        return prescriptionDTO;
    }
}
