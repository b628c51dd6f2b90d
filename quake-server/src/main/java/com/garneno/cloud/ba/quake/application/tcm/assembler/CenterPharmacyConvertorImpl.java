/*
 * Implements the two list conversions of CenterPharmacyConvertor. Each conversion walks its input
 * list and hands every element to a per-element helper that builds a fresh target object. A null
 * list yields a new empty list, never null. A null element yields a target with nothing set, so
 * callers can iterate the result without null checks. Each helper copies a source property only
 * when it is non-null, otherwise leaving whatever the target starts with. The class holds no
 * state, so one Spring bean can serve all callers at once.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.model.response.tcm.DictRes;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it can be injected wherever CenterPharmacyConvertor is required.
 */
@Component
public class CenterPharmacyConvertorImpl implements CenterPharmacyConvertor {

    /**
     * Produces exactly one DictRes per entry, in input order; for example [a, null, b] gives three
     * results, the middle one an empty DictRes.
     */
    @Override
    public List<DictRes> toRes(List<DictEnums.Dict> dicts) {
        // A null input returns a new mutable empty list instead of null.
        if ( dicts == null ) {
            return new ArrayList<DictRes>();
        }

        // Presized to the input size because exactly one result is added per element.
        List<DictRes> list = new ArrayList<DictRes>( dicts.size() );
        for ( DictEnums.Dict dict : dicts ) {
            // Null elements are not skipped: the helper turns them into empty DictRes objects, so
            // output positions line up with input positions.
            list.add( dictToDictRes( dict ) );
        }

        return list;
    }

    /**
     * Converts pharmacy-center SKU extras, the imported type, into the domain dto of the same
     * simple name, which is why the domain type is always written fully qualified here; null and
     * ordering rules match toRes.
     */
    @Override
    public List<com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra> toTcmBasicSkuExtra(List<TcmBasicSkuExtra> data) {
        // A null source list gives a new empty list, not null.
        if ( data == null ) {
            return new ArrayList<com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra>();
        }

        // Sized to the source list because one target is added per source element, null elements
        // included.
        List<com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra> list = new ArrayList<com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra>( data.size() );
        for ( TcmBasicSkuExtra tcmBasicSkuExtra : data ) {
            list.add( tcmBasicSkuExtraToTcmBasicSkuExtra( tcmBasicSkuExtra ) );
        }

        return list;
    }

    /**
     * Always builds a new DictRes, even for a null dict. Label and value are copied only when
     * present, so a dict with a label and a null value gives a DictRes whose value keeps its
     * initial state.
     */
    protected DictRes dictToDictRes(DictEnums.Dict dict) {
        DictRes dictRes = new DictRes();
        if (dict != null) {
            if (dict.getLabel() != null) {
                dictRes.setLabel( dict.getLabel() );
            }
            if (dict.getValue() != null) {
                dictRes.setValue( dict.getValue() );
            }
        }

        return dictRes;
    }

