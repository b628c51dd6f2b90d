/*
 * Lists six drug classification codes, "1" through "6": prescription, OTC class A, OTC class B,
 * other, and two dual-class OTC kinds, with lookups both ways.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum DrugTypeValue {

    /**
     * 处方药
     */
    CFY("1", "处方药"),

    /**
     * OTC甲
     */
    OTCA("2", "OTC甲"),

    /**
     * OTC乙
     */
    OTCB("3", "OTC乙"),

    /**
     * 其他
     */
    OTCO("4", "其他"),

    /**
     * OTC甲类双跨
     */
    OTCAL("5", "OTC甲类双跨"),

    /**
     * OTC乙类双跨
     */
    OTCBL("6", "OTC乙类双跨"),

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
     * Codes match exactly as strings, so "1" gives CFY but " 1" or "01" gives null; null and empty
     * input also give null.
     */
    public static DrugTypeValue getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (DrugTypeValue itemType : DrugTypeValue.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    DrugTypeValue(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns null for null, otherwise the code held by the given constant.
     */
    public static String getType(DrugTypeValue auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (DrugTypeValue itemType : DrugTypeValue.values()) {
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
     * Replaces the code on the shared constant, which also changes what getByType will find.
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
