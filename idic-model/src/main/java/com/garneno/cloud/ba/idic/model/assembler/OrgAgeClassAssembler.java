/*
 * Copies an age-class request into a new OrgAgeClassDTO field by field, with no state and no
 * checks.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.OrgAgeClassVo;
import com.garneno.cloud.ba.idic.model.response.OrgAgeClassDTO;

public class OrgAgeClassAssembler {
    public static OrgAgeClassDTO toDTO(OrgAgeClassVo vo) {
        OrgAgeClassDTO orgAgeClassDTO = new OrgAgeClassDTO();
        orgAgeClassDTO.setId(vo.getId());
        orgAgeClassDTO.setCode(vo.getCode());
        orgAgeClassDTO.setName(vo.getName());
        orgAgeClassDTO.setAgeUnit(vo.getAgeUnit());
        // ageMin and ageMax are copied as given, with no check that the minimum is at most the
        // maximum or that either fits ageUnit or ageUnitEn.
        orgAgeClassDTO.setAgeMin(vo.getAgeMin());
        orgAgeClassDTO.setAgeMax(vo.getAgeMax());
        orgAgeClassDTO.setOrgCode(vo.getOrgCode());
        orgAgeClassDTO.setOrgName(vo.getOrgName());
        orgAgeClassDTO.setAgeUnitEn(vo.getAgeUnitEn());
        // current and size pass through unchanged alongside the record fields.
        orgAgeClassDTO.setCurrent(vo.getCurrent());
        orgAgeClassDTO.setSize(vo.getSize());
        return orgAgeClassDTO;
    }

}
