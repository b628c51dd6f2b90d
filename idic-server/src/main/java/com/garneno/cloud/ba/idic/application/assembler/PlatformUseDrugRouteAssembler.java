/*
 * Converts drug-use route records: the request Vo or the persistence Po becomes a response DTO,
 * and a DTO becomes a Po, all through static copies with no shared state. The toDTO overload is
 * chosen by the argument's declared type. Only the Vo overload copies current and size, so these
 * paging values reach neither the Po-built DTO nor the Po made from a DTO.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugRoutePo;
import com.garneno.cloud.ba.idic.model.request.PlatformUseDrugRouteVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;

public class PlatformUseDrugRouteAssembler {

    /**
     * Copies twelve fields: the ten shared with the Po, including isBlood and syncCode, plus
     * current and size.
     */
    public static PlatformUseDrugRouteDTO toDTO(PlatformUseDrugRouteVo po) {
        final PlatformUseDrugRouteDTO dto = new PlatformUseDrugRouteDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setAbbreviation(po.getAbbreviation());
        dto.setRemarks(po.getRemarks());
        dto.setIsBlood(po.getIsBlood());
        dto.setCreateTime(po.getCreateTime());
        dto.setUpdateTime(po.getUpdateTime());
        dto.setIsDeleted(po.getIsDeleted());
        dto.setCurrent(po.getCurrent());
        dto.setSize(po.getSize());
        dto.setSyncCode(po.getSyncCode());
        return dto;
    }

    /**
     * Copies ten fields; current and size keep the DTO's defaults.
     */
    public static PlatformUseDrugRouteDTO toDTO(PlatformUseDrugRoutePo po) {
        final PlatformUseDrugRouteDTO dto = new PlatformUseDrugRouteDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setAbbreviation(po.getAbbreviation());
        dto.setRemarks(po.getRemarks());
        dto.setIsBlood(po.getIsBlood());
        dto.setCreateTime(po.getCreateTime());
        dto.setUpdateTime(po.getUpdateTime());
        dto.setIsDeleted(po.getIsDeleted());
        dto.setSyncCode(po.getSyncCode());
        return dto;
    }

    /**
     * Mirrors the Po-to-DTO overload field for field, so the two round-trip the same ten values.
     */
    public static PlatformUseDrugRoutePo toPo(PlatformUseDrugRouteDTO dto) {
        final PlatformUseDrugRoutePo po = new PlatformUseDrugRoutePo();
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setName(dto.getName());
        po.setAbbreviation(dto.getAbbreviation());
        po.setRemarks(dto.getRemarks());
        po.setIsBlood(dto.getIsBlood());
        po.setCreateTime(dto.getCreateTime());
        po.setUpdateTime(dto.getUpdateTime());
        po.setIsDeleted(dto.getIsDeleted());
        po.setSyncCode(dto.getSyncCode());
        return po;
    }


}
