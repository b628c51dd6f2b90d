/*
 * Copies the five fields of a PlatformHumanClassVo into a new PlatformHumanClassDTO with no
 * checks.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformHumanClassVo;
import com.garneno.cloud.ba.idic.model.response.PlatformHumanClassDTO;

/**
 * VO to DTO conversion of the PlatformHumanClass requests.
 */
public class PlatformHumanClassAssembler {

    /**
     * A null vo throws NullPointerException, and null fields stay null in the DTO.
     */
    public static PlatformHumanClassDTO toDTO(PlatformHumanClassVo vo) {
        PlatformHumanClassDTO dto = new PlatformHumanClassDTO();
        dto.setId(vo.getId());
        dto.setCode(vo.getCode());
        dto.setCurrent(vo.getCurrent());
        dto.setName(vo.getName());
        dto.setSize(vo.getSize());
        return dto;
    }
}
