/*
 * Converts disease records between the persistence object and the response DTO, using two static
 * copy methods that keep no state.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiseasePo;
import com.garneno.cloud.ba.idic.model.response.PlatformDiseaseDTO;

public class PlatformDiseaseAssembler {
    /**
     * Copies id, code, name, both timestamps and isDeleted. beginTime and endTime are not taken
     * from the PO.
     */
    public static PlatformDiseaseDTO toDTO(PlatformDiseasePo po) {
        PlatformDiseaseDTO platformDiseaseDTO = new PlatformDiseaseDTO();
        platformDiseaseDTO.setId(po.getId());
        platformDiseaseDTO.setCode(po.getCode());
        platformDiseaseDTO.setName(po.getName());
        platformDiseaseDTO.setCreateTime(po.getCreateTime());
        platformDiseaseDTO.setUpdateTime(po.getUpdateTime());
        platformDiseaseDTO.setIsDeleted(po.getIsDeleted());
        return platformDiseaseDTO;
    }


    /**
     * Writes the same six fields as toDTO, plus beginTime and endTime, which only this direction
     * carries. A null dto throws a NullPointerException at the first getter.
     */
    public static PlatformDiseasePo toPo(PlatformDiseaseDTO dto) {
        PlatformDiseasePo platformDiseasePo = new PlatformDiseasePo();
        platformDiseasePo.setId(dto.getId());
        platformDiseasePo.setCode(dto.getCode());
        platformDiseasePo.setName(dto.getName());
        platformDiseasePo.setCreateTime(dto.getCreateTime());
        platformDiseasePo.setUpdateTime(dto.getUpdateTime());
        platformDiseasePo.setIsDeleted(dto.getIsDeleted());
        platformDiseasePo.setBeginTime(dto.getBeginTime());
        platformDiseasePo.setEndTime(dto.getEndTime());
        return platformDiseasePo;
    }
}
