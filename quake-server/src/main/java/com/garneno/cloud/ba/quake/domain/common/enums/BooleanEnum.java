/*
 * Maps the flag strings "1" and "0" to YES and NO, each also carrying a lowercase word and a
 * Chinese label, and the static lookup turns a flag string back into its constant.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum BooleanEnum {
    YES("1","yes", "是"),
    NO("0","no", "否");

    private String type;
    private String letterType;

    private String desc;


    /**
     **
     *类型转枚举类
     */
    public static BooleanEnum BooleanEnum(String type) {
        // Null or empty input returns null before the scan, and so does any other unmatched string
        // such as "true", so callers must handle a null result.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (BooleanEnum itemType : BooleanEnum.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    BooleanEnum(String type,String letterType, String desc){
        this.type=type;
        this.desc=desc;
        this.letterType = letterType;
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

    public String getLetterType() {
        return letterType;
    }

    public void setLetterType(String letterType) {
        this.letterType = letterType;
    }
}
