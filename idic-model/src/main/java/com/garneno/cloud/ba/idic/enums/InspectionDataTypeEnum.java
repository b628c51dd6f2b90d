/*
 * Defines a single data type for inspection indicators, code negativeAndPositive for a negative or
 * positive result, read through code() and message().
 */
package com.garneno.cloud.ba.idic.enums;

/**
 * 检验指标数据类型.
 */
public enum InspectionDataTypeEnum {
    NEGATIVE_AND_POSITIVE("negativeAndPositive", "阴阳性");

    private final String code;
    private final String message;

    InspectionDataTypeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String code() {
        return code;
    }

    public String message() {
        return message;
    }
}
