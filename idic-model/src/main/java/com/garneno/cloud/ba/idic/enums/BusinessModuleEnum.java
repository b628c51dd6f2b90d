/*
 * Names the business modules a review log entry can belong to. Each code equals the constant's own
 * name, and message() gives its Chinese label.
 */
package com.garneno.cloud.ba.idic.enums;

/**
 * 审核日志的业务模块 (review_log.opera_module).
 */
public enum BusinessModuleEnum {
    Allergy("Allergy", "过敏"),
    ICD("ICD", "诊断"),
    Disease("Disease", "疾病"),
    Crowd("Crowd", "人群"),
    Frequency("Frequency", "频次"),
    Way("Way", "给药途径");

    private final String code;
    private final String message;

    BusinessModuleEnum(String code, String message) {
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
