/*
 * Keeps the audit rules of one drug code in platform, org or department scope, and the manage
 * rules of one channel and organ. Drug rules are stored as one rule row per rule, child rows keyed
 * by parent_id, and OrganRelation rows that tie each rule id to drug, scope and channel.
 * selectDrugRules follows the relations back to rule rows through the mapper classes registered in
 * init, and setFieldValue with dataTransformation place the rows into DrugRules by reflection.
 * saveDrugRules first calls delRules, then rebuilds each group, writes all relations, and for
 * department scope calls departmentRuleSave. init must run before selectDrugRules, because map and
 * keys start as null.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.BeanUtils;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.application.assembler.AllDrugRulesItemsAssembler;
import com.garneno.cloud.ba.quake.application.assembler.ManageRuleAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.CommonRuleOperatEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.util.DBtools;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.platformdic.service.IOrgUseDrugFrequencyService;
import com.garneno.cloud.ba.quake.domain.rule.dao.AgeMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.AllergyMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.CompatibilityconcMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.ContraindicationMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DdiMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DiagnosisMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DosageMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DuplicatetherapyMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.ExtremeDoseRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.FrequencyRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.GenderMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.HumanclassifyMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.IncompatibilityMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.InstillationspeedMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.OrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.RouteMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.TreatmentRuleMapper;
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
import com.garneno.cloud.ba.quake.domain.rule.entity.OrganRelation;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilitySourceService;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilityTargetService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteListService;
import com.garneno.cloud.ba.quake.domain.rule.service.PrescriptionAuditService;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageRuleBaseInfoMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDoctorInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDrugInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleBaseInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugAmountLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugDurationLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugKindLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugQuantityLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugTakingAdvanceLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IDrugContentService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDoctorInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDrugInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleBaseInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugAmountLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugDurationLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugKindLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugQuantityLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugTakingAdvanceLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleRelationService;
import com.garneno.cloud.ba.quake.fegin.PlatformUseDrugFrequencyProxy;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDoctorInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugAmountLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugDurationLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugKindLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugQuantityLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugTakingAdvanceLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AgeRuleItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllDrugRulesItems;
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
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DrugRules;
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
import com.garneno.cloud.ba.quake.model.response.org.OrgUseDrugFrequencyDTO;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.CollectionUtils;

/**
 * Reads and writes per-drug audit rules in platform, org and department scope, linked through
 * OrganRelation rows. It also saves and reads manage rules per channel and organ. Every write
 * clears the Redis rule caches afterwards.
 */
@Service
public class PrescriptionAuditServiceImpl implements PrescriptionAuditService {
    /**
     * Used only by saveDrugRules, to log the incoming payload and the cache keys it builds.
     */
    private static final Logger log = LoggerFactory.getLogger(PrescriptionAuditServiceImpl.class);
    /**
     * Platform frequency dictionary looked up by code. saveDrugRules reads the duration and
     * frequency strings of its entries to turn frequency codes into ratios.
     */
    @Autowired
    private PlatformUseDrugFrequencyProxy platformUseDrugFrequencyProxy;
    /**
     * Organ frequency dictionary. Only the platformCode of its entries is read, as a hop into the
     * platform dictionary for frequency rules whose drugType is not "platform".
     */
    @Autowired
    private IOrgUseDrugFrequencyService iOrgUseDrugFrequencyService;

    /**
     * Filled once in init. LinkedHashMap keeps insertion order, so keys and the loading order in
     * selectDrugRules follow the order of the puts.
     */
    private LinkedHashMap<Class, Class> map = null;
    /**
     * Mapper classes of map in its insertion order, iterated by selectDrugRules. Stays null until
     * init has run.
     */
    private List<Class> keys = null;
    /**
     * Only an initial capacity for the params map, which grows past it as six to ten entries are
     * added.
     */
    private static final Integer COUNT = 4;
    /**
     * Supplies the SqlSession from which selectDrugRules takes mapper proxies, and closes it again
     * in that method's finally block.
     */
    @Autowired
    private DBtools dBtools;
    /**
     * Read side of relations: getRelationLists takes a parameter map for selectDrugRules, and
     * selectList takes a QueryWrapper in delRules.
     */
    @Autowired
    private OrganRelationMapper organRelationMapper;
    /**
     * Write side of relations: saveBatch after a save, removeByIds in delRules, plus the list
     * query in departmentRuleSave.
     */
    @Autowired
    private IOrganRelationService organRelationService;
    /**
     * 过敏
     */
    @Autowired
    private IAllergyInfoService allergyInfoMapper;
    /**
     * 禁忌
     */
    @Autowired
    private IContraindicationInfoService contraindicationInfoMapper;
    /**
     * ddi
     */
    @Autowired
    private IDdiContraryListService ddiContraryListMapper;
    /**
     * Saves and reads DDI info child rows. The contrary rows go through ddiContraryListMapper.
     * Both sets are keyed by parent_id to a DdiRule id.
     */
    @Autowired
    private IDdiListService ddiListMapper;
    /**
     * 诊断-
     */
    @Autowired
    private IDiagnosisInfoService diagnosisInfoMapper;
    /**
     * 重复用药
     */
    @Autowired
    private IDupContraryListService dupContraryListMapper;
    /**
     * Saves and reads the plain duplicate-therapy child rows; the contrary rows go through
     * dupContraryListMapper, with the same parent_id key.
     */
    @Autowired
    private IDupListService dupListMapper;
    /**
     * 人群分类
     */
    @Autowired
    private IHumanclassifyInfoService humanclassifyInfoMapper;
    /**
     * 药物不相容
     */
    @Autowired
    private IIncompatibilitySourceService incompatibilitySourceMapper;
    /**
     * Target child rows of an incompatibility rule; the source rows go through
     * incompatibilitySourceMapper. Both are linked by parent_id.
     */
    @Autowired
    private IIncompatibilityTargetService incompatibilityTargetMapper;
    /**
     * 途径
     */
    @Autowired
    private IRouteListService routeListMapper;
    /**
     * Receives platform-scope saves for content audit, together with an operation type from
     * CommonRuleOperatEnum.
     */
    @Autowired
    private IDrugContentService drugContentService;

    /**
     * Link rows from a manage base row (base_info_id) to sub-rule ids (rule_id) per rule_type.
     * getManageRule reads them to find each sub-rule type.
     */
    @Autowired
    private IManageRuleRelationService iManageRuleRelationService;

    /**
     * Amount limits are written through modifyAmountLimit in saveManageRule and listed by id in
     * getManageRule.
     */
    @Autowired
    private IManageRuleDrugAmountLimitService iManageRuleDrugAmountLimitService;

    /**
     * Kind limits are written through modifyKindLimit and listed by id, with their doctor and drug
     * lists, in getManageRule.
     */
    @Autowired
    private IManageRuleDrugKindLimitService iManageRuleDrugKindLimitService;

    /**
     * Duration limits are written through modifyDurationLimit and read back without doctor or drug
     * lists.
     */
    @Autowired
    private IManageRuleDrugDurationLimitService iManageRuleDrugDurationLimitService;

    /**
     * Taking-advance limits are written through a method also named modifyDurationLimit, but on
     * this service, and read back without doctor or drug lists.
     */
    @Autowired
    private IManageRuleDrugTakingAdvanceLimitService iManageRuleDrugTakingAdvanceLimitService;

    /**
     * Quantity limits are written through modifyQuantityLimit and read back with their doctor and
     * drug lists.
     */
    @Autowired
    private IManageRuleDrugQuantityLimitService iManageRuleDrugQuantityLimitService;

    /**
     * saveManageRule lists, removes and saves base rows through this service, all with the same
     * channel and organ filter.
     */
    @Autowired
    private IManageRuleBaseInfoService iManageRuleBaseInfoService;

    /**
     * Doctor lists of amount, kind and quantity limits, filtered by parent_id and biz_type.
     */
    @Autowired
    private IManageDoctorInfoService iManageDoctorInfoService;

    /**
     * Drug lists of the same three limit types, filtered the same way as the doctor lists.
     */
    @Autowired
    private IManageDrugInfoService iManageDrugInfoService;
    /**
     * getManageRuleDetail takes a map of channel, pre-app and organ values and returns the
     * matching base rows.
     */
    @Autowired
    private ManageRuleBaseInfoMapper manageRuleBaseInfoMapper;
    /**
     * Serializes saveDrugRules on this bean instance until its transaction completes.
     */
    private final ReentrantLock saveRulesLock = new ReentrantLock();


    /**
     * 初始化字Class对应关系
     */
    @PostConstruct
    public void init() {
        // Mapper class to rule item class, in the order rule groups are loaded by selectDrugRules.
        // Each mapper's simple name must start with the rule type stored on OrganRelation, because
        // selectDrugRules matches them by that prefix. Each item class's simple name must equal
        // the element type of exactly one List field of DrugRules, because setFieldValue finds the
        // target field by that name.
        map = new LinkedHashMap<>(16);
        // Diagnosis is the first group selectDrugRules queries, so its field is filled before the
        // others when several groups match.
        map.put(DiagnosisMapper.class, DiagnosisRuleItem.class);
        map.put(DosageMapper.class, DosageRuleItem.class);
        // FrequencyRuleMapper and ExtremeDoseRuleMapper carry a Rule suffix; only the start of the
        // simple name counts for the prefix match.
        map.put(FrequencyRuleMapper.class, FrequencyRuleItem.class);
        map.put(ExtremeDoseRuleMapper.class, ExtremeDoseRuleItem.class);
        // RouteMapper is the only key whose lowercase name starts with "r", so a single letter
        // selects it alone.
        map.put(RouteMapper.class, RouteRuleItem.class);
        map.put(TreatmentRuleMapper.class, TreatmentRuleItem.class);
        // ContraindicationMapper and CompatibilityconcMapper share the lowercase prefix "co"; a
        // rule type needs at least three letters to select only one of them.
        map.put(ContraindicationMapper.class, ContraindicationRuleItem.class);
        // AgeMapper and AllergyMapper share "a", so "ag" and "al" are the shortest types that tell
        // them apart.
        map.put(AgeMapper.class, AgeRuleItem.class);
        map.put(GenderMapper.class, GenderRuleItem.class);
        map.put(AllergyMapper.class, AllergyRuleItem.class);
        map.put(HumanclassifyMapper.class, HumanclassifyRuleItem.class);
        map.put(DdiMapper.class, DdiRuleItem.class);
        map.put(DuplicatetherapyMapper.class, DuplicatetherapyRuleItem.class);
        // IncompatibilityMapper and InstillationspeedMapper share "in"; "inc" and "ins" are the
        // shortest types that select one each.
        map.put(IncompatibilityMapper.class, IncompatibilityRuleItem.class);
        map.put(CompatibilityconcMapper.class, CompatibilityconcRuleItem.class);
        // Last group in load order; a group added later belongs here, before keys is copied below.
        map.put(InstillationspeedMapper.class, InstillationspeedRuleItem.class);
        //数据库操作用的类
        keys = new ArrayList<>();
        // keys is a snapshot taken after all puts. A mapper added to map after this loop would
        // never be queried.
        for (Map.Entry<Class, Class> entry : map.entrySet()) {
            // Copies each mapper class in insertion order, so keys and map iterate alike.
            keys.add(entry.getKey());
        }

    }

