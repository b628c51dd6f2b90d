/*
 * Converts prescription-center data between persisted entities, request VOs and response DTOs.
 * Prescription records move in three ways. toPDetailDTO maps an entity to the detail DTO.
 * voToPDetailDTO maps a request VO to the same DTO. detailDTO2Vo maps the DTO back to a VO. Only
 * the last two carry the drug and diagnosis lists. Operation-log VOs become OperationLog entities,
 * dictionary items become label and value rows, business-channel stat rows become either a stat
 * DTO or a response row, and picture-invoke log rows become DTOs. Every list method loops over its
 * input and hands each element to a single-item mapping, so a change to that single mapping also
 * reaches its list form. No call depends on an earlier one.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.entity.OperationLog;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionPictureInvokeLog;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatBizTotal;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDictItem;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionBizChannelStatDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionBizChannelStatResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.QueryDictResponseDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Spring bean with no fields, so one shared instance can serve all callers and threads. Every
 * mapping here follows the same rules: a null source yields a fresh, empty target and never null;
 * a target field is set only when the source value is non-null, so null never overwrites what the
 * target's constructor put there; and every field is copied by an explicit getter and setter pair,
 * so a property added to either side is not carried over until a line is added here.
 */
@Component
public class PoToDtoConvertImpl implements  PoToDtoConvert {


    /**
     * This maps a request-side OperationLogVO into the OperationLog entity, which is the reverse
     * of the direction used by toPDetailDTO. It copies eight properties: jztClaimNo,
     * prescriptionNo, channel, bussinessChannel, bussinessChannelId, errorType, errorMsg and the
     * image flag. Any other OperationLog property stays as the constructor leaves it, so a caller
     * that wants more on the entity sets it after this returns.
     */
    @Override
    public OperationLog operationLogVOPoToOperationLogDto(OperationLogVO operationLogVO) {
        // A null log VO gives an empty OperationLog rather than null, so callers can set more
        // fields on the result or persist it without a null check.
        if (operationLogVO == null){
            return new OperationLog();
        }
        // The target is created only after the null check, and each call makes a new instance. Two
        // calls with the same VO therefore give two independent entities, and the caller owns each
        // one.
        OperationLog operationLog = new  OperationLog();
        // Each of the following checks stands on its own, so there is no all-or-nothing rule. A VO
        // that carries prescriptionNo but not jztClaimNo still yields an entity with
        // prescriptionNo set and jztClaimNo left as constructed.
        if(operationLogVO.getJztClaimNo()!= null){
            operationLog.setJztClaimNo(operationLogVO.getJztClaimNo());
        }
        if(operationLogVO.getPrescriptionNo()!= null){
            operationLog.setPrescriptionNo(operationLogVO.getPrescriptionNo());
        }
        // channel and bussinessChannel are separate properties on both sides and are copied one to
        // one. Neither is derived from the other, so a VO with only bussinessChannel leaves
        // channel unset on the entity.
        if(operationLogVO.getChannel()!= null){
            operationLog.setChannel(operationLogVO.getChannel());
        }
        if(operationLogVO.getBussinessChannel()!= null){
            operationLog.setBussinessChannel(operationLogVO.getBussinessChannel());
        }
        // The business channel id is copied apart from the channel name. The entity can therefore
        // hold an id with no name, or a name with no id, depending on what the VO carried.
        if(operationLogVO.getBussinessChannelId()!= null){
            operationLog.setBussinessChannelId(operationLogVO.getBussinessChannelId());
        }
        // Error type and message are also independent. For example, a VO with errorMsg set and
        // errorType null gives an entity whose message is filled in while its type keeps its
        // starting value.
        if(operationLogVO.getErrorType()!= null){
            operationLog.setErrorType(operationLogVO.getErrorType());
        }
        if(operationLogVO.getErrorMsg()!= null){
            operationLog.setErrorMsg(operationLogVO.getErrorMsg());
        }
        // The image flag is copied only when it is non-null. A null in the VO therefore leaves the
        // entity's own default for this flag, and never writes null.
        if(operationLogVO.getIsPrescriptionImage()!= null){
            operationLog.setIsPrescriptionImage(operationLogVO.getIsPrescriptionImage());
        }
        // Every set call finishes before this return, so callers only see the entity once all
        // eight copies have been tried. Nothing in this class touches the entity afterwards.
        return operationLog;
    }

