/*
 * Converts inspection indicator categories between the persistence object and the response DTO,
 * copying only the id and name each way, so any other field stays at the target's default.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorCategoryPo;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorCategoryDTO;

public class OrgInspectionindicatorCategoryAssembler {

	/**
	 * 转化
	 * @param po
	 * @return
	 */
	public static OrgInspectionindicatorCategoryDTO toDTO(OrgInspectionindicatorCategoryPo po) {
		// A null po throws NullPointerException at po.getId().
		OrgInspectionindicatorCategoryDTO dto = new OrgInspectionindicatorCategoryDTO();
		
        dto.setId(po.getId());
        dto.setName(po.getName());
		return  dto;
	}

	/**
	 * 转化
	 * @param dto
	 * @return
	 */
	public static OrgInspectionindicatorCategoryPo toPo(OrgInspectionindicatorCategoryDTO dto) {
		OrgInspectionindicatorCategoryPo po = new OrgInspectionindicatorCategoryPo();
		
        po.setId(dto.getId());
        po.setName(dto.getName());
		return  po;
	}

}
