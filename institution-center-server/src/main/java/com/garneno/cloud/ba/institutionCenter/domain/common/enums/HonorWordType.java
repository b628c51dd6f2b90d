/*
 * Defines the two honor levels, national as 1 and provincial as 2. ManageRuleAssembler.toHonorList
 * uses them to label each honor group.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

/**
 * 荣誉级别
 */
public enum HonorWordType {

    COUNTRY(1, "国家级"),
    PROVINCE(2, "省级");

    private Integer type;
    private String desc;

    /**
     * Null returns null. The numbers are compared after unboxing, so getByType(2) gives PROVINCE
     * and getByType(3) gives null.
     */
    public static HonorWordType getByType(Integer type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (HonorWordType itemType : HonorWordType.values()) {
            if (itemType.getType() == type.intValue()) {
                return itemType;
            }
        }
        return null;
    }

    private HonorWordType(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * A non-null argument matches its own constant in the loop, so its own number is returned.
     * Null gives null.
     */
    public static Integer getType(HonorWordType auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (HonorWordType itemType : HonorWordType.values()) {
            if (itemType.getType().equals(auditStatus.type)) {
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
