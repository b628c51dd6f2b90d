/*
 * Maps platform drug base records to drug SPU DTOs by hand. The list overload walks the input and
 * passes each record to the single-record overload, which fills a fresh DTO field by field.
 * Neither overload returns null, so callers always get a list or a DTO back.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PlatFormConvertorImpl implements PlatFormConvertor {
    @Override
    public List<PlatDrugSpuInfoDTO> toPlatDrugBaseInfoDTO(List<PlatDrugBaseInfo> platDrugBaseInfoData) {
        // A null list gives a new empty list rather than null.
        if ( platDrugBaseInfoData == null ) {
            return new ArrayList<PlatDrugSpuInfoDTO>();
        }
        // The list is presized to the input length. Output keeps input order with one entry per
        // input element, and a null element becomes an empty DTO.
        List<PlatDrugSpuInfoDTO> list = new ArrayList<PlatDrugSpuInfoDTO>( platDrugBaseInfoData.size() );
        for ( PlatDrugBaseInfo platDrugBaseInfo : platDrugBaseInfoData ) {
            list.add( toPlatDrugBaseInfoDTO( platDrugBaseInfo ) );
        }
        return list;
    }
    /**
     * 商品信息トランスレータ
     *
     * @param platDrugBaseInfo
     * @return
     */
    @Override
    public PlatDrugSpuInfoDTO toPlatDrugBaseInfoDTO(PlatDrugBaseInfo platDrugBaseInfo) {
        // The DTO is created before the null check, so a null record still comes back as an empty
        // DTO.
        PlatDrugSpuInfoDTO platDrugSpuInfoDTO = new PlatDrugSpuInfoDTO();
        if ( platDrugBaseInfo != null ) {
            if ( platDrugBaseInfo.getSpuSid() != null ) {
                // Only the sid is converted, to its text form: a sid of 1024 becomes "1024". The
                // other fields pass through unchanged, and a null source field leaves the new
                // DTO's field as constructed.
                platDrugSpuInfoDTO.setSpuSid( String.valueOf(platDrugBaseInfo.getSpuSid()));
            }
            if ( platDrugBaseInfo.getDrugStandardCode() != null ) {
                platDrugSpuInfoDTO.setDrugStandardCode( platDrugBaseInfo.getDrugStandardCode() );
            }
            if ( platDrugBaseInfo.getDrugName() != null ) {
                platDrugSpuInfoDTO.setDrugName( platDrugBaseInfo.getDrugName() );
            }
            if ( platDrugBaseInfo.getBaseDose() != null ) {
                platDrugSpuInfoDTO.setBaseDose( platDrugBaseInfo.getBaseDose() );
            }
            if ( platDrugBaseInfo.getDoseUnit() != null ) {
                platDrugSpuInfoDTO.setDoseUnit( platDrugBaseInfo.getDoseUnit() );
            }
            if ( platDrugBaseInfo.getPackageUnit() != null ) {
                platDrugSpuInfoDTO.setPackageUnit( platDrugBaseInfo.getPackageUnit() );
            }
            if ( platDrugBaseInfo.getPackageNum() != null ) {
                platDrugSpuInfoDTO.setPackageNum( platDrugBaseInfo.getPackageNum() );
            }
        }
        return platDrugSpuInfoDTO;
    }
}
