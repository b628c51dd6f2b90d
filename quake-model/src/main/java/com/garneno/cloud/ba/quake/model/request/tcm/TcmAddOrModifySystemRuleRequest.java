/*
 * Describes the JSON body for saving one system rule: a rule code, a warning level, an optional
 * message, a numeric source, the operator and a single condition model. Bean Validation rejects a
 * blank ruleCode or warnLevel and a null ruleFrom or operatorVo. It descends into
 * conditionJsonValue only when that field is non-null. equals, hashCode and toString cover all
 * seven fields with the same null-safe pattern as the small-category request.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import com.garneno.cloud.ba.quake.model.vo.tcm.OperatorVo;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Request body for creating or updating one system rule. Unlike the small-category request, it
 * carries a single condition object instead of nested lists.
 */
@ApiModel("系统规则新增or更新")
public class TcmAddOrModifySystemRuleRequest {
  /**
   * A null id creates a row. A non-null id updates the tcm_system_rule_config row with that id.
   */
  @ApiModelProperty(value = "有id 更新 无id 新增",notes = "tcm_system_rule_config.id")
  private Long id;
  @ApiModelProperty(value = "规则类型",required = true)
  @NotBlank(message = "规则类型不能为空")
  private String ruleCode;
  /**
   * Must hold at least one non-whitespace character. Any such string passes, because no set of
   * allowed levels is checked here.
   */
  @ApiModelProperty(value = "警告级别",required = true)
  @NotBlank(message = "警告级别不能为空")
  private String warnLevel;
  /**
   * Optional: null passes validation, and toString prints it as "null".
   */
  @ApiModelProperty(value = "警告信息")
  private String warnMsg;
  /**
   * This is an Integer, whereas RuleCondition.ruleFrom in the small-category request is a String.
   */
  @ApiModelProperty(value = "规则来源",required = true)
  @NotNull(message = "规则来源不能为空")
  private Integer ruleFrom;
  @ApiModelProperty(value = "操作人信息",required = true)
  @NotNull(message = "操作人信息不能为空")
  private OperatorVo operatorVo;
  @ApiModelProperty(value = "规则条件模型")
  @Valid
  private RuleConditionJsonVo conditionJsonValue;

  public Long getId() {
    return id;
  }

  public String getRuleCode() {
    return ruleCode;
  }

  public String getWarnLevel() {
    return warnLevel;
  }

  public String getWarnMsg() {
    return warnMsg;
  }

  public Integer getRuleFrom() {
    return ruleFrom;
  }

  public OperatorVo getOperatorVo() {
    return operatorVo;
  }

  public RuleConditionJsonVo getConditionJsonValue() {
    return conditionJsonValue;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setRuleCode(String ruleCode) {
    this.ruleCode = ruleCode;
  }

  public void setWarnLevel(String warnLevel) {
    this.warnLevel = warnLevel;
  }

  public void setWarnMsg(String warnMsg) {
    this.warnMsg = warnMsg;
  }

  public void setRuleFrom(Integer ruleFrom) {
    this.ruleFrom = ruleFrom;
  }

  public void setOperatorVo(OperatorVo operatorVo) {
    this.operatorVo = operatorVo;
  }

  public void setConditionJsonValue(RuleConditionJsonVo conditionJsonValue) {
    this.conditionJsonValue = conditionJsonValue;
  }

  /**
   * All seven fields must match, and two nulls count as equal. Checking id and ruleFrom before the
   * strings does not change the result.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TcmAddOrModifySystemRuleRequest)) return false;
    final TcmAddOrModifySystemRuleRequest other = (TcmAddOrModifySystemRuleRequest) o;
    if (!other.canEqual((Object) this)) return false;
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    // Two nulls count as equal and a single null as unequal. Otherwise Long.equals decides, and it
    // also requires the other value to be a Long.
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
    final Object this$ruleFrom = this.getRuleFrom();
    final Object other$ruleFrom = other.getRuleFrom();
    if (this$ruleFrom == null ? other$ruleFrom != null : !this$ruleFrom.equals(other$ruleFrom)) return false;
    final Object this$ruleCode = this.getRuleCode();
    final Object other$ruleCode = other.getRuleCode();
    if (this$ruleCode == null ? other$ruleCode != null : !this$ruleCode.equals(other$ruleCode)) return false;
    final Object this$warnLevel = this.getWarnLevel();
    final Object other$warnLevel = other.getWarnLevel();
    if (this$warnLevel == null ? other$warnLevel != null : !this$warnLevel.equals(other$warnLevel)) return false;
    final Object this$warnMsg = this.getWarnMsg();
    final Object other$warnMsg = other.getWarnMsg();
    if (this$warnMsg == null ? other$warnMsg != null : !this$warnMsg.equals(other$warnMsg)) return false;
    final Object this$operatorVo = this.getOperatorVo();
    final Object other$operatorVo = other.getOperatorVo();
    if (this$operatorVo == null ? other$operatorVo != null : !this$operatorVo.equals(other$operatorVo)) return false;
    final Object this$conditionJsonValue = this.getConditionJsonValue();
    final Object other$conditionJsonValue = other.getConditionJsonValue();
    // The last step is decided by RuleConditionJsonVo.equals.
    if (this$conditionJsonValue == null ? other$conditionJsonValue != null : !this$conditionJsonValue.equals(other$conditionJsonValue))
      return false;
    return true;
  }

  /**
   * equals calls this on the other object, so a subclass that overrides it can refuse to equal
   * this type and keep equals symmetric.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof TcmAddOrModifySystemRuleRequest;
  }

  /**
   * Consistent with equals over the same seven fields. With every field null it starts 1*59+43 =
   * 102, then 102*59+43 = 6061, and continues for seven steps.
   */
  @Override
  public int hashCode() {
    // With all seven fields null, the sixth value 437864549 goes on to 437864549*59+43. That wraps
    // modulo 2^32 to 64204658.
    final int PRIME = 59;
    int result = 1;
    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    final Object $ruleFrom = this.getRuleFrom();
    // Integer.hashCode is the value itself, so ruleFrom 2 with id null gives 102*59+2 = 6020 at
    // this step.
    result = result * PRIME + ($ruleFrom == null ? 43 : $ruleFrom.hashCode());
    final Object $ruleCode = this.getRuleCode();
    result = result * PRIME + ($ruleCode == null ? 43 : $ruleCode.hashCode());
    final Object $warnLevel = this.getWarnLevel();
    result = result * PRIME + ($warnLevel == null ? 43 : $warnLevel.hashCode());
    final Object $warnMsg = this.getWarnMsg();
    result = result * PRIME + ($warnMsg == null ? 43 : $warnMsg.hashCode());
    final Object $operatorVo = this.getOperatorVo();
    result = result * PRIME + ($operatorVo == null ? 43 : $operatorVo.hashCode());
    final Object $conditionJsonValue = this.getConditionJsonValue();
    result = result * PRIME + ($conditionJsonValue == null ? 43 : $conditionJsonValue.hashCode());
    return result;
  }

  public String toString() {
    // Prints every field, including the operator and condition model through their own toString.
    // Null fields appear as "null".
    return "TcmAddOrModifySystemRuleRequest(id=" + this.getId() + ", ruleCode=" + this.getRuleCode() + ", warnLevel=" + this.getWarnLevel() + ", warnMsg=" + this.getWarnMsg() + ", ruleFrom=" + this.getRuleFrom() + ", operatorVo=" + this.getOperatorVo() + ", conditionJsonValue=" + this.getConditionJsonValue() + ")";
  }
}
