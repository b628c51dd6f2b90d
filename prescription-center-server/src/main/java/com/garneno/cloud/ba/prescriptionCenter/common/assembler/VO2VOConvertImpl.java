/*
 * Converts the prescription detail's nested diagnosis and drug entries into standalone diagnosis
 * and drug view objects, one list at a time. Each public list method walks its input in order and
 * passes every element to a protected per-element method. That method builds a new target and
 * copies each non-null source field onto it. Neither path returns null: a null list yields an
 * empty list and a null element yields an empty target object, so the output size always equals
 * the input size.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so callers get it injected through the VO2VOConvert interface; it
 * holds no state of its own between calls.
 */
@Component
public class VO2VOConvertImpl implements VO2VOConvert {

    /**
     * Maps diagnosis entries position by position; for example, the list [d1, null] becomes [copy
     * of d1, empty PrescriptionDiagnsVO], so the size stays at two.
     */
    @Override
    public List<PrescriptionDiagnsVO> toHosDiagnsListVO(List<PrescriptionDetailInfoVO.DiagnsVO> prescriptionDiagnsList) {
        // A null input gives a new, mutable empty list rather than null, so callers can iterate
        // over it or add to it without a null check.
        if ( prescriptionDiagnsList == null ) {
            return new ArrayList<PrescriptionDiagnsVO>();
        }
        // Presized to the input size because exactly one output element is added for each input
        // element.
        List<PrescriptionDiagnsVO> list = new ArrayList<PrescriptionDiagnsVO>( prescriptionDiagnsList.size() );
        for ( PrescriptionDetailInfoVO.DiagnsVO diagnsVO : prescriptionDiagnsList ) {
            list.add( diagnsVOToPrescriptionDiagnsVO( diagnsVO ) );
        }

        return list;
    }

    /**
     * Same shape as the diagnosis mapping: each drug detail entry becomes one PrescriptionDrugsVO
     * in the same order, and a null list gives an empty list.
     */
    @Override
    public List<PrescriptionDrugsVO> toPrePicDrugsListVO(List<PrescriptionDetailInfoVO.DrugsDetailsVO> prescriptionDrugsList) {
        if ( prescriptionDrugsList == null ) {
            return new ArrayList<PrescriptionDrugsVO>();
        }
        List<PrescriptionDrugsVO> list = new ArrayList<PrescriptionDrugsVO>( prescriptionDrugsList.size() );
        for ( PrescriptionDetailInfoVO.DrugsDetailsVO drugsDetailsVO : prescriptionDrugsList ) {
            list.add( drugsDetailsVOToPrescriptionDrugsVO( drugsDetailsVO ) );
        }

        return list;
    }

    /**
     * Copies the diagnosis code and name and the two Chinese medicine syndrome fields; a field
     * that is null in the source is skipped, so the target keeps whatever its constructor gave it.
     */
    protected PrescriptionDiagnsVO diagnsVOToPrescriptionDiagnsVO(PrescriptionDetailInfoVO.DiagnsVO diagnsVO) {
        PrescriptionDiagnsVO prescriptionDiagnsVO = new PrescriptionDiagnsVO();

        // The target is created before this check so that a null element still yields an object,
        // never a null entry in the result list.
        if ( diagnsVO == null ) {
            return prescriptionDiagnsVO;
        }

        if ( diagnsVO.getDiagnosisCode() != null ) {
            prescriptionDiagnsVO.setDiagnosisCode( diagnsVO.getDiagnosisCode() );
        }
        if ( diagnsVO.getDiagnosisName() != null ) {
            prescriptionDiagnsVO.setDiagnosisName( diagnsVO.getDiagnosisName() );
        }
        if ( diagnsVO.getChineseMedicineSyndrome() != null ) {
            prescriptionDiagnsVO.setChineseMedicineSyndrome( diagnsVO.getChineseMedicineSyndrome() );
        }
        if ( diagnsVO.getChineseMedicineSyndromeCoding() != null ) {
            prescriptionDiagnsVO.setChineseMedicineSyndromeCoding( diagnsVO.getChineseMedicineSyndromeCoding() );
        }

        return prescriptionDiagnsVO;
    }

