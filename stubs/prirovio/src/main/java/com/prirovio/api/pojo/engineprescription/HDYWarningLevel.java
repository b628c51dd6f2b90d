// Stand-in for the prescription side's audit warning levels (com.prirovio): code to message lookup.
package com.prirovio.api.pojo.engineprescription;

public enum HDYWarningLevel {

    FAIL("FAIL", "审方失败"),
    D("D", "禁用"),
    R("R", "慎用"),
    I("I", "提示"),
    OK("OK", "通过");

    private final String code;
    private final String msg;

    HDYWarningLevel(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public static String getMsgByCode(String code) {
        for (HDYWarningLevel level : values()) {
            if (level.code.equals(code)) {
                return level.msg;
            }
        }
        return null;
    }
}
