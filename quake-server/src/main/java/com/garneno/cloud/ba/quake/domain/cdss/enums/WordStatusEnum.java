/*
 * Pairs each new-word state code with a display name. The only state is reported, with code "1".
 */
package com.garneno.cloud.ba.quake.domain.cdss.enums;

/**
 * CDSS new-word states.
 */
public enum WordStatusEnum {

    WORD_STATUS_REPORT("1", "已上报");

    /**
     * Public, so it can be read directly as well as through getCode.
     */
    public final String code;
    private final String name;

    WordStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
