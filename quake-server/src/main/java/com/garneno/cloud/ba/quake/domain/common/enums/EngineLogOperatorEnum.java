/*
 * Groups three enums used for engine operation logs: the log type, the operation type and the
 * prescription audit type. Each pairs a key with display text. Each offers getValueByKey, which
 * returns the matching constant itself rather than its text, and returns null for empty or
 * unmatched input. Nested enums in an interface are implicitly public and static, so callers reach
 * them as EngineLogOperatorEnum.LogType and so on.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * @description 引擎 操作流水枚举类
 */
public interface EngineLogOperatorEnum {

    enum LogType {

        ERROR("error", "错误日志"),
        OPERATOR("operator", "操作日志");

        private String key;
        private String value;

        LogType(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Keys compare case-sensitively: "error" gives ERROR, while "ERROR" returns null.
         */
        public static LogType getValueByKey(String type) {
            if (org.springframework.util.StringUtils.isEmpty(type)) {
                return null;
            }
            for (LogType itemType : LogType.values()) {
                if (itemType.getKey().equals(type)) {
                    return itemType;
                }
            }
            return null;
        }
    }

    enum OperatorType {

        SAVE("SAVE", "新增"),
        UPDATE("UPDATE", "更新"),
        SELECT("SELECT", "查询");

        private String key;
        private String value;

        OperatorType(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Keys here are upper case, so "SAVE" matches and "save" returns null.
         */
        public static OperatorType getValueByKey(String type) {
            if (org.springframework.util.StringUtils.isEmpty(type)) {
                return null;
            }
            for (OperatorType itemType : OperatorType.values()) {
                if (itemType.getKey().equals(type)) {
                    return itemType;
                }
            }
            return null;
        }
    }

    enum AuditPrescriptionType {

        DRUG_AUDIT(1, "药师审方"),
        SMART_AUDIT(2, "智能审方");

        /**
         * Unlike the other two enums, the key is an Integer while the lookup takes a String.
         */
        private Integer key;
        private String value;

        AuditPrescriptionType(Integer key, String value) {
            this.key = key;
            this.value = value;
        }

        public Integer getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }

        public static AuditPrescriptionType getValueByKey(String type) {
            if (org.springframework.util.StringUtils.isEmpty(type)) {
                return null;
            }
            for (AuditPrescriptionType itemType : AuditPrescriptionType.values()) {
                // The key is turned into its decimal text before comparing, so "2" gives
                // SMART_AUDIT, while "02" or " 2" returns null.
                if (String.valueOf(itemType.getKey()).equals(type)) {
                    return itemType;
                }
            }
            return null;
        }
    }
}
