/*
 * Defines the SMS send-status codes as an enum that pairs each stored integer with a label. It
 * also has a helper that collects every code into a list.
 */
package com.garneno.cloud.msgcenter.ba.common.model.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信明细常量
 */
public class MsgSmsDetailConstants {

    /**
     * 发送状态：0发送失败，1未回应，2待发送，3发送成功，4重试中
     */
    public enum SendStatusEnum {
        FAILED(0, "发送失败"),
        NO_RESPONSE(1, "未回应"),
        WAITING(2, "待发送"),
        SUCCESS(3, "发送成功"),
        RETRYING(4, "重试中");

        /**
         * This is the stored code. Compare against value() rather than ordinal(), so that
         * reordering the constants cannot change what is stored.
         */
        private final int value;
        private final String desc;

        SendStatusEnum(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }

        /**
         * Returns a new list of the codes in declaration order, [0, 1, 2, 3, 4]. Callers may
         * change that list without affecting the enum.
         */
        public static List<Integer> getValues() {
            List<Integer> values = new ArrayList<>();
            // values() here is the enum's implicit static method. The local list named values does
            // not affect it.
            for (SendStatusEnum status : values()) {
                values.add(status.value);
            }
            return values;
        }
    }
}
