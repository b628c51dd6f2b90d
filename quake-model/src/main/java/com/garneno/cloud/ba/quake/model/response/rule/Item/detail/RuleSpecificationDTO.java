/*
 * Holds the drug description that a rule is written against (specification, name, dosage form,
 * manufacturer and a drug code) as five plain string fields. Equality, hashing and text output are
 * all built from the same five fields, read through the getters, so two instances with matching
 * values are interchangeable as map keys or set members. Every setter accepts null, and null is
 * treated as a distinct value that equals only another null.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

/**
 * 规则书写
 */
public class RuleSpecificationDTO {
    //规格
    private String drugSpecifications;
    //商品名称
    private String drugName;
    //剂型
    private String drugDosgeFrom;
    //生产厂家
    private String enterpriseCnName;
    //标记
    private String drugCscCode;

    public String getDrugSpecifications() {
        return drugSpecifications;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugDosgeFrom() {
        return drugDosgeFrom;
    }

    public String getEnterpriseCnName() {
        return enterpriseCnName;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

    public void setDrugSpecifications(String drugSpecifications) {
        this.drugSpecifications = drugSpecifications;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugDosgeFrom(String drugDosgeFrom) {
        this.drugDosgeFrom = drugDosgeFrom;
    }

    public void setEnterpriseCnName(String enterpriseCnName) {
        this.enterpriseCnName = enterpriseCnName;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    @Override
    public boolean equals(final Object o) {
        // An identical reference returns true at once; a non-instance, including null, fails the
        // instanceof test and returns false.
        if (o == this) return true;
        if (!(o instanceof RuleSpecificationDTO)) return false;
        final RuleSpecificationDTO other = (RuleSpecificationDTO) o;
        // Asking the other object whether it accepts this one keeps equals symmetric when a
        // subclass overrides canEqual to refuse plain instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$drugSpecifications = this.getDrugSpecifications();
        final Object other$drugSpecifications = other.getDrugSpecifications();
        // Each field comparison treats two nulls as equal and null against a value as unequal,
        // then falls back to String.equals.
        if (this$drugSpecifications == null ? other$drugSpecifications != null : !this$drugSpecifications.equals(other$drugSpecifications))
            return false;
        final Object this$drugName = this.getDrugName();
        final Object other$drugName = other.getDrugName();
        if (this$drugName == null ? other$drugName != null : !this$drugName.equals(other$drugName)) return false;
        final Object this$drugDosgeFrom = this.getDrugDosgeFrom();
        final Object other$drugDosgeFrom = other.getDrugDosgeFrom();
        if (this$drugDosgeFrom == null ? other$drugDosgeFrom != null : !this$drugDosgeFrom.equals(other$drugDosgeFrom))
            return false;
        final Object this$enterpriseCnName = this.getEnterpriseCnName();
        final Object other$enterpriseCnName = other.getEnterpriseCnName();
        if (this$enterpriseCnName == null ? other$enterpriseCnName != null : !this$enterpriseCnName.equals(other$enterpriseCnName))
            return false;
        final Object this$drugCscCode = this.getDrugCscCode();
        final Object other$drugCscCode = other.getDrugCscCode();
        if (this$drugCscCode == null ? other$drugCscCode != null : !this$drugCscCode.equals(other$drugCscCode))
            return false;
        return true;
    }

    /**
     * Subclasses that add state should override this to accept only their own type, so mixed
     * comparisons fail both ways.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RuleSpecificationDTO;
    }

    @Override
    public int hashCode() {
        // Folds the same five fields used by equals, so equal objects always hash alike; each null
        // field contributes 43.
        final int PRIME = 59;
        int result = 1;
        final Object $drugSpecifications = this.getDrugSpecifications();
        result = result * PRIME + ($drugSpecifications == null ? 43 : $drugSpecifications.hashCode());
        final Object $drugName = this.getDrugName();
        result = result * PRIME + ($drugName == null ? 43 : $drugName.hashCode());
        final Object $drugDosgeFrom = this.getDrugDosgeFrom();
        result = result * PRIME + ($drugDosgeFrom == null ? 43 : $drugDosgeFrom.hashCode());
        final Object $enterpriseCnName = this.getEnterpriseCnName();
        result = result * PRIME + ($enterpriseCnName == null ? 43 : $enterpriseCnName.hashCode());
        final Object $drugCscCode = this.getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        // With every field null the result goes 1, 102, 6061, 357642, 21100921, 1244954382;
        // non-null strings may push it past the int range, which silently wraps.
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text "null" through string concatenation rather than throwing.
        return "RuleSpecificationDTO(drugSpecifications=" + this.getDrugSpecifications() + ", drugName=" + this.getDrugName() + ", drugDosgeFrom=" + this.getDrugDosgeFrom() + ", enterpriseCnName=" + this.getEnterpriseCnName() + ", drugCscCode=" + this.getDrugCscCode() + ")";
    }
}
