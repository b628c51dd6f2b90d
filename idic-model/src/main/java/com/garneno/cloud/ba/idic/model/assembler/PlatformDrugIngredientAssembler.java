/*
 * Creates a PlatformDrugIngredientDTO from a PlatformDrugIngredientVo by copying its six fields.
 * The setter order differs from the VO's field order, which has no effect because each copy stands
 * alone.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.PlatformDrugIngredientVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugIngredientDTO;

/**
 * VO to DTO conversion of the PlatformDrugIngredient requests.
 */
public class PlatformDrugIngredientAssembler {

    /**
     * A null vo fails at getId with NullPointerException.
     */
    public static PlatformDrugIngredientDTO toDTO(PlatformDrugIngredientVo vo) {
        PlatformDrugIngredientDTO dto = new PlatformDrugIngredientDTO();
        dto.setId(vo.getId());
        dto.setDrugStandardCode(vo.getDrugStandardCode());
        dto.setIngredient(vo.getIngredient());
        dto.setIngredientCode(vo.getIngredientCode());
        dto.setCurrent(vo.getCurrent());
        dto.setSize(vo.getSize());
        return dto;
    }
}
