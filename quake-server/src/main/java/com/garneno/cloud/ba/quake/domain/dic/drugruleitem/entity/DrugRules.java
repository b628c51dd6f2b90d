/*
 * Groups sixteen per-category rule lists for one drug, from age and gender rules through dosage,
 * interaction and incompatibility rules. The no-argument constructor gives every list an empty
 * ArrayList so callers can add to a getter's result straight away, while the String constructor
 * leaves all sixteen fields null. Getters hand out the live lists and setters replace them by
 * reference, so the object is a mutable holder shared with whoever fills it. Equals, hashCode and
 * toString each walk all sixteen lists in declaration order.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品规则集合
 */
public class DrugRules {


    /**
     * 年龄规则集
     */
    private List<AgeRuleItem> ageRuleItemList;


    /**
     * 性别信息规则集
     */
    private List<GenderRuleItem> genderRule;

    /**
     * 适应症规则集
     */
    private List<DiagnosisRuleItem> diagnosisRuleItemList;


    /**
     * 禁忌规则集
     */
    private List<ContraindicationRuleItem> contraindicationRuleItemList;


    /**
     * 给药途径规则集
     */
    private List<RouteRuleItem> routeRuleItemList;


    /**
     * 人群分类规则集
     */
    private List<HumanclassifyRuleItem> humanClassifyRuleItemList;


    /**
     * 过敏规则集
     */
    private List<AllergyRuleItem> allergyRuleItemList;


    /**
     * 用法用量信息规则集
     */
    private List<DosageRuleItem> dosageRuleList;

    /**
     * 重复用药信息规则集
     */
    private List<DuplicatetherapyRuleItem> duplicatetherapyRuleItemList;

    /**
     * 相互作用禁忌规则集
     */
    private List<DdiRuleItem> ddiRuleItemList;

    /**
     * 极限剂量信息规则集
     */
    private List<ExtremeDoseRuleItem> extremeDoseRuleList;

    /**
     * 用药频率规则集
     */
    private List<FrequencyRuleItem> frequencyRuleList;

    /**
     * 配伍浓度信息表规则集
     */
    private List<CompatibilityconcRuleItem> compatibilityconcRuleList;

    /**
     * 治疗量范围规则集
     */
    private List<TreatmentRuleItem> treatmentRuleList;

    /**
     * 滴注速度规则集
     */
    private List<InstillationspeedRuleItem> instillationSpeedRuleList;

    /**
     * 配伍禁忌规则集
     */
    private List<IncompatibilityRuleItem> incompatibilityRuleItemList;

    /**
     * 不初始化各规则集的构造函数
     */
    public DrugRules(String isEmpty) {
    }

