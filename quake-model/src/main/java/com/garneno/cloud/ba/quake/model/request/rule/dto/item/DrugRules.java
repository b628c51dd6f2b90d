/*
 * Holds all the rule items for one drug in sixteen typed lists, one per kind of check such as age,
 * dosage, interactions and infusion speed.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DrugRules {

    /**
     * Every list starts empty, so a new instance can be iterated without null checks, though a
     * setter can still store null.
     */
    private List<AgeRuleItem> ageRuleItemList = new ArrayList<>();

    private List<GenderRuleItem> genderRuleItemList = new ArrayList<>();

    private List<DiagnosisRuleItem> diagnosisRuleItemList = new ArrayList<>();

    private List<ContraindicationRuleItem> contraindicationRuleItemList = new ArrayList<>();

    private List<RouteRuleItem> routeRuleItemList = new ArrayList<>();

    private List<HumanclassifyRuleItem> humanClassifyRuleItemList = new ArrayList<>();

    private List<AllergyRuleItem> allergyRuleItemList = new ArrayList<>();

    /**
     * The six lists from here to the end drop the Item suffix, which carries into their accessor
     * names.
     */
    private List<DosageRuleItem> dosageRuleList = new ArrayList<>();

    private List<DuplicatetherapyRuleItem> duplicatetherapyRuleItemList = new ArrayList<>();

    private List<DdiRuleItem> ddiRuleItemList = new ArrayList<>();

    private List<ExtremeDoseRuleItem> extremeDoseRuleList = new ArrayList<>();

    private List<FrequencyRuleItem> frequencyRuleList = new ArrayList<>();
    
    private List<CompatibilityconcRuleItem> compatibilityconcRuleList = new ArrayList<>();

    private List<TreatmentRuleItem> treatmentRuleList = new ArrayList<>();

    private List<InstillationspeedRuleItem> instillationSpeedRuleList = new ArrayList<>();

    private List<IncompatibilityRuleItem> incompatibilityRuleItemList = new ArrayList<>();


}
