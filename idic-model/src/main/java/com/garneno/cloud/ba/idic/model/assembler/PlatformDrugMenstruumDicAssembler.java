/*
 * Copies all eight fields of a PlatformDrugMenstruumDicVo into a new PlatformDrugMenstruumDicDTO.
 * menstruumSpecifications and specifications travel as separate Strings and are never combined.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformDrugMenstruumDicVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumDicDTO;

/**
 * VO to DTO conversion of the PlatformDrugMenstruumDic requests.
 */
public class PlatformDrugMenstruumDicAssembler {

    /**
     * There are no input checks: a null vo throws NullPointerException at getId, and empty strings
     * stay empty rather than becoming null.
     */
    public static PlatformDrugMenstruumDicDTO toDTO(PlatformDrugMenstruumDicVo vo) {
        PlatformDrugMenstruumDicDTO dto = new PlatformDrugMenstruumDicDTO();
        dto.setId(vo.getId());
        dto.setCode(vo.getCode());
        dto.setCurrent(vo.getCurrent());
        dto.setDrugName(vo.getDrugName());
        dto.setMenstruumSpecifications(vo.getMenstruumSpecifications());
        dto.setSize(vo.getSize());
        dto.setSpecifications(vo.getSpecifications());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }
}
