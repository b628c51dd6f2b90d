/*
 * Converts drug-frequency records between the persistence object and the response DTO, and builds
 * partial persistence objects from three statistics DTOs. Every method is static and holds no
 * state: it allocates a new target and copies fields one at a time through getters and setters, so
 * the methods can be called in any order. A null argument throws a NullPointerException at the
 * first getter call.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgFrequencyStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;

public class OrgUseDrugFrequencyAssembler {

    /**
     * Copies the identity, code, name and abbreviation fields, remarks, coefficient, the org and
     * platform pairs, the mapper, audit and status flags, both timestamps and syncCode. isDeleted
     * is not read here, so the deletion flag moves only from DTO to PO. A field added to both
     * classes must be added here and in toPo, or it stays unset on one side.
     */
    public static OrgUseDrugFrequencyDTO toDTO(OrgUseDrugFrequencyPo po) {
        OrgUseDrugFrequencyDTO orgUseDrugFrequencyDTO = new OrgUseDrugFrequencyDTO();
        orgUseDrugFrequencyDTO.setId(po.getId());
        orgUseDrugFrequencyDTO.setCode(po.getCode());
        orgUseDrugFrequencyDTO.setExtCode(po.getExtCode());
        orgUseDrugFrequencyDTO.setName(po.getName());
        orgUseDrugFrequencyDTO.setAbbreviation(po.getAbbreviation());
        orgUseDrugFrequencyDTO.setPlatformAbbreviation(po.getPlatformAbbreviation());
        orgUseDrugFrequencyDTO.setRemarks(po.getRemarks());
        orgUseDrugFrequencyDTO.setCoefficient(po.getCoefficient());
        orgUseDrugFrequencyDTO.setOrgCode(po.getOrgCode());
        orgUseDrugFrequencyDTO.setPlatformCode(po.getPlatformCode());
        orgUseDrugFrequencyDTO.setOrgName(po.getOrgName());
        orgUseDrugFrequencyDTO.setPlatformName(po.getPlatformName());
        orgUseDrugFrequencyDTO.setMapperStatus(po.getMapperStatus());
        orgUseDrugFrequencyDTO.setAuditStatus(po.getAuditStatus());
        orgUseDrugFrequencyDTO.setStatus(po.getStatus());
        orgUseDrugFrequencyDTO.setCreateTime(po.getCreateTime());
        orgUseDrugFrequencyDTO.setUpdateTime(po.getUpdateTime());
        orgUseDrugFrequencyDTO.setSyncCode(po.getSyncCode());
        return orgUseDrugFrequencyDTO;
    }

    /**
     * Does the reverse of toDTO and also sets isDeleted from the DTO. Any field the caller left
     * null on the DTO is passed to the PO setter as null.
     */
    public static OrgUseDrugFrequencyPo toPo(OrgUseDrugFrequencyDTO dto) {
        OrgUseDrugFrequencyPo orgUseDrugFrequencyPo = new OrgUseDrugFrequencyPo();
        orgUseDrugFrequencyPo.setId(dto.getId());
        orgUseDrugFrequencyPo.setCode(dto.getCode());
        orgUseDrugFrequencyPo.setExtCode(dto.getExtCode());
        orgUseDrugFrequencyPo.setName(dto.getName());
        orgUseDrugFrequencyPo.setAbbreviation(dto.getAbbreviation());
        orgUseDrugFrequencyPo.setPlatformAbbreviation(dto.getPlatformAbbreviation());
        orgUseDrugFrequencyPo.setRemarks(dto.getRemarks());
        orgUseDrugFrequencyPo.setCoefficient(dto.getCoefficient());
        orgUseDrugFrequencyPo.setOrgCode(dto.getOrgCode());
        orgUseDrugFrequencyPo.setPlatformCode(dto.getPlatformCode());
        orgUseDrugFrequencyPo.setOrgName(dto.getOrgName());
        orgUseDrugFrequencyPo.setPlatformName(dto.getPlatformName());
        orgUseDrugFrequencyPo.setMapperStatus(dto.getMapperStatus());
        orgUseDrugFrequencyPo.setAuditStatus(dto.getAuditStatus());
        orgUseDrugFrequencyPo.setIsDeleted(dto.getIsDeleted());
        orgUseDrugFrequencyPo.setCreateTime(dto.getCreateTime());
        orgUseDrugFrequencyPo.setUpdateTime(dto.getUpdateTime());
        orgUseDrugFrequencyPo.setStatus(dto.getStatus());
        orgUseDrugFrequencyPo.setSyncCode(dto.getSyncCode());
        return orgUseDrugFrequencyPo;
    }

    /**
     * Produces a PO that carries only the organisation code, the organisation name and
     * frequencyNum. Every other field keeps whatever the PO's no-argument constructor gives it, so
     * the result is not a full record.
     */
    public static OrgUseDrugFrequencyPo toHospitalPo(OrgFrequencyStatisticsDTO dto){
        OrgUseDrugFrequencyPo orgFrequencyStatisticsPo = new OrgUseDrugFrequencyPo();
        orgFrequencyStatisticsPo.setOrgCode(dto.getOrgCode());
        orgFrequencyStatisticsPo.setOrgName(dto.getOrgName());
        orgFrequencyStatisticsPo.setFrequencyNum(dto.getFrequencyNum());
        return orgFrequencyStatisticsPo;
    }

    /**
     * Works like toHospitalPo but without frequencyNum. Only the organisation code and name are
     * read from the statistics DTO.
     */
    public static OrgUseDrugFrequencyPo toMatchCodePo(MatchCodeStatisticsDTO matchCodeStatisticsDTO){
        OrgUseDrugFrequencyPo orgUseDrugFrequencyPo = new OrgUseDrugFrequencyPo();
        orgUseDrugFrequencyPo.setOrgCode(matchCodeStatisticsDTO.getOrgCode());
        orgUseDrugFrequencyPo.setOrgName(matchCodeStatisticsDTO.getOrgName());
        return orgUseDrugFrequencyPo;
    }

    /**
     * Sets the same two fields as toMatchCodePo, read from MatchCodeReviewStatisticsDTO instead.
     * The two methods differ only in their parameter type.
     */
    public static OrgUseDrugFrequencyPo toMatchCodeReviewPo(MatchCodeReviewStatisticsDTO matchCodeReviewStatisticsDTO){
        OrgUseDrugFrequencyPo orgUseDrugFrequencyPo = new OrgUseDrugFrequencyPo();
        orgUseDrugFrequencyPo.setOrgCode(matchCodeReviewStatisticsDTO.getOrgCode());
        orgUseDrugFrequencyPo.setOrgName(matchCodeReviewStatisticsDTO.getOrgName());
        return orgUseDrugFrequencyPo;
    }
}
