/*
 * Gathers rule services, dictionary services, a mapper and remote clients into one component, then
 * publishes that instance in a static field during init so each static getter can read one of its
 * fields. CreateDrugRuleService adds a lookup keyed by rule entity class that returns the matching
 * rule service as a raw IService. No getter caches, copies or wraps anything: each call
 * dereferences the static instance again and returns the injected reference as it stands, so every
 * caller gets the same object that was injected.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.garneno.cloud.ba.quake.domain.dic.allergy.service.IOrgHumanClassService;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformAllergyInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformHumanClassClient;
import com.garneno.cloud.ba.idic.api.OrgAllergyInfoClient;
import com.garneno.cloud.ba.idic.api.OrgHumanClassClient;
import com.garneno.cloud.ba.idic.api.OrgUseDrugFrequencyClient;
import com.garneno.cloud.ba.idic.api.OrgUseDrugRouteClient;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionFeign;
import com.garneno.cloud.ba.quake.domain.cdss.service.ICdssWordService;
import com.garneno.cloud.ba.quake.domain.common.cdss.CdssHttpUtil;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.service.IPlatformDiagnosisService;
import com.garneno.cloud.ba.quake.domain.dic.organ.service.IIdicOrganService;
import com.garneno.cloud.ba.quake.domain.dic.prescription.service.PrescriptionBizService;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.PlatformDrugIngredientProxy;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.PlatformUseDrugRouteProxy;
import com.garneno.cloud.ba.quake.domain.redis.service.IRedisService;
import com.garneno.cloud.ba.quake.domain.rule.ce.service.ConditionExpressionService;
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
import com.garneno.cloud.ba.quake.domain.rule.service.IAgeService;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyService;
import com.garneno.cloud.ba.quake.domain.rule.service.ICompatibilityconcService;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDosageService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDuplicatetherapyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IExtremeDoseRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IFrequencyRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IGenRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IGenderService;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilityService;
import com.garneno.cloud.ba.quake.domain.rule.service.IInstillationspeedService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRuleMissingRecordService;
import com.garneno.cloud.ba.quake.domain.rule.service.ITreatmentRuleService;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.IRuleCheckConfigDetailService;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.IRuleCheckConfigService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonJntdrugsService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDoctorInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDrugInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugAmountLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugDurationLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugKindLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugQuantityLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugTakingAdvanceLimitService;
import com.garneno.cloud.ba.quake.domain.rulerelation.dao.RuleOrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rulerelation.service.IRuleOrganRelationService;
import com.garneno.cloud.ba.quake.fegin.PlatformUseDrugFrequencyProxy;
import com.garneno.jk.intelligence.range.api.DiseaseMatchOpenApi;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring component that holds the injected services and clients and hands them out through static
 * getters, so code that is not itself a Spring bean can reach them. The static getters only work
 * after this bean has been created and initialised.
 */
@Component
public class ServiceUtils {

    /**
     * The mapper itself is exposed through getRuleOrganRelationMapper, in addition to
     * iRuleOrganRelationService, so callers can use either one.
     */
    @Autowired
    private RuleOrganRelationMapper ruleOrganRelationMapper;

    /**
     * Autowired fields are required by default, so a missing bean for this or any other field
     * stops the context from starting, and the static getters never see a partly filled instance.
     * Fields are declared in a different order from their getters, so search by name when adding
     * or removing one.
     */
    @Autowired
    private IManageRuleDrugDurationLimitService iManageRuleDrugDurationLimitService;
    /**
     * Returned by getRuleOrganRelationService. It and the mapper are separate injected references,
     * and nothing in this class ties their use together.
     */
    @Autowired
    private IRuleOrganRelationService iRuleOrganRelationService;

    /**
     * This one instance is returned both by getRuleOrganIDosageService and by
     * CreateDrugRuleService for DosageRule.
     */
    @Autowired
    private IDosageService iDosageService;

    /**
     * This field and iGenRuleService below have the same type, IGenRuleService. getRuleService
     * reads this field, and getIGenRuleService reads the other one.
     */
    @Autowired
    private IGenRuleService ruleService;
    /**
     * Read only by getIRedisService; no other method here touches it.
     */
    @Autowired
    private IRedisService iRedisService;

