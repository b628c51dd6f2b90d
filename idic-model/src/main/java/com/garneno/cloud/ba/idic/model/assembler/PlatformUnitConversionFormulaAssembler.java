/*
 * Turns a PlatformUnitConversionFormulaVo into a new PlatformUnitConversionFormulaDTO, copying all
 * thirteen fields with no validation. Both the formula string and the formulaList of FormulaDTO
 * entries are carried over.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformUnitConversionFormulaVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitConversionFormulaDTO;

/**
 * VO to DTO conversion of the PlatformUnitConversionFormula requests.
 */
public class PlatformUnitConversionFormulaAssembler {

    /**
     * A null vo throws NullPointerException at getId, and nothing checks that formula and
     * formulaList agree with each other.
     */
    public static PlatformUnitConversionFormulaDTO toDTO(PlatformUnitConversionFormulaVo vo) {
        PlatformUnitConversionFormulaDTO dto = new PlatformUnitConversionFormulaDTO();
        dto.setId(vo.getId());
        dto.setCommonUnits(vo.getCommonUnits());
        dto.setCreateTime(vo.getCreateTime());
        dto.setCreateUser(vo.getCreateUser());
        dto.setCurrent(vo.getCurrent());
        dto.setFormula(vo.getFormula());
        // The Lombok getter returns the VO's own List, so unless the DTO setter copies it, VO and
        // DTO share one list and a later add or remove shows through both.
        dto.setFormulaList(vo.getFormulaList());
        dto.setIsDeleted(vo.getIsDeleted());
        dto.setRemark(vo.getRemark());
        dto.setSize(vo.getSize());
        dto.setUcfName(vo.getUcfName());
        dto.setUcfNo(vo.getUcfNo());
        dto.setUpdateTime(vo.getUpdateTime());
        return dto;
    }
}
