/*
 * Converts prescription data between the prescription-center model and the pharmacy-review model.
 * toPharmacyPrescriptionVO copies a fetched prescription's institution, department, patient,
 * doctor, allergy and price fields into a PharmacyPrescriptionVO. It builds the diagnosis list
 * through the two protected helpers, and the double-sign value and drug list through
 * parseToDoubleSign and drugsListParseToPrescriptionDrugList. toSubmitPharmacyPrescriptionDTO
 * copies a review result into the submission response object. Apart from the double-sign and drug
 * values, each copy is guarded by a null check, so a null source value leaves the target's default
 * untouched. The class has no fields, so nothing is shared between calls.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.SubmitPharmacyPrescriptionDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDiagnosisInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PharmacyPrescriptionDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it can be injected wherever the PharmacistPrescriptionAssembler
 * interface is required.
 */
@Component
public class PharmacistPrescriptionAssemblerImpl implements PharmacistPrescriptionAssembler {

    /**
     * Builds the pharmacy-side prescription from a prescription-center response. The target is
     * created before the null check, so callers always get a non-null object, which is empty when
     * the response is null.
     */
    @Override
    public PharmacyPrescriptionVO toPharmacyPrescriptionVO(GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse) {
        PharmacyPrescriptionVO pharmacyPrescriptionVO = new PharmacyPrescriptionVO();
        if ( getOnePrescriptionInfoResponse != null ) {
            // Fields are renamed on the way across: hosCode and hosName fill the medical
            // institution code and name, and deptCode and deptName fill the medical department
            // code and name.
            if ( getOnePrescriptionInfoResponse.getHosCode() != null ) {
                pharmacyPrescriptionVO.setMedicalInstitutionCode( getOnePrescriptionInfoResponse.getHosCode() );
            }
            if ( getOnePrescriptionInfoResponse.getHosName() != null ) {
                pharmacyPrescriptionVO.setMedicalInstitutionName( getOnePrescriptionInfoResponse.getHosName() );
            }
            if ( getOnePrescriptionInfoResponse.getDeptCode() != null ) {
                pharmacyPrescriptionVO.setMedicalDepartmentCode( getOnePrescriptionInfoResponse.getDeptCode() );
            }
            if ( getOnePrescriptionInfoResponse.getDeptName() != null ) {
                pharmacyPrescriptionVO.setMedicalDepartmentName( getOnePrescriptionInfoResponse.getDeptName() );
            }
            // The prescription-center patient id is passed to setUserId, so the pharmacy side
            // identifies the user by that id.
            if ( getOnePrescriptionInfoResponse.getPatientId() != null ) {
                pharmacyPrescriptionVO.setUserId( getOnePrescriptionInfoResponse.getPatientId() );
            }
            if ( getOnePrescriptionInfoResponse.getWeight() != null ) {
                pharmacyPrescriptionVO.setPatientWeight( getOnePrescriptionInfoResponse.getWeight() );
            }
            if ( getOnePrescriptionInfoResponse.getHeight() != null ) {
                pharmacyPrescriptionVO.setPatientHeight( getOnePrescriptionInfoResponse.getHeight() );
            }
            if ( getOnePrescriptionInfoResponse.getBussinessChannelId() != null ) {
                pharmacyPrescriptionVO.setBusinessChannelId( getOnePrescriptionInfoResponse.getBussinessChannelId() );
            }
            if ( getOnePrescriptionInfoResponse.getBussinessChannel() != null ) {
                pharmacyPrescriptionVO.setBusinessChannel( getOnePrescriptionInfoResponse.getBussinessChannel() );
            }
            if ( getOnePrescriptionInfoResponse.getPatientIdNumber() != null ) {
                pharmacyPrescriptionVO.setPatientIDNumber( getOnePrescriptionInfoResponse.getPatientIdNumber() );
            }
            // jztClaimNo is read twice: here it fills prescriptionCenterJztClaimNo, and again
            // below it fills jztClaimNo, so both targets carry the same value.
            if ( getOnePrescriptionInfoResponse.getJztClaimNo() != null ) {
                pharmacyPrescriptionVO.setPrescriptionCenterJztClaimNo( getOnePrescriptionInfoResponse.getJztClaimNo() );
            }
            // The helper returns a new empty list for a null source list, so diagnosisInfos is set
            // to an empty list rather than left null when the response has no diagnoses. The null
            // check below only matters if the helper is overridden.
            List<PrescriptionDiagnosisInfoVO> list = prescriptionDiagnsVOListToPrescriptionDiagnosisInfoVOList( getOnePrescriptionInfoResponse.getPrescriptionDiagnsList() );
            if ( list != null ) {
                pharmacyPrescriptionVO.setDiagnosisInfos( list );
            }
            if ( getOnePrescriptionInfoResponse.getPrescriptionNo() != null ) {
                pharmacyPrescriptionVO.setPrescriptionNo( getOnePrescriptionInfoResponse.getPrescriptionNo() );
            }
            if ( getOnePrescriptionInfoResponse.getJztClaimNo() != null ) {
                pharmacyPrescriptionVO.setJztClaimNo( getOnePrescriptionInfoResponse.getJztClaimNo() );
            }
            if ( getOnePrescriptionInfoResponse.getPrescriptionTime() != null ) {
                pharmacyPrescriptionVO.setPrescriptionTime( getOnePrescriptionInfoResponse.getPrescriptionTime() );
            }
            if ( getOnePrescriptionInfoResponse.getPrescriptionImageUrl() != null ) {
                pharmacyPrescriptionVO.setPrescriptionImageUrl( getOnePrescriptionInfoResponse.getPrescriptionImageUrl() );
            }
            if ( getOnePrescriptionInfoResponse.getDoctorCode() != null ) {
                pharmacyPrescriptionVO.setDoctorCode( getOnePrescriptionInfoResponse.getDoctorCode() );
            }
            if ( getOnePrescriptionInfoResponse.getDoctorName() != null ) {
                pharmacyPrescriptionVO.setDoctorName( getOnePrescriptionInfoResponse.getDoctorName() );
            }
            if ( getOnePrescriptionInfoResponse.getClientCardCode() != null ) {
                pharmacyPrescriptionVO.setClientCardCode( getOnePrescriptionInfoResponse.getClientCardCode() );
            }
            if ( getOnePrescriptionInfoResponse.getHumanClasses() != null ) {
                pharmacyPrescriptionVO.setHumanClasses( getOnePrescriptionInfoResponse.getHumanClasses() );
            }
            if ( getOnePrescriptionInfoResponse.getPatientName() != null ) {
                pharmacyPrescriptionVO.setPatientName( getOnePrescriptionInfoResponse.getPatientName() );
            }
            if ( getOnePrescriptionInfoResponse.getPatientGender() != null ) {
                pharmacyPrescriptionVO.setPatientGender( getOnePrescriptionInfoResponse.getPatientGender() );
            }
            if ( getOnePrescriptionInfoResponse.getAge() != null ) {
                pharmacyPrescriptionVO.setAge( getOnePrescriptionInfoResponse.getAge() );
            }
            // The allergy type arrives as a string and is parsed to an int, so "2" becomes 2. A
            // non-numeric or empty value makes Integer.parseInt throw NumberFormatException, which
            // aborts the whole conversion.
            if ( getOnePrescriptionInfoResponse.getAllergyInformationType() != null ) {
                pharmacyPrescriptionVO.setAllergyInformationType( Integer.parseInt( getOnePrescriptionInfoResponse.getAllergyInformationType() ) );
            }
            if ( getOnePrescriptionInfoResponse.getAllergyInformationCode() != null ) {
                pharmacyPrescriptionVO.setAllergyInformationCode( getOnePrescriptionInfoResponse.getAllergyInformationCode() );
            }
            if ( getOnePrescriptionInfoResponse.getAllergyInformation() != null ) {
                pharmacyPrescriptionVO.setAllergyInformation( getOnePrescriptionInfoResponse.getAllergyInformation() );
            }
            // The total price is passed on as its toString() text, because the target setter takes
            // a string.
            if ( getOnePrescriptionInfoResponse.getTotalPrice() != null ) {
                pharmacyPrescriptionVO.setTotalPrice( getOnePrescriptionInfoResponse.getTotalPrice().toString() );
            }
            if ( getOnePrescriptionInfoResponse.getPrescriptionSource() != null ) {
                pharmacyPrescriptionVO.setPrescriptionSource( getOnePrescriptionInfoResponse.getPrescriptionSource() );
            }
            if ( getOnePrescriptionInfoResponse.getPrescriptionType() != null ) {
                pharmacyPrescriptionVO.setPrescriptionType( getOnePrescriptionInfoResponse.getPrescriptionType() );
            }
            if ( getOnePrescriptionInfoResponse.getMechanismCode() != null ) {
                pharmacyPrescriptionVO.setMechanismCode( getOnePrescriptionInfoResponse.getMechanismCode() );
            }
            // Unlike the fields above, double-sign and drugs are set without a null check. The raw
            // source values go to parseToDoubleSign and drugsListParseToPrescriptionDrugList,
            // which decide what a null source produces.
            pharmacyPrescriptionVO.setDoubleSign( parseToDoubleSign(getOnePrescriptionInfoResponse.getDoubleSign() ) );
            pharmacyPrescriptionVO.setDrugs( drugsListParseToPrescriptionDrugList(getOnePrescriptionInfoResponse.getPrescriptionDrugsList()));
        }

        return pharmacyPrescriptionVO;
    }

