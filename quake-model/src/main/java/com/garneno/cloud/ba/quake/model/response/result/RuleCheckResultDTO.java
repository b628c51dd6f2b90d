/*
 * One rule check finding for a drug: platform and HIS drug identity, level and message, the rule
 * that fired, error codes, and related HIS prescription numbers.
 */
package com.garneno.cloud.ba.quake.model.response.result;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class RuleCheckResultDTO {

    private String drugCscCode;
    private String drugName;
    private String drugCoding;
    private String drugSpec;
    private String relatedDrugName;
    private String hisDrugCscCode;
    private String hisDrugName;
    private String hisEpPlatCode;
    private String level;
    private String msg;
    private String ruleMsgText;
    private String ruleName;
    private String ruleOrganCode;
    /**
     * ruleType is boxed and may be null, while resultType is a primitive int that defaults to 0.
     */
    private Integer ruleType;
    private String ruleTypeText;
    private int resultType;
    /**
     * Lombok exposes this as isForcedInterception; it defaults to false.
     */
    private boolean forcedInterception;
    private String firstLeverErrorCode;
    private String secondLeverErrorCode;
    private String scopeOfTime;
    private String skuId;
    private String spuId;
    private List<String> hisDDiPresptsNos;
    private List<String> hisDupPresptsNos;
}
