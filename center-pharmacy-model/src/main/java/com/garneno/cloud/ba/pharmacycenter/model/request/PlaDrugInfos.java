/*
 * Drug record carrying sku and spu ids, drug composition and indication code, with
 * Lombok-generated accessors.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request;

import lombok.Data;

@Data
public class PlaDrugInfos {


    private String skuId ;

    /**
     * spuId
     */
    private String spuId;

    /**
     * 药品成分
     */
    private String drugComposition;

    /**
     * 适应症code
     */
    private String actCode;

}
