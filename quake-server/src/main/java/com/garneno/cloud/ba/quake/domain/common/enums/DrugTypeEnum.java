/*
 * Separates drug-name rules ("1") from drug-attribute rules ("2"). The static methods resolve a
 * code to its constant and read a constant's code.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum DrugTypeEnum {
    DRUGNAME("1", "药品名称"),
    DRUGATTR("2", "药品属性");

    private String type;
    private String desc;


    /**
     **类型转枚举类
     */
    public static DrugTypeEnum drugTypeEnum(String type) {
        // Null, empty and unmatched inputs all return null, and matching is an exact string
        // comparison.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (DrugTypeEnum itemType : DrugTypeEnum.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    DrugTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * The argument is found among values() at the latest when the scan reaches itself, so DRUGATTR
     * returns "2" and null returns null.
     */
    public static String getRuleType(DrugTypeEnum ceType) {
        if (ceType == null) {
            return null;
        }
        for (DrugTypeEnum itemType : DrugTypeEnum.values()) {
            if (itemType.getType().equals(ceType.type)) {
                return ceType.getType();
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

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
