/*
 * Implements the drug executor mapper by hand, copying fields one property at a time from drug and
 * prescription records into the objects the executor uses. The list methods hand each element to
 * the single-item converters, so those converters' null rules apply element by element. Each
 * converter creates its target first and returns it empty when the source is null, so callers get
 * an object back rather than null. Most fields are copied only when non-null, which leaves the
 * target's own defaults in place. A few fields are copied unconditionally or parsed from text, and
 * those parses throw on malformed input.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugnewexecutor.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.quake.domain.common.enums.PrescriptionSource;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class DrugExecutorAssemblerImpl implements  DrugExecutorAssembler {



    /**
     * Copies the identifying and lookup fields of a drug into the pre-check request, with drugCode
     * going to drugCoding.
     */
    @Override
    public UnionPreCheckVO toUnionPre(Drug drug) {
        UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();

        // A null drug still produces an empty request object, and toUnionPres relies on this for
        // null list elements.
        if ( drug == null ) {
            return unionPreCheckVO;
        }

        if ( drug.getDrugCode() != null ) {
            unionPreCheckVO.setDrugCoding(drug.getDrugCode());
        }
        if ( drug.getDrugCscCode() != null ) {
            unionPreCheckVO.setDrugCscCode(drug.getDrugCscCode());
        }
        if ( drug.getSkuId() != null ) {
            unionPreCheckVO.setSkuId(drug.getSkuId());
        }
        if ( drug.getSpuId() != null ) {
            unionPreCheckVO.setSpuId(drug.getSpuId());
        }
        // inBlood is converted with String.valueOf, so the request carries its text form rather
        // than the original value type.
        if ( drug.getInBlood() != null ) {
            unionPreCheckVO.setInBlood( String.valueOf(drug.getInBlood()));
        }
        if ( drug.getPrescriptionNo() != null ) {
            unionPreCheckVO.setPrescriptionNo(drug.getPrescriptionNo());
        }
        if ( drug.getDrugName() != null ) {
            unionPreCheckVO.setDrugName(drug.getDrugName());
        }
        if ( drug.getJztClaimNo() != null ) {
            unionPreCheckVO.setJztClaimNo(drug.getJztClaimNo());
        }



        return unionPreCheckVO;
    }



    /**
     * A null input gives a fresh empty list. Otherwise the result has one entry per input element
     * in the same order, and null elements become empty requests rather than being skipped.
     */
    @Override
    public List<UnionPreCheckVO> toUnionPres(List<Drug> drugs) {
        if ( drugs == null ) {
            return new ArrayList<>();
        }

        List<UnionPreCheckVO> list = new ArrayList<>( drugs.size() );
        for ( Drug drug : drugs ) {
            list.add( toUnionPre( drug ) );
        }

        return list;
    }

    /**
     * Follows the same contract as toUnionPres: null input gives an empty list, and each element,
     * null included, becomes one Prescription through prescriptionPoToPrescription.
     */
    @Override
    public List<Prescription> toPresciption(List<PrescriptionPo> prescriptionPo) {
        if ( prescriptionPo == null ) {
            return new ArrayList<>();
        }
        List<Prescription> list = new ArrayList<>( prescriptionPo.size() );
        for ( PrescriptionPo po : prescriptionPo ) {
            list.add( prescriptionPoToPrescription( po ) );
        }

        return list;
    }

    /**
     * The drugCodeHdy, drugRouteCodeHdy and drugNameHdy fields fill drugCscCode, drugRouteCode and
     * name. drugCode and drugName are copied under their own names, so name and drugName on the
     * result can hold different values.
     */
    @Override
    public Drug toDrug(PrescriptionDrugPo prescriptionDrugPos) {
        Drug drug = new Drug();
        if ( prescriptionDrugPos == null ) {
            return drug;
        }
        if ( prescriptionDrugPos.getDrugCodeHdy() != null ) {
            drug.setDrugCscCode(prescriptionDrugPos.getDrugCodeHdy());//对应码表
        }
        if ( prescriptionDrugPos.getDrugRouteCodeHdy() != null ) {
            drug.setDrugRouteCode(prescriptionDrugPos.getDrugRouteCodeHdy());//对应码表
        }

        if ( prescriptionDrugPos.getJZTClaimNo() != null ) {
            drug.setJztClaimNo(prescriptionDrugPos.getJZTClaimNo());
        }
        if ( prescriptionDrugPos.getDrugNameHdy() != null ) {
            drug.setName(prescriptionDrugPos.getDrugNameHdy());
        }
        if ( prescriptionDrugPos.getDrugCode() != null ) {
            drug.setDrugCode(prescriptionDrugPos.getDrugCode());
        }
        if ( prescriptionDrugPos.getDrugName() != null ) {
            drug.setDrugName(prescriptionDrugPos.getDrugName());
        }
        if ( prescriptionDrugPos.getDrugRoute() != null ) {
            drug.setDrugRoute(prescriptionDrugPos.getDrugRoute());
        }
        // onceDose arrives as text and is parsed with Float.parseFloat, so "0.5" becomes 0.5f.
        // Non-numeric text throws NumberFormatException and aborts the whole conversion.
        if ( prescriptionDrugPos.getOnceDose() != null ) {
            drug.setOnceDose(Float.parseFloat(prescriptionDrugPos.getOnceDose()));
        }
        if ( prescriptionDrugPos.getOnceUnit()!= null ) {
            drug.setOnceUnit(prescriptionDrugPos.getOnceUnit());
        }
        if ( prescriptionDrugPos.getDrugUnitPrice() != null ) {
            drug.setDrugUnitPrice(prescriptionDrugPos.getDrugUnitPrice().doubleValue());
        }
        // drugQty and the boolean flags below are copied without null checks, so each flag on the
        // result mirrors the source's is-getter.
        drug.setDrugQty(prescriptionDrugPos.getDrugQty());
        if ( prescriptionDrugPos.getDrugQtyUnit() != null ) {
            drug.setDrugQtyUnit(prescriptionDrugPos.getDrugQtyUnit());
        }
        drug.setAntiBacter(prescriptionDrugPos.isAntiBacter());
        drug.setBasic(prescriptionDrugPos.isBasic());

        drug.setInjection(prescriptionDrugPos.isInjection());
        drug.setAnesthetic(prescriptionDrugPos.isAnesthetic());
        drug.setCostly(prescriptionDrugPos.isCostly());
        drug.setToxic(prescriptionDrugPos.isToxic());
        drug.setBiological(prescriptionDrugPos.isBiological());
        drug.setPrecursor(prescriptionDrugPos.isPrecursor());
        drug.setMedicareSpecial(prescriptionDrugPos.isMedicareSpecial());
        drug.setMonitor(prescriptionDrugPos.isMonitor());
        if ( prescriptionDrugPos.getMedicaDays() != null ) {
            drug.setMedicaDays(prescriptionDrugPos.getMedicaDays());
        }
        if ( prescriptionDrugPos.getSkuId() != null ) {
            drug.setSkuId(prescriptionDrugPos.getSkuId());
        }
        if ( prescriptionDrugPos.getSpuId() != null ) {
            drug.setSpuId(prescriptionDrugPos.getSpuId());
        }

        if ( prescriptionDrugPos.getBeginDate() != null ) {
            drug.setBeginDate(prescriptionDrugPos.getBeginDate());
        }
        if ( prescriptionDrugPos.getEndDate() != null ) {
            drug.setEndDate(prescriptionDrugPos.getEndDate());
        }



        return drug;
    }
    /**
     * Converts one prescription record, and a null record yields an empty Prescription. This keeps
     * toPresciption from putting nulls into its list.
     */
    protected Prescription prescriptionPoToPrescription(PrescriptionPo po) {
        Prescription prescription = new Prescription();

        if ( po == null ) {
            return prescription;
        }


        // Once the record is non-null, prescriptionType is always set as the String.valueOf text
        // of the source value, whether or not the other fields are present.
        prescription.setPrescriptionType(String.valueOf(po.getPrescriptionType()));

        if ( po.getJztClaimNo() != null ) {
            prescription.setJztClaimNo(po.getJztClaimNo());
        }
        if ( po.getPrescriptionNo() != null ) {
            prescription.setPrescriptionNo(po.getPrescriptionNo());
        }
        if ( po.getPatientIDNumber() != null ) {
            prescription.setPatientIDNumber(po.getPatientIDNumber());
        }
        if ( po.getBirthday() != null ) {
            prescription.setBirthday(po.getBirthday());
        }
        if ( po.getHeight() != null ) {
            // Heights with a decimal part, such as "170.5", are rounded to the nearest whole
            // number. Non-numeric text still throws NumberFormatException.
            prescription.setHeight((int) Math.round(Double.parseDouble(po.getHeight())));
        }
        if ( po.getDoctorCode() != null ) {
            prescription.setDoctorCode(po.getDoctorCode());
        }
        if ( po.getDoctorTitle() != null ) {
            prescription.setDoctorTitle(po.getDoctorTitle());
        }
        // The source text must match a PrescriptionSource constant name exactly. Otherwise
        // Enum.valueOf throws IllegalArgumentException, for example on a lower-case spelling of a
        // constant name.
        if ( po.getPrescriptionSource() != null ) {
            prescription.setPrescriptionSource(Enum.valueOf(PrescriptionSource.class, po.getPrescriptionSource()));
        }
        if ( po.getBusinesschannelId() != null ) {
            prescription.setBusinesschannelId(po.getBusinesschannelId());
        }
        if ( po.getBusinesschannel() != null ) {
            prescription.setBusinesschannel(po.getBusinesschannel());
        }
        // chronicDiseaseFlag is copied without a null check, unlike the fields around it.
        prescription.setChronicDiseaseFlag(po.getChronicDiseaseFlag());
        if ( po.getAllergyInformationType() != null ) {
            prescription.setAllergyInformationType(po.getAllergyInformationType());
        }
        if ( po.getPrescriptionTime() != null ) {
            prescription.setPrescriptionTime(po.getPrescriptionTime());
        }
        if ( po.getBeginDate() != null ) {
            prescription.setBeginDate(po.getBeginDate());
        }
        if ( po.getEndDate() != null ) {
            prescription.setEndDate(po.getEndDate());
        }



        return prescription;
    }
}
