/*
 * Builds a crowd-classification DTO from its request VO in one static call, copying id, code,
 * name, current page, page size and the begin/end time range. No state is kept between calls, and
 * a null VO fails with NullPointerException on the first getter.
 */
package com.garneno.cloud.ba.pharmacycenter.model.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformCrowdClassificationVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformCrowdClassificationDTO;

public class PlatformCrowdClassificationAssembler {

    public static PlatformCrowdClassificationDTO voToDTO(PlatformCrowdClassificationVo vo){
        PlatformCrowdClassificationDTO platformCrowdClassificationDTO = new PlatformCrowdClassificationDTO();
        platformCrowdClassificationDTO.setId(vo.getId());
        platformCrowdClassificationDTO.setCode(vo.getCode());
        platformCrowdClassificationDTO.setName(vo.getName());
        // Unlike the product-type assembler in this document, the caller's page size is kept
        // rather than replaced with a constant.
        platformCrowdClassificationDTO.setCurrent(vo.getCurrent());
        platformCrowdClassificationDTO.setSize(vo.getSize());
        platformCrowdClassificationDTO.setBeginTime(vo.getBeginTime());
        platformCrowdClassificationDTO.setEndTime(vo.getEndTime());
        return platformCrowdClassificationDTO;
    }
}