    /**
     * Maps a loaded PrescriptionInfo to the detail DTO. Only scalar properties are copied. The
     * drug and diagnosis lists on the DTO are not touched, so a DTO made here keeps whatever lists
     * its constructor gives, and it only gets those lists through voToPDetailDTO. This is also the
     * only prescription mapping that sets the mechanism code and name.
     */
    @Override
    public PrescriptionInfoDetailDTO toPDetailDTO(PrescriptionInfo prescriptionInfo) {
        // Null entity gives an empty DTO, not null. Code that reads fields from the result still
        // gets nulls or constructor defaults, so it has to handle empty values either way.
        if ( prescriptionInfo == null ) {
            return new PrescriptionInfoDetailDTO();
        }

        // One new DTO is made per call. The entity is read only through getters, so the DTO is a
        // separate object that the caller can change without touching the entity's own fields.
        PrescriptionInfoDetailDTO prescriptionInfoDetailDTO = new PrescriptionInfoDetailDTO();

        // The id is copied too, so the DTO still points to the same stored record as the entity it
        // came from.
        if ( prescriptionInfo.getId() != null ) {
            prescriptionInfoDetailDTO.setId( prescriptionInfo.getId() );
        }
        // jztClaimNo and prescriptionNo are copied as separate fields, each under its own check. A
        // record that has one and not the other still maps, with only the present one set.
        if ( prescriptionInfo.getJztClaimNo() != null ) {
            prescriptionInfoDetailDTO.setJztClaimNo( prescriptionInfo.getJztClaimNo() );
        }
        if ( prescriptionInfo.getPrescriptionNo() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionNo( prescriptionInfo.getPrescriptionNo() );
        }
        // application, channel, channelId and applicationId are each copied under their own check.
        // A name can therefore arrive in the DTO without its id, or an id without its name, and
        // this method does not pair them up.
        if ( prescriptionInfo.getApplication() != null ) {
            prescriptionInfoDetailDTO.setApplication( prescriptionInfo.getApplication() );
        }
        if ( prescriptionInfo.getChannel() != null ) {
            prescriptionInfoDetailDTO.setChannel( prescriptionInfo.getChannel() );
        }
        if ( prescriptionInfo.getChannelId() != null ) {
            prescriptionInfoDetailDTO.setChannelId( prescriptionInfo.getChannelId() );
        }
        if ( prescriptionInfo.getApplicationId() != null ) {
            prescriptionInfoDetailDTO.setApplicationId( prescriptionInfo.getApplicationId() );
        }
        // Because the value is compared with null, getInHospital returns a reference type such as
        // a boxed flag, not a primitive. A null means the entity had no value, and the DTO keeps
        // its own.
        if ( prescriptionInfo.getInHospital() != null ) {
            prescriptionInfoDetailDTO.setInHospital( prescriptionInfo.getInHospital() );
        }
        // The signed and unsigned image URLs are copied separately. A record with only the
        // unsigned URL gives a DTO with that URL and the signed one left as constructed. There is
        // no fallback from one URL to the other.
        if ( prescriptionInfo.getPrescriptionImageUrl() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionImageUrl( prescriptionInfo.getPrescriptionImageUrl() );
        }
        if ( prescriptionInfo.getPrescriptionNotSignImageUrl() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionNotSignImageUrl( prescriptionInfo.getPrescriptionNotSignImageUrl() );
        }
        // Source, type and system type are three distinct properties. They are copied as they
        // stand, with no translation of codes, so the DTO carries exactly the values the entity
        // returned.
        if ( prescriptionInfo.getPrescriptionSource() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionSource( prescriptionInfo.getPrescriptionSource() );
        }
        if ( prescriptionInfo.getPrescriptionType() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionType( prescriptionInfo.getPrescriptionType() );
        }
        if ( prescriptionInfo.getPrescriptionSystemType() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionSystemType( prescriptionInfo.getPrescriptionSystemType() );
        }
        // Patient identity fields pass through unchanged. No masking, trimming or formatting is
        // done here, so the DTO holds the same values the entity returned. Any redaction of names
        // or id numbers would have to be applied to the result after this call.
        if ( prescriptionInfo.getPatientName() != null ) {
            prescriptionInfoDetailDTO.setPatientName( prescriptionInfo.getPatientName() );
        }
        if ( prescriptionInfo.getPatientIdNumber() != null ) {
            prescriptionInfoDetailDTO.setPatientIdNumber( prescriptionInfo.getPatientIdNumber() );
        }
        if ( prescriptionInfo.getBirthday() != null ) {
            prescriptionInfoDetailDTO.setBirthday( prescriptionInfo.getBirthday() );
        }
        // The guarder id number and guarder name are copied under separate checks. A record with
        // only a guarder name gives a DTO with that name and no id number.
        if ( prescriptionInfo.getGuarderIdNumber() != null ) {
            prescriptionInfoDetailDTO.setGuarderIdNumber( prescriptionInfo.getGuarderIdNumber() );
        }
        if ( prescriptionInfo.getGuarderName() != null ) {
            prescriptionInfoDetailDTO.setGuarderName( prescriptionInfo.getGuarderName() );
        }
        if ( prescriptionInfo.getPatientGender() != null ) {
            prescriptionInfoDetailDTO.setPatientGender( prescriptionInfo.getPatientGender() );
        }
        // Age and its unit are not checked as a pair. For example, an entity with age 3 and
        // ageUnit null gives a DTO with age 3 and whatever unit the DTO starts with. Readers of
        // the DTO cannot assume the unit is set whenever age is.
        if ( prescriptionInfo.getAge() != null ) {
            prescriptionInfoDetailDTO.setAge( prescriptionInfo.getAge() );
        }
        if ( prescriptionInfo.getAgeUnit() != null ) {
            prescriptionInfoDetailDTO.setAgeUnit( prescriptionInfo.getAgeUnit() );
        }
        // Height and weight are copied as they are. This mapping does no unit conversion and no
        // range check.
        if ( prescriptionInfo.getHeight() != null ) {
            prescriptionInfoDetailDTO.setHeight( prescriptionInfo.getHeight() );
        }
        if ( prescriptionInfo.getWeight() != null ) {
            prescriptionInfoDetailDTO.setWeight( prescriptionInfo.getWeight() );
        }
        // Hospital and department each come as a code and a name, and each of the four is copied
        // on its own check. A code can reach the DTO without its matching name.
        if ( prescriptionInfo.getHosCode() != null ) {
            prescriptionInfoDetailDTO.setHosCode( prescriptionInfo.getHosCode() );
        }
        if ( prescriptionInfo.getHosName() != null ) {
            prescriptionInfoDetailDTO.setHosName( prescriptionInfo.getHosName() );
        }
        if ( prescriptionInfo.getDeptCode() != null ) {
            prescriptionInfoDetailDTO.setDeptCode( prescriptionInfo.getDeptCode() );
        }
        if ( prescriptionInfo.getDeptName() != null ) {
            prescriptionInfoDetailDTO.setDeptName( prescriptionInfo.getDeptName() );
        }
        // Time values are copied by reference. If their type is mutable, the DTO and the entity
        // share one instance, so a change made through either one shows in both.
        if ( prescriptionInfo.getPrescriptionTime() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionTime( prescriptionInfo.getPrescriptionTime() );
        }
        // The status is copied as stored. This mapping does not interpret, translate or check it
        // against the other state fields further down.
        if ( prescriptionInfo.getPrescriptionStatus() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionStatus( prescriptionInfo.getPrescriptionStatus() );
        }
        if ( prescriptionInfo.getClientCardCode() != null ) {
            prescriptionInfoDetailDTO.setClientCardCode( prescriptionInfo.getClientCardCode() );
        }
        // humanClasses and humanClassesCode are copied as a name and code pair. Nothing checks
        // that the two match each other.
        if ( prescriptionInfo.getHumanClasses() != null ) {
            prescriptionInfoDetailDTO.setHumanClasses( prescriptionInfo.getHumanClasses() );
        }
        if ( prescriptionInfo.getHumanClassesCode() != null ) {
            prescriptionInfoDetailDTO.setHumanClassesCode( prescriptionInfo.getHumanClassesCode() );
        }
        // The three allergy fields are copied independently. Allergy text can be present without a
        // type or code, and a code can be present without text.
        if ( prescriptionInfo.getAllergyInformation() != null ) {
            prescriptionInfoDetailDTO.setAllergyInformation( prescriptionInfo.getAllergyInformation() );
        }
        if ( prescriptionInfo.getAllergyInformationType() != null ) {
            prescriptionInfoDetailDTO.setAllergyInformationType( prescriptionInfo.getAllergyInformationType() );
        }
        if ( prescriptionInfo.getAllergyInformationCode() != null ) {
            prescriptionInfoDetailDTO.setAllergyInformationCode( prescriptionInfo.getAllergyInformationCode() );
        }
        // actionCode and actionMsg are copied separately. A code without a message leaves the
        // DTO's message at its starting value.
        if ( prescriptionInfo.getActionCode() != null ) {
            prescriptionInfoDetailDTO.setActionCode( prescriptionInfo.getActionCode() );
        }
        if ( prescriptionInfo.getActionMsg() != null ) {
            prescriptionInfoDetailDTO.setActionMsg( prescriptionInfo.getActionMsg() );
        }
        // The pharmacist check result and the exam memo are copied as they stand. The two checks
        // are not linked, so either one can be present alone.
        if ( prescriptionInfo.getPharmacistCheckResult() != null ) {
            prescriptionInfoDetailDTO.setPharmacistCheckResult( prescriptionInfo.getPharmacistCheckResult() );
        }
        if ( prescriptionInfo.getPharmacistExamMemo() != null ) {
            prescriptionInfoDetailDTO.setPharmacistExamMemo( prescriptionInfo.getPharmacistExamMemo() );
        }
        if ( prescriptionInfo.getPrescriptionNote() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionNote( prescriptionInfo.getPrescriptionNote() );
        }
        if ( prescriptionInfo.getPrescriptionEffectiveTime() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionEffectiveTime( prescriptionInfo.getPrescriptionEffectiveTime() );
        }
        // Each person group on the record is copied as separate code, name and image fields:
        // doctor, pharmacist, dispenseme, dispensing pharmacist and check pharmacist. No group is
        // copied as a unit, so a name may appear with no code or no image.
        if ( prescriptionInfo.getDoctorCode() != null ) {
            prescriptionInfoDetailDTO.setDoctorCode( prescriptionInfo.getDoctorCode() );
        }
        if ( prescriptionInfo.getDoctorName() != null ) {
            prescriptionInfoDetailDTO.setDoctorName( prescriptionInfo.getDoctorName() );
        }
        if ( prescriptionInfo.getDoctorImage() != null ) {
            prescriptionInfoDetailDTO.setDoctorImage( prescriptionInfo.getDoctorImage() );
        }
        if ( prescriptionInfo.getPharmacistCode() != null ) {
            prescriptionInfoDetailDTO.setPharmacistCode( prescriptionInfo.getPharmacistCode() );
        }
        if ( prescriptionInfo.getPharmacistName() != null ) {
            prescriptionInfoDetailDTO.setPharmacistName( prescriptionInfo.getPharmacistName() );
        }
        // The dispenseme group is copied code, name, image. Its image field is distinct from the
        // pharmacist image copied just after it, and neither one stands in for the other.
        if ( prescriptionInfo.getDispensemeDicineCode() != null ) {
            prescriptionInfoDetailDTO.setDispensemeDicineCode( prescriptionInfo.getDispensemeDicineCode() );
        }
        if ( prescriptionInfo.getDispensemeDicineName() != null ) {
            prescriptionInfoDetailDTO.setDispensemeDicineName( prescriptionInfo.getDispensemeDicineName() );
        }
        if ( prescriptionInfo.getDispensemeDicineImage() != null ) {
            prescriptionInfoDetailDTO.setDispensemeDicineImage( prescriptionInfo.getDispensemeDicineImage() );
        }
        if ( prescriptionInfo.getPharmacistImage() != null ) {
            prescriptionInfoDetailDTO.setPharmacistImage( prescriptionInfo.getPharmacistImage() );
        }
        if ( prescriptionInfo.getDispensingPharmacistCode() != null ) {
            prescriptionInfoDetailDTO.setDispensingPharmacistCode( prescriptionInfo.getDispensingPharmacistCode() );
        }
        if ( prescriptionInfo.getDispensingPharmacistName() != null ) {
            prescriptionInfoDetailDTO.setDispensingPharmacistName( prescriptionInfo.getDispensingPharmacistName() );
        }
        if ( prescriptionInfo.getDispensingPharmacistImage() != null ) {
            prescriptionInfoDetailDTO.setDispensingPharmacistImage( prescriptionInfo.getDispensingPharmacistImage() );
        }
        // The check pharmacist name, code and image finish the person fields. checkPharmacistTime
        // is copied further down with the other checkpoint times.
        if ( prescriptionInfo.getCheckPharmacistName() != null ) {
            prescriptionInfoDetailDTO.setCheckPharmacistName( prescriptionInfo.getCheckPharmacistName() );
        }
        if ( prescriptionInfo.getCheckPharmacistCode() != null ) {
            prescriptionInfoDetailDTO.setCheckPharmacistCode( prescriptionInfo.getCheckPharmacistCode() );
        }
        if ( prescriptionInfo.getCheckPharmacistImage() != null ) {
            prescriptionInfoDetailDTO.setCheckPharmacistImage( prescriptionInfo.getCheckPharmacistImage() );
        }
        // The patient and guardian phone numbers are copied raw, with no format check and no
        // fallback from one to the other.
        if ( prescriptionInfo.getPhone() != null ) {
            prescriptionInfoDetailDTO.setPhone( prescriptionInfo.getPhone() );
        }
        if ( prescriptionInfo.getGuardianPhone() != null ) {
            prescriptionInfoDetailDTO.setGuardianPhone( prescriptionInfo.getGuardianPhone() );
        }
        // bussinessChannel and bussinessChannelId are separate from channel and channelId, which
        // are copied near the top. The DTO keeps both pairs.
        if ( prescriptionInfo.getBussinessChannel() != null ) {
            prescriptionInfoDetailDTO.setBussinessChannel( prescriptionInfo.getBussinessChannel() );
        }
        if ( prescriptionInfo.getBussinessChannelId() != null ) {
            prescriptionInfoDetailDTO.setBussinessChannelId( prescriptionInfo.getBussinessChannelId() );
        }
        // The total price is copied only when present, so a missing price is never turned into
        // null or zero here; the DTO's own default stands.
        if ( prescriptionInfo.getTotalPrice() != null ) {
            prescriptionInfoDetailDTO.setTotalPrice( prescriptionInfo.getTotalPrice() );
        }
        // Payment status is copied on its own. Nothing here links it to totalPrice, so a DTO can
        // hold a status with no price, or a price with no status.
        if ( prescriptionInfo.getPaymentStatus() != null ) {
            prescriptionInfoDetailDTO.setPaymentStatus( prescriptionInfo.getPaymentStatus() );
        }
        // doubleSign and doctorDoubleSignatureUrl are copied apart. In this mapping a doubleSign
        // value does not need the URL to be present, and the URL does not need doubleSign.
        if ( prescriptionInfo.getDoubleSign() != null ) {
            prescriptionInfoDetailDTO.setDoubleSign( prescriptionInfo.getDoubleSign() );
        }
        if ( prescriptionInfo.getValidState() != null ) {
            prescriptionInfoDetailDTO.setValidState( prescriptionInfo.getValidState() );
        }
        // validState and orderState are plain copies. Neither is worked out from the other fields.
        if ( prescriptionInfo.getOrderState() != null ) {
            prescriptionInfoDetailDTO.setOrderState( prescriptionInfo.getOrderState() );
        }
        if ( prescriptionInfo.getDoctorDoubleSignatureUrl() != null ) {
            prescriptionInfoDetailDTO.setDoctorDoubleSignatureUrl( prescriptionInfo.getDoctorDoubleSignatureUrl() );
        }
        // prescriptionDataSource is a separate property from prescriptionSource, which is copied
        // earlier. Both values are kept.
        if ( prescriptionInfo.getPrescriptionDataSource() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionDataSource( prescriptionInfo.getPrescriptionDataSource() );
        }
        // The herbal prescription fields from here down to isPregnancy each have their own null
        // check: the decoction notes, the quantity, the usage code and name, the dosage interval,
        // DosageJi, and the frequency with its code. A usage code can arrive without its name.
        if ( prescriptionInfo.getNotesOnSpecialDecoctionUsage() != null ) {
            prescriptionInfoDetailDTO.setNotesOnSpecialDecoctionUsage( prescriptionInfo.getNotesOnSpecialDecoctionUsage() );
        }
        if ( prescriptionInfo.getQuantityOfChineseHerbalMedicinePrescription() != null ) {
            prescriptionInfoDetailDTO.setQuantityOfChineseHerbalMedicinePrescription( prescriptionInfo.getQuantityOfChineseHerbalMedicinePrescription() );
        }
        if ( prescriptionInfo.getChineseMedicineUsageCode() != null ) {
            prescriptionInfoDetailDTO.setChineseMedicineUsageCode( prescriptionInfo.getChineseMedicineUsageCode() );
        }
        if ( prescriptionInfo.getChineseMedicineUsageName() != null ) {
            prescriptionInfoDetailDTO.setChineseMedicineUsageName( prescriptionInfo.getChineseMedicineUsageName() );
        }
        if ( prescriptionInfo.getTraditionalChineseMedicineDosageInterval() != null ) {
            prescriptionInfoDetailDTO.setTraditionalChineseMedicineDosageInterval( prescriptionInfo.getTraditionalChineseMedicineDosageInterval() );
        }
        if ( prescriptionInfo.getTraditionalChineseMedicineDosageJi() != null ) {
            prescriptionInfoDetailDTO.setTraditionalChineseMedicineDosageJi( prescriptionInfo.getTraditionalChineseMedicineDosageJi() );
        }
        if ( prescriptionInfo.getFrequencyOfChinesePrescription() != null ) {
            prescriptionInfoDetailDTO.setFrequencyOfChinesePrescription( prescriptionInfo.getFrequencyOfChinesePrescription() );
        }
        if ( prescriptionInfo.getFrequencyOfChinesePrescriptionCode() != null ) {
            prescriptionInfoDetailDTO.setFrequencyOfChinesePrescriptionCode( prescriptionInfo.getFrequencyOfChinesePrescriptionCode() );
        }
        // isPregnancy is a reference-typed flag. A null leaves the DTO's flag as constructed and
        // does not turn it into false.
        if ( prescriptionInfo.getIsPregnancy() != null ) {
            prescriptionInfoDetailDTO.setIsPregnancy( prescriptionInfo.getIsPregnancy() );
        }
        // The checkpoint times from here on are copied in all three prescription mappings. A time
        // that is null in the source leaves the target's time at its default instead of clearing
        // it.
        if (prescriptionInfo.getCheckPharmacistTime() != null){
            prescriptionInfoDetailDTO.setCheckPharmacistTime(prescriptionInfo.getCheckPharmacistTime());
        }
        if (prescriptionInfo.getDispensemeTime() != null){
            prescriptionInfoDetailDTO.setDispensemeTime(prescriptionInfo.getDispensemeTime());
        }
        // The decoction man's code, name and signature image URL are copied separately. A name can
        // arrive without a signature URL.
        if (prescriptionInfo.getDecoctionManCode() != null){
            prescriptionInfoDetailDTO.setDecoctionManCode(prescriptionInfo.getDecoctionManCode());
        }
        if (prescriptionInfo.getDecoctionManName() != null){
            prescriptionInfoDetailDTO.setDecoctionManName(prescriptionInfo.getDecoctionManName());
        }
        if (prescriptionInfo.getDecoctionManSignImgUrl() != null){
            prescriptionInfoDetailDTO.setDecoctionManSignImgUrl(prescriptionInfo.getDecoctionManSignImgUrl());
        }
        // The decoction time, dispensing time and reviewPrescritptionTime follow, each under its
        // own check. The DTO can have a later step's time set while an earlier one is still null,
        // and no ordering of the times is enforced.
        if (prescriptionInfo.getDecoctionTime() != null) {
            prescriptionInfoDetailDTO.setDecoctionTime(prescriptionInfo.getDecoctionTime());
        }
        if (prescriptionInfo.getDispensingTime() != null) {
            prescriptionInfoDetailDTO.setDispensingTime(prescriptionInfo.getDispensingTime());
        }
        if (prescriptionInfo.getReviewPrescritptionTime() != null) {
            prescriptionInfoDetailDTO.setReviewPrescritptionTime(prescriptionInfo.getReviewPrescritptionTime());
        }
        // Decoction requirements, plan, times and used type are copied as raw values. This method
        // does not check them against each other or against the herbal fields above.
        if (prescriptionInfo.getDecoctionRequirements() != null) {
            prescriptionInfoDetailDTO.setDecoctionRequirements(prescriptionInfo.getDecoctionRequirements());
        }
        if (prescriptionInfo.getDecoctionPlan() != null) {
            prescriptionInfoDetailDTO.setDecoctionPlan(prescriptionInfo.getDecoctionPlan());
        }
        if (prescriptionInfo.getDecoctionTimes() != null) {
            prescriptionInfoDetailDTO.setDecoctionTimes(prescriptionInfo.getDecoctionTimes());
        }
        if (prescriptionInfo.getDecoctionUsedType() != null) {
            prescriptionInfoDetailDTO.setDecoctionUsedType(prescriptionInfo.getDecoctionUsedType());
        }

        // The packaging unit and the packages per dose are copied without checking each other. A
        // package count can therefore appear with no unit.
        if (prescriptionInfo.getDecoctionPackagingUnit() != null) {
            prescriptionInfoDetailDTO.setDecoctionPackagingUnit(prescriptionInfo.getDecoctionPackagingUnit());
        }
        if (prescriptionInfo.getDecoctionOneDosePackages() != null) {
            prescriptionInfoDetailDTO.setDecoctionOneDosePackages(prescriptionInfo.getDecoctionOneDosePackages());
        }
        // The mechanism code and name are set with no null check. They are the only unconditional
        // copies in this method, so a null in the entity writes null into the DTO here. No other
        // mapping in this class copies these two fields.
        prescriptionInfoDetailDTO.setMechanismCode(prescriptionInfo.getMechanismCode());
        prescriptionInfoDetailDTO.setMechanismName(prescriptionInfo.getMechanismName());

        // Returns the new DTO, which the caller owns. Only getters were called on the entity.
        return prescriptionInfoDetailDTO;
    }

