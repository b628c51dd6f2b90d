/*
 * Response envelope with an Integer code, a message and a typed data payload; success() is its
 * only factory and fills code 200 and the message "success".
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.base;

import java.io.Serializable;
import lombok.Data;

/**
 * spu服务的返回结构
 */
@Data
public class Result<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer code;

    private String message;

    private T data;

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.setCode(200);
        result.setMessage("success");
        result.setData(data);
        return result;
    }
}
