/*
 * Converts ATC classification data across three shapes: request holder to DTO, DTO to persistence
 * object, and persistence object back to DTO. The three can chain as toDTO, then toPo, then
 * poToDTO on each stored row. Every method allocates a fresh target and copies a fixed set of
 * fields, and anything not listed stays null.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugAtcPo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformDrugAtcVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcDTO;

public class PlatformDrugAtcAssembler {

    public static PlatformDrugAtcDTO toDTO(PlatformDrugAtcVo vo) {
        PlatformDrugAtcDTO dto = new PlatformDrugAtcDTO();
        dto.setId(vo.getId());
        dto.setAtcGrade(vo.getAtcGrade());
        dto.setParentNode(vo.getParentNode());
        dto.setAtcCode(vo.getAtcCode());
        dto.setClassifyNameEn(vo.getClassifyNameEn());
        dto.setClassifyName(vo.getClassifyName());
        dto.setBeginTime(vo.getBeginTime());
        dto.setEndTime(vo.getEndTime());
        dto.setAtcCodeByClick(vo.getAtcCodeByClick());
        // Paging values are narrowed with intValue() only after a null check, so a missing value
        // stays null instead of failing on unboxing; a current of 3 becomes the int 3.
        dto.setCurrent(vo.getCurrent() == null ? null : vo.getCurrent().intValue());
        dto.setSize(vo.getSize() == null ? null : vo.getSize().intValue());
        return dto;
    }

    /**
     * 查询条件：含 atcCodes、分类名、时间范围和点击的ATC编码
     */
    public static PlatDrugAtcPo toPo(PlatformDrugAtcDTO dto) {
        // current and size are not copied to the po, and atcCodes is copied only here since toDTO
        // never sets it.
        PlatDrugAtcPo po = new PlatDrugAtcPo();
        po.setId(dto.getId());
        po.setAtcGrade(dto.getAtcGrade());
        po.setParentNode(dto.getParentNode());
        po.setAtcCode(dto.getAtcCode());
        po.setClassifyName(dto.getClassifyName());
        po.setClassifyNameEn(dto.getClassifyNameEn());
        po.setAtcCodes(dto.getAtcCodes());
        po.setAtcCodeByClick(dto.getAtcCodeByClick());
        po.setBeginTime(dto.getBeginTime());
        po.setEndTime(dto.getEndTime());
        return po;
    }

    /**
     * Only stored columns come back: atcCodes, atcCodeByClick, the time range and paging stay
     * null, and updateTime is set only on this path.
     */
    public static PlatformDrugAtcDTO poToDTO(PlatDrugAtcPo po) {
        PlatformDrugAtcDTO dto = new PlatformDrugAtcDTO();
        dto.setId(po.getId());
        dto.setAtcGrade(po.getAtcGrade());
        dto.setParentNode(po.getParentNode());
        dto.setAtcCode(po.getAtcCode());
        dto.setClassifyName(po.getClassifyName());
        dto.setClassifyNameEn(po.getClassifyNameEn());
        dto.setUpdateTime(po.getUpdateTime());
        return dto;
    }
}
