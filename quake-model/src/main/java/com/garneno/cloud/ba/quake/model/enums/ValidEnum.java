/*
 * Collects enums for client type, scheme type, auditor team, timeout pass, config type, switch
 * state and prescription status. Each implements EnumTypeInterface, so EnumValidtor can compare
 * its keys by string form. Each also has a static lookup that scans values() in declaration order
 * and returns the first match or null. ClientTypeEnum and SchemeTypeEnum share one pattern: a
 * lookup from text, a getRuleType check, and setters that change the shared constant.
 */
package com.garneno.cloud.ba.quake.model.enums;

import org.springframework.util.StringUtils;

/**
 * @className ValidEnum
 **/
public interface ValidEnum {

    /**
     * Client types keyed 10 and 20. The key is what EnumValidtor and clientTypeEnum compare
     * against.
     */
    enum ClientTypeEnum implements EnumTypeInterface<Integer>{

        PRESCRIPTION_TEAM(10,"审方团队"),

        PHARMACY_CIRCULATION(20,"药店流转");

        private Integer type;

        private String desc;

        /**
         * Matches the decimal text of the key exactly, so "10" gives PRESCRIPTION_TEAM, while "
         * 10" or "010" give null.
         */
        public static ClientTypeEnum clientTypeEnum(String type) {
            if (StringUtils.isEmpty(type)) return null;
            for (ClientTypeEnum itemType : ClientTypeEnum.values()) {
                if (String.valueOf(itemType.getKey()).equals(type)) {
                    return itemType;
                }
            }
            return null;
        }

        ClientTypeEnum(Integer type,String desc){
            this.type= type;
            this.desc=desc;
        }

        /**
         * A null argument returns null before the scan. Otherwise it returns the given constant's
         * type once some constant's key equals it, and null if none does.
         */
        public static Integer getRuleType(ClientTypeEnum ceType){
            if (ceType == null){
                return null;
            }
            for(ClientTypeEnum itemType : ClientTypeEnum.values()){
                if(itemType.getKey().equals(ceType.type)){
                    return ceType.type;
                }
            }
            return null;
        }


        @Override
        public Integer getKey() {
            return type;
        }

        /**
         * Constants are single shared instances, so a new type set here changes the key seen by
         * getKey, clientTypeEnum and validation everywhere.
         */
        public void setType(Integer type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    enum SchemeTypeEnum implements EnumTypeInterface<Integer>{

        COMMON_SCHEME(1,"通用方案"),

        PRIORITY_SCHEME(2,"优先方案");

        private Integer type;

        private String desc;

        /**
         * "1" gives COMMON_SCHEME and "2" gives PRIORITY_SCHEME. Null, empty or any other text
         * gives null.
         */
        public static SchemeTypeEnum schemeTypeEnum(String type) {
            if (StringUtils.isEmpty(type)) return null;
            for (SchemeTypeEnum itemType : SchemeTypeEnum.values()) {
                if (String.valueOf(itemType.getKey()).equals(type)) {
                    return itemType;
                }
            }
            return null;
        }

        SchemeTypeEnum(Integer type,String desc){
            this.type= type;
            this.desc=desc;
        }

        /**
         * Same check as ClientTypeEnum.getRuleType: null in gives null out. Otherwise it returns
         * the argument's type once a constant with an equal key is found.
         */
        public static Integer getRuleType(SchemeTypeEnum ceType){
            if (ceType == null){
                return null;
            }
            for(SchemeTypeEnum itemType : SchemeTypeEnum.values()){
                if(itemType.getKey().equals(ceType.type)){
                    return ceType.type;
                }
            }
            return null;
        }


        @Override
        public Integer getKey() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    enum AuditorTeamType implements EnumTypeInterface<Integer> {

        AUDITOR(1, "审方团队"),

        DRUG(2, "药店审方");

        /**
         * Stored as a primitive int and boxed by getKey, so this key is never null.
         */
        private int key;

        private String value;

        AuditorTeamType(int key, String value){
            this.key = key;
            this.value = value;
        }


        @Override
        public Integer getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unboxes each key and compares with ==, so 2 gives DRUG and any value other than 1 or 2
         * gives null.
         */
        public static AuditorTeamType getValueByKey(int key){
            for(AuditorTeamType value : AuditorTeamType.values()){
                if(value.getKey().intValue() == key)
                    return value;
            }
            return null;
        }
    }

    /**
     * Whether a timed-out item passes: key 1 passes and key 0 does not.
     */
    enum IsTimeoutPasses implements EnumTypeInterface<Integer> {

        YSE(1, "通过"),

        NO(0, "不通过");

        private int key;

        private String value;

        IsTimeoutPasses(int key, String value){
            this.key = key;
            this.value = value;
        }


        @Override
        public Integer getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Same int scan as AuditorTeamType: 1 gives YSE, 0 gives NO, and anything else gives null.
         */
        public static IsTimeoutPasses getValueByKey(int key){
            for(IsTimeoutPasses value : IsTimeoutPasses.values()){
                if(value.getKey().intValue() == key)
                    return value;
            }
            return null;
        }
    }

    /**
     * Configuration types keyed by the text manage_rule and drug_rule. EnumValidtor compares these
     * directly with the validated value's string form.
     */
    enum CfgType implements EnumTypeInterface<String> {

        MANAGE_RULE("manage_rule", "管理规则"),

        DRUG_RULE("drug_rule", "药品规则");

        private String key;

        private String value;

        CfgType(String key, String value){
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

        public static CfgType getValueByKey(int key){
            for(CfgType value : CfgType.values()){
                if(value.getKey().equals(key))
                    return value;
            }
            return null;
        }
    }

    /**
     * Switch states keyed by the text ON and OFF. EnumValidtor's match is case-sensitive, so "on"
     * would not match ON.
     */
    enum Status implements EnumTypeInterface<String> {

        ON("ON", "开启"),

        OFF("OFF", "关闭");

        private String key;

        private String value;

        Status(String key, String value){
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

        public static Status getValueByKey(int key){
            for(Status value : Status.values()){
                if(value.getKey().equals(key))
                    return value;
            }
            return null;
        }
    }

    /**
     * Prescription handling states keyed by the text "0" and "1". An integer 0 or 1 therefore
     * passes EnumValidtor through its string form.
     */
    enum PrescriptionStatus implements EnumTypeInterface<String> {

        NOT_DO("0", "待处理"),

        HAS_DO("1", "已处理");

        private String key;

        private String value;

        PrescriptionStatus(String key, String value){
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

        /**
         * Turns the int into its decimal text before comparing, so 1 gives HAS_DO and 2 gives
         * null.
         */
        public static PrescriptionStatus getValueByKey(int key){
            for(PrescriptionStatus value : PrescriptionStatus.values()){
                if(value.getKey().equals(String.valueOf(key)))
                    return value;
            }
            return null;
        }
    }


}
