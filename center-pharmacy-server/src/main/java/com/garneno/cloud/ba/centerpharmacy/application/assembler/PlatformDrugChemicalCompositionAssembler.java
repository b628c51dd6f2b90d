/*
 * Static converters into PlatformDrugChemicalCompositionDTO, one from a request holder and one
 * from a persistence object. The request path copies query fields (time range and paging) and the
 * persistence path copies updateTime, so a DTO built by one path lacks the other path's fields.
 * Each call allocates a fresh DTO and keeps no state.
 */
package com.garneno.cloud.ba.centerpharmacy.application.assembler;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugChemicalCompositionPo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformDrugChemicalCompositionVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;

public class PlatformDrugChemicalCompositionAssembler {

    /**
     * A null vo throws NullPointerException at the first getter; fields the vo leaves null stay
     * null in the DTO, and updateTime is not set on this path.
     */
    public static PlatformDrugChemicalCompositionDTO toDTO(PlatformDrugChemicalCompositionVo vo) {
        PlatformDrugChemicalCompositionDTO dto = new PlatformDrugChemicalCompositionDTO();
        dto.setId(vo.getId());
        dto.setCode(vo.getCode());
        dto.setCnName(vo.getCnName());
        dto.setEnName(vo.getEnName());
        dto.setCompositionTypeName(vo.getCompositionTypeName());
        dto.setAtcCode(vo.getAtcCode());
        dto.setBeginTime(vo.getBeginTime());
        dto.setEndTime(vo.getEndTime());
        dto.setCurrent(vo.getCurrent());
        dto.setSize(vo.getSize());
        return dto;
    }

    /**
     * Result mapping for one stored row; beginTime, endTime, current and size are not copied and
     * stay null in the returned DTO.
     */
    public static PlatformDrugChemicalCompositionDTO poToDTO(PlatDrugChemicalCompositionPo po) {
        PlatformDrugChemicalCompositionDTO dto = new PlatformDrugChemicalCompositionDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setCnName(po.getCnName());
        dto.setEnName(po.getEnName());
        dto.setCompositionTypeName(po.getCompositionTypeName());
        dto.setAtcCode(po.getAtcCode());
        dto.setUpdateTime(po.getUpdateTime());
        return dto;
    }
}
