/*
 * Turns unit-conversion formula DTOs from the platform dictionary model into local
 * UnitConversionFormula entities, one for each DTO and in the same order.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.idic.model.response.PlatformUnitConversionFormulaDTO;
import com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity.UnitConversionFormula;

import java.util.ArrayList;
import java.util.List;

public class UnitConversionFormulaInfoAssmbler {

    public static List<UnitConversionFormula> convertToUF(List<PlatformUnitConversionFormulaDTO> platformUnitConversionFormulaDTOS){

        List<UnitConversionFormula> us = new ArrayList<>();

        for (PlatformUnitConversionFormulaDTO p:platformUnitConversionFormulaDTOS) {
            // Only common units, number, formula and name are copied across, so any other field of
            // the entity keeps its default.
            UnitConversionFormula u=new UnitConversionFormula();
            u.setCommonUnits(p.getCommonUnits());
            u.setUcfNo(p.getUcfNo());
            u.setFormula(p.getFormula());
            u.setUcfNo(p.getUcfNo());
            u.setUcfName(p.getUcfName());
            us.add(u);
        }
        return us;
    }
}
