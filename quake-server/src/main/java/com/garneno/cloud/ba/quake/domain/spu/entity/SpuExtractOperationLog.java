/*
 * Serializable data holder for one log record of an SPU extraction. It holds the SPU and its code,
 * the rule dimension, the warning level and message, the input condition, the batch number, the
 * success flag with its error text, and the create and update times. It has no logic of its own:
 * each private field is read and written only through its plain getter and setter. All values,
 * including the Integer flags, stay null until set.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import java.io.Serializable;
import java.util.Date;

public class SpuExtractOperationLog implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized records readable after recompiling, as
     * long as the fields stay compatible. Change it only when the serialized form must break.
     */
    private static final long serialVersionUID = -83659300680006592L;

    /**
     * Record key. Nothing in this class assigns it, so it stays null until setId is called.
     */
    private Long id;

    /**
     * spuid
     */
    private String spuId;

    /**
     *企业本位码
     */
    private String drugCscCode;

    /**
     * 维度
     */
    private String ruleTypeName;

    /**
     * 预警等级
     */
    private String warnLeave;

    /**
     * 预警信息（输出）
     */
    private String warnMsg;

    /**
     * 前置条件（输入）
     */
    private String frontCondition;

    /**
     * 提取方式 0:手工维护1:自动提取
     */
    private Integer extractType;

    /**
     * 规则条件限制
     */
    private String ruleCondition;

    /**
     * 批次号
     */
    private String extractNo;

    /**
     * 是否执行成功 1成功0失败
     */
    private Integer extractSuccess;

    /**
     * 失败原因
     */
    private String errorMsg;

    /**
     * 创建时间
     */

    private Date createTime;

    /**
     * 更新时间
     */

    private Date updateTime;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    public String getRuleTypeName() {
        return ruleTypeName;
    }

    public void setRuleTypeName(String ruleTypeName) {
        this.ruleTypeName = ruleTypeName;
    }

    /**
     * The property is named warnLeave, so the getter and setter use that spelling. Anything that
     * binds by property name sees the field as warnLeave.
     */
    public String getWarnLeave() {
        return warnLeave;
    }

    public void setWarnLeave(String warnLeave) {
        this.warnLeave = warnLeave;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }

    public String getFrontCondition() {
        return frontCondition;
    }

    public void setFrontCondition(String frontCondition) {
        this.frontCondition = frontCondition;
    }

    /**
     * This is Integer rather than int, so an unset extraction type reads as null instead of 0.
     * Under the field comment, 0 means manual maintenance.
     */
    public Integer getExtractType() {
        return extractType;
    }

    public void setExtractType(Integer extractType) {
        this.extractType = extractType;
    }

    public String getRuleCondition() {
        return ruleCondition;
    }

    public void setRuleCondition(String ruleCondition) {
        this.ruleCondition = ruleCondition;
    }

    public String getExtractNo() {
        return extractNo;
    }

    public void setExtractNo(String extractNo) {
        this.extractNo = extractNo;
    }

    /**
     * Here too, null means the outcome was never recorded, which is distinct from 0 for failure.
     */
    public Integer getExtractSuccess() {
        return extractSuccess;
    }

    public void setExtractSuccess(Integer extractSuccess) {
        this.extractSuccess = extractSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

}
