/*
 * Lists related rule types, each with an Integer code, an upper-case name and a description.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * @Description 关联规则类型
 */
public enum  RuleType {

    DRUG_RULE(1, "DRUGRULE", "药品规则"),
    MANAGER_CHECK(2, "MANAGERCHECK", "管理规则"),

    UNION_CHECK(3, "UNIONCHECK","联合审方"),
    ;

    private Integer type;
    private String name;
    private String desc;

    RuleType(Integer type, String name, String desc){
        this.type = type;
        this.name = name;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Null yields null. Codes are compared by value with Integer.equals, and the scan reaches the
     * given constant itself, so it returns that constant's own code; for example, UNION_CHECK
     * gives 3.
     */
    public static Integer getRuleType(RuleType ruleType) {
        if (ruleType == null) {
            return null;
        }
        for (RuleType rt : values()) {
            if (rt.getType().equals(ruleType.getType())) {
                return ruleType.type;
            }
        }
        return null;
    }
}
