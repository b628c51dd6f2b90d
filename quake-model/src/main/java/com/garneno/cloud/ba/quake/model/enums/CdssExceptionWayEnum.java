/*
 * Maps CDSS exception way codes, such as prescription diagnosis or custom or normal rule, to
 * display labels.
 */
package com.garneno.cloud.ba.quake.model.enums;

import java.util.Objects;

/**
 * <p>
 * 说明：CDSS异常方式枚举类
 *
 */
public enum CdssExceptionWayEnum {
    DEFAULT("",""),
    PRESCRIPTION_DIAGNOSIS("PRESCRIPTION_DIAGNOSIS","处方诊断"),
    CUSTOM_RULE("CUSTOM_RULE","自定义规则"),
    NORMAL_RULE("NORMAL_RULE","通用规则");
    /**
     * Code and name are private with no getters, so getByCode is the only way callers read them.
     */
    private String code;
    private String name;
    CdssExceptionWayEnum(String code, String name){
        this.code = code;
        this.name = name;
    }
    /**
     * A null or unknown code matches no constant, so the lookup falls back to DEFAULT's name.
     */
    public static String getByCode(String code){
        for (CdssExceptionWayEnum value : CdssExceptionWayEnum.values()) {
            if(Objects.equals(value.code,code)){
                return value.name;
            }
        }
        return CdssExceptionWayEnum.DEFAULT.name;
    }
}
