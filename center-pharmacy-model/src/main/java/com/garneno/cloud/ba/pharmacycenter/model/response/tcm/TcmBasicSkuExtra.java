/*
 * Adds small category and category names, an isNarcosis Integer and a virulence code to
 * PlatTcmBasicSkuDto; with callSuper set, equals and hashCode also compare the parent's fields.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.tcm;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 中药sku信息及其所属大类、小类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TcmBasicSkuExtra extends PlatTcmBasicSkuDto {

    private String smallCategoryName;

    private String categoryName;

    private Integer isNarcosis;

    private String virulenceCode;
}
