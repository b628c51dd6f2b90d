/*
 * Maps integer codes 1 and 2 to yes and no, with lookups from code to constant and back.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum IsApartType {

    /**
     * 是
     */
    YES(1, "是"),

    /**
     * 否
     */
    NO(2, "否"),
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
     * For an Integer, StringUtils.isEmpty is true only for null, so null gives null. Otherwise
     * Integer.equals matches by value, giving YES for 1 and null for 0 or 3.
     */
    public static IsApartType getByType(Integer type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (IsApartType itemType : IsApartType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    IsApartType(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns the constant's Integer code, or null when given null.
     */
    public static Integer getType(IsApartType auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (IsApartType itemType : IsApartType.values()) {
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
     * Writes the code onto the shared constant, which affects every later lookup.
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
