/*
 * Declares MapStruct mappings between rule-configuration request objects, domain entities and
 * response DTOs, and MapStruct generates the implementation at build time from these signatures.
 * Request VOs map into domain entities, entities map into response DTOs, and the list methods turn
 * each kind of rule entity into its DTO list or into the shared RuleInfo type. Properties are
 * matched by name, and the annotation settings decide what happens for null arguments and null
 * properties.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyInfoRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.DurgConfig;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.DurgConfigDetail;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.RuleConfig;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.RuleConfigDetail;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigDetailVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.RuleConfigVO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.AgeRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.AllergyRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.ContraindicationRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.DiagnosisRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.DosageRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.ExtremeDoseRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.FrequencyRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.GenderRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.HumanclassifyRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RouteRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RuleInfo;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.TreatmentRuleDTO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDTO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDetailDTO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.RuleConfigDTO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.RuleConfigDetailDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * componentModel "spring" makes the generated class a Spring bean for injection.
 * NullValueCheckStrategy.ALWAYS makes the generated code test each source property for null before
 * calling the target setter, the same skip-on-null behaviour the hand-written prescription
 * assembler uses. RETURN_DEFAULT makes a null argument produce an empty target object, or an empty
 * list for the list methods, instead of null.
 */
@Mapper(componentModel = "spring", uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface RuleConfigAssembler {

    // Request-to-entity direction; target properties with no same-named source property are left
    // unset by the generated code.
    RuleConfig toRuleConfig(RuleConfigVO ruleConfigVO);

    RuleConfigDTO toRuleConfigDTO(RuleConfig RuleConfig);

    // Also available for MapStruct to reuse when another mapping in this interface meets a
    // RuleConfigDetail property whose target is a RuleConfigDetailDTO.
    RuleConfigDetailDTO toRuleConfigDetailDTO(RuleConfigDetail ruleConfigDetail);

    DurgConfig toDurgConfig(DurgConfigVO durgConfigVO);

    DurgConfigDTO toDurgConfigDTO(DurgConfig durgConfigs);

    DurgConfigDetailDTO toDurgConfigDetailDTO(DurgConfigDetail durgConfigDetail);

    // Maps one detail request into a detail entity; MapStruct can reuse it for matching nested
    // properties while generating toDurgConfig.
    DurgConfigDetail toDurgConfigDetil(DurgConfigDetailVO durgConfigDetailVO);


    // Each list method maps its elements one by one, in order, into a new list; with
    // RETURN_DEFAULT a null list gives an empty list, so callers can iterate the result without a
    // null check.
    public List<AgeRuleDTO> toAgeRule(List<AgeRule> ageRules) ;

    public List<AllergyRuleDTO> toAllergyRule(List<AllergyRule> allergyRules);

    public List<ContraindicationRuleDTO> toCOntraindicationRule(List<ContraindicationRule> cOntraindicationRules);

    public List<DiagnosisRuleDTO> toDiagnosisRule(List<DiagnosisRule> diagnosisRules);

    public List<DosageRuleDTO> toDosageRule(List<DosageRule> dosageRules);

    public List<ExtremeDoseRuleDTO> toExtremeDoseRule(List<ExtremeDoseRule> extremeDoseRules);

    public List<FrequencyRuleDTO> toFrequencyRule(List<FrequencyRule> frequencyRules);

    public List<GenderRuleDTO> toGenderRule(List<GenderRule> genderRules);

    public List<HumanclassifyRuleDTO> toHumnclassifyRule(List<HumanclassifyRule> humanclassifyRules);

    public List<RouteRuleDTO> toRouteRule(List<RouteRule> routeRules);

    public List<TreatmentRuleDTO> toTreatmentRule(List<TreatmentRule> treatmentRules);

    // The methods from here on map several different rule-info entity types into the one RuleInfo
    // type, so only properties whose names exist on both sides are copied and the rest of RuleInfo
    // stays at its defaults.
    public List<RuleInfo> toAllergyInfo(List<AllergyInfoRule> allergyInfoRules);

    // Its name differs from toCOntraindicationRule only in letter case: this one returns RuleInfo
    // elements and the other returns ContraindicationRuleDTO elements, so callers choose by the
    // result they want.
    public List<RuleInfo> toContraindicationRule(List<ContraindicationRuleInfo> cOntraindicationRuleInfos);

    public List<RuleInfo> toDiagosisRuleInfo(List<DiagnosisRuleInfo> diagnosisRuleInfos);

    public List<RuleInfo> toHumanclassifyInfo(List<HumanclassifyInfo> humanclassifyInfos);

    public List<RuleInfo> toRouteInfo(List<RouteInfo> routeInfos);




}
