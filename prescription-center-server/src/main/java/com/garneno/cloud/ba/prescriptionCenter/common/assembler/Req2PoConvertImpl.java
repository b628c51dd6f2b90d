/*
 * Copies a prescription save request into storage entities: one header record, one record per drug
 * line and one record per diagnosis. toPrescirption fills the header field by field. toDrugs and
 * toDiagnosis walk their lists and pass each element to a protected per-item method. No method
 * keeps state between calls, so one instance can serve any number of callers. None of them returns
 * null: a null request or element yields a blank entity, and a null list yields an empty list.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDiagns;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDrugs;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.SaveCmPrescriptionDataRequest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * SaveCmPrescriptionDataRequest 转换 PrescriptionInfo
 */
@Component
public class Req2PoConvertImpl implements Req2PoConvert {

    /**
     * Returns a new entity on every call. A null request is not treated as an error; it yields an
     * entity that holds only the defaults PrescriptionInfo sets for itself.
     */
    @Override
    public PrescriptionInfo toPrescirption(SaveCmPrescriptionDataRequest request) {
        // Created before the null check so the caller always receives an object. Any field not set
        // below keeps the value its constructor leaves.
        PrescriptionInfo prescriptionInfo = new PrescriptionInfo();
        // This single guard wraps every copy, so none of the getter calls below can throw when the
        // request itself is missing.
        if (request != null) {
            // Each field is copied only when the request carries a non-null value. A missing field
            // therefore never replaces a default the entity sets for itself with null.
            if (request.getPrescriptionNo()!=null) {
                prescriptionInfo.setPrescriptionNo(request.getPrescriptionNo());
            }
            if (request.getApplication()!=null) {
                prescriptionInfo.setApplication(request.getApplication());
            }
            if (request.getChannelId()!=null) {
                prescriptionInfo.setChannelId(request.getChannelId());
            }
            if (request.getApplicationId()!=null) {
                prescriptionInfo.setApplicationId(request.getApplicationId());
            }
            if (request.getInHospital()!=null) {
                prescriptionInfo.setInHospital(request.getInHospital());
            }
            if (request.getChannel()!=null) {
                prescriptionInfo.setChannel(request.getChannel());
            }
            if (request.getPrescriptionImageUrl()!=null) {
                prescriptionInfo.setPrescriptionImageUrl(request.getPrescriptionImageUrl());
            }
            if (request.getPrescriptionSource()!=null) {
                prescriptionInfo.setPrescriptionSource(request.getPrescriptionSource());
            }
            if (request.getPrescriptionType()!=null) {
                prescriptionInfo.setPrescriptionType(request.getPrescriptionType());
            }
            if (request.getPatientName()!=null) {
                prescriptionInfo.setPatientName(request.getPatientName());
            }
            // Patient and guardian identity fields are copied unchanged. Nothing here masks, trims
            // or validates them, so any such checks must happen outside this conversion.
            if (request.getPatientIdNumber()!=null) {
                prescriptionInfo.setPatientIdNumber(request.getPatientIdNumber());
            }
            if (request.getBirthday()!=null) {
                prescriptionInfo.setBirthday(request.getBirthday());
            }
            if (request.getGuarderIdNumber()!=null) {
                prescriptionInfo.setGuarderIdNumber(request.getGuarderIdNumber());
            }
            if (request.getGuarderName()!=null) {
                prescriptionInfo.setGuarderName(request.getGuarderName());
            }
            if (request.getPatientGender()!=null) {
                prescriptionInfo.setPatientGender(request.getPatientGender());
            }
            if (request.getAge()!=null) {
                prescriptionInfo.setAge(request.getAge());
            }
            if (request.getAgeUnit()!=null) {
                prescriptionInfo.setAgeUnit(request.getAgeUnit());
            }
            if (request.getHeight()!=null) {
                prescriptionInfo.setHeight(request.getHeight());
            }
            if (request.getWeight()!=null) {
                prescriptionInfo.setWeight(request.getWeight());
            }
            if (request.getHosCode()!=null) {
                prescriptionInfo.setHosCode(request.getHosCode());
            }
            if (request.getHosName()!=null) {
                prescriptionInfo.setHosName(request.getHosName());
            }
            if (request.getDeptCode()!=null) {
                prescriptionInfo.setDeptCode(request.getDeptCode());
            }
            if (request.getDeptName()!=null) {
                prescriptionInfo.setDeptName(request.getDeptName());
            }
            // Time values are handed over exactly as the request holds them, with no parsing,
            // reformatting or time-zone handling here.
            if (request.getPrescriptionTime()!=null) {
                prescriptionInfo.setPrescriptionTime(request.getPrescriptionTime());
            }
            if (request.getPrescriptionStatus()!=null) {
                prescriptionInfo.setPrescriptionStatus(request.getPrescriptionStatus());
            }
            if (request.getClientCardCode()!=null) {
                prescriptionInfo.setClientCardCode(request.getClientCardCode());
            }
            if (request.getHumanClasses()!=null) {
                prescriptionInfo.setHumanClasses(request.getHumanClasses());
            }
            if (request.getHumanClassesCode()!=null) {
                prescriptionInfo.setHumanClassesCode(request.getHumanClassesCode());
            }
            if (request.getAllergyInformation()!=null) {
                prescriptionInfo.setAllergyInformation(request.getAllergyInformation());
            }
            if (request.getAllergyInformationType()!=null) {
                prescriptionInfo.setAllergyInformationType(request.getAllergyInformationType());
            }
            if (request.getAllergyInformationCode()!=null) {
                prescriptionInfo.setAllergyInformationCode(request.getAllergyInformationCode());
            }
            if (request.getActionCode()!=null) {
                prescriptionInfo.setActionCode(request.getActionCode());
            }
            if (request.getActionMsg()!=null) {
                prescriptionInfo.setActionMsg(request.getActionMsg());
            }
            if (request.getPharmacistCheckResult()!=null) {
                prescriptionInfo.setPharmacistCheckResult(request.getPharmacistCheckResult());
            }
            if (request.getPharmacistExamMemo()!=null) {
                prescriptionInfo.setPharmacistExamMemo(request.getPharmacistExamMemo());
            }
            if (request.getPrescriptionNote()!=null) {
                prescriptionInfo.setPrescriptionNote(request.getPrescriptionNote());
            }
            if (request.getPrescriptionEffectiveTime()!=null) {
                prescriptionInfo.setPrescriptionEffectiveTime(request.getPrescriptionEffectiveTime());
            }
            if (request.getDoctorCode()!=null) {
                prescriptionInfo.setDoctorCode(request.getDoctorCode());
            }
            if (request.getDoctorName()!=null) {
                prescriptionInfo.setDoctorName(request.getDoctorName());
            }
            if (request.getDoctorImage()!=null) {
                prescriptionInfo.setDoctorImage(request.getDoctorImage());
            }
            if (request.getPharmacistCode()!=null) {
                prescriptionInfo.setPharmacistCode(request.getPharmacistCode());
            }
            if (request.getPharmacistName()!=null) {
                prescriptionInfo.setPharmacistName(request.getPharmacistName());
            }
            if (request.getDispensemeDicineCode()!=null) {
                prescriptionInfo.setDispensemeDicineCode(request.getDispensemeDicineCode());
            }
            if (request.getDispensemeDicineName()!=null) {
                prescriptionInfo.setDispensemeDicineName(request.getDispensemeDicineName());
            }
            if (request.getDispensemeDicineImage()!=null) {
                prescriptionInfo.setDispensemeDicineImage(request.getDispensemeDicineImage());
            }
            if (request.getPharmacistImage()!=null) {
                prescriptionInfo.setPharmacistImage(request.getPharmacistImage());
            }
            if (request.getDispensingPharmacistCode()!=null) {
                prescriptionInfo.setDispensingPharmacistCode(request.getDispensingPharmacistCode());
            }
            if (request.getDispensingPharmacistName()!=null) {
                prescriptionInfo.setDispensingPharmacistName(request.getDispensingPharmacistName());
            }
            if (request.getDispensingPharmacistImage()!=null) {
                prescriptionInfo.setDispensingPharmacistImage(request.getDispensingPharmacistImage());
            }
            if (request.getCheckPharmacistName()!=null) {
                prescriptionInfo.setCheckPharmacistName(request.getCheckPharmacistName());
            }
            if (request.getCheckPharmacistCode()!=null) {
                prescriptionInfo.setCheckPharmacistCode(request.getCheckPharmacistCode());
            }
            if (request.getCheckPharmacistImage()!=null) {
                prescriptionInfo.setCheckPharmacistImage(request.getCheckPharmacistImage());
            }
            if (request.getPhone()!=null) {
                prescriptionInfo.setPhone(request.getPhone());
            }
            if (request.getBussinessChannel()!=null) {
                prescriptionInfo.setBussinessChannel(request.getBussinessChannel());
            }
            if (request.getBussinessChannelId()!=null) {
                prescriptionInfo.setBussinessChannelId(request.getBussinessChannelId());
            }
            if (request.getGuardianPhone()!=null) {
                prescriptionInfo.setGuardianPhone(request.getGuardianPhone());
            }
            // The total is copied, not computed. It is not recalculated from the drug lines'
            // prices and quantities, so any mismatch between the two passes straight through.
            if (request.getTotalPrice()!=null) {
                prescriptionInfo.setTotalPrice(request.getTotalPrice());
            }
            if (request.getPaymentStatus()!=null) {
                prescriptionInfo.setPaymentStatus(request.getPaymentStatus());
            }
            if (request.getDoubleSign()!=null) {
                prescriptionInfo.setDoubleSign(request.getDoubleSign());
            }
            if (request.getValidState()!=null) {
                prescriptionInfo.setValidState(request.getValidState());
            }
            if (request.getOrderState()!=null) {
                prescriptionInfo.setOrderState(request.getOrderState());
            }
            // From here to the end of the block, the herbal-prescription and decoction details
            // follow the same rule as every other field: an absent value leaves the entity field
            // unset.
            if (request.getNotesOnSpecialDecoctionUsage()!=null) {
                prescriptionInfo.setNotesOnSpecialDecoctionUsage(request.getNotesOnSpecialDecoctionUsage());
            }
            if (request.getQuantityOfChineseHerbalMedicinePrescription()!=null) {
                prescriptionInfo.setQuantityOfChineseHerbalMedicinePrescription(request.getQuantityOfChineseHerbalMedicinePrescription());
            }
            if (request.getChineseMedicineUsageCode()!=null) {
                prescriptionInfo.setChineseMedicineUsageCode(request.getChineseMedicineUsageCode());
            }
            if (request.getChineseMedicineUsageName()!=null) {
                prescriptionInfo.setChineseMedicineUsageName(request.getChineseMedicineUsageName());
            }
            if (request.getTraditionalChineseMedicineDosageInterval()!=null) {
                prescriptionInfo.setTraditionalChineseMedicineDosageInterval(request.getTraditionalChineseMedicineDosageInterval());
            }
            if (request.getTraditionalChineseMedicineDosageJi()!=null) {
                prescriptionInfo.setTraditionalChineseMedicineDosageJi(request.getTraditionalChineseMedicineDosageJi());
            }
            if (request.getFrequencyOfChinesePrescription()!=null) {
                prescriptionInfo.setFrequencyOfChinesePrescription(request.getFrequencyOfChinesePrescription());
            }
            if (request.getFrequencyOfChinesePrescriptionCode()!=null) {
                prescriptionInfo.setFrequencyOfChinesePrescriptionCode(request.getFrequencyOfChinesePrescriptionCode());
            }
            // A null flag leaves the entity field at its default instead of being turned into any
            // value.
            if (request.getIsPregnancy()!=null) {
                prescriptionInfo.setIsPregnancy(request.getIsPregnancy());
            }
            if (request.getCheckPharmacistTime()!=null) {
                prescriptionInfo.setCheckPharmacistTime(request.getCheckPharmacistTime());
            }
            if (request.getDispensemeTime()!=null) {
                prescriptionInfo.setDispensemeTime(request.getDispensemeTime());
            }
            if (request.getDecoctionManCode()!=null) {
                prescriptionInfo.setDecoctionManCode(request.getDecoctionManCode());
            }
            if (request.getDecoctionManName()!=null) {
                prescriptionInfo.setDecoctionManName(request.getDecoctionManName());
            }
            if (request.getDecoctionManSignImgUrl()!=null) {
                prescriptionInfo.setDecoctionManSignImgUrl(request.getDecoctionManSignImgUrl());
            }
            if (request.getDecoctionTime()!=null) {
                prescriptionInfo.setDecoctionTime(request.getDecoctionTime());
            }
            if (request.getDispensingTime()!=null) {
                prescriptionInfo.setDispensingTime(request.getDispensingTime());
            }
            if (request.getReviewPrescritptionTime()!=null) {
                prescriptionInfo.setReviewPrescritptionTime(request.getReviewPrescritptionTime());
            }
            if (request.getDecoctionRequirements()!=null) {
                prescriptionInfo.setDecoctionRequirements(request.getDecoctionRequirements());
            }
            if (request.getDecoctionPlan()!=null) {
                prescriptionInfo.setDecoctionPlan(request.getDecoctionPlan());
            }
            if (request.getDecoctionTimes()!=null) {
                prescriptionInfo.setDecoctionTimes(request.getDecoctionTimes());
            }
            if (request.getDecoctionUsedType()!=null) {
                prescriptionInfo.setDecoctionUsedType(request.getDecoctionUsedType());
            }
            if (request.getDecoctionPackagingUnit()!=null) {
                prescriptionInfo.setDecoctionPackagingUnit(request.getDecoctionPackagingUnit());
            }
            if (request.getDecoctionOneDosePackages()!=null) {
                prescriptionInfo.setDecoctionOneDosePackages(request.getDecoctionOneDosePackages());
            }
        }
        // Also reached when the request is null, so the caller gets a blank entity rather than
        // null.
        return prescriptionInfo;
    }

