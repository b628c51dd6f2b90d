/*
 * Converts allergy records between the persistence object and the response DTO, using two static
 * copy methods that share no state.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformAllergyInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformAllergyInfoDTO;

public class PlatformAllergyInfoAssembler {
    /**
     * Copies id, code, name and updateTime. beginTime and endTime are left unset on the DTO.
     */
    public static PlatformAllergyInfoDTO toDTO(PlatformAllergyInfoPo po) {
        PlatformAllergyInfoDTO platformAllergyInfoDTO = new PlatformAllergyInfoDTO();
        platformAllergyInfoDTO.setId(po.getId());
        platformAllergyInfoDTO.setCode(po.getCode());
        platformAllergyInfoDTO.setName(po.getName());
        platformAllergyInfoDTO.setUpdateTime(po.getUpdateTime());
        return platformAllergyInfoDTO;
    }

    /**
     * Also copies beginTime and endTime from the DTO, so those two fields move only from DTO to
     * PO.
     */
    public static PlatformAllergyInfoPo toPo(PlatformAllergyInfoDTO dto) {
        PlatformAllergyInfoPo platformAllergyInfoPo = new PlatformAllergyInfoPo();
        platformAllergyInfoPo.setId(dto.getId());
        platformAllergyInfoPo.setCode(dto.getCode());
        platformAllergyInfoPo.setName(dto.getName());
        platformAllergyInfoPo.setUpdateTime(dto.getUpdateTime());
        platformAllergyInfoPo.setBeginTime(dto.getBeginTime());
        platformAllergyInfoPo.setEndTime(dto.getEndTime());
        return platformAllergyInfoPo;
    }
}