    /**
     * Copies eighteen drug fields: identity, specification, dosage form, quantity and its unit,
     * route, single dose, frequency, days of supply, group, unit price and special use. Each field
     * is copied only when the source value is non-null.
     */
    protected PrescriptionDrugsVO drugsDetailsVOToPrescriptionDrugsVO(PrescriptionDetailInfoVO.DrugsDetailsVO drugsDetailsVO) {
        PrescriptionDrugsVO prescriptionDrugsVO = new PrescriptionDrugsVO();

        // A null element returns the freshly built, unfilled target, matching the diagnosis
        // mapping.
        if ( drugsDetailsVO == null ) {
            return prescriptionDrugsVO;
        }

        if ( drugsDetailsVO.getDrugCode() != null ) {
            prescriptionDrugsVO.setDrugCode( drugsDetailsVO.getDrugCode() );
        }
        if ( drugsDetailsVO.getDrugName() != null ) {
            prescriptionDrugsVO.setDrugName( drugsDetailsVO.getDrugName() );
        }
        if ( drugsDetailsVO.getDrugSpecifications() != null ) {
            prescriptionDrugsVO.setDrugSpecifications( drugsDetailsVO.getDrugSpecifications() );
        }
        if ( drugsDetailsVO.getDrugDosageForm() != null ) {
            prescriptionDrugsVO.setDrugDosageForm( drugsDetailsVO.getDrugDosageForm() );
        }
        if ( drugsDetailsVO.getDrugQty() != null ) {
            prescriptionDrugsVO.setDrugQty( drugsDetailsVO.getDrugQty() );
        }
        if ( drugsDetailsVO.getDrugQtyUnit() != null ) {
            prescriptionDrugsVO.setDrugQtyUnit( drugsDetailsVO.getDrugQtyUnit() );
        }
        if ( drugsDetailsVO.getDrugUnitAttr() != null ) {
            prescriptionDrugsVO.setDrugUnitAttr( drugsDetailsVO.getDrugUnitAttr() );
        }
        if ( drugsDetailsVO.getDrugRouteCode() != null ) {
            prescriptionDrugsVO.setDrugRouteCode( drugsDetailsVO.getDrugRouteCode() );
        }
        if ( drugsDetailsVO.getDrugRoute() != null ) {
            prescriptionDrugsVO.setDrugRoute( drugsDetailsVO.getDrugRoute() );
        }
        if ( drugsDetailsVO.getOnceDose() != null ) {
            prescriptionDrugsVO.setOnceDose( drugsDetailsVO.getOnceDose() );
        }
        if ( drugsDetailsVO.getOnceUnit() != null ) {
            prescriptionDrugsVO.setOnceUnit( drugsDetailsVO.getOnceUnit() );
        }
        if ( drugsDetailsVO.getMedicationFrequency() != null ) {
            prescriptionDrugsVO.setMedicationFrequency( drugsDetailsVO.getMedicationFrequency() );
        }
        if ( drugsDetailsVO.getMedicationFrequencyCode() != null ) {
            prescriptionDrugsVO.setMedicationFrequencyCode( drugsDetailsVO.getMedicationFrequencyCode() );
        }
        if ( drugsDetailsVO.getDrugDaysSupply() != null ) {
            prescriptionDrugsVO.setDrugDaysSupply( drugsDetailsVO.getDrugDaysSupply() );
        }
        if ( drugsDetailsVO.getDrugGroup() != null ) {
            prescriptionDrugsVO.setDrugGroup( drugsDetailsVO.getDrugGroup() );
        }
        if ( drugsDetailsVO.getDrugUnitPrice() != null ) {
            prescriptionDrugsVO.setDrugUnitPrice( drugsDetailsVO.getDrugUnitPrice() );
        }
        if ( drugsDetailsVO.getDrugSpecialUseCode() != null ) {
            prescriptionDrugsVO.setDrugSpecialUseCode( drugsDetailsVO.getDrugSpecialUseCode() );
        }
        if ( drugsDetailsVO.getDrugSpecialUseName() != null ) {
            prescriptionDrugsVO.setDrugSpecialUseName( drugsDetailsVO.getDrugSpecialUseName() );
        }

        return prescriptionDrugsVO;
    }
}
