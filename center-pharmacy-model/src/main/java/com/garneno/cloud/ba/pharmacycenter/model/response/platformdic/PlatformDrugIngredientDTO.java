/*
 * Links one drug, given by standard code, platform drug code, SKU id and name, to an ingredient
 * and its code; it also carries a string time range, updateTime and Long paging fields current and
 * size.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import lombok.Data;

@Data
public class PlatformDrugIngredientDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String drugStandardCode;

    private String platformDrugCode;

    private String drugName;

    private String ingredient;

    private String ingredientCode;

    private Long current;

    private Long size;

    private String beginTime;

    private String endTime;

    private String skuId;

    private String updateTime;
}
