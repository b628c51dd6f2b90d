/*
 * Converts department records between the persistence object and the DTO, copying the same six
 * fields in each direction with no null or blank checks, so a round trip leaves those six fields
 * unchanged.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicDepartmentPo;
import com.garneno.cloud.ba.idic.model.response.IdicDepartmentDTO;

public class IdicDepartmentAssembler {

    /**
     * A null po throws NullPointerException at the first getter; null fields are copied as null.
     */
    public static IdicDepartmentDTO toDTO(IdicDepartmentPo po){
            IdicDepartmentDTO idicDepartmentDTO = new IdicDepartmentDTO();
            idicDepartmentDTO.setId(po.getId());
            idicDepartmentDTO.setOrganId(po.getOrganId());
            idicDepartmentDTO.setCode(po.getCode());
            idicDepartmentDTO.setName(po.getName());
            idicDepartmentDTO.setPId(po.getPId());
            idicDepartmentDTO.setUpdateTime(po.getUpdateTime());
        return idicDepartmentDTO;
    }

    /**
     * Inverse of toDTO; the id is carried over too, so the resulting PO has the same record id as
     * the DTO.
     */
    public static IdicDepartmentPo toPo(IdicDepartmentDTO dto){
            IdicDepartmentPo idicDepartmentPo = new IdicDepartmentPo();
            idicDepartmentPo.setId(dto.getId());
            idicDepartmentPo.setOrganId(dto.getOrganId());
            idicDepartmentPo.setCode(dto.getCode());
            idicDepartmentPo.setName(dto.getName());
            idicDepartmentPo.setPId(dto.getPId());
            idicDepartmentPo.setUpdateTime(dto.getUpdateTime());
        return idicDepartmentPo;
    }
}
