/*
 * Lists the three return codes Result uses. The numbers match HTTP statuses: 200 for success, 400
 * for failure and 500 for an internal error.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.base;

/**
 * 聚合服务自身返回码（{@link Result#getCode()}）
 */
public enum CommonEnum {
    SUCCESS(200, "成功"),
    FAILED_RESPONSE(400, "失败"),
    INTERNAL_SERVER_ERROR(500, "服务器内部错误");

    private final Integer code;
    private final String msg;

    CommonEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
