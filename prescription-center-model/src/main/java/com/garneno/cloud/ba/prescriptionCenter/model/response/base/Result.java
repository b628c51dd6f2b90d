/*
 * Wraps a response as a code, a message and typed data.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response.base;

import lombok.Data;

/**
 * 处方中心ocr接口返回体: code 200 is success.
 */
@Data
public class Result<T> {
    private Integer code;
    private String msg;
    private T data;

    /**
     * Sets code 200 and msg "success". The data may be null, as OcrLogController passes.
     */
    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.setCode(200);
        result.setMsg("success");
        result.setData(data);
        return result;
    }
}