    /**
     * Copies each named property one to one, with no renaming or type conversion. A property that
     * is not listed here never reaches the domain object, even if both classes declare it.
     */
    protected com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra tcmBasicSkuExtraToTcmBasicSkuExtra(TcmBasicSkuExtra tcmBasicSkuExtra) {
        com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra tcmBasicSkuExtra1 = new com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra();
        // A null source returns the empty target rather than null.
        if (tcmBasicSkuExtra != null) {
            // Because of the non-null guard, a null source value never overwrites the target's
            // field. With a fresh target this differs from plain assignment only where the target
            // class initialises that field itself.
            if (tcmBasicSkuExtra.getId() != null) {
                tcmBasicSkuExtra1.setId( tcmBasicSkuExtra.getId() );
            }
            // The copy steps touch distinct properties, so their order has no effect on the
            // result.
            if (tcmBasicSkuExtra.getSmallCategoryCode() != null) {
                tcmBasicSkuExtra1.setSmallCategoryCode( tcmBasicSkuExtra.getSmallCategoryCode() );
            }
            if (tcmBasicSkuExtra.getCategoryCode() != null) {
                tcmBasicSkuExtra1.setCategoryCode( tcmBasicSkuExtra.getCategoryCode() );
            }
            // Timestamps are passed through as-is, with no conversion between time types or zones.
            if (tcmBasicSkuExtra.getCreateTime() != null) {
                tcmBasicSkuExtra1.setCreateTime( tcmBasicSkuExtra.getCreateTime() );
            }
            if (tcmBasicSkuExtra.getUpdateTime() != null) {
                tcmBasicSkuExtra1.setUpdateTime( tcmBasicSkuExtra.getUpdateTime() );
            }
            // The deleted flag is copied, not filtered on, so entries marked deleted still appear
            // in the output list.
            if (tcmBasicSkuExtra.getIsDeleted() != null) {
                tcmBasicSkuExtra1.setIsDeleted( tcmBasicSkuExtra.getIsDeleted() );
            }
            if (tcmBasicSkuExtra.getDrugStandardCode() != null) {
                tcmBasicSkuExtra1.setDrugStandardCode( tcmBasicSkuExtra.getDrugStandardCode() );
            }
            if (tcmBasicSkuExtra.getSkuId() != null) {
                tcmBasicSkuExtra1.setSkuId( tcmBasicSkuExtra.getSkuId() );
            }
            // Duplicate-SKU information is carried over verbatim; no de-duplication happens in
            // this mapping.
            if (tcmBasicSkuExtra.getDuplicateSku() != null) {
                tcmBasicSkuExtra1.setDuplicateSku( tcmBasicSkuExtra.getDuplicateSku() );
            }
            if (tcmBasicSkuExtra.getApprovalNo() != null) {
                tcmBasicSkuExtra1.setApprovalNo( tcmBasicSkuExtra.getApprovalNo() );
            }
            if (tcmBasicSkuExtra.getDrugName() != null) {
                tcmBasicSkuExtra1.setDrugName( tcmBasicSkuExtra.getDrugName() );
            }
            if (tcmBasicSkuExtra.getDrugEnglishName() != null) {
                tcmBasicSkuExtra1.setDrugEnglishName( tcmBasicSkuExtra.getDrugEnglishName() );
            }
            if (tcmBasicSkuExtra.getEnterpriseCnName() != null) {
                tcmBasicSkuExtra1.setEnterpriseCnName( tcmBasicSkuExtra.getEnterpriseCnName() );
            }
            if (tcmBasicSkuExtra.getEnterpriseEnName() != null) {
                tcmBasicSkuExtra1.setEnterpriseEnName( tcmBasicSkuExtra.getEnterpriseEnName() );
            }
            if (tcmBasicSkuExtra.getDrugSpecifications() != null) {
                tcmBasicSkuExtra1.setDrugSpecifications( tcmBasicSkuExtra.getDrugSpecifications() );
            }
            // Dose, package and capacity quantities and their units are copied separately, with no
            // unit conversion between them.
            if (tcmBasicSkuExtra.getBaseDose() != null) {
                tcmBasicSkuExtra1.setBaseDose( tcmBasicSkuExtra.getBaseDose() );
            }
            if (tcmBasicSkuExtra.getDoseUnit() != null) {
                tcmBasicSkuExtra1.setDoseUnit( tcmBasicSkuExtra.getDoseUnit() );
            }
            if (tcmBasicSkuExtra.getPackageNum() != null) {
                tcmBasicSkuExtra1.setPackageNum( tcmBasicSkuExtra.getPackageNum() );
            }
            if (tcmBasicSkuExtra.getMinUnit() != null) {
                tcmBasicSkuExtra1.setMinUnit( tcmBasicSkuExtra.getMinUnit() );
            }
            if (tcmBasicSkuExtra.getPackageUnit() != null) {
                tcmBasicSkuExtra1.setPackageUnit( tcmBasicSkuExtra.getPackageUnit() );
            }
            if (tcmBasicSkuExtra.getCapacityValue() != null) {
                tcmBasicSkuExtra1.setCapacityValue( tcmBasicSkuExtra.getCapacityValue() );
            }
            if (tcmBasicSkuExtra.getCapacityUnit() != null) {
                tcmBasicSkuExtra1.setCapacityUnit( tcmBasicSkuExtra.getCapacityUnit() );
            }
            if (tcmBasicSkuExtra.getDrugFrequency() != null) {
                tcmBasicSkuExtra1.setDrugFrequency( tcmBasicSkuExtra.getDrugFrequency() );
            }
            if (tcmBasicSkuExtra.getDrugUsage() != null) {
                tcmBasicSkuExtra1.setDrugUsage( tcmBasicSkuExtra.getDrugUsage() );
            }
            if (tcmBasicSkuExtra.getDrugDosageForm() != null) {
                tcmBasicSkuExtra1.setDrugDosageForm( tcmBasicSkuExtra.getDrugDosageForm() );
            }
            if (tcmBasicSkuExtra.getMedicalName() != null) {
                tcmBasicSkuExtra1.setMedicalName( tcmBasicSkuExtra.getMedicalName() );
            }
            if (tcmBasicSkuExtra.getDrugRoute() != null) {
                tcmBasicSkuExtra1.setDrugRoute( tcmBasicSkuExtra.getDrugRoute() );
            }
            if (tcmBasicSkuExtra.getProductType() != null) {
                tcmBasicSkuExtra1.setProductType( tcmBasicSkuExtra.getProductType() );
            }
            if (tcmBasicSkuExtra.getPlatformDrugCode() != null) {
                tcmBasicSkuExtra1.setPlatformDrugCode( tcmBasicSkuExtra.getPlatformDrugCode() );
            }
            if (tcmBasicSkuExtra.getBarCode() != null) {
                tcmBasicSkuExtra1.setBarCode( tcmBasicSkuExtra.getBarCode() );
            }
            if (tcmBasicSkuExtra.getBrandName() != null) {
                tcmBasicSkuExtra1.setBrandName( tcmBasicSkuExtra.getBrandName() );
            }
            if (tcmBasicSkuExtra.getDrugType() != null) {
                tcmBasicSkuExtra1.setDrugType( tcmBasicSkuExtra.getDrugType() );
            }
            if (tcmBasicSkuExtra.getPrescriptionAttribute() != null) {
                tcmBasicSkuExtra1.setPrescriptionAttribute( tcmBasicSkuExtra.getPrescriptionAttribute() );
            }
            if (tcmBasicSkuExtra.getChineseMedicinalPlaceOfOrigin() != null) {
                tcmBasicSkuExtra1.setChineseMedicinalPlaceOfOrigin( tcmBasicSkuExtra.getChineseMedicinalPlaceOfOrigin() );
            }
            if (tcmBasicSkuExtra.getRegistrationNo() != null) {
                tcmBasicSkuExtra1.setRegistrationNo( tcmBasicSkuExtra.getRegistrationNo() );
            }
            if (tcmBasicSkuExtra.getManagementOfSpecialDrug() != null) {
                tcmBasicSkuExtra1.setManagementOfSpecialDrug( tcmBasicSkuExtra.getManagementOfSpecialDrug() );
            }
            if (tcmBasicSkuExtra.getMah() != null) {
                tcmBasicSkuExtra1.setMah( tcmBasicSkuExtra.getMah() );
            }
            if (tcmBasicSkuExtra.getStorageCondition() != null) {
                tcmBasicSkuExtra1.setStorageCondition( tcmBasicSkuExtra.getStorageCondition() );
            }
            if (tcmBasicSkuExtra.getIsAnaleptic() != null) {
                tcmBasicSkuExtra1.setIsAnaleptic( tcmBasicSkuExtra.getIsAnaleptic() );
            }
            // The healthcare flag, code, type and remark are independent copies, so a source with
            // only some of them set yields a target with only those set.
            if (tcmBasicSkuExtra.getHealthcareFlag() != null) {
                tcmBasicSkuExtra1.setHealthcareFlag( tcmBasicSkuExtra.getHealthcareFlag() );
            }
            if (tcmBasicSkuExtra.getHealthcareCode() != null) {
                tcmBasicSkuExtra1.setHealthcareCode( tcmBasicSkuExtra.getHealthcareCode() );
            }
            if (tcmBasicSkuExtra.getHealthcareType() != null) {
                tcmBasicSkuExtra1.setHealthcareType( tcmBasicSkuExtra.getHealthcareType() );
            }
            if (tcmBasicSkuExtra.getHealthcareRemark() != null) {
                tcmBasicSkuExtra1.setHealthcareRemark( tcmBasicSkuExtra.getHealthcareRemark() );
            }
            if (tcmBasicSkuExtra.getCdss() != null) {
                tcmBasicSkuExtra1.setCdss( tcmBasicSkuExtra.getCdss() );
            }
            if (tcmBasicSkuExtra.getSpuSid() != null) {
                tcmBasicSkuExtra1.setSpuSid( tcmBasicSkuExtra.getSpuSid() );
            }
            if (tcmBasicSkuExtra.getIsNarcosis() != null) {
                tcmBasicSkuExtra1.setIsNarcosis( tcmBasicSkuExtra.getIsNarcosis() );
            }
            if (tcmBasicSkuExtra.getVirulenceCode() != null) {
                tcmBasicSkuExtra1.setVirulenceCode( tcmBasicSkuExtra.getVirulenceCode() );
            }
            if (tcmBasicSkuExtra.getSmallCategoryName() != null) {
                tcmBasicSkuExtra1.setSmallCategoryName( tcmBasicSkuExtra.getSmallCategoryName() );
            }
            if (tcmBasicSkuExtra.getCategoryName() != null) {
                tcmBasicSkuExtra1.setCategoryName( tcmBasicSkuExtra.getCategoryName() );
            }
        }

        // Never returns null; the caller always gets a new object.
        return tcmBasicSkuExtra1;
    }
}
