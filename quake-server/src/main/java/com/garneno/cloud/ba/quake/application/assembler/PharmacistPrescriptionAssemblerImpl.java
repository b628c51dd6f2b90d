/*
 * Converts pharmacist prescription data in both directions between PharmacyPrescriptionVO, the
 * request-side shape, and PrescriptionPo, the persistence entity. Each method builds a fresh
 * target object and copies fields one at a time, renaming where the two classes differ, such as
 * medicalInstitutionCode to hosCode or userId to patientId. A source field is normally copied only
 * when it is non-null, so the target keeps its own initial value instead. Two fields change type
 * on the way: the allergy information type is an integer on the VO and text on the PO, and the
 * total price is a string on the VO and a BigDecimal on the PO. The class has no fields, so calls
 * share no state.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so callers can inject it through the
 * PharmacistPrescriptionAssembler interface.
 */
@Component
public class PharmacistPrescriptionAssemblerImpl implements PharmacistPrescriptionAssembler {


    /**
     * Returns a new PrescriptionPo even when prescriptionVO is null, so callers never get null
     * back; in that case every field keeps the entity's initial value. Because the target is
     * always fresh, the null checks cannot preserve older data; they only stop a null from
     * replacing the PO's own initial value.
     */
    @Override
    public PrescriptionPo toPrescriptionPo(PharmacyPrescriptionVO prescriptionVO) {
        PrescriptionPo prescriptionPo = new PrescriptionPo();
        if (prescriptionVO != null) {
            if (prescriptionVO.getMedicalInstitutionCode() != null) {
                prescriptionPo.setHosCode(prescriptionVO.getMedicalInstitutionCode());
            }
            if (prescriptionVO.getMedicalInstitutionName() != null) {
                prescriptionPo.setHosName(prescriptionVO.getMedicalInstitutionName());
            }
            if (prescriptionVO.getMedicalDepartmentCode() != null) {
                prescriptionPo.setDeptCode(prescriptionVO.getMedicalDepartmentCode());
            }
            if (prescriptionVO.getMedicalDepartmentName() != null) {
                prescriptionPo.setDeptName(prescriptionVO.getMedicalDepartmentName());
            }
            if (prescriptionVO.getUserId() != null) {
                prescriptionPo.setPatientId(prescriptionVO.getUserId());
            }
            // Weight and height move into differently named PO fields (patientWeight to weight,
            // patientHeight to height) with no unit or type conversion.
            if (prescriptionVO.getPatientWeight() != null) {
                prescriptionPo.setWeight(prescriptionVO.getPatientWeight());
            }
            if (prescriptionVO.getPatientHeight() != null) {
                prescriptionPo.setHeight(prescriptionVO.getPatientHeight());
            }
            if (prescriptionVO.getPreAppCode() != null) {
                prescriptionPo.setPreApplyCode(prescriptionVO.getPreAppCode());
            }
            if (prescriptionVO.getPreAppName() != null) {
                prescriptionPo.setPreApplyName(prescriptionVO.getPreAppName());
            }
            // The PO spells these accessors with a lower-case c (businesschannelId,
            // businesschannel), while the VO uses businessChannelId and businessChannel.
            if (prescriptionVO.getBusinessChannelId() != null) {
                prescriptionPo.setBusinesschannelId(prescriptionVO.getBusinessChannelId());
            }
            if (prescriptionVO.getBusinessChannel() != null) {
                prescriptionPo.setBusinesschannel(prescriptionVO.getBusinessChannel());
            }
            if (prescriptionVO.getJztClaimNo() != null) {
                prescriptionPo.setJztClaimNo(prescriptionVO.getJztClaimNo());
            }
            if (prescriptionVO.getPrescriptionNo() != null) {
                prescriptionPo.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
            }
            // The prescription time is passed through with its type unchanged; unlike the price
            // and the allergy type, no parsing or formatting happens here.
            if (prescriptionVO.getPrescriptionTime() != null) {
                prescriptionPo.setPrescriptionTime(prescriptionVO.getPrescriptionTime());
            }
            if (prescriptionVO.getDoctorCode() != null) {
                prescriptionPo.setDoctorCode(prescriptionVO.getDoctorCode());
            }
            if (prescriptionVO.getDoctorName() != null) {
                prescriptionPo.setDoctorName(prescriptionVO.getDoctorName());
            }

            if (prescriptionVO.getClientCardCode() != null) {
                prescriptionPo.setClientCardCode(prescriptionVO.getClientCardCode());
            }
            if (prescriptionVO.getPatientIDNumber() != null) {
                prescriptionPo.setPatientIDNumber(prescriptionVO.getPatientIDNumber());
            }
            if (prescriptionVO.getPatientName() != null) {
                prescriptionPo.setPatientName(prescriptionVO.getPatientName());
            }
            if (prescriptionVO.getPatientGender() != null) {
                prescriptionPo.setPatientGender(prescriptionVO.getPatientGender());
            }
            if (prescriptionVO.getAge() != null) {
                prescriptionPo.setAge(prescriptionVO.getAge());
            }
            if (prescriptionVO.getAllergyInformation() != null) {
                prescriptionPo.setAllergyInformation(prescriptionVO.getAllergyInformation());
            }
            if (prescriptionVO.getAllergyInformationCode() != null) {
                prescriptionPo.setAllergyInformationCode(prescriptionVO.getAllergyInformationCode());
            }
            // The VO holds this value as an integer and the PO holds it as text. A type of 2 is
            // stored as "2", and toPharmacyPrescriptionVO parses it back with Integer.parseInt.
            if (prescriptionVO.getAllergyInformationType() != null) {
                prescriptionPo.setAllergyInformationType(String.valueOf(prescriptionVO.getAllergyInformationType()));
            }
            if (prescriptionVO.getAllergyInformationCodePlat() != null) {
                prescriptionPo.setAllergyInformationCodePlat(prescriptionVO.getAllergyInformationCodePlat());
            }
            if (prescriptionVO.getAllergyInformationPlat() != null) {
                prescriptionPo.setAllergyInformationPlat(prescriptionVO.getAllergyInformationPlat());
            }
            if (prescriptionVO.getHumanClasses() != null) {
                prescriptionPo.setHumanClasses(prescriptionVO.getHumanClasses());
            }
            if (prescriptionVO.getHumanClassesPlat() != null) {
                prescriptionPo.setHumanClassesPlat(prescriptionVO.getHumanClassesPlat());
            }
            // The price arrives as a string and is parsed exactly by new BigDecimal(String), which
            // keeps its scale: "12.50" becomes 12.50 with scale 2. A non-numeric string such as
            // "abc" throws NumberFormatException and aborts the whole conversion.
            if (prescriptionVO.getTotalPrice() != null) {
                prescriptionPo.setTotalPrice(new BigDecimal(prescriptionVO.getTotalPrice()));
            }
            if (prescriptionVO.getPrescriptionSource() != null) {
                prescriptionPo.setPrescriptionSource(prescriptionVO.getPrescriptionSource());
            }
            if (prescriptionVO.getLockPharmacistId() != null) {
                prescriptionPo.setLockPharmacistId(prescriptionVO.getLockPharmacistId());
            }
            if (prescriptionVO.getLockPharmacistName() != null) {
                prescriptionPo.setLockPharmacistName(prescriptionVO.getLockPharmacistName());
            }
            // doubleSign is copied here only when the VO value is non-null, whereas the reverse
            // method copies it unconditionally through isDoubleSign().
            if (prescriptionVO.getDoubleSign() != null) {
                prescriptionPo.setDoubleSign(prescriptionVO.getDoubleSign());
            }
            if (prescriptionVO.getPrescriptionType()!= null) {
                prescriptionPo.setPrescriptionType(prescriptionVO.getPrescriptionType());
            }
            if (prescriptionVO.getChronicDiseaseFlag() != null) {
                prescriptionPo.setChronicDiseaseFlag(prescriptionVO.getChronicDiseaseFlag());
            }
            if (prescriptionVO.getPrescriptionImageUrl() != null) {
                prescriptionPo.setPrescriptionImageUrl(prescriptionVO.getPrescriptionImageUrl());
            }
            if (prescriptionVO.getPatientSurface() != null) {
                prescriptionPo.setPatientSurface(prescriptionVO.getPatientSurface());
            }
            if (prescriptionVO.getGestationalCycle() != null) {
                prescriptionPo.setGestationalCycle(prescriptionVO.getGestationalCycle());
            }
            if (prescriptionVO.getLactation() != null) {
                prescriptionPo.setLactation(prescriptionVO.getLactation());
            }
            if (prescriptionVO.getLiverFunctionLevel() != null) {
                prescriptionPo.setLiverFunctionLevel(prescriptionVO.getLiverFunctionLevel());
            }
            if (prescriptionVO.getPharmacistPrescriptionRuleId() != null) {
                prescriptionPo.setPharmacistPrescriptionRuleId(prescriptionVO.getPharmacistPrescriptionRuleId());
            }
            // The prescription-center claim number is separate from jztClaimNo. The two are copied
            // independently, so either can be set without the other.
            if (prescriptionVO.getPrescriptionCenterJztClaimNo() != null) {
                prescriptionPo.setPrescriptionCenterJztClaimNo(prescriptionVO.getPrescriptionCenterJztClaimNo());
            }
        }
        return prescriptionPo;
    }

