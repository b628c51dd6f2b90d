/*
 * Maps a frequency code to how many times a day a dose is taken. Codes 2 and 3 both mean once a
 * day.
 */
package com.garneno.cloud.ba.quake.domain.tcm.enums;

public enum DictOfFrequencyCodeEnum {
    /**
     * 早晚两次
     */
    TWICE_ON_MORNING_AND_EVENING(1, 2),
    ONCE_A_DAY_1(2, 1),
    ONCE_A_DAY_2(3, 1),
    /**
     * 一天两次
     */
    TWICE_A_DAY(4, 2),
    /**
     * 一天三次
     */
    THREE_TIMES_A_DAY(5, 3);
    public Integer code;
    public Integer timesADay;

    DictOfFrequencyCodeEnum(Integer code, Integer timesADay) {
        this.code = code;
        this.timesADay = timesADay;
    }

    /**
     * Matches the code's decimal text exactly, so "5" gives THREE_TIMES_A_DAY with 3 a day. A
     * null, unknown or padded value such as "05" falls back to ONCE_A_DAY_1.
     */
    public static DictOfFrequencyCodeEnum getFrequencyByCode(String frequencyCode) {
        for (DictOfFrequencyCodeEnum value : values()) {
            if (value.code.toString().equals(frequencyCode)) {
                return value;
            }
        }
        return ONCE_A_DAY_1;
    }
}
