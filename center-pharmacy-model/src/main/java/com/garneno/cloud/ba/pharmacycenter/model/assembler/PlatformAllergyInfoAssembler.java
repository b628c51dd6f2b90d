/*
 * Copies an allergy-info request VO into a new DTO field by field: id, code, name, paging and the
 * beginTime/endTime range. The class keeps no state, and a null VO throws NullPointerException
 * because vo is dereferenced unchecked.
 */
package com.garneno.cloud.ba.pharmacycenter.model.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformAllergyInfoVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformAllergyInfoDTO;

public class PlatformAllergyInfoAssembler {


    public static PlatformAllergyInfoDTO toDTO(PlatformAllergyInfoVo vo){
        PlatformAllergyInfoDTO platformAllergyInfoDTO = new PlatformAllergyInfoDTO();
        platformAllergyInfoDTO.setId(vo.getId());
        platformAllergyInfoDTO.setCode(vo.getCode());
        platformAllergyInfoDTO.setName(vo.getName());
        // current and size pass through unchanged, so paging follows whatever the caller sent.
        platformAllergyInfoDTO.setCurrent(vo.getCurrent());
        platformAllergyInfoDTO.setSize(vo.getSize());
        platformAllergyInfoDTO.setBeginTime(vo.getBeginTime());
        platformAllergyInfoDTO.setEndTime(vo.getEndTime());
        return platformAllergyInfoDTO;
    }
}
