/*
 * Converts age-class records between the persistence object and the response DTO, using two static
 * field-by-field copy methods that keep no state.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformAgeClassPo;
import com.garneno.cloud.ba.idic.model.response.PlatformAgeClassDTO;

public class PlatformAgeClassAssembler {

    /**
     * Copies the id, code and name, the age unit in both forms, and the minimum and maximum
     * bounds. The time fields are not read from the PO.
     */
    public static PlatformAgeClassDTO toDTO(PlatformAgeClassPo po) {
        PlatformAgeClassDTO platformAgeClassDTO = new PlatformAgeClassDTO();
        platformAgeClassDTO.setId(po.getId());
        platformAgeClassDTO.setCode(po.getCode());
        platformAgeClassDTO.setName(po.getName());
        platformAgeClassDTO.setAgeUnit(po.getAgeUnit());
        platformAgeClassDTO.setAgeMin(po.getAgeMin());
        platformAgeClassDTO.setAgeMax(po.getAgeMax());
        platformAgeClassDTO.setAgeUnitEn(po.getAgeUnitEn());
        return platformAgeClassDTO;
    }

    /**
     * Adds beginTime, endTime and updateTime to the fields toDTO copies. These three time fields
     * move only from DTO to PO, because toDTO does not read them.
     */
    public static PlatformAgeClassPo toPo(PlatformAgeClassDTO dto) {
        PlatformAgeClassPo platformAgeClassPo = new PlatformAgeClassPo();
        platformAgeClassPo.setId(dto.getId());
        platformAgeClassPo.setCode(dto.getCode());
        platformAgeClassPo.setName(dto.getName());
        platformAgeClassPo.setAgeUnit(dto.getAgeUnit());
        platformAgeClassPo.setAgeMin(dto.getAgeMin());
        platformAgeClassPo.setAgeMax(dto.getAgeMax());
        platformAgeClassPo.setAgeUnitEn(dto.getAgeUnitEn());
        platformAgeClassPo.setBeginTime(dto.getBeginTime());
        platformAgeClassPo.setEndTime(dto.getEndTime());
        platformAgeClassPo.setUpdateTime(dto.getUpdateTime());

        return platformAgeClassPo;
    }
}
