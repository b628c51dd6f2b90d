/*
 * Defines route result codes, each pairing a numeric-string code with a message, exposed through
 * ErrorResultCode with a lookup by code.
 */
package com.garneno.cloud.ba.institutionCenter.common;

import com.garneno.jk.center.common.api.ErrorResultCode;

public enum  RouteErrorCode implements ErrorResultCode {
    /**
     * Codes are strings, so "200" matches but "0200" does not.
     */
    SUCCESS("200", "操作成功"),
    INTERNAL_BUSSINESS_ERROR("201", "业务异常"),
    INTERNAL_SERVER_ERROR("500", "服务器内部错误"),
    INTER_REMOTE_ERROR("600", "服务内部调用错误"),
    SYSTEM_ERROR("900", "系统错误");

    private final String code;
    private final String message;

    private RouteErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getMsg() {
        return this.message;
    }

    /**
     * 按编码查找错误码，未匹配时返回 INTERNAL_SERVER_ERROR
     */
    public static ErrorResultCode getByCode(String code) {
        ErrorResultCode[] codes = values();
        int length = codes.length;

        for(int i = 0; i < length; ++i) {
            ErrorResultCode iErrorCode = codes[i];
            // Equals is called on the stored code, so a null argument matches nothing and does not
            // throw.
            if (iErrorCode.getCode().equals(code)) {
                return iErrorCode;
            }
        }

        // Unknown codes, such as "404", map to "500" rather than null.
        return INTERNAL_SERVER_ERROR;
    }
}