    /**
     * Maps the drug lines in input order, producing exactly one entry per input element, null
     * elements included.
     */
    @Override
    public List<PrescriptionDrugs> toDrugs(List<SaveCmPrescriptionDataRequest.DrugsVO> drugsList) {
        // A null list becomes a new, modifiable empty list rather than null, so callers can loop
        // over it or add to it without a null check. An empty input list reaches the same result
        // through the loop below.
        if ( drugsList == null ) {
            return new ArrayList<PrescriptionDrugs>();
        }

        // Presized to the input length because exactly one entity is added per element. For
        // example, five drug lines give a backing array of five that never needs to grow.
        List<PrescriptionDrugs> list = new ArrayList<PrescriptionDrugs>( drugsList.size() );
        for ( SaveCmPrescriptionDataRequest.DrugsVO drugsVO : drugsList ) {
            // Null elements are not skipped; the helper turns each one into a blank
            // PrescriptionDrugs. So three inputs whose second one is null still give three
            // outputs, and the middle one is empty.
            list.add( drugsVOToPrescriptionDrugs( drugsVO ) );
        }
        return list;
    }

    /**
     * Same contract as toDrugs, applied to diagnoses: a null list gives an empty list, and both
     * order and count are kept.
     */
    @Override
    public List<PrescriptionDiagns> toDiagnosis(List<SaveCmPrescriptionDataRequest.DiagnosisVO> diagnosisList) {
        if ( diagnosisList == null ) {
            return new ArrayList<PrescriptionDiagns>();
        }

        List<PrescriptionDiagns> list = new ArrayList<PrescriptionDiagns>( diagnosisList.size() );
        for ( SaveCmPrescriptionDataRequest.DiagnosisVO diagnosisVO : diagnosisList ) {
            // Every element, null or not, produces exactly one PrescriptionDiagns through the
            // protected helper below.
            list.add( diagnosisVOToPrescriptionDiagns( diagnosisVO ) );
        }
        return list;
    }

