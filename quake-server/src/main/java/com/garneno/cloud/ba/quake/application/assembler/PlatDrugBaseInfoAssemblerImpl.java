/*
 * Converts drug base-info records from the platform dictionary into four local shapes: a list of
 * dictionary DTOs, a cache entity, a dosage DTO and a persistence entity. Every converter builds a
 * new target and copies a field only when its source value is non-null, so absent fields keep
 * whatever the target's constructor left. A null input yields an empty target or an empty list,
 * never null. The list converter hands each element to the protected single-record helper at the
 * end.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlaDrugCache;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonJntdrugsPo;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntDrugForDosageDTO;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntdrugsDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component, so callers receive it by injection through the interface it
 * implements.
 */
@Component
public class PlatDrugBaseInfoAssemblerImpl implements PlatDrugBaseInfoAssembler {

    @Override
    public List<CommonJntdrugsDTO> toCommonJntDrug(List<PlatDrugBaseInfoDTO> platDrugBaseInfoDTO) {
        // A null list gives a new empty, mutable list rather than null, so callers can iterate or
        // add without a check.
        if ( platDrugBaseInfoDTO == null ) {
            return new ArrayList<>();
        }

        // Presized to the input size, and the output keeps input order with one DTO per element. A
        // null element is not skipped: the helper turns it into an empty DTO, so three inputs with
        // one null give three outputs.
        List<CommonJntdrugsDTO> list = new ArrayList<CommonJntdrugsDTO>( platDrugBaseInfoDTO.size() );
        for ( PlatDrugBaseInfoDTO platDrugBaseInfo : platDrugBaseInfoDTO ) {
            list.add( platDrugBaseInfoDTOToCommonJntdrugsDTO( platDrugBaseInfo ) );
        }

        return list;
    }

    @Override
    public PlaDrugCache toPlatDrugCache(PlatDrugBaseInfoDTO platDrugBaseInfoDTO) {
        // The cache entity is created before the null check, so a null input returns an empty
        // PlaDrugCache.
        PlaDrugCache plaDrugCache = new PlaDrugCache();
        if ( platDrugBaseInfoDTO != null ) {
            // Product name is stored as the drug name, and the Chinese enterprise name below as
            // EnterpriseCnName; the other five fields keep their names. No id is copied into the
            // cache.
            if ( platDrugBaseInfoDTO.getProductName() != null ) {
                plaDrugCache.setDrugName( platDrugBaseInfoDTO.getProductName() );
            }
            if ( platDrugBaseInfoDTO.getEnterpriseChineseName() != null ) {
                plaDrugCache.setEnterpriseCnName( platDrugBaseInfoDTO.getEnterpriseChineseName() );
            }
            // Drug standard code and total packaging dose are the only two fields that all four
            // converters copy.
            if ( platDrugBaseInfoDTO.getDrugStandardCode() != null ) {
                plaDrugCache.setDrugStandardCode( platDrugBaseInfoDTO.getDrugStandardCode() );
            }
            if ( platDrugBaseInfoDTO.getDrugEnglishName() != null ) {
                plaDrugCache.setDrugEnglishName( platDrugBaseInfoDTO.getDrugEnglishName() );
            }
            if ( platDrugBaseInfoDTO.getEnterpriseEnName() != null ) {
                plaDrugCache.setEnterpriseEnName( platDrugBaseInfoDTO.getEnterpriseEnName() );
            }
            if ( platDrugBaseInfoDTO.getDrugDosageForm() != null ) {
                plaDrugCache.setDrugDosageForm( platDrugBaseInfoDTO.getDrugDosageForm() );
            }
            if ( platDrugBaseInfoDTO.getTotalPackagingDose() != null ) {
                plaDrugCache.setTotalPackagingDose( platDrugBaseInfoDTO.getTotalPackagingDose() );
            }
        }
        return plaDrugCache;
    }

