/*
 * Names the two kinds of exception recorded for a CDSS word lookup: the call failed to connect, or
 * it found no match. getByCode turns a stored code back into its constant.
 */
package com.garneno.cloud.ba.idic.enums.cdss;

/**
 * 异常类型 (cdss_word_exception.exception_type).
 */
public enum WordNameExceptionTypeEnum {
    EXCEPTION_TYPE_CONNET_FAIL("CONNET_FAIL", "连接调用失败"),
    Exception_Type_NO_RESULT("NO_RESULT", "无匹配结果");

    private final String code;
    private final String message;

    WordNameExceptionTypeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Scans the constants for an exact, case-sensitive match. An unknown or null code returns
     * null, so callers must check the result before using it.
     */
    public static WordNameExceptionTypeEnum getByCode(String code) {
        for (WordNameExceptionTypeEnum e : values()) {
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
