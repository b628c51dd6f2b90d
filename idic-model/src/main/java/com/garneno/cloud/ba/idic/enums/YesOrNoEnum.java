package com.garneno.cloud.ba.idic.enums;

/**
 * yes/no flags as stored in the is_deleted, status and drug-attribute columns.
 */
public enum YesOrNoEnum {
    YES("yes", "是"),
    NO("no", "否");

    private final String code;
    private final String message;

    YesOrNoEnum(String code, String message) {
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
