/*
 * Defines a fixed set of error constants, each pairing a code string with a Chinese message, and
 * lets callers map a code string back to its constant, with a fallback for unknown codes.
 */
package com.garneno.cloud.ba.quake.exception;

import com.imedcloud.common.protocol.IErrorCode;

public enum ErrorCode implements IErrorCode {

    /* 400 */
    ARGS_VALIDATE_FAILED("A-001-400", "参数检验失败"),
    /* 401 */
    UNAUTHORIZED("A-001-401", "未授权"),
    /* 403 */
    FORBIDDEN("A-001-403", "没有相关权限"),
    /* 404 */
    NOT_FOUND("A-001-404", "请求的内容不存在"),
    /* 405 */
    NOT_ALLOWED("A-001-405", "操作不允许"),
    /* 429 */
    TOO_MANY_REQUESTS("A-001-429", "请求太频繁"),
    /* 413 */
    PAYLOAD_TOO_LARGE("A-001-413", "上传的文件过大"),
    /* 415 */
    UNSUPPORTED_MEDIA_TYPE("A-001-415", "不支持的媒体类型"),

    /* 001 不支持规则项*/
    UNSUPPORTED_RULE_ITEM("A-002-001", "不支持规则项类型"),

    /* 500 */
    INTERNAL_SERVER_ERROR("A-001-500", "服务器内部错误"),

    INTER_REMOTE_ERROR("B-001-600", "服务内部调用错误"),

    SYSTEM_ERROR("B-001-900", "系统错误"),

    REPEAT_DATA("A-001-800", "重复数据"),
    USERINFO_IS_NULL("A-001-902", "用户信息为空"),

    TOKEN_UNKOWNN("A-001-901", "token为空"),

    ERROR_INVOKE("201", "审方调用异常");



    private final String code;
    private final String message;

    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String code() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static IErrorCode getByCode(String code) {
        // Scans the constants in declaration order and returns the first whose code matches
        // exactly, with case counted.
        for (IErrorCode errorCode : values()) {
            // The argument is the receiver of equals, so a null code throws NullPointerException
            // instead of reaching the fallback.
            if (code.equals(errorCode.code())) {
                return errorCode;
            }
        }
        // Any unmatched code lands here: "A-001-404" returns NOT_FOUND, while "X-9" returns
        // INTERNAL_SERVER_ERROR.
        return INTERNAL_SERVER_ERROR;
    }
}
