/*
 * Holds one drug's data: third-party code and name, the matched SKU and SPU codes, recommended
 * frequency, route and single dose, source, split-sale flag, price, dose and packaging figures,
 * and a list of per-channel price and stock entries. Nearly every value is kept as a String, so
 * numbers such as price, dose and pack size travel as text and are never parsed or checked in this
 * class. Each field has a plain getter and setter that store and return references as given.
 * Equality and hashing walk all 23 fields in declaration order through the getters, and toString
 * prints them in the same order.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Instances are mutable and declare no constructor, so a new object starts with every field null
 * until the setters fill it in.
 */
@ApiModel
public class DrugInfoDTO extends ToString {

    /**
     * The third-party code sits beside skuId and spuId as separate fields; nothing here derives
     * one from another, so a caller that changes the match must set each of them.
     */
    @ApiModelProperty("药品编码，三方药品编码")
    private String drugCode;

    @ApiModelProperty("配码后的药品SKU编码")
    private String skuId;

    @ApiModelProperty("配码后的药品SPU编码")
    private String spuId;

    @ApiModelProperty("药品名称，三方药品名称，通用名")
    private String drugName;

    @ApiModelProperty("生产厂家，机构中心存储的药品基本信息")
    private String manufacturer;

    @ApiModelProperty("规格，机构中心存储的药品基本信息")
    private String specifications;

    /**
     * Each recommendation keeps its code and its display name in two fields; setting one never
     * updates the other, and equals checks both, so a matching code with a different name still
     * makes two objects unequal.
     */
    @ApiModelProperty("推荐给药频次编码，三方频次编码")
    private String recommendFrequencyCode;

    @ApiModelProperty("推荐给药频次名称，三方频次名称")
    private String recommendFrequency;

    @ApiModelProperty("推荐给药途径编码，三方途径编码")
    private String recommendRouteCode;

    @ApiModelProperty("推荐给药途径名称，三方途径名称")
    private String recommendRoute;

    /**
     * The single dose is text, so comparisons are textual: "0.5" and ".5" count as different
     * values to equals and hashCode.
     */
    @ApiModelProperty("推荐单次用药数量")
    private String recommendSingleDose;

    @ApiModelProperty("推荐单次用药单位")
    private String recommendSingleDoseUnit;

    @ApiModelProperty("推荐单次用药单位code")
    private String recommendSingleDoseUnitCode;

    /**
     * Free-form text; no list of allowed sources is enforced by the setter.
     */
    @ApiModelProperty("药品来源，比如 院内目录、外延目录")
    private String drugSource;

    /**
     * Stored as text; the setter accepts any string, not only the two codes named in the
     * annotation, and no logic in this class branches on the value.
     */
    @ApiModelProperty("是否可拆零: 1 可拆卸 2不可拆卸")
    private String sellByPiece;

    /**
     * The price is a String rather than a BigDecimal, so its precision is whatever text the caller
     * supplies; the five-decimal limit in the annotation is not checked here.
     */
    @ApiModelProperty("机构维护价格,最多支持5位小数")
    private String orgPrice;

    /**
     * The base dose number and its unit are stored and compared separately, e.g. "5" here with
     * "mg" in doseUnit.
     */
    @ApiModelProperty("基本剂量数值")
    private String doseValue;

    @ApiModelProperty("剂量单位")
    private String doseUnit;

    /**
     * The unit names here are plain text; CountDrugDataDTO's drugUnit annotation describes
     * choosing between a minimum unit and a packaging unit depending on split sale, but nothing in
     * either class links the two.
     */
    @ApiModelProperty("最小单位:粒")
    private String minUnit;

    @ApiModelProperty("包装单位:盒")
    private String packageUnit;

    /**
     * Pack size as text, e.g. "20" for a box of 20 pieces; it is never multiplied with doseValue
     * or checked against packageTotalDose in this class.
     */
    @ApiModelProperty("包装数量:一盒20粒中的20")
    private String packageValue;