    /**
     * Returned by getIGenRuleService. It is kept separate from ruleService above, so a change to
     * one field's injection does not carry over to the other.
     */
    @Autowired
    private IGenRuleService iGenRuleService;

    /**
     * From here through iDdiService, each rule service has its own getter and, except
     * iRouteListService, is also returned by one CreateDrugRuleService branch, so both paths give
     * the same instance.
     */
    @Autowired
    private IAgeService iAgeService;

    /**
     * Has no CreateDrugRuleService branch; its only accessor is getIRouteListService. It is a
     * different type from iRouteService, which is the one returned for RouteRule.
     */
    @Autowired
    private IRouteListService iRouteListService;

    @Autowired
    private IAllergyService iAllergyService;

    @Autowired
    private ICompatibilityconcService iCompatibilityconcService;

    @Autowired
    private IContraindicationService iContraindicationService;

    @Autowired
    private IDiagnosisService iDiagnosisService;

    @Autowired
    private IDuplicatetherapyService iDuplicatetherapyService;

    @Autowired
    private IFrequencyRuleService iFrequencyRuleService;

    @Autowired
    private IGenderService iGenderService;

    @Autowired
    private IHumanclassifyService iHumanclassifyService;

    @Autowired
    private IIncompatibilityService iIncompatibilityService;

    @Autowired
    private IExtremeDoseRuleService iExtremeDoseRuleService;

    @Autowired
    private IRouteService iRouteService;

    @Autowired
    private ITreatmentRuleService iTreatmentRuleService;

    @Autowired
    private IInstillationspeedService iInstillationspeedService;

    /**
     * Last of the fields that CreateDrugRuleService can return; DdiRule maps here.
     */
    @Autowired
    private IDdiService iDdiService;

    @Autowired
    private ConditionExpressionService conditionExpressionService;

    /**
     * These two info services, like iAllergyInfoService and iHumanclassifyInfoService further
     * down, have no CreateDrugRuleService branch and are reached only through their named getters.
     */
    @Autowired
    private IDiagnosisInfoService iDiagnosisInfoService;

    @Autowired
    private IContraindicationInfoService iContraindicationInfoService;

    @Autowired
    private PrescriptionBizService prescriptionBizService;

    /**
     * The quantity, kind and amount limit services here, and the duration and taking-advance ones
     * declared apart from them, all have getters near the end of the class rather than beside
     * these fields.
     */
    @Autowired
    private IManageRuleDrugQuantityLimitService iManageRuleDrugQuantityLimitService;
    @Autowired
    private IManageRuleDrugKindLimitService iManageRuleDrugKindLimitService;
    @Autowired
    private IManageRuleDrugAmountLimitService iManageRuleDrugAmountLimitService;
    @Autowired
    private IManageDoctorInfoService iManageDoctorInfoService;
    @Autowired
    private IManageDrugInfoService iManageDrugInfoService;

    /**
     * Org-side route client, returned by getOrgUseDrugRouteClient; platformUseDrugRouteProxy has a
     * different type, so the two cannot be swapped at a call site.
     */
    @Autowired
    private OrgUseDrugRouteClient orgUseDrugRouteClient;
    /**
     * The config service and its detail service are separate beans, each with its own getter near
     * the end of the class.
     */
    @Autowired
    private IRuleCheckConfigService iRuleCheckConfigService;
    @Autowired
    private IRuleCheckConfigDetailService iRuleCheckConfigDetailService;

    @Autowired
    private IIdicOrganService iIdicOrganService;

    @Autowired
    private IPlatformDiagnosisService iPlatformDiagnosisService;

    @Autowired
    private IManageRuleDrugTakingAdvanceLimitService iManageRuleDrugTakingAdvanceLimitService;

    /**
     * Platform-side human-class client. The org-side client and a local org service follow, and
     * each of the three has its own getter.
     */
    @Autowired
    private PlatformHumanClassClient platformHumanClassClient;

    @Autowired
    private OrgHumanClassClient orgHumanClassClient;

