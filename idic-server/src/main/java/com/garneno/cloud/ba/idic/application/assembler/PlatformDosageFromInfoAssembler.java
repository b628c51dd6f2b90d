/*
 * Converts dosage-form records between the persistence object and the response DTO, using two
 * static copy methods that keep no state.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDosageformInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDosageformInfoDTO;

public class PlatformDosageFromInfoAssembler {
    /**
     * Copies id, code, name, remarks and updateTime. The DTO's beginTime and endTime stay unset.
     */
    public static PlatformDosageformInfoDTO toDTO(PlatformDosageformInfoPo po) {
        PlatformDosageformInfoDTO platformDosageformInfoDTO = new PlatformDosageformInfoDTO();
        platformDosageformInfoDTO.setId(po.getId());
        platformDosageformInfoDTO.setCode(po.getCode());
        platformDosageformInfoDTO.setName(po.getName());
        platformDosageformInfoDTO.setRemarks(po.getRemarks());
        platformDosageformInfoDTO.setUpdateTime(po.getUpdateTime());
        return platformDosageformInfoDTO;
    }

    /**
     * Copies the same five fields back, plus beginTime and endTime. A DTO → PO → DTO round trip
     * therefore loses those two again.
     */
    public static PlatformDosageformInfoPo toPo(PlatformDosageformInfoDTO dto) {
        PlatformDosageformInfoPo platformDosageformInfoPo = new PlatformDosageformInfoPo();
        platformDosageformInfoPo.setId(dto.getId());
        platformDosageformInfoPo.setCode(dto.getCode());
        platformDosageformInfoPo.setName(dto.getName());
        platformDosageformInfoPo.setRemarks(dto.getRemarks());
        platformDosageformInfoPo.setUpdateTime(dto.getUpdateTime());
        platformDosageformInfoPo.setBeginTime(dto.getBeginTime());
        platformDosageformInfoPo.setEndTime(dto.getEndTime());
        return platformDosageformInfoPo;
    }
}
