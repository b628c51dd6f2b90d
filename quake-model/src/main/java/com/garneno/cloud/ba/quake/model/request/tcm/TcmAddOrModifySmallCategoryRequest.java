/*
 * Describes the JSON body for saving a small-category rule set as a tree: the request holds
 * rule-type groups, each group holds rule entries, each entry holds conditions, and each condition
 * holds a list of RuleConditionJsonVo models. Bean Validation reaches a nested level only through
 * fields marked @Valid, so a constraint added to a nested class takes effect only while every list
 * field above it keeps @Valid. The same id field serves both create and edit, and ruleStatus and
 * operatorVo travel alongside the tree. Every class has field-by-field equals, hashCode and
 * toString that hand off to the nested lists and their elements, so comparing, hashing or printing
 * a request touches every node.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import com.garneno.cloud.ba.quake.model.vo.tcm.OperatorVo;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * Request body for creating or editing a small-category rule set. Validation cascades through
 * four levels: this request, each SmallCategoryRuleTypeGroup, each SmallCategoryRules inside
 * a group, and each RuleCondition inside those rules.
 */
@ApiModel(value = "小类规则 新增编辑")
public class TcmAddOrModifySmallCategoryRequest {
  /**
   * A null id creates a new rule set. A non-null id edits the existing one.
   */
  @ApiModelProperty(value = "规则id,没有则代表新增")
  private Long id;
  @ApiModelProperty(value = "小类编码", required = true)
  @NotBlank(message = "小类编码不能为空")
  private String smallCategoryCode;
  /**
   * Has no constraint, so null passes validation. equals and hashCode still include it, so two
   * requests that differ only in name are unequal.
   */
  @ApiModelProperty(value = "小类名称")
  private String smallCategoryName;
  @ApiModelProperty(value = "小类规则集合,比如极量是一个规则，占一个元素")
  @Valid
  @NotEmpty(message = "规则不能为空")
  public List<SmallCategoryRuleTypeGroup> smallCategoryRuleTypeGroups;
  /**
   * The status depends on the button pressed: save stores a draft, and submit for review marks the
   * rule set pending review. Any non-null Integer passes validation here.
   */
  @ApiModelProperty(value = "规则状态,不通按钮对状态：保存=暂存 ,提交审核=待审核 ", required = true)
  @NotNull(message = "规则状态不能为空")
  private Integer ruleStatus;
  @ApiModelProperty(value = "操作人信息",required = true)
  @NotNull(message = "操作人信息不能为空")
  private OperatorVo operatorVo;

  public Long getId() {
    return id;
  }

  public String getSmallCategoryCode() {
    return smallCategoryCode;
  }

  public String getSmallCategoryName() {
    return smallCategoryName;
  }

  /**
   * Returns the list held in the field itself, so changes made through it alter this request and
   * its hashCode.
   */
  public List<SmallCategoryRuleTypeGroup> getSmallCategoryRuleTypeGroups() {
    return smallCategoryRuleTypeGroups;
  }

  public Integer getRuleStatus() {
    return ruleStatus;
  }

