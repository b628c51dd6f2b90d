/*
 * Lists the three audit outcomes, each pairing a lowercase code string with a label, and resolves
 * codes back to constants.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

/**
 * 审核状态
 */
public enum AuditStatus {

    SUCCESS("success", "成功"), //审核成功
    FAIL("fail", "失败"),   //审核不通过
    REPORT("report", "待审核"); //等待审核


    private String type;
    private String desc;

    /**
     * Null or empty codes give null. Otherwise the match is exact and case-sensitive, so "fail"
     * yields FAIL, while "FAIL" or any unknown code yields null.
     */
    public static AuditStatus getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (AuditStatus itemType : AuditStatus.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    private AuditStatus(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * For a non-null argument the loop reaches at least that constant itself, so the argument's
     * own code is returned. Null gives null.
     */
    public static String getRuleType(AuditStatus auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (AuditStatus itemType : AuditStatus.values()) {
            if (itemType.getType().equals(auditStatus.type)) {
                return auditStatus.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * Codes are mutable on the shared constant, so changing one alters getByType results for every
     * caller.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