    /**
     * Loads every rule group linked to one drug in the given scope. Returns null when no relation
     * row matches. Otherwise it returns an item whose rules are filled per group, with failures
     * printed and not thrown.
     */
    @Override
    public AllDrugRulesItems selectDrugRules(String organCode, String drugType, String drugCscCode, String departmentCode,
                                             String businessChannelId, String businessChannel, String preAppCode, String preAppName, String channelCode, String channelName) {
        //这个地方只传药品14位
        if(ObjectUtils.isNotEmpty(drugCscCode)&&drugCscCode.length()>13){
            // A code of 14 or more characters keeps only its first 14. A 20-character code becomes
            // its first 14, a 14-character code is unchanged, and a shorter one is passed through
            // as it is.
            drugCscCode = drugCscCode.substring(0,14);
        }
        // Built before the relation query, so it holds the request's drug and organ codes until
        // the first relation row replaces the organ code.
        AllDrugRulesItems drugRulesInfo = new AllDrugRulesItems();
        drugRulesInfo.setDrugCscCode(drugCscCode);
        drugRulesInfo.setOrganCode(organCode);

        Map<String, Object> params = new HashMap<>(COUNT);
        // The six channel and pre-app keys are put even when their values are null; how nulls
        // filter is up to getRelationLists.
        params.put("businessChannelId", businessChannelId);
        params.put("businessChannel", businessChannel);
        params.put("preAppCode", preAppCode);
        params.put("preAppName", preAppName);
        params.put("channelCode", channelCode);
        params.put("channelName", channelName);
        // drugType decides which scope keys the relation query receives. "platform" sends no organ
        // or department. "org" adds organCode. Any other value, null included, adds both organCode
        // and departmentCode.
        if("platform".equals(drugType)){
            params.put("drugCscCode", drugCscCode);
            params.put("drugType", drugType);
        }else if("org".equals(drugType)){
            params.put("drugCscCode", drugCscCode);
            params.put("organCode", organCode);
            params.put("drugType", drugType);
        }else{
            params.put("drugCscCode", drugCscCode);
            params.put("organCode", organCode);
            params.put("drugType", drugType);
            params.put("departmentCode", departmentCode);
        }

        // The header fields below come from the first relation row only. If rows differ in organ,
        // department or channel, the other rows' values are not used.
        List<OrganRelation> list = organRelationMapper.getRelationLists(params);
        // CollectionUtils.isEmpty treats a null list and an empty list alike, and both lead to the
        // null return below.
        if (!CollectionUtils.isEmpty(list)) {
            // Header values are taken from the relations, not from the arguments, so the result
            // names the organ and department actually stored.
            drugRulesInfo.setOrganName(list.get(0).getOrganName());
            drugRulesInfo.setDepartmentCode(list.get(0).getDepartmentCode());
            drugRulesInfo.setDepartmentName(list.get(0).getDepartmentName());
            drugRulesInfo.setBusinessChannel(list.get(0).getBusinessChannel());
            drugRulesInfo.setBusinessChannelId(list.get(0).getBusinessChannelId());
            drugRulesInfo.setPreAppCode(list.get(0).getPreAppCode());
            drugRulesInfo.setPreAppName(list.get(0).getPreAppName());
            drugRulesInfo.setChannelCode(list.get(0).getChannelCode());
            drugRulesInfo.setChannelName(list.get(0).getChannelName());
            // The organ code is replaced by the stored one. In platform scope organCode was not
            // sent to the query, so the returned code can differ from the argument.
            drugRulesInfo.setOrganCode(list.get(0).getOrganCode());
            drugRulesInfo.setDepartmentCode(list.get(0).getDepartmentCode());
            // The outer catch also covers getSqlSession. If that call throws, the inner try is
            // never entered and closeSqlSession is not called.
            try {
                // The session is closed in finally, so it is released even when a mapper call
                // fails.
                SqlSession sqlSession = dBtools.getSqlSession();
                try {
                    // Looping over keys rather than relations costs at most one query per rule
                    // group, however many relation rows there are; groups with no matching ids
                    // send no query.
                    for (Class c : keys) {
                        // Rebuilt for each mapper class. Duplicate rule ids from repeated relation
                        // rows stay in the list as they are.
                        List<Long> ids = new ArrayList<>();
                        for (OrganRelation v : list) {
                            // Rule types are matched to mapper classes by case-insensitive prefix
                            // of the mapper's simple name. A relation's type selects every mapper
                            // whose lowercase name starts with it. For example, a type of "d"
                            // would select DiagnosisMapper, DosageMapper, DdiMapper and
                            // DuplicatetherapyMapper alike. A null rule type throws
                            // NullPointerException here.
                            if (c.getSimpleName().toLowerCase().startsWith(v.getRuleType().toLowerCase())) {
                                ids.add(v.getRuleId());
                            }
                        }
                        if (!CollectionUtils.isEmpty(ids)) {
                            // Every mapper class in map must extend BaseMapper. The cast and
                            // selectBatchIds rely on it.
                            BaseMapper baseMapper = (BaseMapper) sqlSession.getMapper(c);
                            // One query per rule group fetches all of that group's rule ids at
                            // once.
                            List fieldList = baseMapper.selectBatchIds(ids);
                            // A group whose ids match no rows leaves its DrugRules field as it was
                            // when AllDrugRulesItems was created.
                            if (!CollectionUtils.isEmpty(fieldList)) {
                                // map.get(c) gives the item class that chooses which List field of
                                // DrugRules receives these rows.
                                setFieldValue(drugRulesInfo.getRules(), map.get(c), fieldList);
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the remaining groups. The groups filled before it keep
                    // their lists in the returned item.
                    e.printStackTrace();
                } finally {
                    // Runs after success and failure of the loop alike, before control reaches the
                    // outer catch.
                    dBtools.closeSqlSession();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returned even when rule loading stopped early; only a missing relation list gives
            // null.
            return drugRulesInfo;
        } else {
            //有可能就没配置过
            return null;
        }
    }

    /**
     * 保存药品规则，先删除旧规则再重新添加
     * @param allDrugRulesItems
     * @return java.lang.Boolean
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean saveDrugRules(AllDrugRulesItems allDrugRulesItems) {
        // saveRulesLock serializes callers on this bean instance. When a transaction is active the
        // lock is released only after it has committed or rolled back.
        boolean unlockAtCompletion = TransactionSynchronizationManager.isSynchronizationActive();
        // lock() waits with no timeout, so a second save on this bean blocks until the first one
        // finishes, or with a transaction, until it completes.
        saveRulesLock.lock();
        // With synchronization active, the finally block below leaves the lock held, and this
        // callback releases it after commit or rollback, whatever the status.
        if (unlockAtCompletion) {
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                @Override
                public void afterCompletion(int status) {
                    saveRulesLock.unlock();
                }
            });
        }
        try {
            // The payload is logged before any check, so rejected requests also appear in the log.
            log.info("保存规则入参=" + JsonUtil.toJSON(allDrugRulesItems));
            // Null or empty input returns false before anything is deleted.
            if (ObjectUtils.isEmpty(allDrugRulesItems)) {
                return false;
            }
            // The organ code is used as given for relations and cache keys; it is neither checked
            // nor shortened.
            String organCode = allDrugRulesItems.getOrganCode();
            String drugCscCode = allDrugRulesItems.getDrugCscCode();
            // An empty code returns false before anything is deleted. A code of 14 or more
            // characters keeps its first 14; a shorter one is used as it is. Every rule, child
            // row, relation and cache key below uses this value.
            if (ObjectUtils.isEmpty(drugCscCode)) {
                return false;
            }
            if(ObjectUtils.isNotEmpty(allDrugRulesItems.getDrugCscCode())&&allDrugRulesItems.getDrugCscCode().length()>13){
                drugCscCode = allDrugRulesItems.getDrugCscCode().substring(0,14);
            }
            //将保存同一个药品的所有信息都删除掉，然后重新添加
            delRules(allDrugRulesItems.getDrugType(), drugCscCode, allDrugRulesItems.getCustDrugsCode(), allDrugRulesItems.getOrganCode(), allDrugRulesItems.getDepartmentCode());
            // Rules must be present; a null DrugRules throws here and rolls the deletion back.
            DrugRules drugRules = allDrugRulesItems.getRules();
            // Relations for all rule types collect here and are written in one batch after every
            // group is saved.
            List<OrganRelation> relations = new ArrayList<>();
            //年龄
            List<AgeRule> ageRuleItemList = new ArrayList<>();
            // A group runs only when its input list is non-empty. A group left out of the request
            // ends up with its old rules deleted by delRules and nothing new added.
            if (!CollectionUtils.isEmpty(drugRules.getAgeRuleItemList())) {
                for (AgeRuleItem item : drugRules.getAgeRuleItemList()) {
                    // Null items are dropped here, but at least one must remain: with only nulls
                    // the list stays empty, get(0) below throws, and the transaction rolls back.
                    if (ObjectUtils.isNotEmpty(item)) {
                        // A new code with the group's prefix is generated for each saved rule,
                        // replacing any code the caller sent.
                        item.setCode(IdGenerator.getNewId("AGE"));
                        // The item receives the shortened drug code, whatever it carried before.
                        item.setDrugCscCode(drugCscCode);
                        AgeRule ageRule = AllDrugRulesItemsAssembler.toAgeRule(item);
                        ageRuleItemList.add(ageRule);
                    }
                }
                // The service is chosen from the entity class of the first element. saveBatch
                // fills in the ids that the relations below read.
                boolean reulst = ServiceUtils.CreateDrugRuleService(ageRuleItemList.get(0).getClass()).saveBatch(ageRuleItemList);
                // Relations are added only when the batch save reports true. A false result leaves
                // these rules saved without relations and raises no error.
                if (reulst) {
                    for (AgeRule rule : ageRuleItemList) {
                        OrganRelation relation = new OrganRelation();
                        // The relation carries the shortened code, which is the value delRules and
                        // selectDrugRules later compare against.
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        // This type string is what selectDrugRules later matches against mapper
                        // names by prefix.
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.AGE));
                        // rule_from_type holds drugType; delRules and departmentRuleSave filter on
                        // it.
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        // drug_coding holds the customer drug code; department deletion and
                        // linking filter on it.
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        // The relation state comes from the request header, not from the
                        // individual rule item.
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        // Channel and pre-app fields are the values selectDrugRules passes as
                        // query keys and reads back into the result header.
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }
            //性别
            List<GenderRule> genderRules = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getGenderRuleItemList())) {
                // The gender group has the same precondition as the others: after conversion there
                // must be at least one rule for the get(0) below.
                for (GenderRuleItem item : drugRules.getGenderRuleItemList()) {
                    // Unlike the age and dosage groups, null items are not skipped here, so a null
                    // entry throws.
                    item.setCode(IdGenerator.getNewId("GEN"));
                    item.setDrugCscCode(drugCscCode);
                    item.setConditionExpressionString(item.getConditionExpressionString());
                    item.setDescription(item.getDescription());
                    item.setRuleState(item.getRuleState());
                    item.setWarningLevel(item.getWarningLevel());
                    GenderRule genderRule = AllDrugRulesItemsAssembler.toGenderRule(item);
                    genderRules.add(genderRule);
                }
                // Saved through the service that ServiceUtils picks for GenderRule; its ids then
                // feed the relations built below.
                boolean result = ServiceUtils.CreateDrugRuleService(genderRules.get(0).getClass()).saveBatch(genderRules);

                if (result) {
                    for (GenderRule rule : genderRules) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        // Gender relations differ from the age ones only in this rule type value;
                        // the other relation fields are filled the same way.
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.GENDER));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }

                }

            }
            //诊断
            List<DiagnosisRule> diagnosisRules = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getDiagnosisRuleItemList())) {
                // Child rows of all diagnosis rules are collected here and saved in one batch
                // after the loop.
                List<DiagnosisRuleInfo> diagnosisRuleInfos = new ArrayList<>();
                for (DiagnosisRuleItem item : drugRules.getDiagnosisRuleItemList()) {
                    item.setCode(IdGenerator.getNewId("DIA"));
                    item.setDrugCscCode(drugCscCode);
                    DiagnosisRule diagnosisRule = AllDrugRulesItemsAssembler.toDiagnosisRule(item);
                    diagnosisRules.add(diagnosisRule);
                }
                // The parent batch has to succeed first, because the child rows below take their
                // parent ids from these saved rules.
                boolean result = ServiceUtils.CreateDrugRuleService(diagnosisRules.get(0).getClass()).saveBatch(diagnosisRules);

                if (result) {
                    // Children are paired with parents by position. Item i's children get the id
                    // of rule i, which holds because the loop above skips no items and keeps their
                    // order.
                    for (int i = 0; i < drugRules.getDiagnosisRuleItemList().size(); i++) {
                        if (!CollectionUtils.isEmpty(drugRules.getDiagnosisRuleItemList())) {

                            // Each diagnosis item must carry a non-null info list, since it is
                            // iterated without a check.
                            for (DiagnosisRuleInfoItem diagnosisRuleInfoItem : drugRules.getDiagnosisRuleItemList().get(i).getDiagnosisInfoItemList()) {
                                diagnosisRuleInfoItem.setDrugCscCode(drugCscCode);
                                // parentId takes the database id of the saved rule, not the code
                                // generated above; dataTransformation reads children back by that
                                // id.
                                diagnosisRuleInfoItem.setParentId(diagnosisRules.get(i).getId());
                                DiagnosisRuleInfo diagnosisRuleInfo = AllDrugRulesItemsAssembler.toDiagnosisInfoItem(diagnosisRuleInfoItem);
                                diagnosisRuleInfos.add(diagnosisRuleInfo);
                            }
                        }

                    }
                    // Children are saved after their parents because parent ids exist only once
                    // the parent batch is saved.
                    diagnosisInfoMapper.saveBatch(diagnosisRuleInfos);

                    // Relations are added only for the parent rules; child rows are reached later
                    // through parent_id alone.
                    for (DiagnosisRule rule : diagnosisRules) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.DIAGNOSIS));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            //禁忌决策   ----
            List<ContraindicationRule> contraindicationRules = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getContraindicationRuleItemList())) {
                // All contraindication info rows of this save are collected here for a single
                // batch.
                List<ContraindicationRuleInfo> contraindicationRuleInfos = new ArrayList<>();
                for (ContraindicationRuleItem item : drugRules.getContraindicationRuleItemList()) {
                    // Each group passes its own prefix to IdGenerator; here it is CON.
                    item.setCode(IdGenerator.getNewId("CON"));
                    item.setDrugCscCode(drugCscCode);
                    ContraindicationRule contraindicationRule = AllDrugRulesItemsAssembler.toContraindicationRule(item);
                    contraindicationRules.add(contraindicationRule);
                }
                // Saving fills the ids that the info rows below use as parent ids.
                boolean result = ServiceUtils.CreateDrugRuleService(contraindicationRules.get(0).getClass()).saveBatch(contraindicationRules);

                if (result) {
                    // Same positional pairing as diagnosis; each item's info list must be
                    // non-null.
                    for (int i = 0; i < drugRules.getContraindicationRuleItemList().size(); i++) {
                        for (ContraindicationRuleInfoItem contraindicationRuleInfoItem : drugRules.getContraindicationRuleItemList().get(i).getContraindicationRuleInfoItemList()) {
                            contraindicationRuleInfoItem.setDrugCscCode(drugCscCode);
                            // The info rows of item i link to the id of contraindication rule i in
                            // the saved list.
                            contraindicationRuleInfoItem.setParentId(contraindicationRules.get(i).getId());
                            ContraindicationRuleInfo contraindicationRuleInfo = AllDrugRulesItemsAssembler.toContraindicationRuleInfo(contraindicationRuleInfoItem);
                            contraindicationRuleInfos.add(contraindicationRuleInfo);
                        }
                    }
                    // Called even when no item brought any info rows, with an empty list.
                    contraindicationInfoMapper.saveBatch(contraindicationRuleInfos);
                    // One relation per saved contraindication rule; the info rows get no relations
                    // of their own.
                    for (ContraindicationRule rule : contraindicationRules) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.CONTRAINDICATION));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            //途径决策
            List<RouteRule> routeRules = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getRouteRuleItemList())) {
                // All route info rows of this save gather here before one batch save.
                List<RouteInfo> routeLists = new ArrayList<>();
                for (RouteRuleItem item : drugRules.getRouteRuleItemList()) {
                    item.setDrugCscCode(drugCscCode);
                    // ROU is the route group's code prefix.
                    item.setCode(IdGenerator.getNewId("ROU"));
                    RouteRule routeRule = AllDrugRulesItemsAssembler.toRouteRule(item);
                    routeRules.add(routeRule);
                }
                // Route rules are saved before their info rows so that the parent ids exist.
                boolean result = ServiceUtils.CreateDrugRuleService(routeRules.get(0).getClass()).saveBatch(routeRules);

                if (result) {
                    // Same positional pairing; each route item's info list must be non-null.
                    for (int i = 0; i < drugRules.getRouteRuleItemList().size(); i++) {
                        for (RouteInfoItem routeInfoItem : drugRules.getRouteRuleItemList().get(i).getRouteItemInfoList()) {
                            routeInfoItem.setDrugCscCode(drugCscCode);
                            // Info rows of route item i take the id of route rule i.
                            routeInfoItem.setParentId(routeRules.get(i).getId());
                            RouteInfo routeInfo = AllDrugRulesItemsAssembler.toRouteInfo(routeInfoItem);
                            routeLists.add(routeInfo);
                        }
                    }
                    // Saved through the route list service; dataTransformation later lists them
                    // from that service by parent_id.
                    routeListMapper.saveBatch(routeLists);
                    // Route relations carry RuleItemType.ROUTE, the value selectDrugRules matches
                    // against RouteMapper.
                    for (RouteRule rule : routeRules) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.ROUTE));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }

            }

            //人群分类
            List<HumanclassifyRule> humanclassifyRules = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getHumanClassifyRuleItemList())) {
                // Info rows of all crowd classification rules are collected here for one batch.
                List<HumanclassifyInfo> humanclassifyInfos = new ArrayList<>();
                for (HumanclassifyRuleItem item : drugRules.getHumanClassifyRuleItemList()) {
                    // HUM is this group's code prefix.
                    item.setCode(IdGenerator.getNewId("HUM"));
                    item.setDrugCscCode(drugCscCode);
                    HumanclassifyRule humanclassifyRule = AllDrugRulesItemsAssembler.toHumanclassifyRule(item);
                    humanclassifyRules.add(humanclassifyRule);
                }
                // The rule ids filled here are used as parent ids for the info rows below.
                boolean result = ServiceUtils.CreateDrugRuleService(humanclassifyRules.get(0).getClass()).saveBatch(humanclassifyRules);

                if (result) {
                    // Same positional pairing; each item's info list must be non-null.
                    for (int i = 0; i < drugRules.getHumanClassifyRuleItemList().size(); i++) {
                        for (HumanclassifyInfoItem humanclassifyInfoItem : drugRules.getHumanClassifyRuleItemList().get(i).getHumanclassifyItemInfoList()) {
                            humanclassifyInfoItem.setDrugCscCode(drugCscCode);
                            // Info rows of item i take the id of rule i, so item and rule order
                            // must stay the same.
                            humanclassifyInfoItem.setParentId(humanclassifyRules.get(i).getId());
                            HumanclassifyInfo humanclassifyInfo = AllDrugRulesItemsAssembler.toHumanclassifyInfo(humanclassifyInfoItem);
                            humanclassifyInfos.add(humanclassifyInfo);
                        }
                    }
                    // dataTransformation later reads these rows back from the same service with
                    // parent_id equal to the rule id.
                    humanclassifyInfoMapper.saveBatch(humanclassifyInfos);

                    for (HumanclassifyRule rule : humanclassifyRules) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.HUMANCLASSIFY));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            //过敏史
            List<AllergyRule> allergyRules = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getAllergyRuleItemList())) {
                // Allergy info rows of all allergy rules are collected here for a single batch.
                List<AllergyInfoRule> allergyInfoRules = new ArrayList<>();
                for (AllergyRuleItem item : drugRules.getAllergyRuleItemList()) {
                    // GM is the allergy group's code prefix.
                    item.setCode(IdGenerator.getNewId("GM"));
                    item.setDrugCscCode(drugCscCode);
                    AllergyRule allergyRule = AllDrugRulesItemsAssembler.toAllergyRule(item);
                    allergyRules.add(allergyRule);
                }
                // The allergy rules are saved before the info rows, because the info rows need
                // their ids.
                boolean result = ServiceUtils.CreateDrugRuleService(allergyRules.get(0).getClass()).saveBatch(allergyRules);
                if (result) {
                    // Same positional pairing; each allergy item's info list must be non-null.
                    for (int i = 0; i < drugRules.getAllergyRuleItemList().size(); i++) {
                        for (AllergyInfoRuleItem allergyInfoRule : drugRules.getAllergyRuleItemList().get(i).getAllergyInfoItemList()) {
                            allergyInfoRule.setDrugCscCode(drugCscCode);
                            allergyInfoRule.setParentId(allergyRules.get(i).getId());
                            // Each info item is converted on its own; the whole collection is
                            // saved once after the loop.
                            AllergyInfoRule ai = AllDrugRulesItemsAssembler.toAllergyInfoRule(allergyInfoRule);
                            allergyInfoRules.add(ai);
                        }
                    }
                    // Saved through the same service that dataTransformation queries by parent_id
                    // for allergy info.
                    allergyInfoMapper.saveBatch(allergyInfoRules);
                    for (AllergyRule rule : allergyRules) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.ALLERGY));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }

            }

            //剂量
            List<DosageRule> dosageRuleList = new ArrayList<>();
            // Null items are skipped; dosage rules have no child rows.
            if (!CollectionUtils.isEmpty(drugRules.getDosageRuleList())) {
                // Dosage items are checked one by one; null entries add no rule and no relation.
                for (DosageRuleItem item : drugRules.getDosageRuleList()) {
                    if (ObjectUtils.isNotEmpty(item)) {
                        // DOS is the dosage group's code prefix.
                        item.setCode(IdGenerator.getNewId("DOS"));
                        item.setDrugCscCode(drugCscCode);
                        DosageRule dosageRule = AllDrugRulesItemsAssembler.toDosageRule(item);
                        dosageRuleList.add(dosageRule);
                    }
                }
                // The same get(0) precondition applies: at least one non-null dosage item must be
                // present.
                boolean result = ServiceUtils.CreateDrugRuleService(dosageRuleList.get(0).getClass()).saveBatch(dosageRuleList);
                if (result) {
                    for (DosageRule rule : dosageRuleList) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        // Dosage relations use RuleItemType.DOSE, which selectDrugRules matches
                        // against DosageMapper by prefix.
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.DOSE));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            //重复用药
            List<DuplicatetherapyRule> duplicatetherapyRules = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getDuplicatetherapyRuleItemList())) {
                // Contrary rows and plain info rows are kept in separate lists and saved by
                // separate services.
                List<DupContraryInfo> dupContraryLists = new ArrayList<>();
                List<DupInfo> dupLists = new ArrayList<>();
                for (DuplicatetherapyRuleItem item : drugRules.getDuplicatetherapyRuleItemList()) {
                    item.setDrugCscCode(drugCscCode);
                    // DUP is the duplicate-therapy code prefix; the code is set after the drug
                    // code here, which makes no difference.
                    item.setCode(IdGenerator.getNewId("DUP"));
                    DuplicatetherapyRule duplicatetherapyRule = AllDrugRulesItemsAssembler.toDuplicatetherapyRule(item);
                    duplicatetherapyRules.add(duplicatetherapyRule);
                }
                // Saving fills the ids that both child lists below use as parent ids.
                boolean result = ServiceUtils.CreateDrugRuleService(duplicatetherapyRules.get(0).getClass()).saveBatch(duplicatetherapyRules);
                if (result) {
                    // Both child lists are optional per item. They are paired by position with the
                    // saved duplicate-therapy rules.
                    for (int i = 0; i < drugRules.getDuplicatetherapyRuleItemList().size(); i++) {

                        if (!CollectionUtils.isEmpty(drugRules.getDuplicatetherapyRuleItemList().get(i).getDupContraryItemList())) {
                            for (DupContraryInfoItem dupContraryInfoItem : drugRules.getDuplicatetherapyRuleItemList().get(i).getDupContraryItemList()) {
                                dupContraryInfoItem.setDrugCscCode(drugCscCode);
                                // Contrary rows of item i link to duplicate-therapy rule i.
                                dupContraryInfoItem.setParentId(duplicatetherapyRules.get(i).getId());
                                DupContraryInfo dupContraryInfo = AllDrugRulesItemsAssembler.toDupContraryInfo(dupContraryInfoItem);
                                dupContraryLists.add(dupContraryInfo);
                            }
                        }
                        if (!CollectionUtils.isEmpty(drugRules.getDuplicatetherapyRuleItemList().get(i).getDupInfoLists())) {
                            for (DupInfoItem dupInfoItem : drugRules.getDuplicatetherapyRuleItemList().get(i).getDupInfoLists()) {
                                dupInfoItem.setDrugCscCode(drugCscCode);
                                // Plain info rows of item i link to the same rule i as its
                                // contrary rows.
                                dupInfoItem.setParentId(duplicatetherapyRules.get(i).getId());
                                DupInfo dupInfo = AllDrugRulesItemsAssembler.toDupInfo(dupInfoItem);
                                dupLists.add(dupInfo);
                            }
                        }

                    }
                    // Both child batches are saved even when one of the lists is empty.
                    dupContraryListMapper.saveBatch(dupContraryLists);
                    dupListMapper.saveBatch(dupLists);

                    for (DuplicatetherapyRule rule : duplicatetherapyRules) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.DUPLICATE_THERAPY));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }


                }
            }

            //ddi
            List<DdiRule> ddiRules = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getDdiRuleItemList())) {
                // DDI contrary rows and DDI info rows are gathered in separate lists across all
                // rules.
                List<DdiContraryInfo> ddiContraryLists = new ArrayList<>();
                List<DdiInfo> ddiLists = new ArrayList<>();
                for (DdiRuleItem item : drugRules.getDdiRuleItemList()) {
                    // DDI is this group's code prefix.
                    item.setCode(IdGenerator.getNewId("DDI"));
                    item.setDrugCscCode(drugCscCode);
                    DdiRule ddiRule = AllDrugRulesItemsAssembler.toDdiRule(item);
                    ddiRules.add(ddiRule);
                }
                // The DDI rules are saved first so that their ids can be given to both child
                // lists.
                boolean result = ServiceUtils.CreateDrugRuleService(ddiRules.get(0).getClass()).saveBatch(ddiRules);

                if (result) {
                    // Both child lists are optional per item. They are paired by position with the
                    // saved DDI rules.
                    for (int i = 0; i < drugRules.getDdiRuleItemList().size(); i++) {
                        if (!CollectionUtils.isEmpty(drugRules.getDdiRuleItemList().get(i).getDdiContraryItemList())) {
                            for (DdiContraryInfoItem ddiContraryInfoItem : drugRules.getDdiRuleItemList().get(i).getDdiContraryItemList()) {
                                ddiContraryInfoItem.setDrugCscCode(drugCscCode);
                                // Contrary rows of item i take the id of DDI rule i.
                                ddiContraryInfoItem.setParentId(ddiRules.get(i).getId());
                                DdiContraryInfo ddiContraryInfo = AllDrugRulesItemsAssembler.toDdiContraryInfo(ddiContraryInfoItem);
                                ddiContraryLists.add(ddiContraryInfo);
                            }
                        }
                        if (!CollectionUtils.isEmpty(drugRules.getDdiRuleItemList().get(i).getDdiItemList())) {
                            for (DdiInfoItem ddiInfoItem : drugRules.getDdiRuleItemList().get(i).getDdiItemList()) {
                                ddiInfoItem.setDrugCscCode(drugCscCode);
                                // Info rows of item i link to the same DDI rule i.
                                ddiInfoItem.setParentId(ddiRules.get(i).getId());
                                DdiInfo ddiInfo = AllDrugRulesItemsAssembler.toDdiInfo(ddiInfoItem);
                                ddiLists.add(ddiInfo);
                            }
                        }

                    }
                    // Both child lists are saved through the services that dataTransformation
                    // later reads by parent_id.
                    ddiContraryListMapper.saveBatch(ddiContraryLists);
                    ddiListMapper.saveBatch(ddiLists);
                    for (DdiRule rule : ddiRules) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.DDI));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }


                }


            }

            //极量规则
            List<ExtremeDoseRule> extremeDoseRuleList = new ArrayList<>();
            // Null items are skipped; extreme dose rules have no child rows.
            if (!CollectionUtils.isEmpty(drugRules.getExtremeDoseRuleList())) {
                // Null extreme dose items are dropped, so at least one non-null item must remain
                // for get(0) below.
                for (ExtremeDoseRuleItem item : drugRules.getExtremeDoseRuleList()) {
                    if (ObjectUtils.isNotEmpty(item)) {
                        // EXT is the extreme dose group's code prefix.
                        item.setCode(IdGenerator.getNewId("EXT"));
                        item.setDrugCscCode(drugCscCode);
                        ExtremeDoseRule extremeDoseRule = AllDrugRulesItemsAssembler.toExtremeDoseRule(item);
                        extremeDoseRuleList.add(extremeDoseRule);
                    }
                }
                // Saved through the service that ServiceUtils picks for ExtremeDoseRule.
                boolean result = ServiceUtils.CreateDrugRuleService(extremeDoseRuleList.get(0).getClass()).saveBatch(extremeDoseRuleList);
                if (result) {
                    for (ExtremeDoseRule rule : extremeDoseRuleList) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        // This rule type must start with the lowercase name of
                        // ExtremeDoseRuleMapper for selectDrugRules to load these rules again.
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.EXTREMEDOSERULE));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            //频次规则
            List<FrequencyRule> frequencyRuleList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getFrequencyRuleList())) {
                // Null frequency items are dropped; the frequency codes of each remaining item are
                // resolved before conversion.
                for (FrequencyRuleItem item : drugRules.getFrequencyRuleList()) {
                    if (ObjectUtils.isNotEmpty(item)) {
                        item.setCode(IdGenerator.getNewId("FRE"));
                        item.setDrugCscCode(drugCscCode);
                        // drugType decides how the min and max frequency codes are resolved; the
                        // codes themselves stay on the item unchanged.
                        if("platform".equals(allDrugRulesItems.getDrugType())){
                            // Platform frequency codes are looked up directly in the platform
                            // dictionary. If either end is missing, both bounds become "0"; one
                            // bound is never computed while the other is not.
                            PlatformUseDrugFrequencyDTO minPOF = platformUseDrugFrequencyProxy.getByCode(item.getMinFrequencyCode());
                            PlatformUseDrugFrequencyDTO maxPOF = platformUseDrugFrequencyProxy.getByCode(item.getMaxFrequencyCode());
                            // Spring's ObjectUtils.isEmpty is a null check for a plain object such
                            // as this DTO.
                            if(org.springframework.util.ObjectUtils.isEmpty(minPOF)||org.springframework.util.ObjectUtils.isEmpty(maxPOF)){
                                item.setMinFrequency(String.valueOf(0));
                                item.setMaxFrequency(String.valueOf(0));
                            }else{
                                // The duration and frequency strings must parse as BigDecimal; the
                                // existing comment below describes what happens when they do not.
                                BigDecimal minDur = new BigDecimal(minPOF.getDuration());
                                BigDecimal minFreq = new BigDecimal(minPOF.getFrequency());
                                // Stores the frequency as times per unit of duration, with five
                                // decimals and half-up rounding. Frequency "3" over duration "1"
                                // gives 3.00000, "1" over "3" gives 0.33333, and "2" over "7"
                                // gives 0.28571. A duration of "0" throws ArithmeticException, and
                                // a blank or non-numeric string throws NumberFormatException.
                                // Either one reaches the outer catch and rolls the whole save
                                // back.
                                BigDecimal minCof = minFreq.divide(minDur, 5, BigDecimal.ROUND_HALF_UP);
                                // The max bound is computed like the min bound, from the max
                                // entry.
                                BigDecimal maxDur = new BigDecimal(maxPOF.getDuration());
                                BigDecimal maxFreq = new BigDecimal(maxPOF.getFrequency());
                                BigDecimal maxCof = maxFreq.divide(maxDur, 5, BigDecimal.ROUND_HALF_UP);
                                // Stored as plain decimal strings with five places, for example
                                // "3.00000".
                                item.setMinFrequency(minCof.toString());
                                item.setMaxFrequency(maxCof.toString());
                            }
                        }else{
                            // Organ frequency codes go through their platformCode to the platform
                            // dictionary. Both bounds become "0" when the organ entry, its
                            // platform code or the platform entry is missing for either end.
                            OrgUseDrugFrequencyDTO minResult = Optional.ofNullable(iOrgUseDrugFrequencyService.getByCode(item.getMinFrequencyCode())).orElse(null);
                            OrgUseDrugFrequencyDTO maxResult = Optional.ofNullable(iOrgUseDrugFrequencyService.getByCode(item.getMaxFrequencyCode())).orElse(null);
                            // Apache ObjectUtils.isEmpty returns true for null, so a missing organ
                            // entry at either end zeroes both bounds.
                            if(ObjectUtils.isEmpty(maxResult) || ObjectUtils.isEmpty(minResult)){
                                item.setMinFrequency(String.valueOf(0));
                                item.setMaxFrequency(String.valueOf(0));
                            }else{
                                // StringUtils.isEmpty treats null and "" as missing; a platform
                                // code made only of spaces counts as present.
                                if(StringUtils.isEmpty(minResult.getPlatformCode())||StringUtils.isEmpty(maxResult.getPlatformCode())){
                                    item.setMinFrequency(String.valueOf(0));
                                    item.setMaxFrequency(String.valueOf(0));
                                } else{
                                    // Second hop: the organ entries' platform codes are looked up
                                    // in the platform dictionary.
                                    PlatformUseDrugFrequencyDTO minPOF = platformUseDrugFrequencyProxy.getByCode(minResult.getPlatformCode());
                                    PlatformUseDrugFrequencyDTO maxPOF = platformUseDrugFrequencyProxy.getByCode(maxResult.getPlatformCode());
                                    if(org.springframework.util.ObjectUtils.isEmpty(minPOF)||org.springframework.util.ObjectUtils.isEmpty(maxPOF)){
                                        item.setMinFrequency(String.valueOf(0));
                                        item.setMaxFrequency(String.valueOf(0));
                                    }else{
                                        // Unlike the platform branch, blank duration or frequency
                                        // is checked here. It clears only that one bound to "",
                                        // and the other bound is still computed.
                                        if(StringUtils.isEmpty(minPOF.getDuration())||StringUtils.isEmpty(minPOF.getFrequency())){
                                            // In this branch a missing piece yields "", while
                                            // missing entries further up yield "0", so the stored
                                            // bound can carry either marker.
                                            item.setMinFrequency("");
                                        }else {
                                            BigDecimal minDur = new BigDecimal(minPOF.getDuration());
                                            BigDecimal minFreq = new BigDecimal(minPOF.getFrequency());
                                            BigDecimal minCof = minFreq.divide(minDur, 5, BigDecimal.ROUND_HALF_UP);
                                            item.setMinFrequency(minCof.toString());
                                        }

                                        if(StringUtils.isEmpty(maxPOF.getFrequency())||StringUtils.isEmpty(maxPOF.getDuration())){
                                            // Cleared only for the max bound; a min bound computed
                                            // just above is kept.
                                            item.setMaxFrequency("");
                                        }else {
                                            BigDecimal maxDur = new BigDecimal(maxPOF.getDuration());
                                            BigDecimal maxFreq = new BigDecimal(maxPOF.getFrequency());
                                            BigDecimal maxCof = maxFreq.divide(maxDur, 5, BigDecimal.ROUND_HALF_UP);
                                            item.setMaxFrequency(maxCof.toString());
                                        }
                                    }
                                }
                            }
                        }
                        // The assembler receives the item after its min and max frequency strings
                        // are set, so the saved rule holds the computed values.
                        FrequencyRule frequencyRule = AllDrugRulesItemsAssembler.toFrequencyRule(item);
                        frequencyRuleList.add(frequencyRule);
                    }
                }
                // Any exception from a lookup or a division is raised before this save, so no
                // frequency rule of this request is written in that case.
                boolean result = ServiceUtils.CreateDrugRuleService(frequencyRuleList.get(0).getClass()).saveBatch(frequencyRuleList);
                if (result) {
                    for (FrequencyRule rule : frequencyRuleList) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        // Frequency relations use RuleItemType.FREQUENCY, which selectDrugRules
                        // matches against FrequencyRuleMapper.
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.FREQUENCY));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            //相容性和浓度规则
            List<CompatibilityconcRule> compatibilityconcRuleList = new ArrayList<>();
            // Null items are skipped; these rules have no child rows.
            if (!CollectionUtils.isEmpty(drugRules.getCompatibilityconcRuleList())) {
                // Null compatibility items are dropped; at least one must remain for get(0) below.
                for (CompatibilityconcRuleItem item : drugRules.getCompatibilityconcRuleList()) {
                    if (ObjectUtils.isNotEmpty(item)) {
                        // COM is this group's code prefix.
                        item.setCode(IdGenerator.getNewId("COM"));
                        item.setDrugCscCode(drugCscCode);
                        CompatibilityconcRule compatibilityconcRule = AllDrugRulesItemsAssembler.toCompatibilityconcRule(item);
                        compatibilityconcRuleList.add(compatibilityconcRule);
                    }
                }
                // Saved through the service that ServiceUtils picks for CompatibilityconcRule.
                boolean result = ServiceUtils.CreateDrugRuleService(compatibilityconcRuleList.get(0).getClass()).saveBatch(compatibilityconcRuleList);
                if (result) {
                    for (CompatibilityconcRule rule : compatibilityconcRuleList) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        // This type must start with the lowercase name of CompatibilityconcMapper,
                        // not of ContraindicationMapper, for the rules to load again.
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.COMPATIBILITYCONC));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            //疗程决策
            List<TreatmentRule> treatmentRuleList = new ArrayList<>();
            // Null items are skipped; treatment rules have no child rows.
            if (!CollectionUtils.isEmpty(drugRules.getTreatmentRuleList())) {
                // Null treatment items are dropped; at least one non-null item must remain for
                // get(0) below.
                for (TreatmentRuleItem item : drugRules.getTreatmentRuleList()) {
                    if (ObjectUtils.isNotEmpty(item)) {
                        // TRE is the treatment group's code prefix.
                        item.setCode(IdGenerator.getNewId("TRE"));
                        item.setDrugCscCode(drugCscCode);
                        TreatmentRule treatmentRule = AllDrugRulesItemsAssembler.toTreatmentRule(item);
                        treatmentRuleList.add(treatmentRule);
                    }
                }
                // Saved through the service that ServiceUtils picks for TreatmentRule.
                boolean result = ServiceUtils.CreateDrugRuleService(treatmentRuleList.get(0).getClass()).saveBatch(treatmentRuleList);
                if (result) {
                    for (TreatmentRule rule : treatmentRuleList) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        // Treatment relations use RuleItemType.TREATMENT, which selectDrugRules
                        // matches against TreatmentRuleMapper.
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.TREATMENT));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            //滴速规则
            List<InstillationspeedRule> instillationSpeedRuleList = new ArrayList<>();
            // Null items are not skipped in this group.
            if (!CollectionUtils.isEmpty(drugRules.getInstillationSpeedRuleList())) {
                // A null drip speed item throws at setCode and rolls the whole save back.
                for (InstillationspeedRuleItem item : drugRules.getInstillationSpeedRuleList()) {
                    // INS is the drip speed group's code prefix.
                    item.setCode(IdGenerator.getNewId("INS"));
                    item.setDrugCscCode(drugCscCode);

                    InstillationspeedRule instillationspeedRule = AllDrugRulesItemsAssembler.toInstillationspeedRule(item);

                    instillationSpeedRuleList.add(instillationspeedRule);


                }
                // The saved ids become the rule ids of the relations below; this group has no
                // child rows.
                boolean result = ServiceUtils.CreateDrugRuleService(instillationSpeedRuleList.get(0).getClass()).saveBatch(instillationSpeedRuleList);
                if (result) {
                    for (InstillationspeedRule rule : instillationSpeedRuleList) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        // This type must start with the lowercase name of InstillationspeedMapper,
                        // not of IncompatibilityMapper, for the rules to load again.
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.INSTILLATION_SPEED));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            //	不相容决策   ---
            List<IncompatibilityRule> incompatibilityRules = new ArrayList<>();
            if (!CollectionUtils.isEmpty(drugRules.getIncompatibilityRuleItemList())) {
                // Source and target child rows of all incompatibility rules are collected
                // separately for two batches.
                List<IncompatibilitySource> incompatibilitySources = new ArrayList<>();
                List<IncompatibilityTarget> incompatibilityTargets = new ArrayList<>();
                for (IncompatibilityRuleItem item : drugRules.getIncompatibilityRuleItemList()) {
                    item.setDrugCscCode(drugCscCode);
                    // INC is the incompatibility group's code prefix.
                    item.setCode(IdGenerator.getNewId("INC"));
                    IncompatibilityRule incompatibilityRule = AllDrugRulesItemsAssembler.toIncompatibilityRule(item);
                    incompatibilityRules.add(incompatibilityRule);
                }
                // The rules are saved first so that their ids can be given to both child lists.
                boolean result = ServiceUtils.CreateDrugRuleService(incompatibilityRules.get(0).getClass()).saveBatch(incompatibilityRules);

                if (result) {
                    // Source and target lists are both required per item and paired by position
                    // with the saved rules.
                    for (int i = 0; i < drugRules.getIncompatibilityRuleItemList().size(); i++) {
                        for (IncompatibilitySourceItem incompatibilitySourceItem : drugRules.getIncompatibilityRuleItemList().get(i).getIncompatibilitySourceItemList()) {
                            incompatibilitySourceItem.setDrugCscCode(drugCscCode);
                            // Source rows of item i link to incompatibility rule i.
                            incompatibilitySourceItem.setParentId(incompatibilityRules.get(i).getId());
                            IncompatibilitySource incompatibilitySource = AllDrugRulesItemsAssembler.toIncompatibilitySource(incompatibilitySourceItem);
                            incompatibilitySources.add(incompatibilitySource);
                        }
                        for (IncompatibilityTargetItem incompatibilityTargetItem : drugRules.getIncompatibilityRuleItemList().get(i).getIncompatibilityTargetItemList()) {
                            incompatibilityTargetItem.setDrugCscCode(drugCscCode);
                            // Target rows of item i link to the same rule i as its source rows.
                            incompatibilityTargetItem.setParentId(incompatibilityRules.get(i).getId());
                            IncompatibilityTarget incompatibilityTarget = AllDrugRulesItemsAssembler.toIncompatibilityTarget(incompatibilityTargetItem);
                            incompatibilityTargets.add(incompatibilityTarget);
                        }
                    }
                    // Sources are saved before targets, both after their parent rules have ids.
                    incompatibilitySourceMapper.saveBatch(incompatibilitySources);
                    incompatibilityTargetMapper.saveBatch(incompatibilityTargets);
                    for (IncompatibilityRule rule : incompatibilityRules) {
                        OrganRelation relation = new OrganRelation();
                        relation.setDrugCscCode(drugCscCode);
                        relation.setRuleId(rule.getId());
                        // This type must start with the lowercase name of IncompatibilityMapper,
                        // not of InstillationspeedMapper, for the rules to load again.
                        relation.setRuleType(RuleItemType.getRuleType(RuleItemType.INCOMPATIBILITY));
                        relation.setRuleFromType(allDrugRulesItems.getDrugType());
                        relation.setOrganCode(organCode);
                        relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                        relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                        relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                        relation.setRuleState(allDrugRulesItems.getRuleState());
                        relation.setDrugName(allDrugRulesItems.getDrugName());
                        relation.setManufactory(allDrugRulesItems.getManufactory());
                        relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                        relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                        relation.setChannelCode(allDrugRulesItems.getChannelCode());
                        relation.setChannelName(allDrugRulesItems.getChannelName());
                        relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                        relation.setPreAppName(allDrugRulesItems.getPreAppName());
                        relations.add(relation);
                    }
                }
            }

            // All relations from every group are written in one batch, after all rule rows exist.
            organRelationService.saveBatch(relations);

            // Only platform rules go to content audit. A submitReview of 0 stores them as
            // temporary; any other value submits them for review.
            if("platform".equals(allDrugRulesItems.getDrugType())){
                // The audit call receives the whole request object, including the full rule set
                // just saved.
                if (0 == allDrugRulesItems.getSubmitReview()) {
                    drugContentService.submitAudit(allDrugRulesItems, CommonRuleOperatEnum.TEMPORARY_STORAGE.getType());
                } else {
                    drugContentService.submitAudit(allDrugRulesItems, CommonRuleOperatEnum.SUBMIT_REVIEW.getType());
                }
            }

            // Department saves also relink other customer drug codes of the same department and
            // CSC prefix. This needs the relations saved just above.
            if("department".equals(allDrugRulesItems.getDrugType())){
                // The drug code passed on is the shortened one, and relations is the list that was
                // just saved.
                departmentRuleSave(organCode,drugCscCode,allDrugRulesItems.getDrugType(),allDrugRulesItems.getCustDrugsCode(),allDrugRulesItems.getDepartmentCode(), relations);
            }

            //清空所有场景下的规则缓存   其中应包含：管理规则、平台规则、单机构、单科室
            RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
            // Both keys are built from the shortened drug code and the request's organ code.
            String commonRedisKey = "";
            String orgRedisKey = "";
            commonRedisKey = ruleCacheRepository.genRedisCommonKey(drugCscCode);
            orgRedisKey = ruleCacheRepository.genRedisOrganKey(organCode, drugCscCode);
            // A third key for the same organ and drug code is built by genRedisUltimateRuleKey.
            String ultKey = ruleCacheRepository.genRedisUltimateRuleKey(organCode, drugCscCode);
            log.info("commonRedisKey=" + commonRedisKey + "&orgRedisKey=" + orgRedisKey);
            // The organ's manage rule key is cleared too, although this method writes only drug
            // rules.
            String manageRuleKey = ruleCacheRepository.genRedisManageRuleKey(organCode);
            RuleRedisUtils.clearCacheBykeys(manageRuleKey);
            RuleRedisUtils.clearCacheBykeys(commonRedisKey);
            RuleRedisUtils.clearCacheBykeys(orgRedisKey);
            RuleRedisUtils.clearCacheBykeys(ultKey);
            // The fixed strings cleared from here on are the same for every save, whatever drug or
            // organ changed.
            RuleRedisUtils.clearCacheBykeys("rule_");
            RuleRedisUtils.clearCacheBykeys("org");
            RuleRedisUtils.clearCacheBykeys("ORGANRULE");
            RuleRedisUtils.clearCacheBykeys("ORGANRULE_MANAGE");
            RuleRedisUtils.clearCacheBykeys("COMMON");
        } catch (Exception ex) {
            // Rethrown so the transaction sees the failure and rolls back the deletion and any
            // partial inserts.
            ex.printStackTrace();
            throw ex;
        } finally {
            if (!unlockAtCompletion) {
                // Without a synchronization the lock is released here, as soon as the method body
                // ends.
                saveRulesLock.unlock();
            }
        }
        // Reached only when no exception was thrown; the early false returns leave from inside the
        // try.
        return true;
    }

    /**
     * Replaces the manage rule base row for one channel and organ, then writes each sub-rule list
     * through its own service. This method declares no transaction of its own.
     */
    @Override
    public Result saveManageRule(ManageRuleDetailVO manageRuleDetailVO) {
        //保存新数据先清空规则
        QueryWrapper<ManageRuleBaseInfo> wrapper = new QueryWrapper<>();
        // business_channel_id and organ_code are always part of the match, blank or not. The other
        // fields narrow it only when non-blank.
        wrapper.eq("business_channel_id", manageRuleDetailVO.getBusinessChannelId());
        // Each blank optional field drops its condition, so a request without a business channel
        // matches base rows of every business channel.
        if (StringUtils.isNotBlank(manageRuleDetailVO.getBusinessChannel())) {
            wrapper.eq("business_channel", manageRuleDetailVO.getBusinessChannel());
        }
        if (StringUtils.isNotBlank(manageRuleDetailVO.getPreAppCode())) {
            wrapper.eq("pre_app_code", manageRuleDetailVO.getPreAppCode());
        }
        if (StringUtils.isNotBlank(manageRuleDetailVO.getPreAppName())) {
            wrapper.eq("pre_app_name", manageRuleDetailVO.getPreAppName());
        }
        if (StringUtils.isNotBlank(manageRuleDetailVO.getChannelCode())) {
            wrapper.eq("channel_code", manageRuleDetailVO.getChannelCode());
        }
        if (StringUtils.isNotBlank(manageRuleDetailVO.getChannelName())) {
            wrapper.eq("channel_name", manageRuleDetailVO.getChannelName());
        }
        // organ_code is matched even when it is null or blank, as the existing comment above says
        // for both fixed fields.
        wrapper.eq("organ_code", manageRuleDetailVO.getOrganCode());
        // The list is read only to decide whether to remove; the same wrapper then drives the
        // delete.
        List<ManageRuleBaseInfo> manageRuleBaseInfos = iManageRuleBaseInfoService.list(wrapper);
        // The VO is converted to the base row before old rows are removed, so the removal does not
        // affect the row to be inserted.
        ManageRuleBaseInfo manageRuleBaseInfo = ManageRuleAssembler.voToPo(manageRuleDetailVO);
        //先保存基础主表信息
        if(!CollectionUtils.isEmpty(manageRuleBaseInfos)){
            // Matching base rows are removed before the new one is inserted, so at most this new
            // row is left for the same filter.
            iManageRuleBaseInfoService.remove(wrapper);
        }
        // MyBatis-Plus save fills the generated id into manageRuleBaseInfo, which is read on the
        // next line.
        iManageRuleBaseInfoService.save(manageRuleBaseInfo);
        // The new id is written back so the sub-rule services below link to the new base row.
        manageRuleDetailVO.setId(manageRuleBaseInfo.getId());

        //保存每个主表下的子规则
        List<ManageRuleDrugQuantityLimitVO> drugQuantityLimitRules = manageRuleDetailVO.getDrugQuantityLimitRuleList();
        if (!CollectionUtils.isEmpty(drugQuantityLimitRules)) {

            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("base_info_id",manageRuleDetailVO.getId());
            queryWrapper.eq("rule_type", ManageRuleType.DRUGQUANTITYLIMIT.getType());

            //保存该基础配置项下的新数据
            for (ManageRuleDrugQuantityLimitVO drugQuantityLimitRule : drugQuantityLimitRules) {
                // Each sub-rule takes the organ code of the detail, whatever it carried before.
                drugQuantityLimitRule.setOrganCode(manageRuleDetailVO.getOrganCode());
                // modifyQuantityLimit receives the whole detail VO, which now carries the new base
                // id.
                iManageRuleDrugQuantityLimitService.modifyQuantityLimit(manageRuleDetailVO, drugQuantityLimitRule);
            }

        }

        // Amount limits follow the same pattern: each one takes the detail's organ code and is
        // written with the detail VO.
        List<ManageRuleDrugAmountLimitVO> drugAmountLimitRules = manageRuleDetailVO.getDrugAmountLimitRuleList();
        if(!CollectionUtils.isEmpty(drugAmountLimitRules)){
            for (ManageRuleDrugAmountLimitVO drugAmountLimitRule : drugAmountLimitRules) {
                drugAmountLimitRule.setOrganCode(manageRuleDetailVO.getOrganCode());
                iManageRuleDrugAmountLimitService.modifyAmountLimit(manageRuleDetailVO, drugAmountLimitRule);
            }
        }

        List<ManageRuleDrugKindLimitVO> drugKindLimitRules = manageRuleDetailVO.getDrugKindLimitRuleList();
        if(!CollectionUtils.isEmpty(drugKindLimitRules)){
            for (ManageRuleDrugKindLimitVO manageRuleDrugKindLimitVO : drugKindLimitRules) {
                manageRuleDrugKindLimitVO.setOrganCode(manageRuleDetailVO.getOrganCode());
                // Kind limits are written one by one with the detail VO that holds the new base
                // id.
                iManageRuleDrugKindLimitService.modifyKindLimit(manageRuleDetailVO,  manageRuleDrugKindLimitVO);
            }
        }

        //药品用药时间限制规则（用于过程性天数限制）
        List<ManageRuleDrugDurationLimitVO> drugKindTimeLimitRuleList = manageRuleDetailVO.getDrugKindDurationRuleList();
        if(!CollectionUtils.isEmpty(drugKindTimeLimitRuleList)){
            for (ManageRuleDrugDurationLimitVO manageRuleDrugKindLimitVO : drugKindTimeLimitRuleList) {
                manageRuleDrugKindLimitVO.setOrganCode(manageRuleDetailVO.getOrganCode());
                // Duration limits also get the detail's organ code before modifyDurationLimit
                // writes them.
                iManageRuleDrugDurationLimitService.modifyDurationLimit(manageRuleDetailVO,  manageRuleDrugKindLimitVO);
            }
        }
        //药品领药时间限制规则
        List<ManageRuleDrugTakingAdvanceLimitVO> drugTakingAdvanceLimitRuleList = manageRuleDetailVO.getDrugTakingAdvanceLimitRuleList();
        if(!CollectionUtils.isEmpty(drugTakingAdvanceLimitRuleList)){
            for (ManageRuleDrugTakingAdvanceLimitVO manageRuleDrugKindLimitVO : drugTakingAdvanceLimitRuleList) {
                manageRuleDrugKindLimitVO.setOrganCode(manageRuleDetailVO.getOrganCode());
                // Taking-advance limits go to their own service, through its method named
                // modifyDurationLimit.
                iManageRuleDrugTakingAdvanceLimitService.modifyDurationLimit(manageRuleDetailVO,  manageRuleDrugKindLimitVO);
            }
        }
        //清空redis的规则
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        // The organ's manage rule key is cleared together with the fixed prefixes, after all
        // sub-rules are written.
        String deptRuleKey = ruleCacheRepository.genRedisManageRuleKey(manageRuleDetailVO.getOrganCode());
        // These three fixed strings are also cleared by saveDrugRules; the organ key comes last
        // here.
        RuleRedisUtils.clearCacheBykeys("ORGANRULE");
        RuleRedisUtils.clearCacheBykeys("ORGANRULE_MANAGE");
        RuleRedisUtils.clearCacheBykeys("COMMON");
        RuleRedisUtils.clearCacheBykeys(deptRuleKey);
        // Returns success without data. Nothing here catches exceptions, so a failing step
        // propagates to the caller and the steps already done stay written.
        return Result.success();
    }

    /**
     * Returns success with null when no base row matches; with several, only the first is used.
     * Sub-rules are found through ManageRuleRelation rows by base_info_id and rule_type, then
     * loaded by id.
     */
    @Override
    public Result getManageRule(ManageRuleDetailInfoVO manageRuleDetailInfoVO) {
        //先获取基础配置项的信息
        new QueryWrapper();
        // Every field is put even when null; how null values filter is up to getManageRuleDetail.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("businessChannelId",manageRuleDetailInfoVO.getBusinessChannelId());
        paramMap.put("businessChannel",manageRuleDetailInfoVO.getBusinessChannel());
        paramMap.put("preAppCode",manageRuleDetailInfoVO.getPreAppCode());
        paramMap.put("preAppName",manageRuleDetailInfoVO.getPreAppName());
        paramMap.put("channelCode",manageRuleDetailInfoVO.getChannelCode());
        paramMap.put("channelName",manageRuleDetailInfoVO.getChannelName());
        paramMap.put("organCode",manageRuleDetailInfoVO.getOrganCode());

        List<ManageRuleBaseInfo> manageRuleBaseInfos = manageRuleBaseInfoMapper.getManageRuleDetail(paramMap);
        if(CollectionUtils.isEmpty(manageRuleBaseInfos)){
            return Result.success(null);
        }
        // Only the first base row's sub-rules are read.
        ManageRuleBaseInfo manageRuleBaseInfo = manageRuleBaseInfos.get(0);

        // The detail VO starts from the base row and gains a sub-rule list only for types that
        // have linked ids.
        ManageRuleDetailVO manageRuleDetailVO = ManageRuleAssembler.toDetailVo(manageRuleBaseInfo);
        //摆药数量
        QueryWrapper queryWrapper_m = new QueryWrapper();
        queryWrapper_m.eq("base_info_id",manageRuleBaseInfo.getId());
        queryWrapper_m.eq("rule_type", ManageRuleType.DRUGAMOUNTLIMIT.getType());
        // The amount relation query selects every column, unlike the other four types, which
        // select only rule_id.
        List<ManageRuleRelation> manageRuleRelations = iManageRuleRelationService.list(queryWrapper_m);

        //药品清单Dal
        List<Long> ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());
        QueryWrapper queryWrapper_Dal = new QueryWrapper();
        // With no linked ids the IN query is skipped, and the amount list stays as toDetailVo left
        // it.
        if(!CollectionUtils.isEmpty(ids)){
            queryWrapper_Dal.in("id",ids);
            // select joins its arguments with commas, so "operator,amount,enum_type" names three
            // columns in one argument. Columns left out here stay null on the loaded rows.
            queryWrapper_Dal.select("id","code","rule_group_id","time_period","operator,amount,enum_type","warning_level","description","rule_state","create_time");

            // Rows load with the selected columns only; other fields of the entity stay null.
            List<ManageRuleDrugAmountLimit> manageRuleDrugAmountLimits = iManageRuleDrugAmountLimitService.list(queryWrapper_Dal);
            List<ManageRuleDrugAmountLimitVO> manageRuleDrugAmountLimitVOS = ManageRuleAssembler.toDALVOList(manageRuleDrugAmountLimits);

            // Each amount rule costs two more queries, one for its doctor list and one for its
            // drug list.
            for(ManageRuleDrugAmountLimitVO manageRuleDrugAmountLimitVO : manageRuleDrugAmountLimitVOS){
                QueryWrapper queryWrapper = new QueryWrapper();
                // The same filter on parent_id and biz_type serves both the doctor list and the
                // drug list, so both tables need those two columns.
                queryWrapper.eq("parent_id",manageRuleDrugAmountLimitVO.getId());
                queryWrapper.eq("biz_type", ManageRuleType.DRUGAMOUNTLIMIT.getType());

                // The doctor list is filtered by the amount rule's id as parent_id and the amount
                // biz_type.
                List<ManageDoctorInfo> manageDoctorInfos = iManageDoctorInfoService.list(queryWrapper);
                List<ManageDoctorInfoVO> manageDoctorInfoVOS = ManageRuleAssembler.toMDIVOList(manageDoctorInfos);
                manageRuleDrugAmountLimitVO.setDalrDoctorLists(manageDoctorInfoVOS);

                List<ManageDrugInfo> manageDrugInfos = iManageDrugInfoService.list(queryWrapper);
                List<ManageDrugInfoVO> manageDrugInfoVOS = ManageRuleAssembler.toMDGIVOList(manageDrugInfos);
                manageRuleDrugAmountLimitVO.setDalrDrugLists(manageDrugInfoVOS);
            }
            // Replaces the list that toDetailVo set, and only when at least one amount rule was
            // linked.
            manageRuleDetailVO.setDrugAmountLimitRuleList(manageRuleDrugAmountLimitVOS);
        }

        //药品种类Dkl
        QueryWrapper queryWrapper_k = new QueryWrapper();
        queryWrapper_k.eq("base_info_id",manageRuleBaseInfo.getId());
        queryWrapper_k.eq("rule_type", ManageRuleType.DRUGKINDLIMIT.getType());
        // Only rule_id is read from the relation rows, so only that column is selected.
        queryWrapper_k.select("rule_id");
        // manageRuleRelations and ids are reassigned for each type; the values of the previous
        // type are not used again.
        manageRuleRelations = iManageRuleRelationService.list(queryWrapper_k);

        ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());
        QueryWrapper queryWrapper_Rdk = new QueryWrapper();
        if(!CollectionUtils.isEmpty(ids)){
            // Kind limits are looked up by the ids of their relation rows only.
            queryWrapper_Rdk.in("id",ids);
            // Comma-joined arguments list several columns each; is_delete and update_time are
            // loaded for kind limits.
            queryWrapper_Rdk.select("id","code","rule_group_id","flag,whether_type,unit_code,unit_type,enum_type","warning_level,description","rule_state,create_time","update_time,is_delete");

            // Rows load with the selected columns only, here including update_time and is_delete.
            List<ManageRuleDrugKindLimit> manageRuleDrugKindLimits = iManageRuleDrugKindLimitService.list(queryWrapper_Rdk);

            List<ManageRuleDrugKindLimitVO> manageRuleDrugKindLimitVOS = ManageRuleAssembler.toRDKVOList(manageRuleDrugKindLimits);

            // Each kind limit gets its doctor and drug lists with biz_type set to the kind limit
            // type.
            for(ManageRuleDrugKindLimitVO manageRuleDrugKindLimitVO : manageRuleDrugKindLimitVOS){
                QueryWrapper queryWrapper = new QueryWrapper();
                queryWrapper.eq("parent_id",manageRuleDrugKindLimitVO.getId());
                queryWrapper.eq("biz_type", ManageRuleType.DRUGKINDLIMIT.getType());

                List<ManageDoctorInfo> manageDoctorInfos = iManageDoctorInfoService.list(queryWrapper);
                List<ManageDoctorInfoVO> manageDoctorInfoVOS = ManageRuleAssembler.toMDIVOList(manageDoctorInfos);
                manageRuleDrugKindLimitVO.setDklrDoctorLists(manageDoctorInfoVOS);

                List<ManageDrugInfo> manageDrugInfos = iManageDrugInfoService.list(queryWrapper);
                List<ManageDrugInfoVO> manageDrugInfoVOS = ManageRuleAssembler.toMDGIVOList(manageDrugInfos);
                manageRuleDrugKindLimitVO.setDklrDrugLists(manageDrugInfoVOS);
            }
            // Set only when at least one kind limit was linked to the base row.
            manageRuleDetailVO.setDrugKindLimitRuleList(manageRuleDrugKindLimitVOS);
        }

        //药品数量限制Dq
        QueryWrapper queryWrapper_q = new QueryWrapper();
        queryWrapper_q.eq("base_info_id",manageRuleBaseInfo.getId());
        queryWrapper_q.eq("rule_type", ManageRuleType.DRUGQUANTITYLIMIT.getType());
        queryWrapper_q.select("rule_id");
        // The relation rows of quantity limits are read for this base row only, with just rule_id
        // selected.
        manageRuleRelations = iManageRuleRelationService.list(queryWrapper_q);

        ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());
        QueryWrapper queryWrapper_Rdq = new QueryWrapper();
        if(!CollectionUtils.isEmpty(ids)){
            // Quantity limits are loaded by id with the column list on the next line.
            queryWrapper_Rdq.in("id",ids);
            // Comma-joined arguments list several columns each, as in the amount query.
            queryWrapper_Rdq.select("id","code","rule_group_id","time_period","operator","quantity,unit,enum_type,unit_code,unit_type","warning_level","description,rule_state","create_time","update_time","is_delete");

            List<ManageRuleDrugQuantityLimit> manageRuleDrugQuantityLimits = iManageRuleDrugQuantityLimitService.list(queryWrapper_Rdq);
            List<ManageRuleDrugQuantityLimitVO> manageRuleDrugQuantityLimitVOS = ManageRuleAssembler.toRDQVOList(manageRuleDrugQuantityLimits);

            // Each quantity limit gets its doctor and drug lists with biz_type set to the quantity
            // limit type.
            for(ManageRuleDrugQuantityLimitVO manageRuleDrugQuantityLimitVO : manageRuleDrugQuantityLimitVOS){
                QueryWrapper queryWrapper = new QueryWrapper();
                queryWrapper.eq("parent_id",manageRuleDrugQuantityLimitVO.getId());
                queryWrapper.eq("biz_type", ManageRuleType.DRUGQUANTITYLIMIT.getType());

                List<ManageDoctorInfo> manageDoctorInfos = iManageDoctorInfoService.list(queryWrapper);
                List<ManageDoctorInfoVO> manageDoctorInfoVOS = ManageRuleAssembler.toMDIVOList(manageDoctorInfos);
                manageRuleDrugQuantityLimitVO.setDqlrDoctorLists(manageDoctorInfoVOS);

                List<ManageDrugInfo> manageDrugInfos = iManageDrugInfoService.list(queryWrapper);
                List<ManageDrugInfoVO> manageDrugInfoVOS = ManageRuleAssembler.toMDGIVOList(manageDrugInfos);
                manageRuleDrugQuantityLimitVO.setDqlrDrugLists(manageDrugInfoVOS);
            }

            // Set only when at least one quantity limit was linked.
            manageRuleDetailVO.setDrugQuantityLimitRuleList(manageRuleDrugQuantityLimitVOS);
        }

        //药品用药时间限制规则（用于过程性天数限制）
        QueryWrapper queryWrapper_d = new QueryWrapper();
        queryWrapper_d.eq("base_info_id",manageRuleBaseInfo.getId());
        queryWrapper_d.eq("rule_type", ManageRuleType.DRUGDURATIONLIMIT.getType());
        queryWrapper_d.select("rule_id");
        // Relation rows of duration limits for this base row, with only rule_id selected.
        manageRuleRelations = iManageRuleRelationService.list(queryWrapper_d);

        ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());
        QueryWrapper queryWrapper_Rdd = new QueryWrapper();
        if(!CollectionUtils.isEmpty(ids)){
            queryWrapper_Rdd.in("id",ids);
            // Duration limits get no doctor or drug lists, only their own columns.
            queryWrapper_Rdd.select("id","code","rule_group_id","organ_code","prescription_name","prescription_code","time_period","operator","quantity","warning_level","description,rule_state","biz_type,create_time","update_time","is_delete");


            // Rows load with the selected columns, including organ_code and the prescription
            // fields.
            List<ManageRuleDrugDurationLimit> manageRuleDrugDurationLimits = iManageRuleDrugDurationLimitService.list(queryWrapper_Rdd);
            List<ManageRuleDrugDurationLimitVO> manageRuleDrugQuantityLimitVOS = ManageRuleAssembler.toRDDVOList(manageRuleDrugDurationLimits);
            // Stored as the duration list of the detail; the local name says QuantityLimit but
            // holds duration VOs.
            manageRuleDetailVO.setDrugKindDurationRuleList(manageRuleDrugQuantityLimitVOS);
        }
        //药品领药时间限制规则
        QueryWrapper queryWrapper_a = new QueryWrapper();
        queryWrapper_a.eq("base_info_id",manageRuleBaseInfo.getId());
        queryWrapper_a.eq("rule_type", ManageRuleType.DRUGTAKINGADVANCELIMIT.getType());
        queryWrapper_a.select("rule_id");
        // Relation rows of taking-advance limits for this base row, with only rule_id selected.
        manageRuleRelations = iManageRuleRelationService.list(queryWrapper_a);

        ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());
        QueryWrapper queryWrapper_Rda = new QueryWrapper();
        if(!CollectionUtils.isEmpty(ids)){
            queryWrapper_Rda.in("id",ids);
            // Same column list as duration limits; no doctor or drug lists are loaded.
            queryWrapper_Rda.select("id","code","rule_group_id","organ_code","prescription_name","prescription_code","time_period","operator","quantity","warning_level","description,rule_state","biz_type,create_time","update_time","is_delete");


            // Rows load with the same column list as duration limits.
            List<ManageRuleDrugTakingAdvanceLimit> manageRuleDrugTakingAdvanceLimits = iManageRuleDrugTakingAdvanceLimitService.list(queryWrapper_Rda);
            List<ManageRuleDrugTakingAdvanceLimitVO> manageRuleDrugQuantityLimitVOS = ManageRuleAssembler.toRDAVOList(manageRuleDrugTakingAdvanceLimits);
            manageRuleDetailVO.setDrugTakingAdvanceLimitRuleList(manageRuleDrugQuantityLimitVOS);
        }

        // Sub-rule lists without linked ids keep whatever toDetailVo produced.
        return Result.success(manageRuleDetailVO);
    }

