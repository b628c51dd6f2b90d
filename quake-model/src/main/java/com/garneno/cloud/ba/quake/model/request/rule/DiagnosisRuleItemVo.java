/*
 * Holds one diagnosis rule of a drug and is the element type of DrugRulesVo's diagnosis list, with
 * its own nested list of DiagnosisRuleInfoVo detail entries. Beside that list it keeps the rule's
 * code, warning level, source, drug code, owning organization, state, grouping keys and
 * timestamps. Every accessor simply stores or returns the reference it is given, with no defaults
 * or checks.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

public class DiagnosisRuleItemVo implements Serializable {
    /**
     * 规则明细项
     */
    List<DiagnosisRuleInfoVo> diagnosisItemList;

    /**
     *编码
     */
    @ApiModelProperty("编码")
    private String code;

    /**
     *警告级别
     */
    @ApiModelProperty("警告级别")
    private String warningLevel;

    /**
     *规则信息来源
     */
    @ApiModelProperty("规则信息来源")
    private String infoSource;

    /**
     * 本位码
     */
    @ApiModelProperty("本位码")
    private String drugCscCode;

    /**
     *所属机构
     */
    @ApiModelProperty("所属机构")
    private String organCode;

    /**
     *规则说明
     */
    @ApiModelProperty("规则说明")
    private String description;

    /**
     *0 未启用 1 启用 2 删除
     */
    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    /**
     *规则分组标识
     */
    @ApiModelProperty("规则分组标识")
    private Integer groupId;

    /**
     *规则组ID 外键
     */
    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

    /**
     * 修改时间
     */
    @ApiModelProperty("修改时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;


    /**
     * Returns the list set earlier, or null if none was set; unlike DrugRulesVo's no-argument
     * constructor, nothing here creates an empty default.
     */
    public List<DiagnosisRuleInfoVo> getDiagnosisItemList() {
        return diagnosisItemList;
    }

    /**
     * The field has package access, so classes in this package can also assign it without going
     * through this setter.
     */
    public void setDiagnosisItemList(List<DiagnosisRuleInfoVo> diagnosisItemList) {
        this.diagnosisItemList = diagnosisItemList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The state is text, so callers compare it with strings such as "1", not with the int 1 that
     * AllDrugRulesItemsVO.ruleState would hold.
     */
    public String getRuleState() {
        return ruleState;
    }

    public void setRuleState(String ruleState) {
        this.ruleState = ruleState;
    }

    /**
     * An Integer wrapper, so an unset group reads as null; the separate ruleGroupId is a String
     * key.
     */
    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getRuleGroupId() {
        return ruleGroupId;
    }

    public void setRuleGroupId(String ruleGroupId) {
        this.ruleGroupId = ruleGroupId;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this record's value
     * too.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
