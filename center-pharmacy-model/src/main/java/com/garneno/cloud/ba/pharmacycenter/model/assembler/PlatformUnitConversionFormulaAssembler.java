/*
 * Maps a unit-conversion-formula VO to its DTO in a single static call. It copies identity (id,
 * ucfNo, ucfName), formula and formulaList, commonUnits, remark, the audit fields isDeleted,
 * createTime, updateTime and createUser, and the paging values. Unlike the dictionary assemblers,
 * no beginTime/endTime range is set. A null VO throws NullPointerException.
 */
package com.garneno.cloud.ba.pharmacycenter.model.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformUnitConversionFormulaVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformUnitConversionFormulaDTO;

public class PlatformUnitConversionFormulaAssembler {


    public static PlatformUnitConversionFormulaDTO toDTO(PlatformUnitConversionFormulaVo vo){

        PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO = new PlatformUnitConversionFormulaDTO();
        platformUnitConversionFormulaDTO.setId(vo.getId());
        platformUnitConversionFormulaDTO.setUcfNo(vo.getUcfNo());
        platformUnitConversionFormulaDTO.setUcfName(vo.getUcfName());
        platformUnitConversionFormulaDTO.setFormula(vo.getFormula());
        platformUnitConversionFormulaDTO.setCommonUnits(vo.getCommonUnits());
        platformUnitConversionFormulaDTO.setRemark(vo.getRemark());
        platformUnitConversionFormulaDTO.setIsDeleted(vo.getIsDeleted());
        platformUnitConversionFormulaDTO.setCreateTime(vo.getCreateTime());
        platformUnitConversionFormulaDTO.setUpdateTime(vo.getUpdateTime());
        // The paging values travel in the same DTO as the record fields and are copied unchanged.
        platformUnitConversionFormulaDTO.setCurrent(vo.getCurrent());
        platformUnitConversionFormulaDTO.setSize(vo.getSize());
        platformUnitConversionFormulaDTO.setFormulaList(vo.getFormulaList());
        platformUnitConversionFormulaDTO.setCreateUser(vo.getCreateUser());
        return platformUnitConversionFormulaDTO;
    }
}
