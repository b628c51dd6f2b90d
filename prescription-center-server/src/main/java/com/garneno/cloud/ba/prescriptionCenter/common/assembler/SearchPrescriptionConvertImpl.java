/*
 * Converts prescription data between request, view-object, query and response shapes for
 * prescription lookups. The inbound converters turn a request or VO into a
 * PrescriptionDetailQueryDto or PrescriptionDetailListQueryDto that carries only identifying keys
 * and filters. The outbound converters copy a PrescriptionInfoDetailDTO into one of two response
 * types, and each list variant applies its single-item converter element by element. Every
 * converter builds a fresh target, returns that empty target when the source is null, and copies a
 * field only when the source value is non-null. The class holds no fields, so one bean instance
 * can serve concurrent calls.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailListQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetPrescriptionInfoListRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetDetailInfoByEncodeKeyResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component, so callers get it by injecting the SearchPrescriptionConvert
 * interface it implements rather than constructing it.
 */
@Component
public class SearchPrescriptionConvertImpl implements SearchPrescriptionConvert {
    /**
     * Full outbound mapping: copies the header, patient, hospital, staff, payment and state
     * fields, the drug and diagnosis lists, the herbal medicine and decoction fields, the
     * per-stage timestamps and the mechanism pair. A null source yields an empty response rather
     * than null, so callers never need a null check on the result, and the list converter relies
     * on this to keep one output per input.
     */
    @Override
    public GetOnePrescriptionInfoResponse toGetOnePrescreptionInfoResponse(PrescriptionInfoDetailDTO resultInfo) {
        GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse = new GetOnePrescriptionInfoResponse();
        // Returning the empty response before any getter call means a null source can never throw
        // a NullPointerException here; every later line may assume resultInfo is non-null.
        if (resultInfo == null) {
            return getOnePrescriptionInfoResponse;
        }
        // Because the target is freshly constructed, skipping a null value leaves the response
        // field at whatever its class initialises it to, instead of writing null over it. For
        // example, if getId() returns null, setId is never called and id keeps its initial value.
        // The same rule applies to every guarded copy below.
        if (resultInfo.getId() != null) {
            getOnePrescriptionInfoResponse.setId(resultInfo.getId());
        }
        // The claim number and the prescription number are copied independently, so a response may
        // carry one identifier without the other when only one is set on the source.
        if (resultInfo.getJztClaimNo() != null) {
            getOnePrescriptionInfoResponse.setJztClaimNo(resultInfo.getJztClaimNo());
        }
        if (resultInfo.getPrescriptionNo() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionNo(resultInfo.getPrescriptionNo());
        }
        // Application and channel values are copied separately from their id counterparts, so a
        // name can reach the response without its id or the reverse.
        if (resultInfo.getApplication() != null) {
            getOnePrescriptionInfoResponse.setApplication(resultInfo.getApplication());
        }
        if (resultInfo.getChannel() != null) {
            getOnePrescriptionInfoResponse.setChannel(resultInfo.getChannel());
        }
        if (resultInfo.getChannelId() != null) {
            getOnePrescriptionInfoResponse.setChannelId(resultInfo.getChannelId());
        }
        if (resultInfo.getApplicationId() != null) {
            getOnePrescriptionInfoResponse.setApplicationId(resultInfo.getApplicationId());
        }
        if (resultInfo.getInHospital() != null) {
            getOnePrescriptionInfoResponse.setInHospital(resultInfo.getInHospital());
        }
        // Both the signed and the not-signed prescription image URLs are copied here; the
        // encode-key converter further down copies only the signed one.
        if (resultInfo.getPrescriptionImageUrl() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionImageUrl(resultInfo.getPrescriptionImageUrl());
        }
        if (resultInfo.getPrescriptionNotSignImageUrl() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionNotSignImageUrl(resultInfo.getPrescriptionNotSignImageUrl());
        }
        // Source, type and system type pass through as the same values with no lookup or
        // translation, so any code meaning is left to the consumer.
        if (resultInfo.getPrescriptionSource() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionSource(resultInfo.getPrescriptionSource());
        }
        if (resultInfo.getPrescriptionType() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionType(resultInfo.getPrescriptionType());
        }
        if (resultInfo.getPrescriptionSystemType() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionSystemType(resultInfo.getPrescriptionSystemType());
        }
        // Patient identity fields are copied one by one, with no check that they belong together;
        // a partly filled source gives a partly filled response.
        if (resultInfo.getPatientName() != null) {
            getOnePrescriptionInfoResponse.setPatientName(resultInfo.getPatientName());
        }
        if (resultInfo.getPatientIdNumber() != null) {
            getOnePrescriptionInfoResponse.setPatientIdNumber(resultInfo.getPatientIdNumber());
        }
        if (resultInfo.getBirthday() != null) {
            getOnePrescriptionInfoResponse.setBirthday(resultInfo.getBirthday());
        }
        // Guardian id number and guardian name are separate guarded copies, so a response can hold
        // a guardian name with no id number if the source lacks it.
        if (resultInfo.getGuarderIdNumber() != null) {
            getOnePrescriptionInfoResponse.setGuarderIdNumber(resultInfo.getGuarderIdNumber());
        }
        if (resultInfo.getGuarderName() != null) {
            getOnePrescriptionInfoResponse.setGuarderName(resultInfo.getGuarderName());
        }
        if (resultInfo.getPatientGender() != null) {
            getOnePrescriptionInfoResponse.setPatientGender(resultInfo.getPatientGender());
        }
        // Age and age unit are copied independently, so an age can reach the response without its
        // unit; consumers must not assume both are present.
        if (resultInfo.getAge() != null) {
            getOnePrescriptionInfoResponse.setAge(resultInfo.getAge());
        }
        if (resultInfo.getAgeUnit() != null) {
            getOnePrescriptionInfoResponse.setAgeUnit(resultInfo.getAgeUnit());
        }
        // Height and weight are copied as the same values, with no unit conversion or range check.
        if (resultInfo.getHeight() != null) {
            getOnePrescriptionInfoResponse.setHeight(resultInfo.getHeight());
        }
        if (resultInfo.getWeight() != null) {
            getOnePrescriptionInfoResponse.setWeight(resultInfo.getWeight());
        }
        // Hospital and department codes travel with their names, but each of the four is guarded
        // on its own, so code and name can diverge in presence.
        if (resultInfo.getHosCode() != null) {
            getOnePrescriptionInfoResponse.setHosCode(resultInfo.getHosCode());
        }
        if (resultInfo.getHosName() != null) {
            getOnePrescriptionInfoResponse.setHosName(resultInfo.getHosName());
        }
        if (resultInfo.getDeptCode() != null) {
            getOnePrescriptionInfoResponse.setDeptCode(resultInfo.getDeptCode());
        }
        if (resultInfo.getDeptName() != null) {
            getOnePrescriptionInfoResponse.setDeptName(resultInfo.getDeptName());
        }
        // The prescription time is handed over as the same value, with no formatting or time-zone
        // change.
        if (resultInfo.getPrescriptionTime() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionTime(resultInfo.getPrescriptionTime());
        }
        if (resultInfo.getPrescriptionStatus() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionStatus(resultInfo.getPrescriptionStatus());
        }
        if (resultInfo.getClientCardCode() != null) {
            getOnePrescriptionInfoResponse.setClientCardCode(resultInfo.getClientCardCode());
        }
        // The class name and its code are separate fields; either may be set without the other.
        if (resultInfo.getHumanClasses() != null) {
            getOnePrescriptionInfoResponse.setHumanClasses(resultInfo.getHumanClasses());
        }
        if (resultInfo.getHumanClassesCode() != null) {
            getOnePrescriptionInfoResponse.setHumanClassesCode(resultInfo.getHumanClassesCode());
        }
        // The allergy text, type and code are three independent copies; no consistency between
        // them is enforced here.
        if (resultInfo.getAllergyInformation() != null) {
            getOnePrescriptionInfoResponse.setAllergyInformation(resultInfo.getAllergyInformation());
        }
        if (resultInfo.getAllergyInformationType() != null) {
            getOnePrescriptionInfoResponse.setAllergyInformationType(resultInfo.getAllergyInformationType());
        }
        if (resultInfo.getAllergyInformationCode() != null) {
            getOnePrescriptionInfoResponse.setAllergyInformationCode(resultInfo.getAllergyInformationCode());
        }
        // The action code and message are passed through unchanged, so whatever status the source
        // recorded reaches the caller as is.
        if (resultInfo.getActionCode() != null) {
            getOnePrescriptionInfoResponse.setActionCode(resultInfo.getActionCode());
        }
        if (resultInfo.getActionMsg() != null) {
            getOnePrescriptionInfoResponse.setActionMsg(resultInfo.getActionMsg());
        }
        // The pharmacist's check result and the exam memo are copied separately, so a result can
        // appear without a memo.
        if (resultInfo.getPharmacistCheckResult() != null) {
            getOnePrescriptionInfoResponse.setPharmacistCheckResult(resultInfo.getPharmacistCheckResult());
        }
        if (resultInfo.getPharmacistExamMemo() != null) {
            getOnePrescriptionInfoResponse.setPharmacistExamMemo(resultInfo.getPharmacistExamMemo());
        }
        if (resultInfo.getPrescriptionNote() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionNote(resultInfo.getPrescriptionNote());
        }
        if (resultInfo.getPrescriptionEffectiveTime() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionEffectiveTime(resultInfo.getPrescriptionEffectiveTime());
        }
        // Each staff role from here down (doctor, pharmacist, dispensing and checking pharmacists)
        // is a code, name and image triple copied field by field, so partial triples pass through
        // as they are.
        if (resultInfo.getDoctorCode() != null) {
            getOnePrescriptionInfoResponse.setDoctorCode(resultInfo.getDoctorCode());
        }
        if (resultInfo.getDoctorName() != null) {
            getOnePrescriptionInfoResponse.setDoctorName(resultInfo.getDoctorName());
        }
        if (resultInfo.getDoctorImage() != null) {
            getOnePrescriptionInfoResponse.setDoctorImage(resultInfo.getDoctorImage());
        }
        if (resultInfo.getPharmacistCode() != null) {
            getOnePrescriptionInfoResponse.setPharmacistCode(resultInfo.getPharmacistCode());
        }
        if (resultInfo.getPharmacistName() != null) {
            getOnePrescriptionInfoResponse.setPharmacistName(resultInfo.getPharmacistName());
        }
        if (resultInfo.getDispensemeDicineCode() != null) {
            getOnePrescriptionInfoResponse.setDispensemeDicineCode(resultInfo.getDispensemeDicineCode());
        }
        if (resultInfo.getDispensemeDicineName() != null) {
            getOnePrescriptionInfoResponse.setDispensemeDicineName(resultInfo.getDispensemeDicineName());
        }
        if (resultInfo.getDispensemeDicineImage() != null) {
            getOnePrescriptionInfoResponse.setDispensemeDicineImage(resultInfo.getDispensemeDicineImage());
        }
        if (resultInfo.getPharmacistImage() != null) {
            getOnePrescriptionInfoResponse.setPharmacistImage(resultInfo.getPharmacistImage());
        }
        if (resultInfo.getDispensingPharmacistCode() != null) {
            getOnePrescriptionInfoResponse.setDispensingPharmacistCode(resultInfo.getDispensingPharmacistCode());
        }
        if (resultInfo.getDispensingPharmacistName() != null) {
            getOnePrescriptionInfoResponse.setDispensingPharmacistName(resultInfo.getDispensingPharmacistName());
        }
        if (resultInfo.getDispensingPharmacistImage() != null) {
            getOnePrescriptionInfoResponse.setDispensingPharmacistImage(resultInfo.getDispensingPharmacistImage());
        }
        if (resultInfo.getCheckPharmacistName() != null) {
            getOnePrescriptionInfoResponse.setCheckPharmacistName(resultInfo.getCheckPharmacistName());
        }
        if (resultInfo.getCheckPharmacistCode() != null) {
            getOnePrescriptionInfoResponse.setCheckPharmacistCode(resultInfo.getCheckPharmacistCode());
        }
        if (resultInfo.getCheckPharmacistImage() != null) {
            getOnePrescriptionInfoResponse.setCheckPharmacistImage(resultInfo.getCheckPharmacistImage());
        }
        // The patient phone and guardian phone are independent copies; one does not stand in for
        // the other when missing.
        if (resultInfo.getPhone() != null) {
            getOnePrescriptionInfoResponse.setPhone(resultInfo.getPhone());
        }
        if (resultInfo.getGuardianPhone() != null) {
            getOnePrescriptionInfoResponse.setGuardianPhone(resultInfo.getGuardianPhone());
        }
        // The business channel pair is copied here as a response field; the inbound converters
        // below also use the same pair as a query filter.
        if (resultInfo.getBussinessChannel() != null) {
            getOnePrescriptionInfoResponse.setBussinessChannel(resultInfo.getBussinessChannel());
        }
        if (resultInfo.getBussinessChannelId() != null) {
            getOnePrescriptionInfoResponse.setBussinessChannelId(resultInfo.getBussinessChannelId());
        }
        // The total price is passed through unchanged; no rounding, scaling or currency handling
        // happens in this converter.
        if (resultInfo.getTotalPrice() != null) {
            getOnePrescriptionInfoResponse.setTotalPrice(resultInfo.getTotalPrice());
        }
        if (resultInfo.getPaymentStatus() != null) {
            getOnePrescriptionInfoResponse.setPaymentStatus(resultInfo.getPaymentStatus());
        }
        // The double-sign flag, valid state and order state are copied as is, with no check that
        // the combination is consistent.
        if (resultInfo.getDoubleSign() != null) {
            getOnePrescriptionInfoResponse.setDoubleSign(resultInfo.getDoubleSign());
        }
        if (resultInfo.getValidState() != null) {
            getOnePrescriptionInfoResponse.setValidState(resultInfo.getValidState());
        }
        if (resultInfo.getOrderState() != null) {
            getOnePrescriptionInfoResponse.setOrderState(resultInfo.getOrderState());
        }
        if (resultInfo.getDoctorDoubleSignatureUrl() != null) {
            getOnePrescriptionInfoResponse.setDoctorDoubleSignatureUrl(resultInfo.getDoctorDoubleSignatureUrl());
        }
        // The drug list is copied into a new ArrayList, so adding to or removing from the response
        // list leaves the source list untouched, but the PrescriptionDrugsVO elements are shared
        // objects, so changing one element changes it in both. The null guard is needed because
        // the ArrayList copy constructor throws a NullPointerException on a null collection; a
        // null source list leaves the response list unset rather than empty.
        List<PrescriptionDrugsVO> prescriptionDrugsList = resultInfo.getPrescriptionDrugsList();
        if (prescriptionDrugsList != null) {
            getOnePrescriptionInfoResponse.setPrescriptionDrugsList(new ArrayList<>(prescriptionDrugsList));
        }
        // The diagnosis list gets the same shallow copy: a new list object whose
        // PrescriptionDiagnsVO elements are the source's own instances.
        List<PrescriptionDiagnsVO> prescriptionDiagnsList = resultInfo.getPrescriptionDiagnsList();
        if (prescriptionDiagnsList != null) {
            getOnePrescriptionInfoResponse.setPrescriptionDiagnsList(new ArrayList<>(prescriptionDiagnsList));
        }
        // From here on come the data source and the herbal medicine usage, dosage and frequency
        // fields; this block down to the frequency code is also present in the encode-key
        // converter.
        if (resultInfo.getPrescriptionDataSource() != null) {
            getOnePrescriptionInfoResponse.setPrescriptionDataSource(resultInfo.getPrescriptionDataSource());
        }
        if (resultInfo.getNotesOnSpecialDecoctionUsage() != null) {
            getOnePrescriptionInfoResponse.setNotesOnSpecialDecoctionUsage(resultInfo.getNotesOnSpecialDecoctionUsage());
        }
        // The herb quantity is copied as the same value, with no arithmetic against the dosage or
        // frequency fields.
        if (resultInfo.getQuantityOfChineseHerbalMedicinePrescription() != null) {
            getOnePrescriptionInfoResponse.setQuantityOfChineseHerbalMedicinePrescription(resultInfo.getQuantityOfChineseHerbalMedicinePrescription());
        }
        if (resultInfo.getChineseMedicineUsageCode() != null) {
            getOnePrescriptionInfoResponse.setChineseMedicineUsageCode(resultInfo.getChineseMedicineUsageCode());
        }
        if (resultInfo.getChineseMedicineUsageName() != null) {
            getOnePrescriptionInfoResponse.setChineseMedicineUsageName(resultInfo.getChineseMedicineUsageName());
        }
        // The dosage interval and dosage values are separate copies; neither is derived from the
        // other here.
        if (resultInfo.getTraditionalChineseMedicineDosageInterval() != null) {
            getOnePrescriptionInfoResponse.setTraditionalChineseMedicineDosageInterval(resultInfo.getTraditionalChineseMedicineDosageInterval());
        }
        if (resultInfo.getTraditionalChineseMedicineDosageJi() != null) {
            getOnePrescriptionInfoResponse.setTraditionalChineseMedicineDosageJi(resultInfo.getTraditionalChineseMedicineDosageJi());
        }
        if (resultInfo.getFrequencyOfChinesePrescription() != null) {
            getOnePrescriptionInfoResponse.setFrequencyOfChinesePrescription(resultInfo.getFrequencyOfChinesePrescription());
        }
        if (resultInfo.getFrequencyOfChinesePrescriptionCode() != null) {
            getOnePrescriptionInfoResponse.setFrequencyOfChinesePrescriptionCode(resultInfo.getFrequencyOfChinesePrescriptionCode());
        }
        // The pregnancy flag is copied only by this converter; the encode-key response never
        // receives it.
        if (resultInfo.getIsPregnancy() != null) {
            getOnePrescriptionInfoResponse.setIsPregnancy(resultInfo.getIsPregnancy());
        }
        // Each processing-stage timestamp below (check, dispense, decoction, dispensing, review)
        // is passed through as is and only by this converter.
        if (resultInfo.getCheckPharmacistTime() != null) {
            getOnePrescriptionInfoResponse.setCheckPharmacistTime(resultInfo.getCheckPharmacistTime());
        }
        if (resultInfo.getDispensemeTime() != null) {
            getOnePrescriptionInfoResponse.setDispensemeTime(resultInfo.getDispensemeTime());
        }
        // The decoction staff code, name and signature image URL form another independently
        // guarded triple.
        if (resultInfo.getDecoctionManCode() != null) {
            getOnePrescriptionInfoResponse.setDecoctionManCode(resultInfo.getDecoctionManCode());
        }
        if (resultInfo.getDecoctionManName() != null) {
            getOnePrescriptionInfoResponse.setDecoctionManName(resultInfo.getDecoctionManName());
        }
        if (resultInfo.getDecoctionManSignImgUrl() != null) {
            getOnePrescriptionInfoResponse.setDecoctionManSignImgUrl(resultInfo.getDecoctionManSignImgUrl());
        }
        if (resultInfo.getDecoctionTime() != null) {
            getOnePrescriptionInfoResponse.setDecoctionTime(resultInfo.getDecoctionTime());
        }
        if (resultInfo.getDispensingTime() != null) {
            getOnePrescriptionInfoResponse.setDispensingTime(resultInfo.getDispensingTime());
        }
        if (resultInfo.getReviewPrescritptionTime() != null) {
            getOnePrescriptionInfoResponse.setReviewPrescritptionTime(resultInfo.getReviewPrescritptionTime());
        }
        // The decoction requirements, plan, count, use type, packaging unit and packages per dose
        // are copied field by field with no validation between them, and they appear only in this
        // response type.
        if (resultInfo.getDecoctionRequirements() != null) {
            getOnePrescriptionInfoResponse.setDecoctionRequirements(resultInfo.getDecoctionRequirements());
        }
        if (resultInfo.getDecoctionPlan() != null) {
            getOnePrescriptionInfoResponse.setDecoctionPlan(resultInfo.getDecoctionPlan());
        }
        if (resultInfo.getDecoctionTimes() != null) {
            getOnePrescriptionInfoResponse.setDecoctionTimes(resultInfo.getDecoctionTimes());
        }
        if (resultInfo.getDecoctionUsedType() != null) {
            getOnePrescriptionInfoResponse.setDecoctionUsedType(resultInfo.getDecoctionUsedType());
        }
        if (resultInfo.getDecoctionPackagingUnit() != null) {
            getOnePrescriptionInfoResponse.setDecoctionPackagingUnit(resultInfo.getDecoctionPackagingUnit());
        }
        if (resultInfo.getDecoctionOneDosePackages() != null) {
            getOnePrescriptionInfoResponse.setDecoctionOneDosePackages(resultInfo.getDecoctionOneDosePackages());
        }
        // The mechanism code and name are the only scalar fields set without a null check, so a
        // null source value is handed straight to the setter; on a fresh response this matters
        // only if the response class gives these fields a non-null initial value.
        getOnePrescriptionInfoResponse.setMechanismCode(resultInfo.getMechanismCode());
        getOnePrescriptionInfoResponse.setMechanismName(resultInfo.getMechanismName());

        // The result is always a non-null response, filled only with the fields the source
        // actually had.
        return getOnePrescriptionInfoResponse;
    }

