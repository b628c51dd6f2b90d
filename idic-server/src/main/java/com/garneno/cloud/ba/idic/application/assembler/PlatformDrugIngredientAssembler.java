/*
 * Builds a drug ingredient persistence object from its DTO, copying id, drugStandardCode,
 * ingredient and ingredientCode as they are, with no null or blank checks. A null DTO throws
 * NullPointerException at the first getter. The class offers only this direction.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugIngredientPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugIngredientDTO;

/**
 * DTO to PO conversion of PlatformDrugIngredient.
 */
public class PlatformDrugIngredientAssembler {

    public static PlatformDrugIngredientPo toPo(PlatformDrugIngredientDTO dto) {
        PlatformDrugIngredientPo po = new PlatformDrugIngredientPo();
        po.setId(dto.getId());
        po.setDrugStandardCode(dto.getDrugStandardCode());
        po.setIngredient(dto.getIngredient());
        po.setIngredientCode(dto.getIngredientCode());
        return po;
    }
}
