/*
 * Implements both SPU conversions by copying fields one by one, each guarded by a null check, so a
 * missing source value never overwrites what the new target already holds. The list method builds
 * one result per input entity through the protected element converter. A null input gives back a
 * new empty object or an empty list, never null. The methods share no state, so the bean can be
 * called in any order.
 */
package com.garneno.cloud.ba.quake.application.spu.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;
import com.garneno.cloud.ba.quake.domain.spu.entity.EngineSpuRuleOrganInfo;
import com.garneno.cloud.ba.quake.model.request.spu.PlatDrugSpuInfoVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SpuConvertorImpl implements SpuConvertor {

    public SpuConvertorImpl() {
    }

    @Override
    public PlatDrugSpuInfoVO toPlanDrugSpuInfoVO(PlatDrugSpuInfoDTO platDrugSpuInfoDTO) {
        // The target is created before the null test, so a null DTO returns an empty VO instead of
        // null, and callers cannot use null to detect a missing source.
        PlatDrugSpuInfoVO platDrugSpuInfoVO = new PlatDrugSpuInfoVO();
        if ( platDrugSpuInfoDTO != null ) {
            // Each setter runs only when the getter returns a non-null value, so a null field
            // leaves the target field as the new object had it; only these seven fields are
            // copied.
            if ( platDrugSpuInfoDTO.getSpuSid() != null ) {
                platDrugSpuInfoVO.setSpuSid( platDrugSpuInfoDTO.getSpuSid() );
            }
            if ( platDrugSpuInfoDTO.getDrugStandardCode() != null ) {
                platDrugSpuInfoVO.setDrugStandardCode( platDrugSpuInfoDTO.getDrugStandardCode() );
            }
            if ( platDrugSpuInfoDTO.getDrugName() != null ) {
                platDrugSpuInfoVO.setDrugName( platDrugSpuInfoDTO.getDrugName() );
            }
            if ( platDrugSpuInfoDTO.getBaseDose() != null ) {
                platDrugSpuInfoVO.setBaseDose( platDrugSpuInfoDTO.getBaseDose() );
            }
            if ( platDrugSpuInfoDTO.getDoseUnit() != null ) {
                platDrugSpuInfoVO.setDoseUnit( platDrugSpuInfoDTO.getDoseUnit() );
            }
            if ( platDrugSpuInfoDTO.getPackageUnit() != null ) {
                platDrugSpuInfoVO.setPackageUnit( platDrugSpuInfoDTO.getPackageUnit() );
            }
            if ( platDrugSpuInfoDTO.getPackageNum() != null ) {
                platDrugSpuInfoVO.setPackageNum( platDrugSpuInfoDTO.getPackageNum() );
            }
        }
        return platDrugSpuInfoVO;
    }

    @Override
    public List<com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO> toPlatDrugSpuInfoDTO(List<EngineSpuRuleOrganInfo> engineSpuRuleOrganInfos) {
        // A null list gives a fresh empty ArrayList, which follows the same empty-result rule used
        // for single values.
        if ( engineSpuRuleOrganInfos == null ) {
            return new ArrayList<com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO>();
        }

        // The list is presized to the input size because exactly one element is added per input,
        // so a list of three entities yields three DTOs in the same order.
        List<com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO> list = new ArrayList<com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO>( engineSpuRuleOrganInfos.size() );
        for ( EngineSpuRuleOrganInfo engineSpuRuleOrganInfo : engineSpuRuleOrganInfos ) {
            // Null entries are not skipped; each one becomes an empty DTO in the output.
            list.add( engineSpuRuleOrganInfoToPlatDrugSpuInfoDTO( engineSpuRuleOrganInfo ) );
        }

        return list;
    }

    /**
     * Maps one entity to the quake response DTO, which shares its simple name with the imported
     * pharmacy-center type, copying seven fields under the same per-field null check.
     */
    protected com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO engineSpuRuleOrganInfoToPlatDrugSpuInfoDTO(EngineSpuRuleOrganInfo engineSpuRuleOrganInfo) {
        com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO platDrugSpuInfoDTO = new com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO();

        if ( engineSpuRuleOrganInfo != null ) {
            if ( engineSpuRuleOrganInfo.getSpuId() != null ) {
                platDrugSpuInfoDTO.setSpuId( engineSpuRuleOrganInfo.getSpuId() );
            }
            if ( engineSpuRuleOrganInfo.getDrugName() != null ) {
                platDrugSpuInfoDTO.setDrugName( engineSpuRuleOrganInfo.getDrugName() );
            }
            if ( engineSpuRuleOrganInfo.getPackageUnit() != null ) {
                platDrugSpuInfoDTO.setPackageUnit( engineSpuRuleOrganInfo.getPackageUnit() );
            }
            if ( engineSpuRuleOrganInfo.getPackageNum() != null ) {
                platDrugSpuInfoDTO.setPackageNum( engineSpuRuleOrganInfo.getPackageNum() );
            }
            if ( engineSpuRuleOrganInfo.getRuleNum() != null ) {
                // This is the only field that changes form: the rule count is turned into its
                // text, so a rule number of 3 becomes "3".
                platDrugSpuInfoDTO.setRuleNum( String.valueOf( engineSpuRuleOrganInfo.getRuleNum() ) );
            }
            if ( engineSpuRuleOrganInfo.getUpdateTime() != null ) {
                platDrugSpuInfoDTO.setUpdateTime( engineSpuRuleOrganInfo.getUpdateTime() );
            }
            if ( engineSpuRuleOrganInfo.getDrugSpecifications() != null ) {
                platDrugSpuInfoDTO.setDrugSpecifications( engineSpuRuleOrganInfo.getDrugSpecifications() );
            }
        }

        return platDrugSpuInfoDTO;
    }
}
