package com.garneno.cloud.ba.idic.enums;

/**
 * Age units: the Chinese unit name and its English name (the first letter is stored as age_unit_en).
 */
public enum AgeUnitTypeEnum {
    YEAR("岁", "Year"),
    MONTH("月", "Month"),
    WEEK("周", "Week"),
    DAY("天", "Day");

    private final String message;
    private final String english;

    AgeUnitTypeEnum(String message, String english) {
        this.message = message;
        this.english = english;
    }

    /** English name of the unit named message; null when no unit has that name. */
    public static String getByMessage(String message) {
        for (AgeUnitTypeEnum e : values()) {
            if (e.message.equals(message)) {
                return e.english;
            }
        }
        return null;
    }
}
