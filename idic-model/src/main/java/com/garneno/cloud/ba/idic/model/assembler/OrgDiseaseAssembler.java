/*
 * Maps an OrgDiseaseVo onto a full disease DTO, two statistics shapes and a slim operation DTO.
 * Each static method builds a new object and copies a fixed set of getters to setters without
 * checks, so adding a field means editing each method that should carry it.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.OrgDiseaseVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiseaseDTO;
import com.garneno.cloud.ba.idic.model.response.orgdisease.CountDTO;

/**
 * @desc 机构疾病
 */
public class OrgDiseaseAssembler {

    /**
     * Fifteen fields are copied, with the platform disease code and name alongside the org's own
     * code and extCode; operatingType is not set here.
     */
    public static OrgDiseaseDTO toDTO(OrgDiseaseVo vo){
        OrgDiseaseDTO orgDiseaseDTO = new OrgDiseaseDTO();
        orgDiseaseDTO.setId(vo.getId());
        orgDiseaseDTO.setCode(vo.getCode());
        orgDiseaseDTO.setName(vo.getName());
        orgDiseaseDTO.setOrgName(vo.getOrgName());
        orgDiseaseDTO.setOrgCode(vo.getOrgCode());
        orgDiseaseDTO.setPlatformDiseaseCode(vo.getPlatformDiseaseCode());
        orgDiseaseDTO.setPlatformDiseaseName(vo.getPlatformDiseaseName());
        orgDiseaseDTO.setMapperStatus(vo.getMapperStatus());
        orgDiseaseDTO.setAuditStatus(vo.getAuditStatus());
        orgDiseaseDTO.setAuditOperating(vo.getAuditOperating());
        orgDiseaseDTO.setRemarks(vo.getRemarks());
        orgDiseaseDTO.setFunctionOperation(vo.getFunctionOperation());
        orgDiseaseDTO.setExtCode(vo.getExtCode());
        orgDiseaseDTO.setCurrent(vo.getCurrent());
        orgDiseaseDTO.setSize(vo.getSize());
        return orgDiseaseDTO;
    }

    /**
     * Copies only orgCode, orgName, current and size; toHumanClassMatchCodeReviewDTO below copies
     * the same four into MatchCodeReviewStatisticsDTO.
     */
    public static MatchCodeStatisticsDTO toMatchCodeDTO(OrgDiseaseVo vo){
        MatchCodeStatisticsDTO matchCodeStatisticsDTO = new MatchCodeStatisticsDTO();
        matchCodeStatisticsDTO.setOrgCode(vo.getOrgCode());
        matchCodeStatisticsDTO.setOrgName(vo.getOrgName());
        matchCodeStatisticsDTO.setCurrent(vo.getCurrent());
        matchCodeStatisticsDTO.setSize(vo.getSize());
        return matchCodeStatisticsDTO;
    }

    public static MatchCodeReviewStatisticsDTO toHumanClassMatchCodeReviewDTO(OrgDiseaseVo vo){
        MatchCodeReviewStatisticsDTO matchCodeReviewStatisticsDTO = new MatchCodeReviewStatisticsDTO();
        matchCodeReviewStatisticsDTO.setOrgCode(vo.getOrgCode());
        matchCodeReviewStatisticsDTO.setOrgName(vo.getOrgName());
        matchCodeReviewStatisticsDTO.setCurrent(vo.getCurrent());
        matchCodeReviewStatisticsDTO.setSize(vo.getSize());
        return matchCodeReviewStatisticsDTO;
    }

    /**
     * CountDTO gets the same four fields as the match-code methods, but as the orgdisease response
     * type.
     */
    public static CountDTO toCountDTO(OrgDiseaseVo vo){
        CountDTO countDTO = new CountDTO();
        countDTO.setOrgCode(vo.getOrgCode());
        countDTO.setOrgName(vo.getOrgName());
        countDTO.setCurrent(vo.getCurrent());
        countDTO.setSize(vo.getSize());
        return countDTO;
    }

    /**
     * Sets five fields on a new OrgDiseaseDTO; id, name, the statuses and current/size are left as
     * the new DTO leaves them, so callers should not rely on those.
     */
    public static OrgDiseaseDTO toMatchCodeOperationDTO(OrgDiseaseVo vo) {
        OrgDiseaseDTO orgDiseaseDTO = new OrgDiseaseDTO();
        orgDiseaseDTO.setOrgCode(vo.getOrgCode());
        orgDiseaseDTO.setCode(vo.getCode());
        orgDiseaseDTO.setPlatformDiseaseName(vo.getPlatformDiseaseName());
        orgDiseaseDTO.setPlatformDiseaseCode(vo.getPlatformDiseaseCode());
        orgDiseaseDTO.setOperatingType(vo.getOperatingType());
        return orgDiseaseDTO;
    }

}
