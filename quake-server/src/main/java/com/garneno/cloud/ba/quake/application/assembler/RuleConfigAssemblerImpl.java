/*
 * Converts request view objects into domain entities, and domain entities into response DTOs, for
 * rule configurations, drug configurations, drug-checking rules and their lookup info items. Every
 * converter here follows one shape. A null input yields a freshly constructed empty target, or an
 * empty ArrayList for list inputs, rather than null. Each field is then copied only when its
 * source value is non-null, so a null source field leaves whatever the target's constructor set.
 * The public list methods loop over protected per-element helpers, and each rule helper descends
 * through the condition expression, condition item and value item helpers to rebuild the nested
 * expression tree in the request-model types. The class has no fields, so calls share no state
 * through the assembler itself.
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
import com.garneno.cloud.ba.quake.model.request.rule.dto.CEItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.ConditionExpression;
import com.garneno.cloud.ba.quake.model.request.rule.dto.ValueItem;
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

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Spring component scanning registers this class as a bean; it has no constructor arguments and no
 * fields, so it needs no injected dependencies and can be used wherever a RuleConfigAssembler is
 * injected.
 */
@Component
public class RuleConfigAssemblerImpl implements RuleConfigAssembler {

    /**
     * Builds a new RuleConfig entity from a request, copying the business channel, app, channel,
     * organ, config name and type, and setting description and status fields; no id, createTime or
     * updateTime is set here, so those stay at the entity's constructor defaults and must be
     * assigned elsewhere if they are needed.
     */
    @Override
    public RuleConfig toRuleConfig(RuleConfigVO vo) {
        // A null request yields an empty entity rather than null, so callers can chain setters
        // without a null check; the catch is that a missing request cannot be told apart from a
        // request whose every field was null.
        if ( vo == null ) {
            return new RuleConfig();
        }

        // A fresh entity is built on each call and nothing from an earlier call is reused, so two
        // calls with the same request return two independent RuleConfig objects.
        RuleConfig ruleConfig = new RuleConfig();

        // Each guarded copy skips nulls; for a request with only code "A" and cfgName "B" set, the
        // entity gets exactly those two fields, and the other twelve fields keep their constructor
        // defaults.
        if ( vo.getCode() != null ) {
            ruleConfig.setCode( vo.getCode() );
        }
        if ( vo.getBussinessChannelId() != null ) {
            ruleConfig.setBussinessChannelId( vo.getBussinessChannelId() );
        }
        if ( vo.getBussinessChannel() != null ) {
            ruleConfig.setBussinessChannel( vo.getBussinessChannel() );
        }
        if ( vo.getPreAppCode() != null ) {
            ruleConfig.setPreAppCode( vo.getPreAppCode() );
        }
        if ( vo.getPreAppName() != null ) {
            ruleConfig.setPreAppName( vo.getPreAppName() );
        }
        if ( vo.getChannelName() != null ) {
            ruleConfig.setChannelName( vo.getChannelName() );
        }
        if ( vo.getChannelCode() != null ) {
            ruleConfig.setChannelCode( vo.getChannelCode() );
        }
        if ( vo.getOrganCode() != null ) {
            ruleConfig.setOrganCode( vo.getOrganCode() );
        }
        if ( vo.getCenterOrganCode() != null ) {
            ruleConfig.setCenterOrganCode( vo.getCenterOrganCode() );
        }
        if ( vo.getCenterOrganType() != null ) {
            ruleConfig.setCenterOrganType( vo.getCenterOrganType() );
        }
        if ( vo.getCfgName() != null ) {
            ruleConfig.setCfgName( vo.getCfgName() );
        }
        if ( vo.getCfgType() != null ) {
            ruleConfig.setCfgType( vo.getCfgType() );
        }
        if ( vo.getSettingDesc() != null ) {
            ruleConfig.setSettingDesc( vo.getSettingDesc() );
        }
        if ( vo.getSettingStatus() != null ) {
            ruleConfig.setSettingStatus( vo.getSettingStatus() );
        }

        return ruleConfig;
    }

    /**
     * Maps a stored RuleConfig to its response DTO; beyond the fields the request mapping carries,
     * it also copies id, createTime and updateTime, so the DTO shows the record's identity and
     * timestamps when the entity has them.
     */
    @Override
    public RuleConfigDTO toRuleConfigDTO(RuleConfig ruleConfig) {
        // A null entity produces an empty DTO instead of null, so a response built from a missing
        // record still has an object, just with every field at the DTO's default.
        if ( ruleConfig == null ) {
            return new RuleConfigDTO();
        }

        RuleConfigDTO ruleConfigDTO = new RuleConfigDTO();

        // The id is copied only when present; an entity built by toRuleConfig and not yet given an
        // id would therefore pass through with the DTO's default id.
        if ( ruleConfig.getId() != null ) {
            ruleConfigDTO.setId( ruleConfig.getId() );
        }
        if ( ruleConfig.getCode() != null ) {
            ruleConfigDTO.setCode( ruleConfig.getCode() );
        }
        if ( ruleConfig.getBussinessChannelId() != null ) {
            ruleConfigDTO.setBussinessChannelId( ruleConfig.getBussinessChannelId() );
        }
        if ( ruleConfig.getBussinessChannel() != null ) {
            ruleConfigDTO.setBussinessChannel( ruleConfig.getBussinessChannel() );
        }
        if ( ruleConfig.getPreAppCode() != null ) {
            ruleConfigDTO.setPreAppCode( ruleConfig.getPreAppCode() );
        }
        if ( ruleConfig.getPreAppName() != null ) {
            ruleConfigDTO.setPreAppName( ruleConfig.getPreAppName() );
        }
        if ( ruleConfig.getChannelName() != null ) {
            ruleConfigDTO.setChannelName( ruleConfig.getChannelName() );
        }
        if ( ruleConfig.getChannelCode() != null ) {
            ruleConfigDTO.setChannelCode( ruleConfig.getChannelCode() );
        }
        if ( ruleConfig.getOrganCode() != null ) {
            ruleConfigDTO.setOrganCode( ruleConfig.getOrganCode() );
        }
        if ( ruleConfig.getCenterOrganCode() != null ) {
            ruleConfigDTO.setCenterOrganCode( ruleConfig.getCenterOrganCode() );
        }
        if ( ruleConfig.getCenterOrganType() != null ) {
            ruleConfigDTO.setCenterOrganType( ruleConfig.getCenterOrganType() );
        }
        if ( ruleConfig.getCfgName() != null ) {
            ruleConfigDTO.setCfgName( ruleConfig.getCfgName() );
        }
        if ( ruleConfig.getCfgType() != null ) {
            ruleConfigDTO.setCfgType( ruleConfig.getCfgType() );
        }
        if ( ruleConfig.getSettingDesc() != null ) {
            ruleConfigDTO.setSettingDesc( ruleConfig.getSettingDesc() );
        }
        if ( ruleConfig.getSettingStatus() != null ) {
            ruleConfigDTO.setSettingStatus( ruleConfig.getSettingStatus() );
        }
        // Timestamps are copied under the same non-null rule as every other field here, so the DTO
        // does not fill in a time of its own when the entity lacks one.
        if ( ruleConfig.getCreateTime() != null ) {
            ruleConfigDTO.setCreateTime( ruleConfig.getCreateTime() );
        }
        if ( ruleConfig.getUpdateTime() != null ) {
            ruleConfigDTO.setUpdateTime( ruleConfig.getUpdateTime() );
        }

        return ruleConfigDTO;
    }

    /**
     * Maps one RuleConfigDetail to its DTO; unlike most mappings in this class, three of its
     * fields are assigned without a null check while the others keep the guarded pattern.
     */
    @Override
    public RuleConfigDetailDTO toRuleConfigDetailDTO(RuleConfigDetail ruleConfigDetail) {
        // A null detail again becomes an empty DTO, so a loop over details that contains a null
        // element still yields one DTO per element.
        if ( ruleConfigDetail == null ) {
            return new RuleConfigDetailDTO();
        }

        RuleConfigDetailDTO ruleConfigDetailDTO = new RuleConfigDetailDTO();

        // id, baseConfigId and configDicId are assigned unconditionally, so whatever the entity
        // holds, null included where the types permit it, replaces the DTO's constructor default
        // rather than being skipped.
        ruleConfigDetailDTO.setId( ruleConfigDetail.getId() );
        // From here the guarded pattern resumes: organCode, dicType, status and both timestamps
        // are copied only when non-null.
        if ( ruleConfigDetail.getOrganCode() != null ) {
            ruleConfigDetailDTO.setOrganCode( ruleConfigDetail.getOrganCode() );
        }
        ruleConfigDetailDTO.setBaseConfigId( ruleConfigDetail.getBaseConfigId() );
        ruleConfigDetailDTO.setConfigDicId( ruleConfigDetail.getConfigDicId() );
        if ( ruleConfigDetail.getDicType() != null ) {
            ruleConfigDetailDTO.setDicType( ruleConfigDetail.getDicType() );
        }
        if ( ruleConfigDetail.getStatus() != null ) {
            ruleConfigDetailDTO.setStatus( ruleConfigDetail.getStatus() );
        }
        if ( ruleConfigDetail.getUpdateTime() != null ) {
            ruleConfigDetailDTO.setUpdateTime( ruleConfigDetail.getUpdateTime() );
        }
        if ( ruleConfigDetail.getCreateTime() != null ) {
            ruleConfigDetailDTO.setCreateTime( ruleConfigDetail.getCreateTime() );
        }

        return ruleConfigDetailDTO;
    }

