/*
 * Holds one drugCscCode given at construction; Lombok @Data adds its getter and setter.
 */
package com.garneno.cloud.ba.quake.domain.spu.dto;

import lombok.Data;

@Data
public class UpdateSpuByCsCodeDto {

    private String drugCscCode;

    public UpdateSpuByCsCodeDto(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }
}
