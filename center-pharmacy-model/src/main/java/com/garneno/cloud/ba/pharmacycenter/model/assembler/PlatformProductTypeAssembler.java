/*
 * Builds a product-type DTO from its request VO, copying id, code, name, current page and time
 * range but ignoring the caller's page size.
 */
package com.garneno.cloud.ba.pharmacycenter.model.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformProductTypeVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformProductTypeDTO;

public class PlatformProductTypeAssembler {


    public static PlatformProductTypeDTO toDTO(PlatformProductTypeVo vo){
        PlatformProductTypeDTO platformProductTypeDTO = new PlatformProductTypeDTO();
        platformProductTypeDTO.setId(vo.getId());
        platformProductTypeDTO.setCode(vo.getCode());
        platformProductTypeDTO.setName(vo.getName());
        // The page number still comes from the caller. With size 9999, current 2 would skip the
        // first 9999 rows, so only current 1 returns data unless more rows exist.
        platformProductTypeDTO.setCurrent(vo.getCurrent());
        // page size is fixed so that all product types come back in one page
        platformProductTypeDTO.setSize(9999);
        platformProductTypeDTO.setBeginTime(vo.getBeginTime());
        platformProductTypeDTO.setEndTime(vo.getEndTime());
        return platformProductTypeDTO;
    }
}