    /**
     * Builds a DrugConfig entity from its request, carrying the business channel, app, channel,
     * centre organ, organ code and name, and status fields; like toRuleConfig, it sets no id and
     * no timestamps.
     */
    @Override
    public DurgConfig toDurgConfig(DurgConfigVO vo) {
        // A null request yields an empty entity, keeping the never-return-null rule shared by
        // every converter in this class.
        if ( vo == null ) {
            return new DurgConfig();
        }

        DurgConfig durgConfig = new DurgConfig();

        if ( vo.getCode() != null ) {
            durgConfig.setCode( vo.getCode() );
        }
        if ( vo.getBussinessChannelId() != null ) {
            durgConfig.setBussinessChannelId( vo.getBussinessChannelId() );
        }
        if ( vo.getBussinessChannel() != null ) {
            durgConfig.setBussinessChannel( vo.getBussinessChannel() );
        }
        if ( vo.getPreAppCode() != null ) {
            durgConfig.setPreAppCode( vo.getPreAppCode() );
        }
        if ( vo.getPreAppName() != null ) {
            durgConfig.setPreAppName( vo.getPreAppName() );
        }
        if ( vo.getChannelName() != null ) {
            durgConfig.setChannelName( vo.getChannelName() );
        }
        if ( vo.getChannelCode() != null ) {
            durgConfig.setChannelCode( vo.getChannelCode() );
        }
        // The centre organ code and type are copied under their own checks, so a request may carry
        // either one without the other.
        if ( vo.getCenterOrganCode() != null ) {
            durgConfig.setCenterOrganCode( vo.getCenterOrganCode() );
        }
        if ( vo.getCenterOrganType() != null ) {
            durgConfig.setCenterOrganType( vo.getCenterOrganType() );
        }
        if ( vo.getOrganCode() != null ) {
            durgConfig.setOrganCode( vo.getOrganCode() );
        }
        if ( vo.getOrganName() != null ) {
            durgConfig.setOrganName( vo.getOrganName() );
        }
        // Status is copied last but is independent of the other fields; a request with only status
        // set produces an entity with only status assigned.
        if ( vo.getStatus() != null ) {
            durgConfig.setStatus( vo.getStatus() );
        }

        return durgConfig;
    }

    /**
     * Maps a stored DrugConfig to its response DTO, carrying code, channel, app, organ code and
     * name, both timestamps and status; the parameter name DrugConfig is capitalised like a type
     * but is an ordinary local reference.
     */
    @Override
    public DurgConfigDTO toDurgConfigDTO(DurgConfig DrugConfig) {
        // A null entity becomes an empty DTO rather than null, matching the other single-object
        // converters.
        if ( DrugConfig == null ) {
            return new DurgConfigDTO();
        }

        DurgConfigDTO durgConfigDTO = new DurgConfigDTO();

        if ( DrugConfig.getCode() != null ) {
            durgConfigDTO.setCode( DrugConfig.getCode() );
        }
        if ( DrugConfig.getBussinessChannelId() != null ) {
            durgConfigDTO.setBussinessChannelId( DrugConfig.getBussinessChannelId() );
        }
        if ( DrugConfig.getBussinessChannel() != null ) {
            durgConfigDTO.setBussinessChannel( DrugConfig.getBussinessChannel() );
        }
        if ( DrugConfig.getPreAppCode() != null ) {
            durgConfigDTO.setPreAppCode( DrugConfig.getPreAppCode() );
        }
        if ( DrugConfig.getPreAppName() != null ) {
            durgConfigDTO.setPreAppName( DrugConfig.getPreAppName() );
        }
        if ( DrugConfig.getChannelName() != null ) {
            durgConfigDTO.setChannelName( DrugConfig.getChannelName() );
        }
        if ( DrugConfig.getChannelCode() != null ) {
            durgConfigDTO.setChannelCode( DrugConfig.getChannelCode() );
        }
        if ( DrugConfig.getOrganCode() != null ) {
            durgConfigDTO.setOrganCode( DrugConfig.getOrganCode() );
        }
        if ( DrugConfig.getOrganName() != null ) {
            durgConfigDTO.setOrganName( DrugConfig.getOrganName() );
        }
        // createTime and updateTime are copied only when set, so a freshly mapped entity that was
        // never saved yields a DTO with default timestamps.
        if ( DrugConfig.getCreateTime() != null ) {
            durgConfigDTO.setCreateTime( DrugConfig.getCreateTime() );
        }
        if ( DrugConfig.getUpdateTime() != null ) {
            durgConfigDTO.setUpdateTime( DrugConfig.getUpdateTime() );
        }
        if ( DrugConfig.getStatus() != null ) {
            durgConfigDTO.setStatus( DrugConfig.getStatus() );
        }

        return durgConfigDTO;
    }

    /**
     * Maps a DurgConfigDetail to its DTO, carrying id, client identity and type, relation JSON,
     * scheme, auditor team, timeout settings, signature pharmacist, sort order and timestamps,
     * each only when non-null.
     */
    @Override
    public DurgConfigDetailDTO toDurgConfigDetailDTO(DurgConfigDetail durgConfigDetail) {
        // A null detail yields an empty DTO, so callers that map each element of a detail list
        // keep a one-to-one count between input and output.
        if ( durgConfigDetail == null ) {
            return new DurgConfigDetailDTO();
        }

        DurgConfigDetailDTO durgConfigDetailDTO = new DurgConfigDetailDTO();

        if ( durgConfigDetail.getId() != null ) {
            durgConfigDetailDTO.setId( durgConfigDetail.getId() );
        }
        if ( durgConfigDetail.getClientId() != null ) {
            durgConfigDetailDTO.setClientId( durgConfigDetail.getClientId() );
        }
        if ( durgConfigDetail.getClientName() != null ) {
            durgConfigDetailDTO.setClientName( durgConfigDetail.getClientName() );
        }
        // The relation JSON is carried as a value and is neither parsed nor validated here; any
        // structure inside it is interpreted only by whoever reads the DTO.
        if ( durgConfigDetail.getRelationJson() != null ) {
            durgConfigDetailDTO.setRelationJson( durgConfigDetail.getRelationJson() );
        }
        if ( durgConfigDetail.getClientType() != null ) {
            durgConfigDetailDTO.setClientType( durgConfigDetail.getClientType() );
        }
        if ( durgConfigDetail.getCreateTime() != null ) {
            durgConfigDetailDTO.setCreateTime( durgConfigDetail.getCreateTime() );
        }
        if ( durgConfigDetail.getUpdateTime() != null ) {
            durgConfigDetailDTO.setUpdateTime( durgConfigDetail.getUpdateTime() );
        }
        if ( durgConfigDetail.getSchemeType() != null ) {
            durgConfigDetailDTO.setSchemeType( durgConfigDetail.getSchemeType() );
        }
        if ( durgConfigDetail.getSchemeName() != null ) {
            durgConfigDetailDTO.setSchemeName( durgConfigDetail.getSchemeName() );
        }
        if ( durgConfigDetail.getAuditorTeamType() != null ) {
            durgConfigDetailDTO.setAuditorTeamType( durgConfigDetail.getAuditorTeamType() );
        }
        // isTimeoutPasses and overtimeTime are copied independently, so the DTO can carry a
        // timeout flag without a time, or a time without a flag, exactly as the entity holds them.
        if ( durgConfigDetail.getIsTimeoutPasses() != null ) {
            durgConfigDetailDTO.setIsTimeoutPasses( durgConfigDetail.getIsTimeoutPasses() );
        }
        if ( durgConfigDetail.getOvertimeTime() != null ) {
            durgConfigDetailDTO.setOvertimeTime( durgConfigDetail.getOvertimeTime() );
        }
        if ( durgConfigDetail.getSignaturePharmacistCode() != null ) {
            durgConfigDetailDTO.setSignaturePharmacistCode( durgConfigDetail.getSignaturePharmacistCode() );
        }
        if ( durgConfigDetail.getSignaturePharmacistName() != null ) {
            durgConfigDetailDTO.setSignaturePharmacistName( durgConfigDetail.getSignaturePharmacistName() );
        }
        // sort is copied under the same null rule; no ordering of details is done in this
        // converter, only the value is carried.
        if ( durgConfigDetail.getSort() != null ) {
            durgConfigDetailDTO.setSort( durgConfigDetail.getSort() );
        }

        return durgConfigDetailDTO;
    }

