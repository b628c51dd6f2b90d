/*
 * Builds a PlatUseDrugRouteDTO from a PlatUseDrugRouteVo by copying code, name, isBlood, current
 * and size.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatUseDrugRouteVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugRouteDTO;

public class PlatUseDrugRouteAssembler {

    /**
     * id is not among the copied fields, so the returned DTO has a null id; a null vo throws
     * NullPointerException.
     */
    public static PlatUseDrugRouteDTO toDTO(PlatUseDrugRouteVo vo) {
        PlatUseDrugRouteDTO dto = new PlatUseDrugRouteDTO();
        dto.setCode(vo.getCode());
        dto.setName(vo.getName());
        dto.setIsBlood(vo.getIsBlood());
        dto.setCurrent(vo.getCurrent());
        dto.setSize(vo.getSize());
        return dto;
    }
}
