/*
 * Holds one drug catalogue entry: ID, drug code, standard code, approval number, product name,
 * specification, dosage form, manufacturer name in Chinese and total pack dose, as a mutable bean
 * filled and read through plain accessors. None of its fields carry @JSONField, so fastjson uses
 * the bean property names as JSON keys, unlike the dosage DTO in the same package. equals,
 * canEqual and hashCode compare and hash all nine fields in one fixed order, and toString lists
 * them in that order.
 */
package com.garneno.cloud.ba.quake.model.response.dic;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

/**
 * Shares drugStandardCode and totalPackagingDose with the dosage DTO by name, but the two classes
 * are unrelated types and never compare equal to each other.
 */
public class CommonJntdrugsDTO extends ToString {
    /**
     * Version id used by Java serialization, which only applies if the parent type makes this
     * class Serializable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer, so a missing ID is null, not 0.
     */
    @ApiModelProperty(value = "ID")
    private Integer id;
    /**
     * 药品编码
     */
    @ApiModelProperty(value = "药品编码")
    private String drugStandardCode;
    /**
     * 本位码
     */
    @ApiModelProperty(value = "本位码")
    private String drugScsCode;
    /**
     * 批准文号
     */
    @ApiModelProperty(value = "批准文号")
    private String approvalNo;
    /**
     * 产品名
     */
    @ApiModelProperty(value = "产品名")
    private String productName;
    /**
     * 药品规格
     */
    @ApiModelProperty(value = "药品规格")
    private String drugSpecifications;
    /**
     * 药品剂型
     */
    @ApiModelProperty(value = "药品剂型")
    private String drugDosageForm;
    /**
     * 厂家中文名名字
     */
    @ApiModelProperty(value = "厂家中文名名字")
    private String enterpriseChineseName;
    /**
     * 包装总剂量
     */
    @ApiModelProperty(value = "包装总剂量")
    private String totalPackagingDose;

    public Integer getId() {
        return id;
    }

    public String getDrugStandardCode() {
        return drugStandardCode;
    }

