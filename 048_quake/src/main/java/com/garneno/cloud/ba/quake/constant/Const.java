/*
 * Holds string constants shared across the quake module: Redis and import key names, relative
 * request paths, a channel code, and the identifiers of prescription-check rule types.
 * DEPT_INFO_PATH and ERROR_ADDRESS end in "=", so callers append the query value directly, for
 * example an organ code after organCode=.
 */
package com.garneno.cloud.ba.quake.constant;

public class Const {
    /**
     * Unlike the other fields this one is not final, so any code can reassign it at runtime, and
     * the change is seen by every reader of the field.
     */
    public static String REDIS_ACTIVE = "dur_test:Token:EngineTicket";
    public static final String QUAKE_COMMONRULE_IMPORT ="quake:commonRule:import";

    //统一下单key
    public static final String KEY ="YOUR_KEY_HERE";
    //获取dept路径
    public static final String DEPT_INFO_PATH= "Hospital/GetDepartmentsTree?organCode=";

    //豁免规则
    public static final String GETCUSTDRUGRULEBYFILTER = "CustDrug/GetCustDrugRuleByFilter";

    //错误地址
    public static final String ERROR_ADDRESS = "/commonRule/downloaderror?key=";

    //获取有那些him有Pe 配置的请求路径
    public static final String HOSPITAL_LIST="/webapi/api/PrescriptionsTeam/CheckOptionHospitalList";

    public static final String  CHANNEL_CODE="002";

    /**
     * Interface fields are implicitly public static final, so they are read as
     * Const.ruleType.PE_R_AGE without an instance. inspectionRuleItem is camelCase while the other
     * values are lowercase, so use the constants rather than retyping the strings.
     */
    public interface ruleType{
        /** 诊断 */
        String PE_R_DIAGNOSIS="diagnosis";
        /** 单次剂量*/
        String PE_R_DOSAGE="dosage";
        /** 使用频率*/
        String PE_R_FREQUENCYRULE="frequencyrule";
        /** 极量*/
        String PE_R_EXTREMEDOSERULE="extremedoserule";
        /** 给药途径*/
        String PE_R_ROUTE="route";
        /** 疗程天数*/
        String PE_R_TREATMENT="treatment";
        /** 配伍禁忌*/
        String PE_R_CONTRAINDICATION="contraindication";
        /** 年龄*/
        String PE_R_AGE="age";
        /** 性别禁忌*/
        String PE_R_GENDER="gender";
        /** 过敏*/
        String PE_R_ALLERGY="allergy";
        /** 人群*/
        String PE_R_HUMANCLASSIFY="humanclassify";
        /** 检验检查异常值*/
        String PE_R_INSPECTION_RULE_ITEM="inspectionRuleItem";
        /** DDIs*/
        String PE_R_DDI="ddi";
        /** 重复用药*/
        String PE_R_DUPLICATETHERAPY="duplicatetherapy";
        /** 药品商内禁忌*/
        String PE_R_INCOMPATIBILITY="incompatibility";
        /** 药品配伍稀释浓度禁忌规则*/
        String PE_R_COMPATIBILITYCONC="compatibilityconc";
        /** 输注速度*/
        String PE_R_INSTILLATIONSPEED="instillationspeed";
    }
}
