/*
 * Pairs a skuId with its product type value and a boolean flag.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import java.io.Serializable;
import lombok.Data;

/**
 * sku的产品类型，调用方据此判断是否输液
 */
@Data
public class InjectionFluidInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String skuId;

    /** 产品类型字典值 */
    private String value;

    /**
     * Primitive, so it is false unless set; Lombok names the getter isInjectionFluid.
     */
    private boolean injectionFluid;
}
