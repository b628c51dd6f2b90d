/*
 * Drug dictionary dimensions keyed by an int code, with a lookup from code to display name.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

public enum DrugDictConfigEnum {
    SKU_DICT(1, "SKU维度"),
    SPU_DICT(2, "SPU维度"),
    ORG_DICT(3, "机构字典");

    private final int code;
    private final String name;

    DrugDictConfigEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Compares plain ints, so 2 gives "SPU维度" and any unlisted code, such as 0, returns null.
     */
    public static String getNameByIndex(int code) {
        for (DrugDictConfigEnum c : DrugDictConfigEnum.values()) {
            if (c.getCode() == code) {
                return c.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
