/*
 * Converts a drug menstruum dictionary entry between its persistence object and its DTO. toDTO and
 * toPo copy the same six fields, including updateTime, so converting one way and back keeps every
 * value. Neither method sets a default or checks for null input, which throws NullPointerException
 * at the first getter.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugMenstruumDicPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumDicDTO;

/**
 * PO/DTO conversions of PlatformDrugMenstruumDic.
 */
public class PlatformDrugMenstruumDicAssembler {

    public static PlatformDrugMenstruumDicDTO toDTO(PlatformDrugMenstruumDicPo po) {
        PlatformDrugMenstruumDicDTO dto = new PlatformDrugMenstruumDicDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setDrugName(po.getDrugName());
        dto.setMenstruumSpecifications(po.getMenstruumSpecifications());
        dto.setSpecifications(po.getSpecifications());
        // updateTime passes through unchanged rather than being set to the current time.
        dto.setUpdateTime(po.getUpdateTime());
        return dto;
    }

    public static PlatformDrugMenstruumDicPo toPo(PlatformDrugMenstruumDicDTO dto) {
        PlatformDrugMenstruumDicPo po = new PlatformDrugMenstruumDicPo();
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setDrugName(dto.getDrugName());
        po.setMenstruumSpecifications(dto.getMenstruumSpecifications());
        po.setSpecifications(dto.getSpecifications());
        po.setUpdateTime(dto.getUpdateTime());
        return po;
    }
}
