/*
 * Turns a review-log DTO into its persistence object by copying ten fields, from id and parentId
 * through the operator details, notes, module, delete flag and both timestamps. Only this
 * direction exists here, and a null dto throws NullPointerException at the first getter.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.model.response.ReviewLogDTO;

public class ReviewLogAssembler {


    public static ReviewLogPo toPo(ReviewLogDTO dto) {
        final ReviewLogPo po = new ReviewLogPo();
        po.setId(dto.getId());
        po.setParentId(dto.getParentId());
        po.setOperator(dto.getOperator());
        po.setServiceStates(dto.getServiceStates());
        po.setNotes(dto.getNotes());
        po.setOperaModule(dto.getOperaModule());
        po.setOperatorId(dto.getOperatorId());
        po.setIsDeleted(dto.getIsDeleted());
        po.setCreateTime(dto.getCreateTime());
        po.setUpdateTime(dto.getUpdateTime());
        return po;
    }

}
