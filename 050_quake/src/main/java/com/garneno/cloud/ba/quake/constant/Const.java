/*
 * Collects shared constants: a Redis key for the engine ticket, the import cache key, labels for
 * the new-word Excel templates, a length limit, and remote path fragments. The nested ruleType
 * interface lists rule type codes.
 */
package com.garneno.cloud.ba.quake.constant;

/**
 * DEPT_INFO_PATH and ERROR_ADDRESS end in "=", so the caller appends the query value right after
 * them, for example DEPT_INFO_PATH plus an organ code.
 */
public class Const {


    /**
     * This field is static but not final, so any code may reassign it, and every later reader sees
     * the new value.
     */
    public static String REDIS_ACTIVE = "dur_test:Token:EngineTicket";

    /**
     * 智能审方规则导入key
     */
    public static final String QUAKE_COMMONRULE_IMPORT = "quake:commonRule:import";

    // 新词提报excel相关
    public static final String CDSS_WORD_EXCEL_HEAD_NAME = "新词提报导入模板";

    // 类别字符长度限制
    public static final int STR_LENGTH_LIMIT = 50;

    // 错误数据缓存key
    public static final String CDSS_ERROR_EXCEL_KEY = "cdss_error_excel_key";

    // icd版本号
    public static final String ICD_VERSION_NAME = "D0308006";

    // 词状态
    public static final String WORD_STATUS = "1";
    // 新词提报问题记录excel相关
    public static final String CDSS_WORD_ERROR_EXCEL_HEAD_NAME = "新词提报问题数据";

    public static final String KEY = "YOUR_KEY_HERE";


    /**
     * 部门信息(GET),入参格式：Hospital/GetDepartmentsTree?organCode=xxx
      */
    public static final String DEPT_INFO_PATH = "Hospital/GetDepartmentsTree?organCode=";

    /**
     * 审方错误地址 GET
     */
    public static final String ERROR_ADDRESS = "/commonRule/downloaderror?key=";

    /**
     * 审方检验项地址 GET
     */
    public static final String HOSPITAL_LIST="/webapi/api/PrescriptionsTeam/CheckOptionHospitalList";

    /**
     * 渠道编码
     */
    public static final String CHANNEL_CODE="002";


    /**
     * Fields in a nested interface are implicitly public static final. Every code is lower case
     * except inspectionRuleItem, which is camelCase, so an exact string comparison must keep that
     * case.
     */
    public interface ruleType {

        //诊断
        String PE_R_DIAGNOSIS = "diagnosis";

        //剂量
        String PE_R_DOSAGE = "dosage";

        //频次
        String PE_R_FREQUENCYRULE = "frequencyrule";

        //极量
        String PE_R_EXTREMEDOSERULE = "extremedoserule";

        //给药途径
        String PE_R_ROUTE = "route";

        //开药疗程
        String PE_R_TREATMENT = "treatment";

        //禁忌症
        String PE_R_CONTRAINDICATION = "contraindication";

        //特殊人群-年龄
        String PE_R_AGE = "age";

        //特殊人群-性别
        String PE_R_GENDER = "gender";

        //特殊人群-皮试
        String PE_R_ALLERGY = "allergy";

        //特殊人群
        String PE_R_HUMANCLASSIFY = "humanclassify";

        //检验指标
        String PE_R_INSPECTION_RULE_ITEM = "inspectionRuleItem";

        //ddi规则
        String PE_R_DDI = "ddi";

        //重复用药类型
        String PE_R_DUPLICATETHERAPY = "duplicatetherapy";

        //配伍禁忌规则
        String PE_R_INCOMPATIBILITY = "incompatibility";

        //配伍浓度规则
        String PE_R_COMPATIBILITYCONC = "compatibilityconc";

        //静脉最快滴速规则
        String PE_R_INSTILLATIONSPEED = "instillationspeed";

    }
}
