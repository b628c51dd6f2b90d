/*
 * Holds one allergy rule as a mutable bean: a drug standard code, warning level, owning
 * organisation, state and grouping, plus a list of allergy-detail items. Callers fill it through
 * the setters and read it back through the getters. equals, hashCode and toString all read through
 * those getters and cover exactly the ten fields declared here, so two items that differ only in
 * fields inherited from BaseRule compare equal and hash alike. Because hashCode depends on every
 * mutable field, changing a field after an instance is put in a hash-based set or map makes it
 * unreachable there.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 过敏物规则
 * </p>
 *
 */
public class AllergyRuleItem extends BaseRule {

    /**
     * Nested allergy-detail items, and unlike the other fields it carries no ApiModelProperty
     * description. Order matters for equality, since List.equals compares element by element in
     * sequence.
     */
    private List<AllergyInfoRuleItem> allergyInfoItemList;

    private static final long serialVersionUID = 1L;


    @ApiModelProperty(value = "编码")
    private String code;

    @ApiModelProperty(value = "本位码")
    private String drugCscCode;

    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    @ApiModelProperty(value = "所属机构")
    private String organCode;

    @ApiModelProperty(value = "规则说明")
    private String description;

    /**
     * The state is held as a String, so equality is textual: "1" and "01" count as different
     * states.
     */
    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;

    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;

    /**
     * Returns the stored list reference itself, so changes made through it alter this item and its
     * hash code.
     */
    public List<AllergyInfoRuleItem> getAllergyInfoItemList() {
        return allergyInfoItemList;
    }

    public String getCode() {
        return this.code;
    }

    public String getDrugCscCode() {
        return this.drugCscCode;
    }

    public String getInfoSource() {
        return this.infoSource;
    }

    public String getWarningLevel() {
        return this.warningLevel;
    }

    public String getOrganCode() {
        return this.organCode;
    }

    public String getDescription() {
        return this.description;
    }

    public String getRuleState() {
        return this.ruleState;
    }

    public Integer getGroupId() {
        return this.groupId;
    }

    public String getRuleGroupId() {
        return this.ruleGroupId;
    }

    /**
     * Keeps the caller's list reference rather than a copy. A null list is accepted and is treated
     * as its own value by equals and hashCode.
     */
    public void setAllergyInfoItemList(List<AllergyInfoRuleItem> allergyInfoItemList) {
        this.allergyInfoItemList = allergyInfoItemList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRuleState(String ruleState) {
        this.ruleState = ruleState;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setRuleGroupId(String ruleGroupId) {
        this.ruleGroupId = ruleGroupId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof AllergyRuleItem)) return false;
        final AllergyRuleItem other = (AllergyRuleItem) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can refuse, which keeps equals symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        // This null-safe pattern repeats for every field: two nulls match, a single null fails,
        // and otherwise the field's own equals decides.
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$allergyInfoItemList = this.getAllergyInfoItemList();
        final Object other$allergyInfoItemList = other.getAllergyInfoItemList();
        // Delegates to List.equals, which in turn relies on AllergyInfoRuleItem's equals for each
        // element.
        if (this$allergyInfoItemList == null ? other$allergyInfoItemList != null : !this$allergyInfoItemList.equals(other$allergyInfoItemList))
            return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$drugCscCode = this.getDrugCscCode();
        final Object other$drugCscCode = other.getDrugCscCode();
        if (this$drugCscCode == null ? other$drugCscCode != null : !this$drugCscCode.equals(other$drugCscCode))
            return false;
        final Object this$infoSource = this.getInfoSource();
        final Object other$infoSource = other.getInfoSource();
        if (this$infoSource == null ? other$infoSource != null : !this$infoSource.equals(other$infoSource))
            return false;
        final Object this$warningLevel = this.getWarningLevel();
        final Object other$warningLevel = other.getWarningLevel();
        if (this$warningLevel == null ? other$warningLevel != null : !this$warningLevel.equals(other$warningLevel))
            return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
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
        // Reached only when all ten fields matched.
        return true;
    }

    /**
     * A subclass that adds state should override this to accept only its own type; otherwise a
     * base instance and a subclass instance could compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AllergyRuleItem;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = result * 59 + fieldHash, and a null field contributes
        // 43. Int overflow wraps silently. With every field null, the first two steps give 1*59+43
        // = 102 and then 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $groupId = this.getGroupId();
        // groupId is folded first, so it is multiplied by 59 the most times. Reordering these
        // lines changes every hash value but not whether equal items hash alike.
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $allergyInfoItemList = this.getAllergyInfoItemList();
        result = result * PRIME + ($allergyInfoItemList == null ? 43 : $allergyInfoItemList.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $drugCscCode = this.getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        final Object $infoSource = this.getInfoSource();
        result = result * PRIME + ($infoSource == null ? 43 : $infoSource.hashCode());
        final Object $warningLevel = this.getWarningLevel();
        result = result * PRIME + ($warningLevel == null ? 43 : $warningLevel.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $ruleState = this.getRuleState();
        result = result * PRIME + ($ruleState == null ? 43 : $ruleState.hashCode());
        final Object $ruleGroupId = this.getRuleGroupId();
        result = result * PRIME + ($ruleGroupId == null ? 43 : $ruleGroupId.hashCode());
        return result;
    }

    /**
     * Prints the ten fields in declaration order, with null shown as "null". The nested list
     * prints through each element's toString, and inherited fields are not included.
     */
    public String toString() {
        return "AllergyRuleItem(allergyInfoItemList=" + this.getAllergyInfoItemList() + ", code=" + this.getCode() + ", drugCscCode=" + this.getDrugCscCode() + ", infoSource=" + this.getInfoSource() + ", warningLevel=" + this.getWarningLevel() + ", organCode=" + this.getOrganCode() + ", description=" + this.getDescription() + ", ruleState=" + this.getRuleState() + ", groupId=" + this.getGroupId() + ", ruleGroupId=" + this.getRuleGroupId() + ")";
    }
}
