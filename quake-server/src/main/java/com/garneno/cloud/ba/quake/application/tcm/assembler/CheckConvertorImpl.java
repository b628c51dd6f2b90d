/*
 * Turns a prescription-check request into the domain TcmCheckPrescriptionInfo by descending
 * through nested helpers for the prescription, its dosage and its SKU list, each building a fresh
 * domain object. Separately, warnInfoToResponse flattens one rule check result into a response
 * warning. Every public method returns a new object even for null input, and copies only the
 * source properties that are non-null. List properties become new ArrayLists, so later changes to
 * the request's lists do not show up in the domain object.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.quake.domain.tcm.core.TcmRuleCheckResult;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmCheckPrescriptionInfo;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmPrescription;
import com.garneno.cloud.ba.quake.model.request.tcm.check.TcmCheckPrescriptionRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.check.TcmCheckPrescriptionResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Spring bean backing CheckConvertor injections.
 */
@Component
public class CheckConvertorImpl implements CheckConvertor {

    /**
     * A request without a prescription yields info whose prescription stays unset rather than
     * holding an empty TcmPrescription, because the helper runs only when the prescription is
     * non-null.
     */
    @Override
    public TcmCheckPrescriptionInfo prescriptionReqToCheckInfo(TcmCheckPrescriptionRequest req) {
        TcmCheckPrescriptionInfo tcmCheckPrescriptionInfo = new TcmCheckPrescriptionInfo();

        if (req != null) {
            if (req.getTcmPrescription() != null) {
                tcmCheckPrescriptionInfo.setTcmPrescription( tcmPrescriptionToTcmPrescription( req.getTcmPrescription() ) );
            }
            // Rule types go into a new list holding the same Integer elements; a null list leaves
            // ruleTypes unset.
            List<Integer> list = req.getRuleTypes();
            if (list != null) {
                tcmCheckPrescriptionInfo.setRuleTypes( new ArrayList<Integer>( list ) );
            }
        }

        return tcmCheckPrescriptionInfo;
    }

    /**
     * Copies the rule type, the warning, error and system messages, the warn level and the rule
     * origin unchanged. A null result gives an empty WarnInfo rather than null.
     */
    @Override
    public TcmCheckPrescriptionResponse.WarnInfo warnInfoToResponse(TcmRuleCheckResult result) {
        TcmCheckPrescriptionResponse.WarnInfo warnInfo = new TcmCheckPrescriptionResponse.WarnInfo();

        if (result != null) {
            if (result.getRuleType() != null) {
                warnInfo.setRuleType( result.getRuleType() );
            }
            if (result.getWarnMsg() != null) {
                warnInfo.setWarnMsg( result.getWarnMsg() );
            }
            if (result.getWarnLevel() != null) {
                warnInfo.setWarnLevel( result.getWarnLevel() );
            }
            if (result.getErrorMsg() != null) {
                warnInfo.setErrorMsg( result.getErrorMsg() );
            }
            if (result.getSystemMsg() != null) {
                warnInfo.setSystemMsg( result.getSystemMsg() );
            }
            if (result.getRuleFrom() != null) {
                warnInfo.setRuleFrom( result.getRuleFrom() );
            }
        }

        return warnInfo;
    }

    /**
     * Copies the day and Ji dosage values as-is; a null dosage object gives an empty Dosage.
     */
    protected TcmPrescription.Dosage dosageVoToDosage(TcmCheckPrescriptionRequest.TcmPrescription.DosageVo dosageVo) {
        TcmPrescription.Dosage dosage = new TcmPrescription.Dosage();

        if (dosageVo != null) {
            if (dosageVo.getDosageDay() != null) {
                dosage.setDosageDay( dosageVo.getDosageDay() );
            }
            if (dosageVo.getDosageJi() != null) {
                dosage.setDosageJi( dosageVo.getDosageJi() );
            }
        }

        return dosage;
    }

    /**
     * Copies code, name, weight and weight unit without converting the weight to any other unit.
     */
    protected TcmPrescription.TcmSku tcmSkuToTcmSku(TcmCheckPrescriptionRequest.TcmPrescription.TcmSku tcmSku) {
        TcmPrescription.TcmSku tcmSku1 = new TcmPrescription.TcmSku();

        if (tcmSku != null) {
            if (tcmSku.getSkuCode() != null) {
                tcmSku1.setSkuCode( tcmSku.getSkuCode() );
            }
            if (tcmSku.getSkuName() != null) {
                tcmSku1.setSkuName( tcmSku.getSkuName() );
            }
            if (tcmSku.getSkuWeight() != null) {
                tcmSku1.setSkuWeight( tcmSku.getSkuWeight() );
            }
            if (tcmSku.getSkuWeightUnit() != null) {
                tcmSku1.setSkuWeightUnit( tcmSku.getSkuWeightUnit() );
            }
        }

        return tcmSku1;
    }

