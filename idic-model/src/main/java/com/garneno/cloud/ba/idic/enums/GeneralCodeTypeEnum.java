package com.garneno.cloud.ba.idic.enums;

/**
 * Code prefixes handed to IdGenerator.getNewId: O* for organisation dictionaries, the others for the
 * platform dictionaries. The prefix is the constant's own name.
 */
public enum GeneralCodeTypeEnum {
    OGM("机构过敏"), OICD("机构诊断"), ICD("平台诊断"), ONL("机构年龄"), OJB("机构疾病"), ORQ("机构人群"),
    OPC("机构频次"), OTJ("机构给药途径"), NL("平台年龄"), JB("平台疾病"), JX("平台剂型"), CF("化学成分"),
    RM("溶媒"), RS("妊娠"), RQ("平台人群"), BR("哺乳"), U("单位换算"), DW("单位"), PC("平台频次"), TJ("平台给药途径");

    private final String message;

    GeneralCodeTypeEnum(String message) {
        this.message = message;
    }

    public String code() {
        return name();
    }

    public String message() {
        return message;
    }
}
