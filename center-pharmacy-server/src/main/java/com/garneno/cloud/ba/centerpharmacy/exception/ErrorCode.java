/*
 * Error codes for this service. Each constant has a code string and a message, returned through
 * the IErrorCode methods code() and getMessage().
 */
package com.garneno.cloud.ba.centerpharmacy.exception;

import com.imedcloud.common.protocol.IErrorCode;

public enum ErrorCode implements IErrorCode {

    NOT_FOUND("A-001-404", "请求的内容不存在");

    private final String code;
    private final String message;

    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String code() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
