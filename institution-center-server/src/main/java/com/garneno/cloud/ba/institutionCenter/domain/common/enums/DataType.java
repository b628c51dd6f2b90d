/*
 * Defines two relation kinds keyed by the string codes "1" and "2", with lookups from code to
 * constant and back.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum DataType {

    /**
     * 父节点关系
     */
    ICD("1", "父节点关系"),

    /**
     * 平台疾病和icd关系
     */
    PLA("2", "平台疾病和icd关系")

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
     * Scans for an exact, case-sensitive match, so "2" gives PLA, while "3", null or an empty
     * string gives null.
     */
    public static DataType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (DataType itemType : DataType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    DataType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns null for null; a non-null constant matches its own entry in the scan, so its code
     * comes back.
     */
    public static String getType(DataType auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (DataType itemType : DataType.values()) {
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
     * Changes the code on the shared constant itself, which later lookups also see.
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
