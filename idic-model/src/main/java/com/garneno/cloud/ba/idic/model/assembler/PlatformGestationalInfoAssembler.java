/*
 * Creates a PlatformGestationalInfoDTO from a PlatformGestationalInfoVo, copying all ten fields
 * one to one, so grade, useDrugRoute and the useTime text arrive unchanged.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformGestationalInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformGestationalInfoDTO;

/**
 * VO to DTO conversion of the PlatformGestationalInfo requests.
 */
public class PlatformGestationalInfoAssembler {

    /**
     * useTime and useTimeSuffix are copied as two Strings and never joined. A null vo throws
     * NullPointerException at getId.
     */
    public static PlatformGestationalInfoDTO toDTO(PlatformGestationalInfoVo vo) {
        PlatformGestationalInfoDTO dto = new PlatformGestationalInfoDTO();
        dto.setId(vo.getId());
        dto.setCode(vo.getCode());
        dto.setComponent(vo.getComponent());
        dto.setComponentCode(vo.getComponentCode());
        dto.setCurrent(vo.getCurrent());
        dto.setGrade(vo.getGrade());
        dto.setSize(vo.getSize());
        dto.setUseDrugRoute(vo.getUseDrugRoute());
        dto.setUseTime(vo.getUseTime());
        dto.setUseTimeSuffix(vo.getUseTimeSuffix());
        return dto;
    }
}
