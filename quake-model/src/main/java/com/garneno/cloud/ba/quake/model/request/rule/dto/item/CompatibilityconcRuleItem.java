/*
 * Holds one concentration rule as a mutable bean: a drug standard code, a numeric concentration
 * with its unit and unit type, an operator string, a warning level, state and grouping. The class
 * only stores these values; nothing here applies the operator or checks the value. Setters fill it
 * and getters read it back. equals, hashCode and toString all go through the getters and cover
 * exactly the thirteen fields declared here, so differences in fields inherited from BaseRule are
 * ignored by all three. Because the hash depends on mutable fields, changing any of them after
 * insertion into a hash-based set or map makes the entry unreachable.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 溶媒浓度
 * </p>
 *
 */

public class CompatibilityconcRuleItem extends BaseRule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "编码")
    private String code;

    @ApiModelProperty(value = "所属机构")
    private String organCode;

    @ApiModelProperty(value = "本位码")
    private String drugCscCode;

    @ApiModelProperty(value = "单位类型")
    private String unitType;

    @ApiModelProperty(value = "浓度单位")
    private String concentrationUnit;

    /**
     * Stored as free text. Nothing in this class restricts it to a set of operators or combines it
     * with concentrationValue.
     */
    @ApiModelProperty(value = "操作符")
    private String operator;

    /**
     * A boxed Float, so it may be null. Values are held only to float precision, so 0.1 stored
     * here is not the same number as 0.1 held as a double.
     */
    @ApiModelProperty(value = "浓度值")
    private Float concentrationValue;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;

    @ApiModelProperty(value = "规则说明")
    private String description;

    /**
     * The state is held as a String, so equality is textual: "1" and "01" count as different
     * states.
     */
    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    /**
     * A Long here, while AllergyRuleItem uses Integer for groupId. Long.equals is false against an
     * Integer of the same number, so values moved between the two types must be converted.
     */
    @ApiModelProperty(value = "规则分组标识")
    private Long groupId;

    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;



    public String getCode() {
        return this.code;
    }

    public String getOrganCode() {
        return this.organCode;
    }

    public String getDrugCscCode() {
        return this.drugCscCode;
    }

    public String getUnitType() {
        return this.unitType;
    }

    public String getConcentrationUnit() {
        return this.concentrationUnit;
    }

    public String getOperator() {
        return this.operator;
    }

    /**
     * Returns the boxed value. Unboxing it into a primitive float throws NullPointerException when
     * it is null.
     */
    public Float getConcentrationValue() {
        return this.concentrationValue;
    }

    public String getWarningLevel() {
        return this.warningLevel;
    }

    public String getInfoSource() {
        return this.infoSource;
    }

    public String getDescription() {
        return this.description;
    }

    public String getRuleState() {
        return this.ruleState;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public String getRuleGroupId() {
        return this.ruleGroupId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setConcentrationUnit(String concentrationUnit) {
        this.concentrationUnit = concentrationUnit;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Accepts null and any sign or magnitude; no range check is made here.
     */
    public void setConcentrationValue(Float concentrationValue) {
        this.concentrationValue = concentrationValue;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRuleState(String ruleState) {
        this.ruleState = ruleState;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setRuleGroupId(String ruleGroupId) {
        this.ruleGroupId = ruleGroupId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CompatibilityconcRuleItem)) return false;
        final CompatibilityconcRuleItem other = (CompatibilityconcRuleItem) o;
        // Lets a subclass that overrides canEqual refuse the comparison, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$concentrationValue = this.getConcentrationValue();
        final Object other$concentrationValue = other.getConcentrationValue();
        // Float.equals compares bit patterns rather than using ==. As a result, 0.0f and -0.0f are
        // unequal, while NaN equals NaN.
        if (this$concentrationValue == null ? other$concentrationValue != null : !this$concentrationValue.equals(other$concentrationValue))
            return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        // Long.equals matches only another Long with the same numeric value.
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
        final Object this$drugCscCode = this.getDrugCscCode();
        final Object other$drugCscCode = other.getDrugCscCode();
        if (this$drugCscCode == null ? other$drugCscCode != null : !this$drugCscCode.equals(other$drugCscCode))
            return false;
        final Object this$unitType = this.getUnitType();
        final Object other$unitType = other.getUnitType();
        if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
        final Object this$concentrationUnit = this.getConcentrationUnit();
        final Object other$concentrationUnit = other.getConcentrationUnit();
        if (this$concentrationUnit == null ? other$concentrationUnit != null : !this$concentrationUnit.equals(other$concentrationUnit))
            return false;
        final Object this$operator = this.getOperator();
        final Object other$operator = other.getOperator();
        if (this$operator == null ? other$operator != null : !this$operator.equals(other$operator)) return false;
        final Object this$warningLevel = this.getWarningLevel();
        final Object other$warningLevel = other.getWarningLevel();
        if (this$warningLevel == null ? other$warningLevel != null : !this$warningLevel.equals(other$warningLevel))
            return false;
        final Object this$infoSource = this.getInfoSource();
        final Object other$infoSource = other.getInfoSource();
        if (this$infoSource == null ? other$infoSource != null : !this$infoSource.equals(other$infoSource))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$ruleState = this.getRuleState();
        final Object other$ruleState = other.getRuleState();
        if (this$ruleState == null ? other$ruleState != null : !this$ruleState.equals(other$ruleState)) return false;
        final Object this$ruleGroupId = this.getRuleGroupId();
        final Object other$ruleGroupId = other.getRuleGroupId();
        if (this$ruleGroupId == null ? other$ruleGroupId != null : !this$ruleGroupId.equals(other$ruleGroupId))
            return false;
        // Reached only when all thirteen fields matched.
        return true;
    }

    /**
     * A subclass with extra state should override this to accept only its own type; otherwise a
     * base instance and a subclass instance could compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CompatibilityconcRuleItem;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = result * 59 + fieldHash, and a null field contributes
        // 43. Int overflow wraps silently. With all fields null, the first two steps give 102 and
        // 6061, and the remaining eleven continue the same recurrence.
        final int PRIME = 59;
        int result = 1;
        final Object $concentrationValue = this.getConcentrationValue();
        // Float.hashCode is derived from the same bit pattern as Float.equals, so the two stay
        // consistent. NaN always hashes alike, while 0.0f and -0.0f hash differently.
        result = result * PRIME + ($concentrationValue == null ? 43 : $concentrationValue.hashCode());
        final Object $groupId = this.getGroupId();
        // Long.hashCode folds the high and low halves together as (int)(v ^ (v >>> 32)). For
        // example, groupId 1 contributes 1, and so does groupId 4294967296 (2^32): shifting gives
        // 1, XOR gives 2^32+1, and the cast keeps 1.
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $drugCscCode = this.getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        final Object $unitType = this.getUnitType();
        result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
        final Object $concentrationUnit = this.getConcentrationUnit();
        result = result * PRIME + ($concentrationUnit == null ? 43 : $concentrationUnit.hashCode());
        final Object $operator = this.getOperator();
        result = result * PRIME + ($operator == null ? 43 : $operator.hashCode());
        final Object $warningLevel = this.getWarningLevel();
        result = result * PRIME + ($warningLevel == null ? 43 : $warningLevel.hashCode());
        final Object $infoSource = this.getInfoSource();
        result = result * PRIME + ($infoSource == null ? 43 : $infoSource.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $ruleState = this.getRuleState();
        result = result * PRIME + ($ruleState == null ? 43 : $ruleState.hashCode());
        final Object $ruleGroupId = this.getRuleGroupId();
        result = result * PRIME + ($ruleGroupId == null ? 43 : $ruleGroupId.hashCode());
        return result;
    }

    /**
     * Prints the thirteen fields in declaration order, with null shown as "null".
     * concentrationValue prints through Float.toString, so 5f appears as "5.0".
     */
    public String toString() {
        return "CompatibilityconcRuleItem(code=" + this.getCode() + ", organCode=" + this.getOrganCode() + ", drugCscCode=" + this.getDrugCscCode() + ", unitType=" + this.getUnitType() + ", concentrationUnit=" + this.getConcentrationUnit() + ", operator=" + this.getOperator() + ", concentrationValue=" + this.getConcentrationValue() + ", warningLevel=" + this.getWarningLevel() + ", infoSource=" + this.getInfoSource() + ", description=" + this.getDescription() + ", ruleState=" + this.getRuleState() + ", groupId=" + this.getGroupId() + ", ruleGroupId=" + this.getRuleGroupId() + ")";
    }
}