    /**
     * Builds a DurgConfigDetail entity from its request; unlike the RuleConfig and DrugConfig
     * request mappings, it copies id and code when the request supplies them, along with the
     * client, scheme, auditor, timeout, pharmacist and sort fields.
     */
    @Override
    public DurgConfigDetail toDurgConfigDetil(DurgConfigDetailVO vo) {
        // A null request still produces an entity, so a caller building a detail cannot receive
        // null from here.
        if ( vo == null ) {
            return new DurgConfigDetail();
        }

        DurgConfigDetail durgConfigDetail = new DurgConfigDetail();

        // id is guarded like the other fields, so a request without an id leaves the entity's id
        // at its constructor default.
        if ( vo.getId() != null ) {
            durgConfigDetail.setId( vo.getId() );
        }
        if ( vo.getCode() != null ) {
            durgConfigDetail.setCode( vo.getCode() );
        }
        if ( vo.getClientId() != null ) {
            durgConfigDetail.setClientId( vo.getClientId() );
        }
        if ( vo.getClientName() != null ) {
            durgConfigDetail.setClientName( vo.getClientName() );
        }
        if ( vo.getRelationJson() != null ) {
            durgConfigDetail.setRelationJson( vo.getRelationJson() );
        }
        if ( vo.getClientType() != null ) {
            durgConfigDetail.setClientType( vo.getClientType() );
        }
        if ( vo.getSchemeType() != null ) {
            durgConfigDetail.setSchemeType( vo.getSchemeType() );
        }
        if ( vo.getSchemeName() != null ) {
            durgConfigDetail.setSchemeName( vo.getSchemeName() );
        }
        if ( vo.getAuditorTeamType() != null ) {
            durgConfigDetail.setAuditorTeamType( vo.getAuditorTeamType() );
        }
        if ( vo.getIsTimeoutPasses() != null ) {
            durgConfigDetail.setIsTimeoutPasses( vo.getIsTimeoutPasses() );
        }
        if ( vo.getOvertimeTime() != null ) {
            durgConfigDetail.setOvertimeTime( vo.getOvertimeTime() );
        }
        if ( vo.getSignaturePharmacistCode() != null ) {
            durgConfigDetail.setSignaturePharmacistCode( vo.getSignaturePharmacistCode() );
        }
        if ( vo.getSignaturePharmacistName() != null ) {
            durgConfigDetail.setSignaturePharmacistName( vo.getSignaturePharmacistName() );
        }
        if ( vo.getSort() != null ) {
            durgConfigDetail.setSort( vo.getSort() );
        }

        return durgConfigDetail;
    }

    /**
     * Maps a list of age rules to DTOs one by one through ageRuleToAgeRuleDTO, keeping the input
     * order; for example [r1, null, r2] gives three DTOs, the middle one empty, because the
     * per-element helper turns null into an empty DTO.
     */
    @Override
    public List<AgeRuleDTO> toAgeRule(List<AgeRule> ageRuleList) {
        // A null list returns a new empty, mutable ArrayList, so callers can iterate or add to the
        // result without a null check.
        if ( ageRuleList == null ) {
            return new ArrayList<>();
        }

        // Sizing the ArrayList to the input size avoids regrowth while filling it; the result
        // always has exactly as many elements as the input.
        List<AgeRuleDTO> list = new ArrayList<>( ageRuleList.size() );
        // The enhanced for loop uses the input list's iterator, so the output order is whatever
        // order that list iterates in.
        for ( AgeRule ageRule : ageRuleList ) {
            list.add( ageRuleToAgeRuleDTO( ageRule ) );
        }

        return list;
    }

    /**
     * Maps allergy rules element by element with the same contract: null list gives an empty list,
     * a null element gives an empty AllergyRuleDTO, and order and size are preserved.
     */
    @Override
    public List<AllergyRuleDTO> toAllergyRule(List<AllergyRule> allergyRules) {
        if ( allergyRules == null ) {
            return new ArrayList<>();
        }

        List<AllergyRuleDTO> list = new ArrayList<>( allergyRules.size() );
        for ( AllergyRule allergyRule : allergyRules ) {
            list.add( allergyRuleToAllergyRuleDTO( allergyRule ) );
        }

        return list;
    }

    /**
     * Maps contraindication rules to DTOs with the same null-list and null-element behaviour as
     * the other list converters; the interface method name is kept with its capitalisation as
     * declared.
     */
    @Override
    public List<ContraindicationRuleDTO> toCOntraindicationRule(List<ContraindicationRule> contraindicationRules) {
        if ( contraindicationRules == null ) {
            return new ArrayList<>();
        }

        List<ContraindicationRuleDTO> list = new ArrayList<>( contraindicationRules.size() );
        for ( ContraindicationRule contraindicationRule : contraindicationRules ) {
            list.add( contraindicationRuleToContraindicationRuleDTO( contraindicationRule ) );
        }

        return list;
    }

    /**
     * Maps diagnosis rules to DTOs; each element passes through diagnosisRuleToDiagnosisRuleDTO,
     * which also rebuilds the nested condition expression when present.
     */
    @Override
    public List<DiagnosisRuleDTO> toDiagnosisRule(List<DiagnosisRule> diagnosisRules) {
        if ( diagnosisRules == null ) {
            return new ArrayList<>();
        }

        List<DiagnosisRuleDTO> list = new ArrayList<>( diagnosisRules.size() );
        for ( DiagnosisRule diagnosisRule : diagnosisRules ) {
            list.add( diagnosisRuleToDiagnosisRuleDTO( diagnosisRule ) );
        }

        return list;
    }

    /**
     * Maps dosage rules to DTOs; the per-element helper carries the dose, age and frequency limits
     * in addition to the common rule fields.
     */
    @Override
    public List<DosageRuleDTO> toDosageRule(List<DosageRule> dosageRules) {
        if ( dosageRules == null ) {
            return new ArrayList<>();
        }

        List<DosageRuleDTO> list = new ArrayList<>( dosageRules.size() );
        for ( DosageRule dosageRule : dosageRules ) {
            list.add( dosageRuleToDosageRuleDTO( dosageRule ) );
        }

        return list;
    }

    /**
     * Maps extreme-dose rules to DTOs through extremeDoseRuleToExtremeDoseRuleDTO, one output per
     * input, including empty DTOs for null elements.
     */
    @Override
    public List<ExtremeDoseRuleDTO> toExtremeDoseRule(List<ExtremeDoseRule> extremeDoseRules) {
        if ( extremeDoseRules == null ) {
            return new ArrayList<>();
        }

        List<ExtremeDoseRuleDTO> list = new ArrayList<>( extremeDoseRules.size() );
        for ( ExtremeDoseRule extremeDoseRule : extremeDoseRules ) {
            list.add( extremeDoseRuleToExtremeDoseRuleDTO( extremeDoseRule ) );
        }

        return list;
    }

    /**
     * Maps frequency rules to DTOs; the min and max frequencies travel with their names and codes
     * through frequencyRuleToFrequencyRuleDTO.
     */
    @Override
    public List<FrequencyRuleDTO> toFrequencyRule(List<FrequencyRule> frequencyRules) {
        if ( frequencyRules == null ) {
            return new ArrayList<>();
        }

        List<FrequencyRuleDTO> list = new ArrayList<>( frequencyRules.size() );
        for ( FrequencyRule frequencyRule : frequencyRules ) {
            list.add( frequencyRuleToFrequencyRuleDTO( frequencyRule ) );
        }

        return list;
    }

    /**
     * Maps gender rules to DTOs, preserving order and size; a list of two rules where one is null
     * yields two DTOs, one of them empty.
     */
    @Override
    public List<GenderRuleDTO> toGenderRule(List<GenderRule> genderRules) {
        if ( genderRules == null ) {
            return new ArrayList<>();
        }

        List<GenderRuleDTO> list = new ArrayList<>( genderRules.size() );
        for ( GenderRule genderRule : genderRules ) {
            list.add( genderRuleToGenderRuleDTO( genderRule ) );
        }

        return list;
    }

