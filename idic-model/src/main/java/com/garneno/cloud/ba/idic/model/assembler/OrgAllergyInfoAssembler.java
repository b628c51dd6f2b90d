/*
 * Maps one OrgAllergyInfoVo request onto several response types, each static method picking only
 * the fields its target needs. toDTO carries the full allergy record and toHospitalDTO adds the
 * per-organization allergyNum. The two match-code methods copy only the organization and
 * current/size, and toMatchCodeOperationDTO builds a slim OrgAllergyInfoDTO around operatingType.
 * The methods share no state and only read the vo through getters, so they can be called in any
 * order on the same vo.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.OrgAllergyInfoVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyInfoDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyStatisticsDTO;

/**
 * @desc 机构过敏信息
 */
public class OrgAllergyInfoAssembler {

    /**
     * Copies sixteen fields; operatingType and allergyNum are not among them, so the operation or
     * hospital variant is needed when those must be carried.
     */
    public static OrgAllergyInfoDTO toDTO(OrgAllergyInfoVo vo) {
        OrgAllergyInfoDTO orgAllergyInfoDTO = new OrgAllergyInfoDTO();
        orgAllergyInfoDTO.setId(vo.getId());
        orgAllergyInfoDTO.setCode(vo.getCode());
        orgAllergyInfoDTO.setName(vo.getName());
        orgAllergyInfoDTO.setOrgCode(vo.getOrgCode());
        orgAllergyInfoDTO.setOrgName(vo.getOrgName());
        orgAllergyInfoDTO.setExtCode(vo.getExtCode());
        orgAllergyInfoDTO.setPlatformAllergyCode(vo.getPlatformAllergyCode());
        orgAllergyInfoDTO.setPlatformAllergyName(vo.getPlatformAllergyName());
        orgAllergyInfoDTO.setMapperStatus(vo.getMapperStatus());
        orgAllergyInfoDTO.setAuditStatus(vo.getAuditStatus());
        orgAllergyInfoDTO.setAuditOperating(vo.getAuditOperating());
        orgAllergyInfoDTO.setRemarks(vo.getRemarks());
        orgAllergyInfoDTO.setFunctionOperation(vo.getFunctionOperation());
        orgAllergyInfoDTO.setCurrent(vo.getCurrent());
        orgAllergyInfoDTO.setSize(vo.getSize());
       orgAllergyInfoDTO.setIsDeleted(vo.getIsDeleted());

        return orgAllergyInfoDTO;

    }

    /**
     * The result is a statistics row holding the organization's code and name, allergyNum and
     * current/size, and nothing about individual allergies.
     */
    public static OrgAllergyStatisticsDTO toHospitalDTO(OrgAllergyInfoVo vo) {
        OrgAllergyStatisticsDTO orgAllergyStatisticsDTO = new OrgAllergyStatisticsDTO();
        orgAllergyStatisticsDTO.setOrgCode(vo.getOrgCode());
        orgAllergyStatisticsDTO.setOrgName(vo.getOrgName());
        orgAllergyStatisticsDTO.setAllergyNum(vo.getAllergyNum());
        orgAllergyStatisticsDTO.setCurrent(vo.getCurrent());
        orgAllergyStatisticsDTO.setSize(vo.getSize());
        return orgAllergyStatisticsDTO;
    }

    /**
     * Uses the same four-field selection as toMatchCodeReviewDTO, and only the returned type
     * differs, so a change to one should be weighed against the other.
     */
    public static MatchCodeStatisticsDTO toMatchCodeDTO(OrgAllergyInfoVo vo) {
        MatchCodeStatisticsDTO matchCodeStatisticsDTO = new MatchCodeStatisticsDTO();
        matchCodeStatisticsDTO.setOrgCode(vo.getOrgCode());
        matchCodeStatisticsDTO.setOrgName(vo.getOrgName());
        matchCodeStatisticsDTO.setCurrent(vo.getCurrent());
        matchCodeStatisticsDTO.setSize(vo.getSize());
        return matchCodeStatisticsDTO;
    }

    public static MatchCodeReviewStatisticsDTO toMatchCodeReviewDTO(OrgAllergyInfoVo vo) {
        MatchCodeReviewStatisticsDTO matchCodeReviewStatisticsDTO = new MatchCodeReviewStatisticsDTO();
        matchCodeReviewStatisticsDTO.setOrgCode(vo.getOrgCode());
        matchCodeReviewStatisticsDTO.setOrgName(vo.getOrgName());
        matchCodeReviewStatisticsDTO.setCurrent(vo.getCurrent());
        matchCodeReviewStatisticsDTO.setSize(vo.getSize());
        return matchCodeReviewStatisticsDTO;
    }

    /**
     * Reuses OrgAllergyInfoDTO but sets just orgCode, code, the platform allergy code and name,
     * and operatingType; id, name and the statuses are left as the new DTO leaves them.
     */
    public static OrgAllergyInfoDTO toMatchCodeOperationDTO(OrgAllergyInfoVo vo) {
        OrgAllergyInfoDTO orgAllergyInfoDTO = new OrgAllergyInfoDTO();
        orgAllergyInfoDTO.setOrgCode(vo.getOrgCode());
        orgAllergyInfoDTO.setCode(vo.getCode());
        orgAllergyInfoDTO.setPlatformAllergyName(vo.getPlatformAllergyName());
        orgAllergyInfoDTO.setPlatformAllergyCode(vo.getPlatformAllergyCode());
        orgAllergyInfoDTO.setOperatingType(vo.getOperatingType());
        return orgAllergyInfoDTO;
    }

}
