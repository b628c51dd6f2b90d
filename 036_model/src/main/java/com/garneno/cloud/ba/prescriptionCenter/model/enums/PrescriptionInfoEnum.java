/*
 * Defines the coded value sets used on prescription records, each as an enum pairing a stored key
 * with a Chinese display label. The key is an int, except for the signature, age-unit and gender
 * enums, which use short strings. Every enum has the same shape: a constructor that fills key and
 * value, two getters, and a static getValueByKey that scans values() in declaration order and
 * returns the first constant whose key matches, or null. A stored code maps to a constant through
 * getValueByKey and back through getKey, and the key is independent of the constant's ordinal.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.enums;

/**
 * Members of an interface are implicitly public and static, so each nested enum is reached as
 * PrescriptionInfoEnum.Name without any instance.
 */
public interface PrescriptionInfoEnum {

    /**
     * Keys run 0 to 4 here, so outpatient is 0 and emergency is 1. PrescriptionSourceEnum below
     * uses 1 and 2 for the same labels, so a code must be read with the enum it was written with.
     */
    enum PrescriptionTypeEnum {
        OUTPATIENT(0, "门诊"),
        EMERGENCY(1, "急诊"),
        TEMPORARY(2, "零时医嘱"),
        LONG(3, "长期医嘱"),
        OTHER(4, "其它");

