/*
 * Maps the patient sex codes M and F to their Chinese names through a linear scan of the
 * constants.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

/**
 * 处方患者性别编码（M/F）与性别名称
 */
public enum SexEnum {
    MAN("M", "男"),
    FEMALE("F", "女");

    private final String code;
    private final String value;

    SexEnum(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * 性别编码转名称；未知编码原样返回
     */
    public static String getSexValue(String code) {
        for (SexEnum sexEnum : values()) {
            // The match ignores case, so "m" gives 男. String.valueOf turns a null code into the
            // text "null", which matches no constant, so the method returns null.
            if (sexEnum.code.equalsIgnoreCase(String.valueOf(code))) {
                return sexEnum.value;
            }
        }
        return code;
    }
}
