/*
 * Carries one rule-check result row for a prescription: claim and prescription numbers, a title
 * with its value, the rule message in three forms, and the drug's coding and name. Every field is
 * read and written through the explicit accessors below. Lombok's @Data does not generate an
 * accessor that already exists, so here it contributes members such as equals, hashCode and
 * toString.
 */
package com.garneno.cloud.ba.quake.model.response.rulecheck;

import com.imedcloud.common.base.ToString;
import lombok.Data;

@Data
public class PrescriptionResultTranscoding extends ToString {
    /**
     * Primitive int, so an object never given an id reports 0, while every String field starts as
     * null.
     */
    private int id;
    private String jZTClaimNo;
    private String prescriptionNo;

    public String getTitleValue() {
        return titleValue;
    }

    public String getTitle() {
        return title;
    }

    /**
     * These fields are declared after the getters that return them; Java allows a method to use a
     * field declared later in the class body.
     */
    private String titleValue;
    private String title;
    /**
     * ruleMsg, ruleMsgText and ruleMsgCode are independent fields; no setter keeps them in step,
     * so callers fill each one.
     */
    private String ruleMsg;
    private String ruleMsgText;
    private String ruleMsgCode;
    private String drugCoding;
    private String drugName;

    public int getId() {
        return id;
    }

    public String getJZTClaimNo() {
        return jZTClaimNo;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public String getRuleMsg() {
        return ruleMsg;
    }

    public String getRuleMsgText() {
        return ruleMsgText;
    }

    public String getRuleMsgCode() {
        return ruleMsgCode;
    }

    public String getDrugCoding() {
        return drugCoding;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJZTClaimNo(String jZTClaimNo) {
        this.jZTClaimNo = jZTClaimNo;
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

    public void setRuleMsg(String ruleMsg) {
        this.ruleMsg = ruleMsg;
    }

    public void setRuleMsgText(String ruleMsgText) {
        this.ruleMsgText = ruleMsgText;
    }

    public void setRuleMsgCode(String ruleMsgCode) {
        this.ruleMsgCode = ruleMsgCode;
    }

    public void setDrugCoding(String drugCoding) {
        this.drugCoding = drugCoding;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }
}
