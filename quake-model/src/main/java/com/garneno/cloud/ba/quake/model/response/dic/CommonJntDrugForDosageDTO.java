/*
 * Carries one drug's unit and dosage details (minimum, dose and pack units, pack count, base dose,
 * standard code and total pack dose) as a mutable bean filled through setters and read through
 * getters. The @JSONField names make fastjson read and write keys such as "MinUnit" and "PackNum"
 * rather than the Java field names, and @ApiModelProperty labels each field in Swagger output.
 * equals, canEqual and hashCode all walk the same eight fields in the same order, so two instances
 * match only when every field matches, and toString prints them in that order too.
 */
package com.garneno.cloud.ba.quake.model.response.dic;

import com.alibaba.fastjson.annotation.JSONField;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

public class CommonJntDrugForDosageDTO extends ToString {
    /**
     * Version id checked by Java serialization; it only matters if the parent type makes this
     * class Serializable, and it should change only when the stored form is meant to break.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer, so an absent ID stays null rather than turning into 0; null IDs still compare
     * equal in equals.
     */
    @ApiModelProperty(value = "ID")
    @JSONField(name = "ID")
    private Integer id;
    /**
     * 最小单位
     */
    @ApiModelProperty(value = "最小单位")
    @JSONField(name = "MinUnit")
    private String minUnit;
    /**
     * 剂量单位
     */
    @ApiModelProperty(value = "剂量单位")
    @JSONField(name = "DoseUnit")
    private String doseUnit;
    /**
     * 包装单位
     */
    @ApiModelProperty(value = "包装单位")
    @JSONField(name = "PackUnit")
    private String packUnit;
    /**
     * 包装数量
     */
    @ApiModelProperty(value = "包装数量")
    @JSONField(name = "PackNum")
    private String packNum;
    /**
     * 基本计量
     */
    @ApiModelProperty(value = "基本计量")
    @JSONField(name = "BaseDose")
    private String baseDose;
    /**
     * 药品本位码
     */
    @ApiModelProperty(value = "药品本位码")
    @JSONField(name = "DrugStandardCode")
    private String drugStandardCode;
    /**
     * 包装总剂量
     */
    @ApiModelProperty(value = "包装总剂量")
    @JSONField(name = "TotalPackagingDose")
    private String totalPackagingDose;

    public Integer getId() {
        return id;
    }

    public String getMinUnit() {
        return minUnit;
    }

    public String getDoseUnit() {
        return doseUnit;
    }

    public String getPackUnit() {
        return packUnit;
    }

    /**
     * Pack count and base dose are held as text, and nothing in this class parses them, so a
     * caller doing arithmetic must convert them and handle empty or non-numeric values itself.
     */
    public String getPackNum() {
        return packNum;
    }

    public String getBaseDose() {
        return baseDose;
    }

    public String getDrugStandardCode() {
        return drugStandardCode;
    }

    public String getTotalPackagingDose() {
        return totalPackagingDose;
    }

