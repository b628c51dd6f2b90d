/*
 * Links five string codes (save, update, select, stat and select_detail_url) to operation
 * constants, each with a description text, and converts in both directions.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.enums;

import org.springframework.util.StringUtils;

public enum OperationType {

    SAVE("save", "存入处方"),

    UPDATE("update", "更新处方"),

    SELECT("select", "查询处方"),

    STAT("stat", "统计"),

    SELECT_DETAIL_URL("select_detail_url", "获取处方详情页");
    private String type;
    private String desc;

    /**
     * Returns the first constant whose code equals the input exactly:
     * getByType("select_detail_url") gives SELECT_DETAIL_URL, while "SELECT", null or an empty
     * string give null.
     */
    public static OperationType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (OperationType itemType : OperationType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }
    private OperationType (String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns operationType.type whenever the argument is non-null, because the loop reaches the
     * argument itself at the latest.
     */
    public static String getType(OperationType operationType) {
        if (null == operationType) {
            return null;
        }
        for(OperationType itemType: OperationType.values()) {
            if (itemType.getType().equals(operationType.type)) {
                return operationType.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * Enum constants are single shared instances, so this setter alters the code seen by every
     * lookup.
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