    /**
     * Returned by getIOrgHumanClassService; it is a different field and type from
     * orgHumanClassClient, which getIOrgHumanClassClient returns.
     */
    @Autowired
    private IOrgHumanClassService iOrgHumanClassService;

    /**
     * The ingredient proxy and platformDrugIngredientClient are separate fields of different
     * types, each with its own getter, and this class treats them independently.
     */
    @Autowired
    private PlatformDrugIngredientProxy platformDrugIngredientProxy;

    /**
     * Injected as a bean here, so getCdssHttpUtil hands out the same instance rather than a new
     * one per call.
     */
    @Autowired
    private CdssHttpUtil cdssHttpUtil;

    @Autowired
    private ICdssWordService iCdssWordService;

    /**
     * Returned as injected by getDiseaseMatchOpenApi; like every field, it must resolve to a bean
     * at startup.
     */
    @Autowired
    private DiseaseMatchOpenApi diseaseMatchOpenApi;

    @Autowired
    private PrescriptionFeign prescriptionFeign;

    /**
     * Org-side frequency client; its platform counterpart is platformUseDrugFrequencyProxy, read
     * by a getter without the get prefix.
     */
    @Autowired
    private OrgUseDrugFrequencyClient orgUseDrugFrequencyClient;

    /**
     * These four fields are public, but outside code still reaches them through the static
     * getters, because the instance reference itself is private.
     */
    @Autowired
    public ICommonJntdrugsService commonJntdrugsService;
    @Autowired
    public PlatformAllergyInfoClient platformAllergyInfoClient;
    @Autowired
    public IAllergyInfoService iAllergyInfoService;
    @Autowired
    public IHumanclassifyInfoService iHumanclassifyInfoService;

    /**
     * The field drops the i prefix used by most fields, but its getter getRuleMissingRecordService
     * follows the field name.
     */
    @Autowired
    private IRuleMissingRecordService ruleMissingRecordService;

    /**
     * Returned by platformUseDrugFrequencyProxy(), a static method that shares this field's name.
     */
    @Autowired
    private PlatformUseDrugFrequencyProxy platformUseDrugFrequencyProxy;

    @Autowired
    private PlatformUseDrugRouteProxy platformUseDrugRouteProxy;

    /**
     * Org-side allergy client; platformAllergyInfoClient is the platform counterpart, and each has
     * its own getter.
     */
    @Autowired
    private OrgAllergyInfoClient orgAllergyInfoClient;

    /**
     * Returned by getPlatDrugBaseInfoClient; nothing else here reads it.
     */
    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    /**
     * Kept apart from platformDrugIngredientProxy; getPlatformDrugIngredientClient returns this
     * field, not the proxy.
     */
    @Autowired
    private PlatformDrugIngredientClient platformDrugIngredientClient;

    /**
     * Set once, in init. It stays null until Spring has built this bean, so any static getter
     * called before then throws a NullPointerException instead of returning null. If a second
     * instance were created, the later init would replace this reference.
     */
    private static ServiceUtils serviceUtils;

    // Keeps the Spring-managed instance so the injected beans can be reached through static accessors
    @PostConstruct
    public void init() {
        // PostConstruct runs only after every Autowired field above has been injected, so the
        // static reference is published with all of its fields already filled in.
        serviceUtils = this;
    }

    /**
     * Like every getter below, this reads the field through the static instance at call time
     * instead of copying it into its own static field, so init has only one reference to publish.
     */
    public static PlatformDrugIngredientClient getPlatformDrugIngredientClient(){
        return serviceUtils.platformDrugIngredientClient;
    }
    public static PlatDrugBaseInfoClient getPlatDrugBaseInfoClient(){
        return serviceUtils.platDrugBaseInfoClient;
    }
    public static IHumanclassifyInfoService getIHumanclassifyInfoService() {
        return serviceUtils.iHumanclassifyInfoService;
    }

    /**
     * Gives direct mapper access, bypassing the service returned by getRuleOrganRelationService.
     */
    public static RuleOrganRelationMapper getRuleOrganRelationMapper() {
        return serviceUtils.ruleOrganRelationMapper;
    }

