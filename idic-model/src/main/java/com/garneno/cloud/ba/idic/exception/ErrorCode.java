/*
 * Implements IErrorCode with the service's error codes. The A-001 codes cover invalid arguments,
 * missing content, duplicates, over-length input, internal errors and missing user info, and B-001
 * covers business operation failures.
 */
package com.garneno.cloud.ba.idic.exception;

import com.imedcloud.common.protocol.IErrorCode;

/**
 * Error codes of the idic service, returned in Result.failure and BusinessException.
 */
public enum ErrorCode implements IErrorCode {

    ARGS_VALIDATE_FAILED("A-001-400", "参数检验失败"),
    NOT_FOUND("A-001-404", "请求的内容不存在"),
    INTERNAL_SERVER_ERROR("A-001-500", "服务器内部错误"),
    DUPLICATE_CONTENT("A-001-801", "内容重复"),
    DUPLICATE_CODE("A-001-802", "编码重复"),
    DUPLICATE_COLLECTION_CONTAIN("A-001-803", "集合中包含重复内容"),
    LONG_LENGTH("A-001-804", "长度超过限制"),
    USERINFO_IS_NULL("A-001-902", "用户信息为空"),
    BUSINESS_OPERATE_EXCEPTION("B-001-700", "业务操作异常");

    private final String code;
    private final String message;

    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * code() and getMessage() satisfy IErrorCode by returning the pair set on each constant.
     */
    @Override
    public String code() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