    /**
     * Each element goes through toPDetailDTO, so every element behaves as that method does. That
     * covers what it skips, such as the drug and diagnosis lists, and what it copies without a
     * null check, such as the mechanism fields.
     */
    @Override
    public List<PrescriptionInfoDetailDTO> toPDetailDTOList(List<PrescriptionInfo> prescriptionInfoList) {
        // A null list maps to a new, mutable, empty list rather than null, so callers can iterate
        // over it or add to it without a check. An empty input gives an empty result as well.
        if ( prescriptionInfoList == null ) {
            return new ArrayList<>();
        }

        // Sized to the input up front, so the loop never has to grow the backing array. The result
        // has exactly one entry per input element.
        List<PrescriptionInfoDetailDTO> list = new ArrayList<PrescriptionInfoDetailDTO>( prescriptionInfoList.size() );
        // Elements are visited in list order by the for-each iterator. The returned ArrayList is a
        // separate object, so changes made to the input list after this call do not alter it.
        for ( PrescriptionInfo prescriptionInfo : prescriptionInfoList ) {
            // A null element in the input list is not dropped. toPDetailDTO turns it into an empty
            // DTO, so the result always has the same size and order as the input and never
            // contains null.
            list.add( toPDetailDTO( prescriptionInfo ) );
        }

        return list;
    }

