/*
 * Builds the list of prescription-check rules for a drug on a rule engine, from relation rows that
 * link the drug, by SPU or by organisation, to rule types. Each relation's type selects an
 * executor class, which is instantiated reflectively and wrapped in a dynamic proxy that generates
 * the Rule; relations with an unknown type, or whose proxy cannot be built, are skipped. Every
 * generated rule is also filed into the engine's common, organ, department or management list
 * according to where its relation came from. The collected list is stored on the engine with
 * setRules and then passed through the RuleFilterUtils filters, whose result is returned.
 * getRulesBySpuId falls back to getPlatformRules when the SPU has no platform relations, and
 * getRulesByOrganDrug adds the management rules that survive the hospital's check configuration.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.SettingEnum;
import com.garneno.cloud.ba.quake.domain.common.util.RuleFilterUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.AbstractRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.AgeRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.AllergyRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.CompatibilityConcRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.ContraindicationRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.DiagnosisRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.DoseRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.DuplicateTherapyRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.ExtremeDoseRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.FrequencyRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.GenderRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.HumanClassifyRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.IncompatibilityRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.IndicationRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.InspectionRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.InstillationSpeedRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RouteRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.TreatmentRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.UnionDuplicateRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugnewexecutor.UnionDDIRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.manageexcutor.AmountLimitExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.manageexcutor.DurationLimitExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.manageexcutor.KindLimitRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.manageexcutor.QuantityLimitExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.manageexcutor.TakingAdvanceLimitExecutor;
import com.garneno.cloud.ba.quake.domain.rule.proxy.ManageRuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rule.proxy.ProxyHandler;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rule.service.IGenRuleService;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfig;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageRuleRelationMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.dao.RuleOrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.service.IRuleOrganRelationService;
import com.garneno.cloud.ba.quake.domain.spu.dao.SpuRuleRelationMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuRuleRelation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.proxy.Proxy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Spring singleton whose only fields are injected collaborators; all per-call state lives on the
 * BaseEngine passed in, whose rule lists every public method appends to.
 */
@Service
public class GenRuleServiceImpl implements IGenRuleService {

    private static final Logger log = LoggerFactory.getLogger(GenRuleServiceImpl.class);
    /**
     * Supplies the relation rows for getRulesByOrganDrug and getPlatformRules, and the code that
     * decides whether getRulesBySpuId falls back to platform rules.
     */
    @Autowired
    private IRuleOrganRelationService iRuleOrganRelationService;
    /**
     * Read only by getRulesByOrganDrug, to load the organisation's management-rule relations.
     */
    @Autowired
    private ManageRuleRelationMapper   manageRuleRelationMapper;
    /**
     * Read only by getRulesBySpuId, for the SPU's platform relations.
     */
    @Autowired
    private SpuRuleRelationMapper spuRuleRelationMapper;
    /**
     * Used only for the union-rule count that decides whether the two union relations are
     * appended.
     */
    @Autowired
    private RuleOrganRelationMapper ruleOrganRelationMapper;