    /**
     * A null input list gives a new empty mutable list. Otherwise the output has the same size and
     * order as the input, and a null element becomes an empty response at its position rather than
     * being dropped. For example, [a, null, b] yields three responses, the middle one with no
     * fields set.
     */
    @Override
    public List<GetOnePrescriptionInfoResponse> toGetPrescreptionInfoListResponse(List<PrescriptionInfoDetailDTO> resultInfo) {
        if (resultInfo == null) {
            return new ArrayList<>();
        }
        // Sized to the input up front, since exactly one response is added per element.
        List<GetOnePrescriptionInfoResponse> list = new ArrayList<>(resultInfo.size());
        for (PrescriptionInfoDetailDTO prescriptionInfoDetailDTO : resultInfo) {
            list.add(toGetOnePrescreptionInfoResponse(prescriptionInfoDetailDTO));
        }
        return list;
    }

    /**
     * Builds a single-record lookup key from a PrescriptionDetailsVO by copying nine fields: id,
     * claim number, prescription number, application id, channel id, channel, the business channel
     * pair and hospital code. Patient and clinical data on the VO are ignored. A null VO gives a
     * query DTO with no keys set.
     */
    @Override
    public PrescriptionDetailQueryDto toQueryDto(PrescriptionDetailsVO param) {
        PrescriptionDetailQueryDto prescriptionDetailQueryDto = new PrescriptionDetailQueryDto();
        if (param == null) {
            return prescriptionDetailQueryDto;
        }
        // The id is copied as is with no type conversion; compare infoVo2QueryDto, which converts
        // its id to text.
        if (param.getId() != null) {
            prescriptionDetailQueryDto.setId(param.getId());
        }
        if (param.getJztClaimNo() != null) {
            prescriptionDetailQueryDto.setJztClaimNo(param.getJztClaimNo());
        }
        if (param.getPrescriptionNo() != null) {
            prescriptionDetailQueryDto.setPrescriptionNo(param.getPrescriptionNo());
        }
        if (param.getApplicationId() != null) {
            prescriptionDetailQueryDto.setApplicationId(param.getApplicationId());
        }
        // Channel id and channel are copied as separate keys, so a query may filter by one of them
        // without the other.
        if (param.getChannelId() != null) {
            prescriptionDetailQueryDto.setChannelId(param.getChannelId());
        }
        if (param.getChannel() != null) {
            prescriptionDetailQueryDto.setChannel(param.getChannel());
        }
        if (param.getBussinessChannel() != null) {
            prescriptionDetailQueryDto.setBussinessChannel(param.getBussinessChannel());
        }
        if (param.getBussinessChannelId() != null) {
            prescriptionDetailQueryDto.setBussinessChannelId(param.getBussinessChannelId());
        }
        // The hospital code is the last key; nothing else on the VO influences the query.
        if (param.getHosCode() != null) {
            prescriptionDetailQueryDto.setHosCode(param.getHosCode());
        }
        return prescriptionDetailQueryDto;
    }

