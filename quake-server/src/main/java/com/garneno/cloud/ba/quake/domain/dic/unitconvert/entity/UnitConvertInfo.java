/*
 * Pairs a Double factor with a unit and a common-units string, with Lombok accessors.
 */
package com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity;

import lombok.Data;

@Data
public class UnitConvertInfo {
    private Double factor;
    private String unit;
    private String commonUnits;
}