    public static IRouteListService getIRouteListService() {
        return serviceUtils.iRouteListService;
    }

    public static OrgUseDrugFrequencyClient getOrgUseDrugFrequencyClient() {
        return serviceUtils.orgUseDrugFrequencyClient;
    }

    /**
     * One of the four public fields; the getter is still the way in, since the instance itself is
     * private.
     */
    public static IAllergyInfoService getIAllergyInfoService() {
        return serviceUtils.iAllergyInfoService;
    }

    /**
     * This getter and the other two proxy getters have no get prefix. Callers use the names
     * exactly as written here.
     */
    public static PlatformUseDrugFrequencyProxy platformUseDrugFrequencyProxy() {
        return serviceUtils.platformUseDrugFrequencyProxy;
    }

    /**
     * The field is commonJntdrugsService without the i prefix, while the getter name adds an I.
     */
    public static ICommonJntdrugsService getICommonJntdrugsService() {
        return serviceUtils.commonJntdrugsService;
    }

    public static PrescriptionFeign getPrescriptionFeign() {
        return serviceUtils.prescriptionFeign;
    }

    public static DiseaseMatchOpenApi getDiseaseMatchOpenApi() {
        return serviceUtils.diseaseMatchOpenApi;
    }

    public static CdssHttpUtil getCdssHttpUtil() {
        return serviceUtils.cdssHttpUtil;
    }

    public static ICdssWordService getICdssWordService() {
        return serviceUtils.iCdssWordService;
    }

    /**
     * Returns the injected PlatformDrugIngredientProxy. The PlatformDrugIngredientClient field is
     * separate and is read through getPlatformDrugIngredientClient.
     */
    public static PlatformDrugIngredientProxy platformDrugIngredientProxy() {
        return serviceUtils.platformDrugIngredientProxy;
    }

    public static IPlatformDiagnosisService getIPlatformDiagnosisService() {
        return serviceUtils.iPlatformDiagnosisService;
    }

    public static OrgHumanClassClient getIOrgHumanClassClient() {
        return serviceUtils.orgHumanClassClient;
    }

    public static IOrgHumanClassService getIOrgHumanClassService() {
        return serviceUtils.iOrgHumanClassService;
    }

    /**
     * As with the org variant, the getter name has an extra I. It returns the
     * PlatformHumanClassClient field.
     */
    public static PlatformHumanClassClient getIPlatformHumanClassClient() {
        return serviceUtils.platformHumanClassClient;
    }

    public static IIdicOrganService getIdicOrganService() {
        return serviceUtils.iIdicOrganService;
    }

    /**
     * Returns the injected PlatformUseDrugRouteProxy. The organ-side route client is a separate
     * field, read through getOrgUseDrugRouteClient.
     */
    public static PlatformUseDrugRouteProxy platformUseDrugRouteProxy() {
        return serviceUtils.platformUseDrugRouteProxy;
    }

    public static PlatformAllergyInfoClient getPlatformAllergyInfoClient() {
        return serviceUtils.platformAllergyInfoClient;
    }

    /**
     * Plain accessor; the name follows the field ruleMissingRecordService.
     */
    public static IRuleMissingRecordService getRuleMissingRecordService() {
        return serviceUtils.ruleMissingRecordService;
    }

    public static OrgAllergyInfoClient getOrgAllergyInfoClient() {
        return serviceUtils.orgAllergyInfoClient;
    }

    /**
     * The org-side route client; platformUseDrugRouteProxy above serves the platform side under a
     * different type.
     */
    public static OrgUseDrugRouteClient getOrgUseDrugRouteClient() {
        return serviceUtils.orgUseDrugRouteClient;
    }

    /**
     * Returns the service counterpart of the mapper exposed by getRuleOrganRelationMapper.
     */
    public static IRuleOrganRelationService getRuleOrganRelationService() {
        return serviceUtils.iRuleOrganRelationService;
    }

