/*
 * Represents an on/off setting stored as the codes "ON" and "OFF", each with a display name.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum SettingEnum {
    ON("ON", "开启"),
    OFF("OFF", "关闭");

    private final String type;
    private final String name;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    SettingEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Null or empty gives null; the match is case-sensitive, so "ON" gives ON while "on" or any
     * other string gives null.
     */
    public static SettingEnum getByType(String type){
        if (StringUtils.isEmpty(type)){
            return null;
        }
        for (SettingEnum typeEnum : SettingEnum .values()){
            if (type.equals(typeEnum.getType())){
                return typeEnum;
            }
        }
        return null;
    }
}
