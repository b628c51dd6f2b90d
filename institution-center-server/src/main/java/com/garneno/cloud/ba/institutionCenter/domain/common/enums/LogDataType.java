/*
 * Labels a dictionary source with string codes, "org" for institution dictionaries and "pla" for
 * platform ones, with lookups both ways.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum LogDataType {

    /**
     * 机构字典
     */
    ORG("org", "机构字典"),

    /**
     * 平台字典
     */
    PLA("pla", "平台字典"),
    ;

    /**
     * 编码
     */
    private String type;

    /**
     * 描述
     */
    private String desc;

    /**
     * Case-sensitive match, so "pla" gives PLA, while "PLA", an empty string or null gives null.
     */
    public static LogDataType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (LogDataType itemType : LogDataType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    LogDataType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns the given constant's code, or null for null.
     */
    public static String getType(LogDataType auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (LogDataType itemType : LogDataType.values()) {
            if (itemType.getType().equals(auditStatus.type)) {
                return auditStatus.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * Overwrites the code on the shared constant for all callers and later lookups.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
