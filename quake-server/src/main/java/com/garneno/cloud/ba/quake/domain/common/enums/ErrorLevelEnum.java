/*
 * Sorts audit error codes into two levels. Codes "1" to "3" are the top-level failures, and each
 * other entry names one of them in pCode. Looking up a code and then its pCode therefore climbs
 * from a detailed error to its parent. Codes run from "1" to "25", and "7" has no entry.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Audit error codes; pCode is the code of the first-level error an entry belongs to (empty for first-level entries).
 */
public enum ErrorLevelEnum {

    /**
     * The three top-level entries carry an empty pCode, so a lookup by their pCode finds nothing.
     */
    TRANSCODING_FAIL("1", "", "转码失败"),
    NONE_RULES("2", "", "药品无规则"),
    CHECK_PRESCRIPTION_FAIL("3", "", "审方失败"),
    /**
     * For example, DIC_TRANSCODING_FAIL has pCode "1", so its parent is TRANSCODING_FAIL.
     */
    DIC_TRANSCODING_FAIL("4", "1", "字典转码失败"),
    DRUG_NOT_EXIST("5", "1", "药品不存在"),
    NONE_CHECK_RULES("6", "2", "无可审核的规则"),
    MATCH_CDSS_FAIL("8", "3", "CDSS无法匹配"),
    CAL_FRE_FAIL("9", "3", "用药频次无法计算"),
    UNIT_CONVERT_FAIL("10", "3", "单位无法转换"),
    PARAM_ILLEGAL("11", "3", "处方入参信息缺失"),
    CAL_DAILYDOSE_FAIL("12", "3", "日剂量无法计算"),
    PLAT_CHECK_FAIL("13", "3", "平台审方失败"),
    FORMAT_ERROR("14", "3", "入参格式错误"),
    REQUIRED_PARAM("15", "3", "必填参数缺失"),
    NONE_ALLERY_INFO("16", "3", "无过敏信息"),
    NONE_COMPOSITON_INFO("17", "3", "无成分信息"),
    NONE_DIAG_INFO("18", "3", "无诊断信息"),
    NONE_DOSE("19", "3", "无剂量信息"),
    NONE_FER_CODE("20", "3", "无频次编码"),
    NONE_FER_COFFI_CODE("21", "3", "无频次系数"),
    NONE_HEIGHT_INFO("22", "3", "无身高信息"),
    NONE_HUMANCLASS_INFO("23", "3", "无人群信息"),
    NONE_IN_BLOOD_INFO("24", "3", "无入血信息"),
    NONE_WEIGHT_INFO("25", "3", "无体重信息");

    private final String code;
    private final String pCode;
    private final String name;

    ErrorLevelEnum(String code, String pCode, String name) {
        this.code = code;
        this.pCode = pCode;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getPCode() {
        return pCode;
    }

    public String getName() {
        return name;
    }

    /**
     * The entry with this code, or null.
     */
    public static ErrorLevelEnum getFirstLevelErrorEnumByCode(String code) {
        // The search covers every entry, not just first-level ones, so "5" returns DRUG_NOT_EXIST.
        for (ErrorLevelEnum e : values()) {
            // A null argument matches no entry, because equals(null) is false, so the method
            // returns null.
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