    /**
     * Builds a single-record query from a request using five fields: claim number, prescription
     * number, the business channel pair and fill data type. Unlike the VO converters, it sets no
     * id, application, channel or hospital keys, and it is one of only two converters that set
     * fillDataType.
     */
    @Override
    public PrescriptionDetailQueryDto req2QueryDto(GetOnePrescriptionInfoRequest prescriptionDetailsRequest) {
        PrescriptionDetailQueryDto prescriptionDetailQueryDto = new PrescriptionDetailQueryDto();
        if (prescriptionDetailsRequest == null) {
            return prescriptionDetailQueryDto;
        }
        // Both identifiers are copied when present; choosing which one drives the lookup is left
        // to the code that runs the query.
        if (prescriptionDetailsRequest.getJztClaimNo() != null) {
            prescriptionDetailQueryDto.setJztClaimNo(prescriptionDetailsRequest.getJztClaimNo());
        }
        if (prescriptionDetailsRequest.getPrescriptionNo() != null) {
            prescriptionDetailQueryDto.setPrescriptionNo(prescriptionDetailsRequest.getPrescriptionNo());
        }
        if (prescriptionDetailsRequest.getBussinessChannel() != null) {
            prescriptionDetailQueryDto.setBussinessChannel(prescriptionDetailsRequest.getBussinessChannel());
        }
        if (prescriptionDetailsRequest.getBussinessChannelId() != null) {
            prescriptionDetailQueryDto.setBussinessChannelId(prescriptionDetailsRequest.getBussinessChannelId());
        }
        // The fill data type is carried into the query unchanged, so the code that runs the query
        // receives exactly the value the request sent.
        if (prescriptionDetailsRequest.getFillDataType() != null) {
            prescriptionDetailQueryDto.setFillDataType(prescriptionDetailsRequest.getFillDataType());
        }
        return prescriptionDetailQueryDto;
    }

