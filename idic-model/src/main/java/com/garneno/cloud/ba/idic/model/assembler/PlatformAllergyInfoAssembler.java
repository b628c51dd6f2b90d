/*
 * Copies a PlatformAllergyInfoVo into a new PlatformAllergyInfoDTO: id, code, name, the beginTime
 * and endTime window, updateTime and the paging values.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformAllergyInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformAllergyInfoDTO;

/**
 * VO to DTO conversion of the PlatformAllergyInfo requests.
 */
public class PlatformAllergyInfoAssembler {

    /**
     * Fields are copied unchanged with no checks. A null vo throws a NullPointerException at the
     * first getter.
     */
    public static PlatformAllergyInfoDTO toDTO(PlatformAllergyInfoVo vo) {
        PlatformAllergyInfoDTO dto = new PlatformAllergyInfoDTO();
        dto.setId(vo.getId());
        dto.setBeginTime(vo.getBeginTime());
        dto.setCode(vo.getCode());
        dto.setCurrent(vo.getCurrent());
        dto.setEndTime(vo.getEndTime());
        dto.setName(vo.getName());
        dto.setSize(vo.getSize());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }
}