  public OperatorVo getOperatorVo() {
    return operatorVo;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setSmallCategoryCode(String smallCategoryCode) {
    this.smallCategoryCode = smallCategoryCode;
  }

  public void setSmallCategoryName(String smallCategoryName) {
    this.smallCategoryName = smallCategoryName;
  }

  public void setSmallCategoryRuleTypeGroups(List<SmallCategoryRuleTypeGroup> smallCategoryRuleTypeGroups) {
    this.smallCategoryRuleTypeGroups = smallCategoryRuleTypeGroups;
  }

  public void setRuleStatus(Integer ruleStatus) {
    this.ruleStatus = ruleStatus;
  }

  public void setOperatorVo(OperatorVo operatorVo) {
    this.operatorVo = operatorVo;
  }

  /**
   * Compares field by field. Nested lists are compared with List.equals, so two requests holding
   * the same groups in a different order are not equal. The order of the checks does not change
   * the result.
   */
  @Override
  public boolean equals(Object o) {
    // The identity check returns early for the same instance and skips every field comparison.
    if (o == this) return true;
    // instanceof is false for null, so equals(null) returns false without a NullPointerException.
    if (!(o instanceof TcmAddOrModifySmallCategoryRequest)) return false;
    final TcmAddOrModifySmallCategoryRequest other = (TcmAddOrModifySmallCategoryRequest) o;
    // canEqual lets a subclass that overrides it refuse equality with this type, which keeps
    // equals symmetric.
    if (!other.canEqual((Object) this)) return false;
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    // Every field uses the same null-safe test: two nulls count as equal, a single null counts as
    // unequal, and otherwise the value's own equals decides.
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
    final Object this$ruleStatus = this.getRuleStatus();
    final Object other$ruleStatus = other.getRuleStatus();
    if (this$ruleStatus == null ? other$ruleStatus != null : !this$ruleStatus.equals(other$ruleStatus)) return false;
    final Object this$smallCategoryCode = this.getSmallCategoryCode();
    final Object other$smallCategoryCode = other.getSmallCategoryCode();
    if (this$smallCategoryCode == null ? other$smallCategoryCode != null : !this$smallCategoryCode.equals(other$smallCategoryCode))
      return false;
    final Object this$smallCategoryName = this.getSmallCategoryName();
    final Object other$smallCategoryName = other.getSmallCategoryName();
    if (this$smallCategoryName == null ? other$smallCategoryName != null : !this$smallCategoryName.equals(other$smallCategoryName))
      return false;
    final Object this$smallCategoryRuleTypeGroups = this.getSmallCategoryRuleTypeGroups();
    final Object other$smallCategoryRuleTypeGroups = other.getSmallCategoryRuleTypeGroups();
    // List.equals compares sizes and then each element pair with
    // SmallCategoryRuleTypeGroup.equals. That method descends in turn to SmallCategoryRules and
    // RuleCondition.
    if (this$smallCategoryRuleTypeGroups == null ? other$smallCategoryRuleTypeGroups != null : !this$smallCategoryRuleTypeGroups.equals(other$smallCategoryRuleTypeGroups))
      return false;
    final Object this$operatorVo = this.getOperatorVo();
    final Object other$operatorVo = other.getOperatorVo();
    // The result of this step depends on OperatorVo.equals.
    if (this$operatorVo == null ? other$operatorVo != null : !this$operatorVo.equals(other$operatorVo)) return false;
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof TcmAddOrModifySmallCategoryRequest;
  }

  /**
   * Covers the same fields as equals. It reads mutable fields, so changing one after the object is
   * stored in a hash-based set or map makes it unfindable there.
   */
  @Override
  public int hashCode() {
    // With all six fields null the running value goes 102, 6061, 357642, 21100921 and 1244954382.
    // On the sixth step it passes Integer.MAX_VALUE and wraps, ending at 437864549. int overflow
    // wraps silently, and hashing tolerates that.
    final int PRIME = 59;
    int result = 1;
    final Object $id = this.getId();
    // A null field adds 43. Long hashes a small non-negative value to itself, so id 5 gives 1*59+5
    // = 64 at this step.
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    final Object $ruleStatus = this.getRuleStatus();
    result = result * PRIME + ($ruleStatus == null ? 43 : $ruleStatus.hashCode());
    final Object $smallCategoryCode = this.getSmallCategoryCode();
    result = result * PRIME + ($smallCategoryCode == null ? 43 : $smallCategoryCode.hashCode());
    final Object $smallCategoryName = this.getSmallCategoryName();
    result = result * PRIME + ($smallCategoryName == null ? 43 : $smallCategoryName.hashCode());
    final Object $smallCategoryRuleTypeGroups = this.getSmallCategoryRuleTypeGroups();
    // List.hashCode combines every element's hashCode in order, so each call walks the whole rule
    // tree.
    result = result * PRIME + ($smallCategoryRuleTypeGroups == null ? 43 : $smallCategoryRuleTypeGroups.hashCode());
    final Object $operatorVo = this.getOperatorVo();
    result = result * PRIME + ($operatorVo == null ? 43 : $operatorVo.hashCode());
    return result;
  }

  /**
   * Prints the whole nested tree, including the operator, through each element's toString.
   */
  public String toString() {
    return "TcmAddOrModifySmallCategoryRequest(id=" + this.getId() + ", smallCategoryCode=" + this.getSmallCategoryCode() + ", smallCategoryName=" + this.getSmallCategoryName() + ", smallCategoryRuleTypeGroups=" + this.getSmallCategoryRuleTypeGroups() + ", ruleStatus=" + this.getRuleStatus() + ", operatorVo=" + this.getOperatorVo() + ")";
  }

  /**
   * Holds one element per rule type, for example the maximum-dose rule.
   */
  @ApiModel(value = "小类规则集合,比如极量是一个规则，占一个元素")
  @Valid
  public static class SmallCategoryRuleTypeGroup {
    @ApiModelProperty(value = "规则类型", required = true, hidden = true)
    @NotBlank(message = "规则类型不能为空：极量=maxDose")
    private String ruleTypeFlag;
    @ApiModelProperty(value = "规则类型下得多个规则条件")
    @Valid
    @NotEmpty(message = "规则不能为空")
    public List<SmallCategoryRules> smallCategoryRules;

    public String getRuleTypeFlag() {
      return ruleTypeFlag;
    }

    public List<SmallCategoryRules> getSmallCategoryRules() {
      return smallCategoryRules;
    }

    public void setRuleTypeFlag(String ruleTypeFlag) {
      this.ruleTypeFlag = ruleTypeFlag;
    }

    public void setSmallCategoryRules(List<SmallCategoryRules> smallCategoryRules) {
      this.smallCategoryRules = smallCategoryRules;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof SmallCategoryRuleTypeGroup)) return false;
      final SmallCategoryRuleTypeGroup other = (SmallCategoryRuleTypeGroup) o;
      if (!other.canEqual((Object) this)) return false;
      final Object this$ruleTypeFlag = this.getRuleTypeFlag();
      final Object other$ruleTypeFlag = other.getRuleTypeFlag();
      if (this$ruleTypeFlag == null ? other$ruleTypeFlag != null : !this$ruleTypeFlag.equals(other$ruleTypeFlag))
        return false;
      final Object this$smallCategoryRules = this.getSmallCategoryRules();
      final Object other$smallCategoryRules = other.getSmallCategoryRules();
      // Rule lists are compared element by element in order, so the same rules listed in a
      // different order make two groups unequal.
      if (this$smallCategoryRules == null ? other$smallCategoryRules != null : !this$smallCategoryRules.equals(other$smallCategoryRules))
        return false;
      return true;
    }

