/*
 * Maps a PlatformUnitDicVo onto a new PlatformUnitDicDTO by copying all thirteen fields, including
 * createUser and isDeleted, without checks or conversion.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformUnitDicVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitDicDTO;

/**
 * VO to DTO conversion of the PlatformUnitDic requests.
 */
public class PlatformUnitDicAssembler {

    /**
     * A null vo throws NullPointerException at getId. type and typeName are copied separately, so
     * nothing keeps the two consistent.
     */
    public static PlatformUnitDicDTO toDTO(PlatformUnitDicVo vo) {
        PlatformUnitDicDTO dto = new PlatformUnitDicDTO();
        dto.setId(vo.getId());
        dto.setCode(vo.getCode());
        dto.setCreateTime(vo.getCreateTime());
        dto.setCreateUser(vo.getCreateUser());
        dto.setCurrent(vo.getCurrent());
        dto.setIsDeleted(vo.getIsDeleted());
        dto.setName(vo.getName());
        dto.setNameCn(vo.getNameCn());
        dto.setRemark(vo.getRemark());
        dto.setSize(vo.getSize());
        dto.setType(vo.getType());
        dto.setTypeName(vo.getTypeName());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }
}
