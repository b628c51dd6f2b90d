/*
 * Prescription validity states keyed by string codes, which are exposed both by getIndex and,
 * through EnumTypeInterface, by getKey.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

/**
 * 处方有效状态枚举类
 */

public enum ValidStatusEnum implements EnumTypeInterface<String> {
    VALID("1", "有效"),
    INVALID("0", "失效"),
    DISCARD("2","作废");
    private final String index;
    private final String name;

    ValidStatusEnum(String index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * The index must not be null, because index.equals is called first and a null throws
     * NullPointerException. An unknown index returns null, while "2" gives the discard label.
     */
    public static String getNameByIndex(String index) {
        for (ValidStatusEnum c : ValidStatusEnum.values()) {
            if (index.equals(c.getIndex())) {
                return c.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    @Override
    public String getKey() {
        return String.valueOf(index);
    }
}
