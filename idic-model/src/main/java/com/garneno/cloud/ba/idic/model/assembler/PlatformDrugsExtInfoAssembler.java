/*
 * Builds a PlatformDrugsExtInfoDTO from a PlatformDrugsExtInfoVo by copying seven values: id,
 * platformDrugCode, drugName and four flag or level fields.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformDrugsExtInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugsExtInfoDTO;

/**
 * VO to DTO conversion of the PlatformDrugsExtInfo requests.
 */
public class PlatformDrugsExtInfoAssembler {

    /**
     * Only these seven getters are read, and a DTO field not set here keeps whatever the DTO
     * constructor gave it. A null vo throws NullPointerException at getId.
     */
    public static PlatformDrugsExtInfoDTO toDTO(PlatformDrugsExtInfoVo vo) {
        PlatformDrugsExtInfoDTO dto = new PlatformDrugsExtInfoDTO();
        dto.setId(vo.getId());
        dto.setPlatformDrugCode(vo.getPlatformDrugCode());
        dto.setDrugName(vo.getDrugName());
        dto.setIsInjection(vo.getIsInjection());
        dto.setIsBaseDrug(vo.getIsBaseDrug());
        dto.setAntiLevel(vo.getAntiLevel());
        dto.setDrugAttr(vo.getDrugAttr());
        return dto;
    }
}
