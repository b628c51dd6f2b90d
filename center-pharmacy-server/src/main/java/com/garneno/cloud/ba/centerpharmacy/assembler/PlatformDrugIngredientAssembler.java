/*
 * Copies platform drug-ingredient data field by field: the request Vo becomes a DTO, and a DTO
 * becomes the persistence Po. The two static methods can be chained Vo to DTO to Po, but each
 * copies its own fixed set of fields. Only id, the two codes, drug name, ingredient, ingredient
 * code and the begin/end times pass all the way through. Neither method checks its argument for
 * null.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatformDrugIngredientPo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformDrugIngredientVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugIngredientDTO;

public class PlatformDrugIngredientAssembler {

    /**
     * The argument must be non-null, or the first getter call throws NullPointerException. Besides
     * the record fields it copies current, size and skuId. updateTime is not copied, so the DTO
     * keeps its initial value for it.
     */
    public static PlatformDrugIngredientDTO toDTO(PlatformDrugIngredientVo platformDrugIngredientVo){
        PlatformDrugIngredientDTO platformDrugIngredientDTO = new PlatformDrugIngredientDTO();
        platformDrugIngredientDTO.setId(platformDrugIngredientVo.getId());
        platformDrugIngredientDTO.setDrugStandardCode(platformDrugIngredientVo.getDrugStandardCode());
        platformDrugIngredientDTO.setPlatformDrugCode(platformDrugIngredientVo.getPlatformDrugCode());
        platformDrugIngredientDTO.setDrugName(platformDrugIngredientVo.getDrugName());
        platformDrugIngredientDTO.setIngredient(platformDrugIngredientVo.getIngredient());
        platformDrugIngredientDTO.setIngredientCode(platformDrugIngredientVo.getIngredientCode());
        platformDrugIngredientDTO.setCurrent(platformDrugIngredientVo.getCurrent());
        platformDrugIngredientDTO.setSize(platformDrugIngredientVo.getSize());
        platformDrugIngredientDTO.setBeginTime(platformDrugIngredientVo.getBeginTime());
        platformDrugIngredientDTO.setEndTime(platformDrugIngredientVo.getEndTime());
        platformDrugIngredientDTO.setSkuId(platformDrugIngredientVo.getSkuId());

        return platformDrugIngredientDTO;
    }



    /**
     * Also needs a non-null argument. current, size and skuId are not copied, so a Po built from
     * toDTO's output never carries them.
     */
    public static PlatformDrugIngredientPo toPo(PlatformDrugIngredientDTO platformDrugIngredientDTO){
        PlatformDrugIngredientPo platformDrugIngredientPo = new PlatformDrugIngredientPo();
        platformDrugIngredientPo.setId(platformDrugIngredientDTO.getId());
        platformDrugIngredientPo.setDrugStandardCode(platformDrugIngredientDTO.getDrugStandardCode());
        platformDrugIngredientPo.setPlatformDrugCode(platformDrugIngredientDTO.getPlatformDrugCode());
        platformDrugIngredientPo.setDrugName(platformDrugIngredientDTO.getDrugName());
        platformDrugIngredientPo.setIngredient(platformDrugIngredientDTO.getIngredient());
        platformDrugIngredientPo.setIngredientCode(platformDrugIngredientDTO.getIngredientCode());
        // When the DTO came from toDTO, this passes on whatever updateTime the DTO started with,
        // because toDTO never sets it.
        platformDrugIngredientPo.setUpdateTime(platformDrugIngredientDTO.getUpdateTime());
        platformDrugIngredientPo.setBeginTime(platformDrugIngredientDTO.getBeginTime());
        platformDrugIngredientPo.setEndTime(platformDrugIngredientDTO.getEndTime());

        return platformDrugIngredientPo;
    }
}
