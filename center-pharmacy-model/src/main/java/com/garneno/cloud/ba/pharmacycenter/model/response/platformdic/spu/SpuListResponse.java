/*
 * Serializable response pairing an SPU id with a SKU id, both kept as strings.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.spu;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * spu列表的DTO
 **/
@Data
public class SpuListResponse implements Serializable {

    /**
     * An explicit serialVersionUID means Java serialization does not fall back to a computed
     * default.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("spuId")
    private String spuId;

    @ApiModelProperty("skuId")
    private String skuId;
}