    /**
     * Starts every list empty rather than null, so code such as getAgeRuleItemList().add(item)
     * works without a null check. An instance built with DrugRules(String) lacks this and throws
     * NullPointerException on such a call until the matching setter has run.
     */
    public DrugRules() {
        this.ageRuleItemList = new ArrayList<AgeRuleItem>();
        this.genderRule = new ArrayList<GenderRuleItem>();
        this.diagnosisRuleItemList = new ArrayList<DiagnosisRuleItem>();
        this.contraindicationRuleItemList = new ArrayList<ContraindicationRuleItem>();
        this.routeRuleItemList = new ArrayList<RouteRuleItem>();
        this.humanClassifyRuleItemList = new ArrayList<HumanclassifyRuleItem>();
        this.allergyRuleItemList = new ArrayList<AllergyRuleItem>();
        // This list holds DosageRuleItem objects, each of which in turn wraps a single DosageRule,
        // so a dosage check walks two levels: list element, then its dosageRuleList field.
        this.dosageRuleList = new ArrayList<DosageRuleItem>();
        this.duplicatetherapyRuleItemList = new ArrayList<DuplicatetherapyRuleItem>();
        this.ddiRuleItemList = new ArrayList<DdiRuleItem>();
        this.extremeDoseRuleList = new ArrayList<ExtremeDoseRuleItem>();
        this.frequencyRuleList = new ArrayList<FrequencyRuleItem>();
        this.compatibilityconcRuleList = new ArrayList<CompatibilityconcRuleItem>();
        this.treatmentRuleList = new ArrayList<TreatmentRuleItem>();
        this.instillationSpeedRuleList = new ArrayList<InstillationspeedRuleItem>();
        // Two instances fresh from this constructor are equal, since empty ArrayLists compare
        // equal. Neither equals an instance from DrugRules(String), because an empty list never
        // equals null.
        this.incompatibilityRuleItemList = new ArrayList<IncompatibilityRuleItem>();
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * object's equals, hashCode and toString. After the String constructor it returns null unless
     * the setter has been called.
     */
    public List<AgeRuleItem> getAgeRuleItemList() {
        return ageRuleItemList;
    }

    /**
     * This accessor pair is named genderRule, without the ItemList suffix the others carry, so
     * anything that maps bean properties by getter name sees the key genderRule.
     */
    public List<GenderRuleItem> getGenderRule() {
        return genderRule;
    }

    public List<DiagnosisRuleItem> getDiagnosisRuleItemList() {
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

    /**
     * The element type is DosageRuleItem even though the name ends in RuleList like the dosage
     * field inside each element; the two are one level apart.
     */
    public List<DosageRuleItem> getDosageRuleList() {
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

    public List<IncompatibilityRuleItem> getIncompatibilityRuleItemList() {
        return incompatibilityRuleItemList;
    }

    /**
     * Keeps the caller's list reference; a list shared between two DrugRules objects means an edit
     * made through one is seen by both.
     */
    public void setAgeRuleItemList(List<AgeRuleItem> ageRuleItemList) {
        this.ageRuleItemList = ageRuleItemList;
    }

    public void setGenderRule(List<GenderRuleItem> genderRule) {
        this.genderRule = genderRule;
    }

    public void setDiagnosisRuleItemList(List<DiagnosisRuleItem> diagnosisRuleItemList) {
        this.diagnosisRuleItemList = diagnosisRuleItemList;
    }

    public void setContraindicationRuleItemList(List<ContraindicationRuleItem> contraindicationRuleItemList) {
        this.contraindicationRuleItemList = contraindicationRuleItemList;
    }

    public void setRouteRuleItemList(List<RouteRuleItem> routeRuleItemList) {
        this.routeRuleItemList = routeRuleItemList;
    }

    public void setHumanClassifyRuleItemList(List<HumanclassifyRuleItem> humanClassifyRuleItemList) {
        this.humanClassifyRuleItemList = humanClassifyRuleItemList;
    }

    public void setAllergyRuleItemList(List<AllergyRuleItem> allergyRuleItemList) {
        this.allergyRuleItemList = allergyRuleItemList;
    }

    /**
     * Passing null is accepted here as in every setter, and from then on this field matches only
     * another null field in equals and contributes 43 in hashCode.
     */
    public void setDosageRuleList(List<DosageRuleItem> dosageRuleList) {
        this.dosageRuleList = dosageRuleList;
    }

    public void setDuplicatetherapyRuleItemList(List<DuplicatetherapyRuleItem> duplicatetherapyRuleItemList) {
        this.duplicatetherapyRuleItemList = duplicatetherapyRuleItemList;
    }

    public void setDdiRuleItemList(List<DdiRuleItem> ddiRuleItemList) {
        this.ddiRuleItemList = ddiRuleItemList;
    }

    public void setExtremeDoseRuleList(List<ExtremeDoseRuleItem> extremeDoseRuleList) {
        this.extremeDoseRuleList = extremeDoseRuleList;
    }

    public void setFrequencyRuleList(List<FrequencyRuleItem> frequencyRuleList) {
        this.frequencyRuleList = frequencyRuleList;
    }

    public void setCompatibilityconcRuleList(List<CompatibilityconcRuleItem> compatibilityconcRuleList) {
        this.compatibilityconcRuleList = compatibilityconcRuleList;
    }

    public void setTreatmentRuleList(List<TreatmentRuleItem> treatmentRuleList) {
        this.treatmentRuleList = treatmentRuleList;
    }

    public void setInstillationSpeedRuleList(List<InstillationspeedRuleItem> instillationSpeedRuleList) {
        this.instillationSpeedRuleList = instillationSpeedRuleList;
    }

    /**
     * Any of these setters can be called before equals or hashCode; nothing caches a hash, so the
     * next call simply reflects the new list.
     */
    public void setIncompatibilityRuleItemList(List<IncompatibilityRuleItem> incompatibilityRuleItemList) {
        this.incompatibilityRuleItemList = incompatibilityRuleItemList;
    }

    @Override
    public boolean equals(final Object o) {
        // Returns true at once for the same reference, skipping the sixteen list comparisons.
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof DrugRules)) return false;
        final DrugRules other = (DrugRules) o;
        // Asking the other side's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to narrow what it matches.
        if (!other.canEqual((Object) this)) return false;
        // Fields are checked in declaration order and the method returns false at the first
        // mismatch. Each list is compared with List.equals, pairwise and in order, so the element
        // classes' own equals decide; for example, two DiagnosisRuleItem elements match when their
        // diagnosisItemList values match.
        final Object this$ageRuleItemList = this.getAgeRuleItemList();
        final Object other$ageRuleItemList = other.getAgeRuleItemList();
        // The null test on this side picks the branch: if this list is null, only a null list on
        // the other side passes; otherwise its equals is called, and it returns false for a null
        // argument.
        if (this$ageRuleItemList == null ? other$ageRuleItemList != null : !this$ageRuleItemList.equals(other$ageRuleItemList))
            return false;
        final Object this$genderRule = this.getGenderRule();
        final Object other$genderRule = other.getGenderRule();
        if (this$genderRule == null ? other$genderRule != null : !this$genderRule.equals(other$genderRule))
            return false;
        final Object this$diagnosisRuleItemList = this.getDiagnosisRuleItemList();
        final Object other$diagnosisRuleItemList = other.getDiagnosisRuleItemList();
        if (this$diagnosisRuleItemList == null ? other$diagnosisRuleItemList != null : !this$diagnosisRuleItemList.equals(other$diagnosisRuleItemList))
            return false;
        final Object this$contraindicationRuleItemList = this.getContraindicationRuleItemList();
        final Object other$contraindicationRuleItemList = other.getContraindicationRuleItemList();
        if (this$contraindicationRuleItemList == null ? other$contraindicationRuleItemList != null : !this$contraindicationRuleItemList.equals(other$contraindicationRuleItemList))
            return false;
        final Object this$routeRuleItemList = this.getRouteRuleItemList();
        final Object other$routeRuleItemList = other.getRouteRuleItemList();
        if (this$routeRuleItemList == null ? other$routeRuleItemList != null : !this$routeRuleItemList.equals(other$routeRuleItemList))
            return false;
        final Object this$humanClassifyRuleItemList = this.getHumanClassifyRuleItemList();
        final Object other$humanClassifyRuleItemList = other.getHumanClassifyRuleItemList();
        if (this$humanClassifyRuleItemList == null ? other$humanClassifyRuleItemList != null : !this$humanClassifyRuleItemList.equals(other$humanClassifyRuleItemList))
            return false;
        final Object this$allergyRuleItemList = this.getAllergyRuleItemList();
        final Object other$allergyRuleItemList = other.getAllergyRuleItemList();
        if (this$allergyRuleItemList == null ? other$allergyRuleItemList != null : !this$allergyRuleItemList.equals(other$allergyRuleItemList))
            return false;
        final Object this$dosageRuleList = this.getDosageRuleList();
        final Object other$dosageRuleList = other.getDosageRuleList();
        // Two dosage lists match only when each pair of DosageRuleItem elements has equal wrapped
        // DosageRule objects, since DosageRuleItem compares nothing else.
        if (this$dosageRuleList == null ? other$dosageRuleList != null : !this$dosageRuleList.equals(other$dosageRuleList))
            return false;
        final Object this$duplicatetherapyRuleItemList = this.getDuplicatetherapyRuleItemList();
        final Object other$duplicatetherapyRuleItemList = other.getDuplicatetherapyRuleItemList();
        if (this$duplicatetherapyRuleItemList == null ? other$duplicatetherapyRuleItemList != null : !this$duplicatetherapyRuleItemList.equals(other$duplicatetherapyRuleItemList))
            return false;
        final Object this$ddiRuleItemList = this.getDdiRuleItemList();
        final Object other$ddiRuleItemList = other.getDdiRuleItemList();
        if (this$ddiRuleItemList == null ? other$ddiRuleItemList != null : !this$ddiRuleItemList.equals(other$ddiRuleItemList))
            return false;
        final Object this$extremeDoseRuleList = this.getExtremeDoseRuleList();
        final Object other$extremeDoseRuleList = other.getExtremeDoseRuleList();
        if (this$extremeDoseRuleList == null ? other$extremeDoseRuleList != null : !this$extremeDoseRuleList.equals(other$extremeDoseRuleList))
            return false;
        final Object this$frequencyRuleList = this.getFrequencyRuleList();
        final Object other$frequencyRuleList = other.getFrequencyRuleList();
        if (this$frequencyRuleList == null ? other$frequencyRuleList != null : !this$frequencyRuleList.equals(other$frequencyRuleList))
            return false;
        final Object this$compatibilityconcRuleList = this.getCompatibilityconcRuleList();
        final Object other$compatibilityconcRuleList = other.getCompatibilityconcRuleList();
        if (this$compatibilityconcRuleList == null ? other$compatibilityconcRuleList != null : !this$compatibilityconcRuleList.equals(other$compatibilityconcRuleList))
            return false;
        final Object this$treatmentRuleList = this.getTreatmentRuleList();
        final Object other$treatmentRuleList = other.getTreatmentRuleList();
        if (this$treatmentRuleList == null ? other$treatmentRuleList != null : !this$treatmentRuleList.equals(other$treatmentRuleList))
            return false;
        final Object this$instillationSpeedRuleList = this.getInstillationSpeedRuleList();
        final Object other$instillationSpeedRuleList = other.getInstillationSpeedRuleList();
        if (this$instillationSpeedRuleList == null ? other$instillationSpeedRuleList != null : !this$instillationSpeedRuleList.equals(other$instillationSpeedRuleList))
            return false;
        final Object this$incompatibilityRuleItemList = this.getIncompatibilityRuleItemList();
        final Object other$incompatibilityRuleItemList = other.getIncompatibilityRuleItemList();
        if (this$incompatibilityRuleItemList == null ? other$incompatibilityRuleItemList != null : !this$incompatibilityRuleItemList.equals(other$incompatibilityRuleItemList))
            return false;
        // Reached only when all sixteen lists have matched, each pair either both null or equal
        // under List.equals.
        return true;
    }

    /**
     * Part of the equals contract above: a subclass that overrides canEqual can make itself
     * unequal to plain DrugRules objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DrugRules;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = result * 59 + h, where h is the list's hash code or 43
        // for null, so the order of the lines below fixes the final value.
        final int PRIME = 59;
        int result = 1;
        final Object $ageRuleItemList = this.getAgeRuleItemList();
        // With an empty ageRuleItemList the first step gives 1*59+1 = 60, since an empty List
        // hashes to 1; if the list were null it would give 1*59+43 = 102.
        result = result * PRIME + ($ageRuleItemList == null ? 43 : $ageRuleItemList.hashCode());
        final Object $genderRule = this.getGenderRule();
        result = result * PRIME + ($genderRule == null ? 43 : $genderRule.hashCode());
        final Object $diagnosisRuleItemList = this.getDiagnosisRuleItemList();
        result = result * PRIME + ($diagnosisRuleItemList == null ? 43 : $diagnosisRuleItemList.hashCode());
        final Object $contraindicationRuleItemList = this.getContraindicationRuleItemList();
        result = result * PRIME + ($contraindicationRuleItemList == null ? 43 : $contraindicationRuleItemList.hashCode());
        final Object $routeRuleItemList = this.getRouteRuleItemList();
        result = result * PRIME + ($routeRuleItemList == null ? 43 : $routeRuleItemList.hashCode());
        final Object $humanClassifyRuleItemList = this.getHumanClassifyRuleItemList();
        result = result * PRIME + ($humanClassifyRuleItemList == null ? 43 : $humanClassifyRuleItemList.hashCode());
        final Object $allergyRuleItemList = this.getAllergyRuleItemList();
        result = result * PRIME + ($allergyRuleItemList == null ? 43 : $allergyRuleItemList.hashCode());
        final Object $dosageRuleList = this.getDosageRuleList();
        result = result * PRIME + ($dosageRuleList == null ? 43 : $dosageRuleList.hashCode());
        final Object $duplicatetherapyRuleItemList = this.getDuplicatetherapyRuleItemList();
        result = result * PRIME + ($duplicatetherapyRuleItemList == null ? 43 : $duplicatetherapyRuleItemList.hashCode());
        final Object $ddiRuleItemList = this.getDdiRuleItemList();
        // A list's hash code is computed from every element's hashCode, so this step walks each
        // DdiRuleItem, and the whole method walks every nested rule on each call.
        result = result * PRIME + ($ddiRuleItemList == null ? 43 : $ddiRuleItemList.hashCode());
        final Object $extremeDoseRuleList = this.getExtremeDoseRuleList();
        result = result * PRIME + ($extremeDoseRuleList == null ? 43 : $extremeDoseRuleList.hashCode());
        final Object $frequencyRuleList = this.getFrequencyRuleList();
        result = result * PRIME + ($frequencyRuleList == null ? 43 : $frequencyRuleList.hashCode());
        final Object $compatibilityconcRuleList = this.getCompatibilityconcRuleList();
        result = result * PRIME + ($compatibilityconcRuleList == null ? 43 : $compatibilityconcRuleList.hashCode());
        final Object $treatmentRuleList = this.getTreatmentRuleList();
        result = result * PRIME + ($treatmentRuleList == null ? 43 : $treatmentRuleList.hashCode());
        final Object $instillationSpeedRuleList = this.getInstillationSpeedRuleList();
        result = result * PRIME + ($instillationSpeedRuleList == null ? 43 : $instillationSpeedRuleList.hashCode());
        final Object $incompatibilityRuleItemList = this.getIncompatibilityRuleItemList();
        // Sixteen multiplications by 59 overflow int and wrap silently. The result stays
        // consistent with equals because both methods read the same fields, but changing a list
        // while the object is a HashMap key or HashSet member leaves it filed under its old hash.
        result = result * PRIME + ($incompatibilityRuleItemList == null ? 43 : $incompatibilityRuleItemList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each list's toString prints its elements through their own toString, so the output nests
        // every rule object; a null list appears as null and an empty one as [].
        return "DrugRules(ageRuleItemList=" + this.getAgeRuleItemList() + ", genderRule=" + this.getGenderRule() + ", diagnosisRuleItemList=" + this.getDiagnosisRuleItemList() + ", contraindicationRuleItemList=" + this.getContraindicationRuleItemList() + ", routeRuleItemList=" + this.getRouteRuleItemList() + ", humanClassifyRuleItemList=" + this.getHumanClassifyRuleItemList() + ", allergyRuleItemList=" + this.getAllergyRuleItemList() + ", dosageRuleList=" + this.getDosageRuleList() + ", duplicatetherapyRuleItemList=" + this.getDuplicatetherapyRuleItemList() + ", ddiRuleItemList=" + this.getDdiRuleItemList() + ", extremeDoseRuleList=" + this.getExtremeDoseRuleList() + ", frequencyRuleList=" + this.getFrequencyRuleList() + ", compatibilityconcRuleList=" + this.getCompatibilityconcRuleList() + ", treatmentRuleList=" + this.getTreatmentRuleList() + ", instillationSpeedRuleList=" + this.getInstillationSpeedRuleList() + ", incompatibilityRuleItemList=" + this.getIncompatibilityRuleItemList() + ")";
    }
}
