/*
 * Converts a platform human class entry between its persistence object and its DTO by copying id,
 * code and name in both directions. Each call builds a new object, so a round trip keeps all three
 * values. A null argument throws NullPointerException.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformHumanClassPo;
import com.garneno.cloud.ba.idic.model.response.PlatformHumanClassDTO;

/**
 * PO/DTO conversions of PlatformHumanClass.
 */
public class PlatformHumanClassAssembler {

    public static PlatformHumanClassDTO toDTO(PlatformHumanClassPo po) {
        PlatformHumanClassDTO dto = new PlatformHumanClassDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        return dto;
    }

    public static PlatformHumanClassPo toPo(PlatformHumanClassDTO dto) {
        PlatformHumanClassPo po = new PlatformHumanClassPo();
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setName(dto.getName());
        return po;
    }
}
