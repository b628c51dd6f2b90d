/*
 * Converts age class records between the persistence object and the DTO by copying fields one to
 * one, with no checks; the two directions differ in which fields they carry.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAgeClassPo;
import com.garneno.cloud.ba.idic.model.response.OrgAgeClassDTO;

public class OrgAgeClassAssembler {

    public static OrgAgeClassDTO toDTO(OrgAgeClassPo po){
            OrgAgeClassDTO orgAgeClassDTO = new OrgAgeClassDTO();
            orgAgeClassDTO.setId(po.getId());
            orgAgeClassDTO.setCode(po.getCode());
            orgAgeClassDTO.setName(po.getName());
            orgAgeClassDTO.setAgeUnit(po.getAgeUnit());
            // Bounds are copied as given, with no check that the minimum is below the maximum or
            // that they fit the age unit.
            orgAgeClassDTO.setAgeMin(po.getAgeMin());
            orgAgeClassDTO.setAgeMax(po.getAgeMax());
            orgAgeClassDTO.setOrgCode(po.getOrgCode());
            orgAgeClassDTO.setOrgName(po.getOrgName());
            // The English unit name is copied separately from ageUnit, with no consistency check
            // between the two.
            orgAgeClassDTO.setAgeUnitEn(po.getAgeUnitEn());
            orgAgeClassDTO.setCreateTime(po.getCreateTime());
            orgAgeClassDTO.setUpdateTime(po.getUpdateTime());
            orgAgeClassDTO.setIsDeleted(po.getIsDeleted());
        return orgAgeClassDTO;
    }

    public static OrgAgeClassPo toPo(OrgAgeClassDTO dto){
            OrgAgeClassPo orgAgeClassPo = new OrgAgeClassPo();
            orgAgeClassPo.setId(dto.getId());
            orgAgeClassPo.setCode(dto.getCode());
            orgAgeClassPo.setName(dto.getName());
            orgAgeClassPo.setAgeUnit(dto.getAgeUnit());
            orgAgeClassPo.setAgeMin(dto.getAgeMin());
            orgAgeClassPo.setAgeMax(dto.getAgeMax());
            orgAgeClassPo.setOrgCode(dto.getOrgCode());
            orgAgeClassPo.setOrgName(dto.getOrgName());
            // Copying stops here, so toDTO carries twelve fields but toPo only nine; createTime,
            // updateTime and isDeleted stay as a new OrgAgeClassPo leaves them and are lost in a
            // round trip.
            orgAgeClassPo.setAgeUnitEn(dto.getAgeUnitEn());
        return orgAgeClassPo;
    }
}
