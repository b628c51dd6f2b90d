/*
 * Describes one drug-rule record for listing: which internal caller, application and channel it
 * belongs to, the drug's codes, name and type, its organization and department, review and enable
 * states, and a DrugRulesVo that carries the rule lists themselves. Each field has a plain getter
 * and setter that store and return the value as given, with no checks, defaults or copies. The
 * Swagger annotations only label fields in generated API docs.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class AllDrugRulesItemsVO implements Serializable {
    /**
     * Caller id and caller name are kept as two independent strings; setting one never updates the
     * other.
     */
    @ApiModelProperty("内部来源id")
    private String businessChannelId;
    @ApiModelProperty("内部来源名称")
    private String businessChannel;
    @ApiModelProperty("应用编码")
    private String preAppCode;
    @ApiModelProperty("应用编码名称")
    private String preAppName;
    /**
     * Channel name and code are likewise separate fields, and nothing links one to the other.
     */
    @ApiModelProperty("渠道名称")
    private String channelName;
    @ApiModelProperty("渠道编码")
    private String channelCode;
    /**
     * The same drug code field also appears on DiagnosisRuleItemVo, one of the types reachable
     * through rules.
     */
    @ApiModelProperty("本位码")
    private String drugCscCode;

    /**
     * 机构药品编码
     */
    @ApiModelProperty("机构药品编码")
    private String custDrugsCode;

    /**
     * 审核状态
     */
    @ApiModelProperty("审核状态")
    private int submitReview;

    /**
     * 药品类型
     */
    @ApiModelProperty("审核状态")
    private String drugType;

    /**
     * 药品名称
     *
     */
    @ApiModelProperty("药品名称")
    private String drugName;

    /**
     * 机构编码
     */
    @ApiModelProperty("机构编码")
    private String organCode;

    /**
     * 机构名称
     */
    @ApiModelProperty("机构名称")
    private String organName;

    /**
     * 科室编码
     */
    @ApiModelProperty("科室编码")
    private String departmentCode;

    /**
     * 科室名称
     */
    @ApiModelProperty("科室名称")
    private String departmentName;

    /**
     * 启用状态
     */
    @ApiModelProperty("启用状态")
    private int ruleState;

    /**
     * 生产厂家
     */
    private String manufactory;

    /**
     * 具体规则实体
     */
    @ApiModelProperty("具体规则实体")
    private DrugRulesVo rules;

    /**
     * 规则主键
     */
    @ApiModelProperty("规则主键")
    private String ruleId;

    /**
     * 是否含有成分信息 true 包含 false 不包含
     */
    @ApiModelProperty("是否含有成分信息")
    private Boolean existDrugComposition;

    public String getBusinessChannelId() {
        return businessChannelId;
    }

    public void setBusinessChannelId(String businessChannelId) {
        this.businessChannelId = businessChannelId;
    }

    public String getBusinessChannel() {
        return businessChannel;
    }

    public void setBusinessChannel(String businessChannel) {
        this.businessChannel = businessChannel;
    }

    public String getPreAppCode() {
        return preAppCode;
    }

    public void setPreAppCode(String preAppCode) {
        this.preAppCode = preAppCode;
    }

    public String getPreAppName() {
        return preAppName;
    }

    public void setPreAppName(String preAppName) {
        this.preAppName = preAppName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    /**
     * Organization-side drug code, kept apart from drugCscCode; neither is checked against the
     * other.
     */
    public String getCustDrugsCode() {
        return custDrugsCode;
    }

    public void setCustDrugsCode(String custDrugsCode) {
        this.custDrugsCode = custDrugsCode;
    }

    /**
     * A primitive int, so a record whose review state was never set reads as 0 rather than as
     * absent.
     */
    public int getSubmitReview() {
        return submitReview;
    }

    public void setSubmitReview(int submitReview) {
        this.submitReview = submitReview;
    }

    public String getDrugType() {
        return drugType;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Also a primitive int that defaults to 0, while DiagnosisRuleItemVo keeps its rule state as a
     * String instead.
     */
    public int getRuleState() {
        return ruleState;
    }

    public void setRuleState(int ruleState) {
        this.ruleState = ruleState;
    }

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    /**
     * Returns the very DrugRulesVo passed to setRules, so a change made to its lists through
     * either reference is seen by both; the value is null until set.
     */
    public DrugRulesVo getRules() {
        return rules;
    }

    /**
     * Accepts null, which leaves the record with no rules object at all, and that differs from a
     * DrugRulesVo whose lists are empty.
     */
    public void setRules(DrugRulesVo rules) {
        this.rules = rules;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * A Boolean wrapper, so the flag has three states: true, false, or null when it was never set.
     */
    public Boolean getExistDrugComposition() {
        return existDrugComposition;
    }

    public void setExistDrugComposition(Boolean existDrugComposition) {
        this.existDrugComposition = existDrugComposition;
    }
}
