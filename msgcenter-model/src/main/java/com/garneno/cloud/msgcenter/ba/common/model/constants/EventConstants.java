/*
 * Turns the integer push-mode and reach-channel codes of event configuration into display labels.
 * Two private maps are filled once in a static block, and only the two lookup methods read them.
 */
package com.garneno.cloud.msgcenter.ba.common.model.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件配置常量：推送方式与触达方式的描述（取值见 EventConfigResult 的字段说明）
 */
public class EventConstants {

    /**
     * Holds push-mode codes 1 to 4. Only the static block writes to it.
     */
    private static final Map<Integer, String> SEND_TYPE = new HashMap<>();
    /**
     * Holds reach-channel codes 1 to 11.
     */
    private static final Map<Integer, String> TARGET_TYPE = new HashMap<>();

    static {
        SEND_TYPE.put(1, "即时推送");
        SEND_TYPE.put(2, "定时推送");
        SEND_TYPE.put(3, "循环推送");
        SEND_TYPE.put(4, "递增推送");

        TARGET_TYPE.put(1, "站内信");
        TARGET_TYPE.put(2, "PUSH");
        TARGET_TYPE.put(3, "短信");
        TARGET_TYPE.put(4, "邮件");
        TARGET_TYPE.put(5, "微信公众号");
        TARGET_TYPE.put(6, "电话");
        TARGET_TYPE.put(7, "微信小程序");
        TARGET_TYPE.put(8, "支付宝小程序");
        TARGET_TYPE.put(9, "企业微信机器人");
        TARGET_TYPE.put(10, "实时消息");
        TARGET_TYPE.put(11, "企微员工消息");
    }

    /**
     * 推送方式描述；null 或未知取值返回空串
     */
    public static String getSendTypeStr(Integer sendType) {
        // For example, 2 gives 定时推送, while 5 and null both give an empty string.
        return sendType == null ? "" : SEND_TYPE.getOrDefault(sendType, "");
    }

    /**
     * 触达方式描述；null 或未知取值返回空串
     */
    public static String getTargetTypeStr(Integer targetType) {
        // For example, 10 gives 实时消息 and 12 gives an empty string.
        return targetType == null ? "" : TARGET_TYPE.getOrDefault(targetType, "");
    }
}
