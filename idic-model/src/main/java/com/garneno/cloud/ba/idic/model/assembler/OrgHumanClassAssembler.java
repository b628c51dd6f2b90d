/*
 * Converts an OrgHumanClassVo into the DTOs the organisation human class logic takes. toDTO makes
 * a full copy, three builders make statistics DTOs holding only the org code, org name and paging
 * values, and toMatchCodeOperationDTO makes a reduced DTO for mapping operations. Each method
 * creates a new DTO and copies fields with explicit setter calls, so a field added to the VO
 * reaches a DTO only after a setter call is added here. A null vo causes a NullPointerException at
 * the first getter.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.OrgHumanClassVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanClassDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanStatisticsDTO;

/**
 * VO to DTO conversions of the organisation HumanClass requests.
 */
public class OrgHumanClassAssembler {

    /**
     * Copies the mapping, audit and paging fields together, including orgHumanNum and updateTime.
     * Any DTO field not set here keeps its default value.
     */
    public static OrgHumanClassDTO toDTO(OrgHumanClassVo vo) {
        OrgHumanClassDTO dto = new OrgHumanClassDTO();
        dto.setId(vo.getId());
        dto.setAuditOperating(vo.getAuditOperating());
        dto.setAuditStatus(vo.getAuditStatus());
        dto.setCode(vo.getCode());
        dto.setCurrent(vo.getCurrent());
        dto.setFunctionOperation(vo.getFunctionOperation());
        dto.setMapperStatus(vo.getMapperStatus());
        dto.setName(vo.getName());
        dto.setOperatingType(vo.getOperatingType());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgHumanNum(vo.getOrgHumanNum());
        dto.setOrgName(vo.getOrgName());
        dto.setPlatformClassCode(vo.getPlatformClassCode());
        dto.setPlatformClassName(vo.getPlatformClassName());
        dto.setRemarks(vo.getRemarks());
        dto.setSize(vo.getSize());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }

    /**
     * Copies only the org code, org name and the paging values current and size. Every other field
     * of the statistics DTO stays unset.
     */
    public static OrgHumanStatisticsDTO toGetHospitalsDTO(OrgHumanClassVo vo) {
        OrgHumanStatisticsDTO dto = new OrgHumanStatisticsDTO();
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
    public static MatchCodeStatisticsDTO toMatchCodeDTO(OrgHumanClassVo vo) {
        MatchCodeStatisticsDTO dto = new MatchCodeStatisticsDTO();
        dto.setCurrent(vo.getCurrent());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgName(vo.getOrgName());
        dto.setSize(vo.getSize());
        return dto;
    }

    public static MatchCodeReviewStatisticsDTO toMatchCodeReviewDTO(OrgHumanClassVo vo) {
        MatchCodeReviewStatisticsDTO dto = new MatchCodeReviewStatisticsDTO();
        dto.setCurrent(vo.getCurrent());
        dto.setOrgCode(vo.getOrgCode());
        dto.setOrgName(vo.getOrgName());
        dto.setSize(vo.getSize());
        return dto;
    }

    /**
     * Keeps only the mapping keys and operatingType. id, name and the audit and status fields stay
     * unset, so code that reads this result must not rely on them.
     */
    public static OrgHumanClassDTO toMatchCodeOperationDTO(OrgHumanClassVo vo) {
        OrgHumanClassDTO dto = new OrgHumanClassDTO();
        dto.setCode(vo.getCode());
        dto.setOperatingType(vo.getOperatingType());
        dto.setOrgCode(vo.getOrgCode());
        dto.setPlatformClassCode(vo.getPlatformClassCode());
        dto.setPlatformClassName(vo.getPlatformClassName());
        return dto;
    }
}
