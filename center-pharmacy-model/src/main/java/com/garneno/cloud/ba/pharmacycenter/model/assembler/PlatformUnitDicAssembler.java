/*
 * Maps a unit-dictionary VO to a new DTO. It copies id, code, name, type, paging and the audit
 * fields createUser, isDeleted, createTime and updateTime. No time range is set, and a null VO
 * throws NullPointerException.
 */
package com.garneno.cloud.ba.pharmacycenter.model.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformUnitDicVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformUnitDicDTO;

public class PlatformUnitDicAssembler {

    /**
     * 装配
     */
    public static PlatformUnitDicDTO toDTO(PlatformUnitDicVo vo) {
        PlatformUnitDicDTO platformUnitDicDTO = new PlatformUnitDicDTO();
        platformUnitDicDTO.setId(vo.getId());
        platformUnitDicDTO.setCode(vo.getCode());
        platformUnitDicDTO.setName(vo.getName());
        platformUnitDicDTO.setCurrent(vo.getCurrent());
        platformUnitDicDTO.setSize(vo.getSize());
        // type is copied as-is; this mapper gives its values no meaning and does not check them.
        platformUnitDicDTO.setType(vo.getType());
        platformUnitDicDTO.setCreateUser(vo.getCreateUser());
        platformUnitDicDTO.setIsDeleted(vo.getIsDeleted());
        platformUnitDicDTO.setCreateTime(vo.getCreateTime());
        platformUnitDicDTO.setUpdateTime(vo.getUpdateTime());
        return platformUnitDicDTO;
    }
}
