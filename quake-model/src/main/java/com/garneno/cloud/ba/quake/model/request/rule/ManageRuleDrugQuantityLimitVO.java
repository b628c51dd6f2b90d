/*
 * Serializable rule record that pairs timePeriod, operator, a Float quantity and a unit with
 * warning level and type fields, plus doctor and drug lists named dqlr.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ManageRuleDrugQuantityLimitVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String ruleGroupId;
    private String organCode;
    private String timePeriod;
    private String operator;
    private Float quantity;
    private String unit;
    private String warningLevel;
    private String enumType;
    private String unitCode;
    private String unitType;
    private String description;
    private String ruleState;
    /**
     * These lists stay null until set; both element types implement Serializable.
     */
    private List<ManageDoctorInfoVO> dqlrDoctorLists;
    private List<ManageDrugInfoVO> dqlrDrugLists;
}