    /**
     * Maps human-classification rules to DTOs; the interface method name is used exactly as
     * declared, and each element goes through humanclassifyRuleToHumanclassifyRuleDTO.
     */
    @Override
    public List<HumanclassifyRuleDTO> toHumnclassifyRule(List<HumanclassifyRule> humanclassifyRules) {
        if ( humanclassifyRules == null ) {
            return new ArrayList<>();
        }

        List<HumanclassifyRuleDTO> list = new ArrayList<>( humanclassifyRules.size() );
        for ( HumanclassifyRule humanclassifyRule : humanclassifyRules ) {
            list.add( humanclassifyRuleToHumanclassifyRuleDTO( humanclassifyRule ) );
        }

        return list;
    }

    /**
     * Maps route rules to DTOs, each carrying the common rule fields plus its contain value.
     */
    @Override
    public List<RouteRuleDTO> toRouteRule(List<RouteRule> routeRules) {
        if ( routeRules == null ) {
            return new ArrayList<>();
        }

        List<RouteRuleDTO> list = new ArrayList<>( routeRules.size() );
        for ( RouteRule routeRule : routeRules ) {
            list.add( routeRuleToRouteRuleDTO( routeRule ) );
        }

        return list;
    }

    /**
     * Maps treatment rules to DTOs, each carrying the common rule fields plus days of treatment
     * and operator.
     */
    @Override
    public List<TreatmentRuleDTO> toTreatmentRule(List<TreatmentRule> treatmentRules) {
        if ( treatmentRules == null ) {
            return new ArrayList<>();
        }

        List<TreatmentRuleDTO> list = new ArrayList<>( treatmentRules.size() );
        for ( TreatmentRule treatmentRule : treatmentRules ) {
            list.add( treatmentRuleToTreatmentRuleDTO( treatmentRule ) );
        }

        return list;
    }

    /**
     * Flattens allergy info items into the shared RuleInfo type; five different info sources map
     * into RuleInfo through separate helpers, and each helper fills only the fields its source
     * offers.
     */
    @Override
    public List<RuleInfo> toAllergyInfo(List<AllergyInfoRule> allergyInfoRules) {
        // Same rule as the other list converters: a null input list becomes an empty list and
        // never null.
        if ( allergyInfoRules == null ) {
            return new ArrayList<>();
        }

        List<RuleInfo> list = new ArrayList<>( allergyInfoRules.size() );
        for ( AllergyInfoRule allergyInfoRule : allergyInfoRules ) {
            list.add( allergyInfoRuleToRuleInfo( allergyInfoRule ) );
        }

        return list;
    }

    /**
     * Converts contraindication info items into RuleInfo; despite the method name, the output is
     * RuleInfo and not ContraindicationRuleDTO, which toCOntraindicationRule produces.
     */
    @Override
    public List<RuleInfo> toContraindicationRule(List<ContraindicationRuleInfo> contraindicationRuleInfos) {
        if ( contraindicationRuleInfos == null ) {
            return new ArrayList<>();
        }

        List<RuleInfo> list = new ArrayList<>( contraindicationRuleInfos.size() );
        for ( ContraindicationRuleInfo contraindicationRuleInfo : contraindicationRuleInfos ) {
            list.add( contraindicationRuleInfoToRuleInfo( contraindicationRuleInfo ) );
        }

        return list;
    }

    /**
     * Converts diagnosis info items into RuleInfo, carrying id, code, name and value for each
     * element.
     */
    @Override
    public List<RuleInfo> toDiagosisRuleInfo(List<DiagnosisRuleInfo> diagnosisRuleInfos) {
        if ( diagnosisRuleInfos == null ) {
            return new ArrayList<>();
        }

        List<RuleInfo> list = new ArrayList<>( diagnosisRuleInfos.size() );
        for ( DiagnosisRuleInfo diagnosisRuleInfo : diagnosisRuleInfos ) {
            list.add( diagnosisRuleInfoToRuleInfo( diagnosisRuleInfo ) );
        }

        return list;
    }

    /**
     * Converts human-classification info items into RuleInfo with id, code and name; no value is
     * carried because the helper sets none.
     */
    @Override
    public List<RuleInfo> toHumanclassifyInfo(List<HumanclassifyInfo> humanclassifyInfos) {
        if ( humanclassifyInfos == null ) {
            return new ArrayList<>();
        }

        List<RuleInfo> list = new ArrayList<>( humanclassifyInfos.size() );
        for ( HumanclassifyInfo humanclassifyInfo : humanclassifyInfos ) {
            list.add( humanclassifyInfoToRuleInfo( humanclassifyInfo ) );
        }

        return list;
    }

    /**
     * Converts route info items into RuleInfo with id, code and name, one output per input in the
     * same order.
     */
    @Override
    public List<RuleInfo> toRouteInfo(List<RouteInfo> routeInfos) {
        if ( routeInfos == null ) {
            return new ArrayList<>();
        }

        List<RuleInfo> list = new ArrayList<>( routeInfos.size() );
        for ( RouteInfo routeInfo : routeInfos ) {
            list.add( routeInfoToRuleInfo( routeInfo ) );
        }

        return list;
    }

    /**
     * Converts a domain condition value item to the request-model ValueItem of the same simple
     * name; the two are different classes in different packages, which is why the parameter type
     * is written out in full.
     */
    protected ValueItem valueItemToValueItem(com.garneno.cloud.ba.quake.domain.rule.ce.entity.ValueItem valueItem) {
        // A null value item becomes an empty ValueItem rather than null, so a value list that
        // contains null elements keeps its length after conversion.
        if ( valueItem == null ) {
            return new ValueItem();
        }

        // The trailing 1 in valueItem1 only separates the target from the parameter, since both
        // types share the simple name ValueItem.
        ValueItem valueItem1 = new ValueItem();

        if ( valueItem.getCode() != null ) {
            valueItem1.setCode( valueItem.getCode() );
        }
        if ( valueItem.getName() != null ) {
            valueItem1.setName( valueItem.getName() );
        }
        // value and value2 are copied independently, so a range-style item with only a lower bound
        // keeps value2 at its default.
        if ( valueItem.getValue() != null ) {
            valueItem1.setValue( valueItem.getValue() );
        }
        if ( valueItem.getType() != null ) {
            valueItem1.setType( valueItem.getType() );
        }
        if ( valueItem.getValue2() != null ) {
            valueItem1.setValue2( valueItem.getValue2() );
        }
        // operator and unit are carried as they are; nothing here checks that the operator fits
        // the value type or that the unit matches the value.
        if ( valueItem.getOperator() != null ) {
            valueItem1.setOperator( valueItem.getOperator() );
        }
        if ( valueItem.getTitle() != null ) {
            valueItem1.setTitle( valueItem.getTitle() );
        }
        if ( valueItem.getUnit() != null ) {
            valueItem1.setUnit( valueItem.getUnit() );
        }

        return valueItem1;
    }

    /**
     * Converts the value list of one condition item, element by element; for a null input it
     * returns a new empty list, and it never returns null.
     */
    protected List<ValueItem> valueItemListToValueItemList(List<com.garneno.cloud.ba.quake.domain.rule.ce.entity.ValueItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        // Pre-sized to the source size, so a list of three value items becomes exactly three
        // converted items, null elements included as empty ones.
        List<ValueItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.domain.rule.ce.entity.ValueItem valueItem : list ) {
            list1.add( valueItemToValueItem( valueItem ) );
        }

