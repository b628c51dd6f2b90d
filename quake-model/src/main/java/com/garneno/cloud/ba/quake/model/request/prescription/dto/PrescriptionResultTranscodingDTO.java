/*
 * Carries one record linking a prescription's audit result to a transcoded dictionary entry: an
 * int key, two prescription identifiers, a category code and its label, the violated dictionary
 * code and name, the returned text, and two timestamps kept as strings. Callers fill it through
 * setters and read it back through getters, and nothing is validated or derived along the way.
 * equals, hashCode and toString each walk all ten fields. Two instances are equal only when every
 * value matches, and a new field must be added to all three methods so that equal objects still
 * hash alike.
 */
package com.garneno.cloud.ba.quake.model.request.prescription.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 处方单审核结果转码关系表
 *
 */
public class PrescriptionResultTranscodingDTO {

    /**
     * Primitive int, so an instance whose setId was never called holds 0 rather than null. equals
     * and hashCode use the number directly, with no null branch.
     */
    @ApiModelProperty(value = "自增主键")
    private int id;

    @ApiModelProperty(value = "平台的统一处方编号")
    private String jztClaimNo;

    @ApiModelProperty(value = "处方编号")
    private String prescriptionNo;

    /**
     * Plain String with no check, so the three codes named in the annotation are not enforced. Any
     * other value, including null, is stored and compared as is.
     */
    @ApiModelProperty(value = "转码类型：diagnosis，allergy，humanclass")
    private String titleValue;

    @ApiModelProperty(value = "转码类型文本：诊断，过敏史、人群")
    private String title;

    @ApiModelProperty(value = "违反的字典编码")
    private String ruleMsgCode;

    @ApiModelProperty(value = "违反的字典名称")
    private String ruleMsg;

    @ApiModelProperty(value = "yfzl返回值")
    private String ruleMsgText;

