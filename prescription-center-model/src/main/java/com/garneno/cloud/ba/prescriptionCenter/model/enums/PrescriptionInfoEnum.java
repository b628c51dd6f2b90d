/*
 * Defines the coded values that prescription data carries as enums nested in one interface, so
 * each enum is implicitly public and static. The enums cover prescription source and type, patient
 * age unit, gender and allergy flag, signature kind and double-sign flag, drug system type,
 * prescription status, order state, payment status, pharmacist check result and validity state.
 * Each enum pairs a stored key, either an int or a short string, with a Chinese display label.
 * Each also offers getValueByKey, which scans values() in declaration order and returns the first
 * constant whose key matches, or null when none does. Callers that turn a stored code back into a
 * constant must therefore handle null; the enums share no state and need no call order.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.enums;

/**
 * 枚举值通用接口
 *
 */
public interface PrescriptionInfoEnum {

    /**
     * 处方节点中的处方来源
     */
    enum PrescriptionSourceEnum {

        /**
         * 处方来源-门诊
         */
        OUTPATIENT(Integer.valueOf(1), "门诊"),
        /**
         * 处方来源-急诊
         */
        EMERGENCY(Integer.valueOf(2), "急诊"),
        /**
         * 处方来源-住院
         */
        HOSPITAL(Integer.valueOf(3), "住院"),;
        /**
         * Constants pass Integer.valueOf(n), which unboxes to this int. Source keys start at 1
         * while PrescriptionTypeEnum keys start at 0, so the two code sets are not
         * interchangeable: key 1 means outpatient here but emergency there.
         */
        private int key;
        private String value;

