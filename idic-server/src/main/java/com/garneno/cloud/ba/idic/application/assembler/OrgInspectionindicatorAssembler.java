/*
 * Converts inspection indicator records between the persistence object and the response DTO in
 * both directions. The same twelve fields are copied each way, so a round trip keeps them all.
 * Both methods are static, allocate a fresh target and share no state, so they can be called in
 * any order.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorPo;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorDTO;

public class OrgInspectionindicatorAssembler {

	/**
	 * 转化
	 * @param po
	 * @return
	 */
	public static OrgInspectionindicatorDTO toDTO(OrgInspectionindicatorPo po) {
		OrgInspectionindicatorDTO dto = new OrgInspectionindicatorDTO();
		
        dto.setId(po.getId());
        dto.setOrgCode(po.getOrgCode());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setDataType(po.getDataType());
        // The bounds, unit, range operator, range value and text value pass through as given, with
        // no conversion and no check of one against another.
        dto.setMinValue(po.getMinValue());
        dto.setMaxValue(po.getMaxValue());
        dto.setUnit(po.getUnit());
        dto.setRangeOperate(po.getRangeOperate());
        dto.setRangeValue(po.getRangeValue());
        dto.setTextValue(po.getTextValue());
		dto.setCategory(po.getCategory());
		return  dto;
	}

	/**
	 * 转化
	 * @param dto
	 * @return
	 */
	public static OrgInspectionindicatorPo toPo(OrgInspectionindicatorDTO dto) {
		// A null dto throws NullPointerException at dto.getId(); the category is copied last, like
		// the other fields, without a lookup.
		OrgInspectionindicatorPo po = new OrgInspectionindicatorPo();
		
        po.setId(dto.getId());
        po.setOrgCode(dto.getOrgCode());
        po.setCode(dto.getCode());
        po.setName(dto.getName());
        po.setDataType(dto.getDataType());
        po.setMinValue(dto.getMinValue());
        po.setMaxValue(dto.getMaxValue());
        po.setUnit(dto.getUnit());
        po.setRangeOperate(dto.getRangeOperate());
        po.setRangeValue(dto.getRangeValue());
        po.setTextValue(dto.getTextValue());
		po.setCategory(dto.getCategory());
		return  po;
	}

}
