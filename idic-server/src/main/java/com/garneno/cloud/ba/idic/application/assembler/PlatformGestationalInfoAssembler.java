/*
 * Converts a platform gestational info entry between its persistence object and its DTO. Both
 * directions copy the same eight fields, id through useTimeSuffix, as they are, so a round trip
 * keeps them. Nothing is validated or defaulted, and a null argument throws NullPointerException.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformGestationalInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformGestationalInfoDTO;

/**
 * PO/DTO conversions of PlatformGestationalInfo.
 */
public class PlatformGestationalInfoAssembler {

    public static PlatformGestationalInfoDTO toDTO(PlatformGestationalInfoPo po) {
        PlatformGestationalInfoDTO dto = new PlatformGestationalInfoDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setComponent(po.getComponent());
        dto.setComponentCode(po.getComponentCode());
        dto.setGrade(po.getGrade());
        dto.setUseDrugRoute(po.getUseDrugRoute());
        // useTime and useTimeSuffix are copied as separate fields; nothing here joins them or
        // checks them against each other.
        dto.setUseTime(po.getUseTime());
        dto.setUseTimeSuffix(po.getUseTimeSuffix());
        return dto;
    }

    public static PlatformGestationalInfoPo toPo(PlatformGestationalInfoDTO dto) {
        PlatformGestationalInfoPo po = new PlatformGestationalInfoPo();
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setComponent(dto.getComponent());
        po.setComponentCode(dto.getComponentCode());
        po.setGrade(dto.getGrade());
        po.setUseDrugRoute(dto.getUseDrugRoute());
        po.setUseTime(dto.getUseTime());
        po.setUseTimeSuffix(dto.getUseTimeSuffix());
        return po;
    }
}