    protected boolean canEqual(final Object other) {
      return other instanceof SmallCategoryRuleTypeGroup;
    }

    /**
     * A null field adds 43 after each multiply by 59. With both fields null the result is 1*59+43
     * = 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
      final int PRIME = 59;
      int result = 1;
      final Object $ruleTypeFlag = this.getRuleTypeFlag();
      // String.hashCode depends on every character, so flags that differ only in letter case give
      // different results.
      result = result * PRIME + ($ruleTypeFlag == null ? 43 : $ruleTypeFlag.hashCode());
      final Object $smallCategoryRules = this.getSmallCategoryRules();
      result = result * PRIME + ($smallCategoryRules == null ? 43 : $smallCategoryRules.hashCode());
      return result;
    }

    /**
     * List.toString calls SmallCategoryRules.toString for each entry, so the output includes every
     * condition below this group.
     */
    public String toString() {
      return "TcmAddOrModifySmallCategoryRequest.SmallCategoryRuleTypeGroup(ruleTypeFlag=" + this.getRuleTypeFlag() + ", smallCategoryRules=" + this.getSmallCategoryRules() + ")";
    }
  }

  /**
   * Wraps a single list of conditions and has no other field, so its equality and hash come
   * entirely from that list.
   */
  @ApiModel("规则类型不能为空：极量=maxDose")
  @Valid
  public static class SmallCategoryRules {
    /**
     * A null or empty list is rejected, and each condition is validated in turn.
     */
    @Valid
    @NotEmpty(message = "规则不能为空")
    private List<RuleCondition> ruleConditions;

    public List<RuleCondition> getRuleConditions() {
      return ruleConditions;
    }

    public void setRuleConditions(List<RuleCondition> ruleConditions) {
      this.ruleConditions = ruleConditions;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof SmallCategoryRules)) return false;
      final SmallCategoryRules other = (SmallCategoryRules) o;
      if (!other.canEqual((Object) this)) return false;
      final Object this$ruleConditions = this.getRuleConditions();
      final Object other$ruleConditions = other.getRuleConditions();
      // Entries are equal only when their condition lists match element for element in the same
      // order. Two null lists also count as equal.
      if (this$ruleConditions == null ? other$ruleConditions != null : !this$ruleConditions.equals(other$ruleConditions))
        return false;
      return true;
    }

    protected boolean canEqual(final Object other) {
      return other instanceof SmallCategoryRules;
    }

    /**
     * With ruleConditions null the result is 1*59+43 = 102.
     */
    @Override
    public int hashCode() {
      final int PRIME = 59;
      int result = 1;
      final Object $ruleConditions = this.getRuleConditions();
      result = result * PRIME + ($ruleConditions == null ? 43 : $ruleConditions.hashCode());
      return result;
    }

    public String toString() {
      return "TcmAddOrModifySmallCategoryRequest.SmallCategoryRules(ruleConditions=" + this.getRuleConditions() + ")";
    }
  }

  /**
   * Holds one condition: a required warning level, an optional message, a source string and a list
   * of condition models that is validated element by element.
   */
  @ApiModel("规则条件，例如极量下的一个规则条件")
  @Valid
  public static class RuleCondition {
    /**
     * Must contain at least one non-whitespace character.
     */
    @ApiModelProperty(value = "警告级别", required = true)
    @NotBlank(message = "警告级别不能为空")
    private String warnLevel;
    /**
     * Has no constraint, so a null or blank message passes validation.
     */
    @ApiModelProperty(value = "警告信息")
    private String warnMsg;
    /**
     * Has no constraint annotation, so any String, including null, passes validation.
     */
    @ApiModelProperty(value = "规则来源", required = true)
    private String ruleFrom;
    @ApiModelProperty(value = "规则条件模型")
    @Valid
    private List<RuleConditionJsonVo> ruleConditionJsonVos;

    public String getWarnLevel() {
      return warnLevel;
    }

    public String getWarnMsg() {
      return warnMsg;
    }

    public String getRuleFrom() {
      return ruleFrom;
    }

    public List<RuleConditionJsonVo> getRuleConditionJsonVos() {
      return ruleConditionJsonVos;
    }

    public void setWarnLevel(String warnLevel) {
      this.warnLevel = warnLevel;
    }

    public void setWarnMsg(String warnMsg) {
      this.warnMsg = warnMsg;
    }

    public void setRuleFrom(String ruleFrom) {
      this.ruleFrom = ruleFrom;
    }

    public void setRuleConditionJsonVos(List<RuleConditionJsonVo> ruleConditionJsonVos) {
      this.ruleConditionJsonVos = ruleConditionJsonVos;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof RuleCondition)) return false;
      final RuleCondition other = (RuleCondition) o;
      if (!other.canEqual((Object) this)) return false;
      final Object this$warnLevel = this.getWarnLevel();
      final Object other$warnLevel = other.getWarnLevel();
      // Fields are compared in declaration order, and the first mismatch returns false.
      // ruleConditionJsonVos is compared last through List.equals, which relies on
      // RuleConditionJsonVo.equals.
      if (this$warnLevel == null ? other$warnLevel != null : !this$warnLevel.equals(other$warnLevel)) return false;
      final Object this$warnMsg = this.getWarnMsg();
      final Object other$warnMsg = other.getWarnMsg();
      if (this$warnMsg == null ? other$warnMsg != null : !this$warnMsg.equals(other$warnMsg)) return false;
      final Object this$ruleFrom = this.getRuleFrom();
      final Object other$ruleFrom = other.getRuleFrom();
      if (this$ruleFrom == null ? other$ruleFrom != null : !this$ruleFrom.equals(other$ruleFrom)) return false;
      final Object this$ruleConditionJsonVos = this.getRuleConditionJsonVos();
      final Object other$ruleConditionJsonVos = other.getRuleConditionJsonVos();
      if (this$ruleConditionJsonVos == null ? other$ruleConditionJsonVos != null : !this$ruleConditionJsonVos.equals(other$ruleConditionJsonVos))
        return false;
      return true;
    }

    protected boolean canEqual(final Object other) {
      return other instanceof RuleCondition;
    }

    @Override
    public int hashCode() {
      // With all four fields null the steps are 102, 6061, 357642 and finally 21100921.
      final int PRIME = 59;
      int result = 1;
      final Object $warnLevel = this.getWarnLevel();
      result = result * PRIME + ($warnLevel == null ? 43 : $warnLevel.hashCode());
      final Object $warnMsg = this.getWarnMsg();
      result = result * PRIME + ($warnMsg == null ? 43 : $warnMsg.hashCode());
      final Object $ruleFrom = this.getRuleFrom();
      result = result * PRIME + ($ruleFrom == null ? 43 : $ruleFrom.hashCode());
      final Object $ruleConditionJsonVos = this.getRuleConditionJsonVos();
      result = result * PRIME + ($ruleConditionJsonVos == null ? 43 : $ruleConditionJsonVos.hashCode());
      return result;
    }

    public String toString() {
      // Condition models are printed through List.toString and so through each
      // RuleConditionJsonVo's own toString. A null field appears as "null".
      return "TcmAddOrModifySmallCategoryRequest.RuleCondition(warnLevel=" + this.getWarnLevel() + ", warnMsg=" + this.getWarnMsg() + ", ruleFrom=" + this.getRuleFrom() + ", ruleConditionJsonVos=" + this.getRuleConditionJsonVos() + ")";
    }
  }
}
