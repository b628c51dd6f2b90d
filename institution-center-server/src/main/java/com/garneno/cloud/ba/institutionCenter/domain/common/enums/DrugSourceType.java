/*
 * Defines two drug catalogue sources: code "1" for the in-hospital catalogue and "2" for the
 * extended catalogue, with lookups both ways.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum DrugSourceType {

    /**
     * 院内目录
     */
    IN("1", "院内目录"),

    OUT("2", "外延目录")

    ;


    /**
     * 编码
     */
    private String type;

    /**
     * 描述
     */
    private String desc;

    /**
     * Exact string match, so "1" gives IN, while null, an empty string or an unlisted code such as
     * "3" gives null.
     */
    public static DrugSourceType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (DrugSourceType itemType : DrugSourceType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    DrugSourceType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Null in gives null out; otherwise the constant's own code, found by matching it against
     * itself.
     */
    public static String getType(DrugSourceType auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (DrugSourceType itemType : DrugSourceType.values()) {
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
     * Mutates the shared constant, which changes what getByType matches for every caller.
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
