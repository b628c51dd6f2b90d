/*
 * Maps each business channel between a short lowercase code and its display name, in both
 * directions. The two string lookups scan values() in declaration order and return null for null
 * or unmatched input. getByCodeDefault instead returns an enum constant and falls back to MYY for
 * empty or unknown codes.
 */
package com.garneno.cloud.ba.quake.domain.prescription.enums;

import cn.hutool.core.util.StrUtil;

public enum BussinessChannelIdEnum {
    MYY("myy", "幂药云"),
    MJK("mjk", "幂健康"),
    MZ("mz", "幂诊"),
    MH("mh", "幂医院"),
    MDT("mdt", "幂店通"),
    OMS("oms", "订单中心");

    /**
     * Public and final, so callers can read the code either directly or through the getter.
     */
    public final String bussinessChannelId;
    public final String bussinessChannel;

    BussinessChannelIdEnum(String bussinessChannelId, String bussinessChannel) {
        this.bussinessChannelId = bussinessChannelId;
        this.bussinessChannel = bussinessChannel;
    }

    /**
     * 按渠道编码取渠道名称
     *
     * @param bussinessChannelId 渠道编码
     * @return 渠道名称，未匹配时为 null
     */
    public static String getBussinessChannelIdEnum(String bussinessChannelId) {
        if (bussinessChannelId == null) {
            return null;
        }
        for (BussinessChannelIdEnum itemType : BussinessChannelIdEnum.values()) {
            // The match is exact and case-sensitive, so "MYY" does not match "myy" and the method
            // returns null.
            if (itemType.getBussinessChannelId().equals(bussinessChannelId)) {
                return itemType.getBussinessChannel();
            }
        }
        return null;
    }

    /**
     * 按渠道名称取渠道编码
     *
     * @param bussinessChannel 渠道名称
     * @return 渠道编码，未匹配时为 null
     */
    public static String getBussinessChannelEnum(String bussinessChannel) {
        if (bussinessChannel == null) {
            return null;
        }
        for (BussinessChannelIdEnum itemType : BussinessChannelIdEnum.values()) {
            // Only an exact display-name string matches here; a channel code passed to this method
            // never matches.
            if (itemType.getBussinessChannel().equals(bussinessChannel)) {
                return itemType.getBussinessChannelId();
            }
        }
        return null;
    }

    public static BussinessChannelIdEnum getByCodeDefault(String businesschannelId) {
        // StrUtil.isEmpty treats both null and "" as empty, so either returns MYY; a blank " " is
        // not empty, so it goes through the loop and then falls back to MYY.
        if (StrUtil.isEmpty(businesschannelId)) {
            return MYY;
        }
        // Same exact, case-sensitive scan as the code-to-name lookup, but it returns the constant
        // itself.
        for (BussinessChannelIdEnum itemType : BussinessChannelIdEnum.values()) {
            if (itemType.getBussinessChannelId().equals(businesschannelId)) {
                return itemType;
            }
        }
        // 没找到默认为幂药云
        return MYY;
    }

    public String getBussinessChannelId() {
        return bussinessChannelId;
    }

    public String getBussinessChannel() {
        return bussinessChannel;
    }
}
