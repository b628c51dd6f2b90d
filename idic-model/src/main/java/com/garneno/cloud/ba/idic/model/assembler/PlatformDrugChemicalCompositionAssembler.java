/*
 * Copies the seven fields of a PlatformDrugChemicalCompositionVo, cnName and enName included, into
 * a new PlatformDrugChemicalCompositionDTO without checks or conversion.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformDrugChemicalCompositionVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;

/**
 * VO to DTO conversion of the PlatformDrugChemicalComposition requests.
 */
public class PlatformDrugChemicalCompositionAssembler {

    /**
     * A null vo throws NullPointerException at getId, and each null field is carried over as null.
     */
    public static PlatformDrugChemicalCompositionDTO toDTO(PlatformDrugChemicalCompositionVo vo) {
        PlatformDrugChemicalCompositionDTO dto = new PlatformDrugChemicalCompositionDTO();
        dto.setId(vo.getId());
        dto.setAtcCode(vo.getAtcCode());
        dto.setCnName(vo.getCnName());
        dto.setCode(vo.getCode());
        dto.setCurrent(vo.getCurrent());
        dto.setEnName(vo.getEnName());
        dto.setSize(vo.getSize());
        return dto;
    }
}
