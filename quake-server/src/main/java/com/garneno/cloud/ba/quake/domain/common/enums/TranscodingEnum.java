/*
 * Maps a fixed set of string codes to display names for kinds of transcoding and matching results.
 * Lookups scan values() in declaration order and return null when no constant's code equals the
 * argument.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * @typeName:TranscodingEnum
 * @description:转译枚举
 */
public enum TranscodingEnum {
    /**
     * 诊断
     */
    DIAGNOSIS("diagnosis","诊断"),
    /**
     * 过敏史
     */
    ALLERGY("allergy","过敏史"),
    /**
     * 人群
     */
    HUMANCLASS("humanclass","人群"),
    /**
     * 给药频次
     */
    FREQUENCY("frequecy","给药频次"),
    /**
     * 给药途径
     */
    ROUTE("route","给药途径"),
    /**
     * 药品
     */
    DRUG("drug","药品转码"),
    /**
     * 参数(传入)错误
     */
    PARAMETER("parameter","参数错误"),

    /**
     * 平台字典未匹配
     */
    MATCHPLADICFAIL("matchfail","平台字典未匹配");

    /**
     * code is the key matched by both lookups below; name is the text getNameByCode returns for
     * it.
     */
    final private String code;
    final private String name;

    TranscodingEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据code获得名称
     * @param code
     * @return
     */
    public static String getNameByCode(String code) {
        for (TranscodingEnum c : TranscodingEnum.values()) {
            // equals is called on the constant's code, so a null argument matches nothing and
            // returns null rather than throwing.
            if (c.getCode().equals(code)) {
                return c.name;
            }
        }
        return null;
    }

    /**
     * 根据code获得枚举
     * @param code
     * @return
     */
    public static TranscodingEnum getByCode(String code) {
        for (TranscodingEnum c : TranscodingEnum.values()) {
            if (c.getCode().equals(code)) {
                return c;
            }
        }
        return null;
    }
    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
