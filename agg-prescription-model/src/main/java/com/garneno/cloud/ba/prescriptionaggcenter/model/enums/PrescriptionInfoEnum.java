/*
 * Groups the coded dictionaries used for prescription data: each nested enum pairs a stored key
 * (an int code, or a short string for age unit, gender and signature type) with a Chinese display
 * label. Callers turn an incoming code into a constant through that enum's static getValueByKey,
 * which scans values() in declaration order and returns null when nothing matches. They then read
 * getKey() to store the code and getValue() to show the label. The enums share no state and need
 * no call order.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

/**
 * Member types of an interface are implicitly public and static, so each enum is used as
 * PrescriptionInfoEnum.XxxEnum without any instance.
 */
public interface PrescriptionInfoEnum {
    /**
     * Age unit codes D, M and Y, labelled as days, months and years of age.
     */
    enum AgeUnitEnum{
        DAY("D", "天"),
        MONTH("M", "月"),
        YEAR("Y", "岁"),
        ;
        /**
         * Non-final but assigned only in the constructor and never given a setter, so each
         * constant keeps its key and label for the life of the JVM.
         */
        private String key;
        private String value;

        private AgeUnitEnum(String key, String value) {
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
         * Compares with it.getKey().equals(key), so a null argument returns null instead of
         * throwing, and the match is case-sensitive: "d" finds nothing.
         */
        public static AgeUnitEnum getValueByKey(String key) {
            for (AgeUnitEnum it : AgeUnitEnum.values()) {
                if (it.getKey().equals(key)) {
                    return it;
                }
            }
            return null;
        }
    }
    /**
     * 处方状态, 0:已预审 1:待审核 2:质疑中 3:未通过 4:已作废 5:已通过
     */
    enum PrescriptionStatusEnum{
        /**
         * Keys run 0 to 5 in declaration order, so here key equals ordinal(); several enums below
         * break that, so persist getKey() rather than ordinal().
         */
        PRE_AUDIT( 0, "已预审"),
        NOT_AUDIT( 1, "待审核"),
        QUESTION( 2, "质疑中"),
        NOT_PASS( 3, "未通过"),
        INVALID( 4, "已作废"),
        PASS( 5, "已通过"),
        ;
        private int key;
        private String value;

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

        /**
         * Takes a primitive int, so a null Integer from a caller throws NullPointerException on
         * unboxing before the loop runs; any code outside 0..5 returns null.
         */
        public static PrescriptionStatusEnum getValueByKey(int key) {
            for (PrescriptionStatusEnum it : PrescriptionStatusEnum.values()) {
                if (it.getKey() == key) {
                    return it;
                }
            }
            return null;
        }
    }
    /**
     * 处方来源:  门诊来源传 1 住院来源传3 急诊来源传2
     */
    enum PrescriptionSourceEnum{
        /**
         * Source codes differ from PrescriptionTypeEnum: outpatient is 1 here but 0 there, and 3
         * means inpatient here but a long-term order there, so a code must be looked up in the
         * enum it was stored for.
         */
        OUTPATIENT( 1, "门诊"),
        EMERGENCY( 2, "急诊"),
        HOSPITAL( 3, "住院"),
        ;
        private int key;
        private String value;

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

        public static PrescriptionSourceEnum getValueByKey(int key){
            for(PrescriptionSourceEnum it : PrescriptionSourceEnum.values()){
                if(it.getKey() == key)return it;
            }
            return null;
        }

    }
    /**
     * Type codes 0..4 mix visit kind with order duration, temporary versus long-term, and keep
     * OTHER at 4 as a catch-all.
     */
    enum PrescriptionTypeEnum{
        OUTPATIENT( 0, "门诊"),
        EMERGENCY( 1, "急诊"),
        TEMPORARY( 2, "零时医嘱"),
        LONG( 3, "长期医嘱"),
        OTHER( 4, "其它"),
        ;
        private int key;
        private String value;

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

        public static PrescriptionTypeEnum getValueByKey(int key) {
            for (PrescriptionTypeEnum it : PrescriptionTypeEnum.values()) {
                if (it.getKey() == key) {
                    return it;
                }
            }
            return null;
        }
    }

    /**
     * 处方系统
     */
    enum PrescriptionSystemTypeEnum{
        /**
         * System type keys start at 1, so getValueByKey(0) returns null.
         */
        WESTERN_MEDICINE( 1, "西药方"),
        PROPRIETARY_CHINESE_MEDICINE( 2, "中成药"),
        CHINESE_MEDICINE( 3, "中草药方"),
        ;
        private int key;
        private String value;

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

        public static PrescriptionSystemTypeEnum getValueByKey(int key){
            for(PrescriptionSystemTypeEnum it : PrescriptionSystemTypeEnum.values()){
                if(it.getKey() == key)return it;
            }
            return null;
        }
    }
    /**
     * 审核结果 0: 未审核 1: 质疑 2: 通过 3：拒绝
     */
    enum PharmacistCheckResultEnum{
        /**
         * Pharmacist verdicts use their own numbering: PASS is 2 here but 5 in
         * PrescriptionStatusEnum, and QUESTION is 1 here but 2 there, so the two must not be
         * compared by raw key.
         */
        NOT_AUDIT( 0, "未审"),
        QUESTION( 1, "质疑"),
        PASS( 2, "通过"),
        REFUSED( 3, "拒绝"),
        ;
        private int key;
        private String value;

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
            for (PharmacistCheckResultEnum it : PharmacistCheckResultEnum.values()) {
                if (it.getKey() == key) {
                    return it;
                }
            }
            return null;
        }
    }

