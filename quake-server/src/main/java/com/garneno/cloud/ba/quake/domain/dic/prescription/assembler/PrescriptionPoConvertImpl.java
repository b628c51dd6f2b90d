/*
 * Converts prescription data between request view objects, work records, domain entities,
 * persistence objects and response objects, inside one Spring component that holds no fields and
 * so shares no state between calls. Each single-object mapper first creates its target and returns
 * it unfilled when the source is null. The one exception is toAllergy, which passes two nulls to a
 * constructor instead. Most fields are copied only when the source value is non-null, so a skipped
 * field keeps whatever value the new target starts with. List conversions go through protected
 * helpers that turn a null list into an empty one and map the elements one by one in order.
 * toPrescription chains the diagnosis, allergy, drug, human-class and history-prescription
 * helpers, and the history helper in turn converts nested DrugDTO and DiagnosisDTO lists.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.assembler;

import com.garneno.cloud.ba.quake.domain.dic.allergy.entity.Allergy;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.humanclassify.HumanClassify;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.PrescriptionDrugsMiddle;
import com.garneno.cloud.ba.quake.domain.dic.prescription.thread.model.PrescriptionRecord;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDiagnPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultMessagePo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultTranscodingPo;
import com.garneno.cloud.ba.quake.model.request.prescription.DiagnosisDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionAllergy;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDiagnosisInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionHumanClasses;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PrescriptionResultTranscodingDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.RuleResultResponse;
import com.garneno.cloud.ba.quake.model.response.result.RuleCheckResultDTO;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PrescriptionPoConvertImpl implements PrescriptionPoConvert {

    /**
     * Copies a PrescriptionRecord into a PrescriptionPo, with source and target field names
     * matching one to one, so adding a field to both classes means adding one more guarded copy
     * here.
     */
    @Override
    public PrescriptionPo toPrescriptionPo(PrescriptionRecord prescription) {
        // The target is created before the null check, so a null record still yields a non-null,
        // empty PrescriptionPo rather than null.
        PrescriptionPo prescriptionPo = new PrescriptionPo();

        if ( prescription == null ) {
            return prescriptionPo;
        }

        // Pattern used for most fields below: a null source value is skipped instead of copied, so
        // the target keeps its initial value for that field, while a non-null value overwrites it.
        if ( prescription.getJztClaimNo() != null ) {
            prescriptionPo.setJztClaimNo( prescription.getJztClaimNo());
        }
        if ( prescription.getPrescriptionNo() != null ) {
            prescriptionPo.setPrescriptionNo( prescription.getPrescriptionNo());
        }
        if ( prescription.getPrescriptionTime() != null ) {
            prescriptionPo.setPrescriptionTime( prescription.getPrescriptionTime() );
        }
        // Unlike its neighbours, the prescription field is copied without a null check, so a null
        // here is written straight through to the target.
        prescriptionPo.setPrescription( prescription.getPrescription() );
        if ( prescription.getHosCode() != null ) {
            prescriptionPo.setHosCode( prescription.getHosCode() );
        }
        if ( prescription.getHosName() != null ) {
            prescriptionPo.setHosName( prescription.getHosName() );
        }
        if ( prescription.getDeptCode() != null ) {
            prescriptionPo.setDeptCode( prescription.getDeptCode() );
        }
        if ( prescription.getDeptName() != null ) {
            prescriptionPo.setDeptName( prescription.getDeptName() );
        }
        if ( prescription.getDoctorCode() != null ) {
            prescriptionPo.setDoctorCode( prescription.getDoctorCode() );
        }
        if ( prescription.getDoctorName() != null ) {
            prescriptionPo.setDoctorName( prescription.getDoctorName() );
        }
        if ( prescription.getClientCardCode() != null ) {
            prescriptionPo.setClientCardCode( prescription.getClientCardCode() );
        }
        if ( prescription.getPatientIDNumber() != null ) {
            prescriptionPo.setPatientIDNumber( prescription.getPatientIDNumber() );
        }
        if ( prescription.getPatientName() != null ) {
            prescriptionPo.setPatientName( prescription.getPatientName() );
        }
        if ( prescription.getPatientGender() != null ) {
            prescriptionPo.setPatientGender( prescription.getPatientGender() );
        }
        if ( prescription.getBirthday() != null ) {
            prescriptionPo.setBirthday( prescription.getBirthday() );
        }
        if ( prescription.getAge() != null ) {
            prescriptionPo.setAge( prescription.getAge() );
        }
        if ( prescription.getAllergyInformation() != null ) {
            prescriptionPo.setAllergyInformation( prescription.getAllergyInformation() );
        }
        if ( prescription.getAllergyInformationCode() != null ) {
            prescriptionPo.setAllergyInformationCode( prescription.getAllergyInformationCode() );
        }
        if ( prescription.getAllergyInformationType() != null ) {
            prescriptionPo.setAllergyInformationType( prescription.getAllergyInformationType() );
        }
        // The Plat-suffixed allergy, human-class and diagnosis fields are separate fields copied
        // independently of their plain counterparts; neither is derived from the other here.
        if ( prescription.getAllergyInformationCodePlat() != null ) {
            prescriptionPo.setAllergyInformationCodePlat( prescription.getAllergyInformationCodePlat() );
        }
        if ( prescription.getAllergyInformationPlat() != null ) {
            prescriptionPo.setAllergyInformationPlat( prescription.getAllergyInformationPlat() );
        }
        if ( prescription.getHumanClasses() != null ) {
            prescriptionPo.setHumanClasses( prescription.getHumanClasses() );
        }
        if ( prescription.getHumanClassesPlat() != null ) {
            prescriptionPo.setHumanClassesPlat( prescription.getHumanClassesPlat() );
        }
        if ( prescription.getReadType() != null ) {
            prescriptionPo.setReadType( prescription.getReadType() );
        }
        if ( prescription.getTotalPrice() != null ) {
            prescriptionPo.setTotalPrice( prescription.getTotalPrice() );
        }
        if ( prescription.getDiagnosisInfo() != null ) {
            prescriptionPo.setDiagnosisInfo( prescription.getDiagnosisInfo() );
        }
        if ( prescription.getDiagnosisInfoCode() != null ) {
            prescriptionPo.setDiagnosisInfoCode( prescription.getDiagnosisInfoCode() );
        }
        if ( prescription.getDiagnosisInfoPlat() != null ) {
            prescriptionPo.setDiagnosisInfoPlat( prescription.getDiagnosisInfoPlat() );
        }
        if ( prescription.getDiagnosisInfoCodePlat() != null ) {
            prescriptionPo.setDiagnosisInfoCodePlat( prescription.getDiagnosisInfoCodePlat() );
        }
        if ( prescription.getActionMsg() != null ) {
            prescriptionPo.setActionMsg( prescription.getActionMsg() );
        }
        if ( prescription.getPrescriptionSource() != null ) {
            prescriptionPo.setPrescriptionSource( prescription.getPrescriptionSource() );
        }
        // alert and intercept are read through is-getters and copied without a guard, so the
        // record's flags always replace the target's.
        prescriptionPo.setAlert( prescription.isAlert() );
        prescriptionPo.setIntercept( prescription.isIntercept() );
        if ( prescription.getActionCode() != null ) {
            prescriptionPo.setActionCode( prescription.getActionCode() );
        }
        if ( prescription.getSysWarnCategories() != null ) {
            prescriptionPo.setSysWarnCategories( prescription.getSysWarnCategories() );
        }
        // checkState, and below it prescriptionType and chronicDiseaseFlag, are also copied
        // unconditionally, carrying nulls across whenever these getters return object values.
        prescriptionPo.setCheckState( prescription.getCheckState() );
        if ( prescription.getBeginDate() != null ) {
            prescriptionPo.setBeginDate( prescription.getBeginDate() );
        }
        if ( prescription.getEndDate() != null ) {
            prescriptionPo.setEndDate( prescription.getEndDate() );
        }
        if ( prescription.getPatientId() != null ) {
            prescriptionPo.setPatientId( prescription.getPatientId() );
        }
        prescriptionPo.setPrescriptionType( prescription.getPrescriptionType() );
        prescriptionPo.setChronicDiseaseFlag( prescription.getChronicDiseaseFlag() );
        if ( prescription.getPrescriptionImageUrl() != null ) {
            prescriptionPo.setPrescriptionImageUrl( prescription.getPrescriptionImageUrl() );
        }
        if ( prescription.getPreApplyCode() != null ) {
            prescriptionPo.setPreApplyCode( prescription.getPreApplyCode() );
        }
        if ( prescription.getPreApplyName() != null ) {
            prescriptionPo.setPreApplyName( prescription.getPreApplyName() );
        }
        if ( prescription.getBusinesschannelId() != null ) {
            prescriptionPo.setBusinesschannelId( prescription.getBusinesschannelId() );
        }
        if ( prescription.getBusinesschannel() != null ) {
            prescriptionPo.setBusinesschannel( prescription.getBusinesschannel() );
        }
        if ( prescription.getHistoryPrescription() != null ) {
            prescriptionPo.setHistoryPrescription( prescription.getHistoryPrescription() );
        }
        if ( prescription.getPresTeams() != null ) {
            prescriptionPo.setPresTeams( prescription.getPresTeams() );
        }
        if ( prescription.getWeight() != null ) {
            prescriptionPo.setWeight( prescription.getWeight() );
        }
        if ( prescription.getHeight() != null ) {
            prescriptionPo.setHeight( prescription.getHeight() );
        }
        // Create and last-modified times are taken from the record as given, not stamped here, so
        // a record without them leaves the persistence object's times at their initial values.
        if ( prescription.getCreateTime() != null ) {
            prescriptionPo.setCreateTime( prescription.getCreateTime() );
        }
        if ( prescription.getLastmodifiedTime() != null ) {
            prescriptionPo.setLastmodifiedTime( prescription.getLastmodifiedTime() );
        }
        if ( prescription.getPatientSurface() != null ) {
            prescriptionPo.setPatientSurface( prescription.getPatientSurface() );
        }
        if ( prescription.getGestationalCycle() != null ) {
            prescriptionPo.setGestationalCycle( prescription.getGestationalCycle() );
        }
        if ( prescription.getLactation() != null ) {
            prescriptionPo.setLactation( prescription.getLactation() );
        }
        if ( prescription.getLiverFunctionLevel() != null ) {
            prescriptionPo.setLiverFunctionLevel( prescription.getLiverFunctionLevel() );
        }
        if ( prescription.getPresType() != null ) {
            prescriptionPo.setPresType( prescription.getPresType() );
        }

        return prescriptionPo;

    }

    /**
     * Builds the diagnosis persistence row from only the two Hyd-suffixed fields of the view
     * object, which land in diagnosisCode and diagnosisName; no other field of the view object is
     * read.
     */
    @Override
    public PrescriptionDiagnPo toPrescriptionDiagnPo(PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO) {
        PrescriptionDiagnPo prescriptionDiagnPo = new PrescriptionDiagnPo();

        // A null view object gives an empty PrescriptionDiagnPo, never null.
        if ( prescriptionDiagnosisInfoVO == null ) {
            return prescriptionDiagnPo;
        }

        if ( prescriptionDiagnosisInfoVO.getDiagnosisCodeHyd() != null ) {
            prescriptionDiagnPo.setDiagnosisCode( prescriptionDiagnosisInfoVO.getDiagnosisCodeHyd() );
        }
        if ( prescriptionDiagnosisInfoVO.getDiagnosisNameHyd() != null ) {
            prescriptionDiagnPo.setDiagnosisName( prescriptionDiagnosisInfoVO.getDiagnosisNameHyd() );
        }

        return prescriptionDiagnPo;

    }

    /**
     * Maps one request drug line to its persistence form; several values change name or type on
     * the way, with drugStandCode landing in drugCodeHdy, drugQty stored twice, and the unit price
     * becoming a BigDecimal.
     */
    @Override
    public PrescriptionDrugPo toPrescriptionDrugPo(PrescriptionDrugVO prescriptionDrugVO) {
        PrescriptionDrugPo prescriptionDrugPo = new PrescriptionDrugPo();

        if ( prescriptionDrugVO == null ) {
            return prescriptionDrugPo;
        }

        // drugStandCode feeds drugCodeHdy; the source's own drugCodeHdy is not read by this
        // method, so the two must not be confused when changing this mapping.
        if ( prescriptionDrugVO.getDrugStandCode() != null ) {
            prescriptionDrugPo.setDrugCodeHdy( prescriptionDrugVO.getDrugStandCode() );
        }
        // drugQty is written here as text and again further down as a float; String.valueOf uses
        // the value's toString, so an Integer 3 becomes "3" and a Double 2.5 becomes "2.5".
        if ( prescriptionDrugVO.getDrugQty() != null ) {
            prescriptionDrugPo.setDrugDoseQuantity( String.valueOf(prescriptionDrugVO.getDrugQty() ));
        }
        // The daily dose is likewise stored as its toString text, in drugDoseQuantityPerDay.
        if ( prescriptionDrugVO.getDailyDose() != null ) {
            prescriptionDrugPo.setDrugDoseQuantityPerDay( String.valueOf(prescriptionDrugVO.getDailyDose()) );
        }
        // The source's medicalDays goes to the target's setMedicaDays; the names differ by one
        // letter, so a rename on either side has to be matched here by hand.
        if ( prescriptionDrugVO.getMedicalDays() != null ) {
            prescriptionDrugPo.setMedicaDays( prescriptionDrugVO.getMedicalDays() );
        }
        if ( prescriptionDrugVO.getDrugCode() != null ) {
            prescriptionDrugPo.setDrugCode( prescriptionDrugVO.getDrugCode() );
        }
        if ( prescriptionDrugVO.getDrugName() != null ) {
            prescriptionDrugPo.setDrugName( prescriptionDrugVO.getDrugName() );
        }
        if ( prescriptionDrugVO.getDrugNameHdy() != null ) {
            prescriptionDrugPo.setDrugNameHdy( prescriptionDrugVO.getDrugNameHdy() );
        }
        if ( prescriptionDrugVO.getDrugSpecifications() != null ) {
            prescriptionDrugPo.setDrugSpecifications( prescriptionDrugVO.getDrugSpecifications() );
        }
        if ( prescriptionDrugVO.getMedicationFrequencyName() != null ) {
            prescriptionDrugPo.setMedicationFrequencyName( prescriptionDrugVO.getMedicationFrequencyName() );
        }
        if ( prescriptionDrugVO.getMedicationFrequencyNameHdy() != null ) {
            prescriptionDrugPo.setMedicationFrequencyNameHdy( prescriptionDrugVO.getMedicationFrequencyNameHdy() );
        }
        if ( prescriptionDrugVO.getMedicationFrequencyCode() != null ) {
            prescriptionDrugPo.setMedicationFrequencyCode( prescriptionDrugVO.getMedicationFrequencyCode() );
        }
        if ( prescriptionDrugVO.getMedicationFrequencyCodeHdy() != null ) {
            prescriptionDrugPo.setMedicationFrequencyCodeHdy( prescriptionDrugVO.getMedicationFrequencyCodeHdy() );
        }
        if ( prescriptionDrugVO.getDrugRouteCode() != null ) {
            prescriptionDrugPo.setDrugRouteCode( prescriptionDrugVO.getDrugRouteCode() );
        }
        if ( prescriptionDrugVO.getDrugRouteCodeHdy() != null ) {
            prescriptionDrugPo.setDrugRouteCodeHdy( prescriptionDrugVO.getDrugRouteCodeHdy() );
        }
        if ( prescriptionDrugVO.getDrugRoute() != null ) {
            prescriptionDrugPo.setDrugRoute( prescriptionDrugVO.getDrugRoute() );
        }
        if ( prescriptionDrugVO.getDrugRouteHdy() != null ) {
            prescriptionDrugPo.setDrugRouteHdy( prescriptionDrugVO.getDrugRouteHdy() );
        }
        // onceDose is copied as is here, whereas toPrescirptionDrug parses the same value into a
        // float.
        if ( prescriptionDrugVO.getOnceDose() != null ) {
            prescriptionDrugPo.setOnceDose( prescriptionDrugVO.getOnceDose() );
        }
        if ( prescriptionDrugVO.getOnceUnit() != null ) {
            prescriptionDrugPo.setOnceUnit( prescriptionDrugVO.getOnceUnit() );
        }
        // Second write of drugQty, narrowed with floatValue; a value beyond float precision is
        // rounded, for example 16777217 becomes 16777216.0.
        if ( prescriptionDrugVO.getDrugQty() != null ) {
            prescriptionDrugPo.setDrugQty( prescriptionDrugVO.getDrugQty().floatValue() );
        }
        if ( prescriptionDrugVO.getDrugQtyUnit() != null ) {
            prescriptionDrugPo.setDrugQtyUnit( prescriptionDrugVO.getDrugQtyUnit() );
        }
        // The price goes through doubleValue and then BigDecimal.valueOf, which keeps the double's
        // shortest decimal string: a double 12.3 becomes exactly 12.3, but a float 0.1f widens to
        // 0.10000000149011612 and that is the value kept.
        if ( prescriptionDrugVO.getDrugUnitPrice() != null ) {
            prescriptionDrugPo.setDrugUnitPrice(  BigDecimal.valueOf(prescriptionDrugVO.getDrugUnitPrice().doubleValue()) );
        }
        if ( prescriptionDrugVO.getOverdoseCause() != null ) {
            prescriptionDrugPo.setOverdoseCause( prescriptionDrugVO.getOverdoseCause() );
        }
        if ( prescriptionDrugVO.getBeginDate() != null ) {
            prescriptionDrugPo.setBeginDate( prescriptionDrugVO.getBeginDate() );
        }
        if ( prescriptionDrugVO.getEndDate() != null ) {
            prescriptionDrugPo.setEndDate( prescriptionDrugVO.getEndDate() );
        }
        if ( prescriptionDrugVO.getDropperRequirements() != null ) {
            prescriptionDrugPo.setDropperRequirements( prescriptionDrugVO.getDropperRequirements() );
        }
        if ( prescriptionDrugVO.getWashpipeRequirements() != null ) {
            prescriptionDrugPo.setWashpipeRequirements( prescriptionDrugVO.getWashpipeRequirements() );
        }
        if ( prescriptionDrugVO.getDoctorAdvice() != null ) {
            prescriptionDrugPo.setDoctorAdvice( prescriptionDrugVO.getDoctorAdvice() );
        }
        if ( prescriptionDrugVO.getPurpose() != null ) {
            prescriptionDrugPo.setPurpose( prescriptionDrugVO.getPurpose() );
        }
        if ( prescriptionDrugVO.getGroupId() != null ) {
            prescriptionDrugPo.setGroupId( prescriptionDrugVO.getGroupId() );
        }
        if ( prescriptionDrugVO.getSkinTest() != null ) {
            prescriptionDrugPo.setSkinTest( prescriptionDrugVO.getSkinTest() );
        }
        if ( prescriptionDrugVO.getSkinTestResult() != null ) {
            prescriptionDrugPo.setSkinTestResult( prescriptionDrugVO.getSkinTestResult() );
        }
        if ( prescriptionDrugVO.getSkuId() != null ) {
            prescriptionDrugPo.setSkuId( prescriptionDrugVO.getSkuId() );
        }
        if ( prescriptionDrugVO.getSpuId() != null ) {
            prescriptionDrugPo.setSpuId( prescriptionDrugVO.getSpuId() );
        }

        return prescriptionDrugPo;
    }

    /**
     * Maps a list of result-transcoding DTOs one to one, keeping order and size; a null list gives
     * a new empty list, and a null element becomes an empty PrescriptionResultTranscodingPo
     * instead of being dropped.
     */
    @Override
    public List<PrescriptionResultTranscodingPo> toPrescriptionResultTranscodingPo(List<PrescriptionResultTranscodingDTO> prescriptionResultTranscoding) {
        if ( prescriptionResultTranscoding == null ) {
            return new ArrayList<>();
        }

        // Capacity is preset to the source size, so filling the list needs no regrowth.
        List<PrescriptionResultTranscodingPo> list = new ArrayList<PrescriptionResultTranscodingPo>( prescriptionResultTranscoding.size() );
        for ( PrescriptionResultTranscodingDTO prescriptionResultTranscodingDTO : prescriptionResultTranscoding ) {
            list.add( prescriptionResultTranscodingDTOToPrescriptionResultTranscodingPo( prescriptionResultTranscodingDTO ) );
        }

        return list;
    }

    /**
     * Turns request drug lines into PrescriptionDrugsMiddle items that carry only the standard
     * code, quantity, quantity unit and unit price; null list and null elements are handled as in
     * the transcoding list mapper.
     */
    @Override
    public List<PrescriptionDrugsMiddle> toPrescriptionDrugMiddle(List<PrescriptionDrugVO> Drugs) {
        if ( Drugs == null ) {
            return new ArrayList<>();
        }

        List<PrescriptionDrugsMiddle> list = new ArrayList<PrescriptionDrugsMiddle>( Drugs.size() );
        for ( PrescriptionDrugVO prescriptionDrugVO : Drugs ) {
            list.add( prescriptionDrugVOToPrescriptionDrugsMiddle( prescriptionDrugVO ) );
        }

        return list;
    }

    /**
     * Turns one rule-check result into a result-message persistence row; names shift on the way:
     * drugName becomes productName, drugCscCode becomes productCode, ruleName becomes actionMsg,
     * level becomes actionCode, and hisEpPlatCode goes to setHisPlatEpCode, so a search by one
     * side's name alone will not find the other.
     */
    @Override
    public PrescriptionResultMessagePo toPrescriptionResult(RuleCheckResultDTO ruleCheckResultDTOS) {
        PrescriptionResultMessagePo prescriptionResultMessagePo = new PrescriptionResultMessagePo();

        if ( ruleCheckResultDTOS == null ) {
            return prescriptionResultMessagePo;
        }

        if ( ruleCheckResultDTOS.getDrugName() !=  null ) {
            prescriptionResultMessagePo.setProductName( ruleCheckResultDTOS.getDrugName() );
        }
        if ( ruleCheckResultDTOS.getDrugCscCode() != null ) {
            prescriptionResultMessagePo.setProductCode( ruleCheckResultDTOS.getDrugCscCode() );
        }

        // forcedInterception is copied without a guard, so the row's intercept flag always
        // reflects the check result; resultType below is copied the same way.
        prescriptionResultMessagePo.setIntercept(ruleCheckResultDTOS.isForcedInterception() );
        if ( ruleCheckResultDTOS.getHisEpPlatCode() != null ) {
            prescriptionResultMessagePo.setHisPlatEpCode(ruleCheckResultDTOS.getHisEpPlatCode() );
        }
        if ( ruleCheckResultDTOS.getRuleName() != null ) {
            prescriptionResultMessagePo.setActionMsg(ruleCheckResultDTOS.getRuleName() );
        }
        if ( ruleCheckResultDTOS.getLevel() != null ) {
            prescriptionResultMessagePo.setActionCode(ruleCheckResultDTOS.getLevel() );
        }
        if ( ruleCheckResultDTOS.getRuleMsgText() != null ) {
            prescriptionResultMessagePo.setRuleMsgText(ruleCheckResultDTOS.getRuleMsgText() );
        }
        prescriptionResultMessagePo.setResultType(ruleCheckResultDTOS.getResultType() );
        if(ruleCheckResultDTOS.getRuleType() != null){
            prescriptionResultMessagePo.setRuleType(ruleCheckResultDTOS.getRuleType());
        }
        if(ruleCheckResultDTOS.getRuleTypeText() != null){
            prescriptionResultMessagePo.setRuleTypeText(ruleCheckResultDTOS.getRuleTypeText());
        }
        if(ruleCheckResultDTOS.getHisDrugCscCode() != null){
            prescriptionResultMessagePo.setHisDrugCscCode(ruleCheckResultDTOS.getHisDrugCscCode());
        }
        if(ruleCheckResultDTOS.getHisDrugName() != null){
            prescriptionResultMessagePo.setHisDrugName(ruleCheckResultDTOS.getHisDrugName());
        }
        if(ruleCheckResultDTOS.getRelatedDrugName() != null){
            prescriptionResultMessagePo.setRelatedDrugName(ruleCheckResultDTOS.getRelatedDrugName());
        }


        return prescriptionResultMessagePo;
    }

    /*
    * DTO 转化为 实体类
    */

    @Override
    public Drug toPrescirptionDrug(PrescriptionDrugVO prescriptionDrugVO) {
        // Builds the domain Drug entity from a request drug line: the Hdy-suffixed code, name,
        // route and frequency fields fill the entity's code, name, route and frequency, while the
        // plain drugCode and drugName fill drugCode and drugName. A null line yields an empty
        // Drug.
        Drug drug = new Drug();

        if ( prescriptionDrugVO == null ) {
            return drug;
        }

        if ( prescriptionDrugVO.getDrugCodeHdy() != null ) {
            drug.setCode( prescriptionDrugVO.getDrugCodeHdy() );
        }
        if ( prescriptionDrugVO.getDrugNameHdy() != null ) {
            drug.setName( prescriptionDrugVO.getDrugNameHdy() );
        }
        if ( prescriptionDrugVO.getDrugRouteCodeHdy() != null ) {
            drug.setDrugRouteCode( prescriptionDrugVO.getDrugRouteCodeHdy());
        }
        if ( prescriptionDrugVO.getDrugRouteHdy() != null ) {
            drug.setDrugRoute( prescriptionDrugVO.getDrugRouteHdy());
        }
        if ( prescriptionDrugVO.getMedicationFrequencyCodeHdy() != null ) {
            drug.setFrequencyCode( prescriptionDrugVO.getMedicationFrequencyCodeHdy() );
        }
        if ( prescriptionDrugVO.getMedicationFrequencyNameHdy() != null ) {
            drug.setFrequency( prescriptionDrugVO.getMedicationFrequencyNameHdy() );
        }
        if ( prescriptionDrugVO.getDrugSpecifications() != null ) {
            drug.setDrugSpec( prescriptionDrugVO.getDrugSpecifications() );
        }
        // onceUnit is written both to doseUnit and, further down, to onceUnit, so the two entity
        // fields start out equal.
        if ( prescriptionDrugVO.getOnceUnit() != null ) {
            drug.setDoseUnit( prescriptionDrugVO.getOnceUnit() );
        }
        // drugStandCode maps to drugCscCode here, the same source value that toPrescriptionDrugPo
        // stores as drugCodeHdy.
        if ( prescriptionDrugVO.getDrugStandCode() != null ) {
            drug.setDrugCscCode( prescriptionDrugVO.getDrugStandCode() );
        }
        if ( prescriptionDrugVO.getDrugCode() != null ) {
            drug.setDrugCode( prescriptionDrugVO.getDrugCode() );
        }
        if ( prescriptionDrugVO.getDrugName() != null ) {
            drug.setDrugName( prescriptionDrugVO.getDrugName() );
        }
        // onceDose arrives as a String and is parsed with Float.parseFloat, so "0.5" gives 0.5f.
        // Text that is not a plain number, such as "0.5mg", throws NumberFormatException and
        // aborts the whole conversion, including any list conversion that calls this method.
        if ( prescriptionDrugVO.getOnceDose() != null ) {
            drug.setOnceDose( Float.parseFloat(prescriptionDrugVO.getOnceDose() ));
        }
        if ( prescriptionDrugVO.getOnceUnit() != null ) {
            drug.setOnceUnit( prescriptionDrugVO.getOnceUnit() );
        }
        // dailyDose and drugUnitPrice are passed on as they are, without the text or BigDecimal
        // conversions that the persistence mappers apply.
        if ( prescriptionDrugVO.getDailyDose() != null ) {
            drug.setDailyDose( prescriptionDrugVO.getDailyDose() );
        }
        if ( prescriptionDrugVO.getDrugUnitPrice() != null ) {
            drug.setDrugUnitPrice( prescriptionDrugVO.getDrugUnitPrice() );
        }
        // drugQty is narrowed with floatValue, as in the persistence mapper.
        if ( prescriptionDrugVO.getDrugQty() != null ) {
            drug.setDrugQty( prescriptionDrugVO.getDrugQty().floatValue() );
        }
        if ( prescriptionDrugVO.getDrugQtyUnit() != null ) {
            drug.setDrugQtyUnit( prescriptionDrugVO.getDrugQtyUnit() );
        }
        if ( prescriptionDrugVO.getMedicalDays() != null ) {
            drug.setMedicalDays( prescriptionDrugVO.getMedicalDays() );
        }
        if ( prescriptionDrugVO.getSkuId() != null ) {
            drug.setSkuId( prescriptionDrugVO.getSkuId() );
        }
        if ( prescriptionDrugVO.getSpuId() != null ) {
            drug.setSpuId( prescriptionDrugVO.getSpuId() );
        }
        if ( prescriptionDrugVO.getBeginDate() != null ) {
            drug.setBeginDate( prescriptionDrugVO.getBeginDate() );
        }
        if ( prescriptionDrugVO.getEndDate() != null ) {
            drug.setEndDate( prescriptionDrugVO.getEndDate() );
        }

        return drug;
    }

    /**
     * Builds a Diagnosis entity from the same two Hyd fields that toPrescriptionDiagnPo reads,
     * filling code and name; prescriptionDiagnosisInfoVOListToDiagnosisList calls it once per
     * element.
     */
    @Override
    public Diagnosis toPrescriptionDiagnosis(PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO) {
        Diagnosis diagnosis = new Diagnosis();

        if ( prescriptionDiagnosisInfoVO == null ) {
            return diagnosis;
        }

        if ( prescriptionDiagnosisInfoVO.getDiagnosisCodeHyd() != null ) {
            diagnosis.setCode( prescriptionDiagnosisInfoVO.getDiagnosisCodeHyd());
        }
        if ( prescriptionDiagnosisInfoVO.getDiagnosisNameHyd() != null ) {
            diagnosis.setName( prescriptionDiagnosisInfoVO.getDiagnosisNameHyd() );
        }

        return diagnosis;
    }

    /**
     * Builds a HumanClassify from the Hyd-suffixed code and name of a request human-class entry; a
     * null input gives an empty HumanClassify.
     */
    @Override
    public HumanClassify toHumanClassify(PrescriptionHumanClasses prescriptionHumanClasses) {
        HumanClassify humanClassify = new HumanClassify();

        if ( prescriptionHumanClasses == null ) {
            return humanClassify;
        }

        if ( prescriptionHumanClasses.getHumanClassesCodeHyd() != null ) {
            humanClassify.setCode( prescriptionHumanClasses.getHumanClassesCodeHyd() );
        }
        if ( prescriptionHumanClasses.getHumanClassesHyd() != null ) {
            humanClassify.setName( prescriptionHumanClasses.getHumanClassesHyd() );
        }

        return humanClassify;
    }

    /**
     * Unlike the other single-object mappers, this one does not create the target first. It
     * gathers code and name into locals, which stay null when the input or either field is null,
     * then calls the two-argument Allergy constructor, so a null input yields an Allergy built
     * from two nulls rather than null.
     */
    @Override
    public Allergy toAllergy(PrescriptionAllergy prescriptionAllergy) {
            String code = null;
            String name = null;
        if ( prescriptionAllergy != null ) {
            if ( prescriptionAllergy.getAllergyInformationCodeHyd() != null ) {
                code = prescriptionAllergy.getAllergyInformationCodeHyd();
            }
            if ( prescriptionAllergy.getAllergyInformationHdy() != null ) {
                name = prescriptionAllergy.getAllergyInformationHdy();
            }
        }

        Allergy allergy = new Allergy( code, name );
        return allergy;
    }

    /**
     * Builds the Prescription entity for a request, combining scalar fields with five nested
     * lists: diagnoses, allergies, drugs, human classes and history prescriptions. Each list goes
     * through a protected helper that returns an empty list for a null source, so for a non-null
     * request all five lists are always set, possibly empty.
     */
    @Override
    public Prescription toPrescription(PrescriptionVO prescriptionVO) {
        Prescription prescriptions = new Prescription();

        if ( prescriptionVO == null ) {
            return prescriptions;
        }

        // Request and entity names differ: medicalInstitutionCode becomes hospitalCode,
        // patientGender becomes gender, patientWeight becomes bodyWeight and medicalDepartmentCode
        // becomes departmentCode.
        if ( prescriptionVO.getMedicalInstitutionCode() != null ) {
            prescriptions.setHospitalCode( prescriptionVO.getMedicalInstitutionCode() );
        }
        if ( prescriptionVO.getPatientGender() != null ) {
            prescriptions.setGender( prescriptionVO.getPatientGender() );
        }
        if ( prescriptionVO.getPatientHeight() != null ) {
            prescriptions.setHeight( prescriptionVO.getPatientHeight());
        }
        // Weight is narrowed with floatValue (a Double 65.5 becomes 65.5f), while height is passed
        // on unchanged.
        if ( prescriptionVO.getPatientWeight() != null ) {
            prescriptions.setBodyWeight( prescriptionVO.getPatientWeight().floatValue() );
        }
        if ( prescriptionVO.getMedicalDepartmentCode() != null ) {
            prescriptions.setDepartmentCode(prescriptionVO.getMedicalDepartmentCode());
        }
        // Each diagnosis info goes through toPrescriptionDiagnosis, so only its Hyd code and name
        // survive into the entity.
        List<Diagnosis> list = prescriptionDiagnosisInfoVOListToDiagnosisList(prescriptionVO.getDiagnosisInfos());
        if ( list != null) {
            prescriptions.setDiagnosis(list);
        }

        // Each allergy entry goes through toAllergy; a null entry becomes an Allergy with null
        // code and name rather than being skipped.
        List<Allergy> list1 = prescriptionAllergyListToAllergyList(prescriptionVO.getAllergyList());
        if(list1 != null){
            prescriptions.setAllergyInfoList(list1);
        }

        if(prescriptionVO.getBusinessChannelId() != null){
            prescriptions.setBusinesschannelId(prescriptionVO.getBusinessChannelId());
        }
        if(prescriptionVO.getBusinessChannel() != null){
            prescriptions.setBusinesschannel(prescriptionVO.getBusinessChannel());
        }

        // prescriptionType is stored as its toString text, so a value 1 becomes "1".
        if(prescriptionVO.getPrescriptionType() != null){
            prescriptions.setPrescriptionType(String.valueOf(prescriptionVO.getPrescriptionType()));
        }

        if(prescriptionVO.getPrescriptionNo() != null){
            prescriptions.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
        }
        if(prescriptionVO.getPatientIDNumber() != null){
            prescriptions.setPatientIDNumber(prescriptionVO.getPatientIDNumber());
        }
        if(prescriptionVO.getBirthday() != null){
            prescriptions.setBirthday(prescriptionVO.getBirthday());
        }
        if(prescriptionVO.getDoctorCode() != null){
            prescriptions.setDoctorCode(prescriptionVO.getDoctorCode());
        }
        // The request's prescriptionSource is not stored directly; the entity receives whatever
        // customConveter returns for it.
        if(prescriptionVO.getPrescriptionSource() != null){
            prescriptions.setPrescriptionSource(customConveter(prescriptionVO.getPrescriptionSource()));
        }
        if(prescriptionVO.getPreAppCode() != null){
            prescriptions.setPreAppCode(prescriptionVO.getPreAppCode());
        }
        if(prescriptionVO.getPreAppName() != null){
            prescriptions.setPreAppName(prescriptionVO.getPreAppName());
        }

        if(prescriptionVO.getChronicDiseaseFlag() != null){
            prescriptions.setChronicDiseaseFlag(prescriptionVO.getChronicDiseaseFlag());
        }

        // allergyInformationType also becomes text through String.valueOf.
        if(prescriptionVO.getAllergyInformationType() != null){
            prescriptions.setAllergyInformationType(String.valueOf(prescriptionVO.getAllergyInformationType()));
        }
        // Drugs go through toPrescirptionDrug one by one, so any drug whose onceDose is not
        // numeric text makes this whole call throw.
        List<Drug> drugs = prescriptionDrugVOListToDrugList(prescriptionVO.getDrugs());
        if ( drugs  != null ) {
            prescriptions.setDrugs(drugs);
        }
        List<HumanClassify> list2 = prescriptionHumanClassesListToHumanClassifyList(prescriptionVO.getHumanClassifyList());
        if ( list2  != null ) {
            prescriptions.setHumanClassifyList(list2);
        }
        if ( prescriptionVO.getPrescriptionTime() != null ) {
            prescriptions.setPrescriptionTime( prescriptionVO.getPrescriptionTime() );
        }
        // History prescriptions arrive as PrescriptionDTO objects and are converted by
        // prescriptionDTOToPrescription, which converts their own drug and diagnosis lists but
        // leaves their hisEp unset, so the history nests only one level deep.
        List<Prescription> list3 = prescriptionDTOListToPrescriptionList(prescriptionVO.getHisEp());
        if ( list3  != null ) {
            prescriptions.setHisEp(list3);
        }
        if ( prescriptionVO.getBeginDate() != null ) {
            prescriptions.setBeginDate( prescriptionVO.getBeginDate() );
        }
        if ( prescriptionVO.getEndDate() != null ) {
            prescriptions.setEndDate( prescriptionVO.getEndDate() );
        }

        return prescriptions;

    }

    /*
     * DTO 转化为 工作队列线程 类
     * */

    @Override
    public PrescriptionRecord toPrescriptionRecord(PrescriptionVO prescriptionVO) {
        // Builds a PrescriptionRecord, the type toPrescriptionPo accepts, from a request. It
        // copies institution, department, doctor and patient fields under the record's names and
        // turns several numeric fields into text.
        PrescriptionRecord prescriptionRecord = new PrescriptionRecord();

        if ( prescriptionVO == null ) {
            return prescriptionRecord;
        }

        // medicalInstitution and medicalDepartment fields become hos and dept fields, and further
        // down userId becomes patientId.
        if ( prescriptionVO.getMedicalInstitutionCode() != null ) {
            prescriptionRecord.setHosCode( prescriptionVO.getMedicalInstitutionCode() );
        }
        if ( prescriptionVO.getMedicalInstitutionName() != null ) {
            prescriptionRecord.setHosName( prescriptionVO.getMedicalInstitutionName() );
        }
        if ( prescriptionVO.getMedicalDepartmentCode() != null ) {
            prescriptionRecord.setDeptCode( prescriptionVO.getMedicalDepartmentCode() );
        }
        if ( prescriptionVO.getMedicalDepartmentName() != null ) {
            prescriptionRecord.setDeptName( prescriptionVO.getMedicalDepartmentName() );
        }
        if ( prescriptionVO.getUserId() != null ) {
            prescriptionRecord.setPatientId( prescriptionVO.getUserId() );
        }
        // Weight and height become text through String.valueOf, so a Double 65.5 becomes "65.5"
        // and an Integer 170 becomes "170"; age, patientSurface and gestationalCycle below are
        // converted the same way.
        if ( prescriptionVO.getPatientWeight() != null ) {
            prescriptionRecord.setWeight( String.valueOf(prescriptionVO.getPatientWeight() ));
        }
        if ( prescriptionVO.getPatientHeight() != null ) {
            prescriptionRecord.setHeight( String.valueOf(prescriptionVO.getPatientHeight() ));
        }
        // preAppCode and preAppName become preApplyCode and preApplyName on the record.
        if ( prescriptionVO.getPreAppCode() != null ) {
            prescriptionRecord.setPreApplyCode( prescriptionVO.getPreAppCode() );
        }
        if ( prescriptionVO.getPreAppName() != null ) {
            prescriptionRecord.setPreApplyName( prescriptionVO.getPreAppName() );
        }

        if ( prescriptionVO.getBusinessChannelId() != null ) {
            prescriptionRecord.setBusinesschannelId( prescriptionVO.getBusinessChannelId() );
        }
        if ( prescriptionVO.getBusinessChannel() != null ) {
            prescriptionRecord.setBusinesschannel( prescriptionVO.getBusinessChannel() );
        }
        if ( prescriptionVO.getPrescriptionNo() != null ) {
            prescriptionRecord.setPrescriptionNo( prescriptionVO.getPrescriptionNo() );
        }
        if ( prescriptionVO.getPrescriptionTime() != null ) {
            prescriptionRecord.setPrescriptionTime( prescriptionVO.getPrescriptionTime() );
        }
        if ( prescriptionVO.getDoctorCode() != null ) {
            prescriptionRecord.setDoctorCode( prescriptionVO.getDoctorCode() );
        }
        if ( prescriptionVO.getDoctorName() != null ) {
            prescriptionRecord.setDoctorName( prescriptionVO.getDoctorName() );
        }
        if ( prescriptionVO.getClientCardCode() != null ) {
            prescriptionRecord.setClientCardCode( prescriptionVO.getClientCardCode() );
        }

        if ( prescriptionVO.getPatientIDNumber() != null ) {
            prescriptionRecord.setPatientIDNumber( prescriptionVO.getPatientIDNumber() );
        }
        if ( prescriptionVO.getPatientName() != null ) {
            prescriptionRecord.setPatientName( prescriptionVO.getPatientName() );
        }
        if ( prescriptionVO.getPatientGender() != null ) {
            prescriptionRecord.setPatientGender( prescriptionVO.getPatientGender() );
        }
        if ( prescriptionVO.getBirthday() != null ) {
            prescriptionRecord.setBirthday( prescriptionVO.getBirthday() );
        }
        if ( prescriptionVO.getAge() != null ) {
            prescriptionRecord.setAge( String.valueOf(prescriptionVO.getAge() ));
        }

        if ( prescriptionVO.getAllergyInformationType() != null ) {
            prescriptionRecord.setAllergyInformationType( String.valueOf(prescriptionVO.getAllergyInformationType()) );
        }

        // Total price goes through doubleValue and BigDecimal.valueOf; a float source such as 0.1f
        // would be kept as 0.10000000149011612, while a double 0.1 stays 0.1.
        if ( prescriptionVO.getTotalPrice() != null ) {
            prescriptionRecord.setTotalPrice( BigDecimal.valueOf(prescriptionVO.getTotalPrice().doubleValue()) );
        }

        if ( prescriptionVO.getPrescriptionSource() != null ) {
            prescriptionRecord.setPrescriptionSource( prescriptionVO.getPrescriptionSource() );
        }
        if ( prescriptionVO.getPrescriptionType() != null ) {
            prescriptionRecord.setPrescriptionType( prescriptionVO.getPrescriptionType() );
        }
        if ( prescriptionVO.getChronicDiseaseFlag() != null ) {
            prescriptionRecord.setChronicDiseaseFlag( prescriptionVO.getChronicDiseaseFlag() );
        }
        if ( prescriptionVO.getPrescriptionImageUrl() != null ) {
            prescriptionRecord.setPrescriptionImageUrl( prescriptionVO.getPrescriptionImageUrl() );
        }

        if ( prescriptionVO.getPatientSurface() != null ) {
            prescriptionRecord.setPatientSurface( String.valueOf(prescriptionVO.getPatientSurface() ));
        }
        if ( prescriptionVO.getGestationalCycle() != null ) {
            prescriptionRecord.setGestationalCycle( String.valueOf(prescriptionVO.getGestationalCycle() ));
        }
        if ( prescriptionVO.getLactation() != null ) {
            prescriptionRecord.setLactation( prescriptionVO.getLactation() );
        }
        if ( prescriptionVO.getLiverFunctionLevel() != null ) {
            prescriptionRecord.setLiverFunctionLevel( prescriptionVO.getLiverFunctionLevel() );
        }

        // Drugs and diagnosis infos are copied into new ArrayLists, so adding or removing elements
        // on the request lists later does not change the record, but the element objects are
        // shared. Unlike toPrescription, a null list is left unset here instead of being replaced
        // by an empty one.
        List<PrescriptionDrugVO> list = prescriptionVO.getDrugs();
        if ( list != null ) {
            prescriptionRecord.setDrugs( new ArrayList<>(list) );
        }
        List<PrescriptionDiagnosisInfoVO> list1 = prescriptionVO.getDiagnosisInfos();
        if ( list1 != null ) {
            prescriptionRecord.setDiagnosisInfos( new ArrayList<PrescriptionDiagnosisInfoVO>( list1 ) );
        }
        if ( prescriptionVO.getBeginDate() != null ) {
            prescriptionRecord.setBeginDate( prescriptionVO.getBeginDate() );
        }
        if ( prescriptionVO.getEndDate() != null ) {
            prescriptionRecord.setEndDate( prescriptionVO.getEndDate() );
        }

        return prescriptionRecord;

    }

    /**
     * Builds the response entry for one rule-check result; names shift: drugCscCode to
     * productCode, drugName to productName, ruleName to ruleMsg, drugSpec to drugSpecifications,
     * ruleTypeText to ruleType and ruleType to ruleTypeCode, so the response's ruleType holds the
     * text, not the code.
     */
    @Override
    public RuleResultResponse toRuleResultResponses(RuleCheckResultDTO ruleCheckResultDTOS) {

        RuleResultResponse ruleResultResponse = new RuleResultResponse();
        if ( ruleCheckResultDTOS == null ) {
            return ruleResultResponse;
        }

        if ( ruleCheckResultDTOS.getDrugCscCode() != null) {
            ruleResultResponse.setProductCode(ruleCheckResultDTOS.getDrugCscCode());
        }
        if ( ruleCheckResultDTOS.getDrugName() != null ) {
            ruleResultResponse.setProductName(ruleCheckResultDTOS.getDrugName() );
        }
        if ( ruleCheckResultDTOS.getRuleName() != null ) {
            ruleResultResponse.setRuleMsg(ruleCheckResultDTOS.getRuleName() );
        }

        if ( ruleCheckResultDTOS.getDrugSpec() != null ) {
            ruleResultResponse.setDrugSpecifications(ruleCheckResultDTOS.getDrugSpec() );
        }
        if ( ruleCheckResultDTOS.getRuleTypeText() != null ) {
            ruleResultResponse.setRuleType(ruleCheckResultDTOS.getRuleTypeText() );
        }
        if ( ruleCheckResultDTOS.getRuleType() != null ) {
            ruleResultResponse.setRuleTypeCode(ruleCheckResultDTOS.getRuleType() );
        }

        if ( ruleCheckResultDTOS.getRuleMsgText() != null ) {
            ruleResultResponse.setRuleMsgText(ruleCheckResultDTOS.getRuleMsgText() );
        }

        // The two lists of history prescription numbers are copied into new ArrayLists of Strings;
        // since Strings cannot change, later edits to either list leave the other untouched.
        List<String> list = ruleCheckResultDTOS.getHisDDiPresptsNos();
        if ( list != null ) {
            ruleResultResponse.setHisDDiPresptsNos(new ArrayList<>(list) );
        }
        List<String> list1 = ruleCheckResultDTOS.getHisDupPresptsNos();
        if ( list1 != null ) {
            ruleResultResponse.setHisDupPresptsNos(new ArrayList<String>( list1 ) );
        }

        // resultType is copied without a guard, as in toPrescriptionResult.
        ruleResultResponse.setResultType(ruleCheckResultDTOS.getResultType() );
        if ( ruleCheckResultDTOS.getScopeOfTime() != null ) {
            ruleResultResponse.setScopeOfTime(ruleCheckResultDTOS.getScopeOfTime() );
        }

        return ruleResultResponse;

    }

    /**
     * Element mapper for toPrescriptionResultTranscodingPo: id is copied without a null check, and
     * every other field, including the create and last-modified times, only when non-null.
     */
    protected PrescriptionResultTranscodingPo prescriptionResultTranscodingDTOToPrescriptionResultTranscodingPo(PrescriptionResultTranscodingDTO prescriptionResultTranscodingDTO) {
        PrescriptionResultTranscodingPo prescriptionResultTranscodingPo = new PrescriptionResultTranscodingPo();

        if ( prescriptionResultTranscodingDTO == null ) {
            return prescriptionResultTranscodingPo;
        }

        prescriptionResultTranscodingPo.setId( prescriptionResultTranscodingDTO.getId() );
        if ( prescriptionResultTranscodingDTO.getJztClaimNo() != null ) {
            prescriptionResultTranscodingPo.setJztClaimNo( prescriptionResultTranscodingDTO.getJztClaimNo());
        }
        if ( prescriptionResultTranscodingDTO.getPrescriptionNo() != null ) {
            prescriptionResultTranscodingPo.setPrescriptionNo( prescriptionResultTranscodingDTO.getPrescriptionNo() );
        }
        if ( prescriptionResultTranscodingDTO.getTitleValue() != null ) {
            prescriptionResultTranscodingPo.setTitleValue( prescriptionResultTranscodingDTO.getTitleValue() );
        }
        if ( prescriptionResultTranscodingDTO.getTitle() != null ) {
            prescriptionResultTranscodingPo.setTitle( prescriptionResultTranscodingDTO.getTitle() );
        }
        if ( prescriptionResultTranscodingDTO.getRuleMsgCode() != null ) {
            prescriptionResultTranscodingPo.setRuleMsgCode( prescriptionResultTranscodingDTO.getRuleMsgCode() );
        }
        if ( prescriptionResultTranscodingDTO.getRuleMsg() != null ) {
            prescriptionResultTranscodingPo.setRuleMsg( prescriptionResultTranscodingDTO.getRuleMsg() );
        }
        if ( prescriptionResultTranscodingDTO.getRuleMsgText() != null ) {
            prescriptionResultTranscodingPo.setRuleMsgText( prescriptionResultTranscodingDTO.getRuleMsgText() );
        }
        if ( prescriptionResultTranscodingDTO.getCreateTime() != null ) {
            prescriptionResultTranscodingPo.setCreateTime( prescriptionResultTranscodingDTO.getCreateTime() );
        }
        if ( prescriptionResultTranscodingDTO.getLastmodifiedTime() != null ) {
            prescriptionResultTranscodingPo.setLastmodifiedTime( prescriptionResultTranscodingDTO.getLastmodifiedTime() );
        }

        return prescriptionResultTranscodingPo;
    }

    /**
     * Element mapper for toPrescriptionDrugMiddle: it keeps only the standard code, the quantity
     * narrowed to float, the quantity unit and the unit price converted to BigDecimal through a
     * double, and drops all other drug-line fields.
     */
    protected PrescriptionDrugsMiddle prescriptionDrugVOToPrescriptionDrugsMiddle(PrescriptionDrugVO prescriptionDrugVO) {
        PrescriptionDrugsMiddle prescriptionDrugsMiddle = new PrescriptionDrugsMiddle();

        if ( prescriptionDrugVO == null ) {
            return prescriptionDrugsMiddle;
        }

        if ( prescriptionDrugVO.getDrugStandCode() != null ) {
            prescriptionDrugsMiddle.setDrugStandCode( prescriptionDrugVO.getDrugStandCode() );
        }
        if ( prescriptionDrugVO.getDrugQty() != null ) {
            prescriptionDrugsMiddle.setDrugQty( prescriptionDrugVO.getDrugQty().floatValue() );
        }
        if ( prescriptionDrugVO.getDrugQtyUnit() != null ) {
            prescriptionDrugsMiddle.setDrugQtyUnit( prescriptionDrugVO.getDrugQtyUnit() );
        }
        if ( prescriptionDrugVO.getDrugUnitPrice() != null ) {
            prescriptionDrugsMiddle.setDrugUnitPrice(  BigDecimal.valueOf(prescriptionDrugVO.getDrugUnitPrice().doubleValue())) ;
        }

        return prescriptionDrugsMiddle;
    }

    /**
     * This helper and the list helpers below share one shape: a null source gives a fresh empty
     * list, and otherwise there is one output element per input element in the same order, with
     * null elements mapped to empty targets rather than skipped. Callers in this class therefore
     * never receive null from them.
     */
    protected List<Diagnosis> prescriptionDiagnosisInfoVOListToDiagnosisList(List<PrescriptionDiagnosisInfoVO> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<Diagnosis> list1 = new ArrayList<Diagnosis>( list.size() );
        for ( PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO : list ) {
            list1.add( toPrescriptionDiagnosis( prescriptionDiagnosisInfoVO ) );
        }

        return list1;
    }

    /**
     * Relies on toAllergy, so a null entry yields an Allergy built from two nulls.
     */
    protected List<Allergy> prescriptionAllergyListToAllergyList(List<PrescriptionAllergy> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<Allergy> list1 = new ArrayList<Allergy>( list.size() );
        for ( PrescriptionAllergy prescriptionAllergy : list ) {
            list1.add( toAllergy( prescriptionAllergy ) );
        }

        return list1;
    }

    /**
     * Calls toPrescirptionDrug per element, which parses onceDose, so one non-numeric entry stops
     * the whole list with NumberFormatException.
     */
    protected List<Drug> prescriptionDrugVOListToDrugList(List<PrescriptionDrugVO> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<Drug> list1 = new ArrayList<>( list.size() );
        for ( PrescriptionDrugVO prescriptionDrugVO : list ) {
            list1.add( toPrescirptionDrug( prescriptionDrugVO ) );
        }

        return list1;
    }

    /**
     * Maps each request human-class entry through toHumanClassify.
     */
    protected List<HumanClassify> prescriptionHumanClassesListToHumanClassifyList(List<PrescriptionHumanClasses> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<HumanClassify> list1 = new ArrayList<HumanClassify>( list.size() );
        for ( PrescriptionHumanClasses prescriptionHumanClasses : list ) {
            list1.add( toHumanClassify( prescriptionHumanClasses ) );
        }

        return list1;
    }

    /**
     * Maps a DrugDTO, the drug type held by PrescriptionDTO, onto the Drug entity; within this
     * class it is reached only through drugDTOListToDrugList. It carries many more fields than
     * toPrescirptionDrug, including rule dose values, category flags and match strings.
     */
    protected Drug drugDTOToDrug(DrugDTO drugDTO) {
        Drug drug = new Drug();

        if ( drugDTO == null ) {
            return drug;
        }

        if ( drugDTO.getDrugCscCode() != null ) {
            drug.setDrugCscCode( drugDTO.getDrugCscCode() );
        }
        if ( drugDTO.getCode() != null ) {
            drug.setCode( drugDTO.getCode() );
        }
        if ( drugDTO.getDrugCode() != null ) {
            drug.setDrugCode( drugDTO.getDrugCode() );
        }
        if ( drugDTO.getName() != null ) {
            drug.setName( drugDTO.getName() );
        }
        if ( drugDTO.getDrugName() != null ) {
            drug.setDrugName( drugDTO.getDrugName() );
        }
        if ( drugDTO.getGenericName() != null ) {
            drug.setGenericName( drugDTO.getGenericName() );
        }
        if ( drugDTO.getSpec() != null ) {
            drug.setSpec( drugDTO.getSpec() );
        }
        if ( drugDTO.getDrugSpec() != null ) {
            drug.setDrugSpec( drugDTO.getDrugSpec() );
        }
        if ( drugDTO.getDosageForm() != null ) {
            drug.setDosageForm( drugDTO.getDosageForm() );
        }
        if ( drugDTO.getDrugRouteCode() != null ) {
            drug.setDrugRouteCode( drugDTO.getDrugRouteCode() );
        }
        if ( drugDTO.getRoute() != null ) {
            drug.setRoute( drugDTO.getRoute() );
        }
        if ( drugDTO.getDrugRoute() != null ) {
            drug.setDrugRoute( drugDTO.getDrugRoute() );
        }
        if ( drugDTO.getFrequencyCode() != null ) {
            drug.setFrequencyCode( drugDTO.getFrequencyCode() );
        }
        if ( drugDTO.getFrequency() != null ) {
            drug.setFrequency( drugDTO.getFrequency() );
        }

        // onceDose and the rule dose values below (ForRule, ForEtRule, daily and total) are copied
        // with no null check, so nulls pass straight through whenever these getters return object
        // values.
        drug.setOnceDose(drugDTO.getOnceDose() );
        if ( drugDTO.getOnceUnit() != null ) {
            drug.setOnceUnit(drugDTO.getOnceUnit() );
        }
        if ( drugDTO.getPerDayDrugDoseQuantity() != null ) {
            drug.setPerDayDrugDoseQuantity(drugDTO.getPerDayDrugDoseQuantity() );
        }

        if ( drugDTO.getFrequencyCoefficient() != null ) {
            drug.setFrequencyCoefficient(drugDTO.getFrequencyCoefficient() );
        }
        drug.setOnceDoseForRule(drugDTO.getOnceDoseForRule() );
        drug.setDailyDose(drugDTO.getDailyDose() );
        drug.setDailyDoseForRule(drugDTO.getDailyDoseForRule() );
        drug.setTotalDose(drugDTO.getTotalDose() );
        drug.setTotalDoseForRule(drugDTO.getTotalDoseForRule());
        drug.setOnceDoseForEtRule(drugDTO.getOnceDoseForEtRule() );
        drug.setDailyDoseForEtRule(drugDTO.getDailyDoseForEtRule() );
        drug.setTotalDoseForEtRule(drugDTO.getTotalDoseForEtRule() );
        if ( drugDTO.getDoseUnit() != null ) {
            drug.setDoseUnit(drugDTO.getDoseUnit() );
        }
        if ( drugDTO.getAmount() != null ) {
            drug.setAmount(drugDTO.getAmount() );
        }
        if ( drugDTO.getDoseCheckFail() != null ) {
            drug.setDoseCheckFail(drugDTO.getDoseCheckFail() );
        }
        if ( drugDTO.getExtremeCheckFail()!= null ) {
            drug.setExtremeCheckFail(drugDTO.getExtremeCheckFail());
        }
        // Unit price and quantity are copied unchanged here, without the float or BigDecimal
        // conversions applied to request drug lines.
        drug.setDrugUnitPrice(drugDTO.getDrugUnitPrice() );
        drug.setDrugQty(drugDTO.getDrugQty() );
        if ( drugDTO.getDrugQtyUnit() != null ) {
            drug.setDrugQtyUnit(drugDTO.getDrugQtyUnit());
        }
        // Category flags are copied without guards; psychotropic is read with getIsPsychotropic
        // rather than an is-getter and written with setIsPsychotropic.
        drug.setAntiBacter(drugDTO.isAntiBacter() );
        drug.setBasic(drugDTO.isBasic() );
        drug.setInjection(drugDTO.isInjection() );
        drug.setAnesthetic(drugDTO.isAnesthetic() );
        drug.setIsPsychotropic(drugDTO.getIsPsychotropic());
        drug.setCostly(drugDTO.isCostly() );
        drug.setToxic(drugDTO.isToxic() );
        drug.setBiological(drugDTO.isBiological() );
        drug.setPrecursor(drugDTO.isPrecursor() );
        drug.setMedicareSpecial(drugDTO.isMedicareSpecial() );
        drug.setMonitor(drugDTO.isMonitor() );
        if ( drugDTO.getInBlood() != null ) {
            drug.setInBlood(drugDTO.getInBlood() );
        }
        // medicalDays and medicaDays exist on both the DTO and the entity and are copied
        // separately, each only when non-null; neither is derived from the other here.
        if ( drugDTO.getMedicalDays() != null ) {
            drug.setMedicalDays(drugDTO.getMedicalDays() );
        }
        if ( drugDTO.getPrescriptionNo() != null ) {
            drug.setPrescriptionNo(drugDTO.getPrescriptionNo() );
        }
        if ( drugDTO.getJztClaimNo() != null ) {
            drug.setJztClaimNo(drugDTO.getJztClaimNo() );
        }
        if ( drugDTO.getEnterpriseCnName() != null ) {
            drug.setEnterpriseCnName(drugDTO.getEnterpriseCnName() );
        }
        if ( drugDTO.getMedicaDays() != null ) {
            drug.setMedicaDays(drugDTO.getMedicaDays() );
        }
        // The three match strings and their OfContra counterparts are each copied to the
        // same-named entity field as is.
        if ( drugDTO.getRuleMatchStr() != null ) {
            drug.setRuleMatchStr(drugDTO.getRuleMatchStr() );
        }
        if ( drugDTO.getHisDataMatchStr() != null ) {
            drug.setHisDataMatchStr(drugDTO.getHisDataMatchStr() );
        }
        if ( drugDTO.getPresentDataMatchStr() != null ) {
            drug.setPresentDataMatchStr(drugDTO.getPresentDataMatchStr() );
        }
        if ( drugDTO.getRuleMatchStrOfContra() != null ) {
            drug.setRuleMatchStrOfContra(drugDTO.getRuleMatchStrOfContra() );
        }
        if ( drugDTO.getHisDataMatchStrOfContra() != null ) {
            drug.setHisDataMatchStrOfContra(drugDTO.getHisDataMatchStrOfContra() );
        }
        if ( drugDTO.getPresentDataMatchStrOfContra() != null ) {
            drug.setPresentDataMatchStrOfContra(drugDTO.getPresentDataMatchStrOfContra() );
        }
        if ( drugDTO.getSkuId() != null ) {
            drug.setSkuId(drugDTO.getSkuId() );
        }
        if ( drugDTO.getSpuId() != null ) {
            drug.setSpuId(drugDTO.getSpuId() );
        }
        if ( drugDTO.getBeginDate() != null ) {
            drug.setBeginDate(drugDTO.getBeginDate() );
        }
        if ( drugDTO.getEndDate() != null ) {
            drug.setEndDate(drugDTO.getEndDate() );
        }

        return drug;
    }

    /**
     * Maps each DrugDTO through drugDTOToDrug; used by prescriptionDTOToPrescription for a history
     * prescription's drugs.
     */
    protected List<Drug> drugDTOListToDrugList(List<DrugDTO> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<Drug> list1 = new ArrayList<>( list.size() );
        for ( DrugDTO drugDTO : list ) {
            list1.add( drugDTOToDrug( drugDTO ) );
        }

        return list1;
    }

    /**
     * Unlike toPrescriptionDiagnosis, which reads the Hyd fields of a request diagnosis, this
     * reads plain code and name from a DiagnosisDTO and also carries requestNo.
     */
    protected Diagnosis diagnosisDTOToDiagnosis(DiagnosisDTO diagnosisDTO) {
        Diagnosis diagnosis = new Diagnosis();

        if ( diagnosisDTO == null ) {
            return diagnosis;
        }

        if ( diagnosisDTO.getCode() != null ) {
            diagnosis.setCode( diagnosisDTO.getCode() );
        }
        if ( diagnosisDTO.getName() != null ) {
            diagnosis.setName( diagnosisDTO.getName() );
        }
        if ( diagnosisDTO.getRequestNo() != null ) {
            diagnosis.setRequestNo( diagnosisDTO.getRequestNo() );
        }

        return diagnosis;
    }


    /**
     * Maps each DiagnosisDTO through diagnosisDTOToDiagnosis; used by
     * prescriptionDTOToPrescription.
     */
    protected List<Diagnosis> diagnosisDTOListToDiagnosisList(List<DiagnosisDTO> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<Diagnosis> list1 = new ArrayList<>( list.size() );
        for ( DiagnosisDTO diagnosisDTO : list ) {
            list1.add( diagnosisDTOToDiagnosis( diagnosisDTO ) );
        }

        return list1;
    }

    /**
     * Converts one history PrescriptionDTO to a Prescription, converting its drug and diagnosis
     * lists through the DTO helpers; the result's own hisEp is not set here.
     */
    protected Prescription prescriptionDTOToPrescription(PrescriptionDTO prescriptionDTO) {
        Prescription prescription = new Prescription();

        if ( prescriptionDTO == null ) {
            return prescription;
        }

        if ( prescriptionDTO.getPlatformIcdVersion() != null ) {
            prescription.setPlatformIcdVersion( prescriptionDTO.getPlatformIcdVersion() );
        }
        if ( prescriptionDTO.getOrgIcdVersion() != null ) {
            prescription.setOrgIcdVersion( prescriptionDTO.getOrgIcdVersion());
        }
        if ( prescriptionDTO.getPrescriptionType() != null ) {
            prescription.setPrescriptionType( prescriptionDTO.getPrescriptionType() );
        }
        if ( prescriptionDTO.getJztClaimNo() != null ) {
            prescription.setJztClaimNo( prescriptionDTO.getJztClaimNo());
        }
        if ( prescriptionDTO.getPrescriptionNo() != null ) {
            prescription.setPrescriptionNo( prescriptionDTO.getPrescriptionNo());
        }
        if ( prescriptionDTO.getHisEpCode() != null ) {
            prescription.setHisEpCode( prescriptionDTO.getHisEpCode() );
        }
        if ( prescriptionDTO.getPatientIDNumber() != null ) {
            prescription.setPatientIDNumber( prescriptionDTO.getPatientIDNumber());
        }
        if ( prescriptionDTO.getGender() != null ) {
            prescription.setGender( prescriptionDTO.getGender());
        }
        if ( prescriptionDTO.getBirthday() != null ) {
            prescription.setBirthday( prescriptionDTO.getBirthday() );
        }
        // height and bodyWeight are copied without a guard, as is chronicDiseaseFlag further down,
        // so nulls pass through whenever these getters return object values.
        prescription.setHeight( prescriptionDTO.getHeight() );
        prescription.setBodyWeight( prescriptionDTO.getBodyWeight() );
        if ( prescriptionDTO.getAmount() != null ) {
            prescription.setAmount( prescriptionDTO.getAmount() );
        }

        if ( prescriptionDTO.getHospitalCode() != null ) {
            prescription.setHospitalCode( prescriptionDTO.getHospitalCode() );
        }
        if ( prescriptionDTO.getDepartmentCode() != null ) {
            prescription.setDepartmentCode( prescriptionDTO.getDepartmentCode() );
        }
        if ( prescriptionDTO.getDescription() != null ) {
            prescription.setDescription( prescriptionDTO.getDescription() );
        }
        if ( prescriptionDTO.getDoctorCode() != null ) {
            prescription.setDoctorCode( prescriptionDTO.getDoctorCode() );
        }
        if ( prescriptionDTO.getDoctorTitle() != null ) {
            prescription.setDoctorTitle( prescriptionDTO.getDoctorTitle() );
        }
        if ( prescriptionDTO.getPreAppCode() != null ) {
            prescription.setPreAppCode( prescriptionDTO.getPreAppCode() );
        }
        if ( prescriptionDTO.getPreAppName() != null ) {
            prescription.setPreAppName( prescriptionDTO.getPreAppName() );
        }
        if ( prescriptionDTO.getBusinesschannelId() != null ) {
            prescription.setBusinesschannelId( prescriptionDTO.getBusinesschannelId() );
        }
        if ( prescriptionDTO.getBusinesschannel() != null ) {
            prescription.setBusinesschannel( prescriptionDTO.getBusinesschannel() );
        }
        prescription.setChronicDiseaseFlag(prescriptionDTO.getChronicDiseaseFlag() );
        if ( prescriptionDTO.getAllergyInformationType() != null ) {
            prescription.setAllergyInformationType( prescriptionDTO.getAllergyInformationType());
        }
        // The drug and diagnosis helpers never return null, so both lists are always set, empty
        // when the DTO holds none.
        List<Drug> drugs = drugDTOListToDrugList(prescriptionDTO.getDrugs());
        if ( drugs != null ) {
            prescription.setDrugs(drugs);
        }
        List<Diagnosis> diagnosis = diagnosisDTOListToDiagnosisList(prescriptionDTO.getDiagnosis());
        if ( diagnosis !=  null) {
            prescription.setDiagnosis(diagnosis);
        }
        if ( prescriptionDTO.getPrescriptionTime() != null ) {
            prescription.setPrescriptionTime( prescriptionDTO.getPrescriptionTime() );
        }
        // Result-transcoding entries are not converted: the list is copied into a new ArrayList
        // that holds the same PrescriptionResultTranscoding objects.
        List<PrescriptionResultTranscoding> list = prescriptionDTO.getResultTranscodingList();
        if ( list != null ) {
            prescription.setResultTranscodingList( new ArrayList<PrescriptionResultTranscoding>( list ) );
        }
        if ( prescriptionDTO.getBeginDate() != null ) {
            prescription.setBeginDate( prescriptionDTO.getBeginDate() );
        }
        if ( prescriptionDTO.getEndDate() != null ) {
            prescription.setEndDate( prescriptionDTO.getEndDate() );
        }

        return prescription;
    }

    /**
     * Used by toPrescription for the hisEp list; each element goes through
     * prescriptionDTOToPrescription, and a null element becomes an empty Prescription.
     */
    protected List<Prescription> prescriptionDTOListToPrescriptionList(List<PrescriptionDTO> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<Prescription> list1 = new ArrayList<>( list.size() );
        for ( PrescriptionDTO prescriptionDTO : list ) {
            list1.add( prescriptionDTOToPrescription( prescriptionDTO ) );
        }

        return list1;
    }

}