    /**
     * Maps a request VO to the detail DTO. Unlike toPDetailDTO, it copies the drug and diagnosis
     * lists. It does not touch the mechanism code or name, so a DTO built from a VO keeps those
     * two as its constructor leaves them.
     */
    @Override
    public PrescriptionInfoDetailDTO voToPDetailDTO(PrescriptionInfoVO prescriptionInfoVO) {
        // Null VO gives an empty DTO. Its list fields are then not set by this method either.
        if ( prescriptionInfoVO == null ) {
            return new PrescriptionInfoDetailDTO();
        }

        PrescriptionInfoDetailDTO prescriptionInfoDetailDTO = new PrescriptionInfoDetailDTO();

        // The VO's id is copied, so an id set on the request reaches the DTO unchanged. Nothing
        // here checks it against a stored record.
        if ( prescriptionInfoVO.getId() != null ) {
            prescriptionInfoDetailDTO.setId( prescriptionInfoVO.getId() );
        }
        if ( prescriptionInfoVO.getJztClaimNo() != null ) {
            prescriptionInfoDetailDTO.setJztClaimNo( prescriptionInfoVO.getJztClaimNo() );
        }
        if ( prescriptionInfoVO.getPrescriptionNo() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionNo( prescriptionInfoVO.getPrescriptionNo() );
        }
        if ( prescriptionInfoVO.getApplication() != null ) {
            prescriptionInfoDetailDTO.setApplication( prescriptionInfoVO.getApplication() );
        }
        if ( prescriptionInfoVO.getChannel() != null ) {
            prescriptionInfoDetailDTO.setChannel( prescriptionInfoVO.getChannel() );
        }
        if ( prescriptionInfoVO.getChannelId() != null ) {
            prescriptionInfoDetailDTO.setChannelId( prescriptionInfoVO.getChannelId() );
        }
        if ( prescriptionInfoVO.getApplicationId() != null ) {
            prescriptionInfoDetailDTO.setApplicationId( prescriptionInfoVO.getApplicationId() );
        }
        if ( prescriptionInfoVO.getInHospital() != null ) {
            prescriptionInfoDetailDTO.setInHospital( prescriptionInfoVO.getInHospital() );
        }
        if ( prescriptionInfoVO.getPrescriptionImageUrl() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionImageUrl( prescriptionInfoVO.getPrescriptionImageUrl() );
        }
        if ( prescriptionInfoVO.getPrescriptionNotSignImageUrl() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionNotSignImageUrl( prescriptionInfoVO.getPrescriptionNotSignImageUrl() );
        }
        if ( prescriptionInfoVO.getPrescriptionSource() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionSource( prescriptionInfoVO.getPrescriptionSource() );
        }
        if ( prescriptionInfoVO.getPrescriptionType() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionType( prescriptionInfoVO.getPrescriptionType() );
        }
        if ( prescriptionInfoVO.getPrescriptionSystemType() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionSystemType( prescriptionInfoVO.getPrescriptionSystemType() );
        }
        // As in the entity mapping, patient and guardian details are copied as they are, with no
        // masking and no validation of the VO's values.
        if ( prescriptionInfoVO.getPatientName() != null ) {
            prescriptionInfoDetailDTO.setPatientName( prescriptionInfoVO.getPatientName() );
        }
        if ( prescriptionInfoVO.getPatientIdNumber() != null ) {
            prescriptionInfoDetailDTO.setPatientIdNumber( prescriptionInfoVO.getPatientIdNumber() );
        }
        if ( prescriptionInfoVO.getBirthday() != null ) {
            prescriptionInfoDetailDTO.setBirthday( prescriptionInfoVO.getBirthday() );
        }
        if ( prescriptionInfoVO.getGuarderIdNumber() != null ) {
            prescriptionInfoDetailDTO.setGuarderIdNumber( prescriptionInfoVO.getGuarderIdNumber() );
        }
        if ( prescriptionInfoVO.getGuarderName() != null ) {
            prescriptionInfoDetailDTO.setGuarderName( prescriptionInfoVO.getGuarderName() );
        }
        if ( prescriptionInfoVO.getPatientGender() != null ) {
            prescriptionInfoDetailDTO.setPatientGender( prescriptionInfoVO.getPatientGender() );
        }
        // Age and unit are again copied as separate values. A VO with age 3 and no unit gives a
        // DTO with age 3 and the DTO's starting unit.
        if ( prescriptionInfoVO.getAge() != null ) {
            prescriptionInfoDetailDTO.setAge( prescriptionInfoVO.getAge() );
        }
        if ( prescriptionInfoVO.getAgeUnit() != null ) {
            prescriptionInfoDetailDTO.setAgeUnit( prescriptionInfoVO.getAgeUnit() );
        }
        if ( prescriptionInfoVO.getHeight() != null ) {
            prescriptionInfoDetailDTO.setHeight( prescriptionInfoVO.getHeight() );
        }
        if ( prescriptionInfoVO.getWeight() != null ) {
            prescriptionInfoDetailDTO.setWeight( prescriptionInfoVO.getWeight() );
        }
        if ( prescriptionInfoVO.getHosCode() != null ) {
            prescriptionInfoDetailDTO.setHosCode( prescriptionInfoVO.getHosCode() );
        }
        if ( prescriptionInfoVO.getHosName() != null ) {
            prescriptionInfoDetailDTO.setHosName( prescriptionInfoVO.getHosName() );
        }
        if ( prescriptionInfoVO.getDeptCode() != null ) {
            prescriptionInfoDetailDTO.setDeptCode( prescriptionInfoVO.getDeptCode() );
        }
        if ( prescriptionInfoVO.getDeptName() != null ) {
            prescriptionInfoDetailDTO.setDeptName( prescriptionInfoVO.getDeptName() );
        }
        if ( prescriptionInfoVO.getPrescriptionTime() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionTime( prescriptionInfoVO.getPrescriptionTime() );
        }
        if ( prescriptionInfoVO.getPrescriptionStatus() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionStatus( prescriptionInfoVO.getPrescriptionStatus() );
        }
        if ( prescriptionInfoVO.getClientCardCode() != null ) {
            prescriptionInfoDetailDTO.setClientCardCode( prescriptionInfoVO.getClientCardCode() );
        }
        if ( prescriptionInfoVO.getHumanClasses() != null ) {
            prescriptionInfoDetailDTO.setHumanClasses( prescriptionInfoVO.getHumanClasses() );
        }
        if ( prescriptionInfoVO.getHumanClassesCode() != null ) {
            prescriptionInfoDetailDTO.setHumanClassesCode( prescriptionInfoVO.getHumanClassesCode() );
        }
        if ( prescriptionInfoVO.getAllergyInformation() != null ) {
            prescriptionInfoDetailDTO.setAllergyInformation( prescriptionInfoVO.getAllergyInformation() );
        }
        if ( prescriptionInfoVO.getAllergyInformationType() != null ) {
            prescriptionInfoDetailDTO.setAllergyInformationType( prescriptionInfoVO.getAllergyInformationType() );
        }
        if ( prescriptionInfoVO.getAllergyInformationCode() != null ) {
            prescriptionInfoDetailDTO.setAllergyInformationCode( prescriptionInfoVO.getAllergyInformationCode() );
        }
        if ( prescriptionInfoVO.getActionCode() != null ) {
            prescriptionInfoDetailDTO.setActionCode( prescriptionInfoVO.getActionCode() );
        }
        if ( prescriptionInfoVO.getActionMsg() != null ) {
            prescriptionInfoDetailDTO.setActionMsg( prescriptionInfoVO.getActionMsg() );
        }
        if ( prescriptionInfoVO.getPharmacistCheckResult() != null ) {
            prescriptionInfoDetailDTO.setPharmacistCheckResult( prescriptionInfoVO.getPharmacistCheckResult() );
        }
        if ( prescriptionInfoVO.getPharmacistExamMemo() != null ) {
            prescriptionInfoDetailDTO.setPharmacistExamMemo( prescriptionInfoVO.getPharmacistExamMemo() );
        }
        if ( prescriptionInfoVO.getPrescriptionNote() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionNote( prescriptionInfoVO.getPrescriptionNote() );
        }
        if ( prescriptionInfoVO.getPrescriptionEffectiveTime() != null ) {
            prescriptionInfoDetailDTO.setPrescriptionEffectiveTime( prescriptionInfoVO.getPrescriptionEffectiveTime() );
        }
        if ( prescriptionInfoVO.getDoctorCode() != null ) {
            prescriptionInfoDetailDTO.setDoctorCode( prescriptionInfoVO.getDoctorCode() );
        }
        if ( prescriptionInfoVO.getDoctorName() != null ) {
            prescriptionInfoDetailDTO.setDoctorName( prescriptionInfoVO.getDoctorName() );
        }
        if ( prescriptionInfoVO.getDoctorImage() != null ) {
            prescriptionInfoDetailDTO.setDoctorImage( prescriptionInfoVO.getDoctorImage() );
        }
        if ( prescriptionInfoVO.getPharmacistCode() != null ) {
            prescriptionInfoDetailDTO.setPharmacistCode( prescriptionInfoVO.getPharmacistCode() );
        }
        if ( prescriptionInfoVO.getPharmacistName() != null ) {
            prescriptionInfoDetailDTO.setPharmacistName( prescriptionInfoVO.getPharmacistName() );
        }
        if ( prescriptionInfoVO.getDispensemeDicineCode() != null ) {
            prescriptionInfoDetailDTO.setDispensemeDicineCode( prescriptionInfoVO.getDispensemeDicineCode() );
        }
        if ( prescriptionInfoVO.getDispensemeDicineName() != null ) {
            prescriptionInfoDetailDTO.setDispensemeDicineName( prescriptionInfoVO.getDispensemeDicineName() );
        }
        if ( prescriptionInfoVO.getDispensemeDicineImage() != null ) {
            prescriptionInfoDetailDTO.setDispensemeDicineImage( prescriptionInfoVO.getDispensemeDicineImage() );
        }
        if ( prescriptionInfoVO.getPharmacistImage() != null ) {
            prescriptionInfoDetailDTO.setPharmacistImage( prescriptionInfoVO.getPharmacistImage() );
        }
        if ( prescriptionInfoVO.getDispensingPharmacistCode() != null ) {
            prescriptionInfoDetailDTO.setDispensingPharmacistCode( prescriptionInfoVO.getDispensingPharmacistCode() );
        }
        if ( prescriptionInfoVO.getDispensingPharmacistName() != null ) {
            prescriptionInfoDetailDTO.setDispensingPharmacistName( prescriptionInfoVO.getDispensingPharmacistName() );
        }
        if ( prescriptionInfoVO.getDispensingPharmacistImage() != null ) {
            prescriptionInfoDetailDTO.setDispensingPharmacistImage( prescriptionInfoVO.getDispensingPharmacistImage() );
        }
        if ( prescriptionInfoVO.getCheckPharmacistName() != null ) {
            prescriptionInfoDetailDTO.setCheckPharmacistName( prescriptionInfoVO.getCheckPharmacistName() );
        }
        if ( prescriptionInfoVO.getCheckPharmacistCode() != null ) {
            prescriptionInfoDetailDTO.setCheckPharmacistCode( prescriptionInfoVO.getCheckPharmacistCode() );
        }
        if ( prescriptionInfoVO.getCheckPharmacistImage() != null ) {
            prescriptionInfoDetailDTO.setCheckPharmacistImage( prescriptionInfoVO.getCheckPharmacistImage() );
        }
        if ( prescriptionInfoVO.getPhone() != null ) {
            prescriptionInfoDetailDTO.setPhone( prescriptionInfoVO.getPhone() );
        }
        if ( prescriptionInfoVO.getGuardianPhone() != null ) {
            prescriptionInfoDetailDTO.setGuardianPhone( prescriptionInfoVO.getGuardianPhone() );
        }
        if ( prescriptionInfoVO.getBussinessChannel() != null ) {
            prescriptionInfoDetailDTO.setBussinessChannel( prescriptionInfoVO.getBussinessChannel() );
        }
        if ( prescriptionInfoVO.getBussinessChannelId() != null ) {
            prescriptionInfoDetailDTO.setBussinessChannelId( prescriptionInfoVO.getBussinessChannelId() );
        }
        // The total price from the VO is copied without any check on sign or scale. The value on
        // the request is exactly what the DTO carries.
        if ( prescriptionInfoVO.getTotalPrice() != null ) {
            prescriptionInfoDetailDTO.setTotalPrice( prescriptionInfoVO.getTotalPrice() );
        }
        if ( prescriptionInfoVO.getPaymentStatus() != null ) {
            prescriptionInfoDetailDTO.setPaymentStatus( prescriptionInfoVO.getPaymentStatus() );
        }
        if ( prescriptionInfoVO.getDoubleSign() != null ) {
            prescriptionInfoDetailDTO.setDoubleSign( prescriptionInfoVO.getDoubleSign() );
        }
        if ( prescriptionInfoVO.getValidState() != null ) {
            prescriptionInfoDetailDTO.setValidState( prescriptionInfoVO.getValidState() );
        }
        if ( prescriptionInfoVO.getOrderState() != null ) {
            prescriptionInfoDetailDTO.setOrderState( prescriptionInfoVO.getOrderState() );
        }
        if ( prescriptionInfoVO.getDoctorDoubleSignatureUrl() != null ) {
            prescriptionInfoDetailDTO.setDoctorDoubleSignatureUrl( prescriptionInfoVO.getDoctorDoubleSignatureUrl() );
        }
        // A new ArrayList holding the same element references is built here, so adding to or
        // removing from the source list later does not change the DTO's list. The
        // PrescriptionDrugsVO elements are not cloned by this call, though, so changing an element
        // through either list shows through the other. A null source list leaves the DTO's list
        // unset; an empty one gives an empty copy.
        List<PrescriptionDrugsVO> prescriptionDrugs = prescriptionInfoVO.getPrescriptionDrugsList();
        if ( prescriptionDrugs != null ) {
            prescriptionInfoDetailDTO.setPrescriptionDrugsList( new ArrayList<PrescriptionDrugsVO>( prescriptionDrugs ) );
        }
        // Diagnosis list, copied the same way as the drug list: a new list, shared elements, and
        // nothing set when the source list is null.
        List<PrescriptionDiagnsVO> prescriptionDiagns = prescriptionInfoVO.getPrescriptionDiagnsList();
        if ( prescriptionDiagns != null ) {
            prescriptionInfoDetailDTO.setPrescriptionDiagnsList( new ArrayList<PrescriptionDiagnsVO>( prescriptionDiagns ) );
        }
        // Here the herbal fields come after the two lists, while toPDetailDTO copies them with no
        // lists at all. The set of herbal fields copied is the same in both methods.
        if ( prescriptionInfoVO.getNotesOnSpecialDecoctionUsage() != null ) {
            prescriptionInfoDetailDTO.setNotesOnSpecialDecoctionUsage( prescriptionInfoVO.getNotesOnSpecialDecoctionUsage() );
        }
        if ( prescriptionInfoVO.getQuantityOfChineseHerbalMedicinePrescription() != null ) {
            prescriptionInfoDetailDTO.setQuantityOfChineseHerbalMedicinePrescription( prescriptionInfoVO.getQuantityOfChineseHerbalMedicinePrescription() );
        }
        if ( prescriptionInfoVO.getChineseMedicineUsageCode() != null ) {
            prescriptionInfoDetailDTO.setChineseMedicineUsageCode( prescriptionInfoVO.getChineseMedicineUsageCode() );
        }
        if ( prescriptionInfoVO.getChineseMedicineUsageName() != null ) {
            prescriptionInfoDetailDTO.setChineseMedicineUsageName( prescriptionInfoVO.getChineseMedicineUsageName() );
        }
        if ( prescriptionInfoVO.getTraditionalChineseMedicineDosageInterval() != null ) {
            prescriptionInfoDetailDTO.setTraditionalChineseMedicineDosageInterval( prescriptionInfoVO.getTraditionalChineseMedicineDosageInterval() );
        }
        if ( prescriptionInfoVO.getTraditionalChineseMedicineDosageJi() != null ) {
            prescriptionInfoDetailDTO.setTraditionalChineseMedicineDosageJi( prescriptionInfoVO.getTraditionalChineseMedicineDosageJi() );
        }
        if ( prescriptionInfoVO.getFrequencyOfChinesePrescription() != null ) {
            prescriptionInfoDetailDTO.setFrequencyOfChinesePrescription( prescriptionInfoVO.getFrequencyOfChinesePrescription() );
        }
        if ( prescriptionInfoVO.getFrequencyOfChinesePrescriptionCode() != null ) {
            prescriptionInfoDetailDTO.setFrequencyOfChinesePrescriptionCode( prescriptionInfoVO.getFrequencyOfChinesePrescriptionCode() );
        }
        if ( prescriptionInfoVO.getIsPregnancy() != null ) {
            prescriptionInfoDetailDTO.setIsPregnancy( prescriptionInfoVO.getIsPregnancy() );
        }
        // The checkpoint times and decoction details from here to the end match the entity mapping
        // field for field. The mechanism code and name are the only fields left out.
        if (prescriptionInfoVO.getCheckPharmacistTime() != null){
            prescriptionInfoDetailDTO.setCheckPharmacistTime(prescriptionInfoVO.getCheckPharmacistTime());
        }
        if (prescriptionInfoVO.getDispensemeTime() != null){
            prescriptionInfoDetailDTO.setDispensemeTime(prescriptionInfoVO.getDispensemeTime());
        }
        if (prescriptionInfoVO.getDecoctionManCode() != null){
            prescriptionInfoDetailDTO.setDecoctionManCode(prescriptionInfoVO.getDecoctionManCode());
        }
        if (prescriptionInfoVO.getDecoctionManName() != null){
            prescriptionInfoDetailDTO.setDecoctionManName(prescriptionInfoVO.getDecoctionManName());
        }
        if (prescriptionInfoVO.getDecoctionManSignImgUrl() != null){
            prescriptionInfoDetailDTO.setDecoctionManSignImgUrl(prescriptionInfoVO.getDecoctionManSignImgUrl());
        }
        if (prescriptionInfoVO.getDecoctionTime() != null) {
            prescriptionInfoDetailDTO.setDecoctionTime(prescriptionInfoVO.getDecoctionTime());
        }
        if (prescriptionInfoVO.getDispensingTime() != null) {
            prescriptionInfoDetailDTO.setDispensingTime(prescriptionInfoVO.getDispensingTime());
        }
        if (prescriptionInfoVO.getReviewPrescritptionTime() != null) {
            prescriptionInfoDetailDTO.setReviewPrescritptionTime(prescriptionInfoVO.getReviewPrescritptionTime());
        }
        if (prescriptionInfoVO.getDecoctionRequirements() != null) {
            prescriptionInfoDetailDTO.setDecoctionRequirements(prescriptionInfoVO.getDecoctionRequirements());
        }
        if (prescriptionInfoVO.getDecoctionPlan() != null) {
            prescriptionInfoDetailDTO.setDecoctionPlan(prescriptionInfoVO.getDecoctionPlan());
        }
        if (prescriptionInfoVO.getDecoctionTimes() != null) {
            prescriptionInfoDetailDTO.setDecoctionTimes(prescriptionInfoVO.getDecoctionTimes());
        }
        if (prescriptionInfoVO.getDecoctionUsedType() != null) {
            prescriptionInfoDetailDTO.setDecoctionUsedType(prescriptionInfoVO.getDecoctionUsedType());
        }

        if (prescriptionInfoVO.getDecoctionPackagingUnit() != null) {
            prescriptionInfoDetailDTO.setDecoctionPackagingUnit(prescriptionInfoVO.getDecoctionPackagingUnit());
        }
        if (prescriptionInfoVO.getDecoctionOneDosePackages() != null) {
            prescriptionInfoDetailDTO.setDecoctionOneDosePackages(prescriptionInfoVO.getDecoctionOneDosePackages());
        }

        // The DTO is returned with both lists held in new list objects of its own, while the list
        // elements are still shared with the VO.
        return prescriptionInfoDetailDTO;
    }

