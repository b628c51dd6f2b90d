/*
 * Enumerates manual and automatic audit, numbered 1 and 2, and maps those numbers to constants.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

/**
 * 审核类型
 */
public enum AuditType {

    ARTIFICIAL(1, "人工审核"), //人工审核
    AUTO(2, "自动审核");  //自动审核


    private Integer type;
    private String desc;

    /**
     * Spring's StringUtils.isEmpty(Object) is true here only for null, which returns null.
     * Otherwise 1 gives ARTIFICIAL, 2 gives AUTO, and other numbers give null.
     */
    public static AuditType getByType(Integer type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (AuditType itemType : AuditType.values()) {
            if (itemType.getType() == type) {
                return itemType;
            }
        }
        return null;
    }

    private AuditType(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * A non-null argument always finds itself in the loop, so its own number comes back. Null
     * returns null.
     */
    public static Integer getType(AuditType auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (AuditType itemType : AuditType.values()) {
            if (itemType.getType() == auditStatus.type) {
                return auditStatus.type;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