    /**
     * Returns the filtered rules for a drug identified by SPU and, as a side effect, fills the
     * engine's rule list and per-origin lists. Only non-deleted, platform-origin rows are read.
     */
    @Override
    public List<Rule> getRulesBySpuId(Drug drug, BaseEngine re) {
        List<Rule> ultimateRules = new ArrayList<>();
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("is_delete", YesOrNoEnum.NO.code());
        queryWrapper.eq("spu_id",  drug.getSpuId());
        queryWrapper.eq("rule_from_type",RuleFromType.PLATFORM.getType());
        List<SpuRuleRelation> spuRuleRelations = spuRuleRelationMapper.selectList(queryWrapper);
        // With no platform relation for this SPU, the code from getMaxRuleBySpuId is written onto
        // the drug even when blank; only a non-blank code triggers the fallback.
        if(CollectionUtils.isEmpty(spuRuleRelations)){
            String cscCode = iRuleOrganRelationService.getMaxRuleBySpuId(drug.getSpuId());
            drug.setDrugCscCode(cscCode);
            if(!StringUtils.isEmpty(cscCode)) {
                // getPlatformRules already files, stores and filters its rules, so they enter
                // ultimateRules filtered and pass the same filters again below; its setRules call
                // is superseded by the one at the end of this method.
                ultimateRules.addAll(getPlatformRules(drug, re));
            }
        }
        // When union rules exist, two relations carrying only a rule type and the PLATFORM origin
        // are appended, so UNION_DDI and UNION_DUPLICATE_THERAPY rules are generated on every such
        // call. They are added to the list the mapper returned, which must therefore be mutable.
        Integer count=ruleOrganRelationMapper.getCountForUnionRules();
        if(count>0) {
            SpuRuleRelation ddiOr = new SpuRuleRelation();
            ddiOr.setRuleType(RuleItemType.UNION_DDI.getType());
            ddiOr.setRuleFromType(RuleFromType.PLATFORM.getType());
            spuRuleRelations.add(ddiOr);
            SpuRuleRelation dupOr = new SpuRuleRelation();
            dupOr.setRuleType(RuleItemType.UNION_DUPLICATE_THERAPY.getType());
            dupOr.setRuleFromType(RuleFromType.PLATFORM.getType());
            spuRuleRelations.add(dupOr);
        }
        // Real and appended relations go through the same dispatch; a null rule, from an unknown
        // type or a proxy that could not be built, is dropped before it reaches any list.
        spuRuleRelations.forEach(ruleOrganRelation -> {
            Rule rule = genDrugRules(ruleOrganRelation, re, null);
            if(!ObjectUtils.isEmpty(rule)){
                setRuleListByRuleFromType(ruleOrganRelation, re, rule);
                ultimateRules.add(rule);
            }
        });
        // The whole list is stored on the engine before filtering because the first filter is
        // handed the engine, not the list; the second filter then works on the first one's output.
        re.setRules(ultimateRules);
        log.info("Get_SPU_Rules:{}", JSONObject.toJSONString(ultimateRules));
        List<Rule> filterRules=  RuleFilterUtils.filterCacheRuleListByRuleCheckConf(re);
        filterRules=  RuleFilterUtils.filterCacheRuleList(filterRules);
        log.info("Get_SPU_Filter_Rules:{}", JSONObject.toJSONString(filterRules));
        return filterRules;
    }

    /**
     * Builds the organisation-level drug rules and then appends the hospital's management rules,
     * so both kinds are in the list handed to the filters.
     */
    @Override
    public List<Rule> getRulesByOrganDrug(Drug drug, BaseEngine re) {
        List<Rule> ultimateRules = new ArrayList<>();
        List<RuleOrganRelation> ruleOrganRelations1 = iRuleOrganRelationService.findRuleOrganRelationsByParam(drug, re);
        ruleOrganRelations1.forEach(ruleOrganRelation -> {
            Rule rule = genDrugRules(ruleOrganRelation, re, null);
            if(!ObjectUtils.isEmpty(rule)){
                setRuleListByRuleFromType(ruleOrganRelation, re, rule);
                ultimateRules.add(rule);
            }
        });
        // Management relations are looked up by the hospital code from the engine's organ info,
        // and only those kept by filterManageRuleByRuleCheckConf are turned into rules.
        Map<String, Object> map = new HashMap<>();
        map.put("organCode", re.getOrganInfo().getHospitalCode());
        map.put("isDelete", "no");
        List<ManageRuleRelation> manageRuleRelations = manageRuleRelationMapper.getManageRuleByMap(map);
        manageRuleRelations = filterManageRuleByRuleCheckConf(manageRuleRelations,re);
        manageRuleRelations.stream().forEach(manageRuleRelation -> {
            Rule rule = genManageRules(manageRuleRelation, re, null);
            if(!Objects.isNull(rule)){
                // The static type ManageRuleRelation selects the management overload, which files
                // the rule in the engine's management list rather than by origin.
                setRuleListByRuleFromType(manageRuleRelation, re, rule);
                ultimateRules.add(rule);
            }
        });
        // Same store-then-filter order as getRulesBySpuId, with the management rules included in
        // what is filtered.
        re.setRules(ultimateRules);
        log.info("Get_SKU_Rules:{}", JSONObject.toJSONString(ultimateRules));
        List<Rule> filterRules=  RuleFilterUtils.filterCacheRuleListByRuleCheckConf(re);
        filterRules=  RuleFilterUtils.filterCacheRuleList(filterRules);
        log.info("Get_SKU_Filter_Rules:{}", JSONObject.toJSONString(filterRules));
        return filterRules;
    }



