/*
 * Pairs short code strings with Chinese labels for log submit types and call results, and
 * getNameByIndex turns a stored code back into its label.
 */
package com.garneno.cloud.ba.quake.domain.prescription.enums;

/**
 * @desc：颁发日志枚举
 */
public enum PharmaceutisLogEnum {

    SUBMIT_TYPE_1("1", "提交"),
    SUBMIT_TYPE_2("2", "双签提交"),

    /**
     * The stored code is "scuccess" exactly as spelled, so a lookup must pass that same string.
     */
    INVOKE_RESULT_SUCCESS("scuccess","成功"),
    INVOKE_RESULT_FAIL("fail","失败");

    private final String index;

    private final String name;
    PharmaceutisLogEnum(String index,String name) {
        this.index=index;
        this.name=name;
    }
    /**
     * Scans the constants in declaration order and returns the label of the first one whose code
     * equals the argument, so "2" gives "双签提交". An unknown or null code gives null.
     */
    public static String getNameByIndex(String index){
        for (PharmaceutisLogEnum c : PharmaceutisLogEnum.values()) {
            if(c.getIndex().equals(index)){
                return  c.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

}
