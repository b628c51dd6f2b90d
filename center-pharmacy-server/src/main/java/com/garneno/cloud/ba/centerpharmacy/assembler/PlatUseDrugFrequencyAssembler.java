/*
 * Copies a PlatUseDrugFrequencyVo field by field into a new PlatUseDrugFrequencyDTO, keeping no
 * state between calls.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatUseDrugFrequencyVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;

public class PlatUseDrugFrequencyAssembler {

    /**
     * createTime and updateTime are not among the copied fields and stay null; a null vo throws
     * NullPointerException at the first getter.
     */
    public static PlatUseDrugFrequencyDTO toDTO(PlatUseDrugFrequencyVo vo) {
        PlatUseDrugFrequencyDTO dto = new PlatUseDrugFrequencyDTO();
        dto.setId(vo.getId());
        dto.setCode(vo.getCode());
        dto.setName(vo.getName());
        dto.setCoefficient(vo.getCoefficient());
        dto.setDuration(vo.getDuration());
        dto.setFrequency(vo.getFrequency());
        dto.setIsDeleted(vo.getIsDeleted());
        dto.setCurrent(vo.getCurrent());
        dto.setSize(vo.getSize());
        return dto;
    }
}
