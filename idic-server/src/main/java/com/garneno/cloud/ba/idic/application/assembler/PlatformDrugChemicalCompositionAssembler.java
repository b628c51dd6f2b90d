/*
 * Converts a drug chemical composition entry between its persistence object and its DTO. Both
 * methods copy the same five fields (id, atcCode, cnName, code and enName) as they are, so a round
 * trip in either direction keeps all five values. A null argument throws NullPointerException.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugChemicalCompositionPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;

/**
 * PO/DTO conversions of PlatformDrugChemicalComposition.
 */
public class PlatformDrugChemicalCompositionAssembler {

    /**
     * Each call builds a new DTO and only reads its argument.
     */
    public static PlatformDrugChemicalCompositionDTO toDTO(PlatformDrugChemicalCompositionPo po) {
        PlatformDrugChemicalCompositionDTO dto = new PlatformDrugChemicalCompositionDTO();
        dto.setId(po.getId());
        dto.setAtcCode(po.getAtcCode());
        dto.setCnName(po.getCnName());
        dto.setCode(po.getCode());
        dto.setEnName(po.getEnName());
        return dto;
    }

    public static PlatformDrugChemicalCompositionPo toPo(PlatformDrugChemicalCompositionDTO dto) {
        PlatformDrugChemicalCompositionPo po = new PlatformDrugChemicalCompositionPo();
        po.setId(dto.getId());
        po.setAtcCode(dto.getAtcCode());
        po.setCnName(dto.getCnName());
        po.setCode(dto.getCode());
        po.setEnName(dto.getEnName());
        return po;
    }
}
