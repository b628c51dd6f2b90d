/*
 * Builds a fresh PlatformDosageformInfoDTO from a PlatformDosageformInfoVo, copying each of the
 * nine VO fields straight across with no validation or conversion.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformDosageformInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDosageformInfoDTO;

/**
 * VO to DTO conversion of the PlatformDosageFromInfo requests.
 */
public class PlatformDosageFromInfoAssembler {

    /**
     * Nothing is checked: a null vo throws NullPointerException at getId, and null or blank fields
     * such as remarks reach the DTO as they are.
     */
    public static PlatformDosageformInfoDTO toDTO(PlatformDosageformInfoVo vo) {
        PlatformDosageformInfoDTO dto = new PlatformDosageformInfoDTO();
        dto.setId(vo.getId());
        dto.setBeginTime(vo.getBeginTime());
        dto.setCode(vo.getCode());
        dto.setCurrent(vo.getCurrent());
        dto.setEndTime(vo.getEndTime());
        dto.setName(vo.getName());
        dto.setRemarks(vo.getRemarks());
        dto.setSize(vo.getSize());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }
}
