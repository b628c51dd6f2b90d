/*
 * Dictionary entries for rule fields, each tagged with a type group (age unit, comparison,
 * belonging, gender, warning level, dosage basis), a stored value and a display label. No lookup
 * is defined here.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

public enum RuleDicEnum{

    AGE_Y("age","Y","岁"),
    AGE_M("age","M","月"),
    AGE_D("age","D","天"),

    COMPARE_GR("compare",">","大于"),
    COMPARE_GE("compare",">=","大于等于"),
    COMPARE_LT("compare","<","小于"),
    COMPARE_LE("compare","<=","小于等于"),

    BELONGED_0("belonged","0","属于"),
    BELONGED_1("belonged","1","不属于"),

    GENDER_M("gender","男","男"),
    GENDER_W("gender","女","女"),

    WARNING_D("warning","D","禁用"),
    WARNING_R("warning","R","慎用"),
    WARNING_I("warning","I","提示"),

    DOSAGE_0("dosage","0","每次剂量"),
    DOSAGE_1("dosage","1","每日剂量")

    ;

    /**
     * Arguments come as type, value, label, which differs from the order the fields are declared
     * in. A value is unique only within its type: "D" is both AGE_D and WARNING_D, and "0" is both
     * BELONGED_0 and DOSAGE_0.
     */
    RuleDicEnum(String type,String value, String label) {
        this.value = value;
        this.label = label;
        this.type = type;
    }

    private String value;
    private String label;
    private String type;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }
}