    /**
     * Platform fallback used by getRulesBySpuId: the same generate, file, store and filter
     * sequence as the drug part of getRulesByOrganDrug, fed by the platform relation query. It
     * leaves its own list on the engine, which a caller may replace.
     */
    public List<Rule> getPlatformRules(Drug drug, BaseEngine re) {
        List<Rule> ultimateRules = new ArrayList<>();
        List<RuleOrganRelation> ruleOrganRelations1 = iRuleOrganRelationService.findPlarformRelationsByParam(drug, re);
        ruleOrganRelations1.forEach(ruleOrganRelation -> {
            Rule rule = genDrugRules(ruleOrganRelation, re, null);
            if(!ObjectUtils.isEmpty(rule)){
                setRuleListByRuleFromType(ruleOrganRelation, re, rule);
                ultimateRules.add(rule);
            }
        });
        re.setRules(ultimateRules);
        log.info("Get_COMPENSATION_SKU_Rules:{}", JSONObject.toJSONString(ultimateRules));
        List<Rule> filterRules=  RuleFilterUtils.filterCacheRuleListByRuleCheckConf(re);
        filterRules=  RuleFilterUtils.filterCacheRuleList(filterRules);
        log.info("Get_COMPENSATION_SKU_Filter_Rules:{}", JSONObject.toJSONString(filterRules));
        return filterRules;
    }

    /**
     * Keeps, in their original order, the management relations whose type appears in a
     * MANAGEMENTCHECK config detail. Settings not cached yet are read from the tables, as the
     * drug rule filter does. With no config at all, the result is empty and every management
     * rule is dropped.
     */
    private List<ManageRuleRelation> filterManageRuleByRuleCheckConf(List<ManageRuleRelation> manageRuleRelations,
                                                                     BaseEngine ruleEngine) {
        // A new repository is made per call; both lists are read through keys built from the
        // prescription's hospital code.
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        List<ManageRuleRelation> filterMrs = new ArrayList<>();
        //获取人工审方规则配置
        List<RuleCheckConfig> ruleCheckConfigs =
                ruleCacheRepository.getRuleCheckConfigsByJsonStr(ruleCacheRepository.genRedisRuleCheckSettingKey(ruleEngine.getPx().getHospitalCode()));
        //获取人工审方规则配置明细
        List<RuleCheckConfigDetail> ruleCheckConfigDetails =
                ruleCacheRepository.getRuleCheckConfigDetailsByJsonStr(ruleCacheRepository.genRedisRuleCheckDetailsSettingKey(ruleEngine.getPx().getHospitalCode()));
        // If either list read this way is empty, both are reloaded from the services, limited to
        // this hospital and to settings switched ON, so rows read through the repository never mix
        // with rows from the services.
        if (CollectionUtils.isEmpty(ruleCheckConfigs) || CollectionUtils.isEmpty(ruleCheckConfigDetails)) {
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("organ_code", ruleEngine.getPx().getHospitalCode());
            queryWrapper.eq("setting_status", SettingEnum.ON.getType());
            ruleCheckConfigs = ServiceUtils.getIRuleCheckConfigService().list(queryWrapper);
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("organCode", ruleEngine.getPx().getHospitalCode());
            queryMap.put("status", SettingEnum.ON.getType());
            ruleCheckConfigDetails = ServiceUtils.getIRuleCheckConfigDetailService().getRuleCheckConfigDetailsByParams(queryMap);
        }
        // Only the config list decides the early exit; once configs exist, the details list alone
        // drives the matching below.
        if(CollectionUtils.isEmpty(ruleCheckConfigs)){
            return filterMrs;
        }
        // Details of other check kinds are discarded before matching.
        ruleCheckConfigDetails = ruleCheckConfigDetails.stream().filter(r -> r.getDicType().equals(RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType())).collect(Collectors.toList());
        List<String> manageConfs = ruleCheckConfigDetails.stream().map(RuleCheckConfigDetail::getRuleItemType).collect(Collectors.toList());
        for (ManageRuleRelation manageRuleRelation : manageRuleRelations) {
            // Matching is substring containment, not equality: a relation passes if any detail's
            // item type text contains its rule type, so a hypothetical detail value "AB,CD" would
            // admit types "AB", "CD" and also "B". Each relation is added at most once, however
            // many details match.
            List<String> manageFilterConfs = manageConfs.stream().filter(r -> r.contains(manageRuleRelation.getRuleType())).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(manageFilterConfs)){
                filterMrs.add(manageRuleRelation);
            }
        }

