/*
 * Gathers shared constants: Redis keys, Excel template header names, an import length limit,
 * status and channel codes, a signing key, request path fragments and a nested set of rule type
 * names. All of them are static, so callers read them through the class name without creating an
 * instance.
 */
package com.garneno.cloud.ba.quake.constant;

public class Const {
    //鉴权并发RedisKey
    public static String REDIS_ACTIVE = "dur_test:Token:EngineTicket";
    // 海量数据导入规则，标识Redis
    public static final String QUAKE_COMMONRULE_IMPORT = "quake:commonRule:import";
    //新词提报导入Excel模板 表头信息
    public static final String CDSS_WORD_EXCEL_HEAD_NAME = "新词提报导入模板";
    //导入字符长度
    public static final int STR_LENGTH_LIMIT = 50;
    public static final String CDSS_ERROR_EXCEL_KEY = "cdss_error_excel_key";
    //错误问题数据启用 状态 1
    public static final String WORD_STATUS = "1";
    //新词提报 问题数据导出Excel模板 表头信息
    public static final String CDSS_WORD_ERROR_EXCEL_HEAD_NAME = "新词提报问题数据";

    // 渠道Code  模板字段规则导入 海量数据
    public static final String QUAKE_CHANNEL_CODE = "ZX001";
    // 签名Key
    public static final String KEY = "YOUR_SIGN_KEY";

    // 基础信息 - 科室信息 path
    public static final String DEPT_INFO_PATH = "Hospital/GetDepartmentsTree?organCode=";
    // 请求地址的 key 参数
    public static final String ERROR_ADDRESS = "?key=";
    // 基础信息 - 医院清单接口 path
    public static final String HOSPITAL_LIST = "/webapi/api/PrescriptionsTeam/CheckOptionHospitalList";
    // 资讯渠道
    public static final String CHANNEL_CODE = "ZX001";

    /**
     * Rule type identifiers. Fields of a nested interface are implicitly public, static and final,
     * so callers read them as Const.ruleType.PE_R_DOSAGE and the like.
     */
    public interface ruleType{
        String PE_R_DIAGNOSIS = "diagnosis";
        String PE_R_DOSAGE ="dosage";
        String PE_R_FREQUENCYRULE= "frequencyrule";
        String PE_R_EXTREMEDOSERULE = "extremedoserule";
        String PE_R_ROUTE = "route";
        String PE_R_TREATMENT= "treatment";
        String PE_R_CONTRAINDICATION = "contraindication";
        String PE_R_AGE = "age";
        String PE_R_GENDER = "gender";
        String PE_R_ALLERGY = "allergy";
        String PE_R_HUMANCLASSIFY = "humanclassify";
        /**
         * Java string equality is case sensitive, so this camel-case value matches only that exact
         * spelling, unlike the all-lowercase entries.
         */
        String PE_R_INSPECTION_RULE_ITEM = "inspectionRuleItem";

        /**
         * The entries below use the same lowercase naming and form a separate group.
         */
        String PE_R_DDI = "ddi";
        String PE_R_DUPLICATETHERAPY = "duplicatetherapy";
        String PE_R_INCOMPATIBILITY = "incompatibility";
        String PE_R_COMPATIBILITYCONC = "compatibilityconc";
        String PE_R_INSTILLATIONSPEED = "instillationspeed";
    }
}
