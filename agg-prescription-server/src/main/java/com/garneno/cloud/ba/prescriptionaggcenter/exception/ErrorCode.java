/*
 * Error codes for the service, each pairing a string code with a Chinese message and exposed
 * through the IErrorCode contract. Most A-001 codes end in an HTTP status number such as 404 or
 * 500. getByCode maps a code string back to its constant.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.exception;

import com.imedcloud.common.protocol.IErrorCode;

public enum ErrorCode implements IErrorCode {
   /**
    * A-001 开头为通用参数/规范性相关
    */
   ARGS_VALIDATE_FAILED("A-001-400",  "参数检验失败"),
   UNAUTHORIZED("A-001-401",  "未授权"),
   FORBIDDEN("A-001-403",  "没有相关权限"),
   NOT_FOUND("A-001-404",  "请求的内容不存在"),
   NOT_ALLOWED("A-001-405",  "操作不允许"),
   TOO_MANY_REQUESTS("A-001-429",  "请求太频繁"),
   PAYLOAD_TOO_LARGE("A-001-413",  "上传的文件过大"),
   UNSUPPORTED_MEDIA_TYPE("A-001-415",  "不支持的媒体类型"),
   UNSUPPORTED_RULE_ITEM("A-002-001",  "不支持规则项类型"),
   INTERNAL_SERVER_ERROR("A-001-500",  "服务器内部错误"),

   /**
    * B-001 开头内部服务调用错误
    */
    INTER_REMOTE_ERROR("B-001-600","服务内部调用错误"),
    SYSTEM_ERROR("B-001-900","系统错误"),

    /**
     * A-001 其他通用异常
     */
    REPEAT_DATA("A-001-800", "重复数据"),
    USERINFO_IS_NULL("A-001-902", "用户信息为空"),
    TOKEN_UNKOWNN("A-001-901", "token为空");

    /**
     * 状态码
     */
    private final String code;
    /**
     * 提示信息
     */
    private final String message;

    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }
    @Override
    public String code() {
        return this.code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Scans values() in declaration order. An unknown code returns INTERNAL_SERVER_ERROR rather
     * than null, so callers always get a constant. code must be non-null, because code.equals on
     * null throws NullPointerException.
     */
    public static IErrorCode getByCode(String code){
        for (IErrorCode iErrorCode : values()) {
            // For example, "A-001-404" matches NOT_FOUND, while "X-000-000" matches nothing and
            // falls through to the default.
            if(code.equals(iErrorCode.code())){
                return iErrorCode;
            }
        }
        return ErrorCode.INTERNAL_SERVER_ERROR;
    }
}
