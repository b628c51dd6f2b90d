/*
 * Defines a three-level hierarchy of prescription-review error codes: each constant carries its
 * level (1 to 3), a string code, the code of its parent one level up (pCode), a short name and,
 * for most level-3 entries, a format template for the detailed message. The static lookups scan
 * values() linearly and match on the string code, so declaration order and ordinal do not matter.
 * getFirstLevelErrorEnumByCode walks a level-2 or level-3 code up through pCode links to its
 * level-1 code, using getFirstLevelErrorCodeEnumByCode for the second hop.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * 错误等级枚举
 *
 */
public enum ErrorThirdLevelEnum {
    /**
     * 一级错误码
     */
    TRANSCODING_FAIL(1, "1", "", "转码失败"),
    NONE_RULES(1, "2", "", "药品无规则"),
    CHECK_PRESCRIPTION_FAIL(1, "3", "", "审方失败"),

    /**
     * 二级错误
     */
    DIC_TRANSCODING_FAIL(2, "4", "1", "字典转码失败"),
    /**
     * Level-2 pCode values name level-1 codes: DIC_TRANSCODING_FAIL and DRUG_TRANSCODING_FAIL both
     * point to "1", TRANSCODING_FAIL.
     */
    DRUG_TRANSCODING_FAIL(2, "5", "1", "药品转码失败"),
    DRUG_RULES_CONFIG_CHECK(2, "6", "2", "按照机构智能审方规则配置，无法拉取规则内容"),
    MATCH_CDSS_FAIL(2, "8", "3", "CDSS无法匹配"),
    CAL_FRE_FAIL(2, "9", "3", "用药频次无法计算"),
    UNIT_CONVERT_FAIL(2, "10", "3", "单位无法转换"),
    PARAM_ILLEGAL(2, "11", "3", "处方入参信息确实"),
    NONE_MAINID_FAIL(2, "12", "3", "主数据信息缺失"),