        /**
         * key is the code compared by getValueByKey and read reflectively through getKey by
         * EnumValidtor, so renaming getKey would make that validator reject every value.
         */
        private int key;
        private String value;
        PrescriptionTypeEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Linear scan over a fresh values() array. For example, getValueByKey(3) returns LONG,
         * while 5 or -1 matches nothing and returns null, which callers must handle.
         */
        public static PrescriptionTypeEnum getValueByKey (int key) {
            for (PrescriptionTypeEnum value : PrescriptionTypeEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    enum PaymentStatusEnum {
        /**
         * Declaration order differs from key order: PAY_COST has ordinal 0 but key 1, and
         * NOT_PAY_COST has ordinal 1 but key 0. Persisting ordinal() instead of getKey() would
         * swap the two.
         */
        PAY_COST(1, "已缴费"),
        NOT_PAY_COST(0, "待缴费"),
        OVERDUE(2, "已过期");

        private int key;
        private String value;
        PaymentStatusEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PaymentStatusEnum getValueByKey (int key) {
            for (PaymentStatusEnum value : PaymentStatusEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * These keys differ from PrescriptionStatusEnum even where names repeat: PASS is 2 here and 5
     * there, and QUESTION is 1 here and 2 there.
     */
    enum PharmacistCheckResultEnum {
        NOT_AUDIT(0, "未审"),
        QUESTION(1, "质疑"),
        PASS(2, "通过"),
        REFUSED(3, "拒绝");

        private int key;
        private String value;
        PharmacistCheckResultEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PharmacistCheckResultEnum getValueByKey (int key) {
            for (PharmacistCheckResultEnum value : PharmacistCheckResultEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Shares its simple name with the top-level PrescriptionSystemTypeEnum in this package. Inside
     * this interface the nested one wins, so outside code must qualify it. Both use codes 1 to 3.
     */
    enum PrescriptionSystemTypeEnum {
        WESTERN_MEDICINE(1, "西药方"),
        PROPRIETARY_CHINESE_MEDICINE(2, "中成药"),
        CHINESE_MEDICINE(3, "中草药处方");

        private int key;
        private String value;
       PrescriptionSystemTypeEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PrescriptionSystemTypeEnum getValueByKey (int key) {
            for (PrescriptionSystemTypeEnum value : PrescriptionSystemTypeEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Keys are camelCase strings rather than numbers, so lookups compare text exactly.
     */
    enum SignatureTypeEnum {
        DOCTOR_DOUBLE_SIGNATURE("doctorDoubleSignature", "医师双签"),
        PHARMACIST_SIGNATURE("pharmacistSignature", "审方药师签名"),
        DISPENSEME_DICINE_SIGNATURE("dispensemeDicineSignature", "调配药师签名"),
        CHECK_PHARMACIST_SIGNATURE("checkPharmacistSignature", "核对药师签名"),
        DISPENSING_PHARMACIST_SIGNATURE("dispensingPharmacistSignature", "发药药师签名");

        private String key;
        private String value;
        SignatureTypeEnum(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * equals is called on the constant's own key, so a null argument finds nothing and returns
         * null instead of throwing. Matching is case-sensitive: "PharmacistSignature" returns
         * null.
         */
        public static SignatureTypeEnum getValueByKey (String key) {
            for (SignatureTypeEnum value : SignatureTypeEnum.values()) {
                if (value.getKey().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Keys are single upper-case letters: "D", "M" and "Y".
     */
    enum AgeUnitEnum {
        DAY("D", "天"),
        MONTH("M", "月"),
        YEAR("Y", "岁");

        private String key;
        private String value;
        AgeUnitEnum(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Exact match only, so "y" or "Y " returns null rather than YEAR.
         */
        public static AgeUnitEnum getValueByKey (String key) {
            for (AgeUnitEnum value : AgeUnitEnum.values()) {
                if (value.getKey().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Only two keys, "M" and "F", are defined; any other gender code makes getValueByKey return
     * null.
     */
    enum PatientGenderEnum {
        MAN("M", "男"),
        FEMALE("F", "女");

        private String key;
        private String value;
        PatientGenderEnum(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PatientGenderEnum getValueByKey (String key) {
            for (PatientGenderEnum value : PatientGenderEnum.values()) {
                if (value.getKey().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * VALID is declared first with key 1 and INVALID second with key 0, so ordinal and key
     * disagree as in PaymentStatusEnum.
     */
    enum ValidStateEnum {
        VALID(1, "有效"),
        INVALID(0, "无效"),
        WASTE(2, "作废");

        private int key;
        private String value;
        ValidStateEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static ValidStateEnum getValueByKey (int key) {
            for (ValidStateEnum value : ValidStateEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Keys follow declaration order from 0 to 5, so here ordinal and key coincide, with PASS last
     * at 5.
     */
    enum PrescriptionStatusEnum {
        PRE_AUDIT(0, "已预审"),
        NOT_AUDIT(1, "待审核"),
        QUESTION(2, "质疑中"),
        NOT_PASS(3, "未通过"),
        INVALID(4, "已作废"),
        PASS(5, "已通过");

        private int key;
        private String value;
        PrescriptionStatusEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PrescriptionStatusEnum getValueByKey (int key) {
            for (PrescriptionStatusEnum value : PrescriptionStatusEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Three-valued rather than boolean: 2 records that allergy status is not known, separately
     * from 0 for none.
     */
    enum AllergyInformationTypeEnum {
        NOT_IS(0, "无"),
        IS(1, "有"),
        NOT_SURE(2, "不确定");

        private int key;
        private String value;
        AllergyInformationTypeEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static AllergyInformationTypeEnum getValueByKey (int key) {
            for (AllergyInformationTypeEnum value : AllergyInformationTypeEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * IS carries 1 and NOT_IS 0, the reverse of declaration order.
     */
    enum DoubleSignEnum {
        IS(1, "是"),
        NOT_IS(0, "否");

        private int key;
        private String value;
        DoubleSignEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static DoubleSignEnum getValueByKey(int key) {
            for (DoubleSignEnum value : DoubleSignEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    enum OrderStateEnum {
        NOT_CREATE(0, "未创建订单"),
        CREATE(1, "已创建订单"),
        CANCEL(2, "订单已取消");

        private int key;
        private String value;
        OrderStateEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static OrderStateEnum getValueByKey(int key) {
            for (OrderStateEnum value : OrderStateEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Keys start at 1, so 0, which is OUTPATIENT in PrescriptionTypeEnum, returns null here.
     */
    enum PrescriptionSourceEnum {

        OUTPATIENT(1, "门诊"),
        EMERGENCY(2, "急诊"),
        HOSPITAL(3, "住院");

        private int key;
        private String value;

        /**
         * An enum constructor is private whether or not the modifier is written, so this matches
         * the others.
         */
        private PrescriptionSourceEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PrescriptionSourceEnum getValueByKey(int key) {
            for (PrescriptionSourceEnum value : PrescriptionSourceEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }

    }
}
