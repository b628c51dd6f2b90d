/*
 * Keeps two lookup tables that map rule type strings to MyBatis-Plus services: one for the main
 * rule tables and one for the detail tables. It also turns lists of rule entities into response
 * objects. Callers fetch a service by type through the two getters. The first call to each getter
 * builds that map under the class lock from Spring beans, and later calls read the stored map
 * without locking. The converter methods pick a RuleConfigAssembler method from the runtime class
 * of the list's first element. They all use one assembler fetched from Spring when the class
 * loads. All state is static, so the component instance itself holds none.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import cn.hutool.extra.spring.SpringUtil;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.application.assembler.RuleConfigAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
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
import com.garneno.cloud.ba.quake.domain.rule.service.IAgeService;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDosageService;
import com.garneno.cloud.ba.quake.domain.rule.service.IExtremeDoseRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IFrequencyRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IGenderService;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteService;
import com.garneno.cloud.ba.quake.domain.rule.service.ITreatmentRuleService;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RuleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

/**
 * 规则信息汇总处理类
 */
@Component
public class RuleServiceUtil {
    /**
     * Built lazily on first access. Keyed by the RuleItemType type string, each value is the
     * service for that rule table.
     */
    private static volatile Map<String, IService> baseRuleMapperMap;
    /**
     * Covers only allergy, contraindication, diagnosis, humanclassify and route, so a lookup with
     * any other type key returns null.
     */
    private static volatile Map<String, IService> baseRuleInfoMapperMap;
    /**
     * Static so the static converter methods can reach it. It is set once in the static block
     * below and never reassigned in this class.
     */
    private static RuleConfigAssembler ruleConfigAssembler;
    static{
        // Runs when the class is first loaded, so the Spring context must already be set up by
        // then. Every later converter call reuses this one instance.
        ruleConfigAssembler = SpringUtil.getBean(RuleConfigAssembler.class);
    }
    public static Map<String,IService> getBaseRuleMapperMap(){
        // The unlocked check skips the lock once the map exists. The init method checks again
        // under the lock, so the map is built only once.
        if(baseRuleMapperMap == null){
            // If a bean lookup inside the init method throws, the field stays null and the next
            // call tries the whole build again.
            initBaseRuleMapper();
        }
        // Returns the shared map itself. A caller that puts into it changes lookups for every
        // other caller.
        return baseRuleMapperMap;
    }

    /**
     * Same double-checked pattern as the getter above, with its own field. Both init methods lock
     * on the class, so building one map makes a caller of the other wait.
     */
    public static Map<String,IService> getBaseRuleInfoMapperMap(){
        if(baseRuleInfoMapperMap == null){
            initBaseRuleInfoMapper();
        }
        return baseRuleInfoMapperMap;
    }

    /**
     * Converts entity rows to response rules. Only the first element picks the converter, so the
     * list must hold a single entity type. Null or empty input, or an unrecognised type, gives an
     * empty list.
     */
    public static List<Rule> ruleAssembler(List list){
        // Holds the fallback result, so callers get an empty list instead of null when nothing
        // matches.
        List<Rule> ruleList = new ArrayList<>();

        // Covers both null and empty input before get(0), which would otherwise throw on an empty
        // list.
        if(CollectionUtils.isEmpty(list)){
            return ruleList;
        }
        // A null first element fails every instanceof test below and falls through to the empty
        // list.
        Object o = list.get(0);
        // The first matching branch wins. If one entity class extended another, the order of these
        // tests would decide which converter runs. For example, a list starting with an AgeRule is
        // handed whole to toAgeRule.
        if(o instanceof AgeRule){
            // Casting through raw List lets the assembler's typed result be returned as
            // List<Rule>.
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toAgeRule(list);
        } else if (o instanceof  AllergyRule){
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toAllergyRule(list);
        } else if (o instanceof  ContraindicationRule) {
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toCOntraindicationRule(list);
        } else if (o instanceof DiagnosisRule) {
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toDiagnosisRule(list);
        } else if (o instanceof DosageRule) {
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toDosageRule(list);
        } else if (o instanceof ExtremeDoseRule) {
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toExtremeDoseRule(list);
        } else if (o instanceof FrequencyRule) {
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toFrequencyRule(list);
        } else if (o instanceof GenderRule) {
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toGenderRule(list);
        } else if (o instanceof HumanclassifyRule) {
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toHumnclassifyRule(list);
        } else if (o instanceof RouteRule) {
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toRouteRule(list);
        } else if (o instanceof TreatmentRule) {
            ruleList = (List<Rule>) (List) ruleConfigAssembler.toTreatmentRule(list);
        }
        return ruleList;
    }

    /**
     * Dispatches detail rows the same way as ruleAssembler. The first element decides, and empty
     * input or an unlisted type gives an empty list.
     */
    public static List<RuleInfo> ruleInfoAssembler(List list){
        // Starts as the empty fallback, just as in ruleAssembler.
        List<RuleInfo> ruleInfoList = new ArrayList<>();

        if(CollectionUtils.isEmpty(list)){
            return ruleInfoList;
        }
        // Only the first element is inspected. A null first element matches no branch and gives
        // the empty list.
        Object o = list.get(0);
        // Only the five detail entity types that have a detail service are tested here. Rows of
        // any other type come back as an empty list.
        if(o instanceof AllergyInfoRule){
            ruleInfoList = ruleConfigAssembler.toAllergyInfo(list);
        } else if(o instanceof ContraindicationRuleInfo){
            ruleInfoList = ruleConfigAssembler.toContraindicationRule(list);
        } else if(o instanceof DiagnosisRuleInfo){
            ruleInfoList = ruleConfigAssembler.toDiagosisRuleInfo(list);
        } else if(o instanceof HumanclassifyInfo){
            ruleInfoList = ruleConfigAssembler.toHumanclassifyInfo(list);
        }  else if(o instanceof RouteInfo){
            ruleInfoList =ruleConfigAssembler.toRouteInfo(list);
        }
        return ruleInfoList;
    }

