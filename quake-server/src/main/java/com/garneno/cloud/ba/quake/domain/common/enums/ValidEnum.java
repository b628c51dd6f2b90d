/*
 * Groups status enums under one interface; PrescriptionTaskStatus pairs a string key with a
 * display value and exposes the key through EnumTypeInterface<String>.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

public interface ValidEnum {


    enum PrescriptionTaskStatus implements EnumTypeInterface<String> {

        /**
         * 处理状态
         */
        NOT_DO("0","待处理"),
        HAS_DO("1","已处理");

        private String key;

        private String value;

        PrescriptionTaskStatus(final String key, final String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PrescriptionTaskStatus getValueByKey(int key) {
            for (PrescriptionTaskStatus value : PrescriptionTaskStatus.values()) {
                // The int key is turned into its decimal string before comparing, so
                // getValueByKey(1) returns HAS_DO, while 2 or -1 returns null.
                if (value.getKey().equals(String.valueOf(key))) {
                    return value;
                }
            }
            return null;
        }
    }

}
