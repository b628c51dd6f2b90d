/*
 * An entity for one drug-interaction rule. MyBatis-Plus maps it to the engine_rule_ddi table, and
 * it also carries non-column fields describing the two interacting sides. It extends Rule and
 * overrides gtDescription, gtWarningLevel and the organ-code accessors, so code that works with a
 * Rule reads the values stored here. The remaining members are plain getters and setters with no
 * validation or defaulting. toString, equals and hashCode each walk the same twenty fields
 * declared in this class, so the three stay consistent.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@TableName("engine_rule_ddi")
@ApiModel(value = "Ddi对象", description = "相互作用 表")
public class DdiRule extends Rule {

    /**
     * A fixed serialization version. Changing it stops previously serialized instances from being
     * read back into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编码
     */
    @ApiModelProperty("编码")
    private String code;
    /**
     * 本位码
     */
    @ApiModelProperty("本位码")
    private String drugCscCode;
    /**
     * 所属机构
     */
    @ApiModelProperty("所属机构")
    private String organCode;
    /**
     * 名称
     */
    private String name;
    /**
     * 规则说明
     */
    @ApiModelProperty("规则说明")
    private String description;

    /**
     * 0 未启用 1 启用 2 删除
     */
    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;
    /**
     * 警告级别
     */
    @ApiModelProperty("警告级别")
    private String warningLevel;
    /**
     * 规则信息来源
     */
    @ApiModelProperty("规则信息来源")
    private String infoSource;
    /**
     * 规则分组标识
     */
    @ApiModelProperty("规则分组标识")
    private Long groupId;

    /**
     * 规则分组标识
     */
    @ApiModelProperty("规则分组标识")
    private String ruleGroupId;

    /**
     * 修改时间
     */
    @ApiModelProperty("修改时间")
    private Date updateTime;
    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;
    /**
     * isDeleted is a String like ruleState, and nothing here links the two. Setting one leaves the
     * other unchanged, and equals and hashCode treat them as independent values.
     */
    @ApiModelProperty("规则值 ")
    private String isDeleted;

    /**
     * 相互作用药品成分信息
     */
    @ApiModelProperty("相互作用药品成分信息")
    @TableField(exist = false)
    private String ddiItemInfos;
    /**
     * 相互作用药品成分信息code
     */
    @ApiModelProperty("相互作用药品成分信息code")
    @TableField(exist = false)
    private String ddiItemCode;
    /**
     * 相互作用药品成分信息ActCode
     */
    @ApiModelProperty("相互作用药品成分信息ActCode")
    @TableField(exist = false)
    private String ddiItemActCode;

    /**
     * 相互作用成分信息
     */
    @ApiModelProperty("相互作用成分信息")
    @TableField(exist = false)
    private String ddiContraryInfos;
    /**
     * 相互作用成分信息code
     */
    @ApiModelProperty("相互作用成分信息code")
    @TableField(exist = false)
    private String ddiContraryCode;
    /**
     * 相互作用成分信息ActCode
     */
    @ApiModelProperty("相互作用成分信息ActCode")
    @TableField(exist = false)
    private String ddiContraryActCode;

    /**
     * ruleId is marked exist = false, so it is never written to or read from the table. It stays
     * null on loaded rows until a caller sets it, and that null still takes part in equals and
     * hashCode.
     */
    @ApiModelProperty("相互作用药品成分信息")
    @TableField(exist = false)
    private Long ruleId;

    /**
     * Supplies the description through the hook Rule declares, and returns the same field as
     * getDescription. Setting the description through setDescription changes what both methods
     * report.
     */
    @Override
    public String gtDescription() {
        return description;
    }

    /**
     * Supplies the warning level through the hook Rule declares, and reads the same field as
     * getWarningLevel. A null level is returned as is, with no default applied.
     */
    @Override
    public String gtWarningLevel() {
        return warningLevel;
    }
    

    /**
     * Returns the value as stored, which may be null. Like every getter here, it performs no
     * copying or trimming.
     */
    public String getCode() {
        return code;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

    /**
     * Overrides Rule's accessor, so callers holding a Rule reference get this class's organCode
     * field. It is also the value that equals, hashCode and toString read.
     */
    @Override
    public String getOrganCode() {
        return organCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same field as gtDescription. Only this getter takes part in equals, hashCode and
     * toString; they do not call gtDescription.
     */
    public String getDescription() {
        return description;
    }

    public String getRuleState() {
        return ruleState;
    }

    /**
     * Backed by the same field that gtWarningLevel returns to Rule-level callers.
     */
    public String getWarningLevel() {
        return warningLevel;
    }

    public String getInfoSource() {
        return infoSource;
    }

    /**
     * groupId (Long) and ruleGroupId (String) are separate fields. Setting one never updates the
     * other, and both are compared in equals.
     */
    public Long getGroupId() {
        return groupId;
    }

    public String getRuleGroupId() {
        return ruleGroupId;
    }

    /**
     * Returns the stored Date reference itself. A caller that mutates it changes this entity's
     * state and its hash code.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * Holds only what a caller set, because this field is not a table column. A freshly loaded row
     * returns null here.
     */
    public String getDdiItemInfos() {
        return ddiItemInfos;
    }

    public String getDdiItemCode() {
        return ddiItemCode;
    }

    public String getDdiItemActCode() {
        return ddiItemActCode;
    }

    public String getDdiContraryInfos() {
        return ddiContraryInfos;
    }

    public String getDdiContraryCode() {
        return ddiContraryCode;
    }

    public String getDdiContraryActCode() {
        return ddiContraryActCode;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    /**
     * Overrides Rule's setter and writes only this class's organCode field, which every Rule-level
     * read of the organ code then sees.
     */
    @Override
    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRuleState(String ruleState) {
        this.ruleState = ruleState;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setRuleGroupId(String ruleGroupId) {
        this.ruleGroupId = ruleGroupId;
    }

    /**
     * Stores the given Date reference without copying it, so later changes to that Date object
     * show up in this entity.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setDdiItemInfos(String ddiItemInfos) {
        this.ddiItemInfos = ddiItemInfos;
    }

    public void setDdiItemCode(String ddiItemCode) {
        this.ddiItemCode = ddiItemCode;
    }

    public void setDdiItemActCode(String ddiItemActCode) {
        this.ddiItemActCode = ddiItemActCode;
    }

    public void setDdiContraryInfos(String ddiContraryInfos) {
        this.ddiContraryInfos = ddiContraryInfos;
    }

    public void setDdiContraryCode(String ddiContraryCode) {
        this.ddiContraryCode = ddiContraryCode;
    }

    public void setDdiContraryActCode(String ddiContraryActCode) {
        this.ddiContraryActCode = ddiContraryActCode;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * Builds the text by calling each getter in declaration order, so null fields appear as
     * "null". The non-column fields are included as well.
     */
    @Override
    public String toString() {
        return "DdiRule(code=" + this.getCode() + ", drugCscCode=" + this.getDrugCscCode() + ", organCode=" + this.getOrganCode() + ", name=" + this.getName() + ", description=" + this.getDescription() + ", ruleState=" + this.getRuleState() + ", warningLevel=" + this.getWarningLevel() + ", infoSource=" + this.getInfoSource() + ", groupId=" + this.getGroupId() + ", ruleGroupId=" + this.getRuleGroupId() + ", updateTime=" + this.getUpdateTime() + ", createTime=" + this.getCreateTime() + ", isDeleted=" + this.getIsDeleted() + ", ddiItemInfos=" + this.getDdiItemInfos() + ", ddiItemCode=" + this.getDdiItemCode() + ", ddiItemActCode=" + this.getDdiItemActCode() + ", ddiContraryInfos=" + this.getDdiContraryInfos() + ", ddiContraryCode=" + this.getDdiContraryCode() + ", ddiContraryActCode=" + this.getDdiContraryActCode() + ", ruleId=" + this.getRuleId() + ")";
    }

    /**
     * Compares only the twenty fields declared in this class, each with a null-safe check. State
     * inherited from Rule is not compared because super.equals is never called. For example, two
     * rules with equal fields but different inherited values still count as equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity short-circuit: the same reference is equal without reading any field.
        if (o == this) return true;
        // Rejects null and any object that is not a DdiRule or a subclass of it, so the cast below
        // cannot fail.
        if (!(o instanceof DdiRule)) return false;
        final DdiRule other = (DdiRule) o;
        // Asks the other object whether it accepts a DdiRule as a peer. A subclass whose canEqual
        // rejects plain DdiRule instances then makes both a.equals(b) and b.equals(a) false, which
        // keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        // Null-safe comparison used for every field below: two nulls match, a null against a value
        // does not, and otherwise the field's own equals decides.
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$drugCscCode = this.getDrugCscCode();
        final Object other$drugCscCode = other.getDrugCscCode();
        if (this$drugCscCode == null ? other$drugCscCode != null : !this$drugCscCode.equals(other$drugCscCode))
            return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$ruleState = this.getRuleState();
        final Object other$ruleState = other.getRuleState();
        if (this$ruleState == null ? other$ruleState != null : !this$ruleState.equals(other$ruleState)) return false;
        final Object this$warningLevel = this.getWarningLevel();
        final Object other$warningLevel = other.getWarningLevel();
        if (this$warningLevel == null ? other$warningLevel != null : !this$warningLevel.equals(other$warningLevel))
            return false;
        final Object this$infoSource = this.getInfoSource();
        final Object other$infoSource = other.getInfoSource();
        if (this$infoSource == null ? other$infoSource != null : !this$infoSource.equals(other$infoSource))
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
        // Date equality compares the millisecond instant, so two separate Date objects holding the
        // same time count as equal.
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$isDeleted = this.getIsDeleted();
        final Object other$isDeleted = other.getIsDeleted();
        if (this$isDeleted == null ? other$isDeleted != null : !this$isDeleted.equals(other$isDeleted)) return false;
        final Object this$ddiItemInfos = this.getDdiItemInfos();
        final Object other$ddiItemInfos = other.getDdiItemInfos();
        if (this$ddiItemInfos == null ? other$ddiItemInfos != null : !this$ddiItemInfos.equals(other$ddiItemInfos))
            return false;
        final Object this$ddiItemCode = this.getDdiItemCode();
        final Object other$ddiItemCode = other.getDdiItemCode();
        if (this$ddiItemCode == null ? other$ddiItemCode != null : !this$ddiItemCode.equals(other$ddiItemCode))
            return false;
        final Object this$ddiItemActCode = this.getDdiItemActCode();
        final Object other$ddiItemActCode = other.getDdiItemActCode();
        if (this$ddiItemActCode == null ? other$ddiItemActCode != null : !this$ddiItemActCode.equals(other$ddiItemActCode))
            return false;
        final Object this$ddiContraryInfos = this.getDdiContraryInfos();
        final Object other$ddiContraryInfos = other.getDdiContraryInfos();
        if (this$ddiContraryInfos == null ? other$ddiContraryInfos != null : !this$ddiContraryInfos.equals(other$ddiContraryInfos))
            return false;
        final Object this$ddiContraryCode = this.getDdiContraryCode();
        final Object other$ddiContraryCode = other.getDdiContraryCode();
        if (this$ddiContraryCode == null ? other$ddiContraryCode != null : !this$ddiContraryCode.equals(other$ddiContraryCode))
            return false;
        final Object this$ddiContraryActCode = this.getDdiContraryActCode();
        final Object other$ddiContraryActCode = other.getDdiContraryActCode();
        if (this$ddiContraryActCode == null ? other$ddiContraryActCode != null : !this$ddiContraryActCode.equals(other$ddiContraryActCode))
            return false;
        // ruleId is compared even though it is not persisted. Two rows loaded from the table with
        // identical columns are equal only while both ruleIds are unset or set to the same value.
        final Object this$ruleId = this.getRuleId();
        final Object other$ruleId = other.getRuleId();
        if (this$ruleId == null ? other$ruleId != null : !this$ruleId.equals(other$ruleId)) return false;
        return true;
    }

    /**
     * Accepts any DdiRule, including subclasses. Subclasses that add fields are expected to
     * override this to narrow it, so that equals stays symmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof DdiRule;
    }

    /**
     * Combines the same twenty fields as equals, in the same order, so objects that compare equal
     * always produce the same hash. Changing any field after the object is placed in a hash-based
     * collection moves it to a different bucket.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash. Arithmetic
        // wraps on int overflow, which is harmless for hashing.
        final int PRIME = 59;
        // Starting from 1, a null code gives 1*59+43 = 102. A null drugCscCode after that gives
        // 102*59+43 = 6061, and so on through all twenty fields.
        int result = 1;
        final Object $code = this.getCode();
        // A null field contributes the constant 43 instead of 0, so a null field still changes the
        // result rather than disappearing from it.
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $drugCscCode = this.getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $ruleState = this.getRuleState();
        result = result * PRIME + ($ruleState == null ? 43 : $ruleState.hashCode());
        final Object $warningLevel = this.getWarningLevel();
        result = result * PRIME + ($warningLevel == null ? 43 : $warningLevel.hashCode());
        final Object $infoSource = this.getInfoSource();
        result = result * PRIME + ($infoSource == null ? 43 : $infoSource.hashCode());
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
        final Object $ddiItemInfos = this.getDdiItemInfos();
        result = result * PRIME + ($ddiItemInfos == null ? 43 : $ddiItemInfos.hashCode());
        final Object $ddiItemCode = this.getDdiItemCode();
        result = result * PRIME + ($ddiItemCode == null ? 43 : $ddiItemCode.hashCode());
        final Object $ddiItemActCode = this.getDdiItemActCode();
        result = result * PRIME + ($ddiItemActCode == null ? 43 : $ddiItemActCode.hashCode());
        final Object $ddiContraryInfos = this.getDdiContraryInfos();
        result = result * PRIME + ($ddiContraryInfos == null ? 43 : $ddiContraryInfos.hashCode());
        final Object $ddiContraryCode = this.getDdiContraryCode();
        result = result * PRIME + ($ddiContraryCode == null ? 43 : $ddiContraryCode.hashCode());
        final Object $ddiContraryActCode = this.getDdiContraryActCode();
        result = result * PRIME + ($ddiContraryActCode == null ? 43 : $ddiContraryActCode.hashCode());
        final Object $ruleId = this.getRuleId();
        // ruleId is hashed even though it is not a column, mirroring its inclusion in equals.
        result = result * PRIME + ($ruleId == null ? 43 : $ruleId.hashCode());
        // The hash covers only fields declared here, matching equals, which also ignores the state
        // inherited from Rule.
        return result;
    }
}