    /**
     * Protected so a subclass can change how a single drug line is mapped while still reusing the
     * list loop in toDrugs.
     */
    protected PrescriptionDrugs drugsVOToPrescriptionDrugs(SaveCmPrescriptionDataRequest.DrugsVO drugsVO) {
        PrescriptionDrugs prescriptionDrugs = new PrescriptionDrugs();
        // A null element skips every copy and leaves the new entity with every field unset.
        if ( drugsVO != null ) {
            if (drugsVO.getDrugCode()!=null) {
                prescriptionDrugs.setDrugCode(drugsVO.getDrugCode());
            }
            if (drugsVO.getDrugName()!=null) {
                prescriptionDrugs.setDrugName(drugsVO.getDrugName());
            }
            if (drugsVO.getDrugSpecifications()!=null) {
                prescriptionDrugs.setDrugSpecifications(drugsVO.getDrugSpecifications());
            }
            if (drugsVO.getDrugDosageForm()!=null) {
                prescriptionDrugs.setDrugDosageForm(drugsVO.getDrugDosageForm());
            }
            if (drugsVO.getDrugQty()!=null) {
                // Quantity is the only field that is converted rather than assigned: the text from
                // its toString() is stored, so a quantity whose toString() gives "3" is stored as
                // "3". The null check before the call keeps toString() from throwing a
                // NullPointerException.
                prescriptionDrugs.setDrugQty(drugsVO.getDrugQty().toString());
            }
            if (drugsVO.getDrugQtyUnit()!=null) {
                prescriptionDrugs.setDrugQtyUnit(drugsVO.getDrugQtyUnit());
            }
            if (drugsVO.getDrugUnitAttr()!=null) {
                prescriptionDrugs.setDrugUnitAttr(drugsVO.getDrugUnitAttr());
            }
            // The unit price is copied unchanged. No per-line amount is derived from price and
            // quantity here.
            if (drugsVO.getDrugUnitPrice()!=null) {
                prescriptionDrugs.setDrugUnitPrice(drugsVO.getDrugUnitPrice());
            }
            if (drugsVO.getDrugSpecialUseCode()!=null) {
                prescriptionDrugs.setDrugSpecialUseCode(drugsVO.getDrugSpecialUseCode());
            }
            if (drugsVO.getDrugSpecialUseName()!=null) {
                prescriptionDrugs.setDrugSpecialUseName(drugsVO.getDrugSpecialUseName());
            }
        }
        // Returned even for a null input, so the list built by toDrugs never holds null entries.
        return prescriptionDrugs;
    }

