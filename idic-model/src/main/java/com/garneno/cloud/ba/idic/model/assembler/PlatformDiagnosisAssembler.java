/*
 * Copies a PlatformDiagnosisVo into a new PlatformDiagnosisDTO. This covers the codes, including
 * the ICD-10 code, the disease links, the tree position fields leavel, parentNode and selfNode,
 * and the status, useStatus and isDeleted flags.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformDiagnosisVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;

/**
 * VO to DTO conversion of the PlatformDiagnosis requests.
 */
public class PlatformDiagnosisAssembler {

    /**
     * Every field, including ids and the tree fields, passes through unchanged. This method
     * derives no position in the tree, computes no status and checks nothing, and a null vo throws
     * a NullPointerException.
     */
    public static PlatformDiagnosisDTO toDTO(PlatformDiagnosisVo vo) {
        PlatformDiagnosisDTO dto = new PlatformDiagnosisDTO();
        dto.setId(vo.getId());
        dto.setCode(vo.getCode());
        dto.setCreateTime(vo.getCreateTime());
        dto.setDiseaseCode(vo.getDiseaseCode());
        dto.setDiseaseName(vo.getDiseaseName());
        dto.setExtCode(vo.getExtCode());
        dto.setIcd10Code(vo.getIcd10Code());
        dto.setIds(vo.getIds());
        dto.setIsDeleted(vo.getIsDeleted());
        dto.setLeavel(vo.getLeavel());
        dto.setName(vo.getName());
        dto.setOriginalCode(vo.getOriginalCode());
        dto.setParentNode(vo.getParentNode());
        dto.setPlatformDiseaseCode(vo.getPlatformDiseaseCode());
        dto.setSelfNode(vo.getSelfNode());
        dto.setStatus(vo.getStatus());
        dto.setUpdateTime(vo.getUpdateTime());
        dto.setUseStatus(vo.getUseStatus());
        return dto;
    }
}
