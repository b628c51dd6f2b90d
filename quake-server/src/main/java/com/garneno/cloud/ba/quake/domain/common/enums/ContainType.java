/*
 * Encodes include as "0" and exclude as "1". Note that this is the reverse of BooleanEnum, where
 * "0" means NO. The static methods convert between code and constant.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum ContainType {
    INCLUDE("0", "包含"),
    EXCLUDE("1", "不包含");

    private String type;
    private String desc;

    /**
     **
     *类型转枚举类
     */
    public static ContainType ContainType(String type) {
        // Null or empty input returns null, and so does any code other than "0" or "1".
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (ContainType itemType : ContainType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    ContainType(String type,String desc){
        this.type=type;
        this.desc=desc;
    }

    /**
     * A non-null argument always matches itself in the scan, so this returns its code: "1" for
     * EXCLUDE.
     */
    public static String getRuleType(ContainType ceType) {
        if (ceType == null) {
            return null;
        }
        for (ContainType itemType : ContainType.values()) {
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
