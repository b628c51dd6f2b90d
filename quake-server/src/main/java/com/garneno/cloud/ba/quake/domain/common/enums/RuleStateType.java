/*
 * Maps the rule state codes "0", "1" and "2" to STOP, ON and INTERCRPT, each with a display value.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

/**
 * 规则状态-拦截，启用，停用
 *
 */
public enum  RuleStateType {
    STOP("0", "停用"),
    ON("1", "启用"),
    INTERCRPT("2", "拦截");


    private final String type;
    private final String value;

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    RuleStateType(String type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Null or empty gives null; matching is exact string equality, so "1" gives ON while "01" or "
     * 1" gives null.
     */
    public static RuleStateType getByType(String type){
        if (StringUtils.isEmpty(type)){
            return null;
        }
        for (RuleStateType typeEnum : RuleStateType .values()){
            if (type.equals(typeEnum.getType())){
                return typeEnum;
            }
        }
        return null;
    }

}
