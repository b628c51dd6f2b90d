/*
 * Turns an OrgUseDrugFrequencyVo into the DTOs used for organisation drug frequency work. toDTO
 * copies the full record, three builders make statistics DTOs holding only the org code, org name
 * and paging values, and toMatchCodeOperationDTO keeps only what a mapping operation needs. Every
 * method creates a new DTO and copies fields with explicit setter calls, so a new VO field is
 * dropped until a setter call is added here. A null vo throws a NullPointerException.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.OrgUseDrugFrequencyVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgFrequencyStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;

/**
 * VO to DTO conversions of the organisation UseDrugFrequency requests.
 */
public class OrgUseDrugFrequencyAssembler {

    /**
     * Copies every listed field, among them coefficient, frequencyNum, syncCode, status and both
     * timestamps. Nothing is converted, so values such as isDeleted keep the form the VO holds.
     */
    public static OrgUseDrugFrequencyDTO toDTO(OrgUseDrugFrequencyVo vo) {
        OrgUseDrugFrequencyDTO dto = new OrgUseDrugFrequencyDTO();
        dto.setId(vo.getId());
        dto.setAbbreviation(vo.getAbbreviation());
        dto.setAuditOperating(vo.getAuditOperating());
        dto.setAuditStatus(vo.getAuditStatus());
        dto.setCode(vo.getCode());
        dto.setCoefficient(vo.getCoefficient());
        dto.setCreateTime(vo.getCreateTime());
        dto.setCurrent(vo.getCurrent());
        dto.setExtCode(vo.getExtCode());
        dto.setFrequencyNum(vo.getFrequencyNum());
        dto.setFunctionOperation(vo.getFunctionOperation());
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
     * Sets only the paging values and the org code and name. Any other field of the frequency
     * statistics DTO stays unset.
     */
    public static OrgFrequencyStatisticsDTO toGetHospitalsDTO(OrgUseDrugFrequencyVo vo) {
        OrgFrequencyStatisticsDTO dto = new OrgFrequencyStatisticsDTO();
        dto.setCurrent(vo.getCurrent());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgName(vo.getOrgName());
        dto.setSize(vo.getSize());
        return dto;
    }

    /**
     * Copies the same four fields as toDrugFrequencyMatchCodeReviewDTO. The two methods differ
     * only in the DTO type they return.
     */
    public static MatchCodeStatisticsDTO toMatchCodeDTO(OrgUseDrugFrequencyVo vo) {
        MatchCodeStatisticsDTO dto = new MatchCodeStatisticsDTO();
        dto.setCurrent(vo.getCurrent());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgName(vo.getOrgName());
        dto.setSize(vo.getSize());
        return dto;
    }

    /**
     * Builds the review statistics variant from the org code, org name, current and size only.
     */
    public static MatchCodeReviewStatisticsDTO toDrugFrequencyMatchCodeReviewDTO(OrgUseDrugFrequencyVo vo) {
        MatchCodeReviewStatisticsDTO dto = new MatchCodeReviewStatisticsDTO();
        dto.setCurrent(vo.getCurrent());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgName(vo.getOrgName());
        dto.setSize(vo.getSize());
        return dto;
    }

    /**
     * Keeps the org frequency code, org code, platform code, platform name and platform
     * abbreviation, plus operatingType. id, name, status and the audit fields stay unset.
     */
    public static OrgUseDrugFrequencyDTO toMatchCodeOperationDTO(OrgUseDrugFrequencyVo vo) {
        OrgUseDrugFrequencyDTO dto = new OrgUseDrugFrequencyDTO();
        dto.setCode(vo.getCode());
        dto.setOperatingType(vo.getOperatingType());
        dto.setOrgCode(vo.getOrgCode());
        dto.setPlatformAbbreviation(vo.getPlatformAbbreviation());
        dto.setPlatformCode(vo.getPlatformCode());
        dto.setPlatformName(vo.getPlatformName());
        return dto;
    }
}
