/*
 * Converts ATC classification records between the persistence object and the response DTO. Both
 * static methods copy field by field and keep no state.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugAtcPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcDTO;

public class PlatformDrugAtcAssembler {
    /**
     * Copies the id, grade, parent node, code, both classify names and all three time fields.
     * beginTime and endTime are included here, whereas the other platform assemblers copy them
     * only toward the PO.
     */
    public static PlatformDrugAtcDTO toDTO(PlatformDrugAtcPo po) {
        PlatformDrugAtcDTO platformDrugAtcDTO = new PlatformDrugAtcDTO();
        platformDrugAtcDTO.setId(po.getId());
        platformDrugAtcDTO.setAtcGrade(po.getAtcGrade());
        platformDrugAtcDTO.setParentNode(po.getParentNode());
        platformDrugAtcDTO.setAtcCode(po.getAtcCode());
        platformDrugAtcDTO.setClassifyNameEn(po.getClassifyNameEn());
        platformDrugAtcDTO.setClassifyName(po.getClassifyName());
        platformDrugAtcDTO.setUpdateTime(po.getUpdateTime());
        platformDrugAtcDTO.setBeginTime(po.getBeginTime());
        platformDrugAtcDTO.setEndTime(po.getEndTime());
        return platformDrugAtcDTO;
    }

    /**
     * Does the reverse of toDTO and also copies atcCodeByClick and atcCodes from the DTO. toDTO
     * does not read these two fields, so they move only from DTO to PO and are lost if the PO is
     * converted back.
     */
    public static PlatformDrugAtcPo toPo(PlatformDrugAtcDTO dto) {
        PlatformDrugAtcPo platformDrugAtcPo = new PlatformDrugAtcPo();
        platformDrugAtcPo.setId(dto.getId());
        platformDrugAtcPo.setAtcGrade(dto.getAtcGrade());
        platformDrugAtcPo.setParentNode(dto.getParentNode());
        platformDrugAtcPo.setAtcCode(dto.getAtcCode());
        platformDrugAtcPo.setClassifyNameEn(dto.getClassifyNameEn());
        platformDrugAtcPo.setClassifyName(dto.getClassifyName());
        platformDrugAtcPo.setUpdateTime(dto.getUpdateTime());
        platformDrugAtcPo.setBeginTime(dto.getBeginTime());
        platformDrugAtcPo.setEndTime(dto.getEndTime());
        platformDrugAtcPo.setAtcCodeByClick(dto.getAtcCodeByClick());
        platformDrugAtcPo.setAtcCodes(dto.getAtcCodes());
        return platformDrugAtcPo;
    }
}
