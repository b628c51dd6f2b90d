// Stand-in for the outside com.imedcloud common library: the response envelope of controllers and Feign clients,
// written from its callers. Code 200 is success; bussinessCode carries the error code of a failure.
package com.imedcloud.common.protocol;

import com.imedcloud.common.exception.BusinessException;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int SUCCESS_CODE = 200;
    public static final int FAILURE_CODE = 500;

    private Integer code;
    private String message;
    private T data;
    private String bussinessCode;

    public static <T> Result<T> success() {
        return success(null);
    }

    /** Callers hand in any value and type the result by their own return type. */
    @SuppressWarnings("unchecked")
    public static <T> Result<T> success(Object data) {
        return new Result<>(SUCCESS_CODE, BaseErrorCode.SUCCESS.getMessage(), (T) data, BaseErrorCode.SUCCESS.code());
    }

    /** A success-coded answer that carries the outcome itself as its data (callers read getData() as the Boolean). */
    public static <T> Result<T> successWithMessage(boolean success, String message) {
        Result<T> result = success(success);
        result.setMessage(message);
        return result;
    }

    public static <T> Result<T> of(boolean success) {
        return success ? success() : failure(BaseErrorCode.INTERNAL_BUSSINESS_ERROR);
    }

    public static <T> Result<T> failure(String message) {
        return new Result<>(FAILURE_CODE, message, null, BaseErrorCode.INTERNAL_BUSSINESS_ERROR.code());
    }

    public static <T> Result<T> failure(IErrorCode errorCode) {
        return new Result<>(FAILURE_CODE, errorCode.getMessage(), null, errorCode.code());
    }

    public static <T> Result<T> failure(BusinessException e) {
        IErrorCode errorCode = e.getErrorCode() == null ? BaseErrorCode.INTERNAL_BUSSINESS_ERROR : e.getErrorCode();
        return new Result<>(FAILURE_CODE, e.getMessage(), null, errorCode.code());
    }
}
