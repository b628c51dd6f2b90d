/*
 * Extends the basic SKU entity with two category names, isNarcosis and virulenceCode. The
 * accessors written by hand have the same signatures that @Data would generate, and Lombok skips
 * any method already declared, so the hand-written versions are the ones compiled.
 */
package com.garneno.cloud.ba.quake.domain.tcm.dto;

import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmBasicSku;

import lombok.Data;

@Data
public class TcmBasicSkuExtra extends TcmBasicSku {
    private String smallCategoryName;
    private String categoryName;
    /**
     * Boxed Integer, so it stays null until set. Because the type is not primitive boolean, the
     * getter is getIsNarcosis.
     */
    private Integer isNarcosis;
    private String virulenceCode;

    public Integer getIsNarcosis() {
        return isNarcosis;
    }

    public void setIsNarcosis(Integer isNarcosis) {
        this.isNarcosis = isNarcosis;
    }

    public String getVirulenceCode() {
        return virulenceCode;
    }

    public void setVirulenceCode(String virulenceCode) {
        this.virulenceCode = virulenceCode;
    }

    public String getSmallCategoryName() {
        return smallCategoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setSmallCategoryName(String smallCategoryName) {
        this.smallCategoryName = smallCategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
