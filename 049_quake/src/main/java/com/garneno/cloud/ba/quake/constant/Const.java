/*
 * Holds string constants shared across the module: Redis key names, a signing secret, relative
 * request paths for remote lookups, and a nested interface of rule-type codes. Most paths are
 * meant to be joined to a base URL elsewhere, but some start with a slash and some do not.
 * DEPT_INFO_PATH and ERROR_ADDRESS end in "=", so the caller appends the organ code or key value
 * directly. The rule-type codes are all lowercase except inspectionRuleItem, which is camelCase,
 * so exact string comparisons must use the literals as written.
 */
package com.garneno.cloud.ba.quake.constant;

/**
 * REDIS_ACTIVE is the only field here that is static but not final. Code can reassign it at
 * runtime, and every reader then sees the new value because there is a single shared copy. All
 * other fields are fixed constants.
 */
public class Const {
    /**
     * redis的init key
     */
    public static String REDIS_ACTIVE = "dur_test:Token:EngineTicket";

    /**
     * Uses the same colon-separated key style as REDIS_ACTIVE. Because this field and the other
     * static final String fields are compile-time constants, Java inlines their values into
     * referencing classes, so changing one means recompiling its callers.
     */
    public static final String QUAKE_COMMONRULE_IMPORT = "quake:commonRule:import";

    /**
     * 用于生成签名的 secret Key
     */
    public static final String key = "YOUR_SIGN_SECRET_KEY";

    /**
     * 获取专科病种 的URL
     */
    public static final String PSD_INFO_PATH = "/Cust/GetCustDrugByID";
    /**
     * 获取权限科室 的URL
     */
    public static final String DEPT_INFO_PATH = "Hospital/GetDepartmentsTree?organCode=";

    /**
     * 分页获取所有可用的规则列表（包含了fb和nlp规则）的URL
     */
    public static final String GETCUSTDRUGRULEBYFILTER = "CustDrug/GetCustDrugRuleByFilter";

    /**
     * 获取错误下载的URL
     */
    public static final String ERROR_ADDRESS = "/commonRule/downloaderror?key=";
    /**
     * 获取用户信息的URL
     */
    public static final String USERINFOPATH = "user/getUserInfo";

    /**
     * 获取医生列表的URL
     */
    public static final String DOCTOR_FILTER_LIST = "/custdict/custDoctor/listByFilter";
    /**
     * 获取科室列表的URL
     */
    public static final String DEPT_FILTER_LIST = "/custdict/custDept/listByFilter";
    /**
     * 获取医生职称列表的URL
     */
    public static final String DOCTOR_TITLE_LIST = "/custdict/commonDict/doctorTitleList";
    /**
     * 获取处方来源列表的URL
     */
    public static final String PRESCRIPTION_SOURCE_LIST = "/custdict/commonDict/prescriptionSourceList";

    /**
     * 获取药品数据字典的URL
     */
    public static final String DRUG_DIC_LIST = "/custdict/drugDict/listByFilter";

    /**
     * 获取前置机院区信息的URL
     */
    public static final String HOSPITAL_LIST = "/webapi/api/PrescriptionsTeam/CheckOptionHospitalList";


    /**
     * 规则类型
     */
    public interface ruleType {
        /**
         * 诊断
         */
        String PE_R_DIAGNOSIS = "diagnosis";
        /**
         * 单次剂量排查
         */
        String PE_R_DOSAGE = "dosage";
        /**
         * 频次排查
         */
        String PE_R_FREQUENCYRULE = "frequencyrule";
        /**
         * 累积剂量排查
         */
        String PE_R_EXTREMEDOSERULE = "extremedoserule";
        /**
         * 用法排查
         */
        String PE_R_ROUTE = "route";
        /**
         * 适应症排查
         */
        String PE_R_TREATMENT = "treatment";
        /**
         * 禁忌排查
         */
        String PE_R_CONTRAINDICATION = "contraindication";
        /**
         * 年龄排查
         */
        String PE_R_AGE = "age";
        /**
         * 性别排查
         */
        String PE_R_GENDER = "gender";
        /**
         * 过敏排查
         */
        String PE_R_ALLERGY = "allergy";
        /**
         * 人群排查
         */
        String PE_R_HUMANCLASSIFY = "humanclassify";
        /**
         * 检验排查
         */
        String PE_R_INSPECTION_RULE_ITEM = "inspectionRuleItem";
        /**
         * 相互作用
         */
        String PE_R_DDI = "ddi";
        /**
         * 重复用药
         */
        String PE_R_DUPLICATETHERAPY = "duplicatetherapy";
        /**
         * 配伍禁忌
         */
        String PE_R_INCOMPATIBILITY = "incompatibility";
        /**
         * 溶媒排查
         */
        String PE_R_COMPATIBILITYCONC = "compatibilityconc";
        /**
         * 静滴排查
         */
        String PE_R_INSTILLATIONSPEED = "instillationspeed";


    }
}
