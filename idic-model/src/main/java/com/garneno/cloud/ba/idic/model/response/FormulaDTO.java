package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;

/**
 * One entry of a unit conversion formula (stored as a JSON array in platform_unit_conversion_formula.formula):
 * the unit, its factor to the common unit, and that common unit.
 */
@Data
public class FormulaDTO {

    private Double factor;

    private String unit;

    private String commonUnits;
}
