// Stand-in for the outside com.imedcloud common library: the shared base error codes, written from its callers.
package com.imedcloud.common.protocol;

public enum BaseErrorCode implements IErrorCode {

    SUCCESS("200", "success"),
    INTERNAL_SERVER_ERROR("500", "internal server error"),
    SYSTEM_ERROR("501", "system error"),
    INTERNAL_BUSSINESS_ERROR("502", "business error");

    private final String code;
    private final String message;

    BaseErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