    // Picks the rule service by the simple name of the rule entity class; null when no service matches
    public static IService CreateDrugRuleService(Class ruleType) {
        // Matching compares simple names, not Class identity. Any class whose simple name equals
        // one of these entity names, from any package, maps to the same service. A null ruleType
        // throws a NullPointerException here.
        if (ruleType.getSimpleName().equals(DiagnosisRule.class.getSimpleName())) {
            // Each branch returns the same field as the matching named getter, here
            // getIDiagnosisService; only the static type differs, because this method returns the
            // raw IService and callers need an unchecked cast to use entity-typed methods.
            return serviceUtils.iDiagnosisService;
        } else if (ruleType.getSimpleName().equals(DosageRule.class.getSimpleName())) {
            return serviceUtils.iDosageService;
        } else if (ruleType.getSimpleName().equals(FrequencyRule.class.getSimpleName())) {
            return serviceUtils.iFrequencyRuleService;
        } else if (ruleType.getSimpleName().equals(ExtremeDoseRule.class.getSimpleName())) {
            return serviceUtils.iExtremeDoseRuleService;
        } else if (ruleType.getSimpleName().equals(RouteRule.class.getSimpleName())) {
            // RouteRule maps to iRouteService, not to iRouteListService, which this method never
            // returns.
            return serviceUtils.iRouteService;
        } else if (ruleType.getSimpleName().equals(TreatmentRule.class.getSimpleName())) {
            return serviceUtils.iTreatmentRuleService;
        } else if (ruleType.getSimpleName().equals(ContraindicationRule.class.getSimpleName())) {
            return serviceUtils.iContraindicationService;
        } else if (ruleType.getSimpleName().equals(AgeRule.class.getSimpleName())) {
            return serviceUtils.iAgeService;
        } else if (ruleType.getSimpleName().equals(GenderRule.class.getSimpleName())) {
            return serviceUtils.iGenderService;
        } else if (ruleType.getSimpleName().equals(AllergyRule.class.getSimpleName())) {
            // AllergyRule maps to iAllergyService, not to iAllergyInfoService, which has no branch
            // here.
            return serviceUtils.iAllergyService;
        } else if (ruleType.getSimpleName().equals(HumanclassifyRule.class.getSimpleName())) {
            // HumanclassifyRule maps to iHumanclassifyService; iHumanclassifyInfoService is
            // reached only by its own getter.
            return serviceUtils.iHumanclassifyService;
        } else if (ruleType.getSimpleName().equals(DdiRule.class.getSimpleName())) {
            return serviceUtils.iDdiService;
        } else if (ruleType.getSimpleName().equals(DuplicatetherapyRule.class.getSimpleName())) {
            return serviceUtils.iDuplicatetherapyService;
        } else if (ruleType.getSimpleName().equals(IncompatibilityRule.class.getSimpleName())) {
            return serviceUtils.iIncompatibilityService;
        }else if (ruleType.getSimpleName().equals(CompatibilityconcRule.class.getSimpleName())) {
            // Since each entity simple name differs, at most one branch can match and the order of
            // branches does not change the result.
            return serviceUtils.iCompatibilityconcService;
        } else if (ruleType.getSimpleName().equals(InstillationspeedRule.class.getSimpleName())) {
            // Sixteenth and last branch; a class that reaches past it has run all sixteen name
            // comparisons before the null return.
            return serviceUtils.iInstillationspeedService;
        }
        // Reached for every type not listed above. Callers must check for null before using the
        // result. A new rule entity needs its own branch here, or it silently gets null.
        return null;
    }

    /**
     * The manage-rule limit getters start here; the duration and taking-advance ones sit at the
     * end of the class, apart from the others.
     */
    public static IManageRuleDrugAmountLimitService getIManageRuleDrugAmountLimitService() {
        return serviceUtils.iManageRuleDrugAmountLimitService;
    }

    public static IManageRuleDrugQuantityLimitService getIManageRuleDrugQuantityLimitService() {
        return serviceUtils.iManageRuleDrugQuantityLimitService;
    }

    public static IManageRuleDrugKindLimitService getIManageRuleDrugKindLimitService() {
        return serviceUtils.iManageRuleDrugKindLimitService;
    }

    public static IManageDrugInfoService getIManageDrugInfoService() {
        return serviceUtils.iManageDrugInfoService;
    }

    public static IManageDoctorInfoService getIManageDoctorInfoService() {
        return serviceUtils.iManageDoctorInfoService;
    }