    /**
     * Batch version of req2QueryDto: the claim numbers and prescription numbers arrive as lists,
     * and the business channel pair and fill data type apply to the whole batch rather than per
     * key. A null request yields an empty list-query DTO.
     */
    @Override
    public PrescriptionDetailListQueryDto req2QueryDtoList(GetPrescriptionInfoListRequest getPrescriptionInfoListRequest) {
        PrescriptionDetailListQueryDto prescriptionDetailListQueryDto = new PrescriptionDetailListQueryDto();
        if (getPrescriptionInfoListRequest == null) {
            return prescriptionDetailListQueryDto;
        }
        // The claim number list is copied into a new ArrayList. Because the elements are Strings,
        // which are immutable, the query's list is fully independent of the request's. A null list
        // stays unset instead of becoming empty, since the copy constructor would throw on null.
        List<String> jztClaimNoList = getPrescriptionInfoListRequest.getJztClaimNo();
        if (jztClaimNoList != null) {
            prescriptionDetailListQueryDto.setJztClaimNo(new ArrayList<>(jztClaimNoList));
        }
        // The prescription number list gets the same independent copy; the two lists are copied
        // separately and are not matched to each other by position here.
        List<String> prescriptionNoList = getPrescriptionInfoListRequest.getPrescriptionNo();
        if (prescriptionNoList != null) {
            prescriptionDetailListQueryDto.setPrescriptionNo(new ArrayList<>(prescriptionNoList));
        }
        // The scalar filters are set once for the DTO, so every claim or prescription number in
        // the lists is queried under the same business channel and fill data type.
        if (getPrescriptionInfoListRequest.getBussinessChannel() != null) {
            prescriptionDetailListQueryDto.setBussinessChannel(getPrescriptionInfoListRequest.getBussinessChannel());
        }
        if (getPrescriptionInfoListRequest.getBussinessChannelId() != null) {
            prescriptionDetailListQueryDto.setBussinessChannelId(getPrescriptionInfoListRequest.getBussinessChannelId());
        }
        if (getPrescriptionInfoListRequest.getFillDataType() != null) {
            prescriptionDetailListQueryDto.setFillDataType(getPrescriptionInfoListRequest.getFillDataType());
        }

        return prescriptionDetailListQueryDto;
    }

