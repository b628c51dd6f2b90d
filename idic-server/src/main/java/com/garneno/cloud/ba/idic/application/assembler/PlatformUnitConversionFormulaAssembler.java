/*
 * Maps unit conversion formula records between the persistence object and the response DTO with
 * two static copy methods. Both directions move the same eleven fields, including formulaList, the
 * delete flag, both timestamps and createUser. Converting a record to a DTO and back therefore
 * yields a Po with the same field values.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUnitConversionFormulaPo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitConversionFormulaDTO;

public class PlatformUnitConversionFormulaAssembler {

    /**
     * A null po fails with NullPointerException on the first getter call. Nothing is defaulted or
     * checked, so null fields inside the Po pass straight through to the DTO.
     */
    public static PlatformUnitConversionFormulaDTO toDTO(PlatformUnitConversionFormulaPo po){
        final PlatformUnitConversionFormulaDTO dto = new PlatformUnitConversionFormulaDTO();
        dto.setId(po.getId());
        dto.setUcfNo(po.getUcfNo());
        dto.setUcfName(po.getUcfName());
        dto.setFormula(po.getFormula());
        dto.setCommonUnits(po.getCommonUnits());
        dto.setRemark(po.getRemark());
        dto.setIsDeleted(po.getIsDeleted());
        dto.setCreateTime(po.getCreateTime());
        dto.setUpdateTime(po.getUpdateTime());
        dto.setFormulaList(po.getFormulaList());
        dto.setCreateUser(po.getCreateUser());
        return dto;
    }

    public static PlatformUnitConversionFormulaPo toPo(PlatformUnitConversionFormulaDTO dto) {
        final PlatformUnitConversionFormulaPo po = new PlatformUnitConversionFormulaPo();
        po.setId(dto.getId());
        po.setUcfNo(dto.getUcfNo());
        po.setUcfName(dto.getUcfName());
        po.setFormula(dto.getFormula());
        po.setCommonUnits(dto.getCommonUnits());
        po.setRemark(dto.getRemark());
        po.setIsDeleted(dto.getIsDeleted());
        po.setCreateTime(dto.getCreateTime());
        po.setUpdateTime(dto.getUpdateTime());
        po.setFormulaList(dto.getFormulaList());
        po.setCreateUser(dto.getCreateUser());
        return po;
    }

}
