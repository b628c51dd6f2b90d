/*
 * Copies a platform diagnosis entry field by field between its persistence object and its DTO, in
 * both directions, building a new object on each call. The two directions are not symmetric: toPo
 * also fills diseaseName, diseaseCode and ids from the DTO, which toDTO never sets. A
 * po-to-DTO-to-po round trip therefore does not carry those three values.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiagnosisPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;

public class PlatformDiagnosisAssembler {
    /**
     * A null po throws NullPointerException. The tree fields parentNode, selfNode and leavel are
     * copied as they stand, so the entry keeps its place relative to its parent.
     */
    public static PlatformDiagnosisDTO toDTO(PlatformDiagnosisPo po) {
        // Starts from a fresh DTO, so any DTO field without a setter call below keeps its default.
        PlatformDiagnosisDTO platformDiagnosisDTO = new PlatformDiagnosisDTO();
        platformDiagnosisDTO.setId(po.getId());
        platformDiagnosisDTO.setCode(po.getCode());
        platformDiagnosisDTO.setIcd10Code(po.getIcd10Code());
        platformDiagnosisDTO.setExtCode(po.getExtCode());
        platformDiagnosisDTO.setName(po.getName());
        platformDiagnosisDTO.setPlatformDiseaseCode(po.getPlatformDiseaseCode());
        platformDiagnosisDTO.setParentNode(po.getParentNode());
        platformDiagnosisDTO.setSelfNode(po.getSelfNode());
        platformDiagnosisDTO.setLeavel(po.getLeavel());
        platformDiagnosisDTO.setStatus(po.getStatus());
        platformDiagnosisDTO.setUseStatus(po.getUseStatus());
        // Timestamps and the delete flag pass through unchanged, so callers of toDTO can still see
        // whether an entry is deleted.
        platformDiagnosisDTO.setCreateTime(po.getCreateTime());
        platformDiagnosisDTO.setUpdateTime(po.getUpdateTime());
        platformDiagnosisDTO.setIsDeleted(po.getIsDeleted());
        platformDiagnosisDTO.setOriginalCode(po.getOriginalCode());
        return platformDiagnosisDTO;
    }


    /**
     * A null dto throws NullPointerException. diseaseName, diseaseCode and ids flow only into the
     * po, and toDTO does not read them back.
     */
    public static PlatformDiagnosisPo toPo(PlatformDiagnosisDTO dto) {
        // Fresh po; fields the DTO leaves null are copied as null, so no defaults are applied
        // here.
        PlatformDiagnosisPo platformDiagnosisPo = new PlatformDiagnosisPo();
        platformDiagnosisPo.setId(dto.getId());
        platformDiagnosisPo.setCode(dto.getCode());
        platformDiagnosisPo.setIcd10Code(dto.getIcd10Code());
        platformDiagnosisPo.setExtCode(dto.getExtCode());
        platformDiagnosisPo.setName(dto.getName());
        platformDiagnosisPo.setPlatformDiseaseCode(dto.getPlatformDiseaseCode());
        platformDiagnosisPo.setParentNode(dto.getParentNode());
        platformDiagnosisPo.setSelfNode(dto.getSelfNode());
        platformDiagnosisPo.setLeavel(dto.getLeavel());
        platformDiagnosisPo.setStatus(dto.getStatus());
        platformDiagnosisPo.setUseStatus(dto.getUseStatus());
        platformDiagnosisPo.setCreateTime(dto.getCreateTime());
        platformDiagnosisPo.setUpdateTime(dto.getUpdateTime());
        platformDiagnosisPo.setIsDeleted(dto.getIsDeleted());
        platformDiagnosisPo.setDiseaseName(dto.getDiseaseName());
        platformDiagnosisPo.setDiseaseCode(dto.getDiseaseCode());
        platformDiagnosisPo.setIcd10Code(dto.getIcd10Code());
        platformDiagnosisPo.setIds(dto.getIds());
        // originalCode is copied in both directions, so it survives a po-to-DTO-to-po round trip.
        platformDiagnosisPo.setOriginalCode(dto.getOriginalCode());
        return platformDiagnosisPo;
    }
}
