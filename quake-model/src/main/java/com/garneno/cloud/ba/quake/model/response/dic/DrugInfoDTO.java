/*
 * Groups a drug number, an organisation code, a list of stock item IDs and a standard product ID
 * into one mutable bean. Unlike the other DTOs in this package it has no parent class and no
 * Swagger or JSON annotations. equals and hashCode cover all four fields, so its value depends on
 * the list contents as well as the strings.
 */
package com.garneno.cloud.ba.quake.model.response.dic;

import java.util.List;

/**
 * Has no serialVersionUID and no parent class, so it is not Serializable through anything shown
 * here.
 */
public class DrugInfoDTO {
    /**
     * 药品编号
     */
    private String drugCoding;
    
    /**
     * 组织代码
     */
    private String organCode;
    
    /**
     * 库存商品id
     */
    private List<Integer> skuIds;
    
    /**
     * 标准产品id
     */
    private String spuId;

    public String getDrugCoding() {
        return drugCoding;
    }

    public String getOrganCode() {
        return organCode;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in its equals and hashCode.
     */
    public List<Integer> getSkuIds() {
        return skuIds;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setDrugCoding(String drugCoding) {
        this.drugCoding = drugCoding;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list change this
     * object's value; a null list is allowed.
     */
    public void setSkuIds(List<Integer> skuIds) {
        this.skuIds = skuIds;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    /**
     * Compares the two codes, the list and the product ID, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DrugInfoDTO)) return false;
        final DrugInfoDTO other = (DrugInfoDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$drugCoding = this.getDrugCoding();
        final Object other$drugCoding = other.getDrugCoding();
        if (this$drugCoding == null ? other$drugCoding != null : !this$drugCoding.equals(other$drugCoding))
            return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode))
            return false;
        final Object this$skuIds = this.getSkuIds();
        final Object other$skuIds = other.getSkuIds();
        // List equality depends on element order and duplicates, so [1, 2] and [2, 1] do not
        // match, and a null list matches only a null list.
        if (this$skuIds == null ? other$skuIds != null : !this$skuIds.equals(other$skuIds)) return false;
        final Object this$spuId = this.getSpuId();
        final Object other$spuId = other.getSpuId();
        if (this$spuId == null ? other$spuId != null : !this$spuId.equals(other$spuId)) return false;
        return true;
    }

    /**
     * Must be overridden alongside equals by any subclass that adds state, or equality stops being
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DrugInfoDTO;
    }

    /**
     * Uses the same four fields as equals, starting at 1 and multiplying by 59 per field.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $drugCoding = this.getDrugCoding();
        result = result * PRIME + ($drugCoding == null ? 43 : $drugCoding.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $skuIds = this.getSkuIds();
        // The list's hash follows its elements and their order, so an object in a hash set must
        // not have its list changed in place; a null list adds 43.
        result = result * PRIME + ($skuIds == null ? 43 : $skuIds.hashCode());
        final Object $spuId = this.getSpuId();
        result = result * PRIME + ($spuId == null ? 43 : $spuId.hashCode());
        return result;
    }

    /**
     * The list prints through its own toString, for example skuIds=[3, 7], and a null list prints
     * as "null".
     */
    @Override
    public String toString() {
        return "DrugInfoDTO(drugCoding=" + this.getDrugCoding() + ", organCode=" + this.getOrganCode() + ", skuIds=" + this.getSkuIds() + ", spuId=" + this.getSpuId() + ")";
    }
}
