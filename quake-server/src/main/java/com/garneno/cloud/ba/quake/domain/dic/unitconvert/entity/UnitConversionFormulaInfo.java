/*
 * Mirrors the table entity but holds the formula as a list of UnitConvertInfo entries.
 */
package com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity;

import java.util.List;

import lombok.Data;

@Data
public class UnitConversionFormulaInfo {
    private String ucfNo;

    private String ucfName;


    private List<UnitConvertInfo> formula;

    private String commonUnits;
}
