/*
 * Holds the descriptive data of one drug SPU: an id, standard-code text, name, base dose, dose
 * unit, package unit and package count. Every field is a String, and nothing here parses or
 * converts the numeric-looking ones, so values keep whatever formatting the sender used. equals
 * and hashCode cover all seven fields with null-safe comparison, and toString prints them all.
 */
package com.garneno.cloud.ba.quake.model.request.spu;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("spu信息")
public class PlatDrugSpuInfoVO {
    /**
     * Identifier of the SPU, stored as plain text without validation.
     */
    @ApiModelProperty("spuSid")
    private String spuSid;

    /**
     * According to its description this can hold several standard codes in one string separated by
     * a comma; nothing here splits it, so equals compares the whole text and the same codes in a
     * different order are unequal.
     */
    @ApiModelProperty("药品本位码,多个已‘，’隔开")
    private String drugStandardCode;
    @ApiModelProperty("药品名称")
    private String drugName;
    /**
     * Kept as text, so "10" and "10.0" are different values under equals even if they mean the
     * same dose.
     */
    @ApiModelProperty("基本剂量")
    private String baseDose;
    @ApiModelProperty("剂量单位")
    private String doseUnit;
    @ApiModelProperty("包装单位")
    private String packageUnit;
    /**
     * A count stored as a String; no numeric check is made, so any text is accepted.
     */
    @ApiModelProperty("包装数量")
    private String packageNum;

    public String getSpuSid() {
        return spuSid;
    }

    public String getDrugStandardCode() {
        return drugStandardCode;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getBaseDose() {
        return baseDose;
    }

    public String getDoseUnit() {
        return doseUnit;
    }

    public String getPackageUnit() {
        return packageUnit;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setDrugStandardCode(String drugStandardCode) {
        this.drugStandardCode = drugStandardCode;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setBaseDose(String baseDose) {
        this.baseDose = baseDose;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public void setPackageUnit(String packageUnit) {
        this.packageUnit = packageUnit;
    }

    public void setPackageNum(String packageNum) {
        this.packageNum = packageNum;
    }

    /**
     * Returns true on identity, false for non-instances or when the other object's canEqual
     * refuses, then compares the seven fields in declaration order; two nulls match, null against
     * a value does not, and the first difference returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PlatDrugSpuInfoVO)) return false;
        final PlatDrugSpuInfoVO other = (PlatDrugSpuInfoVO) o;
        // Delegating to the other object's canEqual lets a subclass decline equality with a base
        // instance, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        final Object this$spuSid = this.getSpuSid();
        final Object other$spuSid = other.getSpuSid();
        if (this$spuSid == null ? other$spuSid != null : !this$spuSid.equals(other$spuSid)) return false;
        final Object this$drugStandardCode = this.getDrugStandardCode();
        final Object other$drugStandardCode = other.getDrugStandardCode();
        if (this$drugStandardCode == null ? other$drugStandardCode != null : !this$drugStandardCode.equals(other$drugStandardCode))
            return false;
        final Object this$drugName = this.getDrugName();
        final Object other$drugName = other.getDrugName();
        if (this$drugName == null ? other$drugName != null : !this$drugName.equals(other$drugName)) return false;
        final Object this$baseDose = this.getBaseDose();
        final Object other$baseDose = other.getBaseDose();
        if (this$baseDose == null ? other$baseDose != null : !this$baseDose.equals(other$baseDose)) return false;
        final Object this$doseUnit = this.getDoseUnit();
        final Object other$doseUnit = other.getDoseUnit();
        if (this$doseUnit == null ? other$doseUnit != null : !this$doseUnit.equals(other$doseUnit)) return false;
        final Object this$packageUnit = this.getPackageUnit();
        final Object other$packageUnit = other.getPackageUnit();
        if (this$packageUnit == null ? other$packageUnit != null : !this$packageUnit.equals(other$packageUnit))
            return false;
        final Object this$packageNum = this.getPackageNum();
        final Object other$packageNum = other.getPackageNum();
        if (this$packageNum == null ? other$packageNum != null : !this$packageNum.equals(other$packageNum))
            return false;
        return true;
    }

    /**
     * Overridable hook used by equals; a subclass with extra state would return false for plain
     * instances here.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PlatDrugSpuInfoVO;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, so equal objects get equal hashes; for an object with
        // all fields null the value goes 1*59+43=102, then 102*59+43=6061, and so on through all
        // seven fields, wrapping on int overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $spuSid = this.getSpuSid();
        result = result * PRIME + ($spuSid == null ? 43 : $spuSid.hashCode());
        final Object $drugStandardCode = this.getDrugStandardCode();
        result = result * PRIME + ($drugStandardCode == null ? 43 : $drugStandardCode.hashCode());
        final Object $drugName = this.getDrugName();
        result = result * PRIME + ($drugName == null ? 43 : $drugName.hashCode());
        final Object $baseDose = this.getBaseDose();
        result = result * PRIME + ($baseDose == null ? 43 : $baseDose.hashCode());
        final Object $doseUnit = this.getDoseUnit();
        result = result * PRIME + ($doseUnit == null ? 43 : $doseUnit.hashCode());
        final Object $packageUnit = this.getPackageUnit();
        result = result * PRIME + ($packageUnit == null ? 43 : $packageUnit.hashCode());
        final Object $packageNum = this.getPackageNum();
        result = result * PRIME + ($packageNum == null ? 43 : $packageNum.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all fields in declaration order, with nulls shown as "null".
        return "PlatDrugSpuInfoVO(spuSid=" + this.getSpuSid() + ", drugStandardCode=" + this.getDrugStandardCode() + ", drugName=" + this.getDrugName() + ", baseDose=" + this.getBaseDose() + ", doseUnit=" + this.getDoseUnit() + ", packageUnit=" + this.getPackageUnit() + ", packageNum=" + this.getPackageNum() + ")";
    }
}