    /**
     * Maps each PO column back to its VO name. A null prescriptionPo likewise yields an empty VO
     * rather than null.
     */
    @Override
    public PharmacyPrescriptionVO toPharmacyPrescriptionVO(PrescriptionPo prescriptionPo) {
        PharmacyPrescriptionVO pharmacyPrescriptionVO = new PharmacyPrescriptionVO();
        if (prescriptionPo != null) {
            if (prescriptionPo.getHosCode() != null) {
                pharmacyPrescriptionVO.setMedicalInstitutionCode(prescriptionPo.getHosCode());
            }
            if (prescriptionPo.getHosName() != null) {
                pharmacyPrescriptionVO.setMedicalInstitutionName(prescriptionPo.getHosName());
            }
            if (prescriptionPo.getDeptCode() != null) {
                pharmacyPrescriptionVO.setMedicalDepartmentCode(prescriptionPo.getDeptCode());
            }
            if (prescriptionPo.getDeptName() != null) {
                pharmacyPrescriptionVO.setMedicalDepartmentName(prescriptionPo.getDeptName());
            }
            // patientId on the PO goes back to userId on the VO, undoing the renaming done in
            // toPrescriptionPo.
            if (prescriptionPo.getPatientId() != null) {
                pharmacyPrescriptionVO.setUserId(prescriptionPo.getPatientId());
            }
            if (prescriptionPo.getWeight() != null) {
                pharmacyPrescriptionVO.setPatientWeight(prescriptionPo.getWeight());
            }
            if (prescriptionPo.getHeight() != null) {
                pharmacyPrescriptionVO.setPatientHeight(prescriptionPo.getHeight());
            }
            if (prescriptionPo.getPreApplyCode() != null) {
                pharmacyPrescriptionVO.setPreAppCode(prescriptionPo.getPreApplyCode());
            }
            if (prescriptionPo.getPreApplyName() != null) {
                pharmacyPrescriptionVO.setPreAppName(prescriptionPo.getPreApplyName());
            }
            if (prescriptionPo.getBusinesschannelId() != null) {
                pharmacyPrescriptionVO.setBusinessChannelId(prescriptionPo.getBusinesschannelId());
            }
            if (prescriptionPo.getBusinesschannel() != null) {
                pharmacyPrescriptionVO.setBusinessChannel(prescriptionPo.getBusinesschannel());
            }
            if (prescriptionPo.getPrescriptionNo() != null) {
                pharmacyPrescriptionVO.setPrescriptionNo(prescriptionPo.getPrescriptionNo());
            }
            // doubleSign is read through the isDoubleSign() accessor and set without a null check,
            // so the VO always takes the PO's value.
            pharmacyPrescriptionVO.setDoubleSign(prescriptionPo.isDoubleSign());
            if (prescriptionPo.getLockPharmacistId() != null) {
                pharmacyPrescriptionVO.setLockPharmacistId(prescriptionPo.getLockPharmacistId());
            }
            if (prescriptionPo.getLockPharmacistName() != null) {
                pharmacyPrescriptionVO.setLockPharmacistName(prescriptionPo.getLockPharmacistName());
            }
            if (prescriptionPo.getJztClaimNo() != null) {
                pharmacyPrescriptionVO.setJztClaimNo(prescriptionPo.getJztClaimNo());
            }
            if (prescriptionPo.getPrescriptionTime() != null) {
                pharmacyPrescriptionVO.setPrescriptionTime(prescriptionPo.getPrescriptionTime());
            }
            if (prescriptionPo.getPharmacistPrescriptionRuleId() != null) {
                pharmacyPrescriptionVO.setPharmacistPrescriptionRuleId(prescriptionPo.getPharmacistPrescriptionRuleId());
            }
            if (prescriptionPo.getPrescriptionImageUrl() != null) {
                pharmacyPrescriptionVO.setPrescriptionImageUrl(prescriptionPo.getPrescriptionImageUrl());
            }
            if (prescriptionPo.getDoctorCode() != null) {
                pharmacyPrescriptionVO.setDoctorCode(prescriptionPo.getDoctorCode());
            }
            if (prescriptionPo.getDoctorName() != null) {
                pharmacyPrescriptionVO.setDoctorName(prescriptionPo.getDoctorName());
            }

            if (prescriptionPo.getClientCardCode() != null) {
                pharmacyPrescriptionVO.setClientCardCode(prescriptionPo.getClientCardCode());
            }
            if (prescriptionPo.getHumanClasses() != null) {
                pharmacyPrescriptionVO.setHumanClasses(prescriptionPo.getHumanClasses());
            }
            if (prescriptionPo.getHumanClassesPlat() != null) {
                pharmacyPrescriptionVO.setHumanClassesPlat(prescriptionPo.getHumanClassesPlat());
            }
            if (prescriptionPo.getPatientIDNumber() != null) {
                pharmacyPrescriptionVO.setPatientIDNumber(prescriptionPo.getPatientIDNumber());
            }
            if (prescriptionPo.getPatientName() != null) {
                pharmacyPrescriptionVO.setPatientName(prescriptionPo.getPatientName());
            }
            if (prescriptionPo.getPatientGender() != null) {
                pharmacyPrescriptionVO.setPatientGender(prescriptionPo.getPatientGender());
            }
            if (prescriptionPo.getAge() != null) {
                pharmacyPrescriptionVO.setAge(prescriptionPo.getAge());
            }
            if (prescriptionPo.getPatientSurface() != null) {
                pharmacyPrescriptionVO.setPatientSurface(prescriptionPo.getPatientSurface());
            }
            // Integer.parseInt turns the stored text back into a number, so "2" gives 2. Text that
            // is not a plain decimal integer, such as "2.0" or " 2", throws NumberFormatException
            // out of this method.
            if (prescriptionPo.getAllergyInformationType() != null) {
                pharmacyPrescriptionVO.setAllergyInformationType(Integer.parseInt(prescriptionPo.getAllergyInformationType()));
            }
            if (prescriptionPo.getAllergyInformationCode() != null) {
                pharmacyPrescriptionVO.setAllergyInformationCode(prescriptionPo.getAllergyInformationCode());
            }
            if (prescriptionPo.getAllergyInformation() != null) {
                pharmacyPrescriptionVO.setAllergyInformation(prescriptionPo.getAllergyInformation());
            }
            if (prescriptionPo.getAllergyInformationCodePlat() != null) {
                pharmacyPrescriptionVO.setAllergyInformationCodePlat(prescriptionPo.getAllergyInformationCodePlat());
            }
            if (prescriptionPo.getAllergyInformationPlat() != null) {
                pharmacyPrescriptionVO.setAllergyInformationPlat(prescriptionPo.getAllergyInformationPlat());
            }
            if (prescriptionPo.getGestationalCycle() != null) {
                pharmacyPrescriptionVO.setGestationalCycle(prescriptionPo.getGestationalCycle());
            }
            if (prescriptionPo.getLactation() != null) {
                pharmacyPrescriptionVO.setLactation(prescriptionPo.getLactation());
            }
            if (prescriptionPo.getLiverFunctionLevel() != null) {
                pharmacyPrescriptionVO.setLiverFunctionLevel(prescriptionPo.getLiverFunctionLevel());
            }
            // BigDecimal.toString produces the string form of the price. A price built from
            // "12.50" comes back as "12.50", but a very small value such as 0.0000001 comes back
            // in exponent form as "1E-7".
            if (prescriptionPo.getTotalPrice() != null) {
                pharmacyPrescriptionVO.setTotalPrice(prescriptionPo.getTotalPrice().toString());
            }
            if (prescriptionPo.getPrescriptionSource() != null) {
                pharmacyPrescriptionVO.setPrescriptionSource(prescriptionPo.getPrescriptionSource());
            }
            // prescriptionType and chronicDiseaseFlag are set without null checks, so the VO takes
            // whatever the PO holds, including null.
            pharmacyPrescriptionVO.setPrescriptionType(prescriptionPo.getPrescriptionType());
            pharmacyPrescriptionVO.setChronicDiseaseFlag(prescriptionPo.getChronicDiseaseFlag());
            if (prescriptionPo.getPrescriptionCenterJztClaimNo() != null) {
                pharmacyPrescriptionVO.setPrescriptionCenterJztClaimNo(prescriptionPo.getPrescriptionCenterJztClaimNo());
            }
        }
        // As in toPrescriptionPo, the result is a new object handed to the caller; nothing here
        // keeps a reference to it.
        return pharmacyPrescriptionVO;
    }
}
