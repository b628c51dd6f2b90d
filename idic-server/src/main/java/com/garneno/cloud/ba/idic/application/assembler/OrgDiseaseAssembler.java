/*
 * Maps disease records between the persistence object and the response DTO, and builds persistence
 * objects holding only the organisation code and name from count and match-code statistics DTOs.
 * Each static method creates a fresh target, shares no state and copies field by field, so fields
 * it does not name stay at their defaults.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiseasePo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiseaseDTO;
import com.garneno.cloud.ba.idic.model.response.orgdisease.CountDTO;

public class OrgDiseaseAssembler {

    /**
     * Null input throws NullPointerException at po.getId(). The same eleven fields are copied as
     * in toPo, so a record keeps them through a round trip through both methods.
     */
    public static OrgDiseaseDTO toDTO(OrgDiseasePo po) {
        OrgDiseaseDTO dto = new OrgDiseaseDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setExtCode(po.getExtCode());
        dto.setName(po.getName());
        dto.setOrgCode(po.getOrgCode());
        dto.setOrgName(po.getOrgName());
        dto.setPlatformDiseaseCode(po.getPlatformDiseaseCode());
        dto.setPlatformDiseaseName(po.getPlatformDiseaseName());
        dto.setMapperStatus(po.getMapperStatus());
        dto.setAuditStatus(po.getAuditStatus());
        dto.setCreateTime(po.getCreateTime());
        return dto;
    }

    public static OrgDiseasePo toPo(OrgDiseaseDTO dto) {
        OrgDiseasePo po = new OrgDiseasePo();
        po.setId(dto.getId());
        po.setCode(dto.getCode());
        po.setExtCode(dto.getExtCode());
        po.setName(dto.getName());
        po.setOrgCode(dto.getOrgCode());
        po.setOrgName(dto.getOrgName());
        po.setPlatformDiseaseCode(dto.getPlatformDiseaseCode());
        po.setPlatformDiseaseName(dto.getPlatformDiseaseName());
        po.setMapperStatus(dto.getMapperStatus());
        po.setAuditStatus(dto.getAuditStatus());
        po.setCreateTime(dto.getCreateTime());
        po.setExtCode(dto.getExtCode());
        return po;
    }

    /**
     * This method and the two below build the same two-field po from different DTO types; callers
     * pick the one that matches the DTO they hold.
     */
    public static OrgDiseasePo toCountPo(CountDTO dto) {
        OrgDiseasePo po = new OrgDiseasePo();
        po.setOrgCode(dto.getOrgCode());
        po.setOrgName(dto.getOrgName());
        return po;
    }

    public static OrgDiseasePo toMatchCodestatisticsPo(MatchCodeStatisticsDTO dto) {
        OrgDiseasePo po = new OrgDiseasePo();
        po.setOrgCode(dto.getOrgCode());
        po.setOrgName(dto.getOrgName());
        return po;
    }
    public static OrgDiseasePo toMatchCodeReviewPo(MatchCodeReviewStatisticsDTO dto) {
        OrgDiseasePo po = new OrgDiseasePo();
        po.setOrgCode(dto.getOrgCode());
        po.setOrgName(dto.getOrgName());
        return po;
    }
}
