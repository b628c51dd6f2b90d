/*
 * Carries one rule message from a prescription check (action, rule, product, error levels and a
 * time scope) plus two lists of related prescription numbers; Lombok generates its accessors,
 * equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class PrescriptionResultMsgsResp {

    private String actionCode;
    private String actionMsg;
    private String ruleMsg;
    private String ruleMsgText;
    private String productCode;
    private String productName;
    private String ruleType;
    private String ruleTypeText;
    private boolean intercept;
    private int resultType;
    /**
     * 一级错误类型
     */
    private String firstLeverErrorCode;
    /**
     * 二级错误类型
     */
    private String secondLeverErrorCode;
    private String scopeOfTime;

    /**
     * Both lists start empty, so callers can add entries without a null check unless a setter
     * replaces them.
     */
    private List<String> hisDupPresptsNos = new ArrayList<>();

    private List<String> hisDDiPresptsNos = new ArrayList<>();
}