    /**
     * Turns a review result into the submission response, copying the remaining fields under the
     * same names. A null dto yields an empty response object rather than null.
     */
    @Override
    public SubmitPharmacyPrescriptionDTO toSubmitPharmacyPrescriptionDTO(PharmacyPrescriptionDTO dto) {
        SubmitPharmacyPrescriptionDTO submitPharmacyPrescriptionDTO = new SubmitPharmacyPrescriptionDTO();
        if ( dto != null ) {
            // The log message is exposed to the caller as errorMsg, and below pharmaceutistLogId
            // becomes logId.
            if ( dto.getLogMsg() != null ) {
                submitPharmacyPrescriptionDTO.setErrorMsg( dto.getLogMsg() );
            }
            if ( dto.getPharmaceutistLogId() != null ) {
                submitPharmacyPrescriptionDTO.setLogId( dto.getPharmaceutistLogId() );
            }
            if ( dto.getPrescriptionNo() != null ) {
                submitPharmacyPrescriptionDTO.setPrescriptionNo( dto.getPrescriptionNo() );
            }
            if ( dto.getJztClaimNo() != null ) {
                submitPharmacyPrescriptionDTO.setJztClaimNo( dto.getJztClaimNo() );
            }
            if ( dto.getPrescription() != null ) {
                submitPharmacyPrescriptionDTO.setPrescription( dto.getPrescription() );
            }
            if ( dto.getAuditNo() != null ) {
                submitPharmacyPrescriptionDTO.setAuditNo( dto.getAuditNo() );
            }
            if ( dto.getPresType() != null ) {
                submitPharmacyPrescriptionDTO.setPresType( dto.getPresType() );
            }
            if ( dto.getSubmitType() != null ) {
                submitPharmacyPrescriptionDTO.setSubmitType( dto.getSubmitType() );
            }
            if ( dto.getHandOutStatus() != null ) {
                submitPharmacyPrescriptionDTO.setHandOutStatus( dto.getHandOutStatus() );
            }
            if ( dto.getConfig() != null ) {
                submitPharmacyPrescriptionDTO.setConfig( dto.getConfig() );
            }
            if ( dto.getConfigName() != null ) {
                submitPharmacyPrescriptionDTO.setConfigName( dto.getConfigName() );
            }
            if ( dto.getPharmacyPrescriptionVO() != null ) {
                submitPharmacyPrescriptionDTO.setPharmacyPrescriptionVO( dto.getPharmacyPrescriptionVO() );
            }
            if ( dto.getChannelName() != null ) {
                submitPharmacyPrescriptionDTO.setChannelName( dto.getChannelName() );
            }
            if ( dto.getChannelCode() != null ) {
                submitPharmacyPrescriptionDTO.setChannelCode( dto.getChannelCode() );
            }
        }
        return submitPharmacyPrescriptionDTO;
    }

