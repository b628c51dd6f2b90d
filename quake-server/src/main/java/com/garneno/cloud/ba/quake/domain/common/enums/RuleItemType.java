/*
 * Lists the rule item kinds, each with a string code and a Chinese description. getByType and
 * getRuleType convert between a code and its constant, getCodeList collects every code, and
 * getByMap gives the rule entity class for those codes that have one. All lookups compare codes
 * exactly, so callers must pass the code string, not the constant name.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.CompatibilityconcRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.InstillationspeedRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

public enum RuleItemType {

    /** 诊断 **/
    INDICATION("indication", "诊断"),

    /** 剂量范围 **/
    DOSE("dosage", "剂量范围"),
    /**
     * The code differs from the constant name, so a lookup with "frequency" finds nothing; callers
     * must use "frequencyrule".
     */
    FREQUENCY("frequencyrule", "频次"),

    /** 超极量 **/
    EXTREMEDOSERULE("extremedoserule", "极量"),

    /** 给药途径 **/
    ROUTE("route", "给药途径"),

    /** 用药疗程 **/
    TREATMENT("treatment", "用药疗程"),

    /** 禁忌症 **/
    CONTRAINDICATION("contraindication", "禁忌症"),

    /** 年龄 **/
    AGE("age", "年龄"),


    /** 性别 **/
    GENDER("gender", "性别"),

    /** 过敏 **/
    ALLERGY("allergy", "过敏"),




    /** 人群 **/
    HUMANCLASSIFY("humanclassify", "人群"),

    /** 检查 **/
    INSPECTION("inspection", "检查"),

    /** 相互作用 **/
    INTERACTION("interaction", "相互作用"),

    /**
     * INTERACTION and DDI share a description, but only DDI's code has an entity class in
     * getByMap.
     */
    DDI("ddi", "相互作用"),

    /**用药重复**/
    DUPLICATE_THERAPY("duplicatetherapy","重复用药"),

    /** 配伍禁忌 **/
    INCOMPATIBILITY("incompatibility", "配伍禁忌"),
    COMPATIBILITYCONC("compatibilityconc","配伍浓度"),

    /** 注射速度*/
    INSTILLATION_SPEED("instillationspeed","注射速度"),

    /** 联合审方相关 **/
    UNION_CHECK("unioncheck","联合审方"),
    UNION_CONTRAINDICATION("unioncontraindication","禁忌症联合审方"),
    UNION_DDI("unionddi","相互作用"),
    UNION_DUPLICATE_THERAPY("unionduplicatetherapy", "重复用药"),
    UNION_TREATMENT("uniontreatment", "用药疗程联合审方"),

    /**
     * These management codes are upper case while most others are lower case; getByType is
     * case-sensitive, so "drugquantitylimit" returns null.
     */
    QUANTITY_LIMIT("DRUGQUANTITYLIMIT","用量管理"),
    AMOUNT_LIMIT("DRUGAMOUNTLIMIT","金额管理"),
    KIND_LIMIT("DRUGKINDLIMIT","用药管理"),
    DRUGDURATION_LIMIT("DRUGDURATIONLIMIT","用药时长"),

    DRUGTAKINGADVANCE_LIMIT("DRUGTAKINGADVANCELIMIT","提前拿药"),
    /* 诊断 **/
    DIAGNOSIS("diagnosis", "适应症"),

    ;

    private String type;
    private String desc;

    /**
     * Returns null for a null or empty code; otherwise returns the first constant, in declaration
     * order, whose code equals it exactly.
     */
    public static RuleItemType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (RuleItemType itemType : RuleItemType.values()) {
            if (itemType.getType().equals(type)){
                return itemType;
            }
        }
        return null;
    }

    /**
     * Builds a fresh HashMap on each call that maps sixteen codes to their entity classes. A code
     * without an entry, such as "indication", "inspection", the union codes or the upper-case
     * limit codes, makes map.get return null. The diagnosis entry is keyed by "diagnosis", not by
     * INDICATION's "indication".
     */
    public static Map<String, Class> getByMap() {
        Map<String, Class> map = new HashMap<>();
        map.put(DIAGNOSIS.getType(), DiagnosisRule.class);
        map.put(DOSE.getType(), DosageRule.class);
        map.put(FREQUENCY.getType(), FrequencyRule.class);
        map.put(EXTREMEDOSERULE.getType(), ExtremeDoseRule.class);
        map.put(ROUTE.getType(), RouteRule.class);
        map.put(TREATMENT.getType(), TreatmentRule.class);
        map.put(CONTRAINDICATION.getType(), ContraindicationRule.class);
        map.put(AGE.getType(), AgeRule.class);
        map.put(GENDER.getType(), GenderRule.class);
        map.put(ALLERGY.getType(), AllergyRule.class);
        map.put(HUMANCLASSIFY.getType(), HumanclassifyRule.class);
        map.put(DDI.getType(), DdiRule.class);
        map.put(DUPLICATE_THERAPY.getType(), DuplicatetherapyRule.class);
        map.put(INCOMPATIBILITY.getType(), IncompatibilityRule.class);
        map.put(COMPATIBILITYCONC.getType(), CompatibilityconcRule.class);
        map.put(INSTILLATION_SPEED.getType(), InstillationspeedRule.class);

        return map;
    }

    RuleItemType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns a new list of every constant's code in declaration order, so a newly added
     * constant's code appears here without further changes.
     */
    public static List<String> getCodeList() {
        List<String> list = new ArrayList<>();
        for (RuleItemType ruleItemEnmu : RuleItemType.values()) {
            list.add(ruleItemEnmu.getType());
        }
        return list;
    }

    /**
     * Null yields null; otherwise the scan reaches the given constant itself and returns its own
     * code.
     */
    public static String getRuleType(RuleItemType ruleItemType) {
        if (ruleItemType == null) {
            return null;
        }
        for (RuleItemType itemType : RuleItemType.values()) {
            if (itemType.getType().equals(ruleItemType.type)) {
                return ruleItemType.type;
            }
        }
        return null;
    }
    public String getType() {
        return type;
    }

    /**
     * A changed code is seen by every user of that constant, including later getByType,
     * getCodeList and getByMap calls.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
