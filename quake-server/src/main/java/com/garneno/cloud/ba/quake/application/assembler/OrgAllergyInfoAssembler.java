package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.dic.allergy.org.entity.OrgAllergyInfoPo;
import com.garneno.cloud.ba.quake.model.response.org.OrgAllergyInfoDTO;

import org.springframework.beans.BeanUtils;

/**
 * Copies an organ dictionary row into its answer object, property by property.
 */
public class OrgAllergyInfoAssembler {

    public static OrgAllergyInfoDTO toDTO(OrgAllergyInfoPo po) {
        OrgAllergyInfoDTO dto = new OrgAllergyInfoDTO();
        BeanUtils.copyProperties(po, dto);
        return dto;
    }
}
