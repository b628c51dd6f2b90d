/*
 * Names the three scenarios in which a CDSS word exception can arise: a prescription diagnosis, a
 * custom rule or a general rule. Each has a stored code and a Chinese label.
 */
package com.garneno.cloud.ba.idic.enums.cdss;

/**
 * 异常场景 (cdss_word_exception.exception_way).
 */
public enum WordNameExceptionWayEnum {
    EXCEPTION_WAY_PRESCRIPTION_DIAGNOSIS("PRESCRIPTION_DIAGNOSIS", "处方诊断"),
    EXCEPTION_WAY_CUSTOM_RULE("CUSTOM_RULE", "自定义规则"),
    EXCEPTION_WAY_NORMAL_RULE("NORMAL_RULE", "通用规则");

    private final String code;
    private final String message;

    WordNameExceptionWayEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Matches the exact, case-sensitive code. A null or unknown code falls through the loop and
     * returns null instead of throwing.
     */
    public static WordNameExceptionWayEnum getByCode(String code) {
        for (WordNameExceptionWayEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