    /**
     * Despite the name, this returns the same iDosageService that CreateDrugRuleService returns
     * for DosageRule. There is no separate organ-specific instance.
     */
    public static IDosageService getRuleOrganIDosageService() {
        return serviceUtils.iDosageService;
    }

    /**
     * Returns the same object on every call; nothing here creates or resets it.
     */
    public static IRedisService getIRedisService(){
        return serviceUtils.iRedisService;
    }

    public static IGenRuleService getRuleService(){
        return serviceUtils.ruleService;
    }

    public static IGenRuleService getIGenRuleService() {
        return serviceUtils.iGenRuleService;
    }

    /**
     * From here on, the getters return the same rule-service fields that CreateDrugRuleService
     * selects, typed as the specific interface, for callers that know the rule type at compile
     * time.
     */
    public static IAgeService getIAgeService() {
        return serviceUtils.iAgeService;
    }

    public static IAllergyService getIAllergyService() {
        return serviceUtils.iAllergyService;
    }

    public static ICompatibilityconcService getICompatibilityconcService() {
        return serviceUtils.iCompatibilityconcService;
    }

    public static IContraindicationService getIContraindicationService() {
        return serviceUtils.iContraindicationService;
    }

    public static IDiagnosisService getIDiagnosisService() {
        return serviceUtils.iDiagnosisService;
    }

    public static IDuplicatetherapyService getIDuplicatetherapyService() {
        return serviceUtils.iDuplicatetherapyService;
    }

    public static IFrequencyRuleService getIFrequencyRuleService() {
        return serviceUtils.iFrequencyRuleService;
    }

    public static IGenderService getIGenderService() {
        return serviceUtils.iGenderService;
    }

    public static IHumanclassifyService getIHumanclassifyService() {
        return serviceUtils.iHumanclassifyService;
    }

    public static IIncompatibilityService getIIncompatibilityService() {
        return serviceUtils.iIncompatibilityService;
    }

    public static IExtremeDoseRuleService getIExtremeDoseRuleService() {
        return serviceUtils.iExtremeDoseRuleService;
    }

    public static IRouteService getIRouteService() {
        return serviceUtils.iRouteService;
    }

    public static ITreatmentRuleService getITreatmentRuleService() {
        return serviceUtils.iTreatmentRuleService;
    }

    public static IInstillationspeedService getIInstillationspeedService() {
        return serviceUtils.iInstillationspeedService;
    }

    public static IDdiService getIDdiService() {
        return serviceUtils.iDdiService;
    }

    /**
     * Info service with no CreateDrugRuleService branch; this getter is its only way in.
     */
    public static IDiagnosisInfoService getIDiagnosisInfoService() {
        return serviceUtils.iDiagnosisInfoService;
    }

    public static IContraindicationInfoService getIContraindicationInfoService() {
        return serviceUtils.iContraindicationInfoService;
    }

    public static ConditionExpressionService getConditionExpressionService() {
        return serviceUtils.conditionExpressionService;
    }

    public static PrescriptionBizService getPrescriptionBizService() {
        return serviceUtils.prescriptionBizService;
    }

    /**
     * The config and detail services come from separate fields, so getting one never loads or
     * touches the other.
     */
    public static IRuleCheckConfigService getIRuleCheckConfigService() {
        return serviceUtils.iRuleCheckConfigService;
    }

    public static IRuleCheckConfigDetailService getIRuleCheckConfigDetailService() {
        return serviceUtils.iRuleCheckConfigDetailService;
    }

    /**
     * Declared first among the fields yet read near the end; both it and the taking-advance getter
     * below are plain field reads.
     */
    public static IManageRuleDrugDurationLimitService getIManageRuleDrugDurationLimitService() {
        return serviceUtils.iManageRuleDrugDurationLimitService;
    }

    /**
     * Last getter; like the rest, it throws a NullPointerException if called before init has run.
     */
    public static IManageRuleDrugTakingAdvanceLimitService getIManageRuleDrugTakingAdvanceLimitService() {
        return serviceUtils.iManageRuleDrugTakingAdvanceLimitService;
    }
}
