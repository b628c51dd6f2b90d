/*
 * Serializable message binding snake_case JSON keys to a SKU, its SPU and a drug standard code.
 */
package com.garneno.cloud.ba.quake.model.request.spu;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SpuDrugCscRelationChangeDto implements Serializable {
    @JsonProperty("sku_id")
    @NotNull(message = "sku_id 不能为空")
    private Long skuId;

    @JsonProperty("spu_sid")
    @NotNull(message = "spu_id 不能为空")
    private Long spuId;

    /**
     * Carries no constraint, so it may be null.
     */
    @JsonProperty("drug_standard_code")
    private String drugCscCode;
}
