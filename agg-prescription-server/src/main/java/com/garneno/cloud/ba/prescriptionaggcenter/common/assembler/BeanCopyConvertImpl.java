/*
 * Converts prescription and OCR result objects from other modules into this module's message and
 * response objects by copying properties one at a time. Three methods build a
 * PrescriptionInfoMQMsg: two from GetOnePrescriptionInfoResponse and one from
 * PrescriptionInfoDetailDTO. All three copy the same list of properties in the same order.
 * copyOcrImg builds an OcrImgResponse from an OcrResponse. Each method creates a new target,
 * returns it unfilled when the source is null, and otherwise copies only non-null source values,
 * putting list properties into new ArrayList instances. The class keeps no fields, so calls share
 * no state and can run in any order.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.PrescriptionInfoMQMsg;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgResponse;
import com.garneno.jk.intelligence.prescription.api.MedicalResponse;
import com.garneno.jk.intelligence.prescription.api.OcrResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class BeanCopyConvertImpl implements BeanCopyConvert {
    /**
     * Builds a message object from a single-prescription lookup result. It copies identifiers,
     * patient and guardian details, hospital and department, the staff who prescribed, checked,
     * dispensed and decocted, payment and state flags, the drug and diagnosis lists, and
     * herbal-medicine dosage fields. The result is a new object on every call, even for a null
     * argument, so a caller does not need its own null check on the returned value.
     */
    @Override
    public PrescriptionInfoMQMsg copyPrescriptionInfo(GetOnePrescriptionInfoResponse data) {
        // The target is created before the null test so that both exits return a real object. A
        // null source yields a PrescriptionInfoMQMsg that holds only whatever its own no-argument
        // constructor puts there.
        PrescriptionInfoMQMsg prescriptionInfoMQMsg = new PrescriptionInfoMQMsg();
        // The early return keeps every getter call below from running on a null reference, which
        // would otherwise throw a NullPointerException on the first data.getId().
        if ( data == null ) {
            return prescriptionInfoMQMsg;
        }

        // Each property follows the same guard: read the getter, and call the setter only when the
        // value is non-null. A null source value leaves the target's property untouched rather
        // than explicitly writing null. The getter is invoked twice, once for the test and once
        // for the copy, so a getter that computes its value runs twice per property. These
        // comparisons compile only because each getter returns a reference type, since Java
        // rejects a null test on a primitive.
        if ( data.getId() != null ) {
            prescriptionInfoMQMsg.setId( data.getId() );
        }
        if ( data.getJztClaimNo() != null ) {
            prescriptionInfoMQMsg.setJztClaimNo( data.getJztClaimNo() );
        }
        // Example: a source with prescriptionNo "A1" and patientName null produces a message whose
        // prescriptionNo is "A1". Its patientName keeps the value PrescriptionInfoMQMsg's
        // constructor gave it, because the setter is skipped for the null.
        if ( data.getPrescriptionNo() != null ) {
            prescriptionInfoMQMsg.setPrescriptionNo( data.getPrescriptionNo() );
        }
        if ( data.getApplication() != null ) {
            prescriptionInfoMQMsg.setApplication( data.getApplication() );
        }
        if ( data.getChannel() != null ) {
            prescriptionInfoMQMsg.setChannel( data.getChannel() );
        }
        if ( data.getChannelId() != null ) {
            prescriptionInfoMQMsg.setChannelId( data.getChannelId() );
        }
        if ( data.getApplicationId() != null ) {
            prescriptionInfoMQMsg.setApplicationId( data.getApplicationId() );
        }
        // The value is handed over as the same reference, with no conversion. The source getter
        // and the target setter must therefore keep compatible types. If one side changes type,
        // this line stops compiling instead of converting silently.
        if ( data.getInHospital() != null ) {
            prescriptionInfoMQMsg.setInHospital( data.getInHospital() );
        }
        // Image URLs are passed through as returned by the source. Nothing here checks their
        // format, shortens them or rewrites them.
        if ( data.getPrescriptionImageUrl() != null ) {
            prescriptionInfoMQMsg.setPrescriptionImageUrl( data.getPrescriptionImageUrl() );
        }
        if ( data.getPrescriptionNotSignImageUrl() != null ) {
            prescriptionInfoMQMsg.setPrescriptionNotSignImageUrl( data.getPrescriptionNotSignImageUrl() );
        }
        if ( data.getPrescriptionSource() != null ) {
            prescriptionInfoMQMsg.setPrescriptionSource( data.getPrescriptionSource() );
        }
        if ( data.getPrescriptionType() != null ) {
            prescriptionInfoMQMsg.setPrescriptionType( data.getPrescriptionType() );
        }
        if ( data.getPrescriptionSystemType() != null ) {
            prescriptionInfoMQMsg.setPrescriptionSystemType( data.getPrescriptionSystemType() );
        }
        // Patient and guardian identity fields, from name through guardian name, are copied
        // unchanged, one guarded setter each. No trimming, formatting or validation happens here,
        // so whatever the source holds, including an empty string, reaches the message as it is.
        if ( data.getPatientName() != null ) {
            prescriptionInfoMQMsg.setPatientName( data.getPatientName() );
        }
        if ( data.getPatientIdNumber() != null ) {
            prescriptionInfoMQMsg.setPatientIdNumber( data.getPatientIdNumber() );
        }
        if ( data.getBirthday() != null ) {
            prescriptionInfoMQMsg.setBirthday( data.getBirthday() );
        }
        if ( data.getGuarderIdNumber() != null ) {
            prescriptionInfoMQMsg.setGuarderIdNumber( data.getGuarderIdNumber() );
        }
        if ( data.getGuarderName() != null ) {
            prescriptionInfoMQMsg.setGuarderName( data.getGuarderName() );
        }
        if ( data.getPatientGender() != null ) {
            prescriptionInfoMQMsg.setPatientGender( data.getPatientGender() );
        }
        // Age and ageUnit are guarded separately, so one can be copied without the other. Example:
        // age present and ageUnit null gives a message carrying only the age, with no unit filled
        // in by this method.
        if ( data.getAge() != null ) {
            prescriptionInfoMQMsg.setAge( data.getAge() );
        }
        if ( data.getAgeUnit() != null ) {
            prescriptionInfoMQMsg.setAgeUnit( data.getAgeUnit() );
        }
        // Height and weight, like every other scalar here, are copied without unit conversion or
        // range checks. A negative or zero value passes straight through, because only null is
        // filtered.
        if ( data.getHeight() != null ) {
            prescriptionInfoMQMsg.setHeight( data.getHeight() );
        }
        if ( data.getWeight() != null ) {
            prescriptionInfoMQMsg.setWeight( data.getWeight() );
        }
        // Hospital and department codes and names are copied as four independent properties. A
        // code can arrive without its name, or the reverse, and this method does not look one up
        // from the other.
        if ( data.getHosCode() != null ) {
            prescriptionInfoMQMsg.setHosCode( data.getHosCode() );
        }
        if ( data.getHosName() != null ) {
            prescriptionInfoMQMsg.setHosName( data.getHosName() );
        }
        if ( data.getDeptCode() != null ) {
            prescriptionInfoMQMsg.setDeptCode( data.getDeptCode() );
        }
        if ( data.getDeptName() != null ) {
            prescriptionInfoMQMsg.setDeptName( data.getDeptName() );
        }
        // The time object itself is shared between source and target, not duplicated. Whether a
        // later change to the source's value shows up in the message depends on that value's own
        // type. Nothing in this method copies it.
        if ( data.getPrescriptionTime() != null ) {
            prescriptionInfoMQMsg.setPrescriptionTime( data.getPrescriptionTime() );
        }
        // Prescription status is transferred as a value only. This method does not interpret it or
        // branch on it, so every status, including ones unknown to the message's consumers, is
        // copied the same way.
        if ( data.getPrescriptionStatus() != null ) {
            prescriptionInfoMQMsg.setPrescriptionStatus( data.getPrescriptionStatus() );
        }
        if ( data.getClientCardCode() != null ) {
            prescriptionInfoMQMsg.setClientCardCode( data.getClientCardCode() );
        }
        if ( data.getHumanClasses() != null ) {
            prescriptionInfoMQMsg.setHumanClasses( data.getHumanClasses() );
        }
        if ( data.getHumanClassesCode() != null ) {
            prescriptionInfoMQMsg.setHumanClassesCode( data.getHumanClassesCode() );
        }
        // The three allergy properties, the text, type and code, are each guarded on their own. A
        // partially filled allergy record is carried over partially, with absent parts left at the
        // target's defaults.
        if ( data.getAllergyInformation() != null ) {
            prescriptionInfoMQMsg.setAllergyInformation( data.getAllergyInformation() );
        }
        if ( data.getAllergyInformationType() != null ) {
            prescriptionInfoMQMsg.setAllergyInformationType( data.getAllergyInformationType() );
        }
        if ( data.getAllergyInformationCode() != null ) {
            prescriptionInfoMQMsg.setAllergyInformationCode( data.getAllergyInformationCode() );
        }
        if ( data.getActionCode() != null ) {
            prescriptionInfoMQMsg.setActionCode( data.getActionCode() );
        }
        if ( data.getActionMsg() != null ) {
            prescriptionInfoMQMsg.setActionMsg( data.getActionMsg() );
        }
        if ( data.getPharmacistCheckResult() != null ) {
            prescriptionInfoMQMsg.setPharmacistCheckResult( data.getPharmacistCheckResult() );
        }
        if ( data.getPharmacistExamMemo() != null ) {
            prescriptionInfoMQMsg.setPharmacistExamMemo( data.getPharmacistExamMemo() );
        }
        if ( data.getPrescriptionNote() != null ) {
            prescriptionInfoMQMsg.setPrescriptionNote( data.getPrescriptionNote() );
        }
        if ( data.getPrescriptionEffectiveTime() != null ) {
            prescriptionInfoMQMsg.setPrescriptionEffectiveTime( data.getPrescriptionEffectiveTime() );
        }
        // Doctor, pharmacist, dispensing and checking staff each have code, name and image
        // properties copied one at a time. Keep them in step with the target class, because a
        // property missing here simply never reaches the message, with no error.
        if ( data.getDoctorCode() != null ) {
            prescriptionInfoMQMsg.setDoctorCode( data.getDoctorCode() );
        }
        if ( data.getDoctorName() != null ) {
            prescriptionInfoMQMsg.setDoctorName( data.getDoctorName() );
        }
        if ( data.getDoctorImage() != null ) {
            prescriptionInfoMQMsg.setDoctorImage( data.getDoctorImage() );
        }
        if ( data.getPharmacistCode() != null ) {
            prescriptionInfoMQMsg.setPharmacistCode( data.getPharmacistCode() );
        }
        if ( data.getPharmacistName() != null ) {
            prescriptionInfoMQMsg.setPharmacistName( data.getPharmacistName() );
        }
        if ( data.getDispensemeDicineCode() != null ) {
            prescriptionInfoMQMsg.setDispensemeDicineCode( data.getDispensemeDicineCode() );
        }
        if ( data.getDispensemeDicineName() != null ) {
            prescriptionInfoMQMsg.setDispensemeDicineName( data.getDispensemeDicineName() );
        }
        if ( data.getDispensemeDicineImage() != null ) {
            prescriptionInfoMQMsg.setDispensemeDicineImage( data.getDispensemeDicineImage() );
        }
        if ( data.getPharmacistImage() != null ) {
            prescriptionInfoMQMsg.setPharmacistImage( data.getPharmacistImage() );
        }
        if ( data.getDispensingPharmacistCode() != null ) {
            prescriptionInfoMQMsg.setDispensingPharmacistCode( data.getDispensingPharmacistCode() );
        }
        if ( data.getDispensingPharmacistName() != null ) {
            prescriptionInfoMQMsg.setDispensingPharmacistName( data.getDispensingPharmacistName() );
        }
        if ( data.getDispensingPharmacistImage() != null ) {
            prescriptionInfoMQMsg.setDispensingPharmacistImage( data.getDispensingPharmacistImage() );
        }
        if ( data.getCheckPharmacistName() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistName( data.getCheckPharmacistName() );
        }
        if ( data.getCheckPharmacistCode() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistCode( data.getCheckPharmacistCode() );
        }
        if ( data.getCheckPharmacistImage() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistImage( data.getCheckPharmacistImage() );
        }
        // Phone numbers for patient and guardian are copied verbatim. No masking or formatting is
        // applied in this conversion, so the message holds exactly what the source returned.
        if ( data.getPhone() != null ) {
            prescriptionInfoMQMsg.setPhone( data.getPhone() );
        }
        if ( data.getGuardianPhone() != null ) {
            prescriptionInfoMQMsg.setGuardianPhone( data.getGuardianPhone() );
        }
        if ( data.getBussinessChannel() != null ) {
            prescriptionInfoMQMsg.setBussinessChannel( data.getBussinessChannel() );
        }
        if ( data.getBussinessChannelId() != null ) {
            prescriptionInfoMQMsg.setBussinessChannelId( data.getBussinessChannelId() );
        }
        // The total price is passed through with no rounding, scale change or currency handling.
        // Example: a source total of 12.50 reaches the message as that same object, and a null
        // total leaves the message's price unset.
        if ( data.getTotalPrice() != null ) {
            prescriptionInfoMQMsg.setTotalPrice( data.getTotalPrice() );
        }
        if ( data.getPaymentStatus() != null ) {
            prescriptionInfoMQMsg.setPaymentStatus( data.getPaymentStatus() );
        }
        // The doubleSign, validState and orderState flags are copied as plain values. Their
        // meaning is not checked, and one flag being set does not cause any other property to be
        // set or cleared.
        if ( data.getDoubleSign() != null ) {
            prescriptionInfoMQMsg.setDoubleSign( data.getDoubleSign() );
        }
        if ( data.getValidState() != null ) {
            prescriptionInfoMQMsg.setValidState( data.getValidState() );
        }
        if ( data.getOrderState() != null ) {
            prescriptionInfoMQMsg.setOrderState( data.getOrderState() );
        }
        if ( data.getDoctorDoubleSignatureUrl() != null ) {
            prescriptionInfoMQMsg.setDoctorDoubleSignatureUrl( data.getDoctorDoubleSignatureUrl() );
        }
        // The drug list is read once into a local so the null test and the copy see the same
        // reference. The list gets its own ArrayList: adding or removing entries in the source
        // afterwards does not change the message's list. The PrescriptionDrugsVO elements are
        // shared, though. Example: a source list of 3 drugs yields a new list of size 3 pointing
        // at the same 3 objects, so editing drug 0 through either list shows in both.
        List<PrescriptionDrugsVO> list = data.getPrescriptionDrugsList();
        if ( list != null ) {
            prescriptionInfoMQMsg.setPrescriptionDrugsList( new ArrayList<PrescriptionDrugsVO>( list ) );
        }
        // Diagnoses follow the same rule as drugs. An empty source list is not null, so it
        // produces a new empty ArrayList on the message. Only a null source list leaves the
        // message's list property untouched.
        List<PrescriptionDiagnsVO> list1 = data.getPrescriptionDiagnsList();
        if ( list1 != null ) {
            prescriptionInfoMQMsg.setPrescriptionDiagnsList( new ArrayList<PrescriptionDiagnsVO>( list1 ) );
        }
        // From here on, the herbal-medicine, decoction and organisation properties use the same
        // guard. Each block reads one source property and writes one target property, so the
        // blocks are independent of one another. A new property is added as one more block of the
        // same shape.
        if ( data.getPrescriptionDataSource() != null ) {
            prescriptionInfoMQMsg.setPrescriptionDataSource( data.getPrescriptionDataSource() );
        }
        if ( data.getNotesOnSpecialDecoctionUsage() != null ) {
            prescriptionInfoMQMsg.setNotesOnSpecialDecoctionUsage( data.getNotesOnSpecialDecoctionUsage() );
        }
        // Quantity and dosage properties are moved as they are. No arithmetic connects them, so
        // for example the interval, ji and text dosage values are not checked for agreement with
        // one another.
        if ( data.getQuantityOfChineseHerbalMedicinePrescription() != null ) {
            prescriptionInfoMQMsg.setQuantityOfChineseHerbalMedicinePrescription( data.getQuantityOfChineseHerbalMedicinePrescription() );
        }
        if ( data.getChineseMedicineUsageCode() != null ) {
            prescriptionInfoMQMsg.setChineseMedicineUsageCode( data.getChineseMedicineUsageCode() );
        }
        if ( data.getChineseMedicineUsageName() != null ) {
            prescriptionInfoMQMsg.setChineseMedicineUsageName( data.getChineseMedicineUsageName() );
        }
        if ( data.getTraditionalChineseMedicineDosageInterval() != null ) {
            prescriptionInfoMQMsg.setTraditionalChineseMedicineDosageInterval( data.getTraditionalChineseMedicineDosageInterval() );
        }
        if ( data.getTraditionalChineseMedicineDosageJi() != null ) {
            prescriptionInfoMQMsg.setTraditionalChineseMedicineDosageJi( data.getTraditionalChineseMedicineDosageJi() );
        }
        if ( data.getTraditionalChineseMedicineDosageText() != null ) {
            prescriptionInfoMQMsg.setTraditionalChineseMedicineDosageText( data.getTraditionalChineseMedicineDosageText() );
        }
        if ( data.getFrequencyOfChinesePrescription() != null ) {
            prescriptionInfoMQMsg.setFrequencyOfChinesePrescription( data.getFrequencyOfChinesePrescription() );
        }
        if ( data.getFrequencyOfChinesePrescriptionCode() != null ) {
            prescriptionInfoMQMsg.setFrequencyOfChinesePrescriptionCode( data.getFrequencyOfChinesePrescriptionCode() );
        }
        // The pregnancy indicator is copied only when present. A null source value leaves the
        // target's indicator at its constructed default, which is not necessarily the same as an
        // explicit false.
        if ( data.getIsPregnancy() != null ) {
            prescriptionInfoMQMsg.setIsPregnancy( data.getIsPregnancy() );
        }
        // The checking, dispensing, decoction and review times are copied independently. The
        // method does not enforce any ordering between them, for example that dispensing comes
        // after checking.
        if ( data.getCheckPharmacistTime() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistTime( data.getCheckPharmacistTime() );
        }
        if ( data.getDispensemeTime() != null ) {
            prescriptionInfoMQMsg.setDispensemeTime( data.getDispensemeTime() );
        }
        if ( data.getDecoctionManCode() != null ) {
            prescriptionInfoMQMsg.setDecoctionManCode( data.getDecoctionManCode() );
        }
        if ( data.getDecoctionManName() != null ) {
            prescriptionInfoMQMsg.setDecoctionManName( data.getDecoctionManName() );
        }
        if ( data.getDecoctionManSignImgUrl() != null ) {
            prescriptionInfoMQMsg.setDecoctionManSignImgUrl( data.getDecoctionManSignImgUrl() );
        }
        if ( data.getDecoctionTime() != null ) {
            prescriptionInfoMQMsg.setDecoctionTime( data.getDecoctionTime() );
        }
        if ( data.getDispensingTime() != null ) {
            prescriptionInfoMQMsg.setDispensingTime( data.getDispensingTime() );
        }
        if ( data.getReviewPrescritptionTime() != null ) {
            prescriptionInfoMQMsg.setReviewPrescritptionTime( data.getReviewPrescritptionTime() );
        }
        if ( data.getDecoctionRequirements() != null ) {
            prescriptionInfoMQMsg.setDecoctionRequirements( data.getDecoctionRequirements() );
        }
        if ( data.getDecoctionPlan() != null ) {
            prescriptionInfoMQMsg.setDecoctionPlan( data.getDecoctionPlan() );
        }
        if ( data.getDecoctionTimes() != null ) {
            prescriptionInfoMQMsg.setDecoctionTimes( data.getDecoctionTimes() );
        }
        if ( data.getDecoctionUsedType() != null ) {
            prescriptionInfoMQMsg.setDecoctionUsedType( data.getDecoctionUsedType() );
        }
        if ( data.getDecoctionPackagingUnit() != null ) {
            prescriptionInfoMQMsg.setDecoctionPackagingUnit( data.getDecoctionPackagingUnit() );
        }
        if ( data.getDecoctionOneDosePackages() != null ) {
            prescriptionInfoMQMsg.setDecoctionOneDosePackages( data.getDecoctionOneDosePackages() );
        }
        if ( data.getMechanismCode() != null ) {
            prescriptionInfoMQMsg.setMechanismCode( data.getMechanismCode() );
        }
        if ( data.getMechanismName() != null ) {
            prescriptionInfoMQMsg.setMechanismName( data.getMechanismName() );
        }
        // The patient id and the HIS prescription number are carried alongside the id and
        // prescriptionNo copied earlier. These identifiers are not compared or merged, so all of
        // them can appear on the message with different values.
        if ( data.getPatientId() != null ) {
            prescriptionInfoMQMsg.setPatientId( data.getPatientId() );
        }
        if ( data.getHisPrescriptionNo() != null ) {
            prescriptionInfoMQMsg.setHisPrescriptionNo( data.getHisPrescriptionNo() );
        }
        // This is the last guarded property. A property added to PrescriptionInfoMQMsg needs a
        // matching block in copyPrescriptionInfo, copyPrescriptionInfoDetail and
        // copyPrescriptionResponse, or the three methods will start producing messages with
        // different contents.
        if ( data.getChinaOnceDose() != null ) {
            prescriptionInfoMQMsg.setChinaOnceDose( data.getChinaOnceDose() );
        }

        // The returned object is new to this call. Properties never assigned above are whatever
        // the target's constructor set, so a consumer cannot tell apart a source null and a
        // property this method does not copy.
        return prescriptionInfoMQMsg;
    }

    /**
     * Builds the same kind of message from a PrescriptionInfoDetailDTO instead of a lookup
     * response. It copies the same properties in the same order with the same null rules, so two
     * sources holding equal values yield messages with equal contents.
     */
    @Override
    public PrescriptionInfoMQMsg copyPrescriptionInfoDetail(PrescriptionInfoDetailDTO data) {
        // The target is created first so a null argument still returns a usable object, matching
        // the behaviour of the other conversions in this class.
        PrescriptionInfoMQMsg prescriptionInfoMQMsg = new PrescriptionInfoMQMsg();
        // Without this return, the first getter call on a null DTO would throw. With it, callers
        // receive an unfilled message instead of an exception.
        if ( data == null ) {
            return prescriptionInfoMQMsg;
        }

        // The same skip-on-null copy applies as in copyPrescriptionInfo: a null DTO value leaves
        // the message's property as constructed. Each getter is called twice per property.
        if ( data.getId() != null ) {
            prescriptionInfoMQMsg.setId( data.getId() );
        }
        if ( data.getJztClaimNo() != null ) {
            prescriptionInfoMQMsg.setJztClaimNo( data.getJztClaimNo() );
        }
        if ( data.getPrescriptionNo() != null ) {
            prescriptionInfoMQMsg.setPrescriptionNo( data.getPrescriptionNo() );
        }
        if ( data.getApplication() != null ) {
            prescriptionInfoMQMsg.setApplication( data.getApplication() );
        }
        if ( data.getChannel() != null ) {
            prescriptionInfoMQMsg.setChannel( data.getChannel() );
        }
        if ( data.getChannelId() != null ) {
            prescriptionInfoMQMsg.setChannelId( data.getChannelId() );
        }
        if ( data.getApplicationId() != null ) {
            prescriptionInfoMQMsg.setApplicationId( data.getApplicationId() );
        }
        if ( data.getInHospital() != null ) {
            prescriptionInfoMQMsg.setInHospital( data.getInHospital() );
        }
        if ( data.getPrescriptionImageUrl() != null ) {
            prescriptionInfoMQMsg.setPrescriptionImageUrl( data.getPrescriptionImageUrl() );
        }
        if ( data.getPrescriptionNotSignImageUrl() != null ) {
            prescriptionInfoMQMsg.setPrescriptionNotSignImageUrl( data.getPrescriptionNotSignImageUrl() );
        }
        if ( data.getPrescriptionSource() != null ) {
            prescriptionInfoMQMsg.setPrescriptionSource( data.getPrescriptionSource() );
        }
        if ( data.getPrescriptionType() != null ) {
            prescriptionInfoMQMsg.setPrescriptionType( data.getPrescriptionType() );
        }
        if ( data.getPrescriptionSystemType() != null ) {
            prescriptionInfoMQMsg.setPrescriptionSystemType( data.getPrescriptionSystemType() );
        }
        // Patient details from the DTO are carried over unchanged, in the same shape as the
        // lookup-response conversion. Values are neither trimmed nor validated.
        if ( data.getPatientName() != null ) {
            prescriptionInfoMQMsg.setPatientName( data.getPatientName() );
        }
        if ( data.getPatientIdNumber() != null ) {
            prescriptionInfoMQMsg.setPatientIdNumber( data.getPatientIdNumber() );
        }
        if ( data.getBirthday() != null ) {
            prescriptionInfoMQMsg.setBirthday( data.getBirthday() );
        }
        if ( data.getGuarderIdNumber() != null ) {
            prescriptionInfoMQMsg.setGuarderIdNumber( data.getGuarderIdNumber() );
        }
        if ( data.getGuarderName() != null ) {
            prescriptionInfoMQMsg.setGuarderName( data.getGuarderName() );
        }
        if ( data.getPatientGender() != null ) {
            prescriptionInfoMQMsg.setPatientGender( data.getPatientGender() );
        }
        if ( data.getAge() != null ) {
            prescriptionInfoMQMsg.setAge( data.getAge() );
        }
        if ( data.getAgeUnit() != null ) {
            prescriptionInfoMQMsg.setAgeUnit( data.getAgeUnit() );
        }
        if ( data.getHeight() != null ) {
            prescriptionInfoMQMsg.setHeight( data.getHeight() );
        }
        if ( data.getWeight() != null ) {
            prescriptionInfoMQMsg.setWeight( data.getWeight() );
        }
        if ( data.getHosCode() != null ) {
            prescriptionInfoMQMsg.setHosCode( data.getHosCode() );
        }
        if ( data.getHosName() != null ) {
            prescriptionInfoMQMsg.setHosName( data.getHosName() );
        }
        if ( data.getDeptCode() != null ) {
            prescriptionInfoMQMsg.setDeptCode( data.getDeptCode() );
        }
        if ( data.getDeptName() != null ) {
            prescriptionInfoMQMsg.setDeptName( data.getDeptName() );
        }
        if ( data.getPrescriptionTime() != null ) {
            prescriptionInfoMQMsg.setPrescriptionTime( data.getPrescriptionTime() );
        }
        if ( data.getPrescriptionStatus() != null ) {
            prescriptionInfoMQMsg.setPrescriptionStatus( data.getPrescriptionStatus() );
        }
        if ( data.getClientCardCode() != null ) {
            prescriptionInfoMQMsg.setClientCardCode( data.getClientCardCode() );
        }
        if ( data.getHumanClasses() != null ) {
            prescriptionInfoMQMsg.setHumanClasses( data.getHumanClasses() );
        }
        if ( data.getHumanClassesCode() != null ) {
            prescriptionInfoMQMsg.setHumanClassesCode( data.getHumanClassesCode() );
        }
        if ( data.getAllergyInformation() != null ) {
            prescriptionInfoMQMsg.setAllergyInformation( data.getAllergyInformation() );
        }
        if ( data.getAllergyInformationType() != null ) {
            prescriptionInfoMQMsg.setAllergyInformationType( data.getAllergyInformationType() );
        }
        if ( data.getAllergyInformationCode() != null ) {
            prescriptionInfoMQMsg.setAllergyInformationCode( data.getAllergyInformationCode() );
        }
        if ( data.getActionCode() != null ) {
            prescriptionInfoMQMsg.setActionCode( data.getActionCode() );
        }
        if ( data.getActionMsg() != null ) {
            prescriptionInfoMQMsg.setActionMsg( data.getActionMsg() );
        }
        if ( data.getPharmacistCheckResult() != null ) {
            prescriptionInfoMQMsg.setPharmacistCheckResult( data.getPharmacistCheckResult() );
        }
        if ( data.getPharmacistExamMemo() != null ) {
            prescriptionInfoMQMsg.setPharmacistExamMemo( data.getPharmacistExamMemo() );
        }
        if ( data.getPrescriptionNote() != null ) {
            prescriptionInfoMQMsg.setPrescriptionNote( data.getPrescriptionNote() );
        }
        if ( data.getPrescriptionEffectiveTime() != null ) {
            prescriptionInfoMQMsg.setPrescriptionEffectiveTime( data.getPrescriptionEffectiveTime() );
        }
        if ( data.getDoctorCode() != null ) {
            prescriptionInfoMQMsg.setDoctorCode( data.getDoctorCode() );
        }
        if ( data.getDoctorName() != null ) {
            prescriptionInfoMQMsg.setDoctorName( data.getDoctorName() );
        }
        if ( data.getDoctorImage() != null ) {
            prescriptionInfoMQMsg.setDoctorImage( data.getDoctorImage() );
        }
        if ( data.getPharmacistCode() != null ) {
            prescriptionInfoMQMsg.setPharmacistCode( data.getPharmacistCode() );
        }
        if ( data.getPharmacistName() != null ) {
            prescriptionInfoMQMsg.setPharmacistName( data.getPharmacistName() );
        }
        if ( data.getDispensemeDicineCode() != null ) {
            prescriptionInfoMQMsg.setDispensemeDicineCode( data.getDispensemeDicineCode() );
        }
        if ( data.getDispensemeDicineName() != null ) {
            prescriptionInfoMQMsg.setDispensemeDicineName( data.getDispensemeDicineName() );
        }
        if ( data.getDispensemeDicineImage() != null ) {
            prescriptionInfoMQMsg.setDispensemeDicineImage( data.getDispensemeDicineImage() );
        }
        if ( data.getPharmacistImage() != null ) {
            prescriptionInfoMQMsg.setPharmacistImage( data.getPharmacistImage() );
        }
        if ( data.getDispensingPharmacistCode() != null ) {
            prescriptionInfoMQMsg.setDispensingPharmacistCode( data.getDispensingPharmacistCode() );
        }
        if ( data.getDispensingPharmacistName() != null ) {
            prescriptionInfoMQMsg.setDispensingPharmacistName( data.getDispensingPharmacistName() );
        }
        if ( data.getDispensingPharmacistImage() != null ) {
            prescriptionInfoMQMsg.setDispensingPharmacistImage( data.getDispensingPharmacistImage() );
        }
        if ( data.getCheckPharmacistName() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistName( data.getCheckPharmacistName() );
        }
        if ( data.getCheckPharmacistCode() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistCode( data.getCheckPharmacistCode() );
        }
        if ( data.getCheckPharmacistImage() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistImage( data.getCheckPharmacistImage() );
        }
        if ( data.getPhone() != null ) {
            prescriptionInfoMQMsg.setPhone( data.getPhone() );
        }
        if ( data.getGuardianPhone() != null ) {
            prescriptionInfoMQMsg.setGuardianPhone( data.getGuardianPhone() );
        }
        if ( data.getBussinessChannel() != null ) {
            prescriptionInfoMQMsg.setBussinessChannel( data.getBussinessChannel() );
        }
        if ( data.getBussinessChannelId() != null ) {
            prescriptionInfoMQMsg.setBussinessChannelId( data.getBussinessChannelId() );
        }
        // The price and payment properties are copied as references, with no conversion. An absent
        // price leaves the message's price unset instead of zero.
        if ( data.getTotalPrice() != null ) {
            prescriptionInfoMQMsg.setTotalPrice( data.getTotalPrice() );
        }
        if ( data.getPaymentStatus() != null ) {
            prescriptionInfoMQMsg.setPaymentStatus( data.getPaymentStatus() );
        }
        if ( data.getDoubleSign() != null ) {
            prescriptionInfoMQMsg.setDoubleSign( data.getDoubleSign() );
        }
        if ( data.getValidState() != null ) {
            prescriptionInfoMQMsg.setValidState( data.getValidState() );
        }
        if ( data.getOrderState() != null ) {
            prescriptionInfoMQMsg.setOrderState( data.getOrderState() );
        }
        if ( data.getDoctorDoubleSignatureUrl() != null ) {
            prescriptionInfoMQMsg.setDoctorDoubleSignatureUrl( data.getDoctorDoubleSignatureUrl() );
        }
        // The DTO's drug list is copied into a fresh ArrayList, a shallow copy. List membership is
        // separated from the source, but each PrescriptionDrugsVO object is shared with it.
        List<PrescriptionDrugsVO> list = data.getPrescriptionDrugsList();
        if ( list != null ) {
            prescriptionInfoMQMsg.setPrescriptionDrugsList( new ArrayList<PrescriptionDrugsVO>( list ) );
        }
        // An empty diagnosis list becomes an empty list on the message, while a null one is
        // skipped. Consumers that check for null and those that check for emptiness will therefore
        // see different cases.
        List<PrescriptionDiagnsVO> list1 = data.getPrescriptionDiagnsList();
        if ( list1 != null ) {
            prescriptionInfoMQMsg.setPrescriptionDiagnsList( new ArrayList<PrescriptionDiagnsVO>( list1 ) );
        }
        if ( data.getPrescriptionDataSource() != null ) {
            prescriptionInfoMQMsg.setPrescriptionDataSource( data.getPrescriptionDataSource() );
        }
        if ( data.getNotesOnSpecialDecoctionUsage() != null ) {
            prescriptionInfoMQMsg.setNotesOnSpecialDecoctionUsage( data.getNotesOnSpecialDecoctionUsage() );
        }
        if ( data.getQuantityOfChineseHerbalMedicinePrescription() != null ) {
            prescriptionInfoMQMsg.setQuantityOfChineseHerbalMedicinePrescription( data.getQuantityOfChineseHerbalMedicinePrescription() );
        }
        if ( data.getChineseMedicineUsageCode() != null ) {
            prescriptionInfoMQMsg.setChineseMedicineUsageCode( data.getChineseMedicineUsageCode() );
        }
        if ( data.getChineseMedicineUsageName() != null ) {
            prescriptionInfoMQMsg.setChineseMedicineUsageName( data.getChineseMedicineUsageName() );
        }
        if ( data.getTraditionalChineseMedicineDosageInterval() != null ) {
            prescriptionInfoMQMsg.setTraditionalChineseMedicineDosageInterval( data.getTraditionalChineseMedicineDosageInterval() );
        }
        if ( data.getTraditionalChineseMedicineDosageJi() != null ) {
            prescriptionInfoMQMsg.setTraditionalChineseMedicineDosageJi( data.getTraditionalChineseMedicineDosageJi() );
        }
        if ( data.getTraditionalChineseMedicineDosageText() != null ) {
            prescriptionInfoMQMsg.setTraditionalChineseMedicineDosageText( data.getTraditionalChineseMedicineDosageText() );
        }
        if ( data.getFrequencyOfChinesePrescription() != null ) {
            prescriptionInfoMQMsg.setFrequencyOfChinesePrescription( data.getFrequencyOfChinesePrescription() );
        }
        if ( data.getFrequencyOfChinesePrescriptionCode() != null ) {
            prescriptionInfoMQMsg.setFrequencyOfChinesePrescriptionCode( data.getFrequencyOfChinesePrescriptionCode() );
        }
        // The pregnancy indicator and the following time and decoction properties mirror
        // copyPrescriptionInfo exactly. Changes to one method's property list should be made in
        // the others too.
        if ( data.getIsPregnancy() != null ) {
            prescriptionInfoMQMsg.setIsPregnancy( data.getIsPregnancy() );
        }
        if ( data.getCheckPharmacistTime() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistTime( data.getCheckPharmacistTime() );
        }
        if ( data.getDispensemeTime() != null ) {
            prescriptionInfoMQMsg.setDispensemeTime( data.getDispensemeTime() );
        }
        if ( data.getDecoctionManCode() != null ) {
            prescriptionInfoMQMsg.setDecoctionManCode( data.getDecoctionManCode() );
        }
        if ( data.getDecoctionManName() != null ) {
            prescriptionInfoMQMsg.setDecoctionManName( data.getDecoctionManName() );
        }
        if ( data.getDecoctionManSignImgUrl() != null ) {
            prescriptionInfoMQMsg.setDecoctionManSignImgUrl( data.getDecoctionManSignImgUrl() );
        }
        if ( data.getDecoctionTime() != null ) {
            prescriptionInfoMQMsg.setDecoctionTime( data.getDecoctionTime() );
        }
        if ( data.getDispensingTime() != null ) {
            prescriptionInfoMQMsg.setDispensingTime( data.getDispensingTime() );
        }
        if ( data.getReviewPrescritptionTime() != null ) {
            prescriptionInfoMQMsg.setReviewPrescritptionTime( data.getReviewPrescritptionTime() );
        }
        if ( data.getDecoctionRequirements() != null ) {
            prescriptionInfoMQMsg.setDecoctionRequirements( data.getDecoctionRequirements() );
        }
        if ( data.getDecoctionPlan() != null ) {
            prescriptionInfoMQMsg.setDecoctionPlan( data.getDecoctionPlan() );
        }
        if ( data.getDecoctionTimes() != null ) {
            prescriptionInfoMQMsg.setDecoctionTimes( data.getDecoctionTimes() );
        }
        if ( data.getDecoctionUsedType() != null ) {
            prescriptionInfoMQMsg.setDecoctionUsedType( data.getDecoctionUsedType() );
        }
        if ( data.getDecoctionPackagingUnit() != null ) {
            prescriptionInfoMQMsg.setDecoctionPackagingUnit( data.getDecoctionPackagingUnit() );
        }
        if ( data.getDecoctionOneDosePackages() != null ) {
            prescriptionInfoMQMsg.setDecoctionOneDosePackages( data.getDecoctionOneDosePackages() );
        }
        if ( data.getMechanismCode() != null ) {
            prescriptionInfoMQMsg.setMechanismCode( data.getMechanismCode() );
        }
        if ( data.getMechanismName() != null ) {
            prescriptionInfoMQMsg.setMechanismName( data.getMechanismName() );
        }
        if ( data.getPatientId() != null ) {
            prescriptionInfoMQMsg.setPatientId( data.getPatientId() );
        }
        if ( data.getHisPrescriptionNo() != null ) {
            prescriptionInfoMQMsg.setHisPrescriptionNo( data.getHisPrescriptionNo() );
        }
        // This is the final property copied from the DTO. The guard here is the same as everywhere
        // else: skip on null, otherwise pass the reference.
        if ( data.getChinaOnceDose() != null ) {
            prescriptionInfoMQMsg.setChinaOnceDose( data.getChinaOnceDose() );
        }

        // The method returns the new message. The DTO itself is not modified, since only its
        // getters are called.
        return prescriptionInfoMQMsg;
    }

    /**
     * Builds the OCR response from an OcrResponse. It copies the recognised prescription header
     * fields, the medical item list, the result code, message and version, and two coordinate
     * values. It follows the same pattern as the prescription conversions: a new target on every
     * call, returned unfilled for a null source.
     */
    @Override
    public OcrImgResponse copyOcrImg(OcrResponse data) {
        // The response is created before any check so both exit paths hand back an OcrImgResponse
        // and the method does not return null.
        OcrImgResponse ocrImgResponse = new OcrImgResponse();
        // A null OCR result produces an unfilled response instead of an exception. A caller that
        // needs to detect a missing result must inspect the returned fields.
        if ( data == null ) {
            return ocrImgResponse;
        }

        // Recognised header values such as the prescription code and date are copied only when the
        // OCR result has them. Fields the OCR left null keep the response's defaults.
        if ( data.getPrescriptCode() != null ) {
            ocrImgResponse.setPrescriptCode( data.getPrescriptCode() );
        }
        if ( data.getPrescriptDate() != null ) {
            ocrImgResponse.setPrescriptDate( data.getPrescriptDate() );
        }
        if ( data.getPatientName() != null ) {
            ocrImgResponse.setPatientName( data.getPatientName() );
        }
        if ( data.getGender() != null ) {
            ocrImgResponse.setGender( data.getGender() );
        }
        // Age and ageStr are copied separately and are not derived from each other. Example:
        // ageStr "3" with age null gives a response whose ageStr is "3" and whose age is not set
        // by this method. No parsing fills one from the other.
        if ( data.getAge() != null ) {
            ocrImgResponse.setAge( data.getAge() );
        }
        if ( data.getAgeStr() != null ) {
            ocrImgResponse.setAgeStr( data.getAgeStr() );
        }
        if ( data.getAgeUnit() != null ) {
            ocrImgResponse.setAgeUnit( data.getAgeUnit() );
        }
        if ( data.getSection() != null ) {
            ocrImgResponse.setSection( data.getSection() );
        }
        if ( data.getDiagnose() != null ) {
            ocrImgResponse.setDiagnose( data.getDiagnose() );
        }
        // The staff values, physician, pharmacist, dispenser and approval, along with the approval
        // date, are each guarded and copied on their own. A response can hold any combination of
        // them.
        if ( data.getPhysician() != null ) {
            ocrImgResponse.setPhysician( data.getPhysician() );
        }
        if ( data.getPharmacist() != null ) {
            ocrImgResponse.setPharmacist( data.getPharmacist() );
        }
        if ( data.getApprovalDate() != null ) {
            ocrImgResponse.setApprovalDate( data.getApprovalDate() );
        }
        if ( data.getDispenser() != null ) {
            ocrImgResponse.setDispenser( data.getDispenser() );
        }
        if ( data.getApproval() != null ) {
            ocrImgResponse.setApproval( data.getApproval() );
        }
        // The amount and fee type are passed through without conversion. Whatever representation
        // the OCR result uses is kept in the response.
        if ( data.getAmount() != null ) {
            ocrImgResponse.setAmount( data.getAmount() );
        }
        if ( data.getFeeType() != null ) {
            ocrImgResponse.setFeeType( data.getFeeType() );
        }
        if ( data.getInstitution() != null ) {
            ocrImgResponse.setInstitution( data.getInstitution() );
        }
        if ( data.getOfficialInfo() != null ) {
            ocrImgResponse.setOfficialInfo( data.getOfficialInfo() );
        }
        if ( data.getAllergyHistory() != null ) {
            ocrImgResponse.setAllergyHistory( data.getAllergyHistory() );
        }
        // The medical item list is read once and copied into a new ArrayList when non-null. The
        // MedicalResponse elements themselves are shared with the OCR result, so only the list's
        // membership is independent.
        List<MedicalResponse> list = data.getMedicalList();
        if ( list != null ) {
            ocrImgResponse.setMedicalList( new ArrayList<MedicalResponse>( list ) );
        }
        // The code and msg properties are copied like any other field. This method does not branch
        // on the code, so a response built from a failed OCR result still carries every non-null
        // recognised value alongside that code.
        if ( data.getCode() != null ) {
            ocrImgResponse.setCode( data.getCode() );
        }
        if ( data.getMsg() != null ) {
            ocrImgResponse.setMsg( data.getMsg() );
        }
        if ( data.getVersion() != null ) {
            ocrImgResponse.setVersion( data.getVersion() );
        }
        // The two coordinate values are moved as references without interpretation or conversion.
        // Each is copied only when non-null, so one can be present without the other.
        if ( data.getCoordinateLU() != null ) {
            ocrImgResponse.setCoordinateLU( data.getCoordinateLU() );
        }
        if ( data.getCoordinateRD() != null ) {
            ocrImgResponse.setCoordinateRD( data.getCoordinateRD() );
        }

        // The response returned is new to this call. The OCR result passed in is only read.
        return ocrImgResponse;
    }

    /**
     * Takes the same GetOnePrescriptionInfoResponse input as copyPrescriptionInfo and performs the
     * same property-by-property copy, with the same null rules and list handling. For one input,
     * both methods fill the same message properties with the same values.
     */
    @Override
    public PrescriptionInfoMQMsg copyPrescriptionResponse(GetOnePrescriptionInfoResponse data) {
        // The message is created up front so a null input yields an object rather than null, the
        // same as the other three methods.
        PrescriptionInfoMQMsg prescriptionInfoMQMsg = new PrescriptionInfoMQMsg();
        // This return is the only path that skips the getter calls. Every non-null input goes
        // through the full copy below.
        if ( data == null ) {
            return prescriptionInfoMQMsg;
        }

        // The guard is the same as before: a null source value leaves the target's property at its
        // constructed value, and each getter runs twice. The comparison works only because the
        // getters return reference types.
        if ( data.getId() != null ) {
            prescriptionInfoMQMsg.setId( data.getId() );
        }
        if ( data.getJztClaimNo() != null ) {
            prescriptionInfoMQMsg.setJztClaimNo( data.getJztClaimNo() );
        }
        if ( data.getPrescriptionNo() != null ) {
            prescriptionInfoMQMsg.setPrescriptionNo( data.getPrescriptionNo() );
        }
        if ( data.getApplication() != null ) {
            prescriptionInfoMQMsg.setApplication( data.getApplication() );
        }
        if ( data.getChannel() != null ) {
            prescriptionInfoMQMsg.setChannel( data.getChannel() );
        }
        if ( data.getChannelId() != null ) {
            prescriptionInfoMQMsg.setChannelId( data.getChannelId() );
        }
        if ( data.getApplicationId() != null ) {
            prescriptionInfoMQMsg.setApplicationId( data.getApplicationId() );
        }
        if ( data.getInHospital() != null ) {
            prescriptionInfoMQMsg.setInHospital( data.getInHospital() );
        }
        if ( data.getPrescriptionImageUrl() != null ) {
            prescriptionInfoMQMsg.setPrescriptionImageUrl( data.getPrescriptionImageUrl() );
        }
        if ( data.getPrescriptionNotSignImageUrl() != null ) {
            prescriptionInfoMQMsg.setPrescriptionNotSignImageUrl( data.getPrescriptionNotSignImageUrl() );
        }
        if ( data.getPrescriptionSource() != null ) {
            prescriptionInfoMQMsg.setPrescriptionSource( data.getPrescriptionSource() );
        }
        if ( data.getPrescriptionType() != null ) {
            prescriptionInfoMQMsg.setPrescriptionType( data.getPrescriptionType() );
        }
        if ( data.getPrescriptionSystemType() != null ) {
            prescriptionInfoMQMsg.setPrescriptionSystemType( data.getPrescriptionSystemType() );
        }
        // Patient identity and contact fields pass through unchanged here as well. There is no
        // formatting or validation, and an empty string is copied like any other value.
        if ( data.getPatientName() != null ) {
            prescriptionInfoMQMsg.setPatientName( data.getPatientName() );
        }
        if ( data.getPatientIdNumber() != null ) {
            prescriptionInfoMQMsg.setPatientIdNumber( data.getPatientIdNumber() );
        }
        if ( data.getBirthday() != null ) {
            prescriptionInfoMQMsg.setBirthday( data.getBirthday() );
        }
        if ( data.getGuarderIdNumber() != null ) {
            prescriptionInfoMQMsg.setGuarderIdNumber( data.getGuarderIdNumber() );
        }
        if ( data.getGuarderName() != null ) {
            prescriptionInfoMQMsg.setGuarderName( data.getGuarderName() );
        }
        if ( data.getPatientGender() != null ) {
            prescriptionInfoMQMsg.setPatientGender( data.getPatientGender() );
        }
        if ( data.getAge() != null ) {
            prescriptionInfoMQMsg.setAge( data.getAge() );
        }
        if ( data.getAgeUnit() != null ) {
            prescriptionInfoMQMsg.setAgeUnit( data.getAgeUnit() );
        }
        if ( data.getHeight() != null ) {
            prescriptionInfoMQMsg.setHeight( data.getHeight() );
        }
        if ( data.getWeight() != null ) {
            prescriptionInfoMQMsg.setWeight( data.getWeight() );
        }
        if ( data.getHosCode() != null ) {
            prescriptionInfoMQMsg.setHosCode( data.getHosCode() );
        }
        if ( data.getHosName() != null ) {
            prescriptionInfoMQMsg.setHosName( data.getHosName() );
        }
        if ( data.getDeptCode() != null ) {
            prescriptionInfoMQMsg.setDeptCode( data.getDeptCode() );
        }
        if ( data.getDeptName() != null ) {
            prescriptionInfoMQMsg.setDeptName( data.getDeptName() );
        }
        if ( data.getPrescriptionTime() != null ) {
            prescriptionInfoMQMsg.setPrescriptionTime( data.getPrescriptionTime() );
        }
        if ( data.getPrescriptionStatus() != null ) {
            prescriptionInfoMQMsg.setPrescriptionStatus( data.getPrescriptionStatus() );
        }
        if ( data.getClientCardCode() != null ) {
            prescriptionInfoMQMsg.setClientCardCode( data.getClientCardCode() );
        }
        if ( data.getHumanClasses() != null ) {
            prescriptionInfoMQMsg.setHumanClasses( data.getHumanClasses() );
        }
        if ( data.getHumanClassesCode() != null ) {
            prescriptionInfoMQMsg.setHumanClassesCode( data.getHumanClassesCode() );
        }
        if ( data.getAllergyInformation() != null ) {
            prescriptionInfoMQMsg.setAllergyInformation( data.getAllergyInformation() );
        }
        if ( data.getAllergyInformationType() != null ) {
            prescriptionInfoMQMsg.setAllergyInformationType( data.getAllergyInformationType() );
        }
        if ( data.getAllergyInformationCode() != null ) {
            prescriptionInfoMQMsg.setAllergyInformationCode( data.getAllergyInformationCode() );
        }
        if ( data.getActionCode() != null ) {
            prescriptionInfoMQMsg.setActionCode( data.getActionCode() );
        }
        if ( data.getActionMsg() != null ) {
            prescriptionInfoMQMsg.setActionMsg( data.getActionMsg() );
        }
        if ( data.getPharmacistCheckResult() != null ) {
            prescriptionInfoMQMsg.setPharmacistCheckResult( data.getPharmacistCheckResult() );
        }
        if ( data.getPharmacistExamMemo() != null ) {
            prescriptionInfoMQMsg.setPharmacistExamMemo( data.getPharmacistExamMemo() );
        }
        if ( data.getPrescriptionNote() != null ) {
            prescriptionInfoMQMsg.setPrescriptionNote( data.getPrescriptionNote() );
        }
        if ( data.getPrescriptionEffectiveTime() != null ) {
            prescriptionInfoMQMsg.setPrescriptionEffectiveTime( data.getPrescriptionEffectiveTime() );
        }
        if ( data.getDoctorCode() != null ) {
            prescriptionInfoMQMsg.setDoctorCode( data.getDoctorCode() );
        }
        if ( data.getDoctorName() != null ) {
            prescriptionInfoMQMsg.setDoctorName( data.getDoctorName() );
        }
        if ( data.getDoctorImage() != null ) {
            prescriptionInfoMQMsg.setDoctorImage( data.getDoctorImage() );
        }
        if ( data.getPharmacistCode() != null ) {
            prescriptionInfoMQMsg.setPharmacistCode( data.getPharmacistCode() );
        }
        if ( data.getPharmacistName() != null ) {
            prescriptionInfoMQMsg.setPharmacistName( data.getPharmacistName() );
        }
        if ( data.getDispensemeDicineCode() != null ) {
            prescriptionInfoMQMsg.setDispensemeDicineCode( data.getDispensemeDicineCode() );
        }
        if ( data.getDispensemeDicineName() != null ) {
            prescriptionInfoMQMsg.setDispensemeDicineName( data.getDispensemeDicineName() );
        }
        if ( data.getDispensemeDicineImage() != null ) {
            prescriptionInfoMQMsg.setDispensemeDicineImage( data.getDispensemeDicineImage() );
        }
        if ( data.getPharmacistImage() != null ) {
            prescriptionInfoMQMsg.setPharmacistImage( data.getPharmacistImage() );
        }
        if ( data.getDispensingPharmacistCode() != null ) {
            prescriptionInfoMQMsg.setDispensingPharmacistCode( data.getDispensingPharmacistCode() );
        }
        if ( data.getDispensingPharmacistName() != null ) {
            prescriptionInfoMQMsg.setDispensingPharmacistName( data.getDispensingPharmacistName() );
        }
        if ( data.getDispensingPharmacistImage() != null ) {
            prescriptionInfoMQMsg.setDispensingPharmacistImage( data.getDispensingPharmacistImage() );
        }
        if ( data.getCheckPharmacistName() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistName( data.getCheckPharmacistName() );
        }
        if ( data.getCheckPharmacistCode() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistCode( data.getCheckPharmacistCode() );
        }
        if ( data.getCheckPharmacistImage() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistImage( data.getCheckPharmacistImage() );
        }
        if ( data.getPhone() != null ) {
            prescriptionInfoMQMsg.setPhone( data.getPhone() );
        }
        if ( data.getGuardianPhone() != null ) {
            prescriptionInfoMQMsg.setGuardianPhone( data.getGuardianPhone() );
        }
        if ( data.getBussinessChannel() != null ) {
            prescriptionInfoMQMsg.setBussinessChannel( data.getBussinessChannel() );
        }
        if ( data.getBussinessChannelId() != null ) {
            prescriptionInfoMQMsg.setBussinessChannelId( data.getBussinessChannelId() );
        }
        if ( data.getTotalPrice() != null ) {
            prescriptionInfoMQMsg.setTotalPrice( data.getTotalPrice() );
        }
        if ( data.getPaymentStatus() != null ) {
            prescriptionInfoMQMsg.setPaymentStatus( data.getPaymentStatus() );
        }
        if ( data.getDoubleSign() != null ) {
            prescriptionInfoMQMsg.setDoubleSign( data.getDoubleSign() );
        }
        if ( data.getValidState() != null ) {
            prescriptionInfoMQMsg.setValidState( data.getValidState() );
        }
        if ( data.getOrderState() != null ) {
            prescriptionInfoMQMsg.setOrderState( data.getOrderState() );
        }
        if ( data.getDoctorDoubleSignatureUrl() != null ) {
            prescriptionInfoMQMsg.setDoctorDoubleSignatureUrl( data.getDoctorDoubleSignatureUrl() );
        }
        // The drug list gets its own ArrayList holding the same PrescriptionDrugsVO objects. Later
        // additions to the source list do not reach the message, but edits to the shared drug
        // objects do.
        List<PrescriptionDrugsVO> list = data.getPrescriptionDrugsList();
        if ( list != null ) {
            prescriptionInfoMQMsg.setPrescriptionDrugsList( new ArrayList<PrescriptionDrugsVO>( list ) );
        }
        // The diagnosis list follows the same rule: empty is copied as an empty list and null is
        // skipped, so the message's list stays as constructed in that case.
        List<PrescriptionDiagnsVO> list1 = data.getPrescriptionDiagnsList();
        if ( list1 != null ) {
            prescriptionInfoMQMsg.setPrescriptionDiagnsList( new ArrayList<PrescriptionDiagnsVO>( list1 ) );
        }
        if ( data.getPrescriptionDataSource() != null ) {
            prescriptionInfoMQMsg.setPrescriptionDataSource( data.getPrescriptionDataSource() );
        }
        if ( data.getNotesOnSpecialDecoctionUsage() != null ) {
            prescriptionInfoMQMsg.setNotesOnSpecialDecoctionUsage( data.getNotesOnSpecialDecoctionUsage() );
        }
        if ( data.getQuantityOfChineseHerbalMedicinePrescription() != null ) {
            prescriptionInfoMQMsg.setQuantityOfChineseHerbalMedicinePrescription( data.getQuantityOfChineseHerbalMedicinePrescription() );
        }
        if ( data.getChineseMedicineUsageCode() != null ) {
            prescriptionInfoMQMsg.setChineseMedicineUsageCode( data.getChineseMedicineUsageCode() );
        }
        if ( data.getChineseMedicineUsageName() != null ) {
            prescriptionInfoMQMsg.setChineseMedicineUsageName( data.getChineseMedicineUsageName() );
        }
        if ( data.getTraditionalChineseMedicineDosageInterval() != null ) {
            prescriptionInfoMQMsg.setTraditionalChineseMedicineDosageInterval( data.getTraditionalChineseMedicineDosageInterval() );
        }
        if ( data.getTraditionalChineseMedicineDosageJi() != null ) {
            prescriptionInfoMQMsg.setTraditionalChineseMedicineDosageJi( data.getTraditionalChineseMedicineDosageJi() );
        }
        if ( data.getTraditionalChineseMedicineDosageText() != null ) {
            prescriptionInfoMQMsg.setTraditionalChineseMedicineDosageText( data.getTraditionalChineseMedicineDosageText() );
        }
        if ( data.getFrequencyOfChinesePrescription() != null ) {
            prescriptionInfoMQMsg.setFrequencyOfChinesePrescription( data.getFrequencyOfChinesePrescription() );
        }
        if ( data.getFrequencyOfChinesePrescriptionCode() != null ) {
            prescriptionInfoMQMsg.setFrequencyOfChinesePrescriptionCode( data.getFrequencyOfChinesePrescriptionCode() );
        }
        if ( data.getIsPregnancy() != null ) {
            prescriptionInfoMQMsg.setIsPregnancy( data.getIsPregnancy() );
        }
        if ( data.getCheckPharmacistTime() != null ) {
            prescriptionInfoMQMsg.setCheckPharmacistTime( data.getCheckPharmacistTime() );
        }
        if ( data.getDispensemeTime() != null ) {
            prescriptionInfoMQMsg.setDispensemeTime( data.getDispensemeTime() );
        }
        if ( data.getDecoctionManCode() != null ) {
            prescriptionInfoMQMsg.setDecoctionManCode( data.getDecoctionManCode() );
        }
        if ( data.getDecoctionManName() != null ) {
            prescriptionInfoMQMsg.setDecoctionManName( data.getDecoctionManName() );
        }
        if ( data.getDecoctionManSignImgUrl() != null ) {
            prescriptionInfoMQMsg.setDecoctionManSignImgUrl( data.getDecoctionManSignImgUrl() );
        }
        if ( data.getDecoctionTime() != null ) {
            prescriptionInfoMQMsg.setDecoctionTime( data.getDecoctionTime() );
        }
        if ( data.getDispensingTime() != null ) {
            prescriptionInfoMQMsg.setDispensingTime( data.getDispensingTime() );
        }
        if ( data.getReviewPrescritptionTime() != null ) {
            prescriptionInfoMQMsg.setReviewPrescritptionTime( data.getReviewPrescritptionTime() );
        }
        if ( data.getDecoctionRequirements() != null ) {
            prescriptionInfoMQMsg.setDecoctionRequirements( data.getDecoctionRequirements() );
        }
        if ( data.getDecoctionPlan() != null ) {
            prescriptionInfoMQMsg.setDecoctionPlan( data.getDecoctionPlan() );
        }
        if ( data.getDecoctionTimes() != null ) {
            prescriptionInfoMQMsg.setDecoctionTimes( data.getDecoctionTimes() );
        }
        if ( data.getDecoctionUsedType() != null ) {
            prescriptionInfoMQMsg.setDecoctionUsedType( data.getDecoctionUsedType() );
        }
        if ( data.getDecoctionPackagingUnit() != null ) {
            prescriptionInfoMQMsg.setDecoctionPackagingUnit( data.getDecoctionPackagingUnit() );
        }
        if ( data.getDecoctionOneDosePackages() != null ) {
            prescriptionInfoMQMsg.setDecoctionOneDosePackages( data.getDecoctionOneDosePackages() );
        }
        if ( data.getMechanismCode() != null ) {
            prescriptionInfoMQMsg.setMechanismCode( data.getMechanismCode() );
        }
        if ( data.getMechanismName() != null ) {
            prescriptionInfoMQMsg.setMechanismName( data.getMechanismName() );
        }
        if ( data.getPatientId() != null ) {
            prescriptionInfoMQMsg.setPatientId( data.getPatientId() );
        }
        if ( data.getHisPrescriptionNo() != null ) {
            prescriptionInfoMQMsg.setHisPrescriptionNo( data.getHisPrescriptionNo() );
        }
        // This is the last property, matching the end of the other two prescription conversions. A
        // property added in one method should be added to all three to keep their outputs aligned.
        if ( data.getChinaOnceDose() != null ) {
            prescriptionInfoMQMsg.setChinaOnceDose( data.getChinaOnceDose() );
        }

        // The filled message is returned. The response passed in is only read, and each call
        // returns a distinct object.
        return prescriptionInfoMQMsg;
    }
}