    /**
     * Never returns null: a null list gives an empty list, and a null element gives an empty
     * TcmSku at the same position.
     */
    protected List<TcmPrescription.TcmSku> tcmSkuListToTcmSkuList(List<TcmCheckPrescriptionRequest.TcmPrescription.TcmSku> list) {
        if ( list == null ) {
            return new ArrayList<TcmPrescription.TcmSku>();
        }

        List<TcmPrescription.TcmSku> list1 = new ArrayList<TcmPrescription.TcmSku>( list.size() );
        for ( TcmCheckPrescriptionRequest.TcmPrescription.TcmSku tcmSku : list ) {
            list1.add( tcmSkuToTcmSku( tcmSku ) );
        }

        return list1;
    }

    /**
     * Copies the prescription's patient, doctor, hospital, channel and schedule fields, and
     * delegates dosage and SKUs to their helpers.
     */
    protected TcmPrescription tcmPrescriptionToTcmPrescription(TcmCheckPrescriptionRequest.TcmPrescription tcmPrescription) {
        TcmPrescription tcmPrescription1 = new TcmPrescription();

        if (tcmPrescription != null) {
            if (tcmPrescription.getPrescriptionType() != null) {
                tcmPrescription1.setPrescriptionType( tcmPrescription.getPrescriptionType() );
            }
            if (tcmPrescription.getJztClaimNo() != null) {
                tcmPrescription1.setJztClaimNo( tcmPrescription.getJztClaimNo() );
            }
            if (tcmPrescription.getHisEpCode() != null) {
                tcmPrescription1.setHisEpCode( tcmPrescription.getHisEpCode() );
            }
            if (tcmPrescription.getGender() != null) {
                tcmPrescription1.setGender( tcmPrescription.getGender() );
            }
            // Height and body weight are set without a null guard, unlike their neighbours, so a
            // null from these getters, if their type allows one, is written through rather than
            // skipped.
            tcmPrescription1.setHeight( tcmPrescription.getHeight() );
            tcmPrescription1.setBodyWeight( tcmPrescription.getBodyWeight() );
            if (tcmPrescription.getHospitalCode() != null) {
                tcmPrescription1.setHospitalCode( tcmPrescription.getHospitalCode() );
            }
            if (tcmPrescription.getDepartmentCode() != null) {
                tcmPrescription1.setDepartmentCode( tcmPrescription.getDepartmentCode() );
            }
            if (tcmPrescription.getDescription() != null) {
                tcmPrescription1.setDescription( tcmPrescription.getDescription() );
            }
            if (tcmPrescription.getDoctorCode() != null) {
                tcmPrescription1.setDoctorCode( tcmPrescription.getDoctorCode() );
            }
            if (tcmPrescription.getDoctorTitle() != null) {
                tcmPrescription1.setDoctorTitle( tcmPrescription.getDoctorTitle() );
            }
            if (tcmPrescription.getPrescriptionSource() != null) {
                tcmPrescription1.setPrescriptionSource( tcmPrescription.getPrescriptionSource() );
            }
            if (tcmPrescription.getPreAppCode() != null) {
                tcmPrescription1.setPreAppCode( tcmPrescription.getPreAppCode() );
            }
            if (tcmPrescription.getPreAppName() != null) {
                tcmPrescription1.setPreAppName( tcmPrescription.getPreAppName() );
            }
            if (tcmPrescription.getBusinesschannelId() != null) {
                tcmPrescription1.setBusinesschannelId( tcmPrescription.getBusinesschannelId() );
            }
            if (tcmPrescription.getAllergyInformationType() != null) {
                tcmPrescription1.setAllergyInformationType( tcmPrescription.getAllergyInformationType() );
            }
            // Also set without a null guard, like height and body weight.
            tcmPrescription1.setChronicDiseaseFlag( tcmPrescription.getChronicDiseaseFlag() );
            // Usage codes are copied into a new list, so the domain object does not share the
            // request's list instance.
            List<String> list = tcmPrescription.getUsageCode();
            if (list != null) {
                tcmPrescription1.setUsageCode( new ArrayList<String>( list ) );
            }
            if (tcmPrescription.getFrequencyCode() != null) {
                tcmPrescription1.setFrequencyCode( tcmPrescription.getFrequencyCode() );
            }
            // An absent dosage leaves the target's dosage unset instead of creating an empty
            // Dosage.
            if (tcmPrescription.getDosage() != null) {
                tcmPrescription1.setDosage( dosageVoToDosage( tcmPrescription.getDosage() ) );
            }
            if (tcmPrescription.getFuAmount() != null) {
                tcmPrescription1.setFuAmount( tcmPrescription.getFuAmount() );
            }
            if (tcmPrescription.getBeginDate() != null) {
                tcmPrescription1.setBeginDate( tcmPrescription.getBeginDate() );
            }
            if (tcmPrescription.getEndDate() != null) {
                tcmPrescription1.setEndDate( tcmPrescription.getEndDate() );
            }
            // The list helper never returns null, so tcmSkus is always set, to an empty list when
            // the request has no SKUs.
            List<TcmPrescription.TcmSku> list1 = tcmSkuListToTcmSkuList( tcmPrescription.getTcmSkus() );
            if (list1 != null) {
                tcmPrescription1.setTcmSkus( list1 );
            }
        }

        return tcmPrescription1;
    }
}
