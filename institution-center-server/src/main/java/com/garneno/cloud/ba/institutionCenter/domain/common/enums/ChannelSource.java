/*
 * Enumerates the five source channels, each keyed by a six-digit numeric string, and resolves
 * those strings to constants.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

/**
 * 渠道来源
 */
public enum ChannelSource {

    MJK("100001", "幂健康业务系统"),
    ZYD("100002", "智药店业务系统"),
    ZYY("100003", "智药云业务系统"),
    HYSDS("100004", "好药师电商业务系统"),
    HYSLS("100005", "好药师连锁业务系统");


    private String type;
    private String desc;

    /**
     * Null or empty codes give null. Otherwise the string must match exactly, so "100003" gives
     * ZYY and "100006" gives null.
     */
    public static ChannelSource getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (ChannelSource itemType : ChannelSource.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    private ChannelSource(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * A non-null argument always matches its own constant, so its own code is returned. Null
     * returns null.
     */
    public static String getType(ChannelSource auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (ChannelSource itemType : ChannelSource.values()) {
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
     * Changing the code here affects every later getByType lookup, because enum constants are
     * shared.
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
