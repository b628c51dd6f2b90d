/*
 * Keeps the prescription domain's code tables as enums nested in one interface, so each is
 * implicitly public and static and is used as PrescriptionInfoEnum.XxxEnum. Each enum pairs a
 * stored code (key, an int or a String) with a Chinese display label (value). Both are assigned
 * once in the constructor and read through getters. Every enum offers getValueByKey, which turns a
 * stored code back into a constant and returns null for an unknown code. Code ranges and starting
 * values differ from enum to enum, so a code is only meaningful against its own enum.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.enums;

public interface PrescriptionInfoEnum {
    //处方类型
    enum PrescriptionTypeEnum{
        /**
         * Codes run 0 to 4 in declaration order, so here key happens to equal ordinal(); several
         * enums below break that pattern.
         */
        OUTPATIENT(0,"门诊"),
        EMERGENCY(1,"急诊"),
        TEMPORARY(2,"零时医嘱"),
        LONG(3,"长期医嘱"),
        OTHER(4,"其它");

        /**
         * key is the code persisted or exchanged; value is only the human-readable label.
         */
        private int key;
        private  String value;

        private PrescriptionTypeEnum(int key, String value) {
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
         * Linear scan over values(), which builds a fresh array on each call; the first constant
         * with an equal key wins and null is returned otherwise. For example, 5 yields null, so
         * callers must null-check.
         */
        public static PrescriptionTypeEnum getValueByKey(int key) {
            for (PrescriptionTypeEnum value : PrescriptionTypeEnum.values()) {
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }
    //性别
    enum PatientGenderEnum {
        /**
         * Keys are single uppercase letters and matching is case-sensitive, so "m" returns null;
         * "M" means male here but month in AgeUnitEnum.
         */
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

        public static PatientGenderEnum getValueByKey(String key) {
            for (PatientGenderEnum value : values()) {
                // equals is called on the constant's own non-null key, so a null argument simply
                // ends with null instead of throwing.
                if (value.getKey().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }

    //年龄单位
    enum AgeUnitEnum {
        /**
         * Letter codes D, M and Y; the label for YEAR is the Chinese unit used when stating a
         * person's age.
         */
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

        public static AgeUnitEnum getValueByKey(String key) {
            for (AgeUnitEnum value : values()) {
                if (value.getKey().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }

    //处方来源
    enum PrescriptionSourceEnum{
        /**
         * Codes start at 1, so OUTPATIENT and EMERGENCY share names with PrescriptionTypeEnum but
         * not codes; looking up a type code of 0 here returns null.
         */
        OUTPATIENT(1,"门诊"),
        EMERGENCY(2,"急诊"),
        HOSPITAL(3,"住院");

        private int key;
        private  String value;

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
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }

    //处方状态
    enum PrescriptionStatusEnum{
        /**
         * Codes 0 to 5. PASS is 5 here but 2 in PharmacistCheckResultEnum, and NOT_AUDIT and
         * QUESTION also differ (1/0 and 2/1), so the same-named constants are not interchangeable.
         */
        PRE_AUDIT(0,"已预审"),
        NOT_AUDIT(1,"待审核"),
        QUESTION(2,"质疑中"),
        NOT_PASS(3,"未通过"),
        INVALID(4,"已作废"),
        PASS(5,"已通过");

        private int key;
        private  String value;

        private PrescriptionStatusEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PrescriptionStatusEnum getValueByKey(int key) {
            for (PrescriptionStatusEnum value : PrescriptionStatusEnum.values()) {
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }

    //订单状态
    enum OrderStateEnum{
        /**
         * Codes 0 to 2 track whether an order exists for the prescription and whether it was
         * cancelled.
         */
        NOT_CREATE(0,"未创建订单"),
        CREATE(1,"已创建订单"),
        CANCEL(2,"订单已取消");

        private int key;
        private  String value;

        private OrderStateEnum(int key, String value) {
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
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }

    //缴费状态
    enum PaymentStatusEnum{
        /**
         * Declaration order differs from code order. PAY_COST has ordinal 0 but key 1, and
         * NOT_PAY_COST has ordinal 1 but key 0, so only getKey() or getValueByKey give the stored
         * code; for example getValueByKey(0) returns NOT_PAY_COST.
         */
        PAY_COST(1,"已缴费"),
        NOT_PAY_COST(0,"待缴费"),
        OVERDUE(2,"已过期");

        private int key;
        private  String value;

        private PaymentStatusEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PaymentStatusEnum getValueByKey(int key) {
            for (PaymentStatusEnum value : PaymentStatusEnum.values()) {
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }

    //药师审核结果状态
    enum PharmacistCheckResultEnum{
        /**
         * Codes 0 to 3 for a pharmacist's review outcome, distinct from the overall prescription
         * status codes.
         */
        NOT_AUDIT(0,"未审"),
        QUESTION(1,"质疑"),
        PASS(2,"通过"),
        REFUSED(3,"拒绝");

        private int key;
        private  String value;

        private PharmacistCheckResultEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PharmacistCheckResultEnum getValueByKey(int key) {
            for (PharmacistCheckResultEnum value : PharmacistCheckResultEnum.values()) {
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }

    //过敏信息类型
    enum AllergyInformationTypeEnum{
        /**
         * Three states rather than a boolean. Code 2 records that allergy status is uncertain,
         * which is neither "has" (1) nor "has none" (0).
         */
        NOT_IS(0,"无"),
        IS(1,"有"),
        NOT_SURE(2,"不确定");

        private int key;
        private  String value;

        private AllergyInformationTypeEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static AllergyInformationTypeEnum getValueByKey(int key) {
            for (AllergyInformationTypeEnum value : AllergyInformationTypeEnum.values()) {
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }

    //处方有效状态
    enum ValidStateEnum{
        /**
         * Codes start at 1, so a default int 0 maps to null rather than to VALID.
         */
        VALID(1,"有效"),
        INVALID(2,"无效"),
        WASTE(3,"作废");

        private int key;
        private  String value;

        private ValidStateEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static ValidStateEnum getValueByKey(int key) {
            for (ValidStateEnum value : ValidStateEnum.values()) {
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }

    //处方系统类型
    enum PrescriptionSystemTypeEnum{
        /**
         * Codes 1 to 3 classify the prescription by kind of medicine.
         */
        WESTERN_MEDICINE(1,"西药方"),
        PROPRIETARY_CHINESE_MEDICINE(2,"中成药"),
        CHINESE_MEDICINE(3,"中草药处方");

        private int key;
        private  String value;

        private PrescriptionSystemTypeEnum(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static PrescriptionSystemTypeEnum getValueByKey(int key) {
            for (PrescriptionSystemTypeEnum value : PrescriptionSystemTypeEnum.values()) {
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }

    //签名类型
    enum SignatureTypeEnum{
        /**
         * Keys are camelCase strings, not numbers, and are matched exactly by getValueByKey.
         */
        DOCTOR_DOUBLE_SIGNATURE("doctorDoubleSignature","医师双签"),
        PHARMACIST_SIGNATURE("pharmacistSignature","审方药师签名"),
        DISPENSEME_DICINE_SIGNATURE("dispensemeDicineSignature","调配药师签名"),
        CHECK_PHARMACIST_SIGNATURE("checkPharmacistSignature","核对药师签名"),
        DISPENSING_PHARMACIST_SIGNATURE("dispensingPharmacistSignature","发药药师签名");

        private String key;
        private  String value;

        private SignatureTypeEnum(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static SignatureTypeEnum getValueByKey(String key) {
            for (SignatureTypeEnum value : SignatureTypeEnum.values()) {
                // Case-sensitive exact match; "DoctorDoubleSignature" would return null.
                if (value.getKey().equals(key)) return value;
            }
            return null;
        }
    }

    //双签标识枚举
    enum DoubleSignEnum{
        /**
         * Yes is declared before no, so IS has ordinal 0 but key 1; rely on the key, not the
         * ordinal.
         */
        IS(1,"是"),
        NOT_IS(0,"否");

        private int key;
        private  String value;

        private DoubleSignEnum(int key, String value) {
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
         * Only 1 maps to IS and 0 to NOT_IS; any other code returns null.
         */
        public static DoubleSignEnum getValueByKey(int key) {
            for (DoubleSignEnum value : DoubleSignEnum.values()) {
                if (value.getKey() == key) return value;
            }
            return null;
        }
    }
}
