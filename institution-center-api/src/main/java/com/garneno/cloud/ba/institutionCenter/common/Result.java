/*
 * Builds the single response envelope of code, message and data. Every factory passes through the
 * private of method, so each Result comes out with all three fields set. Success always uses 200
 * with a fixed message, while a failure uses 500 or the numeric value of an error code's string
 * code.
 */
package com.garneno.cloud.ba.institutionCenter.common;

import com.imedcloud.common.protocol.IErrorCode;

import lombok.Data;

import java.io.Serializable;

/**
 * 机构中心接口统一返回：code 200 为成功，其余为失败（失败时为错误码数值）
 */
@Data
public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int SUCCESS_CODE = 200;
    public static final int FAILURE_CODE = 500;

    private Integer code;
    private String message;
    private T data;

    public static <T> Result<T> success() {
        return success(null);
    }

    /**
     * data 可为任意对象（控制器按接口声明的泛型返回，JSON 中只看其内容）
     */
    @SuppressWarnings("unchecked")
    public static <T> Result<T> success(Object data) {
        // The cast is unchecked, so data of the wrong type fails only where a caller later reads
        // it as T.
        return of(SUCCESS_CODE, "操作成功", (T) data);
    }

    public static <T> Result<T> failure(String message) {
        return of(FAILURE_CODE, message, null);
    }

    public static <T> Result<T> failure(IErrorCode errorCode, String message) {
        // Integer.parseInt throws NumberFormatException when the error code string is not a plain
        // integer; "40001", for example, becomes 40001.
        return of(Integer.parseInt(errorCode.code()), message, null);
    }

    /**
     * 失败并带回需提示的数据（如未通过校验的条目）
     */
    @SuppressWarnings("unchecked")
    public static <T> Result<T> failureTips(IErrorCode errorCode, Object data) {
        // Unlike failure, this takes its message from the error code rather than from the caller.
        return of(Integer.parseInt(errorCode.code()), errorCode.getMessage(), (T) data);
    }

    private static <T> Result<T> of(int code, String message, T data) {
        Result<T> result = new Result<>();
        result.setCode(code);
        result.setMessage(message);
        result.setData(data);
        return result;
    }
}
