/*
 * Holds one RuleConfigVO record's settings: codes for the platform entry and the organizations, a
 * name, a cfgType, a description, an ON/OFF settingStatus and the ids of the chosen ruleList
 * entries. Bean Validation requires ruleList to be non-null with at least one id, and runs the
 * project's EnumValid checks on cfgType and settingStatus. Because ignoreEmpty is false, cfgType
 * is checked even when empty. The check method adds a rule the annotations do not express, that
 * code or organCode must be present, and it runs only when a caller invokes it. equals, hashCode
 * and toString read the same nine fields through the getters.
 */
package com.garneno.cloud.ba.quake.model.request.ruleconfig;

import com.garneno.cloud.ba.quake.model.enums.EnumValid;
import com.garneno.cloud.ba.quake.model.enums.ValidEnum;
import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang.StringUtils;

/**
 * 描述：RuleConfigVO对象
 */
@ApiModel(value = "RuleConfigVO对象", description = "智能审方基本信息")
public class RuleConfigVO extends BaseRequestVO {

    /**
     * 平台唯一编码
     */
    @ApiModelProperty("平台唯一编码")
    private String code;

	/**
     * 中心化机构编码
     */
    @ApiModelProperty("中心化机构编码")
    private String centerOrganCode;

	/**
     * 中心化机构类型
     */
    @ApiModelProperty("中心化机构类型")
    private String centerOrganType;

	/**
     * 机构编码
     */
    @ApiModelProperty("机构编码")
    private String organCode;
    
	/**
     * 配置名称
     */
    @ApiModelProperty("配置名称")
    private String cfgName;

    /**
     * 配置类型
     */
    @ApiModelProperty("配置类型(drug_rule药品规则,manage_rule管理规则)")
    @EnumValid(target = ValidEnum.CfgType.class, message = "cfgType 值必须为 manage_rule,drug_rule", ignoreEmpty = false)
    private String cfgType;

    /**
     * 描述
     */
    @ApiModelProperty("描述")
    private String settingDesc;

    /**
     * 状态
     */
    @ApiModelProperty("状态(ON开启,OFF关闭)")
    @EnumValid(target = ValidEnum.Status.class, message = "settingStatus 值必须为 ON,OFF ")
    private String settingStatus = "OFF";

    /**
     * 审查维度选择项Id集合
     */
    @ApiModelProperty("审查维度选择项id集合")
    @Size(min = 1, message = "ruleList至少要有一个审查维度 ")
    @NotNull(message = "ruleList 审查维度选择项id集合不能为空")
    private List<Long> ruleList;

    /**
     * Java supplies no default constructor once another one is declared, so this one is written
     * out; settingStatus starts at OFF and every other field at null.
     */
    public RuleConfigVO() {
    }

    /**
     * Copies only the six channel and caller fields from another request. code, the organization
     * and cfg fields, and ruleList stay null, and settingStatus stays at OFF. A null argument
     * throws NullPointerException.
     */
    public RuleConfigVO(BaseRequestVO baseRequestVO){
        this.setBussinessChannel(baseRequestVO.getBussinessChannel());
        this.setBussinessChannelId(baseRequestVO.getBussinessChannelId());
        this.setPreAppCode(baseRequestVO.getPreAppCode());
        this.setPreAppName(baseRequestVO.getPreAppName());
        this.setChannelCode(baseRequestVO.getChannelCode());
        this.setChannelName(baseRequestVO.getChannelName());
    }

    /**
     * Returns false only when both code and organCode are blank, meaning null, empty or whitespace
     * only under StringUtils.isBlank; one non-blank value is enough.
     */
    public boolean check(){
        // Example: code null with organCode "  " gives false; code null with organCode "A1" gives
        // true, as does code "X" with organCode null.
        if (StringUtils.isBlank(this.code) && StringUtils.isBlank(this.organCode)){
            return false;
        }
        return true;
    }

    /**
     * Overrides the BaseRequestVO accessor so code resolves to this class's field, which check and
     * equals both read; setCode below writes the same field.
     */
    @Override
    public String getCode() {
        return code;
    }

    public String getCenterOrganCode() {
        return centerOrganCode;
    }

    public String getCenterOrganType() {
        return centerOrganType;
    }

    public String getOrganCode() {
        return organCode;
    }

    public String getCfgName() {
        return cfgName;
    }

    public String getCfgType() {
        return cfgType;
    }

    public String getSettingDesc() {
        return settingDesc;
    }

    public String getSettingStatus() {
        return settingStatus;
    }

