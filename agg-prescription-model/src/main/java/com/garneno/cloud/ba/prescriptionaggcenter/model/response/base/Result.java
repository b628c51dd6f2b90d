/*
 * Wraps a response as a code, a message and data. The static factories take the code from
 * CommonEnum: every succeed variant uses 200, fail(msg) uses 400 and fail(code, msg) accepts any
 * code. Neither fail variant sets data.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.base;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 聚合服务自身的返回包装：code / msg / data（字段名即对外与 MQ 的报文约定）
 */
@Data
@NoArgsConstructor
public class Result<T> {

    private Integer code;
    private String msg;
    private T data;

    public Result(CommonEnum commonEnum, T data) {
        this.code = commonEnum.getCode();
        this.msg = commonEnum.getMsg();
        this.data = data;
    }

    public Result(Integer code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> Result<T> succeed() {
        return new Result<>(CommonEnum.SUCCESS, null);
    }

    public static <T> Result<T> succeed(T data) {
        return new Result<>(CommonEnum.SUCCESS, data);
    }

    /** 成功且只带说明文字（无数据） */
    public static <T> Result<T> succeed(String msg) {
        // A String argument selects this overload over succeed(T), so succeed("abc") sets msg to
        // "abc" and leaves data null. Use succeed(data, msg) to carry a String as data.
        return new Result<>(CommonEnum.SUCCESS.getCode(), msg, null);
    }

    public static <T> Result<T> succeed(T data, String msg) {
        return new Result<>(CommonEnum.SUCCESS.getCode(), msg, data);
    }

    public static <T> Result<T> fail(String msg) {
        return new Result<>(CommonEnum.FAILED_RESPONSE.getCode(), msg, null);
    }

    public static <T> Result<T> fail(Integer code, String msg) {
        return new Result<>(code, msg, null);
    }
}