    /**
     * Finds the List field of DrugRules whose element type has the same simple name as cls, then
     * fills it with the converted rows. The match is by simple name, not class identity, so a
     * same-named class from another package would also match. Raw List fields and non-List fields
     * are skipped. Any exception is printed and leaves the field unset.
     */
    public void setFieldValue(DrugRules drugRulesInfo, Class cls, List fieldListValue) {

        try {

            // getDeclaredFields returns only fields declared on the DrugRules class itself, not
            // inherited ones.
            Field[] declaredFields = drugRulesInfo.getClass().getDeclaredFields();
            for (Field curField : declaredFields) {
                // Makes private fields writable for the set call in dataTransformation.
                curField.setAccessible(true);
                Class<?> curFieldType = curField.getType();
                // equals(List.class) skips fields declared as ArrayList, Collection or any other
                // type than List itself.
                if (curFieldType.equals(List.class)) {
                    //是list类型
                    Type genericType = curField.getGenericType();
                    if (null == genericType || !(genericType instanceof ParameterizedType)) {
                        continue;
                    }
                    ParameterizedType pt = (ParameterizedType) genericType;
                    //拿到list的泛型类
                    Class<?> actualTypeArgument = (Class<?>) pt.getActualTypeArguments()[0];
                    // The cast above throws ClassCastException for a wildcard or type-variable
                    // argument, and the catch below then ends the whole scan.
                    String simpleName = actualTypeArgument.getSimpleName();
                    if (simpleName.equals(cls.getSimpleName())) {
                        //说明是对应的类型
                        dataTransformation(drugRulesInfo, fieldListValue, curField, simpleName);
                        // One field per call; a second field with the same element type would stay
                        // empty.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Printed only; selectDrugRules goes on with the next rule group.
            e.printStackTrace();
        }

    }

    /**
     * Turns raw entity rows into item objects for one DrugRules field, loading child rows for item
     * types that have them, then writes the field. simpleName picks the branch, and each branch
     * calls convertCeFromString on every item before adding it.
     */
    private void dataTransformation(DrugRules drugRulesInfo, List fieldListValue, Field curField, String simpleName) throws Exception {
        // A new list replaces whatever the field held; rows are never appended to earlier ones.
        List list = new ArrayList<>();
        // BeanUtils.of builds an item of the given class from each entity row.
        if (simpleName.equals(AllergyRuleItem.class.getSimpleName())) {
            // Child rows are loaded with one query per rule row and per child table, keyed by
            // parent_id equal to the rule's id.
            fieldListValue.forEach(v -> {
                // The allergy info rows are queried by this item's id, so the id must have been
                // copied from the entity.
                AllergyRuleItem item = BeanUtils.of(v, AllergyRuleItem.class);
                //这个是过敏信息
                List<AllergyInfoRule> allergyInfoRules = allergyInfoMapper.list(new QueryWrapper<AllergyInfoRule>().eq("parent_id", item.getId()));
                List<AllergyInfoRuleItem> allergyRuleItems = AllDrugRulesItemsAssembler.toAllergyInfoRuleItem(allergyInfoRules);
                // Child lists are attached before convertCeFromString runs on the item.
                item.setAllergyInfoItemList(allergyRuleItems);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(DosageRuleItem.class.getSimpleName())) {
            // Item types without child tables are converted and passed through convertCeFromString
            // only.
            fieldListValue.forEach(v -> {
                DosageRuleItem item = BeanUtils.of(v, DosageRuleItem.class);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(AgeRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                AgeRuleItem item = BeanUtils.of(v, AgeRuleItem.class);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(GenderRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                GenderRuleItem item = BeanUtils.of(v, GenderRuleItem.class);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(ExtremeDoseRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                ExtremeDoseRuleItem item = BeanUtils.of(v, ExtremeDoseRuleItem.class);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(FrequencyRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                FrequencyRuleItem item = BeanUtils.of(v, FrequencyRuleItem.class);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(CompatibilityconcRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                CompatibilityconcRuleItem item = BeanUtils.of(v, CompatibilityconcRuleItem.class);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(TreatmentRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                TreatmentRuleItem item = BeanUtils.of(v, TreatmentRuleItem.class);
                item.convertCeFromString();
                list.add(item);
            });
        }  else if (simpleName.equals(InstillationspeedRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                InstillationspeedRuleItem item = BeanUtils.of(v, InstillationspeedRuleItem.class);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(ContraindicationRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                ContraindicationRuleItem item = BeanUtils.of(v, ContraindicationRuleItem.class);
                //查出contraindicationInfoItem
                List<ContraindicationRuleInfo> contraindicationRuleInfos = contraindicationInfoMapper.list(new QueryWrapper<ContraindicationRuleInfo>().eq("parent_id", item.getId()));
                // The contraindication info rows are converted to items and attached to the rule
                // item.
                List<ContraindicationRuleInfoItem> contraindicationRuleInfoItems = AllDrugRulesItemsAssembler.toContraindicationRuleInfoItems(contraindicationRuleInfos);
                item.setContraindicationRuleInfoItemList(contraindicationRuleInfoItems);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(DdiRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                DdiRuleItem item = BeanUtils.of(v, DdiRuleItem.class);
                //查出ddiInfoItem  ddiContraryItemList
                List<DdiInfo> ddiInfos = ddiListMapper.list(new QueryWrapper<DdiInfo>().eq("parent_id", item.getId()));
                List<DdiInfoItem> ddiInfoItems = AllDrugRulesItemsAssembler.toDdiInfoItem(ddiInfos);
                item.setDdiItemList(ddiInfoItems);
                // Contrary rows are a separate query on their own table with the same parent_id.
                List<DdiContraryInfo> ddiContraryInfos = ddiContraryListMapper.list(new QueryWrapper<DdiContraryInfo>().eq("parent_id", item.getId()));
                List<DdiContraryInfoItem> ddiContraryInfoItems = AllDrugRulesItemsAssembler.toDdiContraryInfoItem(ddiContraryInfos);
                item.setDdiContraryItemList(ddiContraryInfoItems);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(DiagnosisRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                DiagnosisRuleItem item = BeanUtils.of(v, DiagnosisRuleItem.class);
                //查出diagnosisInfoItem
                List<DiagnosisRuleInfo> diagnosisRuleInfos = diagnosisInfoMapper.list(new QueryWrapper<DiagnosisRuleInfo>().eq("parent_id", item.getId()));
                List<DiagnosisRuleInfoItem> diagnosisRuleInfoItems = AllDrugRulesItemsAssembler.toDiagnosisRuleInfoItem(diagnosisRuleInfos);
                item.setDiagnosisInfoItemList(diagnosisRuleInfoItems);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(DuplicatetherapyRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                DuplicatetherapyRuleItem item = BeanUtils.of(v, DuplicatetherapyRuleItem.class);
                //查出dupContraryInfoItem  dupInfoItemList
                List<DupContraryInfo> dupContraryInfos = dupContraryListMapper.list(new QueryWrapper<DupContraryInfo>().eq("parent_id", item.getId()));
                List<DupContraryInfoItem> dupContraryInfoItems = AllDrugRulesItemsAssembler.toDupContraryInfoItems(dupContraryInfos);
                item.setDupContraryItemList(dupContraryInfoItems);
                // Plain duplicate-therapy info rows come from dupListMapper, after the contrary
                // rows.
                List<DupInfo> dupInfos = dupListMapper.list(new QueryWrapper<DupInfo>().eq("parent_id", item.getId()));
                List<DupInfoItem> dupInfoItems = AllDrugRulesItemsAssembler.toDupInfoItems(dupInfos);
                item.setDupInfoLists(dupInfoItems);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(HumanclassifyRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                HumanclassifyRuleItem item = BeanUtils.of(v, HumanclassifyRuleItem.class);
                //查出humanclassifyInfoItem
                List<HumanclassifyInfo> humanclassifyInfos = humanclassifyInfoMapper.list(new QueryWrapper<HumanclassifyInfo>().eq("parent_id", item.getId()));
                List<HumanclassifyInfoItem> humanclassifyInfoItems = AllDrugRulesItemsAssembler.toHumanclassifyInfos(humanclassifyInfos);
                item.setHumanclassifyItemInfoList(humanclassifyInfoItems);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(IncompatibilityRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                IncompatibilityRuleItem item = BeanUtils.of(v, IncompatibilityRuleItem.class);
                //查出incompatibilitySourceItem  incompatibilityTargetItemList
                List<IncompatibilitySource> incompatibilitySources = incompatibilitySourceMapper.list(new QueryWrapper<IncompatibilitySource>().eq("parent_id", item.getId()));
                List<IncompatibilitySourceItem> incompatibilitySourceItems = AllDrugRulesItemsAssembler.toIncompatibilitySourceItems(incompatibilitySources);
                item.setIncompatibilitySourceItemList(incompatibilitySourceItems);
                // Target rows are queried after the source rows with the same parent_id.
                List<IncompatibilityTarget> incompatibilityTargets = incompatibilityTargetMapper.list(new QueryWrapper<IncompatibilityTarget>().eq("parent_id", item.getId()));
                List<IncompatibilityTargetItem> incompatibilityTargetItems = AllDrugRulesItemsAssembler.toIncompatibilityTargetItems(incompatibilityTargets);
                item.setIncompatibilityTargetItemList(incompatibilityTargetItems);
                item.convertCeFromString();
                list.add(item);
            });
        } else if (simpleName.equals(RouteRuleItem.class.getSimpleName())) {
            fieldListValue.forEach(v -> {
                RouteRuleItem item = BeanUtils.of(v, RouteRuleItem.class);
                item.setContain(item.getContain());
                // Route info rows are listed by the route rule's id as parent_id.
                List<RouteInfo> routeInfos = routeListMapper.list(new QueryWrapper<RouteInfo>().eq("parent_id", item.getId()));
                List<RouteInfoItem> routeInfoItems = AllDrugRulesItemsAssembler.toRouteInfoItems(routeInfos);
                item.setRouteItemInfoList(routeInfoItems);
                item.convertCeFromString();
                list.add(item);
            });
        } else {
            // This branch is reached only by an item class in map that has no branch above; all
            // sixteen current ones have one. convertCeFromString is looked up as a public method
            // on the row's superclass. If it is missing, NoSuchMethodException propagates to
            // setFieldValue and the field is left unset.
            for (Object v : fieldListValue) {
                Method method = v.getClass().getSuperclass().getMethod("convertCeFromString");
                // Rows in this branch keep their entity class; they are added without conversion
                // to an item type.
                method.invoke(v);
                list.add(v);
            }
        }
        // The field is written while holding the monitor of the DrugRules object.
        synchronized (drugRulesInfo) {
            curField.set(drugRulesInfo, list);
        }
    }

    /**
     * 删除规则
     *
     * @param ruleType       规则来源
     * @param drugCSCCode    csc编码
     * @param custDrugCode   客户药品编码
     * @param custCode       机构编码
     * @param departmentCode 科室编码
     */
    private void delRules(String ruleType, String drugCSCCode, String custDrugCode, String custCode, String departmentCode) {
        // Deletes the rules and relation rows of one drug in one scope. The department scope
        // matches department, organ, customer drug code and CSC prefix. The org scope matches
        // organ and prefix. Any other scope matches only rule_from_type and prefix.
        Map<String, List<Long>> rulesMap = new HashMap<>();
        // Filled by exactly one of the three branches below.
        List<OrganRelation> organRelations;
        // ruleType is the caller's drugType; it is compared with the stored rule_from_type.
        if ("department".equals(ruleType)) {
            organRelations = organRelationMapper.selectList(
                    new QueryWrapper<OrganRelation>().eq("rule_from_type", ruleType)
                            .eq("department_code", departmentCode)
                            .eq("organ_code", custCode)
                            .eq("drug_coding", custDrugCode)
                            .likeRight("drug_csc_code", drugCSCCode));
        } else if ("org".equals(ruleType)) {
            // Org scope leaves department and customer drug code out of the match.
            organRelations = organRelationMapper.selectList(
                    new QueryWrapper<OrganRelation>().eq("rule_from_type", ruleType)
                            .eq("organ_code", custCode)
                            .likeRight("drug_csc_code", drugCSCCode));
        } else {
            // For platform or any other type, organ and department are not matched, so matching
            // rows of every organ are removed.
            organRelations = organRelationMapper.selectList(
                    new QueryWrapper<OrganRelation>().eq("rule_from_type", ruleType)
                            .likeRight("drug_csc_code", drugCSCCode));
        }
        // Nothing is deleted when no relation row matches.
        if (!CollectionUtils.isEmpty(organRelations)) {
            // One entry per known rule type code, even when its id list is empty.
            for (String ruleEnum : RuleItemType.getCodeList()) {
                // Relations were found by code prefix, but this filter needs an exact match on
                // drug_csc_code, rule_from_type and rule type. So rule rows are removed only for
                // relations whose code equals drugCSCCode exactly, while the removal of relations
                // below covers every row the prefix query found. For example, with
                // "12345678901234" a relation coded "123456789012345" loses its relation row, but
                // its rule rows are left in place.
                List<Long> ids = organRelations.stream().filter(p -> p.getRuleFromType().equals(ruleType)
                        && p.getDrugCscCode().equals(drugCSCCode)
                        && p.getRuleType().equals(ruleEnum)
                ).map(p ->
                        p.getRuleId()
                ).collect(Collectors.toList());
                // The ids of all types are collected before any delete runs.
                rulesMap.put(ruleEnum, ids);
            }
            // rulesMap holds one entry per code from getCodeList, so this check fails only when
            // that list is empty.
            if (!CollectionUtils.isEmpty(rulesMap)) {
                // The ids of all relation rows found, taken before any rule is removed.
                List<Long> orgRelationIds = organRelations.stream().map(p -> p.getId()).collect(Collectors.toList());
                for (Map.Entry<String, List<Long>> entry : rulesMap.entrySet()) {
                    // Types without ids are skipped, so no removal is sent for them.
                    if (!CollectionUtils.isEmpty(entry.getValue())) {
                        // RuleItemType.getByMap maps a type code to the entity class whose service
                        // removes those rule ids.
                        ServiceUtils.CreateDrugRuleService(RuleItemType.getByMap().get(entry.getKey())).removeByIds(entry.getValue());
                    }
                }
                // Every relation row found by the prefix query is removed, whatever its rule type.
                organRelationService.removeByIds(orgRelationIds);
            }

        }
    }

    /**
     * 科室规则保存
     * @param organCode
     * @param drugCscCode
     * @param ruleType
     * @param custDrugCode
     * @param departmentCode
     * @param relations
     * @return
     */
    public boolean departmentRuleSave(String organCode, String drugCscCode, String ruleType, String custDrugCode, String departmentCode, List<OrganRelation> relations){
        //判断机构下目前是否有同mdm编码的规则，如果有把新增的规则给这些关联上
        List<OrganRelation> organRelations = organRelationService.list(new QueryWrapper<OrganRelation>()
                .likeRight("drug_csc_code", drugCscCode)
                .eq("department_code", departmentCode)
                .eq("rule_from_type", ruleType)
                .eq("organ_code", organCode)
                .ne("drug_coding", custDrugCode)
        );
        // Links the rules just saved for one customer drug code to every other customer drug code
        // in the same organ and department that shares the CSC code prefix and rule_from_type.
        // Each new relation copies department, coding, state, name and manufactory from the
        // existing row it replaces. It does not copy the channel or pre-app fields. The method
        // always returns true.
        List<OrganRelation> depOrganRelations = new ArrayList<>();
        // With no other drug codes found, nothing is deleted or saved.
        if(!CollectionUtils.isEmpty(organRelations)){
            // delRules is called once per relation row, so a drug code with several rows is
            // cleared on its first row and later calls for it find nothing.
            for (OrganRelation organRelation : organRelations) {
                //1、先清楚下面的规则
                delRules("department",drugCscCode,organRelation.getDrugCoding(),organCode,organRelation.getDepartmentCode());
                //2、组织规则
                List<Long> ruleIds = relations.stream().filter(p -> p.getRuleType().equals(organRelation.getRuleType()) && p.getDrugCscCode().equals(organRelation.getDrugCscCode())).map(p -> p.getRuleId()).collect(Collectors.toList());
                // ruleIds come from the relations just saved with the same rule type and code. An
                // existing row of a type with no new rules adds nothing, although its old rules
                // were removed above.
                for (Long ruleId : ruleIds) {
                    OrganRelation organRelationV2 = new OrganRelation();
                    // The new relation uses this method's drugCscCode rather than the existing
                    // row's code, which can be longer under the prefix match.
                    organRelationV2.setDrugCscCode(drugCscCode);
                    organRelationV2.setRuleType(organRelation.getRuleType());
                    organRelationV2.setRuleFromType(organRelation.getRuleFromType());
                    organRelationV2.setOrganCode(organCode);
                    organRelationV2.setDepartmentCode(organRelation.getDepartmentCode());
                    organRelationV2.setDepartmentName(organRelation.getDepartmentName());
                    organRelationV2.setDrugCoding(organRelation.getDrugCoding());
                    organRelationV2.setRuleState(organRelation.getRuleState());
                    organRelationV2.setDrugName(organRelation.getDrugName());
                    organRelationV2.setManufactory(organRelation.getManufactory());
                    // Points the other drug code at a rule row created by this save; no new rule
                    // rows are written here.
                    organRelationV2.setRuleId(ruleId);
                    depOrganRelations.add(organRelationV2);
                }
            }
            // distinct() drops only rows that are equal under OrganRelation.equals. Two relations
            // that link the same rule to the same drug code are kept twice unless that equals
            // compares their fields. The save happens only when at least one other drug code was
            // found.
            organRelationService.saveBatch(depOrganRelations.stream().distinct().collect(Collectors.toList()));
        }
        // The result does not depend on whether anything was found or saved.
        return true;
    }

}
