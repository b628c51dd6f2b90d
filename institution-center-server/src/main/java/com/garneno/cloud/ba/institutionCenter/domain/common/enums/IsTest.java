/*
 * Maps integer test flags to constants, 1 for yes and 0 for no, with lookups both ways.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum IsTest {

    /**
     * 是
     */
    YES(1, "是"),

    /**
     * 否
     */
    NO(0, "否"),
    ;

    /**
     * 编码
     */
    private Integer type;

    /**
     * 描述
     */
    private String desc;

    /**
     * Only null counts as empty for an Integer, so 0 is a real code and resolves to NO; codes
     * other than 0 and 1 give null.
     */
    public static IsTest getByType(Integer type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (IsTest itemType : IsTest.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    IsTest(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Null gives null; any constant gives back its own code.
     */
    public static Integer getType(IsTest auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (IsTest itemType : IsTest.values()) {
            if (itemType.getType().equals(auditStatus.type)) {
                return auditStatus.type;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Changes the code on the shared constant, so lookups by the old value stop finding it.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
