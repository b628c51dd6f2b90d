/*
 * Copies unit dictionary entries between the persistence object and the response DTO, using two
 * static methods that share no state.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUnitDicPo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitDicDTO;

public class PlatformUnitDicAssembler {


    /**
     * Copies ten fields, including createUser.
     */
    public static PlatformUnitDicDTO toDTO(PlatformUnitDicPo po) {
        final PlatformUnitDicDTO dto = new PlatformUnitDicDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setNameCn(po.getNameCn());
        dto.setType(po.getType());
        dto.setRemark(po.getRemark());
        dto.setCreateUser(po.getCreateUser());
        dto.setIsDeleted(po.getIsDeleted());
        dto.setCreateTime(po.getCreateTime());
        dto.setUpdateTime(po.getUpdateTime());
        return dto;
    }

    /**
     * Copies nine fields and leaves createUser unset, so the new Po keeps whatever it holds for
     * that field. A DTO-to-Po-to-DTO round trip does not carry the creator.
     */
    public static PlatformUnitDicPo toPo(PlatformUnitDicDTO dto) {
        final PlatformUnitDicPo po = new PlatformUnitDicPo();
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setName(dto.getName());
        po.setNameCn(dto.getNameCn());
        po.setType(dto.getType());
        po.setRemark(dto.getRemark());
        po.setIsDeleted(dto.getIsDeleted());
        po.setCreateTime(dto.getCreateTime());
        po.setUpdateTime(dto.getUpdateTime());
        return po;
    }

}
