package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugIngredient; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugIngredientVo {

    private Long id;

    private String drugStandardCode;

    private String ingredient;

    private String ingredientCode;

    private Long current;

    private Long size;
}