    /**
     * Reverse of voToPDetailDTO: this turns a detail DTO back into a request VO. It copies the
     * same scalar fields and both lists. Like voToPDetailDTO, it sets neither the mechanism code
     * nor the mechanism name, so a VO made from a DTO gets no mechanism values from this method.
     */
    @Override
    public PrescriptionInfoVO detailDTO2Vo(PrescriptionInfoDetailDTO prescriptionInfoDetailDTO) {
        // Null DTO gives an empty VO, never null.
        if ( prescriptionInfoDetailDTO == null ) {
            return new PrescriptionInfoVO();
        }

        // A new VO is built on each call. The DTO passed in is read only through getters.
        PrescriptionInfoVO prescriptionInfoVO = new PrescriptionInfoVO();

        // The id is carried back into the VO, so a VO built from a DTO refers to the same record
        // as that DTO.
        if ( prescriptionInfoDetailDTO.getId() != null ) {
            prescriptionInfoVO.setId( prescriptionInfoDetailDTO.getId() );
        }
        if ( prescriptionInfoDetailDTO.getJztClaimNo() != null ) {
            prescriptionInfoVO.setJztClaimNo( prescriptionInfoDetailDTO.getJztClaimNo() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionNo() != null ) {
            prescriptionInfoVO.setPrescriptionNo( prescriptionInfoDetailDTO.getPrescriptionNo() );
        }
        if ( prescriptionInfoDetailDTO.getApplication() != null ) {
            prescriptionInfoVO.setApplication( prescriptionInfoDetailDTO.getApplication() );
        }
        if ( prescriptionInfoDetailDTO.getChannel() != null ) {
            prescriptionInfoVO.setChannel( prescriptionInfoDetailDTO.getChannel() );
        }
        if ( prescriptionInfoDetailDTO.getChannelId() != null ) {
            prescriptionInfoVO.setChannelId( prescriptionInfoDetailDTO.getChannelId() );
        }
        if ( prescriptionInfoDetailDTO.getApplicationId() != null ) {
            prescriptionInfoVO.setApplicationId( prescriptionInfoDetailDTO.getApplicationId() );
        }
        if ( prescriptionInfoDetailDTO.getInHospital() != null ) {
            prescriptionInfoVO.setInHospital( prescriptionInfoDetailDTO.getInHospital() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionImageUrl() != null ) {
            prescriptionInfoVO.setPrescriptionImageUrl( prescriptionInfoDetailDTO.getPrescriptionImageUrl() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionNotSignImageUrl() != null ) {
            prescriptionInfoVO.setPrescriptionNotSignImageUrl( prescriptionInfoDetailDTO.getPrescriptionNotSignImageUrl() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionSource() != null ) {
            prescriptionInfoVO.setPrescriptionSource( prescriptionInfoDetailDTO.getPrescriptionSource() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionType() != null ) {
            prescriptionInfoVO.setPrescriptionType( prescriptionInfoDetailDTO.getPrescriptionType() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionSystemType() != null ) {
            prescriptionInfoVO.setPrescriptionSystemType( prescriptionInfoDetailDTO.getPrescriptionSystemType() );
        }
        // Patient fields go back to the VO unchanged. A DTO that was edited after toPDetailDTO
        // passes those edits on to the VO.
        if ( prescriptionInfoDetailDTO.getPatientName() != null ) {
            prescriptionInfoVO.setPatientName( prescriptionInfoDetailDTO.getPatientName() );
        }
        if ( prescriptionInfoDetailDTO.getPatientIdNumber() != null ) {
            prescriptionInfoVO.setPatientIdNumber( prescriptionInfoDetailDTO.getPatientIdNumber() );
        }
        if ( prescriptionInfoDetailDTO.getBirthday() != null ) {
            prescriptionInfoVO.setBirthday( prescriptionInfoDetailDTO.getBirthday() );
        }
        if ( prescriptionInfoDetailDTO.getGuarderIdNumber() != null ) {
            prescriptionInfoVO.setGuarderIdNumber( prescriptionInfoDetailDTO.getGuarderIdNumber() );
        }
        if ( prescriptionInfoDetailDTO.getGuarderName() != null ) {
            prescriptionInfoVO.setGuarderName( prescriptionInfoDetailDTO.getGuarderName() );
        }
        if ( prescriptionInfoDetailDTO.getPatientGender() != null ) {
            prescriptionInfoVO.setPatientGender( prescriptionInfoDetailDTO.getPatientGender() );
        }
        if ( prescriptionInfoDetailDTO.getAge() != null ) {
            prescriptionInfoVO.setAge( prescriptionInfoDetailDTO.getAge() );
        }
        if ( prescriptionInfoDetailDTO.getAgeUnit() != null ) {
            prescriptionInfoVO.setAgeUnit( prescriptionInfoDetailDTO.getAgeUnit() );
        }
        if ( prescriptionInfoDetailDTO.getHeight() != null ) {
            prescriptionInfoVO.setHeight( prescriptionInfoDetailDTO.getHeight() );
        }
        if ( prescriptionInfoDetailDTO.getWeight() != null ) {
            prescriptionInfoVO.setWeight( prescriptionInfoDetailDTO.getWeight() );
        }
        if ( prescriptionInfoDetailDTO.getHosCode() != null ) {
            prescriptionInfoVO.setHosCode( prescriptionInfoDetailDTO.getHosCode() );
        }
        if ( prescriptionInfoDetailDTO.getHosName() != null ) {
            prescriptionInfoVO.setHosName( prescriptionInfoDetailDTO.getHosName() );
        }
        if ( prescriptionInfoDetailDTO.getDeptCode() != null ) {
            prescriptionInfoVO.setDeptCode( prescriptionInfoDetailDTO.getDeptCode() );
        }
        if ( prescriptionInfoDetailDTO.getDeptName() != null ) {
            prescriptionInfoVO.setDeptName( prescriptionInfoDetailDTO.getDeptName() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionTime() != null ) {
            prescriptionInfoVO.setPrescriptionTime( prescriptionInfoDetailDTO.getPrescriptionTime() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionStatus() != null ) {
            prescriptionInfoVO.setPrescriptionStatus( prescriptionInfoDetailDTO.getPrescriptionStatus() );
        }
        if ( prescriptionInfoDetailDTO.getClientCardCode() != null ) {
            prescriptionInfoVO.setClientCardCode( prescriptionInfoDetailDTO.getClientCardCode() );
        }
        if ( prescriptionInfoDetailDTO.getHumanClasses() != null ) {
            prescriptionInfoVO.setHumanClasses( prescriptionInfoDetailDTO.getHumanClasses() );
        }
        if ( prescriptionInfoDetailDTO.getHumanClassesCode() != null ) {
            prescriptionInfoVO.setHumanClassesCode( prescriptionInfoDetailDTO.getHumanClassesCode() );
        }
        if ( prescriptionInfoDetailDTO.getAllergyInformation() != null ) {
            prescriptionInfoVO.setAllergyInformation( prescriptionInfoDetailDTO.getAllergyInformation() );
        }
        if ( prescriptionInfoDetailDTO.getAllergyInformationType() != null ) {
            prescriptionInfoVO.setAllergyInformationType( prescriptionInfoDetailDTO.getAllergyInformationType() );
        }
        if ( prescriptionInfoDetailDTO.getAllergyInformationCode() != null ) {
            prescriptionInfoVO.setAllergyInformationCode( prescriptionInfoDetailDTO.getAllergyInformationCode() );
        }
        if ( prescriptionInfoDetailDTO.getActionCode() != null ) {
            prescriptionInfoVO.setActionCode( prescriptionInfoDetailDTO.getActionCode() );
        }
        if ( prescriptionInfoDetailDTO.getActionMsg() != null ) {
            prescriptionInfoVO.setActionMsg( prescriptionInfoDetailDTO.getActionMsg() );
        }
        if ( prescriptionInfoDetailDTO.getPharmacistCheckResult() != null ) {
            prescriptionInfoVO.setPharmacistCheckResult( prescriptionInfoDetailDTO.getPharmacistCheckResult() );
        }
        if ( prescriptionInfoDetailDTO.getPharmacistExamMemo() != null ) {
            prescriptionInfoVO.setPharmacistExamMemo( prescriptionInfoDetailDTO.getPharmacistExamMemo() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionNote() != null ) {
            prescriptionInfoVO.setPrescriptionNote( prescriptionInfoDetailDTO.getPrescriptionNote() );
        }
        if ( prescriptionInfoDetailDTO.getPrescriptionEffectiveTime() != null ) {
            prescriptionInfoVO.setPrescriptionEffectiveTime( prescriptionInfoDetailDTO.getPrescriptionEffectiveTime() );
        }
        if ( prescriptionInfoDetailDTO.getDoctorCode() != null ) {
            prescriptionInfoVO.setDoctorCode( prescriptionInfoDetailDTO.getDoctorCode() );
        }
        if ( prescriptionInfoDetailDTO.getDoctorName() != null ) {
            prescriptionInfoVO.setDoctorName( prescriptionInfoDetailDTO.getDoctorName() );
        }
        if ( prescriptionInfoDetailDTO.getDoctorImage() != null ) {
            prescriptionInfoVO.setDoctorImage( prescriptionInfoDetailDTO.getDoctorImage() );
        }
        if ( prescriptionInfoDetailDTO.getPharmacistCode() != null ) {
            prescriptionInfoVO.setPharmacistCode( prescriptionInfoDetailDTO.getPharmacistCode() );
        }
        if ( prescriptionInfoDetailDTO.getPharmacistName() != null ) {
            prescriptionInfoVO.setPharmacistName( prescriptionInfoDetailDTO.getPharmacistName() );
        }
        if ( prescriptionInfoDetailDTO.getDispensemeDicineCode() != null ) {
            prescriptionInfoVO.setDispensemeDicineCode( prescriptionInfoDetailDTO.getDispensemeDicineCode() );
        }
        if ( prescriptionInfoDetailDTO.getDispensemeDicineName() != null ) {
            prescriptionInfoVO.setDispensemeDicineName( prescriptionInfoDetailDTO.getDispensemeDicineName() );
        }
        if ( prescriptionInfoDetailDTO.getDispensemeDicineImage() != null ) {
            prescriptionInfoVO.setDispensemeDicineImage( prescriptionInfoDetailDTO.getDispensemeDicineImage() );
        }
        if ( prescriptionInfoDetailDTO.getPharmacistImage() != null ) {
            prescriptionInfoVO.setPharmacistImage( prescriptionInfoDetailDTO.getPharmacistImage() );
        }
        if ( prescriptionInfoDetailDTO.getDispensingPharmacistCode() != null ) {
            prescriptionInfoVO.setDispensingPharmacistCode( prescriptionInfoDetailDTO.getDispensingPharmacistCode() );
        }
        if ( prescriptionInfoDetailDTO.getDispensingPharmacistName() != null ) {
            prescriptionInfoVO.setDispensingPharmacistName( prescriptionInfoDetailDTO.getDispensingPharmacistName() );
        }
        if ( prescriptionInfoDetailDTO.getDispensingPharmacistImage() != null ) {
            prescriptionInfoVO.setDispensingPharmacistImage( prescriptionInfoDetailDTO.getDispensingPharmacistImage() );
        }
        if ( prescriptionInfoDetailDTO.getCheckPharmacistName() != null ) {
            prescriptionInfoVO.setCheckPharmacistName( prescriptionInfoDetailDTO.getCheckPharmacistName() );
        }
        if ( prescriptionInfoDetailDTO.getCheckPharmacistCode() != null ) {
            prescriptionInfoVO.setCheckPharmacistCode( prescriptionInfoDetailDTO.getCheckPharmacistCode() );
        }
        if ( prescriptionInfoDetailDTO.getCheckPharmacistImage() != null ) {
            prescriptionInfoVO.setCheckPharmacistImage( prescriptionInfoDetailDTO.getCheckPharmacistImage() );
        }
        if ( prescriptionInfoDetailDTO.getPhone() != null ) {
            prescriptionInfoVO.setPhone( prescriptionInfoDetailDTO.getPhone() );
        }
        if ( prescriptionInfoDetailDTO.getGuardianPhone() != null ) {
            prescriptionInfoVO.setGuardianPhone( prescriptionInfoDetailDTO.getGuardianPhone() );
        }
        if ( prescriptionInfoDetailDTO.getBussinessChannel() != null ) {
            prescriptionInfoVO.setBussinessChannel( prescriptionInfoDetailDTO.getBussinessChannel() );
        }
        if ( prescriptionInfoDetailDTO.getBussinessChannelId() != null ) {
            prescriptionInfoVO.setBussinessChannelId( prescriptionInfoDetailDTO.getBussinessChannelId() );
        }
        // totalPrice is copied back as the same value. No rounding or conversion happens in either
        // direction between VO and DTO.
        if ( prescriptionInfoDetailDTO.getTotalPrice() != null ) {
            prescriptionInfoVO.setTotalPrice( prescriptionInfoDetailDTO.getTotalPrice() );
        }
        if ( prescriptionInfoDetailDTO.getPaymentStatus() != null ) {
            prescriptionInfoVO.setPaymentStatus( prescriptionInfoDetailDTO.getPaymentStatus() );
        }
        if ( prescriptionInfoDetailDTO.getDoubleSign() != null ) {
            prescriptionInfoVO.setDoubleSign( prescriptionInfoDetailDTO.getDoubleSign() );
        }
        if ( prescriptionInfoDetailDTO.getValidState() != null ) {
            prescriptionInfoVO.setValidState( prescriptionInfoDetailDTO.getValidState() );
        }
        if ( prescriptionInfoDetailDTO.getOrderState() != null ) {
            prescriptionInfoVO.setOrderState( prescriptionInfoDetailDTO.getOrderState() );
        }
        if ( prescriptionInfoDetailDTO.getDoctorDoubleSignatureUrl() != null ) {
            prescriptionInfoVO.setDoctorDoubleSignatureUrl( prescriptionInfoDetailDTO.getDoctorDoubleSignatureUrl() );
        }
        // In this method the herbal fields come before the two lists, and isPregnancy comes after
        // them. The placement differs from voToPDetailDTO, but the same fields are copied.
        if ( prescriptionInfoDetailDTO.getNotesOnSpecialDecoctionUsage() != null ) {
            prescriptionInfoVO.setNotesOnSpecialDecoctionUsage( prescriptionInfoDetailDTO.getNotesOnSpecialDecoctionUsage() );
        }
        if ( prescriptionInfoDetailDTO.getQuantityOfChineseHerbalMedicinePrescription() != null ) {
            prescriptionInfoVO.setQuantityOfChineseHerbalMedicinePrescription( prescriptionInfoDetailDTO.getQuantityOfChineseHerbalMedicinePrescription() );
        }
        if ( prescriptionInfoDetailDTO.getChineseMedicineUsageCode() != null ) {
            prescriptionInfoVO.setChineseMedicineUsageCode( prescriptionInfoDetailDTO.getChineseMedicineUsageCode() );
        }
        if ( prescriptionInfoDetailDTO.getChineseMedicineUsageName() != null ) {
            prescriptionInfoVO.setChineseMedicineUsageName( prescriptionInfoDetailDTO.getChineseMedicineUsageName() );
        }
        if ( prescriptionInfoDetailDTO.getTraditionalChineseMedicineDosageInterval() != null ) {
            prescriptionInfoVO.setTraditionalChineseMedicineDosageInterval( prescriptionInfoDetailDTO.getTraditionalChineseMedicineDosageInterval() );
        }
        if ( prescriptionInfoDetailDTO.getTraditionalChineseMedicineDosageJi() != null ) {
            prescriptionInfoVO.setTraditionalChineseMedicineDosageJi( prescriptionInfoDetailDTO.getTraditionalChineseMedicineDosageJi() );
        }
        if ( prescriptionInfoDetailDTO.getFrequencyOfChinesePrescription() != null ) {
            prescriptionInfoVO.setFrequencyOfChinesePrescription( prescriptionInfoDetailDTO.getFrequencyOfChinesePrescription() );
        }
        if ( prescriptionInfoDetailDTO.getFrequencyOfChinesePrescriptionCode() != null ) {
            prescriptionInfoVO.setFrequencyOfChinesePrescriptionCode( prescriptionInfoDetailDTO.getFrequencyOfChinesePrescriptionCode() );
        }
        // Same copy rule as in voToPDetailDTO. The VO gets its own list object, but it shares the
        // drug elements with the DTO. Keep both directions in step so that a round trip DTO to VO
        // to DTO keeps the lists.
        List<PrescriptionDrugsVO> prescriptionDrugs = prescriptionInfoDetailDTO.getPrescriptionDrugsList();
        if ( prescriptionDrugs != null ) {
            prescriptionInfoVO.setPrescriptionDrugsList( new ArrayList<PrescriptionDrugsVO>( prescriptionDrugs ) );
        }
        // Diagnosis list for the VO. A new list with shared elements; a null source leaves the
        // VO's list as constructed.
        List<PrescriptionDiagnsVO> prescriptionDiagns = prescriptionInfoDetailDTO.getPrescriptionDiagnsList();
        if ( prescriptionDiagns != null ) {
            prescriptionInfoVO.setPrescriptionDiagnsList( new ArrayList<PrescriptionDiagnsVO>( prescriptionDiagns ) );
        }
        // isPregnancy keeps the null rule. A null on the DTO leaves the VO's flag as constructed.
        if ( prescriptionInfoDetailDTO.getIsPregnancy() != null ) {
            prescriptionInfoVO.setIsPregnancy( prescriptionInfoDetailDTO.getIsPregnancy() );
        }
        // The checkpoint and decoction fields close the mapping. They match the list in
        // voToPDetailDTO one for one.
        if (prescriptionInfoDetailDTO.getCheckPharmacistTime() != null){
            prescriptionInfoVO.setCheckPharmacistTime(prescriptionInfoDetailDTO.getCheckPharmacistTime());
        }
        if (prescriptionInfoDetailDTO.getDispensemeTime() != null){
            prescriptionInfoVO.setDispensemeTime(prescriptionInfoDetailDTO.getDispensemeTime());
        }
        if (prescriptionInfoDetailDTO.getDecoctionManCode() != null){
            prescriptionInfoVO.setDecoctionManCode(prescriptionInfoDetailDTO.getDecoctionManCode());
        }
        if (prescriptionInfoDetailDTO.getDecoctionManName() != null){
            prescriptionInfoVO.setDecoctionManName(prescriptionInfoDetailDTO.getDecoctionManName());
        }
        if (prescriptionInfoDetailDTO.getDecoctionManSignImgUrl() != null){
            prescriptionInfoVO.setDecoctionManSignImgUrl(prescriptionInfoDetailDTO.getDecoctionManSignImgUrl());
        }
        if (prescriptionInfoDetailDTO.getDecoctionTime() != null) {
            prescriptionInfoVO.setDecoctionTime(prescriptionInfoDetailDTO.getDecoctionTime());
        }
        if (prescriptionInfoDetailDTO.getDispensingTime() != null) {
            prescriptionInfoVO.setDispensingTime(prescriptionInfoDetailDTO.getDispensingTime());
        }
        if (prescriptionInfoDetailDTO.getReviewPrescritptionTime() != null) {
            prescriptionInfoVO.setReviewPrescritptionTime(prescriptionInfoDetailDTO.getReviewPrescritptionTime());
        }
        if (prescriptionInfoDetailDTO.getDecoctionRequirements() != null) {
            prescriptionInfoVO.setDecoctionRequirements(prescriptionInfoDetailDTO.getDecoctionRequirements());
        }
        if (prescriptionInfoDetailDTO.getDecoctionPlan() != null) {
            prescriptionInfoVO.setDecoctionPlan(prescriptionInfoDetailDTO.getDecoctionPlan());
        }
        if (prescriptionInfoDetailDTO.getDecoctionTimes() != null) {
            prescriptionInfoVO.setDecoctionTimes(prescriptionInfoDetailDTO.getDecoctionTimes());
        }
        if (prescriptionInfoDetailDTO.getDecoctionUsedType() != null) {
            prescriptionInfoVO.setDecoctionUsedType(prescriptionInfoDetailDTO.getDecoctionUsedType());
        }

        if (prescriptionInfoDetailDTO.getDecoctionPackagingUnit() != null) {
            prescriptionInfoVO.setDecoctionPackagingUnit(prescriptionInfoDetailDTO.getDecoctionPackagingUnit());
        }
        if (prescriptionInfoDetailDTO.getDecoctionOneDosePackages() != null) {
            prescriptionInfoVO.setDecoctionOneDosePackages(prescriptionInfoDetailDTO.getDecoctionOneDosePackages());
        }


        // Only the new VO is returned. The lists inside it are new list objects, but their
        // elements are still shared with the DTO.
        return prescriptionInfoVO;
    }

    /**
     * Turns dictionary items into label and value rows for a query response. For example, the
     * items [label A with value 1, null] give two rows: the first with label A and value 1, and
     * the second empty. The work for each item is done by the protected helper below.
     */
    @Override
    public List<QueryDictResponseDTO> toDictResponseDto(List<SysDictItem> list) {
        // A null input list returns a new empty list, which the caller may modify.
        if ( list == null ) {
            return new ArrayList<>();
        }

        // One output entry per dictionary item, pre-sized to the input.
        List<QueryDictResponseDTO> list1 = new ArrayList<QueryDictResponseDTO>( list.size() );
        for ( SysDictItem sysDictItem : list ) {
            // Null items are kept as empty DTOs, so the result has the same size and positions as
            // the input list.
            list1.add( sysDictItemToQueryDictResponseDTO( sysDictItem ) );
        }

        return list1;
    }

    /**
     * Maps stat rows to response rows through the protected helper. It produces one row out for
     * each row in, in input order.
     */
    @Override
    public List<PrescriptionBizChannelStatResponse> toBizchannelResponse(List<PrescriptionStatBizTotal> prescriptionBizChannelStatDto) {
        // A null input list returns a new empty list, never null.
        if ( prescriptionBizChannelStatDto == null ) {
            return new ArrayList<>();
        }

        // Pre-sized to the input, with one response per stat row.
        List<PrescriptionBizChannelStatResponse> list = new ArrayList<PrescriptionBizChannelStatResponse>( prescriptionBizChannelStatDto.size() );
        for ( PrescriptionStatBizTotal prescriptionStatBizTotal : prescriptionBizChannelStatDto ) {
            // Null rows stay in place as empty responses, so the row count always matches the
            // input.
            list.add( prescriptionStatBizTotalToPrescriptionBizChannelStatResponse( prescriptionStatBizTotal ) );
        }

        return list;
    }

    /**
     * Maps one stat row to the stat DTO. For example, a row with businessChannelId 7,
     * businessChannel X and statCount 5 gives a DTO with those three values. If statCount is null,
     * the DTO's count stays as constructed. The response helper further down copies the same three
     * fields.
     */
    @Override
    public PrescriptionBizChannelStatDto tobizChannelStatDto(PrescriptionStatBizTotal hisStat) {
        // A null stat row gives an empty DTO, never null.
        if ( hisStat == null ) {
            return new PrescriptionBizChannelStatDto();
        }

        PrescriptionBizChannelStatDto prescriptionBizChannelStatDto = new PrescriptionBizChannelStatDto();

        // The channel id and the channel name are copied apart. A row with an id and no name still
        // gives a DTO that carries the id.
        if ( hisStat.getBusinessChannelId() != null ) {
            prescriptionBizChannelStatDto.setBusinessChannelId( hisStat.getBusinessChannelId() );
        }
        if ( hisStat.getBusinessChannel() != null ) {
            prescriptionBizChannelStatDto.setBusinessChannel( hisStat.getBusinessChannel() );
        }
        // A null count is skipped rather than set to zero, so the DTO keeps whatever its
        // constructor sets for the count. Code that sums counts across rows must cope with that
        // value.
        if ( hisStat.getStatCount() != null ) {
            prescriptionBizChannelStatDto.setStatCount( hisStat.getStatCount() );
        }

        // Returns the new DTO. The stat row is only read, so it can be mapped again into a
        // response row.
        return prescriptionBizChannelStatDto;
    }

    /**
     * Builds a separate list, so changes made to the input list after this call do not affect the
     * result.
     */
    @Override
    public List<PictureInvokeDTO> toPictureInvokeDTOList(List<PrescriptionPictureInvokeLog> prescriptionPictureInvokeLogs) {
        // A null input list returns a new empty list, never null.
        if ( prescriptionPictureInvokeLogs == null ) {
            return new ArrayList<>();
        }

        // Pre-sized to the input, with one DTO per log row.
        List<PictureInvokeDTO> list = new ArrayList<PictureInvokeDTO>( prescriptionPictureInvokeLogs.size() );
        for ( PrescriptionPictureInvokeLog prescriptionPictureInvokeLog : prescriptionPictureInvokeLogs ) {
            // Each row goes through the public single-row mapping, so the list form and the
            // single-row form always produce the same fields.
            list.add( toPictureInvokeDTO( prescriptionPictureInvokeLog ) );
        }

        return list;
    }

    /**
     * Copies seven fields from a picture-invoke log row: the business channel name and id,
     * jztClaimNo, the service type, the image URL, and the update and create timestamps. Any other
     * property of the log row does not reach the DTO.
     */
    @Override
    public PictureInvokeDTO toPictureInvokeDTO(PrescriptionPictureInvokeLog prescriptionPictureInvokeLog) {
        // A null log row gives an empty DTO, so both toPictureInvokeDTO and the list mapping never
        // return null.
        if ( prescriptionPictureInvokeLog == null ) {
            return new PictureInvokeDTO();
        }

        PictureInvokeDTO pictureInvokeDTO = new PictureInvokeDTO();

        // The channel name and id are copied as separate fields, each on its own check. A row can
        // give a DTO with only one of them.
        if ( prescriptionPictureInvokeLog.getBussinessChannel() != null ) {
            pictureInvokeDTO.setBussinessChannel( prescriptionPictureInvokeLog.getBussinessChannel() );
        }
        if ( prescriptionPictureInvokeLog.getBussinessChannelId() != null ) {
            pictureInvokeDTO.setBussinessChannelId( prescriptionPictureInvokeLog.getBussinessChannelId() );
        }
        if ( prescriptionPictureInvokeLog.getJztClaimNo() != null ) {
            pictureInvokeDTO.setJztClaimNo( prescriptionPictureInvokeLog.getJztClaimNo() );
        }
        // The service type and the image URL are copied raw. The URL is not fetched or checked
        // here.
        if ( prescriptionPictureInvokeLog.getServiceType() != null ) {
            pictureInvokeDTO.setServiceType( prescriptionPictureInvokeLog.getServiceType() );
        }
        if ( prescriptionPictureInvokeLog.getImgUrl() != null ) {
            pictureInvokeDTO.setImgUrl( prescriptionPictureInvokeLog.getImgUrl() );
        }
        // Timestamps are taken from the log row as they are and not regenerated, so the DTO
        // reports when the row was stored or last changed, not when it was mapped.
        if ( prescriptionPictureInvokeLog.getUpdateTime() != null ) {
            pictureInvokeDTO.setUpdateTime( prescriptionPictureInvokeLog.getUpdateTime() );
        }
        if ( prescriptionPictureInvokeLog.getCreateTime() != null ) {
            pictureInvokeDTO.setCreateTime( prescriptionPictureInvokeLog.getCreateTime() );
        }

        // Returns a DTO that holds references to the row's values, so any mutable timestamp is
        // shared with the log row.
        return pictureInvokeDTO;
    }

    /**
     * Helper for toDictResponseDto. It is protected, so a subclass can override how a single item
     * is mapped while the list method stays unchanged. A null item gives an empty DTO, not null.
     */
    protected QueryDictResponseDTO sysDictItemToQueryDictResponseDTO(SysDictItem sysDictItem) {
        // A null dictionary item maps to an empty DTO instead of null.
        if ( sysDictItem == null ) {
            return new QueryDictResponseDTO();
        }

        // A new response object is made for each item, so the entries in the result list never
        // share an instance.
        QueryDictResponseDTO queryDictResponseDTO = new QueryDictResponseDTO();

        // Label and value are each copied only when non-null. An item with only a value still
        // produces an entry, with the label left at the DTO's default.
        if ( sysDictItem.getLabel() != null ) {
            queryDictResponseDTO.setLabel( sysDictItem.getLabel() );
        }
        if ( sysDictItem.getValue() != null ) {
            queryDictResponseDTO.setValue( sysDictItem.getValue() );
        }

        // The filled DTO goes back to toDictResponseDto, which adds it at the same position as its
        // source item.
        return queryDictResponseDTO;
    }

    /**
     * Helper for toBizchannelResponse. It copies the same three fields as tobizChannelStatDto;
     * keep the two in step if a field is added to PrescriptionStatBizTotal.
     */
    protected PrescriptionBizChannelStatResponse prescriptionStatBizTotalToPrescriptionBizChannelStatResponse(PrescriptionStatBizTotal prescriptionStatBizTotal) {
        // A null stat row gives an empty response rather than null, which keeps the list result
        // free of null entries.
        if ( prescriptionStatBizTotal == null ) {
            return new PrescriptionBizChannelStatResponse();
        }

        // A new response is made for each row, so the rows in the result list never share an
        // object.
        PrescriptionBizChannelStatResponse prescriptionBizChannelStatResponse = new PrescriptionBizChannelStatResponse();

        // The channel id and name are copied independently, as in tobizChannelStatDto. A row with
        // only an id still gives a response carrying that id.
        if ( prescriptionStatBizTotal.getBusinessChannelId() != null ) {
            prescriptionBizChannelStatResponse.setBusinessChannelId( prescriptionStatBizTotal.getBusinessChannelId() );
        }
        if ( prescriptionStatBizTotal.getBusinessChannel() != null ) {
            prescriptionBizChannelStatResponse.setBusinessChannel( prescriptionStatBizTotal.getBusinessChannel() );
        }
        // A null count is left unset here too, matching tobizChannelStatDto, so the response row
        // and the DTO for the same stat row agree.
        if ( prescriptionStatBizTotal.getStatCount() != null ) {
            prescriptionBizChannelStatResponse.setStatCount( prescriptionStatBizTotal.getStatCount() );
        }

        // Returned to toBizchannelResponse, which appends it in input order.
        return prescriptionBizChannelStatResponse;
    }
}
