/*
 * Copies a department request object into a new IdicDepartmentDTO field by field, with no state
 * kept between calls.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.IdicDepartmentVo;
import com.garneno.cloud.ba.idic.model.response.IdicDepartmentDTO;

public class IDicDepartmentAssembler {
    /**
     * Six fields pass through unchanged, including pId and updateTime; a null vo fails with
     * NullPointerException at the first getter.
     */
    public static IdicDepartmentDTO toDTO(IdicDepartmentVo vo) {
        IdicDepartmentDTO idicDepartmentDTO = new IdicDepartmentDTO();
        idicDepartmentDTO.setId(vo.getId());
        idicDepartmentDTO.setOrganId(vo.getOrganId());
        idicDepartmentDTO.setCode(vo.getCode());
        idicDepartmentDTO.setName(vo.getName());
        idicDepartmentDTO.setPId(vo.getPId());
        idicDepartmentDTO.setUpdateTime(vo.getUpdateTime());
        return idicDepartmentDTO;
    }

}
