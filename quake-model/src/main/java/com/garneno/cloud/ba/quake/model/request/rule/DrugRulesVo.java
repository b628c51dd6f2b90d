/*
 * Gathers every rule attached to one drug into sixteen typed lists, from age and gender rules
 * through dosage and incompatibility rules, and travels as the rules field of AllDrugRulesItemsVO.
 * There are getters but no setters, so callers fill a list by adding to the object its getter
 * returns. The constructor chosen decides whether those lists exist: the no-argument one creates
 * all of them empty, while the String one ignores its argument and leaves each list null.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AgeRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllergyRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.CompatibilityconcRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.ContraindicationRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DdiRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DuplicatetherapyRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.ExtremeDoseRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.FrequencyRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.GenderRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.HumanclassifyRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.IncompatibilityRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.InstillationspeedRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.RouteRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.TreatmentRuleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 具体的药品实体规则
 */
public class DrugRulesVo implements Serializable {

    private List<AgeRuleItem> ageRuleItemList;

    private List<GenderRuleItem> genderRule;

    /**
     * Holds DiagnosisRuleItemVo from this package rather than a dto.item type, so each entry
     * carries its own nested detail list.
     */
    private List<DiagnosisRuleItemVo> diagnosisRuleItemList;

    private List<ContraindicationRuleItem> contraindicationRuleItemList;

    private List<RouteRuleItem> routeRuleItemList;

    private List<HumanclassifyRuleItem> humanClassifyRuleItemList;

    private List<AllergyRuleItem> allergyRuleItemList;

    /**
     * Each element wraps a single DosageRuleItem in DosageRuleItemVo, so reaching a rule takes one
     * more step through that wrapper's dosageRuleList field.
     */
    private List<DosageRuleItemVo> dosageRuleList;

    private List<DuplicatetherapyRuleItem> duplicatetherapyRuleItemList;

    private List<DdiRuleItem> ddiRuleItemList;

    private List<ExtremeDoseRuleItem> extremeDoseRuleList;

    private List<FrequencyRuleItem> frequencyRuleList;

    private List<CompatibilityconcRuleItem> compatibilityconcRuleList;

    private List<TreatmentRuleItem> treatmentRuleList;

    private List<InstillationspeedRuleItem> instillationSpeedRuleList;

    private List<IncompatibilityRuleItem> incompatibilityRuleItemList;

    /**
     * 所有规则列表保持为 null
     */
    public DrugRulesVo(String isEmpty) {}

    /**
     * Gives each of the sixteen lists its own fresh ArrayList, so every getter returns a non-null,
     * writable list and no two instances share a list.
     */
    public DrugRulesVo() {
        this.ageRuleItemList = new ArrayList<>();
        this.genderRule = new ArrayList<>();
        this.diagnosisRuleItemList = new ArrayList<>();
        this.contraindicationRuleItemList = new ArrayList<>();
        this.routeRuleItemList = new ArrayList<>();
        this.humanClassifyRuleItemList = new ArrayList<>();
        this.allergyRuleItemList = new ArrayList<>();
        this.dosageRuleList = new ArrayList<>();
        this.duplicatetherapyRuleItemList = new ArrayList<>();
        this.ddiRuleItemList = new ArrayList<>();
        this.extremeDoseRuleList = new ArrayList<>();
        this.frequencyRuleList = new ArrayList<>();
        this.compatibilityconcRuleList = new ArrayList<>();
        this.treatmentRuleList = new ArrayList<>();
        this.instillationSpeedRuleList = new ArrayList<>();
        this.incompatibilityRuleItemList = new ArrayList<>();
    }

    /**
     * Returns the field itself, not a copy, as every getter here does, so adding to the result
     * changes this object.
     */
    public List<AgeRuleItem> getAgeRuleItemList() {
        return ageRuleItemList;
    }

    /**
     * This is the only list field whose name does not end in List, and its getter is named
     * getGenderRule to match.
     */
    public List<GenderRuleItem> getGenderRule() {
        return genderRule;
    }

    public List<DiagnosisRuleItemVo> getDiagnosisRuleItemList() {
        return diagnosisRuleItemList;
    }

    public List<ContraindicationRuleItem> getContraindicationRuleItemList() {
        return contraindicationRuleItemList;
    }

    public List<RouteRuleItem> getRouteRuleItemList() {
        return routeRuleItemList;
    }

    public List<HumanclassifyRuleItem> getHumanClassifyRuleItemList() {
        return humanClassifyRuleItemList;
    }

    public List<AllergyRuleItem> getAllergyRuleItemList() {
        return allergyRuleItemList;
    }

    public List<DosageRuleItemVo> getDosageRuleList() {
        return dosageRuleList;
    }

    public List<DuplicatetherapyRuleItem> getDuplicatetherapyRuleItemList() {
        return duplicatetherapyRuleItemList;
    }

    public List<DdiRuleItem> getDdiRuleItemList() {
        return ddiRuleItemList;
    }

    public List<ExtremeDoseRuleItem> getExtremeDoseRuleList() {
        return extremeDoseRuleList;
    }

    public List<FrequencyRuleItem> getFrequencyRuleList() {
        return frequencyRuleList;
    }

    public List<CompatibilityconcRuleItem> getCompatibilityconcRuleList() {
        return compatibilityconcRuleList;
    }

    public List<TreatmentRuleItem> getTreatmentRuleList() {
        return treatmentRuleList;
    }

    public List<InstillationspeedRuleItem> getInstillationSpeedRuleList() {
        return instillationSpeedRuleList;
    }

    /**
     * After the String constructor this getter and all the others return null, so code that may
     * receive such an instance must check before iterating or adding.
     */
    public List<IncompatibilityRuleItem> getIncompatibilityRuleItemList() {
        return incompatibilityRuleItemList;
    }
}