        return list1;
    }

    /**
     * Converts one domain condition item to the request-model CEItem, copying type, data type,
     * operator, the three values, human code, contain, condition string and current value when
     * each is non-null, and rebuilding the nested value list.
     */
    protected CEItem cEItemToCEItem(com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem cEItem) {
        if ( cEItem == null ) {
            return new CEItem();
        }

        CEItem cEItem1 = new CEItem();

        // ceType and dataType are copied separately; no check is made here that the values suit
        // the stated data type.
        if ( cEItem.getCeType() != null ) {
            cEItem1.setCeType( cEItem.getCeType() );
        }
        if ( cEItem.getDataType() != null ) {
            cEItem1.setDataType( cEItem.getDataType() );
        }
        if ( cEItem.getOperator() != null ) {
            cEItem1.setOperator( cEItem.getOperator() );
        }
        if ( cEItem.getValue1() != null ) {
            cEItem1.setValue1( cEItem.getValue1() );
        }
        if ( cEItem.getValue2() != null ) {
            cEItem1.setValue2( cEItem.getValue2() );
        }
        if ( cEItem.getValue3() != null ) {
            cEItem1.setValue3( cEItem.getValue3() );
        }
        // valueItemListToValueItemList never returns null, so this check always passes; a
        // condition item whose source list is null therefore gets an empty list set on the result
        // rather than keeping the target's default.
        List<ValueItem> list = valueItemListToValueItemList( cEItem.getListValue() );
        if ( list != null ) {
            cEItem1.setListValue( list );
        }
        // humanCode and contain are copied after the list, though the order of these setters does
        // not affect the outcome since each writes a separate field.
        if ( cEItem.getHumanCode() != null ) {
            cEItem1.setHumanCode( cEItem.getHumanCode() );
        }
        if ( cEItem.getContain() != null ) {
            cEItem1.setContain( cEItem.getContain() );
        }
        if ( cEItem.getConditionValueString() != null ) {
            cEItem1.setConditionValueString( cEItem.getConditionValueString() );
        }
        // curValue is copied like any other field; no value is computed or evaluated in this
        // converter.
        if ( cEItem.getCurValue() != null ) {
            cEItem1.setCurValue( cEItem.getCurValue() );
        }

        return cEItem1;
    }

    /**
     * Converts the list of condition items of one expression, returning an empty list for null
     * input and one CEItem per source element, null elements as empty CEItems.
     */
    protected List<CEItem> cEItemListToCEItemList(List<com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        // The output list is sized to the source list so its length always equals the source's.
        List<CEItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem cEItem : list ) {
            list1.add( cEItemToCEItem( cEItem ) );
        }

        return list1;
    }

    /**
     * Rebuilds a domain ConditionExpression as the request-model type of the same simple name; its
     * only carried content is the list of condition items, converted deeply down to the value
     * items.
     */
    protected ConditionExpression conditionExpressionToConditionExpression(com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression conditionExpression) {
        // A null expression becomes an empty ConditionExpression; the rule helpers do not rely on
        // this, because they only call here when the expression is non-null.
        if ( conditionExpression == null ) {
            return new ConditionExpression();
        }

        ConditionExpression conditionExpression1 = new ConditionExpression();

        // cEItemListToCEItemList never returns null, so the null check always passes and a null
        // ceList in the source becomes an empty list on the target.
        List<CEItem> list = cEItemListToCEItemList( conditionExpression.getCeList() );
        if ( list != null ) {
            conditionExpression1.setCeList( list );
        }

        return conditionExpression1;
    }

    /**
     * Maps an age rule to its DTO: the ten fields shared by every rule type here, then age unit,
     * minimum and maximum age and human code, each copied only when non-null.
     */
    protected AgeRuleDTO ageRuleToAgeRuleDTO(AgeRule ageRule) {
        // A null rule gives an empty DTO; this keeps list conversions one-to-one because toAgeRule
        // adds whatever this helper returns.
        if ( ageRule == null ) {
            return new AgeRuleDTO();
        }

        AgeRuleDTO ageRuleDTO = new AgeRuleDTO();

        // The condition expression is carried twice, once as its string form here and once as the
        // converted object below; the two copies are not checked against each other.
        if ( ageRule.getConditionExpressionString() != null ) {
            ageRuleDTO.setConditionExpressionString( ageRule.getConditionExpressionString() );
        }
        if ( ageRule.getId() != null ) {
            ageRuleDTO.setId( ageRule.getId() );
        }
        if ( ageRule.getDescription() != null ) {
            ageRuleDTO.setDescription( ageRule.getDescription() );
        }
        if ( ageRule.getWarningLevel() != null ) {
            ageRuleDTO.setWarningLevel( ageRule.getWarningLevel() );
        }
        if ( ageRule.getDrugCscCode() != null ) {
            ageRuleDTO.setDrugCscCode( ageRule.getDrugCscCode() );
        }
        if ( ageRule.getRuleType() != null ) {
            ageRuleDTO.setRuleType( ageRule.getRuleType() );
        }
        if ( ageRule.getRuleFromType() != null ) {
            ageRuleDTO.setRuleFromType( ageRule.getRuleFromType() );
        }
        // Unlike the nested item and value lists, a null expression here is skipped, so the DTO's
        // expression stays at its default instead of becoming an empty ConditionExpression.
        if ( ageRule.getConditionExpression() != null ) {
            ageRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( ageRule.getConditionExpression() ) );
        }
        if ( ageRule.getUpdateTime() != null ) {
            ageRuleDTO.setUpdateTime( ageRule.getUpdateTime() );
        }
        if ( ageRule.getCreateTime() != null ) {
            ageRuleDTO.setCreateTime( ageRule.getCreateTime() );
        }
        if ( ageRule.getAgeUnit() != null ) {
            ageRuleDTO.setAgeUnit( ageRule.getAgeUnit() );
        }
        // minAge and maxAge are copied independently, so a rule with only a maximum produces a DTO
        // with only maxAge set; no check that minimum is not above maximum is made here.
        if ( ageRule.getMinAge() != null ) {
            ageRuleDTO.setMinAge( ageRule.getMinAge() );
        }
        if ( ageRule.getMaxAge() != null ) {
            ageRuleDTO.setMaxAge( ageRule.getMaxAge() );
        }
        if ( ageRule.getHumanCode() != null ) {
            ageRuleDTO.setHumanCode( ageRule.getHumanCode() );
        }

        return ageRuleDTO;
    }

    /**
     * Maps an allergy rule to its DTO using only the ten fields common to all rule types; no
     * allergy-specific fields are set.
     */
    protected AllergyRuleDTO allergyRuleToAllergyRuleDTO(AllergyRule allergyRule) {
        if ( allergyRule == null ) {
            return new AllergyRuleDTO();
        }

        AllergyRuleDTO allergyRuleDTO = new AllergyRuleDTO();

        if ( allergyRule.getConditionExpressionString() != null ) {
            allergyRuleDTO.setConditionExpressionString( allergyRule.getConditionExpressionString() );
        }
        if ( allergyRule.getId() != null ) {
            allergyRuleDTO.setId( allergyRule.getId() );
        }
        if ( allergyRule.getDescription() != null ) {
            allergyRuleDTO.setDescription( allergyRule.getDescription() );
        }
        if ( allergyRule.getWarningLevel() != null ) {
            allergyRuleDTO.setWarningLevel( allergyRule.getWarningLevel() );
        }
        if ( allergyRule.getDrugCscCode() != null ) {
            allergyRuleDTO.setDrugCscCode( allergyRule.getDrugCscCode() );
        }
        if ( allergyRule.getRuleType() != null ) {
            allergyRuleDTO.setRuleType( allergyRule.getRuleType() );
        }
        if ( allergyRule.getRuleFromType() != null ) {
            allergyRuleDTO.setRuleFromType( allergyRule.getRuleFromType() );
        }
        // The nested expression is converted only when present, so an allergy rule without one
        // leaves the DTO expression at its default.
        if ( allergyRule.getConditionExpression() != null ) {
            allergyRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( allergyRule.getConditionExpression() ) );
        }
        if ( allergyRule.getUpdateTime() != null ) {
            allergyRuleDTO.setUpdateTime( allergyRule.getUpdateTime() );
        }
        if ( allergyRule.getCreateTime() != null ) {
            allergyRuleDTO.setCreateTime( allergyRule.getCreateTime() );
        }

        return allergyRuleDTO;
    }

    /**
     * Maps a contraindication rule to its DTO with the common rule fields only, including the deep
     * conversion of the condition expression.
     */
    protected ContraindicationRuleDTO contraindicationRuleToContraindicationRuleDTO(ContraindicationRule contraindicationRule) {
        if ( contraindicationRule == null ) {
            return new ContraindicationRuleDTO();
        }

        ContraindicationRuleDTO contraindicationRuleDTO = new ContraindicationRuleDTO();

        if ( contraindicationRule.getConditionExpressionString() != null ) {
            contraindicationRuleDTO.setConditionExpressionString( contraindicationRule.getConditionExpressionString() );
        }
        if ( contraindicationRule.getId() != null ) {
            contraindicationRuleDTO.setId( contraindicationRule.getId() );
        }
        if ( contraindicationRule.getDescription() != null ) {
            contraindicationRuleDTO.setDescription( contraindicationRule.getDescription() );
        }
        if ( contraindicationRule.getWarningLevel() != null ) {
            contraindicationRuleDTO.setWarningLevel( contraindicationRule.getWarningLevel() );
        }
        if ( contraindicationRule.getDrugCscCode() != null ) {
            contraindicationRuleDTO.setDrugCscCode( contraindicationRule.getDrugCscCode() );
        }
        if ( contraindicationRule.getRuleType() != null ) {
            contraindicationRuleDTO.setRuleType( contraindicationRule.getRuleType() );
        }
        if ( contraindicationRule.getRuleFromType() != null ) {
            contraindicationRuleDTO.setRuleFromType( contraindicationRule.getRuleFromType() );
        }
        // The condition expression passes through conditionExpressionToConditionExpression, which
        // in turn rebuilds every condition item and value item beneath it.
        if ( contraindicationRule.getConditionExpression() != null ) {
            contraindicationRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( contraindicationRule.getConditionExpression() ) );
        }
        if ( contraindicationRule.getUpdateTime() != null ) {
            contraindicationRuleDTO.setUpdateTime( contraindicationRule.getUpdateTime() );
        }
        if ( contraindicationRule.getCreateTime() != null ) {
            contraindicationRuleDTO.setCreateTime( contraindicationRule.getCreateTime() );
        }

        return contraindicationRuleDTO;
    }

    /**
     * Maps a diagnosis rule to its DTO with the common rule fields only, the condition expression
     * converted deeply when present.
     */
    protected DiagnosisRuleDTO diagnosisRuleToDiagnosisRuleDTO(DiagnosisRule diagnosisRule) {
        if ( diagnosisRule == null ) {
            return new DiagnosisRuleDTO();
        }

        DiagnosisRuleDTO diagnosisRuleDTO = new DiagnosisRuleDTO();

        if ( diagnosisRule.getConditionExpressionString() != null ) {
            diagnosisRuleDTO.setConditionExpressionString( diagnosisRule.getConditionExpressionString() );
        }
        if ( diagnosisRule.getId() != null ) {
            diagnosisRuleDTO.setId( diagnosisRule.getId() );
        }
        if ( diagnosisRule.getDescription() != null ) {
            diagnosisRuleDTO.setDescription( diagnosisRule.getDescription() );
        }
        if ( diagnosisRule.getWarningLevel() != null ) {
            diagnosisRuleDTO.setWarningLevel( diagnosisRule.getWarningLevel() );
        }
        if ( diagnosisRule.getDrugCscCode() != null ) {
            diagnosisRuleDTO.setDrugCscCode( diagnosisRule.getDrugCscCode() );
        }
        if ( diagnosisRule.getRuleType() != null ) {
            diagnosisRuleDTO.setRuleType( diagnosisRule.getRuleType() );
        }
        if ( diagnosisRule.getRuleFromType() != null ) {
            diagnosisRuleDTO.setRuleFromType( diagnosisRule.getRuleFromType() );
        }
        if ( diagnosisRule.getConditionExpression() != null ) {
            diagnosisRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( diagnosisRule.getConditionExpression() ) );
        }
        if ( diagnosisRule.getUpdateTime() != null ) {
            diagnosisRuleDTO.setUpdateTime( diagnosisRule.getUpdateTime() );
        }
        if ( diagnosisRule.getCreateTime() != null ) {
            diagnosisRuleDTO.setCreateTime( diagnosisRule.getCreateTime() );
        }

        return diagnosisRuleDTO;
    }

    /**
     * Maps a dosage rule to its DTO: the common rule fields, then the daily and per-dose limits,
     * dose unit and unit type, extreme doses, age range, frequency range, dosage type and minimum
     * and maximum dose.
     */
    protected DosageRuleDTO dosageRuleToDosageRuleDTO(DosageRule dosageRule) {
        if ( dosageRule == null ) {
            return new DosageRuleDTO();
        }

        DosageRuleDTO dosageRuleDTO = new DosageRuleDTO();

        // The first ten copies match those of every other rule helper, so a change to the common
        // rule fields must be repeated in each helper.
        if ( dosageRule.getConditionExpressionString() != null ) {
            dosageRuleDTO.setConditionExpressionString( dosageRule.getConditionExpressionString() );
        }
        if ( dosageRule.getId() != null ) {
            dosageRuleDTO.setId( dosageRule.getId() );
        }
        if ( dosageRule.getDescription() != null ) {
            dosageRuleDTO.setDescription( dosageRule.getDescription() );
        }
        if ( dosageRule.getWarningLevel() != null ) {
            dosageRuleDTO.setWarningLevel( dosageRule.getWarningLevel() );
        }
        if ( dosageRule.getDrugCscCode() != null ) {
            dosageRuleDTO.setDrugCscCode( dosageRule.getDrugCscCode() );
        }
        if ( dosageRule.getRuleType() != null ) {
            dosageRuleDTO.setRuleType( dosageRule.getRuleType() );
        }
        if ( dosageRule.getRuleFromType() != null ) {
            dosageRuleDTO.setRuleFromType( dosageRule.getRuleFromType() );
        }
        if ( dosageRule.getConditionExpression() != null ) {
            dosageRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( dosageRule.getConditionExpression() ) );
        }
        if ( dosageRule.getUpdateTime() != null ) {
            dosageRuleDTO.setUpdateTime( dosageRule.getUpdateTime() );
        }
        if ( dosageRule.getCreateTime() != null ) {
            dosageRuleDTO.setCreateTime( dosageRule.getCreateTime() );
        }
        // The daily and per-dose minimum and maximum are assigned without null checks, so whatever
        // the rule holds overwrites the DTO's default, unlike the guarded fields around them.
        dosageRuleDTO.setDailyMaxDose( dosageRule.getDailyMaxDose() );
        dosageRuleDTO.setDailyMinDose( dosageRule.getDailyMinDose() );
        if ( dosageRule.getDoseUnit() != null ) {
            dosageRuleDTO.setDoseUnit( dosageRule.getDoseUnit() );
        }
        if ( dosageRule.getUnitType() != null ) {
            dosageRuleDTO.setUnitType( dosageRule.getUnitType() );
        }
        dosageRuleDTO.setEachMaxDose( dosageRule.getEachMaxDose() );
        dosageRuleDTO.setEachMinDose( dosageRule.getEachMinDose() );
        // The extreme daily and per-dose values are guarded, so a dosage rule without them leaves
        // those DTO fields at their defaults even though the ordinary limits above are always
        // assigned.
        if ( dosageRule.getExtremeDailyDose() != null ) {
            dosageRuleDTO.setExtremeDailyDose( dosageRule.getExtremeDailyDose() );
        }
        if ( dosageRule.getExtremeEachDose() != null ) {
            dosageRuleDTO.setExtremeEachDose( dosageRule.getExtremeEachDose() );
        }
        if ( dosageRule.getMinAge() != null ) {
            dosageRuleDTO.setMinAge( dosageRule.getMinAge() );
        }
        if ( dosageRule.getMaxAge() != null ) {
            dosageRuleDTO.setMaxAge( dosageRule.getMaxAge() );
        }
        // maxFrequency is copied before minFrequency; the order does not matter, since each setter
        // writes its own field and no range check is made.
        if ( dosageRule.getMaxFrequency() != null ) {
            dosageRuleDTO.setMaxFrequency( dosageRule.getMaxFrequency() );
        }
        if ( dosageRule.getMinFrequency() != null ) {
            dosageRuleDTO.setMinFrequency( dosageRule.getMinFrequency() );
        }
        if ( dosageRule.getDosagetype() != null ) {
            dosageRuleDTO.setDosagetype( dosageRule.getDosagetype() );
        }
        // mindose and maxdose are separate fields from the daily and per-dose limits and are
        // copied under the usual null rule.
        if ( dosageRule.getMindose() != null ) {
            dosageRuleDTO.setMindose( dosageRule.getMindose() );
        }
        if ( dosageRule.getMaxdose() != null ) {
            dosageRuleDTO.setMaxdose( dosageRule.getMaxdose() );
        }

        return dosageRuleDTO;
    }

    /**
     * Maps an extreme-dose rule to its DTO: the common rule fields plus dosage type, dose unit,
     * unit type and maximum dose, each guarded.
     */
    protected ExtremeDoseRuleDTO extremeDoseRuleToExtremeDoseRuleDTO(ExtremeDoseRule extremeDoseRule) {
        if ( extremeDoseRule == null ) {
            return new ExtremeDoseRuleDTO();
        }

        ExtremeDoseRuleDTO extremeDoseRuleDTO = new ExtremeDoseRuleDTO();

        if ( extremeDoseRule.getConditionExpressionString() != null ) {
            extremeDoseRuleDTO.setConditionExpressionString( extremeDoseRule.getConditionExpressionString() );
        }
        if ( extremeDoseRule.getId() != null ) {
            extremeDoseRuleDTO.setId( extremeDoseRule.getId() );
        }
        if ( extremeDoseRule.getDescription() != null ) {
            extremeDoseRuleDTO.setDescription( extremeDoseRule.getDescription() );
        }
        if ( extremeDoseRule.getWarningLevel() != null ) {
            extremeDoseRuleDTO.setWarningLevel( extremeDoseRule.getWarningLevel() );
        }
        if ( extremeDoseRule.getDrugCscCode() != null ) {
            extremeDoseRuleDTO.setDrugCscCode( extremeDoseRule.getDrugCscCode() );
        }
        if ( extremeDoseRule.getRuleType() != null ) {
            extremeDoseRuleDTO.setRuleType( extremeDoseRule.getRuleType() );
        }
        if ( extremeDoseRule.getRuleFromType() != null ) {
            extremeDoseRuleDTO.setRuleFromType( extremeDoseRule.getRuleFromType() );
        }
        if ( extremeDoseRule.getConditionExpression() != null ) {
            extremeDoseRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( extremeDoseRule.getConditionExpression() ) );
        }
        if ( extremeDoseRule.getUpdateTime() != null ) {
            extremeDoseRuleDTO.setUpdateTime( extremeDoseRule.getUpdateTime() );
        }
        if ( extremeDoseRule.getCreateTime() != null ) {
            extremeDoseRuleDTO.setCreateTime( extremeDoseRule.getCreateTime() );
        }
        // dosageType here is spelled with a capital T, unlike the dosagetype field of the dosage
        // rule; the two are separate properties on separate classes.
        if ( extremeDoseRule.getDosageType() != null ) {
            extremeDoseRuleDTO.setDosageType( extremeDoseRule.getDosageType() );
        }
        if ( extremeDoseRule.getDoseUnit() != null ) {
            extremeDoseRuleDTO.setDoseUnit( extremeDoseRule.getDoseUnit() );
        }
        if ( extremeDoseRule.getUnitType() != null ) {
            extremeDoseRuleDTO.setUnitType( extremeDoseRule.getUnitType() );
        }
        // Only a maximum dose is carried for this rule type; there is no minimum to copy.
        if ( extremeDoseRule.getMaxDose() != null ) {
            extremeDoseRuleDTO.setMaxDose( extremeDoseRule.getMaxDose() );
        }

        return extremeDoseRuleDTO;
    }

    /**
     * Maps a frequency rule to its DTO: the common rule fields, then minimum and maximum
     * frequency, each with its name and code, all guarded.
     */
    protected FrequencyRuleDTO frequencyRuleToFrequencyRuleDTO(FrequencyRule frequencyRule) {
        if ( frequencyRule == null ) {
            return new FrequencyRuleDTO();
        }

        FrequencyRuleDTO frequencyRuleDTO = new FrequencyRuleDTO();

        if ( frequencyRule.getConditionExpressionString() != null ) {
            frequencyRuleDTO.setConditionExpressionString( frequencyRule.getConditionExpressionString() );
        }
        if ( frequencyRule.getId() != null ) {
            frequencyRuleDTO.setId( frequencyRule.getId() );
        }
        if ( frequencyRule.getDescription() != null ) {
            frequencyRuleDTO.setDescription( frequencyRule.getDescription() );
        }
        if ( frequencyRule.getWarningLevel() != null ) {
            frequencyRuleDTO.setWarningLevel( frequencyRule.getWarningLevel() );
        }
        if ( frequencyRule.getDrugCscCode() != null ) {
            frequencyRuleDTO.setDrugCscCode( frequencyRule.getDrugCscCode() );
        }
        if ( frequencyRule.getRuleType() != null ) {
            frequencyRuleDTO.setRuleType( frequencyRule.getRuleType() );
        }
        if ( frequencyRule.getRuleFromType() != null ) {
            frequencyRuleDTO.setRuleFromType( frequencyRule.getRuleFromType() );
        }
        if ( frequencyRule.getConditionExpression() != null ) {
            frequencyRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( frequencyRule.getConditionExpression() ) );
        }
        if ( frequencyRule.getUpdateTime() != null ) {
            frequencyRuleDTO.setUpdateTime( frequencyRule.getUpdateTime() );
        }
        if ( frequencyRule.getCreateTime() != null ) {
            frequencyRuleDTO.setCreateTime( frequencyRule.getCreateTime() );
        }
        // Each bound travels as a value, a name and a code copied separately, so a rule that has a
        // code but no name yields a DTO with only the code for that bound.
        if ( frequencyRule.getMinFrequency() != null ) {
            frequencyRuleDTO.setMinFrequency( frequencyRule.getMinFrequency() );
        }
        if ( frequencyRule.getMaxFrequency() != null ) {
            frequencyRuleDTO.setMaxFrequency( frequencyRule.getMaxFrequency() );
        }
        if ( frequencyRule.getMinFrequencyName() != null ) {
            frequencyRuleDTO.setMinFrequencyName( frequencyRule.getMinFrequencyName() );
        }
        if ( frequencyRule.getMaxFrequencyName() != null ) {
            frequencyRuleDTO.setMaxFrequencyName( frequencyRule.getMaxFrequencyName() );
        }
        if ( frequencyRule.getMinFrequencyCode() != null ) {
            frequencyRuleDTO.setMinFrequencyCode( frequencyRule.getMinFrequencyCode() );
        }
        if ( frequencyRule.getMaxFrequencyCode() != null ) {
            frequencyRuleDTO.setMaxFrequencyCode( frequencyRule.getMaxFrequencyCode() );
        }

        return frequencyRuleDTO;
    }

    /**
     * Maps a gender rule to its DTO: the common rule fields plus the gender value, carried as is
     * without interpretation.
     */
    protected GenderRuleDTO genderRuleToGenderRuleDTO(GenderRule genderRule) {
        if ( genderRule == null ) {
            return new GenderRuleDTO();
        }

        GenderRuleDTO genderRuleDTO = new GenderRuleDTO();

        if ( genderRule.getConditionExpressionString() != null ) {
            genderRuleDTO.setConditionExpressionString( genderRule.getConditionExpressionString() );
        }
        if ( genderRule.getId() != null ) {
            genderRuleDTO.setId( genderRule.getId() );
        }
        if ( genderRule.getDescription() != null ) {
            genderRuleDTO.setDescription( genderRule.getDescription() );
        }
        if ( genderRule.getWarningLevel() != null ) {
            genderRuleDTO.setWarningLevel( genderRule.getWarningLevel() );
        }
        if ( genderRule.getDrugCscCode() != null ) {
            genderRuleDTO.setDrugCscCode( genderRule.getDrugCscCode() );
        }
        if ( genderRule.getRuleType() != null ) {
            genderRuleDTO.setRuleType( genderRule.getRuleType() );
        }
        if ( genderRule.getRuleFromType() != null ) {
            genderRuleDTO.setRuleFromType( genderRule.getRuleFromType() );
        }
        if ( genderRule.getConditionExpression() != null ) {
            genderRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( genderRule.getConditionExpression() ) );
        }
        if ( genderRule.getUpdateTime() != null ) {
            genderRuleDTO.setUpdateTime( genderRule.getUpdateTime() );
        }
        if ( genderRule.getCreateTime() != null ) {
            genderRuleDTO.setCreateTime( genderRule.getCreateTime() );
        }
        if ( genderRule.getGender() != null ) {
            genderRuleDTO.setGender( genderRule.getGender() );
        }

        return genderRuleDTO;
    }

    /**
     * Maps a human-classification rule to its DTO with the common rule fields only; any
     * classification detail rides inside the condition expression and its items' human codes.
     */
    protected HumanclassifyRuleDTO humanclassifyRuleToHumanclassifyRuleDTO(HumanclassifyRule humanclassifyRule) {
        if ( humanclassifyRule == null ) {
            return new HumanclassifyRuleDTO();
        }

        HumanclassifyRuleDTO humanclassifyRuleDTO = new HumanclassifyRuleDTO();

        if ( humanclassifyRule.getConditionExpressionString() != null ) {
            humanclassifyRuleDTO.setConditionExpressionString( humanclassifyRule.getConditionExpressionString() );
        }
        if ( humanclassifyRule.getId() != null ) {
            humanclassifyRuleDTO.setId( humanclassifyRule.getId() );
        }
        if ( humanclassifyRule.getDescription() != null ) {
            humanclassifyRuleDTO.setDescription( humanclassifyRule.getDescription() );
        }
        if ( humanclassifyRule.getWarningLevel() != null ) {
            humanclassifyRuleDTO.setWarningLevel( humanclassifyRule.getWarningLevel() );
        }
        if ( humanclassifyRule.getDrugCscCode() != null ) {
            humanclassifyRuleDTO.setDrugCscCode( humanclassifyRule.getDrugCscCode() );
        }
        if ( humanclassifyRule.getRuleType() != null ) {
            humanclassifyRuleDTO.setRuleType( humanclassifyRule.getRuleType() );
        }
        if ( humanclassifyRule.getRuleFromType() != null ) {
            humanclassifyRuleDTO.setRuleFromType( humanclassifyRule.getRuleFromType() );
        }
        if ( humanclassifyRule.getConditionExpression() != null ) {
            humanclassifyRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( humanclassifyRule.getConditionExpression() ) );
        }
        if ( humanclassifyRule.getUpdateTime() != null ) {
            humanclassifyRuleDTO.setUpdateTime( humanclassifyRule.getUpdateTime() );
        }
        if ( humanclassifyRule.getCreateTime() != null ) {
            humanclassifyRuleDTO.setCreateTime( humanclassifyRule.getCreateTime() );
        }

        return humanclassifyRuleDTO;
    }

    /**
     * Maps a route rule to its DTO: the common rule fields plus contain, copied as stored.
     */
    protected RouteRuleDTO routeRuleToRouteRuleDTO(RouteRule routeRule) {
        if ( routeRule == null ) {
            return new RouteRuleDTO();
        }

        RouteRuleDTO routeRuleDTO = new RouteRuleDTO();

        if ( routeRule.getConditionExpressionString() != null ) {
            routeRuleDTO.setConditionExpressionString( routeRule.getConditionExpressionString() );
        }
        if ( routeRule.getId() != null ) {
            routeRuleDTO.setId( routeRule.getId() );
        }
        if ( routeRule.getDescription() != null ) {
            routeRuleDTO.setDescription( routeRule.getDescription() );
        }
        if ( routeRule.getWarningLevel() != null ) {
            routeRuleDTO.setWarningLevel( routeRule.getWarningLevel() );
        }
        if ( routeRule.getDrugCscCode() != null ) {
            routeRuleDTO.setDrugCscCode( routeRule.getDrugCscCode() );
        }
        if ( routeRule.getRuleType() != null ) {
            routeRuleDTO.setRuleType( routeRule.getRuleType() );
        }
        if ( routeRule.getRuleFromType() != null ) {
            routeRuleDTO.setRuleFromType( routeRule.getRuleFromType() );
        }
        if ( routeRule.getConditionExpression() != null ) {
            routeRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( routeRule.getConditionExpression() ) );
        }
        if ( routeRule.getUpdateTime() != null ) {
            routeRuleDTO.setUpdateTime( routeRule.getUpdateTime() );
        }
        if ( routeRule.getCreateTime() != null ) {
            routeRuleDTO.setCreateTime( routeRule.getCreateTime() );
        }
        if ( routeRule.getContain() != null ) {
            routeRuleDTO.setContain( routeRule.getContain() );
        }

        return routeRuleDTO;
    }

    /**
     * Maps a treatment rule to its DTO: the common rule fields plus days of treatment and its
     * operator, both guarded.
     */
    protected TreatmentRuleDTO treatmentRuleToTreatmentRuleDTO(TreatmentRule treatmentRule) {
        if ( treatmentRule == null ) {
            return new TreatmentRuleDTO();
        }

        TreatmentRuleDTO treatmentRuleDTO = new TreatmentRuleDTO();

        if ( treatmentRule.getConditionExpressionString() != null ) {
            treatmentRuleDTO.setConditionExpressionString( treatmentRule.getConditionExpressionString() );
        }
        if ( treatmentRule.getId() != null ) {
            treatmentRuleDTO.setId( treatmentRule.getId() );
        }
        if ( treatmentRule.getDescription() != null ) {
            treatmentRuleDTO.setDescription( treatmentRule.getDescription() );
        }
        if ( treatmentRule.getWarningLevel() != null ) {
            treatmentRuleDTO.setWarningLevel( treatmentRule.getWarningLevel() );
        }
        if ( treatmentRule.getDrugCscCode() != null ) {
            treatmentRuleDTO.setDrugCscCode( treatmentRule.getDrugCscCode() );
        }
        if ( treatmentRule.getRuleType() != null ) {
            treatmentRuleDTO.setRuleType( treatmentRule.getRuleType() );
        }
        if ( treatmentRule.getRuleFromType() != null ) {
            treatmentRuleDTO.setRuleFromType( treatmentRule.getRuleFromType() );
        }
        if ( treatmentRule.getConditionExpression() != null ) {
            treatmentRuleDTO.setConditionExpression( conditionExpressionToConditionExpression( treatmentRule.getConditionExpression() ) );
        }
        if ( treatmentRule.getUpdateTime() != null ) {
            treatmentRuleDTO.setUpdateTime( treatmentRule.getUpdateTime() );
        }
        if ( treatmentRule.getCreateTime() != null ) {
            treatmentRuleDTO.setCreateTime( treatmentRule.getCreateTime() );
        }
        // daysOfTreatment and operator are copied separately; the pair is not evaluated here, so a
        // DTO may carry a day count with no operator.
        if ( treatmentRule.getDaysOfTreatment() != null ) {
            treatmentRuleDTO.setDaysOfTreatment( treatmentRule.getDaysOfTreatment() );
        }
        if ( treatmentRule.getOperator() != null ) {
            treatmentRuleDTO.setOperator( treatmentRule.getOperator() );
        }

        return treatmentRuleDTO;
    }

    /**
     * Maps an allergy info item to RuleInfo with code and name only; id and value stay at
     * RuleInfo's defaults, unlike the contraindication and diagnosis mappings, which set them.
     */
    protected RuleInfo allergyInfoRuleToRuleInfo(AllergyInfoRule allergyInfoRule) {
        if ( allergyInfoRule == null ) {
            return new RuleInfo();
        }

        RuleInfo ruleInfo = new RuleInfo();

        if ( allergyInfoRule.getCode() != null ) {
            ruleInfo.setCode( allergyInfoRule.getCode() );
        }
        if ( allergyInfoRule.getName() != null ) {
            ruleInfo.setName( allergyInfoRule.getName() );
        }

        return ruleInfo;
    }

    /**
     * Maps a contraindication info item to RuleInfo, copying id, code, name and value when each is
     * non-null.
     */
    protected RuleInfo contraindicationRuleInfoToRuleInfo(ContraindicationRuleInfo contraindicationRuleInfo) {
        if ( contraindicationRuleInfo == null ) {
            return new RuleInfo();
        }

        RuleInfo ruleInfo = new RuleInfo();

        if ( contraindicationRuleInfo.getId() != null ) {
            ruleInfo.setId( contraindicationRuleInfo.getId() );
        }
        if ( contraindicationRuleInfo.getCode() != null ) {
            ruleInfo.setCode( contraindicationRuleInfo.getCode() );
        }
        if ( contraindicationRuleInfo.getName() != null ) {
            ruleInfo.setName( contraindicationRuleInfo.getName() );
        }
        if ( contraindicationRuleInfo.getValue() != null ) {
            ruleInfo.setValue( contraindicationRuleInfo.getValue() );
        }

        return ruleInfo;
    }

    /**
     * Maps a diagnosis info item to RuleInfo with the same four fields as the contraindication
     * mapping, id, code, name and value.
     */
    protected RuleInfo diagnosisRuleInfoToRuleInfo(DiagnosisRuleInfo diagnosisRuleInfo) {
        if ( diagnosisRuleInfo == null ) {
            return new RuleInfo();
        }

        RuleInfo ruleInfo = new RuleInfo();

        if ( diagnosisRuleInfo.getId() != null ) {
            ruleInfo.setId( diagnosisRuleInfo.getId() );
        }
        if ( diagnosisRuleInfo.getCode() != null ) {
            ruleInfo.setCode( diagnosisRuleInfo.getCode() );
        }
        if ( diagnosisRuleInfo.getName() != null ) {
            ruleInfo.setName( diagnosisRuleInfo.getName() );
        }
        if ( diagnosisRuleInfo.getValue() != null ) {
            ruleInfo.setValue( diagnosisRuleInfo.getValue() );
        }

        return ruleInfo;
    }

    /**
     * Maps a human-classification info item to RuleInfo with id, code and name; value stays at its
     * default.
     */
    protected RuleInfo humanclassifyInfoToRuleInfo(HumanclassifyInfo humanclassifyInfo) {
        if ( humanclassifyInfo == null ) {
            return new RuleInfo();
        }

        RuleInfo ruleInfo = new RuleInfo();

        if ( humanclassifyInfo.getId() != null ) {
            ruleInfo.setId( humanclassifyInfo.getId() );
        }
        if ( humanclassifyInfo.getCode() != null ) {
            ruleInfo.setCode( humanclassifyInfo.getCode() );
        }
        if ( humanclassifyInfo.getName() != null ) {
            ruleInfo.setName( humanclassifyInfo.getName() );
        }

        return ruleInfo;
    }

    /**
     * Maps a route info item to RuleInfo with id, code and name; value stays at its default, as in
     * the human-classification mapping.
     */
    protected RuleInfo routeInfoToRuleInfo(RouteInfo routeInfo) {
        if ( routeInfo == null ) {
            return new RuleInfo();
        }

        RuleInfo ruleInfo = new RuleInfo();

        if ( routeInfo.getId() != null ) {
            ruleInfo.setId( routeInfo.getId() );
        }
        if ( routeInfo.getCode() != null ) {
            ruleInfo.setCode( routeInfo.getCode() );
        }
        if ( routeInfo.getName() != null ) {
            ruleInfo.setName( routeInfo.getName() );
        }

        return ruleInfo;
    }
}