    /**
     * Builds the same nine-key query as toQueryDto, but from a PrescriptionInfoVO; the only
     * difference is that the id is converted to its text form. A null VO gives an empty query DTO.
     */
    @Override
    public PrescriptionDetailQueryDto infoVo2QueryDto(PrescriptionInfoVO prescriptionInfoVO) {
        PrescriptionDetailQueryDto prescriptionDetailAddQueryDto = new PrescriptionDetailQueryDto();
        if (prescriptionInfoVO == null) {
            return prescriptionDetailAddQueryDto;
        }
        // The null check comes before the conversion because String.valueOf on a null object
        // reference returns the text "null", which would otherwise be stored as the id. A non-null
        // id becomes its string form, for example a numeric 1024 becomes "1024".
        if (prescriptionInfoVO.getId() != null) {
            prescriptionDetailAddQueryDto.setId(String.valueOf(prescriptionInfoVO.getId()));
        }
        // The remaining keys are copied as is, in the same set and order as toQueryDto, so both
        // converters give matching queries for equal key values.
        if (prescriptionInfoVO.getJztClaimNo() != null) {
            prescriptionDetailAddQueryDto.setJztClaimNo(prescriptionInfoVO.getJztClaimNo());
        }
        if (prescriptionInfoVO.getPrescriptionNo() != null) {
            prescriptionDetailAddQueryDto.setPrescriptionNo(prescriptionInfoVO.getPrescriptionNo());
        }
        if (prescriptionInfoVO.getApplicationId() != null) {
            prescriptionDetailAddQueryDto.setApplicationId(prescriptionInfoVO.getApplicationId());
        }
        if (prescriptionInfoVO.getChannelId() != null) {
            prescriptionDetailAddQueryDto.setChannelId(prescriptionInfoVO.getChannelId());
        }
        if (prescriptionInfoVO.getChannel() != null) {
            prescriptionDetailAddQueryDto.setChannel(prescriptionInfoVO.getChannel());
        }
        if (prescriptionInfoVO.getBussinessChannel() != null) {
            prescriptionDetailAddQueryDto.setBussinessChannel(prescriptionInfoVO.getBussinessChannel());
        }
        if (prescriptionInfoVO.getBussinessChannelId() != null) {
            prescriptionDetailAddQueryDto.setBussinessChannelId(prescriptionInfoVO.getBussinessChannelId());
        }
        if (prescriptionInfoVO.getHosCode() != null) {
            prescriptionDetailAddQueryDto.setHosCode(prescriptionInfoVO.getHosCode());
        }
        return prescriptionDetailAddQueryDto;
    }