        PrescriptionSourceEnum(int key, String value) {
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
         * Compares ints with ==, so 3 returns HOSPITAL and 0 returns null, since no source
         * constant uses 0.
         */
        public static PrescriptionSourceEnum getValueByKey(int key) {
            for (PrescriptionSourceEnum value : PrescriptionSourceEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 处方信息节点中的处方类型
     */
    enum PrescriptionTypeEnum {

        /**
         * 处方类型-门诊
         */
        OUTPATIENT(Integer.valueOf(0), "门诊"),
        /**
         * 处方类型-急诊
         */
        EMERGENCY(Integer.valueOf(1), "急诊"),
        /**
         * 处方类型-零时医嘱
         */
        TEMPORARY(Integer.valueOf(2), "零时医嘱"),
        /**
         * 处方类型-长期医嘱
         */
        LONG(Integer.valueOf(3), "长期医嘱"),
        /**
         * 处方类型-其它
         */
        OTHER(Integer.valueOf(4), "其它"),
        /**
         * The lone semicolon ends the constant list; Java accepts the trailing comma before it, so
         * a constant can be appended without touching this line.
         */
        ;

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
         * For example, key 0 returns OUTPATIENT and 5 returns null, because the keys only run from
         * 0 to 4.
         */
        public static PrescriptionTypeEnum getValueByKey(int key) {
            for (PrescriptionTypeEnum value : PrescriptionTypeEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 患者基本信息中年龄单位
     */
    enum AgeUnitEnum {

        /**
         * 年龄单位-天
         */
        DAY("D", "天"),
        /**
         * 年龄单位-月
         */
        MONTH("M", "月"),
        /**
         * 年龄单位-年
         */
        YEAR("Y", "岁"),
        ;

        /**
         * The key is a one-letter code, D, M or Y, and the value is the unit label shown after an
         * age; YEAR's label is 岁 rather than 年.
         */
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
         * Calls equals on each constant's key rather than on the argument, so a null key returns
         * null instead of throwing. The match is case-sensitive, so "y" also returns null.
         */
        public static AgeUnitEnum getValueByKey(String key) {
            for (AgeUnitEnum value : AgeUnitEnum.values()) {
                if (value.getKey().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 患者基本信息性别
     */
    enum PatientGenderEnum {

        /**
         * 性别-男
         */
        MAN("M", "男"),
        /**
         * 性别-女
         */
        FEMALE("F", "女"),
        ;

        /**
         * The key is the one-letter code M or F; MAN and FEMALE are matched only through this key,
         * never through the label.
         */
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

        /**
         * Works like the age-unit lookup: a null argument yields null, and so does lowercase "m",
         * because String.equals is case-sensitive.
         */
        public static PatientGenderEnum getValueByKey(String key) {
            for (PatientGenderEnum value : PatientGenderEnum.values()) {
                if (value.getKey().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 患者基本信息中过敏，是否存在
     */
    enum AllergyInformationTypeEnum {

        /**
         * 是否过敏，无
         */
        NOT_IS(Integer.valueOf(0), "无"),
        /**
         * 是否过敏，有
         */
        IS(Integer.valueOf(1), "有"),
        /**
         * 是否过敏，不确定
         */
        NOT_SURE(Integer.valueOf(2), "不确定"),
        ;

        /**
         * The allergy flag has three states rather than a boolean: 0 none, 1 present, 2 unsure.
         * Code that treats any non-zero key as "allergic" would misread NOT_SURE.
         */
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

        /**
         * For example, key 2 returns NOT_SURE and any key outside 0 to 2 returns null.
         */
        public static AllergyInformationTypeEnum getValueByKey(int key) {
            for (AllergyInformationTypeEnum value : AllergyInformationTypeEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 签名信息中签名类型
     */
    enum SignatureTypeEnum {

        /**
         * 签名类型, 医师签名
         */
        DOCTOR_SIGNATURE("doctorSignature", "医师签名", 1),
        /**
         * 签名类型, 医师双签
         */
        DOCTOR_DOUBLE_SIGNATURE("doctorDoubleSignature", "医师双签", 2),
        /**
         * 签名类型, 审方药师签名
         */
        PHARMACIST_SIGNATURE("pharmacistSignature", "审方药师签名", 3),
        /**
         * 签名类型, 核对药师签名
         */
        CHECK_PHARMACIST_SIGNATURE("checkPharmacistSignature", "核对药师签名", 4),
        /**
         * 签名类型, 调配药师签名
         */
        DISPENSEME_DICINE_SIGNATURE("dispensemeDicineSignature", "调配药师签名", 5),
        /**
         * 签名类型, 发药药师签名
         */
        DISPENSING_PHARMACIST_SIGNATURE("dispensingPharmacistSignature", "发药药师签名", 6),
        ;

        private String key;
        private String value;
        /**
         * The sort value runs from 1 to 6 in declaration order and is read through getSort. It
         * equals ordinal() + 1 only while the constants keep their current order; because it is
         * stored explicitly, moving a constant does not change its sort.
         */
        private int sort;

        SignatureTypeEnum(String key, String value, int sort) {
            this.key = key;
            this.value = value;
            this.sort = sort;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public int getSort() {
            return sort;
        }

        /**
         * Keys are camelCase names matched exactly. For example, "pharmacistSignature" returns
         * PHARMACIST_SIGNATURE, while "PharmacistSignature" or null returns null.
         */
        public static SignatureTypeEnum getValueByKey(String key) {
            for (SignatureTypeEnum value : SignatureTypeEnum.values()) {
                if (value.getKey().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }


    /**
     * 签名信息中是否需要双签
     */
    enum DoubleSignEnum {

        /**
         * 是，需要双签
         */
        IS(Integer.valueOf(1), "是"),
        /**
         * 否，不需要双签
         */
        NOT_IS(Integer.valueOf(0), "否"),
        ;

        /**
         * IS is declared before NOT_IS but carries key 1 against 0, so ordinal() and key differ
         * here; only getKey gives the stored code.
         */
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

        /**
         * For example, key 1 returns IS and key 0 returns NOT_IS; every other int returns null.
         */
        public static DoubleSignEnum getValueByKey(int key) {
            for (DoubleSignEnum value : DoubleSignEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 处方系统类型, 1: 西药方处方 2: 中成药处方 3: 中草药处方
     */
    enum PrescriptionSystemTypeEnum {

        /**
         * 处方系统类型, 1: 西药方处方
         */
        WESTERN_MEDICINE(Integer.valueOf(1), "西药方"),
        /**
         * 处方系统类型, 2: 中成药处方
         */
        PROPRIETARY_CHINESE_MEDICINE(Integer.valueOf(2), "中成药"),
        /**
         * 处方系统类型, 3: 中草药处方
         */
        CHINESE_MEDICINE(Integer.valueOf(3), "中草药处方"),
        ;

        /**
         * Keys run from 1 to 3: 1 Western medicine, 2 Chinese patent medicine, 3 Chinese herbal
         * prescription.
         */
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

        public static PrescriptionSystemTypeEnum getValueByKey(int key) {
            for (PrescriptionSystemTypeEnum value : PrescriptionSystemTypeEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 处方状态, 0: 已预审 1: 待审核 2: 质疑中 3: 未通过  4: 已作废  5: 已通过
     */
    enum PrescriptionStatusEnum {

        /**
         * 处方状态, 0: 已预审
         */
        PRE_AUDIT(Integer.valueOf(0), "已预审"),
        /**
         * 处方状态, 1: 待审核
         */
        NOT_AUDIT(Integer.valueOf(1), "待审核"),
        /**
         * 处方状态, 2: 质疑中
         */
        QUESTION(Integer.valueOf(2), "质疑中"),
        /**
         * 处方状态, 3: 未通过
         */
        NOT_PASS(Integer.valueOf(3), "未通过"),
        /**
         * 处方状态, 4: 已作废
         */
        INVALID(Integer.valueOf(4), "已作废"),
        /**
         * 处方状态, 5: 已通过
         */
        PASS(Integer.valueOf(5), "已通过"),
        ;

        /**
         * Status keys run from 0 to 5 in declaration order, so here, unlike in several sibling
         * enums, ordinal() happens to equal the key.
         */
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

        /**
         * For example, key 5 returns PASS and key 6 returns null.
         */
        public static PrescriptionStatusEnum getValueByKey(int key) {
            for (PrescriptionStatusEnum value : PrescriptionStatusEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 医嘱开单状态, 0: 未创建订单 1: 已创建订单 2: 订单已取消
     */
    enum OrderStateEnum {

        /**
         * 医嘱开单状态, 0: 未创建订单
         */
        NOT_CREATE(Integer.valueOf(0), "未创建订单"),
        /**
         * 医嘱开单状态, 1: 已创建订单
         */
        CREATE(Integer.valueOf(1), "已创建订单"),
        /**
         * 医嘱开单状态, 2: 订单已取消
         */
        CANCEL(Integer.valueOf(2), "订单已取消"),
        ;

        /**
         * Order-state keys run from 0 to 2 and match declaration order.
         */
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
     * 缴费状态 0: 待缴费 1: 已缴费 2: 已过期
     */
    enum PaymentStatusEnum {

        /**
         * 缴费状态 1: 已缴费
         */
        PAY_COST(Integer.valueOf(1), "已缴费"),
        /**
         * 缴费状态 0: 待缴费
         */
        NOT_PAY_COST(Integer.valueOf(0), "待缴费"),
        /**
         * 缴费状态 2: 已过期
         */
        OVERDUE(Integer.valueOf(2), "已过期"),
        ;

        /**
         * PAY_COST is declared first but carries key 1, and NOT_PAY_COST carries key 0, so
         * ordinal() does not match the key.
         */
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

        public static PaymentStatusEnum getValueByKey(int key) {
            for (PaymentStatusEnum value : PaymentStatusEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 处方审核结果状态 0: 未审 1: 质疑 2: 通过 3:拒绝
     */
    enum PharmacistCheckResultEnum {

        /**
         * 0: 未审
         */
        NOT_AUDIT(Integer.valueOf(0), "未审"),
        /**
         * 1: 质疑
         */
        QUESTION(Integer.valueOf(1), "质疑"),
        /**
         * 2: 通过
         */
        PASS(Integer.valueOf(2), "通过"),
        /**
         * 3: 拒绝
         */
        REFUSED(Integer.valueOf(3), "拒绝"),
        ;

        /**
         * These keys differ from PrescriptionStatusEnum's for similar words: QUESTION is 1 here
         * but 2 there, and PASS is 2 here but 5 there. Map between the two through the constants,
         * not through raw numbers.
         */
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

        public static PharmacistCheckResultEnum getValueByKey(int key) {
            for (PharmacistCheckResultEnum value : PharmacistCheckResultEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 状态 (1有效, 0无效, 2作废)
     */
    enum ValidStateEnum {

        /**
         * 1有效
         */
        VALID(Integer.valueOf(1), "有效"),
        /**
         * 0无效
         */
        INVALID(Integer.valueOf(0), "无效"),
        /**
         * 2作废
         */
        WASTE(Integer.valueOf(2), "作废"),
        ;

        /**
         * VALID is declared first with key 1 and INVALID second with key 0, so ordinal() does not
         * equal the key.
         */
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

        /**
         * For example, key 2 returns WASTE and -1 returns null.
         */
        public static ValidStateEnum getValueByKey(int key) {
            for (ValidStateEnum value : ValidStateEnum.values()) {
                if (value.getKey() == key) {
                    return value;
                }
            }
            return null;
        }
    }
}
