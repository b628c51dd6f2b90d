/*
 * Uses each of the four HTTP methods as its own code, with Chinese labels for query, add, modify
 * and delete, read through code() and message().
 */
package com.garneno.cloud.ba.idic.enums;

/**
 * HTTP 请求方式.
 */
public enum RequestTypeEnum {
    GET("GET", "查询"),
    POST("POST", "新增"),
    PUT("PUT", "修改"),
    DELETE("DELETE", "删除");

    private final String code;
    private final String message;

    RequestTypeEnum(String code, String message) {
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
