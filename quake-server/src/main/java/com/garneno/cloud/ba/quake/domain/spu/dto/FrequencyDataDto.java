/*
 * Carries a frequency code and name, with its coefficient held as an exact BigDecimal.
 */
package com.garneno.cloud.ba.quake.domain.spu.dto;

import lombok.Data;

@Data
public class FrequencyDataDto {

    private String code;
    private String name;
    private java.math.BigDecimal coefficient;
}
