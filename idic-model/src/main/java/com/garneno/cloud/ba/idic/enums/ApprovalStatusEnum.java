/*
 * Holds a single approval state, code "check" with the pending-review label, which is read through
 * code() and message().
 */
package com.garneno.cloud.ba.idic.enums;

/**
 * 审批状态.
 */
public enum ApprovalStatusEnum {
    Check("check", "待审核");

    private final String code;
    private final String message;

    ApprovalStatusEnum(String code, String message) {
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
