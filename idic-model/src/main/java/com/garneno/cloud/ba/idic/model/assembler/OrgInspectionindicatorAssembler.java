/*
 * Copies an OrgInspectionindicatorVo into a new OrgInspectionindicatorDTO field by field,
 * including the category, data type, value range, text value, unit and paging values.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.OrgInspectionindicatorVo;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorDTO;

/**
 * VO to DTO conversion of the OrgInspectionindicator requests.
 */
public class OrgInspectionindicatorAssembler {

    /**
     * minValue, maxValue, rangeOperate and rangeValue are copied unchanged, and this method checks
     * nothing. A null vo throws a NullPointerException.
     */
    public static OrgInspectionindicatorDTO toDTO(OrgInspectionindicatorVo vo) {
        OrgInspectionindicatorDTO dto = new OrgInspectionindicatorDTO();
        dto.setId(vo.getId());
        dto.setCategory(vo.getCategory());
        dto.setCode(vo.getCode());
        dto.setCurrent(vo.getCurrent());
        dto.setDataType(vo.getDataType());
        dto.setMaxValue(vo.getMaxValue());
        dto.setMinValue(vo.getMinValue());
        dto.setName(vo.getName());
        dto.setOrgCode(vo.getOrgCode());
        dto.setRangeOperate(vo.getRangeOperate());
        dto.setRangeValue(vo.getRangeValue());
        dto.setSize(vo.getSize());
        dto.setTextValue(vo.getTextValue());
        dto.setUnit(vo.getUnit());
        return dto;
    }
}
