/*
 * Converts a PlatformLactationInfoVo into a new PlatformLactationInfoDTO, copying all ten fields
 * one to one, including both component and componentEn and the beginTime and endTime strings.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformLactationInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformLactationInfoDTO;

/**
 * VO to DTO conversion of the PlatformLocationInfo requests.
 */
public class PlatformLocationInfoAssembler {

    /**
     * Nothing checks that beginTime precedes endTime or that either one parses. A null vo throws
     * NullPointerException at getId.
     */
    public static PlatformLactationInfoDTO toDTO(PlatformLactationInfoVo vo) {
        PlatformLactationInfoDTO dto = new PlatformLactationInfoDTO();
        dto.setId(vo.getId());
        dto.setBeginTime(vo.getBeginTime());
        dto.setCode(vo.getCode());
        dto.setComponent(vo.getComponent());
        dto.setComponentCode(vo.getComponentCode());
        dto.setComponentEn(vo.getComponentEn());
        dto.setCurrent(vo.getCurrent());
        dto.setEndTime(vo.getEndTime());
        dto.setGrade(vo.getGrade());
        dto.setSize(vo.getSize());
        return dto;
    }
}
