package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.dic.allergy.org.entity.OrgHumanClassPo;
import com.garneno.cloud.ba.quake.model.response.org.OrgHumanClassDTO;

import org.springframework.beans.BeanUtils;

/**
 * Copies an organ dictionary row into its answer object, property by property.
 */
public class OrgHumanClassAssembler {

    public static OrgHumanClassDTO toDTO(OrgHumanClassPo po) {
        OrgHumanClassDTO dto = new OrgHumanClassDTO();
        BeanUtils.copyProperties(po, dto);
        return dto;
    }
}