    /**
     * 支付状态 1已缴费,0待缴费,2已过期
     */
    enum PaymentStatusEnum{
        /**
         * Declared out of key order: PAY_COST has ordinal() 0 but key 1, and NOT_PAY_COST has
         * ordinal() 1 but key 0, so values() order is not key order.
         */
        PAY_COST(1, "已缴费"),
        NOT_PAY_COST(0, "待缴费"),
        OVERDUE(2, "已过期"),
        ;

        private int key;
        private String value;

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

        public static PaymentStatusEnum getValueByKey(int key){
            for(PaymentStatusEnum it : PaymentStatusEnum.values()){
                if(it.getKey() == key)return it;
            }
            return null;
        }
    }

    /**
     * 是否双签名,0否,1是的意思,
     */
    enum DoubleSignEnum{
        /**
         * IS (1) is declared before NOT_IS (0), so ordinal and key are swapped here too.
         */
        IS( 1, "是"),
        NOT_IS( 0, "否"),
        ;
        private int key;
        private String value;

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

        public static DoubleSignEnum getValueByKey(int key) {
            for (DoubleSignEnum it : DoubleSignEnum.values()) {
                if (it.getKey() == key) {
                    return it;
                }
            }
            return null;
        }
    }

    /**
     * 是否过敏 0:无,1:有.2:不确定
     */
    enum AllergyInformationTypeEnum{
        /**
         * Three-valued rather than boolean: 2 records that allergy status is unknown, which is
         * distinct from 0 meaning none.
         */
        NOT_IS( 0, "无"),
        IS( 1, "有"),
        NOT_SURE( 2, "不确定"),
        ;

        private int key;
        private String value;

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
            for (AllergyInformationTypeEnum it : AllergyInformationTypeEnum.values()) {
                if (it.getKey() == key) {
                    return it;
                }
            }
            return null;
        }
    }

    /**
     * 患者性别
     */
    enum PatientGenderEnum{
        /**
         * Gender keys are single upper-case letters; getValueByKey("m") returns null because
         * equals is case-sensitive.
         */
        MAN("M", "男"),
        FEMALE("F", "女"),
        ;

        private String key;
        private String value;

        private PatientGenderEnum(String key, String value) {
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
            for (PatientGenderEnum it : PatientGenderEnum.values()) {
                if (it.getKey().equals(key)) {
                    return it;
                }
            }
            return null;
        }
    }

    /**
     * 下单状态码。 0：未创建，1：订单已创建，2：订单已取消
     */
    enum OrderStateEnum{
        /**
         * 0 means no order exists yet, 1 created and 2 cancelled; any other code returns null from
         * the lookup.
         */
        NOT_CREATE( 0, "未创建订单"),
        CREATE( 1, "已创建订单"),
        CANCEL( 2, "订单已取消"),
        ;
        private int key;
        private String value;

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
            for (OrderStateEnum it : OrderStateEnum.values()) {
                if (it.getKey() == key) {
                    return it;
                }
            }
            return null;
        }
    }

    /**
     * 有效状态：1、有效  0、无效 2、作废
     */
    enum ValidStateEnum{
        /**
         * VALID (1) is declared before INVALID (0), and WASTE (2) marks a voided record as
         * separate from one that is merely invalid.
         */
        VALID( 1, "有效"),
        INVALID( 0, "无效"),
        WASTE( 2, "作废"),
        ;

        private int key;
        private String value;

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
            for (ValidStateEnum it : ValidStateEnum.values()) {
                if (it.getKey() == key) {
                    return it;
                }
            }
            return null;
        }
    }

    /**
     * 签章图片类型（医师双签，审方药师签名，调配药师签名、核对药师签名、发药药师签名）
     */
    enum SignatureTypeEnum{
        /**
         * Keys are camelCase identifiers and getValueByKey needs an exact match, so
         * "PharmacistSignature" returns null.
         */
        DOCTOR_DOUBLE_SIGNATURE("doctorDoubleSignature", "医师双签"),
        PHARMACIST_SIGNATURE("pharmacistSignature", "审方药师签名"),
        DISPENSEME_DICINE_SIGNATURE("dispensemeDicineSignature", "调配药师签名"),
        CHECK_PHARMACIST_SIGNATURE("checkPharmacistSignature", "核对药师签名"),
        DISPENSING_PHARMACIST_SIGNATURE("dispensingPharmacistSignature", "发药药师签名"),
        ;
        private String key;
        private String value;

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
            for (SignatureTypeEnum it : SignatureTypeEnum.values()) {
                if (it.getKey().equals(key)) {
                    return it;
                }
            }
            return null;
        }
    }
}