    /**
     * Maps the same PrescriptionInfoDetailDTO as toGetOnePrescreptionInfoResponse but copies only
     * a subset. It stops after the herbal frequency code and leaves out the not-signed image URL,
     * the pregnancy flag, the stage timestamps, decoction details and the mechanism fields. A
     * field added to the source DTO has to be added to each converter separately to reach both
     * responses.
     */
    @Override
    public GetDetailInfoByEncodeKeyResponse toGetDetailInfoByEncodeResponse(PrescriptionInfoDetailDTO prescriptionInfo) {
        GetDetailInfoByEncodeKeyResponse getDetailInfoByEncodeKeyResponse = new GetDetailInfoByEncodeKeyResponse();
        // A null source returns an empty response rather than null, matching the other outbound
        // converter.
        if (prescriptionInfo == null) {
            return getDetailInfoByEncodeKeyResponse;
        }
        // The guarded-copy rule holds here as well: a null source value leaves the response field
        // at its initial value.
        if (prescriptionInfo.getId() != null) {
            getDetailInfoByEncodeKeyResponse.setId(prescriptionInfo.getId());
        }
        if (prescriptionInfo.getJztClaimNo() != null) {
            getDetailInfoByEncodeKeyResponse.setJztClaimNo(prescriptionInfo.getJztClaimNo());
        }
        if (prescriptionInfo.getPrescriptionNo() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionNo(prescriptionInfo.getPrescriptionNo());
        }
        if (prescriptionInfo.getApplication() != null) {
            getDetailInfoByEncodeKeyResponse.setApplication(prescriptionInfo.getApplication());
        }
        if (prescriptionInfo.getChannel() != null) {
            getDetailInfoByEncodeKeyResponse.setChannel(prescriptionInfo.getChannel());
        }
        if (prescriptionInfo.getChannelId() != null) {
            getDetailInfoByEncodeKeyResponse.setChannelId(prescriptionInfo.getChannelId());
        }
        if (prescriptionInfo.getApplicationId() != null) {
            getDetailInfoByEncodeKeyResponse.setApplicationId(prescriptionInfo.getApplicationId());
        }
        if (prescriptionInfo.getInHospital() != null) {
            getDetailInfoByEncodeKeyResponse.setInHospital(prescriptionInfo.getInHospital());
        }
        // Only the signed image URL is copied; the next copy goes straight to the prescription
        // source, and no not-signed image URL is set on this response.
        if (prescriptionInfo.getPrescriptionImageUrl() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionImageUrl(prescriptionInfo.getPrescriptionImageUrl());
        }
        if (prescriptionInfo.getPrescriptionSource() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionSource(prescriptionInfo.getPrescriptionSource());
        }
        if (prescriptionInfo.getPrescriptionType() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionType(prescriptionInfo.getPrescriptionType());
        }
        if (prescriptionInfo.getPrescriptionSystemType() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionSystemType(prescriptionInfo.getPrescriptionSystemType());
        }
        // The patient and guardian fields are copied one by one, just as in the full converter, so
        // partially filled sources pass through partially filled.
        if (prescriptionInfo.getPatientName() != null) {
            getDetailInfoByEncodeKeyResponse.setPatientName(prescriptionInfo.getPatientName());
        }
        if (prescriptionInfo.getPatientIdNumber() != null) {
            getDetailInfoByEncodeKeyResponse.setPatientIdNumber(prescriptionInfo.getPatientIdNumber());
        }
        if (prescriptionInfo.getBirthday() != null) {
            getDetailInfoByEncodeKeyResponse.setBirthday(prescriptionInfo.getBirthday());
        }
        if (prescriptionInfo.getGuarderIdNumber() != null) {
            getDetailInfoByEncodeKeyResponse.setGuarderIdNumber(prescriptionInfo.getGuarderIdNumber());
        }
        if (prescriptionInfo.getGuarderName() != null) {
            getDetailInfoByEncodeKeyResponse.setGuarderName(prescriptionInfo.getGuarderName());
        }
        if (prescriptionInfo.getPatientGender() != null) {
            getDetailInfoByEncodeKeyResponse.setPatientGender(prescriptionInfo.getPatientGender());
        }
        if (prescriptionInfo.getAge() != null) {
            getDetailInfoByEncodeKeyResponse.setAge(prescriptionInfo.getAge());
        }
        if (prescriptionInfo.getAgeUnit() != null) {
            getDetailInfoByEncodeKeyResponse.setAgeUnit(prescriptionInfo.getAgeUnit());
        }
        if (prescriptionInfo.getHeight() != null) {
            getDetailInfoByEncodeKeyResponse.setHeight(prescriptionInfo.getHeight());
        }
        if (prescriptionInfo.getWeight() != null) {
            getDetailInfoByEncodeKeyResponse.setWeight(prescriptionInfo.getWeight());
        }
        if (prescriptionInfo.getHosCode() != null) {
            getDetailInfoByEncodeKeyResponse.setHosCode(prescriptionInfo.getHosCode());
        }
        if (prescriptionInfo.getHosName() != null) {
            getDetailInfoByEncodeKeyResponse.setHosName(prescriptionInfo.getHosName());
        }
        if (prescriptionInfo.getDeptCode() != null) {
            getDetailInfoByEncodeKeyResponse.setDeptCode(prescriptionInfo.getDeptCode());
        }
        if (prescriptionInfo.getDeptName() != null) {
            getDetailInfoByEncodeKeyResponse.setDeptName(prescriptionInfo.getDeptName());
        }
        if (prescriptionInfo.getPrescriptionTime() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionTime(prescriptionInfo.getPrescriptionTime());
        }
        if (prescriptionInfo.getPrescriptionStatus() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionStatus(prescriptionInfo.getPrescriptionStatus());
        }
        if (prescriptionInfo.getClientCardCode() != null) {
            getDetailInfoByEncodeKeyResponse.setClientCardCode(prescriptionInfo.getClientCardCode());
        }
        if (prescriptionInfo.getHumanClasses() != null) {
            getDetailInfoByEncodeKeyResponse.setHumanClasses(prescriptionInfo.getHumanClasses());
        }
        if (prescriptionInfo.getHumanClassesCode() != null) {
            getDetailInfoByEncodeKeyResponse.setHumanClassesCode(prescriptionInfo.getHumanClassesCode());
        }
        if (prescriptionInfo.getAllergyInformation() != null) {
            getDetailInfoByEncodeKeyResponse.setAllergyInformation(prescriptionInfo.getAllergyInformation());
        }
        if (prescriptionInfo.getAllergyInformationType() != null) {
            getDetailInfoByEncodeKeyResponse.setAllergyInformationType(prescriptionInfo.getAllergyInformationType());
        }
        if (prescriptionInfo.getAllergyInformationCode() != null) {
            getDetailInfoByEncodeKeyResponse.setAllergyInformationCode(prescriptionInfo.getAllergyInformationCode());
        }
        if (prescriptionInfo.getActionCode() != null) {
            getDetailInfoByEncodeKeyResponse.setActionCode(prescriptionInfo.getActionCode());
        }
        if (prescriptionInfo.getActionMsg() != null) {
            getDetailInfoByEncodeKeyResponse.setActionMsg(prescriptionInfo.getActionMsg());
        }
        if (prescriptionInfo.getPharmacistCheckResult() != null) {
            getDetailInfoByEncodeKeyResponse.setPharmacistCheckResult(prescriptionInfo.getPharmacistCheckResult());
        }
        if (prescriptionInfo.getPharmacistExamMemo() != null) {
            getDetailInfoByEncodeKeyResponse.setPharmacistExamMemo(prescriptionInfo.getPharmacistExamMemo());
        }
        if (prescriptionInfo.getPrescriptionNote() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionNote(prescriptionInfo.getPrescriptionNote());
        }
        if (prescriptionInfo.getPrescriptionEffectiveTime() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionEffectiveTime(prescriptionInfo.getPrescriptionEffectiveTime());
        }
        if (prescriptionInfo.getDoctorCode() != null) {
            getDetailInfoByEncodeKeyResponse.setDoctorCode(prescriptionInfo.getDoctorCode());
        }
        if (prescriptionInfo.getDoctorName() != null) {
            getDetailInfoByEncodeKeyResponse.setDoctorName(prescriptionInfo.getDoctorName());
        }
        if (prescriptionInfo.getDoctorImage() != null) {
            getDetailInfoByEncodeKeyResponse.setDoctorImage(prescriptionInfo.getDoctorImage());
        }
        // The staff code, name and image fields mirror the full converter's set and are guarded
        // one by one.
        if (prescriptionInfo.getPharmacistCode() != null) {
            getDetailInfoByEncodeKeyResponse.setPharmacistCode(prescriptionInfo.getPharmacistCode());
        }
        if (prescriptionInfo.getPharmacistName() != null) {
            getDetailInfoByEncodeKeyResponse.setPharmacistName(prescriptionInfo.getPharmacistName());
        }
        if (prescriptionInfo.getDispensemeDicineCode() != null) {
            getDetailInfoByEncodeKeyResponse.setDispensemeDicineCode(prescriptionInfo.getDispensemeDicineCode());
        }
        if (prescriptionInfo.getDispensemeDicineName() != null) {
            getDetailInfoByEncodeKeyResponse.setDispensemeDicineName(prescriptionInfo.getDispensemeDicineName());
        }
        if (prescriptionInfo.getDispensemeDicineImage() != null) {
            getDetailInfoByEncodeKeyResponse.setDispensemeDicineImage(prescriptionInfo.getDispensemeDicineImage());
        }
        if (prescriptionInfo.getPharmacistImage() != null) {
            getDetailInfoByEncodeKeyResponse.setPharmacistImage(prescriptionInfo.getPharmacistImage());
        }
        if (prescriptionInfo.getDispensingPharmacistCode() != null) {
            getDetailInfoByEncodeKeyResponse.setDispensingPharmacistCode(prescriptionInfo.getDispensingPharmacistCode());
        }
        if (prescriptionInfo.getDispensingPharmacistName() != null) {
            getDetailInfoByEncodeKeyResponse.setDispensingPharmacistName(prescriptionInfo.getDispensingPharmacistName());
        }
        if (prescriptionInfo.getDispensingPharmacistImage() != null) {
            getDetailInfoByEncodeKeyResponse.setDispensingPharmacistImage(prescriptionInfo.getDispensingPharmacistImage());
        }
        if (prescriptionInfo.getCheckPharmacistName() != null) {
            getDetailInfoByEncodeKeyResponse.setCheckPharmacistName(prescriptionInfo.getCheckPharmacistName());
        }
        if (prescriptionInfo.getCheckPharmacistCode() != null) {
            getDetailInfoByEncodeKeyResponse.setCheckPharmacistCode(prescriptionInfo.getCheckPharmacistCode());
        }
        if (prescriptionInfo.getCheckPharmacistImage() != null) {
            getDetailInfoByEncodeKeyResponse.setCheckPharmacistImage(prescriptionInfo.getCheckPharmacistImage());
        }
        if (prescriptionInfo.getPhone() != null) {
            getDetailInfoByEncodeKeyResponse.setPhone(prescriptionInfo.getPhone());
        }
        if (prescriptionInfo.getGuardianPhone() != null) {
            getDetailInfoByEncodeKeyResponse.setGuardianPhone(prescriptionInfo.getGuardianPhone());
        }
        if (prescriptionInfo.getBussinessChannel() != null) {
            getDetailInfoByEncodeKeyResponse.setBussinessChannel(prescriptionInfo.getBussinessChannel());
        }
        if (prescriptionInfo.getBussinessChannelId() != null) {
            getDetailInfoByEncodeKeyResponse.setBussinessChannelId(prescriptionInfo.getBussinessChannelId());
        }
        // The price and the payment, signature and state fields are passed through unchanged, with
        // no recalculation.
        if (prescriptionInfo.getTotalPrice() != null) {
            getDetailInfoByEncodeKeyResponse.setTotalPrice(prescriptionInfo.getTotalPrice());
        }
        if (prescriptionInfo.getPaymentStatus() != null) {
            getDetailInfoByEncodeKeyResponse.setPaymentStatus(prescriptionInfo.getPaymentStatus());
        }
        if (prescriptionInfo.getDoubleSign() != null) {
            getDetailInfoByEncodeKeyResponse.setDoubleSign(prescriptionInfo.getDoubleSign());
        }
        if (prescriptionInfo.getValidState() != null) {
            getDetailInfoByEncodeKeyResponse.setValidState(prescriptionInfo.getValidState());
        }
        if (prescriptionInfo.getOrderState() != null) {
            getDetailInfoByEncodeKeyResponse.setOrderState(prescriptionInfo.getOrderState());
        }
        if (prescriptionInfo.getDoctorDoubleSignatureUrl() != null) {
            getDetailInfoByEncodeKeyResponse.setDoctorDoubleSignatureUrl(prescriptionInfo.getDoctorDoubleSignatureUrl());
        }
        // A shallow copy as before: a new list, but the drug elements are the same objects the
        // source holds, so edits to an element show in both.
        List<PrescriptionDrugsVO> prescriptionDrugsList = prescriptionInfo.getPrescriptionDrugsList();
        if (prescriptionDrugsList != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionDrugsList(new ArrayList<>(prescriptionDrugsList));
        }
        // The diagnosis list is copied the same way; a null source list leaves the response list
        // unset.
        List<PrescriptionDiagnsVO> prescriptionDiagnsList = prescriptionInfo.getPrescriptionDiagnsList();
        if (prescriptionDiagnsList != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionDiagnsList(new ArrayList<>(prescriptionDiagnsList));
        }
        // The data source and the herbal medicine block below are the last fields this response
        // carries.
        if (prescriptionInfo.getPrescriptionDataSource() != null) {
            getDetailInfoByEncodeKeyResponse.setPrescriptionDataSource(prescriptionInfo.getPrescriptionDataSource());
        }
        if (prescriptionInfo.getNotesOnSpecialDecoctionUsage() != null) {
            getDetailInfoByEncodeKeyResponse.setNotesOnSpecialDecoctionUsage(prescriptionInfo.getNotesOnSpecialDecoctionUsage());
        }
        if (prescriptionInfo.getQuantityOfChineseHerbalMedicinePrescription() != null) {
            getDetailInfoByEncodeKeyResponse.setQuantityOfChineseHerbalMedicinePrescription(prescriptionInfo.getQuantityOfChineseHerbalMedicinePrescription());
        }
        if (prescriptionInfo.getChineseMedicineUsageCode() != null) {
            getDetailInfoByEncodeKeyResponse.setChineseMedicineUsageCode(prescriptionInfo.getChineseMedicineUsageCode());
        }
        if (prescriptionInfo.getChineseMedicineUsageName() != null) {
            getDetailInfoByEncodeKeyResponse.setChineseMedicineUsageName(prescriptionInfo.getChineseMedicineUsageName());
        }
        if (prescriptionInfo.getTraditionalChineseMedicineDosageInterval() != null) {
            getDetailInfoByEncodeKeyResponse.setTraditionalChineseMedicineDosageInterval(prescriptionInfo.getTraditionalChineseMedicineDosageInterval());
        }
        if (prescriptionInfo.getTraditionalChineseMedicineDosageJi() != null) {
            getDetailInfoByEncodeKeyResponse.setTraditionalChineseMedicineDosageJi(prescriptionInfo.getTraditionalChineseMedicineDosageJi());
        }
        if (prescriptionInfo.getFrequencyOfChinesePrescription() != null) {
            getDetailInfoByEncodeKeyResponse.setFrequencyOfChinesePrescription(prescriptionInfo.getFrequencyOfChinesePrescription());
        }
        // The frequency code is the final copied field; later source fields such as the decoction
        // and timestamp data never reach this response.
        if (prescriptionInfo.getFrequencyOfChinesePrescriptionCode() != null) {
            getDetailInfoByEncodeKeyResponse.setFrequencyOfChinesePrescriptionCode(prescriptionInfo.getFrequencyOfChinesePrescriptionCode());
        }

        // The result is always non-null, even when the source had no fields set.
        return getDetailInfoByEncodeKeyResponse;
    }

    /**
     * A null input gives a new empty list. Otherwise each element maps one-to-one in order through
     * toGetDetailInfoByEncodeResponse, and a null element becomes an empty response at its
     * position.
     */
    @Override
    public List<GetDetailInfoByEncodeKeyResponse> toGetDetailInfoListByEncodeResponse(List<PrescriptionInfoDetailDTO> prescriptionInfo) {
        if (prescriptionInfo == null) {
            return new ArrayList<>();
        }
        // Pre-sized to the input length, since the loop adds exactly one response per source
        // element.
        List<GetDetailInfoByEncodeKeyResponse> list = new ArrayList<>(prescriptionInfo.size());
        for (PrescriptionInfoDetailDTO prescriptionInfoDetailDTO : prescriptionInfo) {
            list.add(toGetDetailInfoByEncodeResponse(prescriptionInfoDetailDTO));
        }
        return list;
    }
}
