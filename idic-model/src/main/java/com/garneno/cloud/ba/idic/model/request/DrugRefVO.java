/*
 * Carries drug reference strings (a standard code, Chinese names, two code sets, a drug code, a
 * prescription number and jztClaimNo) as a request object compared by value. equals and hashCode
 * both read all seven fields through their getters, in the same order, so objects with equal
 * fields are equal and hash alike. canEqual keeps equality symmetric when subclasses are involved.
 * toString overrides the inherited ToString base and prints every field, with a null printed as
 * the text "null".
 */
package com.garneno.cloud.ba.idic.model.request;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

public class DrugRefVO extends ToString {
    @ApiModelProperty(value = "本位码")
    private String drugStandardCode;
    @ApiModelProperty(value = "中文名称")
    private String cnNames;
    /**
     * Described as a set of drug codes but held as one String; no splitting or format check
     * happens in this class.
     */
    @ApiModelProperty(value = "药品编码集合")
    private String codes;
    /**
     * Also described as a set but held as one String, like codes.
     */
    @ApiModelProperty(value = "act编码集合")
    private String actCodes;
    @ApiModelProperty(value = "药品编码")
    private String drugCoding;
    @ApiModelProperty(value = "处方原始编号")
    private String prescriptionNo;
    @ApiModelProperty(value = "处方快照编码")
    private String jztClaimNo;


    public String getDrugStandardCode() {
        return drugStandardCode;
    }

    public String getCnNames() {
        return cnNames;
    }

    public String getCodes() {
        return codes;
    }

    public String getActCodes() {
        return actCodes;
    }

    public String getDrugCoding() {
        return drugCoding;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public String getJztClaimNo() {
        return jztClaimNo;
    }

    public void setDrugStandardCode(String drugStandardCode) {
        this.drugStandardCode = drugStandardCode;
    }

    public void setCnNames(String cnNames) {
        this.cnNames = cnNames;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setActCodes(String actCodes) {
        this.actCodes = actCodes;
    }

    public void setDrugCoding(String drugCoding) {
        this.drugCoding = drugCoding;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (!(o instanceof DrugRefVO)) return false;
        final DrugRefVO other = (DrugRefVO) o;
        // Asking the other object, not this one, lets a subclass that narrows canEqual refuse
        // equality in both directions, so a.equals(b) and b.equals(a) always agree.
        if (!other.canEqual(this)) return false;
        final Object this$drugStandardCode = this.getDrugStandardCode();
        final Object other$drugStandardCode = other.getDrugStandardCode();
        // Null-safe comparison: two nulls count as equal, while a null against a non-null value
        // makes the objects unequal. The same pattern repeats for every field below.
        if (this$drugStandardCode == null ? other$drugStandardCode != null : !this$drugStandardCode.equals(other$drugStandardCode))
            return false;
        final Object this$cnNames = this.getCnNames();
        final Object other$cnNames = other.getCnNames();
        if (this$cnNames == null ? other$cnNames != null : !this$cnNames.equals(other$cnNames)) return false;
        final Object this$codes = this.getCodes();
        final Object other$codes = other.getCodes();
        if (this$codes == null ? other$codes != null : !this$codes.equals(other$codes)) return false;
        final Object this$actCodes = this.getActCodes();
        final Object other$actCodes = other.getActCodes();
        if (this$actCodes == null ? other$actCodes != null : !this$actCodes.equals(other$actCodes))
            return false;
        final Object this$drugCoding = this.getDrugCoding();
        final Object other$drugCoding = other.getDrugCoding();
        if (this$drugCoding == null ? other$drugCoding != null : !this$drugCoding.equals(other$drugCoding))
            return false;
        final Object this$prescriptionNo = this.getPrescriptionNo();
        final Object other$prescriptionNo = other.getPrescriptionNo();
        if (this$prescriptionNo == null ? other$prescriptionNo != null : !this$prescriptionNo.equals(other$prescriptionNo))
            return false;
        final Object this$jztClaimNo = this.getJztClaimNo();
        final Object other$jztClaimNo = other.getJztClaimNo();
        if (this$jztClaimNo == null ? other$jztClaimNo != null : !this$jztClaimNo.equals(other$jztClaimNo))
            return false;
        // Reached only when all seven fields matched, so any field added later must also be
        // checked above to keep equals and hashCode consistent.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DrugRefVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each field's hash is folded in as result * 59 + fieldHash, with 43 standing in for a
        // null field. For example, with all fields null the result goes 1, then 102, then 6061
        // after the first two fields.
        int result = 1;
        final Object $drugStandardCode = this.getDrugStandardCode();
        result = result * PRIME + ($drugStandardCode == null ? 43 : $drugStandardCode.hashCode());
        final Object $cnNames = this.getCnNames();
        result = result * PRIME + ($cnNames == null ? 43 : $cnNames.hashCode());
        final Object $codes = this.getCodes();
        result = result * PRIME + ($codes == null ? 43 : $codes.hashCode());
        final Object $actCodes = this.getActCodes();
        result = result * PRIME + ($actCodes == null ? 43 : $actCodes.hashCode());
        final Object $drugCoding = this.getDrugCoding();
        result = result * PRIME + ($drugCoding == null ? 43 : $drugCoding.hashCode());
        final Object $prescriptionNo = this.getPrescriptionNo();
        result = result * PRIME + ($prescriptionNo == null ? 43 : $prescriptionNo.hashCode());
        final Object $jztClaimNo = this.getJztClaimNo();
        result = result * PRIME + ($jztClaimNo == null ? 43 : $jztClaimNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Built by plain concatenation, so a null field appears as the text null rather than being
        // skipped.
        return "DrugRefVO(drugStandardCode=" + this.getDrugStandardCode() + ", cnNames=" + this.getCnNames() + ", codes=" + this.getCodes() + ", actCodes=" + this.getActCodes() + ", drugCoding=" + this.getDrugCoding() + ", prescriptionNo=" + this.getPrescriptionNo() + ", jztClaimNo=" + this.getJztClaimNo() + ")";
    }
}