    /**
     * 三级错误
     */
    PRE_COFFI_CENTER_NOT_EXIST(3, "13", "4", "处方中给药频率字典在药事中心不存在", "处方中给药频率字典:【%s(%s)】 转码后字典:【%s(%s)】 药事中心不存在"),
    PRE_HUMANCLASS_CENTER_NOT_EXIST(3, "14", "4", "处方中人群字典在药事中心不存在", "处方中人群字典:【%s(%s)】 转码后字典:【%s(%s)】 药事中心不存在"),
    PRE_ALLERGY_CENTER_NOT_EXIST(3, "15", "4", "处方中过敏字典在药事中心不存在", "处方中过敏字典:【%s(%s)】 转码后字典:【%s(%s)】 药事中心不存在"),
    PRE_ROUTE_CENTER_NOT_EXIST(3, "16", "4", "处方中给药途径字典在药事中心不存在", "处方中给药途径字典:【%s(%s)】 转码后字典:【%s(%s)】 药事中心不存在"),
    PRE_COFFI_NOT_EXIST(3, "17", "4", "处方中给药频率字典不存在", "处方中给药频率字典:%s(%s)不存在"),
    PRE_HUMANCLASS_NOT_EXIST(3, "18", "4", "处方中人群字典不存在", "处方中人群字典:%s(%s)不存在"),
    PRE_ALLERGY_NOT_EXIST(3, "19", "4", "处方中过敏字典不存在", "处方中过敏字典:%s(%s)不存在"),
    PRE_ROUTE__NOT_EXIST(3, "20", "4", "处方中给药途径字典不存在", "处方中给药途径字典:%s(%s)不存在"),
    PRE_COFFI_MATCH(3, "21", "4", "处方中给药频率字典无配码关系", "处方中给药频率字典:%s(%s)无配码关系"),
    PRE_HUMANCLASS_MATCH(3, "22", "4", "处方中人群字典无配码关系", "处方中人群字典:%s(%s)无配码关系"),
    PRE_ALLERGY_MATCH(3, "23", "4", "处方中过敏字典无配码关系", "处方中过敏字典:%s(%s)无配码关系"),
    PRE_ROUTE_MATCH(3, "24", "4", "处方中给药途径字典无配码关系", "处方中给药途径字典:%s(%s)无配码关系"),
    RULE_COFFI_CENTER_NOT_EXIST(3, "25", "4", "规则中给药频率字典在药事中心不存在", "规则中给药频率字典:%s(%s) 转码后字典:%s(%s) 药事中心不存在"),
    RULE_HUMANCLASS_CENTER_NOT_EXIST(3, "26", "4", "规则中人群字典在药事中心不存在", "规则中人群字典:%s(%s) 转码后字典:%s(%s) 药事中心不存在"),
    RULE_ALLERGY_CENTER_NOT_EXIST(3, "27", "4", "规则中过敏字典在药事中心不存在", "规则中过敏字典:%s(%s) 转码后字典:%s(%s) 药事中心不存在"),
    RULE_ROUTE_CENTER_NOT_EXIST(3, "28", "4", "规则中给药途径字典在药事中心不存在", "规则中给药途径字典:%s(%s) 转码后字典:%s(%s) 药事中心不存在"),
    RULE_COFFI_NOT_EXIST(3, "29", "4", "规则中给药频率字典不存在", "规则中给药频率字典:%s(%s)不存在"),
    RULE_HUMANCLASS_NOT_EXIST(3, "30", "4", "规则中人群字典不存在", "规则中人群字典:%s(%s)不存在"),
    RULE_ALLERGY_NOT_EXIST(3, "31", "4", "规则中过敏字典不存在", "规则中过敏字典:%s(%s)不存在"),
    RULE_ROUTE__NOT_EXIST(3, "32", "4", "规则中给药途径字典不存在", "规则中给药途径字典:%s(%s)不存在"),
    RULE_COFFI_MATCH(3, "33", "4", "规则中给药频率字典无配码关系", "规则中给药频率字典:%s(%s)无配码关系"),
    RULE_HUMANCLASS_MATCH(3, "34", "4", "规则中人群字典无配码关系", "规则中人群字典:%s(%s)无配码关系"),
    RULE_ALLERGY_MATCH(3, "35", "4", "规则中过敏字典无配码关系", "规则中过敏字典:%s(%s)无配码关系"),
    RULE_ROUTE_MATCH(3, "36", "4", "规则中给药途径字典无配码关系", "规则中给药途径字典:%s(%s)无配码关系"),
    DRUG_NOT_EXIST(3, "37", "5", "药品不存在", "药品%s(%s)不存在"),
    DRUG_CODE_MATCH(3, "38", "5", "药品未配码", "药品%s(%s)未配码"),
    DRUG_CONFIG_EXITS(3, "39", "6", "智能审查配置不存在", "%s(%s)智能审查配置不存在"),
    DRUG_RULES_EXITS(3, "40", "6", "拉取规则内容为空", "%s药品规则内容为空"),
    PRE_MATCH_CDSS_FAIL(3, "41", "8", "处方中的诊断", "处方中【%s】CDSS无法匹配"),
    RULES_MATCH_CDSS_FAIL(3, "42", "8", "规则中的诊断", "规则中【%s】CDSS无法匹配"),
    PRE_CAL_FRE_FAIL(3, "43", "9", "处方中用药频次无法计算", "处方中用药频率【%s(%s)】无法计算"),
    RULES_CAL_FRE_FAIL(3, "44", "9", "规则中用药频次无法计算", "规则中用药频率【%s(%s)】无法计算"),
    /**
     * Codes 53 and 54 are declared before 45 to 52, so the string code, not the position in
     * values(), identifies an entry.
     */
    PRE_UNIT_CONVERT_FAIL(3, "53", "10", "处方中单位无法转换", "处方中单位为%s,主数据单位为%s"),
    RULES_UNIT_CONVERT_FAIL(3, "54", "10", "规则中单位无法转换", "规则中单位为%s,主数据单位为%s"),
    /**
     * Created through the four-argument constructor, so getDetail() returns null for these four
     * entries, as it does for every level-1 and level-2 entry.
     */
    NONE_HEIGHT_INFO(3, "45", "11", "无身高体重信息"),
    NONE_ALLERY_INFO(3, "46", "11", "无过敏信息"),
    NONE_HUMANCLASS_INFO(3, "47", "11", "无人群信息"),
    NONE_FREQUENCY_INFO(3, "55", "11", "无给药频次信息"),
    NONE_MAINID_COMPOSITION(3, "48", "12", "无成分信息", "【%s】无成分信息"),
    NONE_MAINID_DRUG_CODE_CSC(3, "49", "12", "无本位码信息", "【%s】无本位码信息"),
    NONE_MAINID_DOSE_INFO(3, "50", "12", "基本剂量信息缺失", "【%s】基本剂量信息缺失"),
    NONE_MAINID_MIN_UNIT(3, "51", "12", "最小单位信息缺失", "【%s】最小单位信息缺失"),
    NONE_MAINID_PAGE_TOTAL(3, "52", "12", "包装总剂量信息缺失", "【%s】包装总剂量信息缺失");



