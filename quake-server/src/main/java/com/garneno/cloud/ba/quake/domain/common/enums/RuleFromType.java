/*
 * Enumerates where a rule comes from, pairing each lowercase code with a display name, and
 * converts codes to constants and constants back to codes by scanning values().
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public enum RuleFromType {

    ORG("org", "自定义规则"),
    PLATFORM("platform", "通用规则"),
    DEPARTMENT("department", "科室规则"),
    MANAGEMENT("management", "管理规则 "),
    BASE("base", "基础规则");

    private String type;
    private String name;

    RuleFromType(String type, String name) {
        this.type = type;
        this.name = name;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null for a null or empty code; otherwise returns the first constant whose code
     * matches exactly and case-sensitively, so "org" gives ORG but "ORG" gives null.
     */
    public static RuleFromType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }

        for (RuleFromType typeEnum : RuleFromType.values()) {
            if (type.equals(typeEnum.getType())) {
                return typeEnum;
            }
        }
        return null;
    }

    /**
     * Null yields null; otherwise the scan reaches the given constant itself and returns its own
     * code.
     */
    public static String getRuleFromType(RuleFromType ruleFromType) {
        if (ObjectUtils.isEmpty(ruleFromType)) {
            return null;
        }
        for (RuleFromType f : RuleFromType.values()) {
            if (f.getType().equals(ruleFromType.type)) {
                return f.type;
            }
        }
        return null;
    }

}