        return filterMrs;
    }

    /**
     * Tags the rule as MANAGEMENT and copies the relation's type when it is one of the five
     * management types. Because genManageRules yields a rule only for those same types, one branch
     * is hit for every rule passed in from this class, and each such rule ends up in the engine's
     * management list.
     */
    private void setRuleListByRuleFromType(ManageRuleRelation manageRuleRelation, BaseEngine re, Rule rule) {
        rule.setRuleFromType(RuleFromType.MANAGEMENT.getType());
        if(manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGKINDLIMIT.getType())) {
            rule.setRuleType(ManageRuleType.DRUGKINDLIMIT.getType());
        }
        if(manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGAMOUNTLIMIT.getType())) {
            rule.setRuleType(ManageRuleType.DRUGAMOUNTLIMIT.getType());
        }
        if(manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGQUANTITYLIMIT.getType())) {
            rule.setRuleType(ManageRuleType.DRUGQUANTITYLIMIT.getType());
        }
        if(manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGDURATIONLIMIT.getType())) {
            rule.setRuleType(ManageRuleType.DRUGDURATIONLIMIT.getType());
        }
        if(manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGTAKINGADVANCELIMIT.getType())) {
            rule.setRuleType(ManageRuleType.DRUGTAKINGADVANCELIMIT.getType());
        }
        re.getManageRules().add(rule);
    }

    /**
     * Files a drug rule by its relation's origin: PLATFORM into common rules, ORG into organ
     * rules, DEPARTMENT into department rules. Any other origin leaves the rule in none of these
     * lists, with no origin or type set here, though callers still add it to their result.
     */
    private void setRuleListByRuleFromType(AbstractRelation ruleOrganRelation, BaseEngine re, Rule rule) {
        if(ruleOrganRelation.getRuleFromType().equals(RuleFromType.PLATFORM.getType())) {
            rule.setRuleFromType(RuleFromType.PLATFORM.getType());
            rule.setRuleType(ruleOrganRelation.getRuleType());
            re.getCommonRules().add(rule);
        }
        if(ruleOrganRelation.getRuleFromType().equals(RuleFromType.ORG.getType())) {
            rule.setRuleFromType(RuleFromType.ORG.getType());
            rule.setRuleType(ruleOrganRelation.getRuleType());
            re.getOrganRules().add(rule);
        }
        if(ruleOrganRelation.getRuleFromType().equals(RuleFromType.DEPARTMENT.getType())) {
            rule.setRuleFromType(RuleFromType.DEPARTMENT.getType());
            rule.setRuleType(ruleOrganRelation.getRuleType());
            re.getDeptRules().add(rule);
        }
    }
    /**
     * Picks a management executor by the relation's type and lets its proxy build the rule. The
     * rule argument only gates the call: a non-null value yields null, and every caller in this
     * class passes null. An unmatched type, or a proxy that could not be built, also yields null.
     */
    @Override
    public Rule genManageRules(ManageRuleRelation manageRuleRelation, BaseEngine re, Rule rule) {
        ManageRuleGenProxy proxy = null;
        // These are separate ifs rather than else-if, so every check runs and the last matching
        // one decides the executor.
        if (manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGKINDLIMIT.getType())) {
            proxy = genManageRuleGenProxy(KindLimitRuleExecutor.class);
        }
        if (manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGQUANTITYLIMIT.getType())) {
            proxy = genManageRuleGenProxy(QuantityLimitExecutor.class);
        }
        if (manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGAMOUNTLIMIT.getType())) {
            proxy = genManageRuleGenProxy(AmountLimitExecutor.class);
        }
        if (manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGDURATIONLIMIT.getType())) {
            proxy = genManageRuleGenProxy(DurationLimitExecutor.class);
        }
        if (manageRuleRelation.getRuleType().equals(ManageRuleType.DRUGTAKINGADVANCELIMIT.getType())) {
            proxy = genManageRuleGenProxy(TakingAdvanceLimitExecutor.class);
        }
        if (!Objects.isNull(proxy)) {
            if (Objects.isNull(rule)) {
                return proxy.genManageRulesByRuleType(manageRuleRelation, re);
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Same dispatch as genManageRules, for drug rules. DDI and UNION_DDI both map to
     * UnionDDIRuleExecutor, so plain DDI relations are built by the union executor.
     */
    @Override
    public Rule genDrugRules(AbstractRelation ruleOrganRelation, BaseEngine re, Rule rule) {
        RuleGenProxy proxy = null;
        // Each check compares against RuleItemType.getRuleType of the enum item; the two relations
        // appended by getRulesBySpuId land in the UNION_DUPLICATE_THERAPY and UNION_DDI branches.
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.DOSE))) {
            proxy = genRuleGenProxy(DoseRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.AGE))) {
            proxy = genRuleGenProxy(AgeRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.ALLERGY))) {
            proxy = genRuleGenProxy(AllergyRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.COMPATIBILITYCONC))) {
            proxy = genRuleGenProxy(CompatibilityConcRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.CONTRAINDICATION))) {
            proxy = genRuleGenProxy(ContraindicationRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.DUPLICATE_THERAPY))) {
            proxy = genRuleGenProxy(DuplicateTherapyRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.UNION_DUPLICATE_THERAPY))) {
            proxy = genRuleGenProxy(UnionDuplicateRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.FREQUENCY))) {
            proxy = genRuleGenProxy(FrequencyRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.GENDER))) {
            proxy = genRuleGenProxy(GenderRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.HUMANCLASSIFY))) {
            proxy = genRuleGenProxy(HumanClassifyRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.INCOMPATIBILITY))) {
            proxy = genRuleGenProxy(IncompatibilityRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.INDICATION))) {
            proxy = genRuleGenProxy(IndicationRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.INSPECTION))) {
            proxy = genRuleGenProxy(InspectionRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.INSTILLATION_SPEED))) {
            proxy = genRuleGenProxy(InstillationSpeedRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.EXTREMEDOSERULE))) {
            proxy = genRuleGenProxy(ExtremeDoseRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.ROUTE))) {
            proxy = genRuleGenProxy(RouteRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.TREATMENT))) {
            proxy = genRuleGenProxy(TreatmentRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.DIAGNOSIS))) {
            proxy = genRuleGenProxy(DiagnosisRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.DDI))) {
            proxy = genRuleGenProxy(UnionDDIRuleExecutor.class);
        }
        if (ruleOrganRelation.getRuleType().equals(RuleItemType.getRuleType(RuleItemType.UNION_DDI))) {
            proxy = genRuleGenProxy(UnionDDIRuleExecutor.class);
        }
        // As in genManageRules, the executor runs only when a proxy exists and the rule argument
        // is null.
        if (!Objects.isNull(proxy)) {
            if (Objects.isNull(rule)) {
                return proxy.genRulesByRuleType(ruleOrganRelation, re);
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Builds a fresh executor through its public no-argument constructor and wraps it in a
     * ProxyHandler-backed dynamic proxy, once per call with nothing cached. getInterfaces lists
     * only the interfaces the executor class declares itself, so each executor must directly
     * declare RuleGenProxy or an interface extending it, or the cast throws ClassCastException.
     */
    protected <T extends AbstractRuleExecutor> RuleGenProxy genRuleGenProxy(Class<T> tClass) {
        T ex = null;
        ProxyHandler handler = null;
        try {
            ex = tClass.newInstance();
            handler = new ProxyHandler(ex);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            if (!Objects.isNull(ex)) {
                return (RuleGenProxy) Proxy.newProxyInstance(ex.getClass().getClassLoader(), ex.getClass().getInterfaces(), handler);
            } else {
                return null;
            }
        }
    }

    /**
     * Same construction as genRuleGenProxy, cast to ManageRuleGenProxy instead; the type bound
     * means the management executors also extend AbstractRuleExecutor.
     */
    protected <T extends AbstractRuleExecutor> ManageRuleGenProxy genManageRuleGenProxy(Class<T> tClass) {
        T ex = null;
        ProxyHandler handler = null;
        try {
            ex = tClass.newInstance();
            handler = new ProxyHandler(ex);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            // Same finally-return behaviour: a failed instantiation gives null, and genManageRules
            // then returns null for the relation.
            if (!Objects.isNull(ex)) {
                return (ManageRuleGenProxy) Proxy.newProxyInstance(ex.getClass().getClassLoader(), ex.getClass().getInterfaces(), handler);
            } else {
                return null;
            }
        }
    }

}
