/*
 * Holds one row of the SPU review list: drug identity and packaging text, the operator, a rule
 * count, a status and a submit time. Every field except ruleNum is a String, so status and time
 * arrive already formatted and no field carries a validation constraint. equals, hashCode and
 * toString each cover all ten fields in the same way as the request classes beside it.
 */
package com.garneno.cloud.ba.quake.model.request.spu;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The ApiModel title marks this as an element of a review list, not a request body.
 */
@ApiModel("spu审核列表")
public class SpuRuleVersionDto {

    @ApiModelProperty(value = "spu")
    private String spuId;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "规格")
    private String specifications;

    /**
     * Kept as text, so a count is passed through without numeric checks or arithmetic.
     */
    @ApiModelProperty(value = "包装数量")
    private String packageNum;

    @ApiModelProperty(value = "包装单位")
    private String packageUnit;

    @ApiModelProperty(value = "操作人")
    private String operator;

    /**
     * The only numeric field; it is compared and hashed first in equals and hashCode.
     */
    @ApiModelProperty(value = "规则数量")
    private Integer ruleNum;

    /**
     * Free text with no fixed set of values in this class, unlike the numeric ruleState of
     * SpuRuleSearchVO.
     */
    @ApiModelProperty(value = "状态")
    private String status;

    /**
     * Stored as a string, so its format is whatever the producer wrote and no date parsing happens
     * here.
     */
    @ApiModelProperty(value = "提交时间")
    private String createTime;

    @ApiModelProperty(value = "本位码")
    private String drugCscCode;

    public String getSpuId() {
        return spuId;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public String getPackageUnit() {
        return packageUnit;
    }

    public String getOperator() {
        return operator;
    }

    public Integer getRuleNum() {
        return ruleNum;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setPackageNum(String packageNum) {
        this.packageNum = packageNum;
    }

    public void setPackageUnit(String packageUnit) {
        this.packageUnit = packageUnit;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRuleNum(Integer ruleNum) {
        this.ruleNum = ruleNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    /**
     * Compares ruleNum first, then the nine string fields in declaration order, all null-safe. It
     * stops at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpuRuleVersionDto)) return false;
        final SpuRuleVersionDto other = (SpuRuleVersionDto) o;
        // Using the other object's canEqual keeps equality symmetric if a subclass narrows it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$ruleNum = this.getRuleNum();
        final Object other$ruleNum = other.getRuleNum();
        if (this$ruleNum == null ? other$ruleNum != null : !this$ruleNum.equals(other$ruleNum)) return false;
        final Object this$spuId = this.getSpuId();
        final Object other$spuId = other.getSpuId();
        if (this$spuId == null ? other$spuId != null : !this$spuId.equals(other$spuId)) return false;
        final Object this$drugName = this.getDrugName();
        final Object other$drugName = other.getDrugName();
        if (this$drugName == null ? other$drugName != null : !this$drugName.equals(other$drugName)) return false;
        final Object this$specifications = this.getSpecifications();
        final Object other$specifications = other.getSpecifications();
        if (this$specifications == null ? other$specifications != null : !this$specifications.equals(other$specifications))
            return false;
        final Object this$packageNum = this.getPackageNum();
        final Object other$packageNum = other.getPackageNum();
        if (this$packageNum == null ? other$packageNum != null : !this$packageNum.equals(other$packageNum))
            return false;
        final Object this$packageUnit = this.getPackageUnit();
        final Object other$packageUnit = other.getPackageUnit();
        if (this$packageUnit == null ? other$packageUnit != null : !this$packageUnit.equals(other$packageUnit))
            return false;
        final Object this$operator = this.getOperator();
        final Object other$operator = other.getOperator();
        if (this$operator == null ? other$operator != null : !this$operator.equals(other$operator)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$drugCscCode = this.getDrugCscCode();
        final Object other$drugCscCode = other.getDrugCscCode();
        if (this$drugCscCode == null ? other$drugCscCode != null : !this$drugCscCode.equals(other$drugCscCode))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass unless that subclass overrides it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SpuRuleVersionDto;
    }

    /**
     * Folds ruleNum and then the strings with multiplier 59, using 43 for null. A row whose fields
     * are all null hashes the same as any other all-null row, and any two rows that are equal by
     * equals get the same hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ruleNum = this.getRuleNum();
        // Example with ruleNum 3: result becomes 1*59+3=62. A null spuId next would give
        // 62*59+43=3701.
        result = result * PRIME + ($ruleNum == null ? 43 : $ruleNum.hashCode());
        final Object $spuId = this.getSpuId();
        result = result * PRIME + ($spuId == null ? 43 : $spuId.hashCode());
        final Object $drugName = this.getDrugName();
        result = result * PRIME + ($drugName == null ? 43 : $drugName.hashCode());
        final Object $specifications = this.getSpecifications();
        result = result * PRIME + ($specifications == null ? 43 : $specifications.hashCode());
        final Object $packageNum = this.getPackageNum();
        result = result * PRIME + ($packageNum == null ? 43 : $packageNum.hashCode());
        final Object $packageUnit = this.getPackageUnit();
        result = result * PRIME + ($packageUnit == null ? 43 : $packageUnit.hashCode());
        final Object $operator = this.getOperator();
        result = result * PRIME + ($operator == null ? 43 : $operator.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $drugCscCode = this.getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        return result;
    }

    /**
     * Lists the fields in declaration order, printing null values as the text null.
     */
    @Override
    public String toString() {
        return "SpuRuleVersionDto(spuId=" + this.getSpuId() + ", drugName=" + this.getDrugName() + ", specifications=" + this.getSpecifications() + ", packageNum=" + this.getPackageNum() + ", packageUnit=" + this.getPackageUnit() + ", operator=" + this.getOperator() + ", ruleNum=" + this.getRuleNum() + ", status=" + this.getStatus() + ", createTime=" + this.getCreateTime() + ", drugCscCode=" + this.getDrugCscCode() + ")";
    }
}