    /**
     * Static synchronized, so the lock is the class itself. The null re-check stops a second
     * waiting caller from rebuilding the map.
     */
    private static synchronized void initBaseRuleMapper(){
        if(baseRuleMapperMap == null){
            // This local shadows the static field, so every put below fills the local map. The
            // field stays null until the last line of this block.
            Map<String, IService> baseRuleMapperMap = new HashMap<>();
            // Each bean is looked up by its interface type. If any lookup throws, nothing is
            // assigned, and the next getter call starts the build over.
            IAgeService ageService = SpringUtil.getBean(IAgeService.class);
            IAllergyService allergyService = SpringUtil.getBean(IAllergyService.class);
            IDiagnosisService diagnosisService = SpringUtil.getBean(IDiagnosisService.class);
            IDosageService dosageService = SpringUtil.getBean(IDosageService.class);
            IExtremeDoseRuleService extremeDoseRuleService = SpringUtil.getBean(IExtremeDoseRuleService.class);
            IFrequencyRuleService frequencyRuleService = SpringUtil.getBean(IFrequencyRuleService.class);
            IGenderService genderService = SpringUtil.getBean(IGenderService.class);
            IHumanclassifyService humanclassifyService = SpringUtil.getBean(IHumanclassifyService.class);
            IRouteService routeService = SpringUtil.getBean(IRouteService.class);
            ITreatmentRuleService treatmentRuleService = SpringUtil.getBean(ITreatmentRuleService.class);
            IContraindicationService contraindicationService = SpringUtil.getBean(IContraindicationService.class);

            // Keys must equal the type strings callers look up with. Age, dose, extreme dose,
            // frequency, gender and treatment have no entry in the detail-service map.
            baseRuleMapperMap.put(RuleItemType.AGE.getType(),ageService);
            baseRuleMapperMap.put(RuleItemType.ALLERGY.getType(),allergyService);
            baseRuleMapperMap.put(RuleItemType.DIAGNOSIS.getType(),diagnosisService);
            baseRuleMapperMap.put(RuleItemType.DOSE.getType(),dosageService);
            baseRuleMapperMap.put(RuleItemType.EXTREMEDOSERULE.getType(), extremeDoseRuleService);
            baseRuleMapperMap.put(RuleItemType.FREQUENCY.getType(),frequencyRuleService);
            baseRuleMapperMap.put(RuleItemType.GENDER.getType(), genderService);
            baseRuleMapperMap.put(RuleItemType.HUMANCLASSIFY.getType(),humanclassifyService);
            baseRuleMapperMap.put(RuleItemType.ROUTE.getType(),routeService);
            baseRuleMapperMap.put(RuleItemType.TREATMENT.getType(), treatmentRuleService);
            baseRuleMapperMap.put(RuleItemType.CONTRAINDICATION.getType(), contraindicationService);
            // Assigned only after every entry is in place, and the field is volatile. A reader
            // that skips the lock therefore sees either null or the complete map, never a partly
            // filled one.
            RuleServiceUtil.baseRuleMapperMap = baseRuleMapperMap;
        }
    }

    private static synchronized void initBaseRuleInfoMapper(){
        if(baseRuleInfoMapperMap == null){
            // Shadows the static field in the same way as in initBaseRuleMapper, so nothing is
            // published until every entry is in.
            Map<String, IService> baseRuleInfoMapperMap = new HashMap<>();
            IAllergyInfoService allergyInfoService = SpringUtil.getBean(IAllergyInfoService.class);
            IContraindicationInfoService contraindicationInfoService = SpringUtil.getBean(IContraindicationInfoService.class);
            IDiagnosisInfoService diagnosisInfoService = SpringUtil.getBean(IDiagnosisInfoService.class);
            IHumanclassifyInfoService humanclassifyInfoService = SpringUtil.getBean(IHumanclassifyInfoService.class);
            // The route detail service is the list service, which is registered under the same
            // route key as the main route service.
            IRouteListService routeListService = SpringUtil.getBean(IRouteListService.class);

            baseRuleInfoMapperMap.put(RuleItemType.ALLERGY.getType(),allergyInfoService);
            baseRuleInfoMapperMap.put(RuleItemType.CONTRAINDICATION.getType(),contraindicationInfoService);
            baseRuleInfoMapperMap.put(RuleItemType.DIAGNOSIS.getType(),diagnosisInfoService);
            baseRuleInfoMapperMap.put(RuleItemType.HUMANCLASSIFY.getType(),humanclassifyInfoService);
            // One type string can reach both maps. For example, the route key finds the route
            // service in the main map and this list service here.
            baseRuleInfoMapperMap.put(RuleItemType.ROUTE.getType(),routeListService);
            // Published only after all five entries are in. Because the field is volatile,
            // lock-free readers in the getter see the finished map or null.
            RuleServiceUtil.baseRuleInfoMapperMap = baseRuleInfoMapperMap;
        }
    }
}