    public String getDrugScsCode() {
        return drugScsCode;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getDrugSpecifications() {
        return drugSpecifications;
    }

    public String getDrugDosageForm() {
        return drugDosageForm;
    }

    public String getEnterpriseChineseName() {
        return enterpriseChineseName;
    }

    public String getTotalPackagingDose() {
        return totalPackagingDose;
    }

    /**
     * Setters assign values unchecked; empty strings are kept as empty strings and are not equal
     * to null in equals.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setDrugStandardCode(String drugStandardCode) {
        this.drugStandardCode = drugStandardCode;
    }

    public void setDrugScsCode(String drugScsCode) {
        this.drugScsCode = drugScsCode;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setDrugSpecifications(String drugSpecifications) {
        this.drugSpecifications = drugSpecifications;
    }

    public void setDrugDosageForm(String drugDosageForm) {
        this.drugDosageForm = drugDosageForm;
    }

    public void setEnterpriseChineseName(String enterpriseChineseName) {
        this.enterpriseChineseName = enterpriseChineseName;
    }

    public void setTotalPackagingDose(String totalPackagingDose) {
        this.totalPackagingDose = totalPackagingDose;
    }

    /**
     * Value equality over all nine fields, each compared with String or Integer equals, so text
     * comparison is exact and case-sensitive.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonJntdrugsDTO)) return false;
        final CommonJntdrugsDTO other = (CommonJntdrugsDTO) o;
        // Also asks the other object whether it accepts this one, so equality stays symmetric if a
        // subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null on both sides matches, and null on one side fails; every later field repeats this
        // rule.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$drugStandardCode = this.getDrugStandardCode();
        final Object other$drugStandardCode = other.getDrugStandardCode();
        if (this$drugStandardCode == null ? other$drugStandardCode != null : !this$drugStandardCode.equals(other$drugStandardCode))
            return false;
        final Object this$drugScsCode = this.getDrugScsCode();
        final Object other$drugScsCode = other.getDrugScsCode();
        if (this$drugScsCode == null ? other$drugScsCode != null : !this$drugScsCode.equals(other$drugScsCode))
            return false;
        final Object this$approvalNo = this.getApprovalNo();
        final Object other$approvalNo = other.getApprovalNo();
        if (this$approvalNo == null ? other$approvalNo != null : !this$approvalNo.equals(other$approvalNo))
            return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$drugSpecifications = this.getDrugSpecifications();
        final Object other$drugSpecifications = other.getDrugSpecifications();
        if (this$drugSpecifications == null ? other$drugSpecifications != null : !this$drugSpecifications.equals(other$drugSpecifications))
            return false;
        final Object this$drugDosageForm = this.getDrugDosageForm();
        final Object other$drugDosageForm = other.getDrugDosageForm();
        if (this$drugDosageForm == null ? other$drugDosageForm != null : !this$drugDosageForm.equals(other$drugDosageForm))
            return false;
        final Object this$enterpriseChineseName = this.getEnterpriseChineseName();
        final Object other$enterpriseChineseName = other.getEnterpriseChineseName();
        if (this$enterpriseChineseName == null ? other$enterpriseChineseName != null : !this$enterpriseChineseName.equals(other$enterpriseChineseName))
            return false;
        final Object this$totalPackagingDose = this.getTotalPackagingDose();
        final Object other$totalPackagingDose = other.getTotalPackagingDose();
        if (this$totalPackagingDose == null ? other$totalPackagingDose != null : !this$totalPackagingDose.equals(other$totalPackagingDose))
            return false;
        // Reached only when all nine fields matched.
        return true;
    }

    /**
     * Subclasses adding fields should override this together with equals and hashCode.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CommonJntdrugsDTO;
    }

    /**
     * Folds the same nine fields as equals, so equal instances hash alike; changing a field after
     * putting the object in a hash set or map key loses it there.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Each step is result*59 plus the field hash, or 43 for null: an all-null object starts
        // 1*59+43 = 102, then 102*59+43 = 6061, with int overflow wrapping silently.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $drugStandardCode = this.getDrugStandardCode();
        result = result * PRIME + ($drugStandardCode == null ? 43 : $drugStandardCode.hashCode());
        final Object $drugScsCode = this.getDrugScsCode();
        result = result * PRIME + ($drugScsCode == null ? 43 : $drugScsCode.hashCode());
        final Object $approvalNo = this.getApprovalNo();
        result = result * PRIME + ($approvalNo == null ? 43 : $approvalNo.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $drugSpecifications = this.getDrugSpecifications();
        result = result * PRIME + ($drugSpecifications == null ? 43 : $drugSpecifications.hashCode());
        final Object $drugDosageForm = this.getDrugDosageForm();
        result = result * PRIME + ($drugDosageForm == null ? 43 : $drugDosageForm.hashCode());
        final Object $enterpriseChineseName = this.getEnterpriseChineseName();
        result = result * PRIME + ($enterpriseChineseName == null ? 43 : $enterpriseChineseName.hashCode());
        final Object $totalPackagingDose = this.getTotalPackagingDose();
        result = result * PRIME + ($totalPackagingDose == null ? 43 : $totalPackagingDose.hashCode());
        return result;
    }

    /**
     * Prints every field by name in declaration order, with nulls shown as "null".
     */
    @Override
    public String toString() {
        return "CommonJntdrugsDTO(id=" + this.getId() + ", drugStandardCode=" + this.getDrugStandardCode() + ", drugScsCode=" + this.getDrugScsCode() + ", approvalNo=" + this.getApprovalNo() + ", productName=" + this.getProductName() + ", drugSpecifications=" + this.getDrugSpecifications() + ", drugDosageForm=" + this.getDrugDosageForm() + ", enterpriseChineseName=" + this.getEnterpriseChineseName() + ", totalPackagingDose=" + this.getTotalPackagingDose() + ")";
    }
}
