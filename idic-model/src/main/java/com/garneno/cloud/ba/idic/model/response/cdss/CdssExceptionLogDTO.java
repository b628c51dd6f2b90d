/*
 * Holds one exception-log record as sent to or returned by an HTTP interface. Swagger annotations
 * describe it, and bean-validation constraints mark its required fields. The validation
 * annotations take effect only when a validator is run on an instance; the setters themselves
 * check nothing. Equality and hashing use all 15 fields: the two long ids compared as numbers, and
 * the 13 string fields compared null-safely as text. Timestamps are plain strings, so two
 * differently formatted times are different values.
 */
package com.garneno.cloud.ba.idic.model.response.cdss;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 功能：cdss异常日志
 */
@ApiModel("cdss异常日志Bo")
public class CdssExceptionLogDTO {
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    @ApiModelProperty
    @NotNull
    private long id;

    @ApiModelProperty(value = "题词" ,required = true)
    @NotEmpty
    private String wordName;

    @ApiModelProperty(value = "所属机构编码" ,required = true)
    @NotEmpty
    private String organCode;

    @ApiModelProperty(value = "所属机构名称" ,required = true)
    @NotEmpty
    private String organName;

    @ApiModelProperty(value = "异常类型" ,required = true,example="CONNET_FAIL",notes="CONNET_FAIL 连接调用失败,NO_RESULT无匹配结果")
    @NotEmpty
    private String exceptionType;

    @ApiModelProperty(value = "异常场景" ,required = true,example="PRESCRIPTION_DIAGNOSIS",notes="PRESCRIPTION_DIAGNOSIS 处方诊断 CUSTOM_RULE自定义规则 NORMAL_RULE 通用规则")
    @NotEmpty
    private String exceptionWay;

    /**
     * The status values in notes are not enforced; any non-empty string is accepted.
     */
    @ApiModelProperty(value = "状态" ,required = true,example="REPORT",notes="REPORT待审核 - SUCCESS审核通过 - FAIL已驳回")
    @NotEmpty
    private String wordStatus;

    /**
     * Optional, so it may stay null and is still compared null-safely in equals.
     */
    @ApiModelProperty(value = "补充说明" ,required = false)
    private String remark;

    @ApiModelProperty(value = "原因" ,required = false)
    private String reason;

    @ApiModelProperty(value = "提词时间" ,required = true)
    @NotNull
    private String upTime;

    /**
     * Primitive like id, so a missing value arrives as 0.
     */
    @ApiModelProperty(value = "题词人id" ,required = true)
    @NotNull
    private long reporterId;

    @ApiModelProperty(value = "题词人姓名" ,required = true)
    @NotEmpty
    private String reporterName;

    /**
     * These optional time strings are never filled in by this class. They stay null unless set.
     */
    @ApiModelProperty(value = "创建时间" ,required = false)
    private String createTime;

    @ApiModelProperty(value = "更新时间" ,required = false)
    private String updateTime;

    /**
     * The swagger example shows "no", but the field takes any string, including null.
     */
    @ApiModelProperty(value = "删除标记" ,required = false, example = "no")
    private String isDeleted;

    /**
     * equals, hashCode and toString read the fields through these getters, so a subclass
     * overriding a getter changes all three.
     */
    public long getId() {
        return id;
    }

    public String getWordName() {
        return wordName;
    }

    public String getOrganCode() {
        return organCode;
    }

