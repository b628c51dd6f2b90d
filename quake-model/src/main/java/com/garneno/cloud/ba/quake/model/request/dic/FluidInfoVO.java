/*
 * Request body of getInjectionFluidInfoBySkuIds, carrying the SKU ids to look up.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import java.util.List;

import lombok.Data;

@Data
public class FluidInfoVO {

    private List<String> skuIds;
}
