/*
 * Copies a PlatformAgeClassVo into a new PlatformAgeClassDTO, carrying the age range, the age unit
 * in both forms, the beginTime and endTime window, and the paging values.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformAgeClassVo;
import com.garneno.cloud.ba.idic.model.response.PlatformAgeClassDTO;

/**
 * VO to DTO conversion of the PlatformAgeClass requests.
 */
public class PlatformAgeClassAssembler {

    /**
     * ageMin, ageMax, ageUnit and ageUnitEn are copied as given. ageUnitEn is not derived from
     * ageUnit here, so it must already be set on the VO when it is needed.
     */
    public static PlatformAgeClassDTO toDTO(PlatformAgeClassVo vo) {
        PlatformAgeClassDTO dto = new PlatformAgeClassDTO();
        dto.setId(vo.getId());
        dto.setAgeMax(vo.getAgeMax());
        dto.setAgeMin(vo.getAgeMin());
        dto.setAgeUnit(vo.getAgeUnit());
        dto.setAgeUnitEn(vo.getAgeUnitEn());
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