    /**
     * Setters store whatever they are given with no checks, so null, empty or malformed values
     * pass straight through to equals, hashCode and the JSON output.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public void setPackUnit(String packUnit) {
        this.packUnit = packUnit;
    }

    public void setPackNum(String packNum) {
        this.packNum = packNum;
    }

    public void setBaseDose(String baseDose) {
        this.baseDose = baseDose;
    }

    public void setDrugStandardCode(String drugStandardCode) {
        this.drugStandardCode = drugStandardCode;
    }

    public void setTotalPackagingDose(String totalPackagingDose) {
        this.totalPackagingDose = totalPackagingDose;
    }

    /**
     * Field-by-field value equality over all eight fields; it stops at the first field that
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once, which also skips the field reads.
        if (o == this) return true;
        // Rejects null and any object that is not this type or a subtype.
        if (!(o instanceof CommonJntDrugForDosageDTO)) return false;
        final CommonJntDrugForDosageDTO other = (CommonJntDrugForDosageDTO) o;
        // The other side's canEqual is asked too, so a subclass that narrows canEqual can refuse
        // to equal a plain instance, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Two nulls count as equal, and a null on only one side counts as a difference; every
        // field check below follows the same pattern.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$minUnit = this.getMinUnit();
        final Object other$minUnit = other.getMinUnit();
        if (this$minUnit == null ? other$minUnit != null : !this$minUnit.equals(other$minUnit)) return false;
        final Object this$doseUnit = this.getDoseUnit();
        final Object other$doseUnit = other.getDoseUnit();
        if (this$doseUnit == null ? other$doseUnit != null : !this$doseUnit.equals(other$doseUnit)) return false;
        final Object this$packUnit = this.getPackUnit();
        final Object other$packUnit = other.getPackUnit();
        if (this$packUnit == null ? other$packUnit != null : !this$packUnit.equals(other$packUnit)) return false;
        final Object this$packNum = this.getPackNum();
        final Object other$packNum = other.getPackNum();
        if (this$packNum == null ? other$packNum != null : !this$packNum.equals(other$packNum)) return false;
        final Object this$baseDose = this.getBaseDose();
        final Object other$baseDose = other.getBaseDose();
        if (this$baseDose == null ? other$baseDose != null : !this$baseDose.equals(other$baseDose)) return false;
        final Object this$drugStandardCode = this.getDrugStandardCode();
        final Object other$drugStandardCode = other.getDrugStandardCode();
        if (this$drugStandardCode == null ? other$drugStandardCode != null : !this$drugStandardCode.equals(other$drugStandardCode))
            return false;
        final Object this$totalPackagingDose = this.getTotalPackagingDose();
        final Object other$totalPackagingDose = other.getTotalPackagingDose();
        if (this$totalPackagingDose == null ? other$totalPackagingDose != null : !this$totalPackagingDose.equals(other$totalPackagingDose))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields should override this together with equals, so mixed comparisons
     * stay symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CommonJntDrugForDosageDTO;
    }

    /**
     * Combines the same eight fields that equals uses, so equal objects always give equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // A null field adds 43 instead of a hash. With every field null: 1*59+43 = 102, then
        // 102*59+43 = 6061, and so on; int overflow wraps silently, which is harmless for a hash.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $minUnit = this.getMinUnit();
        result = result * PRIME + ($minUnit == null ? 43 : $minUnit.hashCode());
        final Object $doseUnit = this.getDoseUnit();
        result = result * PRIME + ($doseUnit == null ? 43 : $doseUnit.hashCode());
        final Object $packUnit = this.getPackUnit();
        result = result * PRIME + ($packUnit == null ? 43 : $packUnit.hashCode());
        final Object $packNum = this.getPackNum();
        result = result * PRIME + ($packNum == null ? 43 : $packNum.hashCode());
        final Object $baseDose = this.getBaseDose();
        result = result * PRIME + ($baseDose == null ? 43 : $baseDose.hashCode());
        final Object $drugStandardCode = this.getDrugStandardCode();
        result = result * PRIME + ($drugStandardCode == null ? 43 : $drugStandardCode.hashCode());
        final Object $totalPackagingDose = this.getTotalPackagingDose();
        result = result * PRIME + ($totalPackagingDose == null ? 43 : $totalPackagingDose.hashCode());
        return result;
    }

    /**
     * Replaces the parent's string form with a fixed listing of all eight fields; null fields
     * print as "null".
     */
    @Override
    public String toString() {
        return "CommonJntDrugForDosageDTO(id=" + this.getId() + ", minUnit=" + this.getMinUnit() + ", doseUnit=" + this.getDoseUnit() + ", packUnit=" + this.getPackUnit() + ", packNum=" + this.getPackNum() + ", baseDose=" + this.getBaseDose() + ", drugStandardCode=" + this.getDrugStandardCode() + ", totalPackagingDose=" + this.getTotalPackagingDose() + ")";
    }
}
