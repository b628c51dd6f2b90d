/*
 * Pairs each stored retry status code of an event-log detail with its label, through an enum whose
 * value and text are fixed at construction.
 */
package com.garneno.cloud.msgcenter.ba.common.model.constants;

/**
 * 事件日志明细常量
 */
public class MsgEventLogDetailConstants {

    /**
     * 补偿发送状态：0-补偿失败，1补偿成功，2补偿中
     */
    public enum RetryStatusEnum {
        FAIL(0, "补偿失败"),
        SUCCESS(1, "补偿成功"),
        RETRY(2, "补偿中");

        /**
         * This is the stored code. Read it through value(), not ordinal(), even though the two
         * happen to match for these three constants.
         */
        private final int value;
        private final String desc;

        RetryStatusEnum(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }
    }
}
