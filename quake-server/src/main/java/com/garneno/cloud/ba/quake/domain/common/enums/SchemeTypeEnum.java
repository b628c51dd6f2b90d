/*
 * Defines scheme kinds with the Integer codes 1 and 2, looked up from a string code or read back
 * from a constant.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum SchemeTypeEnum {
    COMMON_SCHEME(1, "通用方案"),
    PRIORITY_SCHEME(2, "优先方案"),
    ;

    private Integer type;
    private String desc;

    /**
     * Null or empty gives null; each Integer code is turned into its decimal string and compared
     * exactly, so "2" gives PRIORITY_SCHEME but "02" gives null.
     */
    public static SchemeTypeEnum schemeTypeEnum(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (SchemeTypeEnum itemType : SchemeTypeEnum.values()) {
            if (String.valueOf(itemType.getType()).equals(type)){
                return itemType;
            }
        }
        return null;
    }

    SchemeTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Null yields null; otherwise it returns the given constant's own Integer code.
     */
    public static Integer getRuleType(SchemeTypeEnum ceType) {
        if (ceType == null) {
            return null;
        }
        for (SchemeTypeEnum itemType : SchemeTypeEnum.values()) {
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
