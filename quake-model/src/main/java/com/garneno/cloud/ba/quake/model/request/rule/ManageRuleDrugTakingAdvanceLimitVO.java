/*
 * Serializable rule record with exactly the fields of ManageRuleDrugDurationLimitVO: prescription
 * name and code, timePeriod, operator, Float quantity, warning level, state and bizType.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import java.io.Serializable;

import lombok.Data;

@Data
public class ManageRuleDrugTakingAdvanceLimitVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String ruleGroupId;
    private String organCode;
    private String prescriptionName;
    private String prescriptionCode;
    private String timePeriod;
    private String operator;
    private Float quantity;
    private String warningLevel;
    private String description;
    private String ruleState;
    private String bizType;
}