    public List<Long> getRuleList() {
        return ruleList;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public void setCenterOrganCode(String centerOrganCode) {
        this.centerOrganCode = centerOrganCode;
    }

    public void setCenterOrganType(String centerOrganType) {
        this.centerOrganType = centerOrganType;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setCfgName(String cfgName) {
        this.cfgName = cfgName;
    }

    public void setCfgType(String cfgType) {
        this.cfgType = cfgType;
    }

    public void setSettingDesc(String settingDesc) {
        this.settingDesc = settingDesc;
    }

    public void setSettingStatus(String settingStatus) {
        this.settingStatus = settingStatus;
    }

    public void setRuleList(List<Long> ruleList) {
        this.ruleList = ruleList;
    }

    /**
     * All nine fields must match for equality. Inherited BaseRequestVO values, including those
     * copied by the second constructor, are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RuleConfigVO)) return false;
        final RuleConfigVO other = (RuleConfigVO) o;
        // The reverse canEqual call lets a subclass refuse equality with a plain RuleConfigVO,
        // keeping a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$centerOrganCode = this.getCenterOrganCode();
        final Object other$centerOrganCode = other.getCenterOrganCode();
        if (this$centerOrganCode == null ? other$centerOrganCode != null : !this$centerOrganCode.equals(other$centerOrganCode))
            return false;
        final Object this$centerOrganType = this.getCenterOrganType();
        final Object other$centerOrganType = other.getCenterOrganType();
        if (this$centerOrganType == null ? other$centerOrganType != null : !this$centerOrganType.equals(other$centerOrganType))
            return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
        final Object this$cfgName = this.getCfgName();
        final Object other$cfgName = other.getCfgName();
        if (this$cfgName == null ? other$cfgName != null : !this$cfgName.equals(other$cfgName)) return false;
        final Object this$cfgType = this.getCfgType();
        final Object other$cfgType = other.getCfgType();
        if (this$cfgType == null ? other$cfgType != null : !this$cfgType.equals(other$cfgType)) return false;
        final Object this$settingDesc = this.getSettingDesc();
        final Object other$settingDesc = other.getSettingDesc();
        if (this$settingDesc == null ? other$settingDesc != null : !this$settingDesc.equals(other$settingDesc))
            return false;
        final Object this$settingStatus = this.getSettingStatus();
        final Object other$settingStatus = other.getSettingStatus();
        if (this$settingStatus == null ? other$settingStatus != null : !this$settingStatus.equals(other$settingStatus))
            return false;
        final Object this$ruleList = this.getRuleList();
        final Object other$ruleList = other.getRuleList();
        // Order matters in the List<Long> comparison: ids [1, 2] and [2, 1] are unequal, and so
        // are [1] and [1, 1], since duplicates are kept.
        if (this$ruleList == null ? other$ruleList != null : !this$ruleList.equals(other$ruleList)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof RuleConfigVO;
    }

    /**
     * Uses the same 59-multiplier fold as the other request types, with 43 for any null field.
     * Because settingStatus defaults to OFF, a fresh object still hashes the string OFF at that
     * step.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $centerOrganCode = this.getCenterOrganCode();
        result = result * PRIME + ($centerOrganCode == null ? 43 : $centerOrganCode.hashCode());
        final Object $centerOrganType = this.getCenterOrganType();
        result = result * PRIME + ($centerOrganType == null ? 43 : $centerOrganType.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $cfgName = this.getCfgName();
        result = result * PRIME + ($cfgName == null ? 43 : $cfgName.hashCode());
        final Object $cfgType = this.getCfgType();
        result = result * PRIME + ($cfgType == null ? 43 : $cfgType.hashCode());
        final Object $settingDesc = this.getSettingDesc();
        result = result * PRIME + ($settingDesc == null ? 43 : $settingDesc.hashCode());
        final Object $settingStatus = this.getSettingStatus();
        result = result * PRIME + ($settingStatus == null ? 43 : $settingStatus.hashCode());
        final Object $ruleList = this.getRuleList();
        // ruleList's hash comes from List.hashCode over the Long ids in order, so changing the
        // list after hashing changes the result.
        result = result * PRIME + ($ruleList == null ? 43 : $ruleList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field including the full id list, so the output grows with the number of
        // rules selected.
        return "RuleConfigVO(code=" + this.getCode() + ", centerOrganCode=" + this.getCenterOrganCode() + ", centerOrganType=" + this.getCenterOrganType() + ", organCode=" + this.getOrganCode() + ", cfgName=" + this.getCfgName() + ", cfgType=" + this.getCfgType() + ", settingDesc=" + this.getSettingDesc() + ", settingStatus=" + this.getSettingStatus() + ", ruleList=" + this.getRuleList() + ")";
    }
}