    public String getOrganName() {
        return organName;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public String getExceptionWay() {
        return exceptionWay;
    }

    public String getWordStatus() {
        return wordStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getReason() {
        return reason;
    }

    public String getUpTime() {
        return upTime;
    }

    public long getReporterId() {
        return reporterId;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * Setters store values unchecked. Validation constraints apply only when a validator runs.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setWordName(String wordName) {
        this.wordName = wordName;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setExceptionWay(String exceptionWay) {
        this.exceptionWay = exceptionWay;
    }

    public void setWordStatus(String wordStatus) {
        this.wordStatus = wordStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setReporterId(long reporterId) {
        this.reporterId = reporterId;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Checks the two long fields first because they are cheapest, then each string field. A null
     * matches only null, and otherwise String.equals decides.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CdssExceptionLogDTO)) return false;
        final CdssExceptionLogDTO other = (CdssExceptionLogDTO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can then refuse equality with a plain instance, which keeps equals symmetric in both
        // directions.
        if (!other.canEqual((Object) this)) return false;
        if (this.getId() != other.getId()) return false;
        if (this.getReporterId() != other.getReporterId()) return false;
        final Object this$wordName = this.getWordName();
        final Object other$wordName = other.getWordName();
        // If this side is null, the fields are equal only when the other side is null as well.
        // Otherwise String.equals decides, so trailing spaces or different case make two records
        // unequal.
        if (this$wordName == null ? other$wordName != null : !this$wordName.equals(other$wordName)) return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
        final Object this$organName = this.getOrganName();
        final Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) return false;
        final Object this$exceptionType = this.getExceptionType();
        final Object other$exceptionType = other.getExceptionType();
        if (this$exceptionType == null ? other$exceptionType != null : !this$exceptionType.equals(other$exceptionType))
            return false;
        final Object this$exceptionWay = this.getExceptionWay();
        final Object other$exceptionWay = other.getExceptionWay();
        if (this$exceptionWay == null ? other$exceptionWay != null : !this$exceptionWay.equals(other$exceptionWay))
            return false;
        final Object this$wordStatus = this.getWordStatus();
        final Object other$wordStatus = other.getWordStatus();
        if (this$wordStatus == null ? other$wordStatus != null : !this$wordStatus.equals(other$wordStatus))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$reason = this.getReason();
        final Object other$reason = other.getReason();
        if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) return false;
        final Object this$upTime = this.getUpTime();
        final Object other$upTime = other.getUpTime();
        if (this$upTime == null ? other$upTime != null : !this$upTime.equals(other$upTime)) return false;
        final Object this$reporterName = this.getReporterName();
        final Object other$reporterName = other.getReporterName();
        if (this$reporterName == null ? other$reporterName != null : !this$reporterName.equals(other$reporterName))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$isDeleted = this.getIsDeleted();
        final Object other$isDeleted = other.getIsDeleted();
        if (this$isDeleted == null ? other$isDeleted != null : !this$isDeleted.equals(other$isDeleted)) return false;
        return true;
    }

    /**
     * Overridden by subclasses that add fields, so that mixed comparisons fail in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CdssExceptionLogDTO;
    }

    @Override
    public int hashCode() {
        // Uses the same 15 fields as equals, in a fixed order, so equal records always hash alike.
        // Reordering the steps changes every hash but not correctness.
        final int PRIME = 59;
        int result = 1;
        final long $id = this.getId();
        // Folds the 64-bit value into 32 bits by XORing its high and low words. For example, 5
        // gives 59 + 5 = 64, while 4294967297 (high word 1, low word 1) folds to 0.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final long $reporterId = this.getReporterId();
        result = result * PRIME + (int) ($reporterId >>> 32 ^ $reporterId);
        final Object $wordName = this.getWordName();
        // A null field contributes the constant 43 instead of a hash code, so null and non-null
        // fields still shift the result differently.
        result = result * PRIME + ($wordName == null ? 43 : $wordName.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $organName = this.getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        final Object $exceptionType = this.getExceptionType();
        result = result * PRIME + ($exceptionType == null ? 43 : $exceptionType.hashCode());
        final Object $exceptionWay = this.getExceptionWay();
        result = result * PRIME + ($exceptionWay == null ? 43 : $exceptionWay.hashCode());
        final Object $wordStatus = this.getWordStatus();
        result = result * PRIME + ($wordStatus == null ? 43 : $wordStatus.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $reason = this.getReason();
        result = result * PRIME + ($reason == null ? 43 : $reason.hashCode());
        final Object $upTime = this.getUpTime();
        result = result * PRIME + ($upTime == null ? 43 : $upTime.hashCode());
        final Object $reporterName = this.getReporterName();
        result = result * PRIME + ($reporterName == null ? 43 : $reporterName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $isDeleted = this.getIsDeleted();
        result = result * PRIME + ($isDeleted == null ? 43 : $isDeleted.hashCode());
        return result;
    }

    /**
     * Prints every field, including the free-text remark and reason, with nulls shown as "null".
     */
    public String toString() {
        return "CdssExceptionLogDTO(id=" + this.getId() + ", wordName=" + this.getWordName() + ", organCode=" + this.getOrganCode() + ", organName=" + this.getOrganName() + ", exceptionType=" + this.getExceptionType() + ", exceptionWay=" + this.getExceptionWay() + ", wordStatus=" + this.getWordStatus() + ", remark=" + this.getRemark() + ", reason=" + this.getReason() + ", upTime=" + this.getUpTime() + ", reporterId=" + this.getReporterId() + ", reporterName=" + this.getReporterName() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", isDeleted=" + this.getIsDeleted() + ")";
    }
}
