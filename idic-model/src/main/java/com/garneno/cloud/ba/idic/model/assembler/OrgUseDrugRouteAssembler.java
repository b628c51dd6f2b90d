/*
 * Turns an OrgUseDrugRouteVo into the DTOs used for organisation drug route work. toDTO copies the
 * full record, toHospitalDTO and the two match-code builders make statistics DTOs holding only the
 * org code, org name and paging values, and toMatchCodeOperationDTO keeps only the mapping fields.
 * Each method creates a new DTO and copies fields with explicit setter calls, so a new VO field
 * never reaches a DTO until a setter call is added here.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.OrgUseDrugRouteVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgRouteStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;

/**
 * VO to DTO conversions of the organisation UseDrugRoute requests.
 */
public class OrgUseDrugRouteAssembler {

    /**
     * Copies the same set of fields as the frequency assembler's toDTO, except that it adds
     * isBlood and has no frequencyNum. Values pass through unchanged, and a null vo throws a
     * NullPointerException.
     */
    public static OrgUseDrugRouteDTO toDTO(OrgUseDrugRouteVo vo) {
        OrgUseDrugRouteDTO dto = new OrgUseDrugRouteDTO();
        dto.setId(vo.getId());
        dto.setAbbreviation(vo.getAbbreviation());
        dto.setAuditOperating(vo.getAuditOperating());
        dto.setAuditStatus(vo.getAuditStatus());
        dto.setCode(vo.getCode());
        dto.setCoefficient(vo.getCoefficient());
        dto.setCreateTime(vo.getCreateTime());
        dto.setCurrent(vo.getCurrent());
        dto.setExtCode(vo.getExtCode());
        dto.setFunctionOperation(vo.getFunctionOperation());
        dto.setIsBlood(vo.getIsBlood());
        dto.setIsDeleted(vo.getIsDeleted());
        dto.setMapperStatus(vo.getMapperStatus());
        dto.setName(vo.getName());
        dto.setOperatingType(vo.getOperatingType());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgName(vo.getOrgName());
        dto.setPlatformAbbreviation(vo.getPlatformAbbreviation());
        dto.setPlatformCode(vo.getPlatformCode());
        dto.setPlatformName(vo.getPlatformName());
        dto.setRemarks(vo.getRemarks());
        dto.setSize(vo.getSize());
        dto.setStatus(vo.getStatus());
        dto.setSyncCode(vo.getSyncCode());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }

    /**
     * Copies only the org code, org name, current and size. Other fields of the route statistics
     * DTO stay unset.
     */
    public static OrgRouteStatisticsDTO toHospitalDTO(OrgUseDrugRouteVo vo) {
        OrgRouteStatisticsDTO dto = new OrgRouteStatisticsDTO();
        dto.setCurrent(vo.getCurrent());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgName(vo.getOrgName());
        dto.setSize(vo.getSize());
        return dto;
    }

    /**
     * Copies the same four fields as toMatchCodeReviewDTO. The two methods differ only in the DTO
     * type they return.
     */
    public static MatchCodeStatisticsDTO toMatchCodeDTO(OrgUseDrugRouteVo vo) {
        MatchCodeStatisticsDTO dto = new MatchCodeStatisticsDTO();
        dto.setCurrent(vo.getCurrent());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgName(vo.getOrgName());
        dto.setSize(vo.getSize());
        return dto;
    }

    /**
     * Builds the review statistics variant from the org identity and paging values only.
     */
    public static MatchCodeReviewStatisticsDTO toMatchCodeReviewDTO(OrgUseDrugRouteVo vo) {
        MatchCodeReviewStatisticsDTO dto = new MatchCodeReviewStatisticsDTO();
        dto.setCurrent(vo.getCurrent());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgName(vo.getOrgName());
        dto.setSize(vo.getSize());
        return dto;
    }

    /**
     * Keeps the mapping keys, the platform code, name and abbreviation, and operatingType. id,
     * name, isBlood and the status fields stay unset.
     */
    public static OrgUseDrugRouteDTO toMatchCodeOperationDTO(OrgUseDrugRouteVo vo) {
        OrgUseDrugRouteDTO dto = new OrgUseDrugRouteDTO();
        dto.setCode(vo.getCode());
        dto.setOperatingType(vo.getOperatingType());
        dto.setOrgCode(vo.getOrgCode());
        dto.setPlatformAbbreviation(vo.getPlatformAbbreviation());
        dto.setPlatformCode(vo.getPlatformCode());
        dto.setPlatformName(vo.getPlatformName());
        return dto;
    }
}