    @Override
    public CommonJntDrugForDosageDTO toCommonJntDrugForDosageDTO(PlatDrugBaseInfoDTO platDrugBaseInfoDTO) {
        // Only eight dosage-related fields are carried over, and names, enterprise and dosage form
        // are left out. A null input gives an empty DTO.
        CommonJntDrugForDosageDTO commonJntDrugForDosageDTO = new CommonJntDrugForDosageDTO();
        if ( platDrugBaseInfoDTO != null ) {
            // Package unit and count go to PackUnit and PackNum. Here the count keeps its source
            // type, unlike the BigDecimal conversion in toCommonJntdrugsPo.
            if ( platDrugBaseInfoDTO.getPackageUnit() != null ) {
                commonJntDrugForDosageDTO.setPackUnit( platDrugBaseInfoDTO.getPackageUnit() );
            }
            if ( platDrugBaseInfoDTO.getPackageNum() != null ) {
                commonJntDrugForDosageDTO.setPackNum( platDrugBaseInfoDTO.getPackageNum() );
            }
            if ( platDrugBaseInfoDTO.getId() != null ) {
                commonJntDrugForDosageDTO.setId( platDrugBaseInfoDTO.getId() );
            }
            if ( platDrugBaseInfoDTO.getMinUnit() != null ) {
                commonJntDrugForDosageDTO.setMinUnit( platDrugBaseInfoDTO.getMinUnit() );
            }
            if ( platDrugBaseInfoDTO.getDoseUnit() != null ) {
                commonJntDrugForDosageDTO.setDoseUnit( platDrugBaseInfoDTO.getDoseUnit() );
            }
            if ( platDrugBaseInfoDTO.getBaseDose() != null ) {
                commonJntDrugForDosageDTO.setBaseDose( platDrugBaseInfoDTO.getBaseDose() );
            }
            if ( platDrugBaseInfoDTO.getDrugStandardCode() != null ) {
                commonJntDrugForDosageDTO.setDrugStandardCode( platDrugBaseInfoDTO.getDrugStandardCode() );
            }
            if ( platDrugBaseInfoDTO.getTotalPackagingDose() != null ) {
                commonJntDrugForDosageDTO.setTotalPackagingDose( platDrugBaseInfoDTO.getTotalPackagingDose() );
            }
        }
        return commonJntDrugForDosageDTO;
    }

    @Override
    public CommonJntdrugsPo toCommonJntdrugsPo(PlatDrugBaseInfoDTO platDrugBaseInfoDTO) {
        // This is the widest mapping: sixteen source fields feed the entity, including SKU id and
        // approval number, which the cache and dosage targets do not receive.
        CommonJntdrugsPo commonJntdrugsPo = new CommonJntdrugsPo();
        if ( platDrugBaseInfoDTO != null ) {
            if ( platDrugBaseInfoDTO.getProductName() != null ) {
                commonJntdrugsPo.setDrugName( platDrugBaseInfoDTO.getProductName() );
            }
            if ( platDrugBaseInfoDTO.getEnterpriseChineseName() != null ) {
                commonJntdrugsPo.setEnterpriseCnName( platDrugBaseInfoDTO.getEnterpriseChineseName() );
            }
            // The id is converted with longValue() before it is set. The null check above must
            // stay, because calling longValue() on a null id would throw.
            if ( platDrugBaseInfoDTO.getId() != null ) {
                commonJntdrugsPo.setId( platDrugBaseInfoDTO.getId().longValue() );
            }
            if ( platDrugBaseInfoDTO.getDrugStandardCode() != null ) {
                commonJntdrugsPo.setDrugStandardCode( platDrugBaseInfoDTO.getDrugStandardCode() );
            }
            if ( platDrugBaseInfoDTO.getSkuId() != null ) {
                commonJntdrugsPo.setSkuId( platDrugBaseInfoDTO.getSkuId() );
            }
            if ( platDrugBaseInfoDTO.getApprovalNo() != null ) {
                commonJntdrugsPo.setApprovalNo( platDrugBaseInfoDTO.getApprovalNo() );
            }
            if ( platDrugBaseInfoDTO.getDrugEnglishName() != null ) {
                commonJntdrugsPo.setDrugEnglishName( platDrugBaseInfoDTO.getDrugEnglishName() );
            }
            if ( platDrugBaseInfoDTO.getEnterpriseEnName() != null ) {
                commonJntdrugsPo.setEnterpriseEnName( platDrugBaseInfoDTO.getEnterpriseEnName() );
            }
            if ( platDrugBaseInfoDTO.getDrugSpecifications() != null ) {
                commonJntdrugsPo.setDrugSpecifications( platDrugBaseInfoDTO.getDrugSpecifications() );
            }
            if ( platDrugBaseInfoDTO.getBaseDose() != null ) {
                commonJntdrugsPo.setBaseDose( platDrugBaseInfoDTO.getBaseDose() );
            }
            if ( platDrugBaseInfoDTO.getDoseUnit() != null ) {
                commonJntdrugsPo.setDoseUnit( platDrugBaseInfoDTO.getDoseUnit() );
            }
            // The package count is passed to the BigDecimal constructor, so the entity holds it as
            // a decimal; for example, a count of 10 becomes BigDecimal 10. The null check matters
            // because the constructor cannot take a null value.
            if ( platDrugBaseInfoDTO.getPackageNum() != null ) {
                commonJntdrugsPo.setPackageNum( new BigDecimal(platDrugBaseInfoDTO.getPackageNum()) );
            }
            if ( platDrugBaseInfoDTO.getMinUnit() != null ) {
                commonJntdrugsPo.setMinUnit( platDrugBaseInfoDTO.getMinUnit() );
            }
            if ( platDrugBaseInfoDTO.getPackageUnit() != null ) {
                commonJntdrugsPo.setPackageUnit( platDrugBaseInfoDTO.getPackageUnit() );
            }
            if ( platDrugBaseInfoDTO.getDrugDosageForm() != null ) {
                commonJntdrugsPo.setDrugDosageForm( platDrugBaseInfoDTO.getDrugDosageForm() );
            }
            if ( platDrugBaseInfoDTO.getTotalPackagingDose() != null ) {
                commonJntdrugsPo.setTotalPackagingDose( platDrugBaseInfoDTO.getTotalPackagingDose() );
            }
        }
        return commonJntdrugsPo;
    }

