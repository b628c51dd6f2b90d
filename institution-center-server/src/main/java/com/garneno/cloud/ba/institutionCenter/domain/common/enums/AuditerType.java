/*
 * Names the two kinds of submission being audited, a new institution entry ("save") and an
 * information change ("update"). It converts between these codes and the constants.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

/**
 * 审核类型
 */
public enum AuditerType {

    SAVE("save", "机构入驻"), //新增审核
    UPDATE("update", "修改信息"); //更新审核

    private String type;
    private String desc;

    /**
     * Null or empty input returns null. Matching is exact, so "update" gives UPDATE while "Update"
     * gives null.
     */
    public static AuditerType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (AuditerType itemType : AuditerType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    private AuditerType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns the argument's own code, since the loop always reaches that constant. Null in gives
     * null out.
     */
    public static String getType(AuditerType auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (AuditerType itemType : AuditerType.values()) {
            if (itemType.getType().equals(auditStatus.type)) {
                return auditStatus.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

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
