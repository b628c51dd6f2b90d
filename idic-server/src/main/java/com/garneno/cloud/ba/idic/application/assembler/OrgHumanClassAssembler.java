/*
 * Converts human-class records between the persistence object and the response DTO, and builds
 * partial persistence objects from hospital and match-code statistics DTOs. Every method is static
 * and stateless: it allocates a new target and copies the named fields one at a time. toDTO and
 * toPo copy the same ten fields, so a record survives a round trip through both. The statistics
 * variants set only the organisation code and name, and the hospital one also adds orgHumanNum.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgHumanClassPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanClassDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanStatisticsDTO;

public class OrgHumanClassAssembler {

	/**
	 * 转化
	 * @param po
	 * @return
	 */
	public static OrgHumanClassDTO toDTO(OrgHumanClassPo po) {
		// A null po throws NullPointerException at the first getter.
		OrgHumanClassDTO dto = new OrgHumanClassDTO();
		
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setOrgCode(po.getOrgCode());
        dto.setOrgName(po.getOrgName());
        dto.setPlatformClassCode(po.getPlatformClassCode());
        dto.setPlatformClassName(po.getPlatformClassName());
        dto.setMapperStatus(po.getMapperStatus());
        dto.setAuditStatus(po.getAuditStatus());
        dto.setUpdateTime(po.getUpdateTime());

		return  dto;
	}

	/**
	 * 转化
	 * @param dto
	 * @return
	 */
	public static OrgHumanClassPo toPo(OrgHumanClassDTO dto) {
		// A null dto throws NullPointerException. Fields outside the ten copied here stay at the
		// po's defaults.
		OrgHumanClassPo po = new OrgHumanClassPo();
		
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setName(dto.getName());
        po.setOrgCode(dto.getOrgCode());
        po.setOrgName(dto.getOrgName());
        po.setPlatformClassCode(dto.getPlatformClassCode());
        po.setPlatformClassName(dto.getPlatformClassName());
        po.setMapperStatus(dto.getMapperStatus());
        po.setAuditStatus(dto.getAuditStatus());
        po.setUpdateTime(dto.getUpdateTime());

		return  po;
	}

	public static OrgHumanClassPo toHospitalPo(OrgHumanStatisticsDTO dto) {
		OrgHumanClassPo po = new OrgHumanClassPo();
		po.setOrgCode(dto.getOrgCode());
		po.setOrgName(dto.getOrgName());
		po.setOrgHumanNum(dto.getOrgHumanNum());
		return  po;
	}

	public static OrgHumanClassPo toMatchCodestatisticsPo(MatchCodeStatisticsDTO dto) {
		OrgHumanClassPo po = new OrgHumanClassPo();
		po.setOrgCode(dto.getOrgCode());
		po.setOrgName(dto.getOrgName());
		return  po;
	}

	public static OrgHumanClassPo toMatchCodeReviewPo(MatchCodeReviewStatisticsDTO dto) {
		OrgHumanClassPo po = new OrgHumanClassPo();
		po.setOrgCode(dto.getOrgCode());
		po.setOrgName(dto.getOrgName());
		return  po;
	}
}
