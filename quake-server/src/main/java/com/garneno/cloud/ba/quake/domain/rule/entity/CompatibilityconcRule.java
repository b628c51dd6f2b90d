/*
 * Holds one concentration rule row of the engine_rule_compatibilityconc table as a Rule subtype.
 * The row carries a drug standard code, a unit type and unit, an operator and a numeric threshold,
 * plus warning level, source, state and grouping fields. Values are written and read through plain
 * accessors. The gt-prefixed methods and the organ code accessors override Rule, so code holding a
 * Rule sees this class's own fields. Equality and hashing cover exactly the sixteen instance
 * fields declared here, taken one by one in declaration order.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 浓度规则
 */
@TableName(value = "engine_rule_compatibilityconc")
@ApiModel(value = "Compatibilityconc对象", description = "浓度规则表")
public class CompatibilityconcRule extends Rule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("所属机构")
    private String organCode;

    @ApiModelProperty("本位码")
    private String drugCscCode;

    @ApiModelProperty("单位类型")
    private String unitType;

    @ApiModelProperty("浓度单位")
    private String concentrationUnit;

    @ApiModelProperty("操作符")
    private String operator;

    /**
     * Boxed, so an absent threshold can be stored as null; with operator and concentrationUnit it
     * describes the limit, but this class performs no comparison against it.
     */
    @ApiModelProperty("浓度值")
    private Float concentrationValue;

    @ApiModelProperty("警告级别")
    private String warningLevel;

    @ApiModelProperty("规则信息来源")
    private String infoSource;

    @ApiModelProperty("规则说明")
    private String description;

    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    /**
     * Numeric group marker, kept apart from the string ruleGroupId below; both are stored
     * independently and both take part in equality.
     */
    @ApiModelProperty("规则分组标识")
    private Long groupId;

    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("添加时间")
    private Date createTime;

    /**
     * Unlike the other fields it has no API model description, yet it is included in toString,
     * equals and hashCode like the rest.
     */
    private String isDeleted;

    /**
     * Implements Rule's gtDescription hook by returning the same field that getDescription
     * returns, so both names always give the same value.
     */
    @Override
    public String gtDescription() {
        return this.description;
    }

    /**
     * Returns the same field as getWarningLevel, so the hook and the plain getter cannot disagree.
     */
    @Override
    public String gtWarningLevel() {
        return this.warningLevel;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Overrides Rule's accessor to read this class's organCode field, so callers typed as Rule see
     * the value stored here.
     */
    @Override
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

    /**
     * Getter and setter share the same Date instance, so changing a returned Date changes this
     * rule's state and its hash code.
     */
    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getIsDeleted() {
        return this.isDeleted;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Pairs with getOrganCode above, so a value written through a Rule reference lands in this
     * class's field.
     */
    @Override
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
     * Accepts null; equals and hashCode treat null as its own state, and hashCode counts it as 43.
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

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so a null field appears as the word null; no state
        // from the superclass is included.
        return "CompatibilityconcRule(code=" + this.getCode() + ", organCode=" + this.getOrganCode() + ", drugCscCode=" + this.getDrugCscCode() + ", unitType=" + this.getUnitType() + ", concentrationUnit=" + this.getConcentrationUnit() + ", operator=" + this.getOperator() + ", concentrationValue=" + this.getConcentrationValue() + ", warningLevel=" + this.getWarningLevel() + ", infoSource=" + this.getInfoSource() + ", description=" + this.getDescription() + ", ruleState=" + this.getRuleState() + ", groupId=" + this.getGroupId() + ", ruleGroupId=" + this.getRuleGroupId() + ", updateTime=" + this.getUpdateTime() + ", createTime=" + this.getCreateTime() + ", isDeleted=" + this.getIsDeleted() + ")";
    }

    /**
     * Compares field by field in declaration order and returns at the first mismatch; two nulls
     * count as equal, a null against a value does not. The superclass equals is never called, so
     * state held only in Rule does not affect the result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Also rejects null, since instanceof is false for a null reference.
        if (!(o instanceof CompatibilityconcRule)) return false;
        final CompatibilityconcRule other = (CompatibilityconcRule) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse the match and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode))
            return false;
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
        final Object this$concentrationValue = this.getConcentrationValue();
        final Object other$concentrationValue = other.getConcentrationValue();
        // Float.equals compares bit patterns: NaN equals NaN, while 0.0f and -0.0f are unequal.
        if (this$concentrationValue == null ? other$concentrationValue != null : !this$concentrationValue.equals(other$concentrationValue))
            return false;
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
        if (this$ruleState == null ? other$ruleState != null : !this$ruleState.equals(other$ruleState))
            return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$ruleGroupId = this.getRuleGroupId();
        final Object other$ruleGroupId = other.getRuleGroupId();
        if (this$ruleGroupId == null ? other$ruleGroupId != null : !this$ruleGroupId.equals(other$ruleGroupId))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$isDeleted = this.getIsDeleted();
        final Object other$isDeleted = other.getIsDeleted();
        if (this$isDeleted == null ? other$isDeleted != null : !this$isDeleted.equals(other$isDeleted))
            return false;
        // Reached only when all sixteen fields matched.
        return true;
    }

    /**
     * Accepts this class and any subclass; a subclass that overrides it can narrow which objects
     * it treats as comparable.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof CompatibilityconcRule;
    }

    /**
     * Mixes the same sixteen fields that equals compares, so equal objects always produce the same
     * hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null;
        // int overflow wraps around silently.
        final int PRIME = 59;
        int result = 1;
        final Object $code = this.getCode();
        // Example: with a null code the result becomes 1*59+43 = 102; with code "A" (hash 65) it
        // becomes 59+65 = 124.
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
        final Object $concentrationValue = this.getConcentrationValue();
        // Float.hashCode is derived from the float's bit pattern, consistent with the bit
        // comparison in equals.
        result = result * PRIME + ($concentrationValue == null ? 43 : $concentrationValue.hashCode());
        final Object $warningLevel = this.getWarningLevel();
        result = result * PRIME + ($warningLevel == null ? 43 : $warningLevel.hashCode());
        final Object $infoSource = this.getInfoSource();
        result = result * PRIME + ($infoSource == null ? 43 : $infoSource.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $ruleState = this.getRuleState();
        result = result * PRIME + ($ruleState == null ? 43 : $ruleState.hashCode());
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $ruleGroupId = this.getRuleGroupId();
        result = result * PRIME + ($ruleGroupId == null ? 43 : $ruleGroupId.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $isDeleted = this.getIsDeleted();
        result = result * PRIME + ($isDeleted == null ? 43 : $isDeleted.hashCode());
        return result;
    }
}
