/*
 * Converts between the lactation-info persistence object and its response DTO by copying fields
 * one at a time in static methods. Neither method keeps any state, so they can be called in any
 * order.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformLactationInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformLactationInfoDTO;

public class PlatformLocationInfoAssembler {

    /**
     * Copies six fields and does not read the begin or end time, so the returned DTO keeps its own
     * defaults for those two. A null po throws NullPointerException at the first getter.
     */
    public static PlatformLactationInfoDTO toDTO(PlatformLactationInfoPo po) {
        final PlatformLactationInfoDTO dto = new PlatformLactationInfoDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setComponentEn(po.getComponentEn());
        dto.setComponent(po.getComponent());
        dto.setComponentCode(po.getComponentCode());
        dto.setGrade(po.getGrade());
        return dto;
    }

    /**
     * Copies the same six fields plus beginTime and endTime, so this direction carries two more
     * values than toDTO does.
     */
    public static PlatformLactationInfoPo toPo(PlatformLactationInfoDTO dto) {
        final PlatformLactationInfoPo po = new PlatformLactationInfoPo();
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setComponentEn(dto.getComponentEn());
        po.setComponent(dto.getComponent());
        po.setComponentCode(dto.getComponentCode());
        po.setGrade(dto.getGrade());
        po.setBeginTime(dto.getBeginTime());
        po.setEndTime(dto.getEndTime());
        return po;
    }

}