    /**
     * Kept as text, so equality is by characters. Two strings naming the same instant in different
     * formats make otherwise identical objects unequal.
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "最后修改时间")
    private String lastmodifiedTime;

    public int getId() {
        return id;
    }

    public String getJztClaimNo() {
        return jztClaimNo;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public String getTitle() {
        return title;
    }

    public String getRuleMsgCode() {
        return ruleMsgCode;
    }

    public String getRuleMsg() {
        return ruleMsg;
    }

    public String getRuleMsgText() {
        return ruleMsgText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastmodifiedTime() {
        return lastmodifiedTime;
    }

    /**
     * Each setter stores the value exactly as given, with no trimming, null check or range check,
     * so the object accepts whatever it is handed.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRuleMsgCode(String ruleMsgCode) {
        this.ruleMsgCode = ruleMsgCode;
    }

    public void setRuleMsg(String ruleMsg) {
        this.ruleMsg = ruleMsg;
    }

    public void setRuleMsgText(String ruleMsgText) {
        this.ruleMsgText = ruleMsgText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastmodifiedTime(String lastmodifiedTime) {
        this.lastmodifiedTime = lastmodifiedTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without reading any
        // field.
        if (!(o instanceof PrescriptionResultTranscodingDTO)) return false;
        final PrescriptionResultTranscodingDTO other = (PrescriptionResultTranscodingDTO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric if a
        // subclass overrides canEqual to narrow what it matches.
        if (!other.canEqual((Object) this)) return false;
        // The int key is compared first with !=, so a differing id ends the check before any
        // string is compared.
        if (this.getId() != other.getId()) return false;
        final java.lang.Object this$jztClaimNo = this.getJztClaimNo();
        final java.lang.Object other$jztClaimNo = other.getJztClaimNo();
        // This null-safe test repeats for every reference field. Two nulls count as equal and a
        // null against a value does not; otherwise String.equals compares the characters.
        if (this$jztClaimNo == null ? other$jztClaimNo != null : !this$jztClaimNo.equals(other$jztClaimNo)) return false;
        final java.lang.Object this$prescriptionNo = this.getPrescriptionNo();
        final java.lang.Object other$prescriptionNo = other.getPrescriptionNo();
        if (this$prescriptionNo == null ? other$prescriptionNo != null : !this$prescriptionNo.equals(other$prescriptionNo)) return false;
        final java.lang.Object this$titleValue = this.getTitleValue();
        final java.lang.Object other$titleValue = other.getTitleValue();
        if (this$titleValue == null ? other$titleValue != null : !this$titleValue.equals(other$titleValue)) return false;
        final java.lang.Object this$title = this.getTitle();
        final java.lang.Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final java.lang.Object this$ruleMsgCode = this.getRuleMsgCode();
        final java.lang.Object other$ruleMsgCode = other.getRuleMsgCode();
        if (this$ruleMsgCode == null ? other$ruleMsgCode != null : !this$ruleMsgCode.equals(other$ruleMsgCode)) return false;
        final java.lang.Object this$ruleMsg = this.getRuleMsg();
        final java.lang.Object other$ruleMsg = other.getRuleMsg();
        if (this$ruleMsg == null ? other$ruleMsg != null : !this$ruleMsg.equals(other$ruleMsg)) return false;
        final java.lang.Object this$ruleMsgText = this.getRuleMsgText();
        final java.lang.Object other$ruleMsgText = other.getRuleMsgText();
        if (this$ruleMsgText == null ? other$ruleMsgText != null : !this$ruleMsgText.equals(other$ruleMsgText)) return false;
        final java.lang.Object this$createTime = this.getCreateTime();
        final java.lang.Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
        final java.lang.Object this$lastmodifiedTime = this.getLastmodifiedTime();
        final java.lang.Object other$lastmodifiedTime = other.getLastmodifiedTime();
        if (this$lastmodifiedTime == null ? other$lastmodifiedTime != null : !this$lastmodifiedTime.equals(other$lastmodifiedTime)) return false;
        return true;
    }

    /**
     * Hook that equals calls on the other object. It returns true for this class and any subclass,
     * unless a subclass overrides it to narrow the match.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PrescriptionResultTranscodingDTO;
    }

    @Override
    public int hashCode() {
        // Each field in turn is folded in as result*59 plus its hash, with 43 standing for null,
        // and int overflow wraps silently. Example with id 7 and all strings null: 1*59+7 = 66,
        // then 66*59+43 = 3937, and so on for the remaining eight fields.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getId();
        final java.lang.Object $jztClaimNo = this.getJztClaimNo();
        result = result * PRIME + ($jztClaimNo == null ? 43 : $jztClaimNo.hashCode());
        final java.lang.Object $prescriptionNo = this.getPrescriptionNo();
        result = result * PRIME + ($prescriptionNo == null ? 43 : $prescriptionNo.hashCode());
        final java.lang.Object $titleValue = this.getTitleValue();
        result = result * PRIME + ($titleValue == null ? 43 : $titleValue.hashCode());
        final java.lang.Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final java.lang.Object $ruleMsgCode = this.getRuleMsgCode();
        result = result * PRIME + ($ruleMsgCode == null ? 43 : $ruleMsgCode.hashCode());
        final java.lang.Object $ruleMsg = this.getRuleMsg();
        result = result * PRIME + ($ruleMsg == null ? 43 : $ruleMsg.hashCode());
        final java.lang.Object $ruleMsgText = this.getRuleMsgText();
        result = result * PRIME + ($ruleMsgText == null ? 43 : $ruleMsgText.hashCode());
        final java.lang.Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final java.lang.Object $lastmodifiedTime = this.getLastmodifiedTime();
        result = result * PRIME + ($lastmodifiedTime == null ? 43 : $lastmodifiedTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation renders an unset field as the text null, so every field appears in
        // declaration order even when empty.
        return "PrescriptionResultTranscodingDTO(id=" + this.getId() + ", jztClaimNo=" + this.getJztClaimNo() + ", prescriptionNo=" + this.getPrescriptionNo() + ", titleValue=" + this.getTitleValue() + ", title=" + this.getTitle() + ", ruleMsgCode=" + this.getRuleMsgCode() + ", ruleMsg=" + this.getRuleMsg() + ", ruleMsgText=" + this.getRuleMsgText() + ", createTime=" + this.getCreateTime() + ", lastmodifiedTime=" + this.getLastmodifiedTime() + ")";
    }
}
