/*
 * Converts diagnosis records between the persistence object and the response DTO, and builds
 * partial persistence objects from match-code statistics and count DTOs. Each static method
 * allocates a new target and copies only the fields it names, so unnamed fields keep the target's
 * defaults. toDTO and toPo copy the same set of fields, except that toPo also copies isDeleted and
 * remarks, which toDTO does not set.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiagnosisPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.orgdiagnosis.OrgDiagnosisCountDTO;

public class OrgDiagnosisAssembler {
	
	/**
	 * 诊断转化dto
	 * @param po
	 * @return
	 */
	public static OrgDiagnosisDTO toDTO(OrgDiagnosisPo po) {
		// Passing null throws NullPointerException at po.getId(). The ICD-10 code, the
		// organisation disease code and the status pass through unchanged.
		OrgDiagnosisDTO dto = new OrgDiagnosisDTO();	
		
		dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setIcd10Code(po.getIcd10Code());
        dto.setExtCode(po.getExtCode());
        dto.setName(po.getName());
        dto.setOrgCode(po.getOrgCode());
        dto.setOrgName(po.getOrgName());
        dto.setOrgDiseaseCode(po.getOrgDiseaseCode());
        dto.setPlatformDiagnosisCode(po.getPlatformDiagnosisCode());
        dto.setPlatformDiagnosisName(po.getPlatformDiagnosisName());
        dto.setMapperStatus(po.getMapperStatus());
        dto.setAuditStatus(po.getAuditStatus());
        dto.setCreateTime(po.getCreateTime());
        dto.setStatus(po.getStatus());
		
		return  dto;
	}
	
	/**
	 * 诊断转化po
	 * @param dto
	 * @return
	 */
	public static OrgDiagnosisPo toPo(OrgDiagnosisDTO dto) {
		OrgDiagnosisPo po = new OrgDiagnosisPo();
		po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setIcd10Code(dto.getIcd10Code());
        po.setExtCode(dto.getExtCode());
        po.setName(dto.getName());
        po.setOrgCode(dto.getOrgCode());
        po.setOrgName(dto.getOrgName());
        po.setOrgDiseaseCode(dto.getOrgDiseaseCode());
        po.setPlatformDiagnosisCode(dto.getPlatformDiagnosisCode());
        po.setPlatformDiagnosisName(dto.getPlatformDiagnosisName());
        po.setMapperStatus(dto.getMapperStatus());
        po.setAuditStatus(dto.getAuditStatus());
        po.setCreateTime(dto.getCreateTime());
        po.setIsDeleted(dto.getIsDeleted());
        po.setStatus(dto.getStatus());
        po.setRemarks(dto.getRemarks());
		return po;
	}

	/**
	 * Builds a po that carries only the organisation code and name; every other field stays at its
	 * default.
	 */
	public static OrgDiagnosisPo toMatchCodestatisticsPo(MatchCodeStatisticsDTO dto) {
		OrgDiagnosisPo po = new OrgDiagnosisPo();
		po.setOrgCode(dto.getOrgCode());
		po.setOrgName(dto.getOrgName());
		return po;
	}
	public static OrgDiagnosisPo toMatchCodeReviewPo(MatchCodeReviewStatisticsDTO dto) {
		OrgDiagnosisPo po = new OrgDiagnosisPo();
		po.setOrgCode(dto.getOrgCode());
		po.setOrgName(dto.getOrgName());
		return po;
	}
	/**
	 * Unlike the statistics variants, this copies the id and the ICD-10 code along with the
	 * organisation name but not the organisation code, so the returned po has orgCode unset.
	 */
	public static OrgDiagnosisPo toCountPo(OrgDiagnosisCountDTO dto) {
		OrgDiagnosisPo po = new OrgDiagnosisPo();
		po.setId(dto.getId());
		po.setIcd10Code(dto.getIcd10Code());
		po.setOrgName(dto.getOrgName());
		return po;
	}
}
