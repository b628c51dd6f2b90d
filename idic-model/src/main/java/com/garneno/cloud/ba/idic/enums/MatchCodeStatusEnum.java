/*
 * Gives the three code-mapping states, stored as the lowercase strings success, fail and wait;
 * wait means not yet mapped. code() returns the stored string.
 */
package com.garneno.cloud.ba.idic.enums;

/**
 * 配码状态 (mapper_status).
 */
public enum MatchCodeStatusEnum {
    Success("success", "成功"),
    Fail("fail", "失败"),
    Wait("wait", "未配码");

    private final String code;
    private final String message;

    MatchCodeStatusEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String code() {
        return code;
    }

    public String message() {
        return message;
    }
}
