/*
 * Maps one OrgDiagnosisVo onto five response shapes: the full diagnosis record, two match-code
 * statistics rows, a slim operation record and a count row. Each static method creates a new
 * target and copies a fixed subset of getters to setters. No state is shared and nothing is
 * checked or converted, so a null vo fails with NullPointerException in any of them.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.OrgDiagnosisVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.orgdiagnosis.OrgDiagnosisCountDTO;

/**
 * @desc 机构诊断
 */
public class OrgDiagnosisAssembler {

    /**
     * Copies twenty fields, including the ICD-10 and org disease codes, status and searchWord;
     * operatingType and platformDiagnosisExtCode are set only by toMatchCodeOperationDTO.
     */
    public static OrgDiagnosisDTO toDTO(OrgDiagnosisVo vo){
        OrgDiagnosisDTO orgDiagnosisDTO = new OrgDiagnosisDTO();
        orgDiagnosisDTO.setId(vo.getId());
        orgDiagnosisDTO.setCode(vo.getCode());
        orgDiagnosisDTO.setIcd10Code(vo.getIcd10Code());
        orgDiagnosisDTO.setExtCode(vo.getExtCode());
        orgDiagnosisDTO.setName(vo.getName());
        orgDiagnosisDTO.setOrgCode(vo.getOrgCode());
        orgDiagnosisDTO.setOrgName(vo.getOrgName());
        orgDiagnosisDTO.setOrgDiseaseCode(vo.getOrgDiseaseCode());
        orgDiagnosisDTO.setPlatformDiagnosisCode(vo.getPlatformDiagnosisCode());
        orgDiagnosisDTO.setPlatformDiagnosisName(vo.getPlatformDiagnosisName());
        orgDiagnosisDTO.setMapperStatus(vo.getMapperStatus());
        orgDiagnosisDTO.setAuditStatus(vo.getAuditStatus());
        orgDiagnosisDTO.setAuditOperating(vo.getAuditOperating());
        orgDiagnosisDTO.setRemarks(vo.getRemarks());
        orgDiagnosisDTO.setCurrent(vo.getCurrent());
        orgDiagnosisDTO.setSize(vo.getSize());
        orgDiagnosisDTO.setFunctionOperation(vo.getFunctionOperation());
        orgDiagnosisDTO.setIsDeleted(vo.getIsDeleted());
        // status is copied separately from mapperStatus and auditStatus; the three are independent
        // fields here.
        orgDiagnosisDTO.setStatus(vo.getStatus());
        orgDiagnosisDTO.setSearchWord(vo.getSearchWord());
        return orgDiagnosisDTO;
    }

    /**
     * Copies the same four fields as toMatchCodeReviewDTO below, namely orgCode, orgName, current
     * and size, into a different DTO type.
     */
    public static MatchCodeStatisticsDTO toMatchCodeDTO(OrgDiagnosisVo vo){
        MatchCodeStatisticsDTO matchCodeStatisticsDTO = new MatchCodeStatisticsDTO();
        matchCodeStatisticsDTO.setOrgCode(vo.getOrgCode());
        matchCodeStatisticsDTO.setOrgName(vo.getOrgName());
        matchCodeStatisticsDTO.setCurrent(vo.getCurrent());
        matchCodeStatisticsDTO.setSize(vo.getSize());
        return matchCodeStatisticsDTO;
    }

    public static MatchCodeReviewStatisticsDTO toMatchCodeReviewDTO(OrgDiagnosisVo vo){
        MatchCodeReviewStatisticsDTO matchCodeReviewStatisticsDTO = new MatchCodeReviewStatisticsDTO();
        matchCodeReviewStatisticsDTO.setOrgCode(vo.getOrgCode());
        matchCodeReviewStatisticsDTO.setOrgName(vo.getOrgName());
        matchCodeReviewStatisticsDTO.setCurrent(vo.getCurrent());
        matchCodeReviewStatisticsDTO.setSize(vo.getSize());
        return matchCodeReviewStatisticsDTO;
    }

    /**
     * Unlike the allergy and disease variants, this one also carries platformDiagnosisExtCode
     * alongside the platform diagnosis code and name.
     */
    public static OrgDiagnosisDTO toMatchCodeOperationDTO(OrgDiagnosisVo vo) {
        OrgDiagnosisDTO orgDiagnosisDTO = new OrgDiagnosisDTO();
        orgDiagnosisDTO.setOrgCode(vo.getOrgCode());
        orgDiagnosisDTO.setCode(vo.getCode());
        orgDiagnosisDTO.setPlatformDiagnosisCode(vo.getPlatformDiagnosisCode());
        orgDiagnosisDTO.setPlatformDiagnosisName(vo.getPlatformDiagnosisName());
        orgDiagnosisDTO.setOperatingType(vo.getOperatingType());
        orgDiagnosisDTO.setPlatformDiagnosisExtCode(vo.getPlatformDiagnosisExtCode());
        return orgDiagnosisDTO;
    }

    /**
     * Count rows get id, orgName, icd10Code and current/size; orgCode is not copied, unlike the
     * disease CountDTO.
     */
    public static OrgDiagnosisCountDTO toCountDTO(OrgDiagnosisVo vo){
        OrgDiagnosisCountDTO orgDiagnosisCountDTO = new OrgDiagnosisCountDTO();
        orgDiagnosisCountDTO.setId(vo.getId());
        orgDiagnosisCountDTO.setOrgName(vo.getOrgName());
        orgDiagnosisCountDTO.setIcd10Code(vo.getIcd10Code());
        orgDiagnosisCountDTO.setCurrent(vo.getCurrent());
        orgDiagnosisCountDTO.setSize(vo.getSize());
        return orgDiagnosisCountDTO;
    }

}