    /**
     * 1, 2 or 3; getFirstLevelErrorEnumByCode decides how many parent hops to make from this
     * value.
     */
    private int level;

    private String code;

    /**
     * Code of the parent entry one level up; empty for level-1 entries.
     */
    private String pCode;

    private String name;

    /**
     * Format template with %s placeholders, or null when the four-argument constructor was used.
     */
    private String detail;

    ErrorThirdLevelEnum(int level, String code, String pCode, String name) {
        this.level = level;
        this.code = code;
        this.pCode = pCode;
        this.name = name;
    }

    ErrorThirdLevelEnum(int level, String code, String pCode, String name, String detail) {
        this.level = level;
        this.code = code;
        this.pCode = pCode;
        this.name = name;
        this.detail = detail;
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

    public String getDetail() {
        return detail;
    }

    public int getLevel() {
        return level;
    }

    /**
     * 根据二级或三级错误码查找对应的一级错误码，一级错误码本身返回空串
     */
    public static String getFirstLevelErrorEnumByCode(String code) {
        // Linear scan; a null code throws NullPointerException here, because equals is called on
        // the argument.
        for (ErrorThirdLevelEnum firstLevelErrorEnum : ErrorThirdLevelEnum.values()) {
            if (code.equals(firstLevelErrorEnum.getCode())) {
                // A level-2 entry's pCode is already the level-1 code, so one hop is enough.
                if (2 == firstLevelErrorEnum.getLevel()) {
                    return firstLevelErrorEnum.getPCode();
                }
                // Level-3 entries need two hops. For "52" (NONE_MAINID_PAGE_TOTAL) the pCode is
                // "12"; NONE_MAINID_FAIL has code "12" and pCode "3", so the result is "3".
                if (3 == firstLevelErrorEnum.getLevel()) {
                    return getFirstLevelErrorCodeEnumByCode(firstLevelErrorEnum.getPCode());
                }
                // Level-1 codes have no parent, so the result is the empty string.
                if (1 == firstLevelErrorEnum.getLevel()) {
                    return "";
                }
            }
        }
        // An unknown code also yields the empty string, so callers cannot tell it apart from a
        // level-1 code.
        return "";
    }

    /**
     * Returns the pCode of the entry whose code equals the argument, or "" when none matches.
     * Given a level-2 code this is a level-1 code; given a level-1 code it is "". A null argument
     * returns "" instead of throwing, because equals is called on the constant's code.
     */
    public static String getFirstLevelErrorCodeEnumByCode(String pCode) {
        for (ErrorThirdLevelEnum levelErrorEnum : ErrorThirdLevelEnum.values()) {
            if (levelErrorEnum.getCode().equals(pCode)) {
                return String.valueOf(levelErrorEnum.getPCode());
            }
        }
        return "";
    }

    /**
     * Returns the constant whose code matches, or null when none does, so callers must null-check
     * the result.
     */
    public static ErrorThirdLevelEnum getLevelErrorCodeEnumByCode(String code) {
        for (ErrorThirdLevelEnum levelErrorEnum : ErrorThirdLevelEnum.values()) {
            if (levelErrorEnum.getCode().equals(code)) {
                return levelErrorEnum;
            }
        }
        return null;
    }

    public static void main(String[] args) {
        // Prints "3", following the two-hop trace from "52" described above.
        System.out.println(getFirstLevelErrorEnumByCode("52"));

    }


}