    /**
     * Maps one diagnosis, keeping only its code and name. A null element becomes an empty
     * PrescriptionDiagnosisInfoVO instead of null, so the list helper never adds null entries.
     */
    protected PrescriptionDiagnosisInfoVO prescriptionDiagnsVOToPrescriptionDiagnosisInfoVO(PrescriptionDiagnsVO prescriptionDiagnsVO) {
        PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO = new PrescriptionDiagnosisInfoVO();
        if ( prescriptionDiagnsVO != null ) {
            if ( prescriptionDiagnsVO.getDiagnosisCode() != null ) {
                prescriptionDiagnosisInfoVO.setDiagnosisCode( prescriptionDiagnsVO.getDiagnosisCode() );
            }
            if ( prescriptionDiagnsVO.getDiagnosisName() != null ) {
                prescriptionDiagnosisInfoVO.setDiagnosisName( prescriptionDiagnsVO.getDiagnosisName() );
            }
        }
        return prescriptionDiagnosisInfoVO;
    }

    /**
     * Converts a diagnosis list element by element, in source order. A null input yields a new
     * empty list; otherwise the result is a new list with the same size as the input.
     */
    protected List<PrescriptionDiagnosisInfoVO> prescriptionDiagnsVOListToPrescriptionDiagnosisInfoVOList(List<PrescriptionDiagnsVO> list) {
        if ( list == null ) {
            return new ArrayList<PrescriptionDiagnosisInfoVO>();
        }

        // Presized to the source length, since exactly one output element is added per input
        // element.
        List<PrescriptionDiagnosisInfoVO> list1 = new ArrayList<PrescriptionDiagnosisInfoVO>( list.size() );
        for ( PrescriptionDiagnsVO prescriptionDiagnsVO : list ) {
            list1.add( prescriptionDiagnsVOToPrescriptionDiagnosisInfoVO( prescriptionDiagnsVO ) );
        }

        return list1;
    }
}