    /**
     * Protected for the same reason as the drug helper, so a subclass can change the mapping of
     * one diagnosis while reusing the loop in toDiagnosis.
     */
    protected PrescriptionDiagns diagnosisVOToPrescriptionDiagns(SaveCmPrescriptionDataRequest.DiagnosisVO diagnosisVO) {
        PrescriptionDiagns prescriptionDiagns = new PrescriptionDiagns();
        // A null element from the list becomes a diagnosis entity with every field unset.
        if ( diagnosisVO != null ) {
            if (diagnosisVO.getDiagnosisCode()!=null) {
                prescriptionDiagns.setDiagnosisCode(diagnosisVO.getDiagnosisCode());
            }
            if (diagnosisVO.getDiagnosisName()!=null) {
                prescriptionDiagns.setDiagnosisName(diagnosisVO.getDiagnosisName());
            }
            // The syndrome name and its code are copied independently, so either one can be
            // present without the other.
            if (diagnosisVO.getChineseMedicineSyndrome()!=null) {
                prescriptionDiagns.setChineseMedicineSyndrome(diagnosisVO.getChineseMedicineSyndrome());
            }
            if (diagnosisVO.getChineseMedicineSyndromeCoding()!=null) {
                prescriptionDiagns.setChineseMedicineSyndromeCoding(diagnosisVO.getChineseMedicineSyndromeCoding());
            }
        }
        // Never null, so the list returned by toDiagnosis never contains null entries.
        return prescriptionDiagns;
    }
}
