/*
 * Moves drug content records from the request VO to the response DTO and from the DTO to the
 * persistence entity by explicit field-by-field copies. Neither method checks for null, so a null
 * source throws.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.rulemanage.entity.DrugContentPo;
import com.garneno.cloud.ba.quake.model.request.dic.DrugContentVO;
import com.garneno.cloud.ba.quake.model.response.dic.DrugContentDTO;

public class DrugContentAssembler {

    /**
     * current and size are copied along with the record fields, so the DTO carries the request's
     * paging values.
     */
    public static DrugContentDTO toDTO(DrugContentVO vo) {
        DrugContentDTO drugContentDTO = new DrugContentDTO();
        drugContentDTO.setId(vo.getId());
        drugContentDTO.setCode(vo.getCode());
        drugContentDTO.setDrugCscCode(vo.getDrugCscCode());
        drugContentDTO.setDrugState(vo.getDrugState());
        drugContentDTO.setCreateTime(vo.getCreateTime());
        drugContentDTO.setUpdateTime(vo.getUpdateTime());
        drugContentDTO.setSubmissionTime(vo.getSubmissionTime());
        drugContentDTO.setOperatorName(vo.getOperatorName());
        drugContentDTO.setOperatorCode(vo.getOperatorCode());
        drugContentDTO.setAuditionName(vo.getAuditionName());
        drugContentDTO.setAuditionCode(vo.getAuditionCode());
        drugContentDTO.setCurrent(vo.getCurrent());
        drugContentDTO.setSize(vo.getSize());
        drugContentDTO.setManufacturer(vo.getManufacturer());
        drugContentDTO.setDrugName(vo.getDrugName());
        return drugContentDTO;
    }
    /**
     * current and size are not copied here, so the paging values never reach the entity. Every
     * other field, including id and the timestamps, is carried over as it is.
     */
    public static DrugContentPo toPo(DrugContentDTO dto) {
        DrugContentPo drugContentPo = new DrugContentPo();
        drugContentPo.setId(dto.getId());
        drugContentPo.setCode(dto.getCode());
        drugContentPo.setDrugCscCode(dto.getDrugCscCode());
        drugContentPo.setDrugState(dto.getDrugState());
        drugContentPo.setCreateTime(dto.getCreateTime());
        drugContentPo.setUpdateTime(dto.getUpdateTime());
        drugContentPo.setSubmissionTime(dto.getSubmissionTime());
        drugContentPo.setOperatorName(dto.getOperatorName());
        drugContentPo.setOperatorCode(dto.getOperatorCode());
        drugContentPo.setAuditionName(dto.getAuditionName());
        drugContentPo.setAuditionCode(dto.getAuditionCode());
        drugContentPo.setManufacturer(dto.getManufacturer());
        drugContentPo.setDrugName(dto.getDrugName());
        return drugContentPo;
    }

}
