/*
 * Maps business channel codes to their display names and enum constants. Both lookups scan
 * values() and compare codes exactly and case-sensitively.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import cn.hutool.core.util.StrUtil;

/**
 * 业务渠道enum
 */
public enum BussinessChannelIdEnum {

    /**
     * 幂药云
     */
    MYY("myy", "幂药云"),

    /**
     * 幂健康
     */
    MJK("mjk", "幂健康"),

    /**
     * 幂诊
     */
    MZ("mz", "幂诊"),

    /**
     * 中医诊所
     */
    ZYZS("ZYZS", "中医诊所"),

    /**
     * 幂医院
     */
    MH("mh", "幂医院"),

    /**
     * The trailing comma before this semicolon lets a new constant be appended without editing the
     * previous one.
     */
    ;

    public final String bussinessChannelId;

    public final String bussinessChannel;
      BussinessChannelIdEnum(String bussinessChannelId, String bussinessChannel) {
        this.bussinessChannelId = bussinessChannelId;
        this.bussinessChannel = bussinessChannel;
    }


    public String getBussinessChannelId() {
        return bussinessChannelId;
    }
    public String getBussinessChannel() {
        return bussinessChannel;
    }

    /**
     * Returns the display name for an exact code match, or null for a null or unknown code. For
     * example, "mz" finds MZ, while "MZ" returns null because only ZYZS is stored in upper case.
     */
    public static String getBussinessChannelIdEnum(String channelId){
        if (channelId == null) {
            return null;
        }
        for (final BussinessChannelIdEnum itemType : BussinessChannelIdEnum.values()) {
            if (itemType.getBussinessChannelId().equals(channelId)) {
                return itemType.getBussinessChannel();
            }
        }
        return null;
    }

    /**
     * 根据渠道code  获取对应的渠道枚举，默认返回幂药云枚举
     *
     * @param businesschannelId getBusinesschannelId()
     * @return BussinessChannelIdEnum
     */
    public static BussinessChannelIdEnum getByCodeDefault(String businesschannelId) {
        // Null, empty and unknown codes all fall back to MYY, so callers never receive null. "abc"
        // yields MYY just as "" does.
        if (StrUtil.isEmpty(businesschannelId)) {
            return MYY;
        }
        for (final BussinessChannelIdEnum itemType : BussinessChannelIdEnum.values()) {
            if (itemType.getBussinessChannelId().equals(businesschannelId)) {
                return itemType;
            }
        }
        return BussinessChannelIdEnum.MYY;
    }


}
