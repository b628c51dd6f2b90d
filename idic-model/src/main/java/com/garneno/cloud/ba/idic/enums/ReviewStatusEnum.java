/*
 * Defines the four review states, stored as the lowercase codes pass, reject, check and maintain.
 * The last two mean awaiting review and awaiting maintenance.
 */
package com.garneno.cloud.ba.idic.enums;

/**
 * 审核状态 (audit_status).
 */
public enum ReviewStatusEnum {
    Pass("pass", "已通过"),
    Reject("reject", "已驳回"),
    Check("check", "待审核"),
    Maintain("maintain", "待维护");

    private final String code;
    private final String message;

    ReviewStatusEnum(String code, String message) {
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
