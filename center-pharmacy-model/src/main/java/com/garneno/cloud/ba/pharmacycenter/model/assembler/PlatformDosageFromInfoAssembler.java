/*
 * Maps a dosage-form request VO to a new DTO, copying id, name, paging and the time range. A null
 * VO throws NullPointerException.
 */
package com.garneno.cloud.ba.pharmacycenter.model.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformDosageformInfoVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDosageformInfoDTO;

public class PlatformDosageFromInfoAssembler {

    public static PlatformDosageformInfoDTO toDTO(PlatformDosageformInfoVo vo){
        PlatformDosageformInfoDTO platformDosageformInfoDTO = new PlatformDosageformInfoDTO();
        platformDosageformInfoDTO.setId(vo.getId());
        // Only id and name identify the record in this mapping; no code is set on the DTO, unlike
        // the allergy and crowd assemblers.
        platformDosageformInfoDTO.setName(vo.getName());
        platformDosageformInfoDTO.setCurrent(vo.getCurrent());
        platformDosageformInfoDTO.setSize(vo.getSize());
        platformDosageformInfoDTO.setBeginTime(vo.getBeginTime());
        platformDosageformInfoDTO.setEndTime(vo.getEndTime());
        return platformDosageformInfoDTO;
    }
}
