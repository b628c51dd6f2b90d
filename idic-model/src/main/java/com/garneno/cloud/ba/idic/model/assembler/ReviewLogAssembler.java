/*
 * Builds a ReviewLogDTO from a ReviewLogVo by copying ten values, from the operator fields and
 * parentId to notes, serviceStates and the two timestamps.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.ReviewLogVo;
import com.garneno.cloud.ba.idic.model.response.ReviewLogDTO;

/**
 * VO to DTO conversion of the ReviewLog requests.
 */
public class ReviewLogAssembler {

    /**
     * Reads only these ten getters, with no checks; a null vo throws NullPointerException at
     * getId.
     */
    public static ReviewLogDTO toDTO(ReviewLogVo vo) {
        ReviewLogDTO dto = new ReviewLogDTO();
        dto.setId(vo.getId());
        dto.setCreateTime(vo.getCreateTime());
        dto.setIsDeleted(vo.getIsDeleted());
        dto.setNotes(vo.getNotes());
        dto.setOperaModule(vo.getOperaModule());
        dto.setOperator(vo.getOperator());
        dto.setOperatorId(vo.getOperatorId());
        dto.setParentId(vo.getParentId());
        dto.setServiceStates(vo.getServiceStates());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }
}
