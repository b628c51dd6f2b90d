/*
 * Pairs an SPU id with a SKU id, plus a hot-data flag.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class SpuSyncDto {

    /**
     * Bound from the plain key id here, unlike spu_id in the SKU sync request.
     */
    @JsonProperty("id")
    private String spuId;

    @JsonProperty("sku_id")
    private String skuId;

    boolean isHotData = false;
}
