/*
 * Lists the service's error codes, each pairing a code string with a Chinese message, and
 * getByCode maps a code string back to its constant through the IErrorCode interface.
 */
package com.garneno.cloud.ba.prescriptionCenter.exception;

import com.imedcloud.common.protocol.IErrorCode;

public enum ErrorCode implements IErrorCode {

    //以下是用户请求相关错误
    ARGS_VALIDATE_FAILED("A-001-400", "参数检验失败"),
    UNAUTHORIZED("A-001-401", "未授权"),
    FORBIDDEN("A-001-403", "没有相关权限"),
    NOT_FOUND("A-001-404", "请求的内容不存在"),
    NOT_ALLOWED("A-001-405", "操作不允许"),
    TOO_MANY_REQUESTS("A-001-429", "请求太频繁"),
    PAYLOAD_TOO_LARGE("A-001-413", "上传的文件过大"),
    UNSUPPORTED_MEDIA_TYPE("A-001-415", "不支持的媒体类型"),
    UNSUPPORTED_RULE_ITEM("A-002-001","不支持规则项类型"),
    //以下是平台内部异常
    INTERNAL_SERVER_ERROR("A-001-500", "服务器内部错误"),
    //以下为外部异常
    INTER_REMOTE_ERROR("B-001-600", "服务内部调用错误"),

    //以下是系统错误
    SYSTEM_ERROR("B-001-900", "系统错误"),
    REPEAT_DATA("A-001-800", "重复数据"),
    USERINFO_IS_NULL("A-001-902", "用户信息为空"),
    TOKEN_UNKOWNN("A-001-901", "token为空")
    ;



    /**
     * Exposed through code() for the IErrorCode contract, while message is read through
     * getMessage().
     */
    private final String code;
    private final String message;

    private ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String code() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Scans the constants in declaration order; all codes are distinct, so at most one can match.
     * An unknown code falls back to INTERNAL_SERVER_ERROR, and code must be non-null because
     * equals is called on it.
     */
    public static IErrorCode getByCode(String code) {
        ErrorCode[] codes = values();
        int length = codes.length;

        for (int i = 0; i < length; ++i) {
            IErrorCode iErrorCode = codes[i];
            if (code.equals(iErrorCode.code())) {
                return iErrorCode;
            }
        }

        return INTERNAL_SERVER_ERROR;
    }
}