    /**
     * Kept as given rather than computed: in the annotation's example 5 mg times 20 pieces gives
     * 100 mg, but a caller that changes doseValue or packageValue must update this string too.
     */
    @ApiModelProperty("包装总剂量:100mg（5mgX20粒）")
    private String packageTotalDose;

    /**
     * This field has no access modifier, so other classes in the same package can read or replace
     * the list without going through the accessors.
     */
    @ApiModelProperty("标品在多个渠道店铺内的ID、库存、价格信息")
    List<DrugPriceStockInfoDTO> drugPriceStockInfoList;

    /**
     * Getters return field values unchanged; equals, hashCode and toString read every field
     * through them, so overriding a getter in a subclass changes what those methods see.
     */
    public String getDrugCode() {
        return this.drugCode;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public String getSpuId() {
        return this.spuId;
    }

    public String getDrugName() {
        return this.drugName;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getSpecifications() {
        return this.specifications;
    }

    public String getRecommendFrequencyCode() {
        return this.recommendFrequencyCode;
    }

    public String getRecommendFrequency() {
        return this.recommendFrequency;
    }

    public String getRecommendRouteCode() {
        return this.recommendRouteCode;
    }

    public String getRecommendRoute() {
        return this.recommendRoute;
    }

    public String getRecommendSingleDose() {
        return this.recommendSingleDose;
    }

    public String getRecommendSingleDoseUnit() {
        return this.recommendSingleDoseUnit;
    }

    public String getRecommendSingleDoseUnitCode() {
        return this.recommendSingleDoseUnitCode;
    }

    public String getDrugSource() {
        return this.drugSource;
    }

    public String getSellByPiece() {
        return this.sellByPiece;
    }

    public String getOrgPrice() {
        return this.orgPrice;
    }

    public String getDoseValue() {
        return this.doseValue;
    }

    public String getDoseUnit() {
        return this.doseUnit;
    }

    public String getMinUnit() {
        return this.minUnit;
    }

    public String getPackageUnit() {
        return this.packageUnit;
    }

    public String getPackageValue() {
        return this.packageValue;
    }

    public String getPackageTotalDose() {
        return this.packageTotalDose;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object's equals, hashCode and toString.
     */
    public List<DrugPriceStockInfoDTO> getDrugPriceStockInfoList() {
        return this.drugPriceStockInfoList;
    }

    /**
     * Setters overwrite the field with no validation or trimming; passing null clears it, and an
     * empty string stays distinct from null in equals and hashCode.
     */
    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setRecommendFrequencyCode(String recommendFrequencyCode) {
        this.recommendFrequencyCode = recommendFrequencyCode;
    }

    public void setRecommendFrequency(String recommendFrequency) {
        this.recommendFrequency = recommendFrequency;
    }

    public void setRecommendRouteCode(String recommendRouteCode) {
        this.recommendRouteCode = recommendRouteCode;
    }

    public void setRecommendRoute(String recommendRoute) {
        this.recommendRoute = recommendRoute;
    }

    public void setRecommendSingleDose(String recommendSingleDose) {
        this.recommendSingleDose = recommendSingleDose;
    }

    public void setRecommendSingleDoseUnit(String recommendSingleDoseUnit) {
        this.recommendSingleDoseUnit = recommendSingleDoseUnit;
    }

    public void setRecommendSingleDoseUnitCode(String recommendSingleDoseUnitCode) {
        this.recommendSingleDoseUnitCode = recommendSingleDoseUnitCode;
    }

    public void setDrugSource(String drugSource) {
        this.drugSource = drugSource;
    }

    public void setSellByPiece(String sellByPiece) {
        this.sellByPiece = sellByPiece;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public void setDoseValue(String doseValue) {
        this.doseValue = doseValue;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
    }

    public void setPackageUnit(String packageUnit) {
        this.packageUnit = packageUnit;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPackageTotalDose(String packageTotalDose) {
        this.packageTotalDose = packageTotalDose;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * are seen here; a null list stays null and equals only another null list.
     */
    public void setDrugPriceStockInfoList(List<DrugPriceStockInfoDTO> drugPriceStockInfoList) {
        this.drugPriceStockInfoList = drugPriceStockInfoList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Both this instanceof test and the canEqual call below must pass, which keeps equals
        // symmetric if a subclass overrides canEqual to reject plain DrugInfoDTO instances.
        if (!(o instanceof DrugInfoDTO)) return false;
        DrugInfoDTO other = (DrugInfoDTO) o;
        if (!other.canEqual(this)) return false;
        // Each field is compared null-safely in declaration order and the method returns false at
        // the first mismatch; two nulls count as equal, and a null never equals an empty string.
        Object this$drugCode = this.getDrugCode();
        Object other$drugCode = other.getDrugCode();
        if (this$drugCode == null ? other$drugCode != null : !this$drugCode.equals(other$drugCode)) return false;
        Object this$skuId = this.getSkuId();
        Object other$skuId = other.getSkuId();
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        Object this$spuId = this.getSpuId();
        Object other$spuId = other.getSpuId();
        if (this$spuId == null ? other$spuId != null : !this$spuId.equals(other$spuId)) return false;
        Object this$drugName = this.getDrugName();
        Object other$drugName = other.getDrugName();
        if (this$drugName == null ? other$drugName != null : !this$drugName.equals(other$drugName)) return false;
        Object this$manufacturer = this.getManufacturer();
        Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        Object this$specifications = this.getSpecifications();
        Object other$specifications = other.getSpecifications();
        if (this$specifications == null ? other$specifications != null : !this$specifications.equals(other$specifications))
            return false;
        Object this$recommendFrequencyCode = this.getRecommendFrequencyCode();
        Object other$recommendFrequencyCode = other.getRecommendFrequencyCode();
        if (this$recommendFrequencyCode == null ? other$recommendFrequencyCode != null : !this$recommendFrequencyCode.equals(other$recommendFrequencyCode))
            return false;
        Object this$recommendFrequency = this.getRecommendFrequency();
        Object other$recommendFrequency = other.getRecommendFrequency();
        if (this$recommendFrequency == null ? other$recommendFrequency != null : !this$recommendFrequency.equals(other$recommendFrequency))
            return false;
        Object this$recommendRouteCode = this.getRecommendRouteCode();
        Object other$recommendRouteCode = other.getRecommendRouteCode();
        if (this$recommendRouteCode == null ? other$recommendRouteCode != null : !this$recommendRouteCode.equals(other$recommendRouteCode))
            return false;
        Object this$recommendRoute = this.getRecommendRoute();
        Object other$recommendRoute = other.getRecommendRoute();
        if (this$recommendRoute == null ? other$recommendRoute != null : !this$recommendRoute.equals(other$recommendRoute))
            return false;
        Object this$recommendSingleDose = this.getRecommendSingleDose();
        Object other$recommendSingleDose = other.getRecommendSingleDose();
        if (this$recommendSingleDose == null ? other$recommendSingleDose != null : !this$recommendSingleDose.equals(other$recommendSingleDose))
            return false;
        Object this$recommendSingleDoseUnit = this.getRecommendSingleDoseUnit();
        Object other$recommendSingleDoseUnit = other.getRecommendSingleDoseUnit();
        if (this$recommendSingleDoseUnit == null ? other$recommendSingleDoseUnit != null : !this$recommendSingleDoseUnit.equals(other$recommendSingleDoseUnit))
            return false;
        Object this$recommendSingleDoseUnitCode = this.getRecommendSingleDoseUnitCode();
        Object other$recommendSingleDoseUnitCode = other.getRecommendSingleDoseUnitCode();
        if (this$recommendSingleDoseUnitCode == null ? other$recommendSingleDoseUnitCode != null : !this$recommendSingleDoseUnitCode.equals(other$recommendSingleDoseUnitCode))
            return false;
        Object this$drugSource = this.getDrugSource();
        Object other$drugSource = other.getDrugSource();
        if (this$drugSource == null ? other$drugSource != null : !this$drugSource.equals(other$drugSource))
            return false;
        Object this$sellByPiece = this.getSellByPiece();
        Object other$sellByPiece = other.getSellByPiece();
        if (this$sellByPiece == null ? other$sellByPiece != null : !this$sellByPiece.equals(other$sellByPiece))
            return false;
        Object this$orgPrice = this.getOrgPrice();
        Object other$orgPrice = other.getOrgPrice();
        // The price is compared as text, so "12.5" and "12.50" make two otherwise identical drugs
        // unequal.
        if (this$orgPrice == null ? other$orgPrice != null : !this$orgPrice.equals(other$orgPrice)) return false;
        Object this$doseValue = this.getDoseValue();
        Object other$doseValue = other.getDoseValue();
        if (this$doseValue == null ? other$doseValue != null : !this$doseValue.equals(other$doseValue)) return false;
        Object this$doseUnit = this.getDoseUnit();
        Object other$doseUnit = other.getDoseUnit();
        if (this$doseUnit == null ? other$doseUnit != null : !this$doseUnit.equals(other$doseUnit)) return false;
        Object this$minUnit = this.getMinUnit();
        Object other$minUnit = other.getMinUnit();
        if (this$minUnit == null ? other$minUnit != null : !this$minUnit.equals(other$minUnit)) return false;
        Object this$packageUnit = this.getPackageUnit();
        Object other$packageUnit = other.getPackageUnit();
        if (this$packageUnit == null ? other$packageUnit != null : !this$packageUnit.equals(other$packageUnit))
            return false;
        Object this$packageValue = this.getPackageValue();
        Object other$packageValue = other.getPackageValue();
        if (this$packageValue == null ? other$packageValue != null : !this$packageValue.equals(other$packageValue))
            return false;
        Object this$packageTotalDose = this.getPackageTotalDose();
        Object other$packageTotalDose = other.getPackageTotalDose();
        if (this$packageTotalDose == null ? other$packageTotalDose != null : !this$packageTotalDose.equals(other$packageTotalDose))
            return false;
        Object this$drugPriceStockInfoList = this.getDrugPriceStockInfoList();
        Object other$drugPriceStockInfoList = other.getDrugPriceStockInfoList();
        // List equality follows the List contract: same size, same order, and each pair of
        // elements equal by the element's own equals, so the same entries in another order make
        // the objects unequal.
        if (this$drugPriceStockInfoList == null ? other$drugPriceStockInfoList != null : !this$drugPriceStockInfoList.equals(other$drugPriceStockInfoList))
            return false;
        // Only the fields of this class are compared; no superclass equals is called.
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DrugInfoDTO;
    }

    @Override
    public int hashCode() {
        // Folds the same 23 fields that equals uses by multiplying by 59 and adding each field's
        // hash, so objects equal under equals always get equal hash codes.
        final int PRIME = 59;
        int result = 1;
        Object $drugCode = this.getDrugCode();
        // Null fields add 43 instead of a hash, e.g. with drugCode and skuId both null the value
        // goes 1, then 1*59+43 = 102, then 102*59+43 = 6061; over 23 steps the int overflows and
        // wraps silently, which changes only the spread of values, not agreement with equals.
        result = result * PRIME + ($drugCode == null ? 43 : $drugCode.hashCode());
        Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        Object $spuId = this.getSpuId();
        result = result * PRIME + ($spuId == null ? 43 : $spuId.hashCode());
        Object $drugName = this.getDrugName();
        result = result * PRIME + ($drugName == null ? 43 : $drugName.hashCode());
        Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        Object $specifications = this.getSpecifications();
        result = result * PRIME + ($specifications == null ? 43 : $specifications.hashCode());
        Object $recommendFrequencyCode = this.getRecommendFrequencyCode();
        result = result * PRIME + ($recommendFrequencyCode == null ? 43 : $recommendFrequencyCode.hashCode());
        Object $recommendFrequency = this.getRecommendFrequency();
        result = result * PRIME + ($recommendFrequency == null ? 43 : $recommendFrequency.hashCode());
        Object $recommendRouteCode = this.getRecommendRouteCode();
        result = result * PRIME + ($recommendRouteCode == null ? 43 : $recommendRouteCode.hashCode());
        Object $recommendRoute = this.getRecommendRoute();
        result = result * PRIME + ($recommendRoute == null ? 43 : $recommendRoute.hashCode());
        Object $recommendSingleDose = this.getRecommendSingleDose();
        result = result * PRIME + ($recommendSingleDose == null ? 43 : $recommendSingleDose.hashCode());
        Object $recommendSingleDoseUnit = this.getRecommendSingleDoseUnit();
        result = result * PRIME + ($recommendSingleDoseUnit == null ? 43 : $recommendSingleDoseUnit.hashCode());
        Object $recommendSingleDoseUnitCode = this.getRecommendSingleDoseUnitCode();
        result = result * PRIME + ($recommendSingleDoseUnitCode == null ? 43 : $recommendSingleDoseUnitCode.hashCode());
        Object $drugSource = this.getDrugSource();
        result = result * PRIME + ($drugSource == null ? 43 : $drugSource.hashCode());
        Object $sellByPiece = this.getSellByPiece();
        result = result * PRIME + ($sellByPiece == null ? 43 : $sellByPiece.hashCode());
        Object $orgPrice = this.getOrgPrice();
        result = result * PRIME + ($orgPrice == null ? 43 : $orgPrice.hashCode());
        Object $doseValue = this.getDoseValue();
        result = result * PRIME + ($doseValue == null ? 43 : $doseValue.hashCode());
        Object $doseUnit = this.getDoseUnit();
        result = result * PRIME + ($doseUnit == null ? 43 : $doseUnit.hashCode());
        Object $minUnit = this.getMinUnit();
        result = result * PRIME + ($minUnit == null ? 43 : $minUnit.hashCode());
        Object $packageUnit = this.getPackageUnit();
        result = result * PRIME + ($packageUnit == null ? 43 : $packageUnit.hashCode());
        Object $packageValue = this.getPackageValue();
        result = result * PRIME + ($packageValue == null ? 43 : $packageValue.hashCode());
        Object $packageTotalDose = this.getPackageTotalDose();
        result = result * PRIME + ($packageTotalDose == null ? 43 : $packageTotalDose.hashCode());
        Object $drugPriceStockInfoList = this.getDrugPriceStockInfoList();
        // The list's hash is built from its elements' hash codes, so editing the list or any field
        // after the object is put in a HashSet or used as a HashMap key leaves it filed under a
        // stale hash.
        result = result * PRIME + ($drugPriceStockInfoList == null ? 43 : $drugPriceStockInfoList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Fields print in declaration order; null values appear as the text null, and the list is
        // rendered by its own toString, which calls each element's toString.
        return "DrugInfoDTO(drugCode=" + this.getDrugCode() + ", skuId=" + this.getSkuId() + ", spuId=" + this.getSpuId() + ", drugName=" + this.getDrugName() + ", manufacturer=" + this.getManufacturer() + ", specifications=" + this.getSpecifications() + ", recommendFrequencyCode=" + this.getRecommendFrequencyCode() + ", recommendFrequency=" + this.getRecommendFrequency() + ", recommendRouteCode=" + this.getRecommendRouteCode() + ", recommendRoute=" + this.getRecommendRoute() + ", recommendSingleDose=" + this.getRecommendSingleDose() + ", recommendSingleDoseUnit=" + this.getRecommendSingleDoseUnit() + ", recommendSingleDoseUnitCode=" + this.getRecommendSingleDoseUnitCode() + ", drugSource=" + this.getDrugSource() + ", sellByPiece=" + this.getSellByPiece() + ", orgPrice=" + this.getOrgPrice() + ", doseValue=" + this.getDoseValue() + ", doseUnit=" + this.getDoseUnit() + ", minUnit=" + this.getMinUnit() + ", packageUnit=" + this.getPackageUnit() + ", packageValue=" + this.getPackageValue() + ", packageTotalDose=" + this.getPackageTotalDose() + ", drugPriceStockInfoList=" + this.getDrugPriceStockInfoList() + ")";
    }

}
