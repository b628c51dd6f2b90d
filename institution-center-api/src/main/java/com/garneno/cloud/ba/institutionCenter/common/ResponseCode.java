/*
 * Holds the numeric status codes for a server response; each constant keeps its fixed int, which
 * getCode returns.
 */
package com.garneno.cloud.ba.institutionCenter.common;

/**
 * ServerResponse 状态码：0成功，1失败，2参数错误，10需要登陆
 */
public enum ResponseCode {
    SUCCESS(0),
    ERROR(1),
    ILLEGAL_ARGUMENT(2),
    NEED_LOGIN(10);

    private final int code;

    ResponseCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
