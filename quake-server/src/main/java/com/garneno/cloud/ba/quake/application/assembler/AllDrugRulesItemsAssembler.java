/*
 * Converts request-side rule DTOs (the Item types) into domain rule entities, and converts lists
 * of domain info entities back into Item DTOs. Every converter builds a fresh target and fills it
 * with Spring BeanUtils.copyProperties, which copies each readable source property onto a writable
 * target property with the same name and a compatible type. The converters for top-level rules
 * also serialize the DTO's condition expression to JSON through preConditonConvert and store it as
 * the entity's conditionExpressionString; the info, source and target converters copy properties
 * only. All members are static and share no state, so calls can be made in any order.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyInfoRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.CompatibilityconcRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilitySource;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityTarget;
import com.garneno.cloud.ba.quake.domain.rule.entity.InstillationspeedRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import com.garneno.cloud.ba.quake.model.request.rule.dto.ConditionExpression;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AgeRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllergyInfoRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllergyRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.CompatibilityconcRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.ContraindicationRuleInfoItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.ContraindicationRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DdiContraryInfoItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DdiInfoItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DdiRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DiagnosisRuleInfoItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DiagnosisRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DosageRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DupContraryInfoItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DupInfoItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DuplicatetherapyRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.ExtremeDoseRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.FrequencyRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.GenderRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.HumanclassifyInfoItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.HumanclassifyRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.IncompatibilityRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.IncompatibilitySourceItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.IncompatibilityTargetItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.InstillationspeedRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.RouteInfoItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.RouteRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.TreatmentRuleItem;

import java.util.List;

import org.apache.dubbo.common.utils.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.ObjectUtils;

public class AllDrugRulesItemsAssembler {
    /**
     * Serializes the expression with fastjson's default settings, so the JSON is built from the
     * object's getters and null-valued properties are left out. The rule converters call this only
     * for a non-empty expression; a direct call with null returns the text null rather than
     * throwing.
     */
    public static String preConditonConvert(ConditionExpression conditionExpression){
        return JSONObject.toJSONString(conditionExpression);
    }

    /**
     * Builds an AgeRule in two steps. First, same-named, type-compatible properties are copied
     * from the item. Then, if the item has a condition expression, its JSON text is stored in
     * conditionExpressionString. For example, an item whose conditionExpression is set ends up
     * with that JSON string on the entity. An item whose conditionExpression is null leaves
     * conditionExpressionString as the constructor and the copy left it. A null item fails inside
     * copyProperties, which rejects a null source with IllegalArgumentException.
     */
    public static AgeRule  toAgeRule(AgeRuleItem ageRuleItem){
        AgeRule result = new AgeRule();
        // The copy is shallow: any list or nested object on the item is shared by reference with
        // the new entity, not duplicated. A property whose types differ between the two classes is
        // skipped silently.
        BeanUtils.copyProperties(ageRuleItem, result);
        // ObjectUtils.isEmpty treats null as empty, and also empty strings, arrays, collections
        // and maps. For an ordinary bean, only null skips the serialization.
        if (!ObjectUtils.isEmpty(ageRuleItem.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(ageRuleItem.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Follows the same copy-then-serialize pattern as toAgeRule. The string field is written only
     * after copyProperties, so the JSON value replaces anything the copy may have put into
     * conditionExpressionString.
     */
    public static GenderRule toGenderRule(GenderRuleItem genderRuleItem){
        GenderRule result = new GenderRule();
        BeanUtils.copyProperties(genderRuleItem, result);
        if (!ObjectUtils.isEmpty(genderRuleItem.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(genderRuleItem.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Converts only the rule header with its condition expression. The diagnosis info entries are
     * converted separately through toDiagnosisInfoItem, which takes one DiagnosisRuleInfoItem at a
     * time.
     */
    public static DiagnosisRule toDiagnosisRule(DiagnosisRuleItem diagnosisRuleItem){
        DiagnosisRule result = new DiagnosisRule();
        BeanUtils.copyProperties(diagnosisRuleItem, result);
        if (!ObjectUtils.isEmpty(diagnosisRuleItem.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(diagnosisRuleItem.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Plain property copy with no condition handling, despite the name ending in Item. It returns
     * the DiagnosisRuleInfo entity, and a null item throws in copyProperties.
     */
    public static DiagnosisRuleInfo toDiagnosisInfoItem(DiagnosisRuleInfoItem item){
        DiagnosisRuleInfo result = new DiagnosisRuleInfo();
        BeanUtils.copyProperties(item, result);
        return  result;
    }

    /**
     * Same pattern as toAgeRule. Its per-entry details go through toContraindicationRuleInfo, and
     * toContraindicationRuleInfoItems is the list form in the opposite direction.
     */
    public static ContraindicationRule toContraindicationRule(ContraindicationRuleItem item){
        ContraindicationRule result = new ContraindicationRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Copies the properties of one contraindication info DTO into a new entity. No condition
     * expression is read or written.
     */
    public static ContraindicationRuleInfo toContraindicationRuleInfo(ContraindicationRuleInfoItem contraindicationRuleInfoItem){
        ContraindicationRuleInfo result = new ContraindicationRuleInfo();
        BeanUtils.copyProperties(contraindicationRuleInfoItem, result);
        return  result;
    }

    /**
     * Route rule header: copy, then serialize the condition expression when one is present. The
     * matching entries are converted by toRouteInfo.
     */
    public static RouteRule  toRouteRule(RouteRuleItem item){
        RouteRule result = new RouteRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Plain copy of a single route info DTO. The reverse, list-based conversion is
     * toRouteInfoItems.
     */
    public static RouteInfo toRouteInfo(RouteInfoItem item){
        RouteInfo result = new RouteInfo();
        BeanUtils.copyProperties(item, result);
        return  result;
    }

    /**
     * Same copy-then-serialize steps as the other top-level rule converters. Entries are handled
     * by toHumanclassifyInfo.
     */
    public static HumanclassifyRule toHumanclassifyRule(HumanclassifyRuleItem item){
        HumanclassifyRule result = new HumanclassifyRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Property copy only, so any nested values on the DTO are shared by reference with the
     * returned entity.
     */
    public static HumanclassifyInfo toHumanclassifyInfo(HumanclassifyInfoItem humanclassifyInfoItem){
        HumanclassifyInfo result = new HumanclassifyInfo();
        BeanUtils.copyProperties(humanclassifyInfoItem, result);
        return  result;
    }

    /**
     * Allergy rule header with the usual conditional JSON serialization of the condition
     * expression.
     */
    public static AllergyRule toAllergyRule(AllergyRuleItem item){
        AllergyRule result = new AllergyRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Although its name ends in Rule, this converter does not touch a condition expression. It
     * only copies properties from AllergyInfoRuleItem into a new AllergyInfoRule.
     */
    public static AllergyInfoRule toAllergyInfoRule(AllergyInfoRuleItem allergyInfoRule){
        AllergyInfoRule result = new AllergyInfoRule();
        BeanUtils.copyProperties(allergyInfoRule, result);
        return  result;
    }

    /**
     * Dosage rule: copy, then store the expression JSON when present. Numeric properties are
     * copied only when their declared types match or are assignable, because a mismatched type
     * makes copyProperties skip the property.
     */
    public static DosageRule toDosageRule(DosageRuleItem item){
        DosageRule result = new DosageRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Duplicate-therapy rule header. Its two kinds of entries are converted by toDupInfo and
     * toDupContraryInfo.
     */
    public static DuplicatetherapyRule toDuplicatetherapyRule(DuplicatetherapyRuleItem item){
        DuplicatetherapyRule result = new DuplicatetherapyRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Property copy for one contrary entry of a duplicate-therapy rule. The list form in the
     * reverse direction is toDupContraryInfoItems.
     */
    public static DupContraryInfo toDupContraryInfo(DupContraryInfoItem dupContraryInfoItem){
        DupContraryInfo result = new DupContraryInfo();
        BeanUtils.copyProperties(dupContraryInfoItem, result);
        return  result;
    }

    /**
     * Property copy for one duplicate-therapy info entry. The list form in the reverse direction
     * is toDupInfoItems.
     */
    public static DupInfo toDupInfo(DupInfoItem dupInfoItem){
        DupInfo result = new DupInfo();
        BeanUtils.copyProperties(dupInfoItem, result);
        return  result;
    }

    /**
     * Drug-interaction rule header with conditional expression serialization. Its entries are
     * converted by toDdiInfo and toDdiContraryInfo.
     */
    public static DdiRule toDdiRule(DdiRuleItem item){
        DdiRule result = new DdiRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Plain copy into a DdiContraryInfo. A null argument throws from copyProperties rather than
     * returning null.
     */
    public static DdiContraryInfo toDdiContraryInfo(DdiContraryInfoItem ddiContraryInfoItem){
        DdiContraryInfo result = new DdiContraryInfo();
        BeanUtils.copyProperties(ddiContraryInfoItem, result);
        return  result;
    }

    /**
     * Plain copy into a DdiInfo with no condition handling.
     */
    public static DdiInfo toDdiInfo(DdiInfoItem ddiInfoItem){
        DdiInfo result = new DdiInfo();
        BeanUtils.copyProperties(ddiInfoItem, result);
        return  result;
    }

    /**
     * Extreme-dose rule, following the same copy-then-serialize pattern as toAgeRule.
     */
    public static ExtremeDoseRule toExtremeDoseRule(ExtremeDoseRuleItem item){
        ExtremeDoseRule result = new ExtremeDoseRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Frequency rule, following the same copy-then-serialize pattern as toAgeRule.
     */
    public static FrequencyRule toFrequencyRule(FrequencyRuleItem item){
        FrequencyRule result = new FrequencyRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Compatibility concentration rule, following the same copy-then-serialize pattern. It has no
     * separate info converter in this class.
     */
    public static CompatibilityconcRule toCompatibilityconcRule(CompatibilityconcRuleItem item){
        CompatibilityconcRule result = new CompatibilityconcRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Treatment rule, following the same copy-then-serialize pattern. It has no separate info
     * converter in this class.
     */
    public static TreatmentRule toTreatmentRule(TreatmentRuleItem item){
        TreatmentRule result = new TreatmentRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Instillation speed rule, following the same copy-then-serialize pattern. It has no separate
     * info converter in this class.
     */
    public static InstillationspeedRule toInstillationspeedRule(InstillationspeedRuleItem item){
        InstillationspeedRule result = new InstillationspeedRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Incompatibility rule header with conditional JSON serialization. Its two sides are converted
     * separately by toIncompatibilitySource and toIncompatibilityTarget.
     */
    public static IncompatibilityRule toIncompatibilityRule(IncompatibilityRuleItem item){
        IncompatibilityRule result = new IncompatibilityRule();
        BeanUtils.copyProperties(item, result);
        if (!ObjectUtils.isEmpty(item.getConditionExpression())){
            result.setConditionExpressionString(preConditonConvert(item.getConditionExpression()));
        }
        return  result;
    }

    /**
     * Copies one source-side entry of an incompatibility rule, with no condition handling.
     */
    public static IncompatibilitySource toIncompatibilitySource(IncompatibilitySourceItem item){
        IncompatibilitySource result = new IncompatibilitySource();
        BeanUtils.copyProperties(item, result);
        return  result;
    }

    /**
     * Copies one target-side entry of an incompatibility rule, with no condition handling.
     */
    public static IncompatibilityTarget toIncompatibilityTarget(IncompatibilityTargetItem item){
        IncompatibilityTarget result = new IncompatibilityTarget();
        BeanUtils.copyProperties(item, result);
        return  result;
    }
    //List实体转list前端对象转换
    public static List<AllergyInfoRuleItem> toAllergyInfoRuleItem(List<AllergyInfoRule> allergyInfoRules){
        // Converts entities back into DTOs, the reverse direction of the single-object converters
        // above. Only same-named properties are copied, and no JSON is parsed back into a
        // condition expression.
        List<AllergyInfoRuleItem> allergyInfoRuleItems = Lists.newArrayList();
        // A null or empty input returns a new, empty, mutable list instead of null, so callers can
        // iterate or add to the result without a null check. For example, passing null gives an
        // empty ArrayList.
        if (CollectionUtils.isEmpty(allergyInfoRules)){
            return Lists.newArrayList();
        }
        // Output order matches input order, one DTO per entity, and duplicates are kept. A null
        // element inside the list makes copyProperties throw, which aborts the whole conversion.
        for (AllergyInfoRule allergyInfoRule : allergyInfoRules) {
            AllergyInfoRuleItem allergyInfoRuleItem = new AllergyInfoRuleItem();
            BeanUtils.copyProperties(allergyInfoRule, allergyInfoRuleItem);
            allergyInfoRuleItems.add(allergyInfoRuleItem);
        }
        return allergyInfoRuleItems;
    }

    /**
     * Same list pattern as toAllergyInfoRuleItem. A list of three ContraindicationRuleInfo
     * entities yields three ContraindicationRuleInfoItem objects in the same order.
     */
    public static List<ContraindicationRuleInfoItem> toContraindicationRuleInfoItems(List<ContraindicationRuleInfo> contraindicationRuleInfos){
        List<ContraindicationRuleInfoItem> contraindicationRuleInfoItems = Lists.newArrayList();
        // Null and empty inputs both return an empty list, so callers cannot tell the two cases
        // apart from the result.
        if (CollectionUtils.isEmpty(contraindicationRuleInfos)){
            return Lists.newArrayList();
        }
        for (ContraindicationRuleInfo contraindicationRuleInfo : contraindicationRuleInfos) {
            ContraindicationRuleInfoItem contraindicationRuleInfoItem = new ContraindicationRuleInfoItem();
            BeanUtils.copyProperties(contraindicationRuleInfo, contraindicationRuleInfoItem);
            contraindicationRuleInfoItems.add(contraindicationRuleInfoItem);
        }
        return contraindicationRuleInfoItems;
    }


    /**
     * Converts DDI info entities to DTOs element by element. The result is always a new list,
     * never the input list.
     */
    public static List<DdiInfoItem> toDdiInfoItem(List<DdiInfo> ddiInfos) {
        List<DdiInfoItem> ddiInfoItems = Lists.newArrayList();
        if (CollectionUtils.isEmpty(ddiInfos)) {
            return Lists.newArrayList();
        }
        for (DdiInfo ddiInfo : ddiInfos) {
            DdiInfoItem ddiInfoItem = new DdiInfoItem();
            BeanUtils.copyProperties(ddiInfo, ddiInfoItem);
            ddiInfoItems.add(ddiInfoItem);
        }
        return ddiInfoItems;
    }

    /**
     * Same per-element copy as toDdiInfoItem, applied to the contrary entries of a
     * drug-interaction rule.
     */
    public static List<DdiContraryInfoItem> toDdiContraryInfoItem(List<DdiContraryInfo> ddiContraryInfos) {
        List<DdiContraryInfoItem> ddiContraryInfoItems = Lists.newArrayList();
        if (CollectionUtils.isEmpty(ddiContraryInfos)) {
            return Lists.newArrayList();
        }
        for (DdiContraryInfo ddiContraryInfo : ddiContraryInfos) {
            DdiContraryInfoItem ddiContraryInfoItem = new DdiContraryInfoItem();
            BeanUtils.copyProperties(ddiContraryInfo, ddiContraryInfoItem);
            ddiContraryInfoItems.add(ddiContraryInfoItem);
        }
        return ddiContraryInfoItems;
    }

    /**
     * Reverse conversion of diagnosis info entries. It is the list counterpart of
     * toDiagnosisInfoItem.
     */
    public static List<DiagnosisRuleInfoItem> toDiagnosisRuleInfoItem(List<DiagnosisRuleInfo> diagnosisRuleInfos) {
        List<DiagnosisRuleInfoItem> diagnosisRuleInfoItems = Lists.newArrayList();
        if (CollectionUtils.isEmpty(diagnosisRuleInfos)) {
            return Lists.newArrayList();
        }
        for (DiagnosisRuleInfo diagnosisRuleInfo : diagnosisRuleInfos) {
            DiagnosisRuleInfoItem diagnosisRuleInfoItem = new DiagnosisRuleInfoItem();
            BeanUtils.copyProperties(diagnosisRuleInfo, diagnosisRuleInfoItem);
            diagnosisRuleInfoItems.add(diagnosisRuleInfoItem);
        }
        return diagnosisRuleInfoItems;
    }

    /**
     * Reverse conversion of duplicate-therapy contrary entries. The copied DTOs share any nested
     * references with the entities.
     */
    public static List<DupContraryInfoItem> toDupContraryInfoItems(List<DupContraryInfo> dupContraryInfos) {
        List<DupContraryInfoItem> dupContraryInfoItems = Lists.newArrayList();
        if (CollectionUtils.isEmpty(dupContraryInfos)) {
            return Lists.newArrayList();
        }
        for (DupContraryInfo dupContraryInfo : dupContraryInfos) {
            DupContraryInfoItem dupContraryInfoItem = new DupContraryInfoItem();
            BeanUtils.copyProperties(dupContraryInfo, dupContraryInfoItem);
            dupContraryInfoItems.add(dupContraryInfoItem);
        }
        return dupContraryInfoItems;
    }

    /**
     * Reverse conversion of duplicate-therapy info entries. An empty list or null input returns an
     * empty list.
     */
    public static List<DupInfoItem> toDupInfoItems(List<DupInfo> dupInfos) {
        List<DupInfoItem> dupInfoItems = Lists.newArrayList();
        if (CollectionUtils.isEmpty(dupInfos)) {
            return Lists.newArrayList();
        }
        for (DupInfo dupInfo : dupInfos) {
            DupInfoItem dupInfoItem = new DupInfoItem();
            BeanUtils.copyProperties(dupInfo, dupInfoItem);
            dupInfoItems.add(dupInfoItem);
        }
        return dupInfoItems;
    }

    /**
     * Reverse conversion of incompatibility source entries, keeping the input order.
     */
    public static List<IncompatibilitySourceItem> toIncompatibilitySourceItems(List<IncompatibilitySource> incompatibilitySources) {
        List<IncompatibilitySourceItem> incompatibilitySourceItems = Lists.newArrayList();
        if (CollectionUtils.isEmpty(incompatibilitySources)) {
            return Lists.newArrayList();
        }
        for (IncompatibilitySource incompatibilitySource : incompatibilitySources) {
            IncompatibilitySourceItem incompatibilitySourceItem = new IncompatibilitySourceItem();
            BeanUtils.copyProperties(incompatibilitySource, incompatibilitySourceItem);
            incompatibilitySourceItems.add(incompatibilitySourceItem);
        }
        return incompatibilitySourceItems;
    }

    /**
     * Reverse conversion of incompatibility target entries, the counterpart of
     * toIncompatibilityTarget.
     */
    public static List<IncompatibilityTargetItem> toIncompatibilityTargetItems(List<IncompatibilityTarget> incompatibilityTargets) {
        List<IncompatibilityTargetItem> incompatibilityTargetItems = Lists.newArrayList();
        if (CollectionUtils.isEmpty(incompatibilityTargets)) {
            return Lists.newArrayList();
        }
        for (IncompatibilityTarget incompatibilityTarget : incompatibilityTargets) {
            IncompatibilityTargetItem incompatibilityTargetItem = new IncompatibilityTargetItem();
            BeanUtils.copyProperties(incompatibilityTarget, incompatibilityTargetItem);
            incompatibilityTargetItems.add(incompatibilityTargetItem);
        }
        return incompatibilityTargetItems;
    }

    /**
     * Reverse conversion of route info entries. Each element gets a fresh RouteInfoItem filled by
     * copyProperties.
     */
    public static List<RouteInfoItem> toRouteInfoItems(List<RouteInfo> routeInfos) {
        List<RouteInfoItem> routeInfoItems = Lists.newArrayList();
        if (CollectionUtils.isEmpty(routeInfos)) {
            return Lists.newArrayList();
        }
        for (RouteInfo routeInfo : routeInfos) {
            RouteInfoItem routeInfoItem = new RouteInfoItem();
            BeanUtils.copyProperties(routeInfo, routeInfoItem);
            routeInfoItems.add(routeInfoItem);
        }
        return routeInfoItems;
    }

    /**
     * Despite the name, this returns HumanclassifyInfoItem DTOs built from HumanclassifyInfo
     * entities, following the same null-safe list pattern as the other list converters.
     */
    public static List<HumanclassifyInfoItem> toHumanclassifyInfos(List<HumanclassifyInfo> humanclassifyInfos) {
        List<HumanclassifyInfoItem> humanclassifyInfoItems = Lists.newArrayList();
        if (CollectionUtils.isEmpty(humanclassifyInfos)) {
            return Lists.newArrayList();
        }
        for (HumanclassifyInfo humanclassifyInfo : humanclassifyInfos) {
            HumanclassifyInfoItem humanclassifyInfoItem = new HumanclassifyInfoItem();
            BeanUtils.copyProperties(humanclassifyInfo, humanclassifyInfoItem);
            humanclassifyInfoItems.add(humanclassifyInfoItem);
        }
        return humanclassifyInfoItems;
    }
}
