/*
 * Maps CDSS exception type codes to their display labels through getByCode, with DEFAULT as the
 * fallback entry.
 */
package com.garneno.cloud.ba.quake.model.enums;

import java.util.Objects;

/**
 * <p>
 * 说明：CDSS异常类型枚举类
 *
 */
public enum CdssExceptionTypeEnum {
    DEFAULT("",""),
    CONNET_FAIL("CONNET_FAIL","连接调用失败"),
    NO_RESULT("NO_RESULT","无匹配结果");
    public final String code;
    public final String name;
    CdssExceptionTypeEnum(String code, String name){
        this.code = code;
        this.name = name;
    }
    /**
     * Scans constants in declaration order with null-tolerant equality, so an unmatched or null
     * code returns DEFAULT's name.
     */
    public static String getByCode(String code){
        for (CdssExceptionTypeEnum value : CdssExceptionTypeEnum.values()) {
            if(Objects.equals(value.code,code)){
                return value.name;
            }
        }
        return CdssExceptionTypeEnum.DEFAULT.name;
    }
}
