/*
 * Collects every rule attached to one drug rule group: the group's identifying, organisation and
 * department fields, plus one list for each kind of rule. Lombok's @Data generates accessors,
 * equals, hashCode and toString over all of these fields.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.CompatibilityconcRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.InstillationspeedRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class DrugRulesInfo {

    /**
     * Lombok derives accessor names from the field name as written, giving getID and setID.
     */
    private int ID;// ID

    private String ruleGroupID;// 药品规则组ID

    private String drugCscCode;// 通用码

    private String organCode;// 机构编码

    private String organName;// 机构名称

    private String departmentCode;// 科室编码

    private String departmentName;// 科室名称

    private int count = 0;

    private String specifications;// 规格

    private String createTime;// 创建时间

    /**
     * Each rule list starts empty rather than null, so a new instance can be appended to directly;
     * a setter can still replace it.
     */
    private List<AgeRule> ageRuleItemList = new ArrayList<>();

    private List<GenderRule> genderRule = new ArrayList<>();

    private List<DiagnosisRuleItem> diagnosisRuleItemList = new ArrayList<>();

    private List<ContraindicationRuleItem> contraindicationRuleItemList = new ArrayList<>();

    private List<RouteRuleItem> routeRuleItemList = new ArrayList<>();

    private List<HumanclassifyRuleItem> humanClassifyRuleItemList = new ArrayList<>();

    private List<AllergyRuleItem> allergyRuleItemList = new ArrayList<>();

    private List<DosageRule> dosageRuleList = new ArrayList<>();

    private List<DuplicatetherapyRuleItem> duplicatetherapyRuleItemList = new ArrayList<>();

    private List<DdiRuleItem> ddiRuleItemList = new ArrayList<>();

    private List<ExtremeDoseRule> extremeDoseRuleList = new ArrayList<>();

    private List<FrequencyRule> frequencyRuleList = new ArrayList<>();

    private List<CompatibilityconcRule> compatibilityconcRuleList = new ArrayList<>();

    private List<TreatmentRule> treatmentRuleList = new ArrayList<>();

    private List<InstillationspeedRule> instillationSpeedRuleList = new ArrayList<>();

    private List<IncompatibilityRuleItem> incompatibilityRuleItemList = new ArrayList<>();
}
