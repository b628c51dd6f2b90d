/*
 * Turns a PlatformDrugAtcVo into a new PlatformDrugAtcDTO by copying all thirteen VO fields one to
 * one; no value is checked, trimmed or derived.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformDrugAtcVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcDTO;

/**
 * VO to DTO conversion of the PlatformDrugAtc requests.
 */
public class PlatformDrugAtcAssembler {

    /**
     * A null vo throws NullPointerException at the first getter, so the caller must pass a built
     * VO.
     */
    public static PlatformDrugAtcDTO toDTO(PlatformDrugAtcVo vo) {
        PlatformDrugAtcDTO dto = new PlatformDrugAtcDTO();
        dto.setId(vo.getId());
        dto.setAtcCode(vo.getAtcCode());
        dto.setAtcCodeByClick(vo.getAtcCodeByClick());
        // The Lombok getter hands over the VO's own Set, not a copy, so the DTO gets that same
        // instance unless its setter copies it.
        dto.setAtcCodes(vo.getAtcCodes());
        dto.setAtcGrade(vo.getAtcGrade());
        dto.setBeginTime(vo.getBeginTime());
        dto.setClassifyName(vo.getClassifyName());
        dto.setClassifyNameEn(vo.getClassifyNameEn());
        dto.setCurrent(vo.getCurrent());
        dto.setEndTime(vo.getEndTime());
        dto.setParentNode(vo.getParentNode());
        dto.setSize(vo.getSize());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }
}
