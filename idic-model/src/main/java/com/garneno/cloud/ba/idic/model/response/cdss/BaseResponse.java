/*
 * Defines the envelope every response carries: a result code, a message for the user, an error
 * detail, a timestamp and an optional typed payload. Static factories build success or failure
 * instances. They either copy all three texts from a BaseResultCode or ErrorResultCode constant,
 * or take caller-supplied text. isSuccess classifies a finished response by its code alone. A
 * nested builder sets every field directly and applies no defaults. Setters stay public, so any
 * field can be overwritten after a factory returns.
 */
package com.garneno.cloud.ba.idic.model.response.cdss;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 响应类
 **/
public class BaseResponse<T> implements Serializable {

    /**
     * Fixes the serialization identity, so changing it stops earlier serialized instances of this
     * class from being read back.
     */
    private static final long serialVersionUID = 2514076590560325794L;
    /**
     * 返回码
     */
    private String code;

    /**
     * 返回提示信息
     */
    private String message;

    /**
     * 响应异常信息
     */
    private String errorMsg;

    /**
     * 时间戳
     */
    private LocalDateTime timestamp = LocalDateTime.now();

    /**
     * 响应的数据
     */
    private T data;

    /**
     * Presets the SUCCESS code and texts, and the field initializer stamps the creation time.
     * Every static factory below starts from this constructor, so the failure factories overwrite
     * all three texts.
     */
    @Deprecated
    public BaseResponse() {
        this.message = BaseResultCode.SUCCESS.getMsg();
        this.errorMsg = BaseResultCode.SUCCESS.getErrorMsg();
        this.code = BaseResultCode.SUCCESS.getCode();
    }

    @Deprecated
    public BaseResponse(T data) {
        this.message = BaseResultCode.SUCCESS.getMsg();
        this.errorMsg = BaseResultCode.SUCCESS.getErrorMsg();
        this.code = BaseResultCode.SUCCESS.getCode();
        this.data = data;
    }


    /**
     * Sets the same three SUCCESS values the constructor already assigned and leaves data null.
     */
    public static <T> BaseResponse<T> success() {
        BaseResponse<T> response = new BaseResponse();
        response.setCode(BaseResultCode.SUCCESS.getCode());
        response.setMessage(BaseResultCode.SUCCESS.getMsg());
        response.setErrorMsg(BaseResultCode.SUCCESS.getErrorMsg());
        return response;
    }

    public static <T> BaseResponse<T> success(T data) {
        BaseResponse<T> response = new BaseResponse();
        response.setCode(BaseResultCode.SUCCESS.getCode());
        response.setMessage(BaseResultCode.SUCCESS.getMsg());
        response.setErrorMsg(BaseResultCode.SUCCESS.getErrorMsg());
        response.setData(data);
        return response;
    }

    /**
     * Takes code, user message and error detail all from the given constant. Any enum implementing
     * ErrorResultCode, such as BaseResultCode, can be passed.
     */
    public static <T> BaseResponse<T> failure(ErrorResultCode errorResultCode) {
        BaseResponse<T> response = new BaseResponse();
        response.setCode(errorResultCode.getCode());
        response.setMessage(errorResultCode.getMsg());
        response.setErrorMsg(errorResultCode.getErrorMsg());
        return response;
    }

    /**
     * Keeps the constant's code and user message but replaces the error detail with the caller's
     * text. For example, PARAM_MISS with "orderId" gives code "407", its user message, and
     * errorMsg "orderId".
     */
    public static <T> BaseResponse<T> failure(ErrorResultCode errorResultCode, String errorMsg) {
        BaseResponse<T> response = new BaseResponse();
        response.setCode(errorResultCode.getCode());
        response.setMessage(errorResultCode.getMsg());
        response.setErrorMsg(errorMsg);
        return response;
    }


    /**
     * Puts the same caller text into both message and errorMsg, with a code the caller chooses
     * freely.
     */
    @Deprecated
    public static <T> BaseResponse<T> failure(String code, String message) {
        BaseResponse<T> response = new BaseResponse();
        response.setCode(code);
        response.setMessage(message);
        response.setErrorMsg(message);
        return response;
    }

    /**
     * Always uses FAILURE's code "400", with the caller's text as both message and errorMsg.
     */
    @Deprecated
    public static <T> BaseResponse<T> failure(String message) {
        BaseResponse<T> response = new BaseResponse();
        response.setCode(BaseResultCode.FAILURE.getCode());
        response.setMessage(message);
        response.setErrorMsg(message);
        return response;
    }

    @Deprecated
    public static <T> BaseResponse<T> failure(BaseResultCode resultCode) {
        BaseResponse<T> response = new BaseResponse();
        response.setCode(resultCode.getCode());
        response.setMessage(resultCode.getMsg());
        response.setErrorMsg(resultCode.getErrorMsg());
        return response;
    }

    /**
     * Delegates to failure(BaseResultCode) and then attaches data, so a failure can still carry a
     * payload.
     */
    @Deprecated
    public static <T> BaseResponse<T> failure(BaseResultCode resultCode, T data) {
        BaseResponse<T> response = BaseResponse.failure(resultCode);
        response.setData(data);
        return response;
    }


    /**
     * Accepts both SUCCESS ("200") and SUCCESS_ODY ("0"). A code of "400" or null gives false,
     * because the constant's string is the receiver of equals.
     */
    public boolean isSuccess() {
        return BaseResultCode.SUCCESS.getCode().equals(this.code) ||BaseResultCode.SUCCESS_ODY.getCode().equals(this.code);
    }


    public static <T> BaseResponseBuilder<T> builder() {
        return new BaseResponseBuilder();
    }

    public String getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public LocalDateTime getTimestamp() {
        return this.timestamp;
    }

    public T getData() {
        return this.data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setTimestamp(LocalDateTime timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Stores every argument as given, including a null timestamp. build() uses this constructor.
     */
    public BaseResponse(String code, String message, String errorMsg, LocalDateTime timestamp, T data) {
        this.code = code;
        this.message = message;
        this.errorMsg = errorMsg;
        this.timestamp = timestamp;
        this.data = data;
    }

    public static class BaseResponseBuilder<T> {
        private String code;
        private String message;
        private String errorMsg;
        private LocalDateTime timestamp;
        private T data;

        BaseResponseBuilder() {
        }

        public BaseResponseBuilder<T> code(String code) {
            this.code = code;
            return this;
        }

        public BaseResponseBuilder<T> message(String message) {
            this.message = message;
            return this;
        }

        public BaseResponseBuilder<T> errorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public BaseResponseBuilder<T> timestamp(LocalDateTime timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public BaseResponseBuilder<T> data(T data) {
            this.data = data;
            return this;
        }

        /**
         * Unlike the constructors and factories, this applies no defaults. Code, texts and
         * timestamp stay null unless their setter methods were called first.
         */
        public BaseResponse<T> build() {
            return new BaseResponse(this.code, this.message, this.errorMsg, this.timestamp, this.data);
        }

        public String toString() {
            return "BaseResponse.BaseResponseBuilder(code=" + this.code + ", message=" + this.message + ", errorMsg=" + this.errorMsg + ", timestamp=" + this.timestamp + ", data=" + this.data + ")";
        }
    }
}
