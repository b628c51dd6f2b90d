/*
 * Separates platform-level dictionaries (code 1) from organisation-level ones (code 2).
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

public enum DictConfigEnum {
    /** 平台字典*/
    PLAT_DICT(1 , "平台字典"),
    /** 机构字典*/
    ORG_DICT(2 , "机构字典");

    private final int code;
    private final String name;

    DictConfigEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the Chinese label for a code, or null for any other int such as 0 or 3.
     */
    public static String getNameByIndex(int code){
        for(DictConfigEnum c : DictConfigEnum.values()){
            if (c.getCode() == code){
                return c.name;
            }
        }
        return null;
    }
    public String getName() {
        return name;
    }
    public int getCode() {
        return code;
    }
}
