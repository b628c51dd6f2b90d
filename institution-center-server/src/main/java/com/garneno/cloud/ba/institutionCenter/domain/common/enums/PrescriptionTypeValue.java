/*
 * Distinguishes single-track and dual-track prescription drugs by the string codes "0" and "1",
 * with lookups both ways.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum PrescriptionTypeValue {

    /**
     * 单轨处方药
     */
    ONE("0", "单轨处方药"),

    /**
     * 双轨处方药
     */
    DOUBLE("1", "双轨处方药"),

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
     * The string "0" is not empty, so it resolves to ONE; null, an empty string or an unlisted
     * code such as "2" gives null.
     */
    public static PrescriptionTypeValue getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (PrescriptionTypeValue itemType : PrescriptionTypeValue.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    PrescriptionTypeValue(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns null for null, otherwise the code stored on the given constant.
     */
    public static String getType(PrescriptionTypeValue auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (PrescriptionTypeValue itemType : PrescriptionTypeValue.values()) {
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
     * Writes the code onto the shared constant, so every later lookup sees it.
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
