/*
 * Copies allergy records field by field between the persistence object and the response DTO, in
 * both directions, and builds partial persistence objects from three statistics DTOs. Every method
 * is static, creates a fresh target and shares no state, so calls may come in any order. The
 * statistics variants carry only the organisation code and name, plus the allergy count in the
 * hospital case, so every other field stays at the target's default.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAllergyInfoPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyInfoDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyStatisticsDTO;

public class OrgAllergyInfoAssembler {
	
	/**
	 * 过敏源转化dto
	 * @param po
	 * @return
	 */
	public static OrgAllergyInfoDTO toDTO(OrgAllergyInfoPo po) {
		// A null po throws NullPointerException at the first getter. isDeleted and remarks are not
		// copied here, so they stay unset on the returned DTO.
		OrgAllergyInfoDTO dto = new OrgAllergyInfoDTO();
		
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setOrgCode(po.getOrgCode());
        dto.setOrgName(po.getOrgName());
        dto.setExtCode(po.getExtCode());
        dto.setPlatformAllergyCode(po.getPlatformAllergyCode());
        dto.setPlatformAllergyName(po.getPlatformAllergyName());
        dto.setMapperStatus(po.getMapperStatus());
        dto.setAuditStatus(po.getAuditStatus());
        dto.setUpdateTime(po.getUpdateTime());

		return  dto;
	}
	
	/**
	 * 过敏源转化po
	 * @param dto
	 * @return
	 */
	public static OrgAllergyInfoPo toPo(OrgAllergyInfoDTO dto) {
		OrgAllergyInfoPo po = new OrgAllergyInfoPo();
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setName(dto.getName());
        po.setOrgCode(dto.getOrgCode());
        po.setOrgName(dto.getOrgName());
        po.setExtCode(dto.getExtCode());
        po.setPlatformAllergyCode(dto.getPlatformAllergyCode());
        po.setPlatformAllergyName(dto.getPlatformAllergyName());
        po.setMapperStatus(dto.getMapperStatus());
        po.setAuditStatus(dto.getAuditStatus());
        po.setUpdateTime(dto.getUpdateTime());
        // The soft-delete flag and remarks travel only in this direction. A DTO built by toDTO and
        // passed back here carries them only if the caller filled them in afterwards.
        po.setIsDeleted(dto.getIsDeleted());
        po.setRemarks(dto.getRemarks());
        
		return po;
	}


	public static OrgAllergyInfoPo toHospitalPo(OrgAllergyStatisticsDTO dto) {
		OrgAllergyInfoPo po = new OrgAllergyInfoPo();
		po.setOrgCode(dto.getOrgCode());
		po.setOrgName(dto.getOrgName());
		// Only this statistics variant also copies a count; the two match-code variants below keep
		// just the code and name.
		po.setAllergyNum(dto.getAllergyNum());
		return po;
	}

	public static OrgAllergyInfoPo toMatchCodestatisticsPo(MatchCodeStatisticsDTO dto) {
		OrgAllergyInfoPo po = new OrgAllergyInfoPo();
		po.setOrgCode(dto.getOrgCode());
		po.setOrgName(dto.getOrgName());
		return po;
	}

	public static OrgAllergyInfoPo toMatchCodeReviewPo(MatchCodeReviewStatisticsDTO dto) {
		OrgAllergyInfoPo po = new OrgAllergyInfoPo();
		po.setOrgCode(dto.getOrgCode());
		po.setOrgName(dto.getOrgName());
		return po;
	}
}