    /**
     * Per-element converter used by toCommonJntDrug. It is protected, so a subclass may override
     * it and the list conversion will then use the override. It keeps the source names (product
     * name, Chinese enterprise name) and is the only mapping here that copies the SCS code. A null
     * record gives an empty DTO.
     */
    protected CommonJntdrugsDTO platDrugBaseInfoDTOToCommonJntdrugsDTO(PlatDrugBaseInfoDTO platDrugBaseInfoDTO) {
        CommonJntdrugsDTO commonJntdrugsDTO = new CommonJntdrugsDTO();
        if ( platDrugBaseInfoDTO != null ) {
            if ( platDrugBaseInfoDTO.getId() != null ) {
                commonJntdrugsDTO.setId( platDrugBaseInfoDTO.getId() );
            }
            if ( platDrugBaseInfoDTO.getDrugStandardCode() != null ) {
                commonJntdrugsDTO.setDrugStandardCode( platDrugBaseInfoDTO.getDrugStandardCode() );
            }
            if ( platDrugBaseInfoDTO.getDrugScsCode() != null ) {
                commonJntdrugsDTO.setDrugScsCode( platDrugBaseInfoDTO.getDrugScsCode() );
            }
            if ( platDrugBaseInfoDTO.getApprovalNo() != null ) {
                commonJntdrugsDTO.setApprovalNo( platDrugBaseInfoDTO.getApprovalNo() );
            }
            if ( platDrugBaseInfoDTO.getProductName() != null ) {
                commonJntdrugsDTO.setProductName( platDrugBaseInfoDTO.getProductName() );
            }
            if ( platDrugBaseInfoDTO.getDrugSpecifications() != null ) {
                commonJntdrugsDTO.setDrugSpecifications( platDrugBaseInfoDTO.getDrugSpecifications() );
            }
            if ( platDrugBaseInfoDTO.getDrugDosageForm() != null ) {
                commonJntdrugsDTO.setDrugDosageForm( platDrugBaseInfoDTO.getDrugDosageForm() );
            }
            if ( platDrugBaseInfoDTO.getEnterpriseChineseName() != null ) {
                commonJntdrugsDTO.setEnterpriseChineseName( platDrugBaseInfoDTO.getEnterpriseChineseName() );
            }
            if ( platDrugBaseInfoDTO.getTotalPackagingDose() != null ) {
                commonJntdrugsDTO.setTotalPackagingDose( platDrugBaseInfoDTO.getTotalPackagingDose() );
            }
        }
        return commonJntdrugsDTO;
    }
}
