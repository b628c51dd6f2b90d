/*
 * Builds drug-use frequency DTOs from either the request Vo or the persistence Po, and turns a DTO
 * back into a Po. Java picks the toDTO overload from the argument's declared type at compile time.
 * Only the Vo path carries the paging values current and size. Neither the Po path nor toPo
 * touches them, so paging never reaches the persistence object.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.model.request.PlatformUseDrugFrequencyVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;

public class PlatformUseDrugFrequencyAssembler {

    /**
     * Copies twelve fields in all: the ten entity fields plus current and size. A null argument
     * throws NullPointerException.
     */
    public static PlatformUseDrugFrequencyDTO toDTO(PlatformUseDrugFrequencyVo po) {
        final PlatformUseDrugFrequencyDTO dto = new PlatformUseDrugFrequencyDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setAbbreviation(po.getAbbreviation());
        dto.setRemarks(po.getRemarks());
        dto.setCoefficient(po.getCoefficient());
        dto.setCreateTime(po.getCreateTime());
        dto.setUpdateTime(po.getUpdateTime());
        dto.setIsDeleted(po.getIsDeleted());
        dto.setCurrent(po.getCurrent());
        dto.setSize(po.getSize());
        dto.setSyncCode(po.getSyncCode());
        return dto;
    }

    /**
     * Copies the same ten entity fields without current and size, so those two stay at the DTO's
     * defaults.
     */
    public static PlatformUseDrugFrequencyDTO toDTO(PlatformUseDrugFrequencyPo po) {
        final PlatformUseDrugFrequencyDTO dto = new PlatformUseDrugFrequencyDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setAbbreviation(po.getAbbreviation());
        dto.setRemarks(po.getRemarks());
        dto.setCoefficient(po.getCoefficient());
        dto.setCreateTime(po.getCreateTime());
        dto.setUpdateTime(po.getUpdateTime());
        dto.setIsDeleted(po.getIsDeleted());
        dto.setSyncCode(po.getSyncCode());
        return dto;
    }

    /**
     * Reverses the Po overload, copying the same ten fields and ending with syncCode.
     */
    public static PlatformUseDrugFrequencyPo toPo(PlatformUseDrugFrequencyDTO dto) {
        final PlatformUseDrugFrequencyPo po = new PlatformUseDrugFrequencyPo();
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setName(dto.getName());
        po.setAbbreviation(dto.getAbbreviation());
        po.setRemarks(dto.getRemarks());
        po.setCoefficient(dto.getCoefficient());
        po.setCreateTime(dto.getCreateTime());
        po.setUpdateTime(dto.getUpdateTime());
        po.setIsDeleted(dto.getIsDeleted());
        po.setSyncCode(dto.getSyncCode());
        return po;
    }

}
