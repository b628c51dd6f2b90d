/*
 * Identifies a SKU, its SPU and its drug standard code, each bound from a snake_case JSON key,
 * plus a hot-data flag.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class SkuSyncDto {
    @JsonProperty("sku_id")
    private String skuId;
    @JsonProperty("spu_id")
    private String spuId;
    @JsonProperty("drug_standard_code")
    private String drugCssCode;
    /**
     * Starts false; Lombok names its accessors isHotData and setHotData.
     */
    boolean isHotData = false;
}
