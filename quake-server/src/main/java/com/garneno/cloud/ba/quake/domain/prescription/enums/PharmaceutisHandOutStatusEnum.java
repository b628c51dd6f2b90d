/*
 * Maps hand-out status codes to display names; the codes are stored as strings in pharmacist log
 * rows.
 */
package com.garneno.cloud.ba.quake.domain.prescription.enums;

/**
 * Whether a reviewed prescription was handed out.
 */
public enum PharmaceutisHandOutStatusEnum {

    HAND_OUT_SUCCESS("1", "下发成功"),
    HAND_OUT_FAIL("0", "下发失败");

    private final String index;
    private final String name;

    PharmaceutisHandOutStatusEnum(String index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Unknown codes come back unchanged, and a null code returns null, because no constant's index
     * equals null.
     */
    public static String getNameByIndex(String index) {
        for (PharmaceutisHandOutStatusEnum e : values()) {
            if (e.index.equals(index)) {
                return e.name;
            }
        }
        return index;
    }
}
