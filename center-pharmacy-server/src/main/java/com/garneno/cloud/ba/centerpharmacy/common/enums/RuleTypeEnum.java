/*
 * Rule types keyed by a string code with a display value; looking up an empty or unknown code
 * returns null.
 */
package com.garneno.cloud.ba.centerpharmacy.common.enums;

import org.springframework.util.StringUtils;

public enum RuleTypeEnum {


    /**
     * 适应症
     */
    DIAGNOSIS("diagnosis", "适应症"),

    /**
     * 禁忌症
     */
    CONTRAINDICATION("contraindication", "禁忌症"),
    ;

    private String key;
    private String value;

    RuleTypeEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * A null or empty code returns null before any scan; otherwise the result is the first
     * constant whose key exactly equals the code.
     */
    public static RuleTypeEnum getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        RuleTypeEnum[] itemTypes = RuleTypeEnum.values();
        for (RuleTypeEnum itemType : itemTypes) {
            if (itemType.getKey().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    /**
     * This changes the single shared constant for the whole JVM, so later getByType calls match
     * the new key and no longer match the old one.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
