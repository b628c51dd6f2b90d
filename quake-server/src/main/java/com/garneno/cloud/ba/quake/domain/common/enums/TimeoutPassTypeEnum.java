/*
 * Maps the timeout pass setting to Integer codes, 1 for AUTOMATICALLY_PASSED and 0 for
 * NOT_AUTOMATICALLY_PASSED, and converts between string codes, constants and codes.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum TimeoutPassTypeEnum {
    AUTOMATICALLY_PASSED(1, "审方团队"),
    NOT_AUTOMATICALLY_PASSED(0, "药店流转"),
    ;

    private Integer type;
    private String desc;

    /**
     * Null or empty gives null; each Integer code becomes a decimal string and is compared
     * exactly, so "0" gives NOT_AUTOMATICALLY_PASSED and "false" gives null.
     */
    public static TimeoutPassTypeEnum timeoutPassTypeEnum(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (TimeoutPassTypeEnum itemType : TimeoutPassTypeEnum.values()) {
            if (String.valueOf(itemType.getType()).equals(type)){
                return itemType;
            }
        }
        return null;
    }

    TimeoutPassTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Null yields null; otherwise the scan reaches the given constant and returns its own Integer
     * code.
     */
    public static Integer getRuleType(TimeoutPassTypeEnum ceType) {
        if (ceType == null) {
            return null;
        }
        for (TimeoutPassTypeEnum itemType : TimeoutPassTypeEnum.values()) {
            if (itemType.getType().equals(ceType.type)) {
                return ceType.type;
            }
        }
        return null;
    }


    public Integer getType() {
        return type;
    }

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
