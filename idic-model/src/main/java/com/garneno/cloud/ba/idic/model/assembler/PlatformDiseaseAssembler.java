/*
 * Builds a fresh PlatformDiseaseDTO from a PlatformDiseaseVo by copying all eleven VO fields one
 * for one through getters and setters. It does no checks, applies no defaults and changes no
 * formats.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformDiseaseVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDiseaseDTO;

/**
 * VO to DTO conversion of the PlatformDisease requests.
 */
public class PlatformDiseaseAssembler {

    /**
     * A null vo fails with NullPointerException at getId. Null fields, and the text times such as
     * beginTime, pass through unchanged.
     */
    public static PlatformDiseaseDTO toDTO(PlatformDiseaseVo vo) {
        PlatformDiseaseDTO dto = new PlatformDiseaseDTO();
        dto.setId(vo.getId());
        dto.setBeginTime(vo.getBeginTime());
        dto.setCode(vo.getCode());
        dto.setCreateTime(vo.getCreateTime());
        dto.setCurrent(vo.getCurrent());
        dto.setEndTime(vo.getEndTime());
        dto.setIcdCount(vo.getIcdCount());
        dto.setIsDeleted(vo.getIsDeleted());
        dto.setName(vo.getName());
        dto.setSize(vo.getSize());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }
}
