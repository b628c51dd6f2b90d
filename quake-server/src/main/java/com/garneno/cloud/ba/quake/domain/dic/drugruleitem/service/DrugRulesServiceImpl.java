/*
 * Loads and stores every prescription-check rule attached to one drug standard code, across
 * sixteen rule kinds. Loading goes from link rows to rule rows. It reads relation rows, or
 * platform version rows when editing, gathers rule ids per kind, fetches rows through that kind's
 * mapper by batch id, and fills the matching typed list on DrugRules by reflection, with child
 * detail rows fetched by parent_id. Saving deletes the drug's current rules for the scope, inserts
 * each kind with fresh codes and then its child rows, and writes one relation or version row per
 * rule before clearing rule caches. Platform drugs keep their links in the version table and go to
 * audit. Org and department drugs keep them in the relation table, and a department save also
 * relinks other drug codings of that department to the new rules.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.BeanUtils;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.idic.api.OrgUseDrugFrequencyClient;
import com.garneno.cloud.ba.idic.api.PlatformUseDrugFrequencyClient;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.CommonRuleOperatEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.CommonRuleStateEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.util.DBtools;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AgeRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllergyRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.CompatibilityconcRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.ContraindicationRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DdiRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DiagnosisRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DosageRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DrugRules;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DuplicatetherapyRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.ExtremeDoseRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.FrequencyRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.GenderRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.HumanclassifyRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.IncompatibilityRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.InstillationspeedRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.RouteRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.TreatmentRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.service.impl.DrugRulesService;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.PlatformDrugIngredientProxy;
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
import com.garneno.cloud.ba.quake.domain.rule.entity.RulePlatVersionPo;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IEngineRulePlatVersionService;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilitySourceService;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilityTargetService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteListService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IDrugContentService;
import com.garneno.cloud.ba.quake.fegin.PlatformUseDrugFrequencyProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class DrugRulesServiceImpl implements DrugRulesService {

    private static final Logger log = LoggerFactory.getLogger(DrugRulesServiceImpl.class);

    /**
     * Resolves org-level frequency codes to the platform codes they map to when frequency rules
     * are saved for non-platform drugs.
     */
    @Autowired
    private OrgUseDrugFrequencyClient orgUseDrugFrequencyClient;
    @Autowired
    private PlatformUseDrugFrequencyClient platformUseDrugFrequencyClient;

    /**
     * Returns platform frequency entries whose frequency and duration strings are turned into the
     * ratio stored on frequency rules.
     */
    @Autowired
    private PlatformUseDrugFrequencyProxy platformUseDrugFrequencyProxy;

    /**
     * Mapper interface to the rule-item class its rows are converted into. A LinkedHashMap keeps
     * the insertion order from init when the keys are copied out.
     */
    private LinkedHashMap<Class,Class> map =null;
    /**
     * Mapper classes in map's insertion order. selectDrugRules walks this list, so rule kinds are
     * loaded and their DrugRules lists filled in this order.
     */
    private List<Class> keys = null;
    /**
     * Initial count of the latch created in selectDrugRules, which counts it down once per call in
     * its finally block.
     */
    private static final  Integer COUNT = 4;
    /**
     * Held by a save until its transaction has completed.
     */
    private final ReentrantLock saveLock = new ReentrantLock();

    /**
     * Supplies the SqlSession whose getMapper resolves a mapper class chosen at run time.
     * selectDrugRules closes it in a finally block after each use.
     */
    @Autowired
    private DBtools dBtools;
    /**
     * Read side of the relation table: getOrganLists when loading, selectList when deleting.
     */
    @Autowired
    private OrganRelationMapper organRelationMapper;
    /**
     * Write side of the same relation table: batch saves and removals by id.
     */
    @Autowired
    private IOrganRelationService organRelationService;
    /**
     * Despite the Mapper suffix, this field and the *Mapper fields after it are services offering
     * list and saveBatch. Each one handles a child table whose rows point to their rule through
     * parent_id.
     */
    @Autowired
    private IAllergyInfoService allergyInfoMapper;
    @Autowired
    private IContraindicationInfoService contraindicationInfoMapper;
    @Autowired
    private IDdiContraryListService ddiContraryListMapper;
    @Autowired
    private IDdiListService ddiListMapper;
    @Autowired
    private IDiagnosisInfoService diagnosisInfoMapper;
    @Autowired
    private IDupContraryListService dupContraryListMapper;
    @Autowired
    private IDupListService dupListMapper;
    @Autowired
    private IHumanclassifyInfoService humanclassifyInfoMapper;
    @Autowired
    private IIncompatibilitySourceService incompatibilitySourceMapper;
    @Autowired
    private IIncompatibilityTargetService incompatibilityTargetMapper;
    @Autowired
    private IRouteListService routeListMapper;
    /**
     * Receives the audit submission at the end of a platform save, as a draft or for review.
     */
    @Autowired
    private IDrugContentService drugContentService;
    /**
     * Version table for platform drugs. It holds the per-rule link rows that the relation table
     * holds for org and department drugs, and it is read first when a platform drug is opened for
     * editing.
     */
    @Autowired
    private IEngineRulePlatVersionService engineRulePlatVersionService;

    /**
     * Ingredient lookups, used here only to set the existDrugComposition flag while loading.
     */
    @Autowired
    private PlatformDrugIngredientProxy platformDrugIngredientProxy;

    @Autowired
    private PlatformDrugIngredientClient platformDrugIngredientClient;


    /**
     * Runs once after injection, so selectDrugRules finds map and keys filled. Each value's simple
     * name has to equal the element type of a List field declared on DrugRules. Otherwise
     * setFieldValue finds no field and that kind's rows are dropped without notice.
     */
    @PostConstruct
    public void init()
    {
        map = new LinkedHashMap<Class, Class>(16);
        map.put(DiagnosisMapper.class, DiagnosisRuleItem.class);
        map.put(DosageMapper.class, DosageRuleItem.class);
        map.put(FrequencyRuleMapper.class, FrequencyRuleItem.class);
        map.put(ExtremeDoseRuleMapper.class, ExtremeDoseRuleItem.class);
        map.put(RouteMapper.class, RouteRuleItem.class);
        map.put(TreatmentRuleMapper.class, TreatmentRuleItem.class);
        map.put(ContraindicationMapper.class,ContraindicationRuleItem.class);
        map.put(AgeMapper.class,AgeRuleItem.class);
        map.put(GenderMapper.class,GenderRuleItem.class);
        map.put(AllergyMapper.class,AllergyRuleItem.class);
        map.put(HumanclassifyMapper.class,HumanclassifyRuleItem.class);
        map.put(DdiMapper.class,DdiRuleItem.class);
        map.put(DuplicatetherapyMapper.class,DuplicatetherapyRuleItem.class);
        map.put(IncompatibilityMapper.class,IncompatibilityRuleItem.class);
        map.put(CompatibilityconcMapper.class,CompatibilityconcRuleItem.class);
        map.put(InstillationspeedMapper.class,InstillationspeedRuleItem.class);

        // Copies the sixteen keys out in insertion order so selectDrugRules can iterate a plain
        // list.
        keys = new ArrayList<>();
        for (Map.Entry<Class, Class> entry : map.entrySet()){
            keys.add(entry.getKey());
        }
    }

    /**
     * Builds an AllDrugRulesItems for one drug and scope. It resolves the link rows, copies organ
     * and department names from the first row, then loads each rule kind by id into the DrugRules
     * lists. drugType chooses both the query scope and how the ingredient flag is found.
     */
    @Override
    public AllDrugRulesItems selectDrugRules(String organCode, String drugType, String drugCscCode,String departmentCode,String ruleDetailType, String skuId)  {
        //标准库编码超过13位时，截取前14位
        if(ObjectUtils.isNotEmpty(drugCscCode) && drugCscCode.length()>13){
            // Keeps the first 14 characters. A 16-character code is cut to its first 14, while a
            // code of 14 characters or fewer passes unchanged. saveDrugRules applies the same cut
            // before storing, so stored codes and lookups line up.
            drugCscCode = drugCscCode.substring(0,14);
        }
        AllDrugRulesItems drugRulesInfo = new AllDrugRulesItems();
        drugRulesInfo.setDrugCscCode(drugCscCode);
        drugRulesInfo.setOrganCode(organCode);
        CountDownLatch countDownLatch = new CountDownLatch(COUNT);
        // Parameters for getOrganLists. Which keys are present sets the scope: platform sends only
        // the code and type, org adds organCode, and every other type adds organCode and
        // departmentCode.
        Map<String, Object> params = new HashMap<>(4);
        //如果是平台库的话只带上标准库编码
        if("platform".equals(drugType)){
            List<String> drugCscCodes = new ArrayList<>();
            drugCscCodes.add(drugCscCode);
            // For platform drugs, ingredients are looked up by standard code. The flag is true
            // when the returned map has any entry.
            Map<String, String> platformDrugIngredient =  platformDrugIngredientProxy.listByDrugStandardCode(drugCscCodes);
            drugRulesInfo.setExistDrugComposition(!CollectionUtils.isEmpty(platformDrugIngredient));
            params.put("drugCscCode",drugCscCode);
            params.put("drugType",drugType);
        } else if("org".equals(drugType)) {
            params.put("drugCscCode",drugCscCode);
            params.put("organCode",organCode);
            params.put("drugType",drugType);
            // Without a skuId the flag is not set and keeps AllDrugRulesItems' default, as in the
            // last branch.
            if(!StringUtils.isEmpty(skuId)){
                List<String> skuIds = new ArrayList<>();
                skuIds.add(skuId);
                Map<String, String> mapResult = platformDrugIngredientProxy.listBySkuIds(skuIds);
                drugRulesInfo.setExistDrugComposition(!CollectionUtils.isEmpty(mapResult));
            }


        }else{
            // Every drug type other than platform and org, including department, arrives here and
            // is narrowed to one department.
            params.put("drugCscCode",drugCscCode);
            params.put("organCode",organCode);
            params.put("drugType",drugType);
            params.put("departmentCode",departmentCode);
            if(!StringUtils.isEmpty(skuId)){
                List<String> skuIds = new ArrayList<>();
                skuIds.add(skuId);
                Map<String, String> mapResult = platformDrugIngredientProxy.listBySkuIds(skuIds);
                drugRulesInfo.setExistDrugComposition(!CollectionUtils.isEmpty(mapResult));
            }
        }
        List<OrganRelation> list = new ArrayList<>();
        // A platform drug opened for editing reads the version table first, and its rows take
        // precedence over getOrganLists. likeRight makes this a prefix match, so stored codes that
        // start with this code are included too. getOrganLists is used only when the version table
        // has no row.
        if ("platform".equals(drugType) && "edit".equals(ruleDetailType)){
            List<RulePlatVersionPo> rulePlatVersionPos = engineRulePlatVersionService.list(new QueryWrapper<RulePlatVersionPo>().eq("rule_from_type", "platform").likeRight("drug_csc_code", drugCscCode));
            if (!CollectionUtils.isEmpty(rulePlatVersionPos)){
                for (RulePlatVersionPo rulePlatVersionPo : rulePlatVersionPos){
                    OrganRelation organRelation = new OrganRelation();
                    // Copies each version row onto a relation so the code below can treat both
                    // sources alike. That code reads only ruleType, ruleId and the organ and
                    // department names.
                    BeanUtils.copyProperties(rulePlatVersionPo, organRelation);
                    list.add(organRelation);
                }
            }else {
                //获取平台库中最新的规则
                list = organRelationMapper.getOrganLists(params);
            }
        }else {
            list = organRelationMapper.getOrganLists(params);
        }
        if (!CollectionUtils.isEmpty(list)) {
            // Header fields come from the first row only. Any differing values in later rows are
            // ignored.
            drugRulesInfo.setOrganName(list.get(0).getOrganName());
            drugRulesInfo.setDepartmentCode(list.get(0).getDepartmentCode());
            drugRulesInfo.setDepartmentName(list.get(0).getDepartmentName());
            try {
                // One session serves all sixteen mapper lookups and is closed in the finally block
                // below.
                SqlSession sqlSession = dBtools.getSqlSession();
                try {
                    // Each pass gathers the ids of one rule kind and issues a query only when it
                    // found some. A ruleType that prefixes several names, such as a single letter
                    // d, would put the same id under DiagnosisMapper, DosageMapper, DdiMapper and
                    // DuplicatetherapyMapper.
                    for (Class aClass : keys) {
                            List<Long> ids = new ArrayList<>();
                            for (OrganRelation v : list) {
                                // A relation is collected for a mapper when the mapper's simple
                                // name, lower-cased, starts with the relation's ruleType,
                                // lower-cased. Rule type strings therefore have to be prefixes of
                                // these mapper class names. A relation with a null ruleType throws
                                // here. The catch below prints the trace and passes the error on to
                                // the caller.
                                if (aClass.getSimpleName().toLowerCase().startsWith(v.getRuleType().toLowerCase())) {
                                    ids.add(v.getRuleId());
                                }
                            }
                            if (!CollectionUtils.isEmpty(ids)) {
                                // The mapper class is known only at run time, so the session
                                // resolves it. The cast relies on each key in map extending
                                // BaseMapper, which provides selectBatchIds.
                                BaseMapper baseMapper = (BaseMapper) sqlSession.getMapper(aClass);
                                // Issues one IN query for the ids. Ids that no longer have a row
                                // are absent from the result, and nothing reports them.
                                List fieldList = baseMapper.selectBatchIds(ids);
                                if (!CollectionUtils.isEmpty(fieldList)) {
                                    // map.get(aClass) gives the item class whose simple name
                                    // selects the DrugRules list field to fill. An empty result
                                    // leaves that list untouched.
                                    setFieldValue(drugRulesInfo.getRules(), map.get(aClass), fieldList);
                                }
                            }

                    }

                } catch (Exception e) {
                    // Failures are printed and passed on, so the caller never receives a partly
                    // filled object.
                    e.printStackTrace();
                    // IllegalStateException is unchecked, so the outer catch for RuntimeException
                    // rethrows it unchanged.
                    throw new IllegalStateException("Failed to load drug rules", e);
                } finally {
                    // Closes the session and counts the latch down whether the loop finished or
                    // failed.
                    dBtools.closeSqlSession();
                    countDownLatch.countDown();
                }
            } catch (RuntimeException e) {
                // Rethrown untouched, so the wrapped loading failure reaches the caller.
                throw e;
            } catch (Exception e) {
                // Only checked exceptions thrown outside the inner try, in opening or closing the
                // session, reach this branch. They are printed and swallowed, and the method then
                // returns the object with only its header fields set.
                e.printStackTrace();
            }
            // Non-null whenever at least one relation was found and every rule lookup succeeded.
            return  drugRulesInfo;
        }
        // No link row for the scope is signalled by null rather than by an empty object.
        return null;
    }


    /**
     * Replace-all save: existing rules for the drug and scope are removed first, then every rule
     * in the request is inserted again with fresh codes and ids. Saves on this instance run one at
     * a time, and the next starts only after the previous transaction has completed. Any exception
     * rolls back the transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean saveDrugRules(String organCode, AllDrugRulesItems allDrugRulesItems) {
        // Taken before the try. Depending on whether transaction synchronization is active, either
        // the callback below or the finally block releases it.
        saveLock.lock();
        if (TransactionSynchronizationManager.isSynchronizationActive()) {
            // afterCompletion runs once the transaction has committed or rolled back and unlocks
            // in both cases. Passing the unlock to the transaction this way is what makes the next
            // save wait for the commit and not just for this method to return.
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                @Override
                public void afterCompletion(int status) {
                    saveLock.unlock();
                }
            });
        }
        try {
        // Logs the whole request as JSON before the empty check, so even an empty request is
        // logged.
        log.info("保存规则入参="+ JsonUtil.toJSON(allDrugRulesItems));
        if(ObjectUtils.isEmpty(allDrugRulesItems)){
            // An empty request writes nothing and returns false. The lock is still released by
            // whichever path applies.
            return false;
        }
        // The truncated code is what every stored rule, child row, relation and version row
        // receives, and what the delete steps and cache keys use.
        String drugCscCode = "";
        //标准库编码超过13位时，截取前14位
        if(ObjectUtils.isNotEmpty(allDrugRulesItems.getDrugCscCode()) && allDrugRulesItems.getDrugCscCode().length()>13){
            drugCscCode = allDrugRulesItems.getDrugCscCode().substring(0,14);
        }else{
            drugCscCode = allDrugRulesItems.getDrugCscCode();
        }
        // Replace-all starts here. Org and department drugs are deleted through the relation
        // table, scoped as delRules describes. Platform drugs lose only the version rows found by
        // a prefix match on the code.
        if (!"platform".equals(allDrugRulesItems.getDrugType())){
            //先删除所有
            delRules(allDrugRulesItems.getDrugType(),drugCscCode,allDrugRulesItems.getCustDrugsCode(),organCode,allDrugRulesItems.getDepartmentCode());
        }else {
            //平台库的话，先删除缓存的所有
            List<RulePlatVersionPo> rulePlatVersionPos = engineRulePlatVersionService.list(new QueryWrapper<RulePlatVersionPo>().eq("rule_from_type", "platform").likeRight("drug_csc_code", drugCscCode));
            delCacheRelationRules(rulePlatVersionPos,drugCscCode);
        }
        DrugRules drugRules = allDrugRulesItems.getRules();
        // A submitReview of 0 makes this TEMPORARYSTORAGE and any other value PENDINGREVIEW. The
        // value is used only as the drugState of the version rows.
        String ruleState = allDrugRulesItems.getSubmitReview() == 0 ? CommonRuleStateEnum.TEMPORARYSTORAGE.getType() : CommonRuleStateEnum.PENDINGREVIEW.getType();

        // Both lists grow across all sixteen kinds. relations is persisted only for non-platform
        // drugs and ruleVersionList only for platform drugs, and both only after every kind has
        // been inserted.
        List<OrganRelation> relations = new ArrayList<>();
        List<RulePlatVersionPo> ruleVersionList = new ArrayList<>();
        List<AgeRule> ageRuleItemList = new ArrayList<>();
        // Each age item wraps its rule in getAgeRuleList(). The item's expression, description,
        // state and warning level are copied onto that inner rule, which is the object stored.
        // Items without an inner rule are skipped.
        if (!CollectionUtils.isEmpty(drugRules.getAgeRuleItemList())) {
            for (AgeRuleItem item : drugRules.getAgeRuleItemList()) {
                if(ObjectUtils.isNotEmpty(item.getAgeRuleList())){
                    // Each stored rule gets a new code from IdGenerator with a kind-specific
                    // prefix, so any code sent in the request is replaced on every save.
                    item.getAgeRuleList().setCode(IdGenerator.getNewId("AGE"));
                    item.getAgeRuleList().setDrugCscCode(drugCscCode);
                    item.getAgeRuleList().setConditionExpressionString(item.getConditionExpressionString());
                    item.getAgeRuleList().setDescription(item.getDescription());
                    item.getAgeRuleList().setRuleState(item.getRuleState());
                    item.getAgeRuleList().setWarningLevel(item.getWarningLevel());
                    ageRuleItemList.add(item.getAgeRuleList());
                }
            }
            // The class of the first element chooses the persistence service, so the list needs at
            // least one rule here. If every item lacked its inner rule, get(0) throws
            // IndexOutOfBoundsException and the whole save rolls back. The same holds for each
            // kind below.
            boolean reulst = ServiceUtils.CreateDrugRuleService(ageRuleItemList.get(0).getClass()).saveBatch(ageRuleItemList);
            // Links are built only when the batch insert reports success. Otherwise no relation or
            // version row is built for this kind and the method goes on to the next kind.
            if (reulst) {
                for (AgeRule rule : ageRuleItemList) {
                    // Every relation field except ruleId and ruleType comes from the request as
                    // sent. That includes ruleState, which is not the submitReview-derived value
                    // held in ruleState above.
                    OrganRelation relation = new OrganRelation();
                    relation.setDrugCscCode(drugCscCode);
                    // rule.getId() reads the id the batch insert set on the entity, which is why
                    // links can only be built after saveBatch.
                    relation.setRuleId(rule.getId());
                    relation.setRuleType(RuleItemType.getRuleType(RuleItemType.AGE));
                    relation.setRuleFromType(allDrugRulesItems.getDrugType());
                    relation.setOrganCode(organCode);
                    relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                    relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                    // drugCoding holds the request's custom drug code. delRules and
                    // departmentRuleSave match department relations on it.
                    relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);

                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.AGE));
                    rulePlatVersionPo.setRuleId(rule.getId());
                    // Fills the fields shared by every version row of this save. The caller must
                    // set ruleId and ruleType itself, as done just above.
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);

                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }

        // Gender rules follow the same steps as age rules, with the GEN code prefix and the gender
        // rule type on each link.
        List<GenderRule> genderRules = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getGenderRule())) {
            for (GenderRuleItem item : drugRules.getGenderRule()) {
                if (ObjectUtils.isNotEmpty(item.getGenderRuleList())) {
                    item.getGenderRuleList().setCode(IdGenerator.getNewId("GEN"));
                    item.getGenderRuleList().setDrugCscCode(drugCscCode);
                    item.getGenderRuleList().setConditionExpressionString(item.getConditionExpressionString());
                    item.getGenderRuleList().setDescription(item.getDescription());
                    item.getGenderRuleList().setRuleState(item.getRuleState());
                    item.getGenderRuleList().setWarningLevel(item.getWarningLevel());
                    genderRules.add(item.getGenderRuleList());
                }
            }
            // Same service choice by first element as for age rules. The list needs at least one
            // gender rule with an inner rule.
            boolean result = ServiceUtils.CreateDrugRuleService(genderRules.get(0).getClass()).saveBatch(genderRules);
            if (result) {
                for (GenderRule rule : genderRules) {
                    OrganRelation relation = new OrganRelation();
                    relation.setDrugCscCode(drugCscCode);
                    relation.setRuleId(rule.getId());
                    relation.setRuleType(RuleItemType.getRuleType(RuleItemType.GENDER));
                    relation.setRuleFromType(allDrugRulesItems.getDrugType());
                    relation.setOrganCode(organCode);
                    relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                    relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                    relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.GENDER));
                    rulePlatVersionPo.setRuleId(rule.getId());
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);

                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }


        List<DiagnosisRule> diagnosisRules = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getDiagnosisRuleItemList())) {
            List<DiagnosisRuleInfo> diagnosisRuleInfos = new ArrayList<>();
            // Diagnosis items are themselves the rules. Each item is stored directly as a
            // DiagnosisRule, so the item object receives the generated id used as parent id below.
            for (DiagnosisRule item : drugRules.getDiagnosisRuleItemList()) {
                item.setCode(IdGenerator.getNewId("DIA"));
                item.setDrugCscCode(drugCscCode);
                diagnosisRules.add(item);
            }
            // getSuperclass() maps the item subclass back to DiagnosisRule, so the service is
            // created for the rule class rather than for the item class.
            boolean result = ServiceUtils.CreateDrugRuleService(diagnosisRules.get(0).getClass().getSuperclass()).saveBatch(diagnosisRules);
            if (result) {
                // Child rows are collected only after the parents are inserted, because each
                // child's parentId is the id that insert just set on its item.
                for (DiagnosisRuleItem item : drugRules.getDiagnosisRuleItemList()) {
                    if(!CollectionUtils.isEmpty(item.getDiagnosisItemList())) {
                        for (DiagnosisRuleInfo diagnosisRuleInfo : item.getDiagnosisItemList()) {
                            diagnosisRuleInfo.setDrugCscCode(drugCscCode);
                            diagnosisRuleInfo.setParentId(item.getId());
                            diagnosisRuleInfos.add(diagnosisRuleInfo);
                        }
                    }

                }
                // One batch holds the diagnosis children of every item. Items with no child list
                // add no rows.
                diagnosisInfoMapper.saveBatch(diagnosisRuleInfos);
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
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);

                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.DIAGNOSIS));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }

        List<ContraindicationRule> contraindicationRules = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getContraindicationRuleItemList())) {
            List<ContraindicationRuleInfo> contraindicationRuleInfos = new ArrayList<>();
            for (ContraindicationRule item : drugRules.getContraindicationRuleItemList()) {
                // Contraindication items are stored directly as ContraindicationRule rows, in the
                // same parent-then-child order as diagnosis.
                item.setCode(IdGenerator.getNewId("CON"));
                item.setDrugCscCode(drugCscCode);
                contraindicationRules.add(item);
            }
            boolean result = ServiceUtils.CreateDrugRuleService(contraindicationRules.get(0).getClass().getSuperclass()).saveBatch(contraindicationRules);
            if (result) {
                for (ContraindicationRuleItem item : drugRules.getContraindicationRuleItemList()) {
                    // Unlike diagnosis, the child list is iterated without an empty check. A null
                    // list throws NullPointerException and rolls the save back.
                    for(ContraindicationRuleInfo contraindicationRuleInfo:item.getContraindicationItemList()){
                        contraindicationRuleInfo.setDrugCscCode(drugCscCode);
                        contraindicationRuleInfo.setParentId(item.getId());
                        contraindicationRuleInfos.add(contraindicationRuleInfo);
                    }
                }
                contraindicationInfoMapper.saveBatch(contraindicationRuleInfos);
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
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.CONTRAINDICATION));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }

        List<RouteRule> routeRules = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getRouteRuleItemList())) {
            List<RouteInfo> routeLists = new ArrayList<>();
            for (RouteRuleItem item : drugRules.getRouteRuleItemList()) {
                // Route items wrap their rule in getRouteRuleObj(). Each route item has to carry
                // one, because it is dereferenced here without a check.
                item.getRouteRuleObj().setDrugCscCode(drugCscCode);
                item.getRouteRuleObj().setCode(IdGenerator.getNewId("ROU"));
                item.getRouteRuleObj().setConditionExpressionString(item.getConditionExpressionString());
                item.getRouteRuleObj().setDescription(item.getDescription());
                item.getRouteRuleObj().setRuleState(item.getRuleState());
                item.getRouteRuleObj().setWarningLevel(item.getWarningLevel());
                routeRules.add(item.getRouteRuleObj());
            }
            // Chooses the service from the superclass of the inner route object's run-time class.
            boolean result = ServiceUtils.CreateDrugRuleService(routeRules.get(0).getClass().getSuperclass()).saveBatch(routeRules);
            if (result) {
                for (RouteRuleItem item : drugRules.getRouteRuleItemList()) {
                    for (RouteInfo routeList : item.getRouteRuleObj().getRouteItemList()) {
                        routeList.setDrugCscCode(drugCscCode);
                        // Route children point to the inner route object's new id, not to the
                        // item's own id.
                        routeList.setParentId(item.getRouteRuleObj().getId());
                        routeLists.add(routeList);
                    }
                }
                // All route children of every item are stored in one batch after the parents.
                routeListMapper.saveBatch(routeLists);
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
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.ROUTE));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }

        List<HumanclassifyRule> humanclassifyRules = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getHumanClassifyRuleItemList())) {
            List<HumanclassifyInfo> humanclassifyInfos = new ArrayList<>();
            // Humanclassify items are stored directly as HumanclassifyRule rows with the HUM code
            // prefix.
            for (HumanclassifyRule item : drugRules.getHumanClassifyRuleItemList()) {
                item.setCode(IdGenerator.getNewId("HUM"));
                item.setDrugCscCode(drugCscCode);
                humanclassifyRules.add(item);
            }
            boolean result = ServiceUtils.CreateDrugRuleService(humanclassifyRules.get(0).getClass().getSuperclass()).saveBatch(humanclassifyRules);
            if (result) {
                for (HumanclassifyRuleItem item : drugRules.getHumanClassifyRuleItemList()) {
                    // Each humanclassify item's child list is iterated without a null check, so
                    // each item needs a list, even an empty one.
                    for (HumanclassifyInfo humanclassifyInfo : item.getHumanclassifyItemList()) {
                        humanclassifyInfo.setDrugCscCode(drugCscCode);
                        humanclassifyInfo.setParentId(item.getId());
                        humanclassifyInfos.add(humanclassifyInfo);
                    }
                }
                // Stored after the parent batch so every parentId refers to an inserted row.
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
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.HUMANCLASSIFY));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }

        List<AllergyRule> allergyRules = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getAllergyRuleItemList())) {
            List<AllergyInfoRule> allergyInfoRules = new ArrayList<>();
            // Allergy rules get no generated code here and keep whatever code the request carries.
            // They are stored directly as AllergyRule rows.
            for (AllergyRule item : drugRules.getAllergyRuleItemList()) {
                item.setDrugCscCode(drugCscCode);
                allergyRules.add(item);
            }
            boolean result = ServiceUtils.CreateDrugRuleService(allergyRules.get(0).getClass().getSuperclass()).saveBatch(allergyRules);
            if (result) {
                for (AllergyRuleItem item : drugRules.getAllergyRuleItemList()) {
                    // Allergy children link to the item's id, filled in by the parent insert. A
                    // null child list throws and rolls the save back.
                    for (AllergyInfoRule allergyInfoRule : item.getAllergyItemList()) {
                        allergyInfoRule.setDrugCscCode(drugCscCode);
                        allergyInfoRule.setParentId(item.getId());
                        allergyInfoRules.add(allergyInfoRule);
                    }
                }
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
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.ALLERGY));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }
        List<DosageRule> dosageRuleList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(drugRules.getDosageRuleList())) {
            for (DosageRuleItem item : drugRules.getDosageRuleList()) {
                // Dosage items whose inner rule is missing are skipped, as for age rules.
                if (ObjectUtils.isNotEmpty(item.getDosageRuleList())) {
                    item.getDosageRuleList().setCode(IdGenerator.getNewId("DOS"));
                    item.getDosageRuleList().setDrugCscCode(drugCscCode);
                    item.getDosageRuleList().setConditionExpressionString(item.getConditionExpressionString());
                    item.getDosageRuleList().setWarningLevel(item.getWarningLevel());
                    item.getDosageRuleList().setRuleState(item.getRuleState());
                    item.getDosageRuleList().setDescription(item.getDescription());
                    //最大剂量
                    if(!ObjectUtils.isEmpty(item.getDosageRuleList().getDailyMaxDose())){
                        float dm =  item.getDosageRuleList().getDailyMaxDose();
                        // new BigDecimal(float) holds the float's exact binary value, and
                        // stripTrailingZeros changes only the scale. So floatValue returns the
                        // same number: 10f becomes 1E+1 and comes back as 10.0f, and 2.5f stays
                        // 2.5f.
                        BigDecimal bdm=new BigDecimal(dm).stripTrailingZeros();
                        item.getDosageRuleList().setDailyMaxDose(bdm.floatValue());
                    }
                    //最小剂量
                    if(!ObjectUtils.isEmpty(item.getDosageRuleList().getDailyMinDose())){
                        float dmi =  item.getDosageRuleList().getDailyMinDose();
                        // Same exact round trip as the daily maximum, applied to the daily
                        // minimum.
                        BigDecimal bdmi=new BigDecimal(dmi).stripTrailingZeros();
                        item.getDosageRuleList().setDailyMinDose(bdmi.floatValue());
                    }
                    //单次最小剂量
                    if(!ObjectUtils.isEmpty(item.getDosageRuleList().getEachMinDose())){
                        float emi =  item.getDosageRuleList().getEachMinDose();
                        BigDecimal bemi=new BigDecimal(emi).stripTrailingZeros();
                        item.getDosageRuleList().setEachMinDose(bemi.floatValue());
                    }
                    //单次最大剂量
                    if(!ObjectUtils.isEmpty(item.getDosageRuleList().getEachMaxDose())){
                        float emax =  item.getDosageRuleList().getEachMaxDose();
                        BigDecimal bemax=new BigDecimal(emax).stripTrailingZeros();
                        item.getDosageRuleList().setEachMaxDose(bemax.floatValue());
                    }
                    dosageRuleList.add( item.getDosageRuleList());
                }
            }
            // The first stored dosage rule's class chooses the service. DosageRule itself is used
            // here, not a superclass, because the inner rule object is stored.
            boolean result = ServiceUtils.CreateDrugRuleService(dosageRuleList.get(0).getClass()).saveBatch(dosageRuleList);
            if (result) {
                for (DosageRule rule : dosageRuleList) {
                    OrganRelation relation = new OrganRelation();
                    relation.setDrugCscCode(drugCscCode);
                    relation.setRuleId(rule.getId());
                    relation.setRuleType(RuleItemType.getRuleType(RuleItemType.DOSE));
                    relation.setRuleFromType(allDrugRulesItems.getDrugType());
                    relation.setOrganCode(organCode);
                    relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                    relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                    relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.DOSE));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }

        List<DuplicatetherapyRule> duplicatetherapyRules = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getDuplicatetherapyRuleItemList())) {
            List<DupContraryInfo> dupContraryLists = new ArrayList<>();
            List<DupInfo> dupLists = new ArrayList<>();
            // Duplicatetherapy items are stored directly with the DUP prefix. Their two child
            // lists live on getDuplicatetherapyRuleObj().
            for (DuplicatetherapyRule item : drugRules.getDuplicatetherapyRuleItemList()) {
                item.setDrugCscCode(drugCscCode);
                item.setCode(IdGenerator.getNewId("DUP"));
                duplicatetherapyRules.add(item);
            }
            boolean result = ServiceUtils.CreateDrugRuleService(duplicatetherapyRules.get(0).getClass().getSuperclass()).saveBatch(duplicatetherapyRules);
            if (result) {
                for (DuplicatetherapyRuleItem item : drugRules.getDuplicatetherapyRuleItemList()) {
                    // The duplicatetherapy rule object has to be non-null, since both child lists
                    // are read from it. An empty or null list only adds no rows.
                    if (!CollectionUtils.isEmpty(item.getDuplicatetherapyRuleObj().getDupItemList())) {
                        for (DupContraryInfo dupContraryList : item.getDuplicatetherapyRuleObj().getDupItemList()) {
                            dupContraryList.setDrugCscCode(drugCscCode);
                            dupContraryList.setParentId(item.getId());
                            dupContraryLists.add(dupContraryList);
                        }
                    }
                    if (!CollectionUtils.isEmpty(item.getDuplicatetherapyRuleObj().getDupLists())) {
                        for (DupInfo dupList : item.getDuplicatetherapyRuleObj().getDupLists()) {
                            dupList.setDrugCscCode(drugCscCode);
                            dupList.setParentId(item.getId());
                            dupLists.add(dupList);
                        }
                    }
                }
                // Two child tables are written after the parent batch. Each batch holds the
                // children of every item.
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
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.DUPLICATE_THERAPY));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }

        List<DdiRule> ddiRules = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getDdiRuleItemList())) {
            List<DdiContraryInfo> ddiContraryLists = new ArrayList<>();
            List<DdiInfo> ddiLists = new ArrayList<>();
            // DDI items are stored directly with the DDI prefix. Their child lists live on
            // getDdiRuleObj(), which has to be non-null.
            for (DdiRule item : drugRules.getDdiRuleItemList()) {
                item.setCode(IdGenerator.getNewId("DDI"));
                item.setDrugCscCode(drugCscCode);
                ddiRules.add(item);
            }
            boolean result = ServiceUtils.CreateDrugRuleService(ddiRules.get(0).getClass().getSuperclass()).saveBatch(ddiRules);
            if (result) {
                for (DdiRuleItem item : drugRules.getDdiRuleItemList()) {
                    if (!CollectionUtils.isEmpty(item.getDdiRuleObj().getDdiContraryItemList())) {
                        for (DdiContraryInfo ddiContraryList : item.getDdiRuleObj().getDdiContraryItemList()) {
                            ddiContraryList.setDrugCscCode(drugCscCode);
                            ddiContraryList.setParentId(item.getId());
                            ddiContraryLists.add(ddiContraryList);
                        }
                    }
                    // Both DDI child lists are optional per item, and an empty list adds nothing.
                    if (!CollectionUtils.isEmpty(item.getDdiRuleObj().getDdiItemList())) {
                        for (DdiInfo ddiList : item.getDdiRuleObj().getDdiItemList()) {
                            ddiList.setDrugCscCode(drugCscCode);
                            ddiList.setParentId(item.getId());
                            ddiLists.add(ddiList);
                        }
                    }
                }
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
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.DDI));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }
        List<ExtremeDoseRule> extremeDoseRuleList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(drugRules.getExtremeDoseRuleList())) {
            for (ExtremeDoseRuleItem item : drugRules.getExtremeDoseRuleList()) {
                // Extreme-dose items without an inner rule are skipped. Only maxDose goes through
                // the BigDecimal round trip.
                if (ObjectUtils.isNotEmpty(item.getExtremeDoseRuleList())) {
                    item.getExtremeDoseRuleList().setCode(IdGenerator.getNewId("EXT"));
                    item.getExtremeDoseRuleList().setDrugCscCode(drugCscCode);
                    item.getExtremeDoseRuleList().setConditionExpressionString(item.getConditionExpressionString());
                    item.getExtremeDoseRuleList().setDescription(item.getDescription());
                    item.getExtremeDoseRuleList().setRuleState(item.getRuleState());
                    item.getExtremeDoseRuleList().setWarningLevel(item.getWarningLevel());
                    //最大剂量
                    if (!ObjectUtils.isEmpty(item.getExtremeDoseRuleList().getMaxDose())){
                        // getMaxDose() is a boxed number. It goes through floatValue and then the
                        // exact BigDecimal round trip, so a value of 0.5 comes back as 0.5f.
                        BigDecimal md = new BigDecimal(item.getExtremeDoseRuleList().getMaxDose().floatValue()).stripTrailingZeros();
                        item.getExtremeDoseRuleList().setMaxDose(md.floatValue());
                    }
                    extremeDoseRuleList.add(item.getExtremeDoseRuleList());
                }
            }
            boolean result = ServiceUtils.CreateDrugRuleService(extremeDoseRuleList.get(0).getClass()).saveBatch(extremeDoseRuleList);
            if (result) {
                for (ExtremeDoseRule rule : extremeDoseRuleList) {
                    OrganRelation relation = new OrganRelation();
                    relation.setDrugCscCode(drugCscCode);
                    relation.setRuleId(rule.getId());
                    relation.setRuleType(RuleItemType.getRuleType(RuleItemType.EXTREMEDOSERULE));
                    relation.setRuleFromType(allDrugRulesItems.getDrugType());
                    relation.setOrganCode(organCode);
                    relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                    relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                    relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.EXTREMEDOSERULE));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }
        List<FrequencyRule> frequencyRuleList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getFrequencyRuleList())) {
            for (FrequencyRuleItem item : drugRules.getFrequencyRuleList()) {
                // Frequency rules store a numeric ratio beside each frequency code, and how the
                // ratio is found depends on the drug type. Items without an inner rule are
                // skipped.
                if (ObjectUtils.isNotEmpty(item.getFrequencyRuleList())) {
                    item.getFrequencyRuleList().setCode(IdGenerator.getNewId("FRE"));
                    item.getFrequencyRuleList().setDrugCscCode(drugCscCode);
                    item.getFrequencyRuleList().setConditionExpressionString(item.getConditionExpressionString());
                    item.getFrequencyRuleList().setDescription(item.getDescription());
                    item.getFrequencyRuleList().setRuleState(item.getRuleState());
                    item.getFrequencyRuleList().setWarningLevel(item.getWarningLevel());
                    item.getFrequencyRuleList().setMinFrequencyCode(item.getFrequencyRuleList().getMinFrequencyCode());
                    item.getFrequencyRuleList().setMaxFrequencyCode(item.getFrequencyRuleList().getMaxFrequencyCode());
                    //标准用药频次
                    if ("platform".equals(allDrugRulesItems.getDrugType())) {
                        //最小频率
                        PlatformUseDrugFrequencyDTO minPOF = platformUseDrugFrequencyProxy.getByCode(item.getFrequencyRuleList().getMinFrequencyCode());
                        //最大频率
                        PlatformUseDrugFrequencyDTO maxPOF = platformUseDrugFrequencyProxy.getByCode(item.getFrequencyRuleList().getMaxFrequencyCode());
                        // Platform drugs look both codes up directly in the platform dictionary.
                        // If either entry, or any of its four strings, is missing, both bounds
                        // fall back to "0".
                        if (!org.springframework.util.ObjectUtils.isEmpty(minPOF) && !org.springframework.util.ObjectUtils.isEmpty(maxPOF) ) {
                            if (!StringUtils.isEmpty(minPOF.getDuration()) && !StringUtils.isEmpty(minPOF.getFrequency())
                                    && !StringUtils.isEmpty(maxPOF.getDuration()) && !StringUtils.isEmpty(maxPOF.getFrequency())) {
                                BigDecimal minDur = new BigDecimal(minPOF.getDuration());
                                BigDecimal minFreq = new BigDecimal(minPOF.getFrequency());
                                // The ratio is frequency divided by duration, rounded half-up to
                                // five decimals and stored as a string. Frequency 3 over duration
                                // 1 gives "3.00000", and frequency 1 over duration 7 gives
                                // "0.14286". A duration of "0" throws ArithmeticException and a
                                // non-numeric string throws NumberFormatException, and either one
                                // rolls the save back.
                                BigDecimal minCof = minFreq.divide(minDur, 5, BigDecimal.ROUND_HALF_UP);
                                BigDecimal maxDur = new BigDecimal(maxPOF.getDuration());
                                BigDecimal maxFreq = new BigDecimal(maxPOF.getFrequency());
                                BigDecimal maxCof = maxFreq.divide(maxDur, 5, BigDecimal.ROUND_HALF_UP);
                                item.getFrequencyRuleList().setMinFrequency(minCof.toString());
                                item.getFrequencyRuleList().setMaxFrequency(maxCof.toString());
                            }else {
                                item.getFrequencyRuleList().setMinFrequency(String.valueOf(0));
                                item.getFrequencyRuleList().setMaxFrequency(String.valueOf(0));
                            }
                        }else {
                            item.getFrequencyRuleList().setMinFrequency(String.valueOf(0));
                            item.getFrequencyRuleList().setMaxFrequency(String.valueOf(0));
                        }
                    }else {
                        //最小频率
                        Result<OrgUseDrugFrequencyDTO> minResult = Optional.ofNullable(orgUseDrugFrequencyClient.getByCode(item.getFrequencyRuleList().getMinFrequencyCode())).orElse(null);
                        //最大频率
                        Result<OrgUseDrugFrequencyDTO> maxResult = Optional.ofNullable(orgUseDrugFrequencyClient.getByCode(item.getFrequencyRuleList().getMaxFrequencyCode())).orElse(null);
                        // Org and department drugs first look both codes up in the org dictionary.
                        // A null Result or null data counts as a missing entry.
                        OrgUseDrugFrequencyDTO minODF = minResult != null ? minResult.getData() : null;
                        OrgUseDrugFrequencyDTO maxODF = maxResult != null ? maxResult.getData() : null;
                        if (!ObjectUtils.isEmpty(minODF) && !ObjectUtils.isEmpty(maxODF) ) {
                            // Each org entry has to carry the platform code it maps to. The ratio
                            // is then taken from that platform entry, as in the platform branch.
                            if (!StringUtils.isEmpty(minODF.getPlatformCode()) && !StringUtils.isEmpty(maxODF.getPlatformCode())) {
                                //最小频率
                                PlatformUseDrugFrequencyDTO minPOF = platformUseDrugFrequencyProxy.getByCode(minODF.getPlatformCode());
                                //最大频率
                                PlatformUseDrugFrequencyDTO maxPOF = platformUseDrugFrequencyProxy.getByCode(maxODF.getPlatformCode());
                                if (!org.springframework.util.ObjectUtils.isEmpty(minPOF) && !org.springframework.util.ObjectUtils.isEmpty(maxPOF)) {
                                    // In this branch each bound is computed on its own. A platform
                                    // entry lacking frequency or duration gives an empty string
                                    // for that bound only, while a missing entry or platform code
                                    // sets both bounds to "0".
                                    if (!StringUtils.isEmpty(minPOF.getDuration()) && !StringUtils.isEmpty(minPOF.getFrequency())) {
                                        BigDecimal minDur = new BigDecimal(minPOF.getDuration());
                                        BigDecimal minFreq = new BigDecimal(minPOF.getFrequency());
                                        BigDecimal minCof = minFreq.divide(minDur, 5, BigDecimal.ROUND_HALF_UP);
                                        item.getFrequencyRuleList().setMinFrequency(minCof.toString());
                                    } else {
                                        item.getFrequencyRuleList().setMinFrequency("");
                                    }
                                    if (!StringUtils.isEmpty(maxPOF.getFrequency()) && !StringUtils.isEmpty(maxPOF.getDuration())) {
                                        BigDecimal maxDur = new BigDecimal(maxPOF.getDuration());
                                        BigDecimal maxFreq = new BigDecimal(maxPOF.getFrequency());
                                        BigDecimal maxCof = maxFreq.divide(maxDur, 5, BigDecimal.ROUND_HALF_UP);
                                        item.getFrequencyRuleList().setMaxFrequency(maxCof.toString());
                                    }else {
                                        item.getFrequencyRuleList().setMaxFrequency("");
                                    }
                                }else {
                                    item.getFrequencyRuleList().setMinFrequency(String.valueOf(0));
                                    item.getFrequencyRuleList().setMaxFrequency(String.valueOf(0));
                                }
                            }else {
                                item.getFrequencyRuleList().setMinFrequency(String.valueOf(0));
                                item.getFrequencyRuleList().setMaxFrequency(String.valueOf(0));
                            }
                        }else {
                            item.getFrequencyRuleList().setMinFrequency(String.valueOf(0));
                            item.getFrequencyRuleList().setMaxFrequency(String.valueOf(0));
                        }
                    }

                    frequencyRuleList.add(item.getFrequencyRuleList());
                }
            }
            // The list holds one rule for each frequency item that had an inner rule, each
            // carrying its computed ratios.
            boolean result = ServiceUtils.CreateDrugRuleService(frequencyRuleList.get(0).getClass()).saveBatch(frequencyRuleList);
            if (result) {
                for (FrequencyRule rule : frequencyRuleList) {
                    OrganRelation relation = new OrganRelation();
                    relation.setDrugCscCode(drugCscCode);
                    relation.setRuleId(rule.getId());
                    relation.setRuleType(RuleItemType.getRuleType(RuleItemType.FREQUENCY));
                    relation.setRuleFromType(allDrugRulesItems.getDrugType());
                    relation.setOrganCode(organCode);
                    relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                    relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                    relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.FREQUENCY));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }

        }

        List<CompatibilityconcRule> compatibilityconcRuleList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(drugRules.getCompatibilityconcRuleList())) {
            for (CompatibilityconcRuleItem item : drugRules.getCompatibilityconcRuleList()) {
                // Compatibility-concentration items without an inner rule are skipped. Only
                // concentrationValue goes through the BigDecimal round trip.
                if (ObjectUtils.isNotEmpty(item.getCompatibilityconcRuleList())) {
                    item.getCompatibilityconcRuleList().setCode(IdGenerator.getNewId("COM"));
                    item.getCompatibilityconcRuleList().setDrugCscCode(drugCscCode);
                    item.getCompatibilityconcRuleList().setConditionExpressionString(item.getConditionExpressionString());
                    item.getCompatibilityconcRuleList().setDescription(item.getDescription());
                    item.getCompatibilityconcRuleList().setRuleState(item.getRuleState());
                    item.getCompatibilityconcRuleList().setWarningLevel(item.getWarningLevel());
                   //配伍浓度
                   if (!ObjectUtils.isEmpty(item.getCompatibilityconcRuleList().getConcentrationValue())){
                       // The concentration value goes through the same exact BigDecimal round trip
                       // as the dose fields, so it returns as the same float.
                       item.getCompatibilityconcRuleList().setConcentrationValue(
                               new BigDecimal(item.getCompatibilityconcRuleList().getConcentrationValue().floatValue()).stripTrailingZeros().floatValue());
                   }
                    compatibilityconcRuleList.add(item.getCompatibilityconcRuleList());
                }
            }
            boolean result = ServiceUtils.CreateDrugRuleService(compatibilityconcRuleList.get(0).getClass()).saveBatch(compatibilityconcRuleList);
            if (result) {
                for (CompatibilityconcRule rule : compatibilityconcRuleList) {
                    OrganRelation relation = new OrganRelation();
                    relation.setDrugCscCode(drugCscCode);
                    relation.setRuleId(rule.getId());
                    relation.setRuleType(RuleItemType.getRuleType(RuleItemType.COMPATIBILITYCONC));
                    relation.setRuleFromType(allDrugRulesItems.getDrugType());
                    relation.setOrganCode(organCode);
                    relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                    relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                    relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.COMPATIBILITYCONC));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }

        }

        List<TreatmentRule> treatmentRuleList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(drugRules.getTreatmentRuleList())) {
            for (TreatmentRuleItem item : drugRules.getTreatmentRuleList()) {
                // Treatment items without an inner rule are skipped. Treatment has no numeric
                // post-processing.
                if (ObjectUtils.isNotEmpty(item.getTreatmentRuleList())) {
                    item.getTreatmentRuleList().setCode(IdGenerator.getNewId("TRE"));
                    item.getTreatmentRuleList().setDrugCscCode(drugCscCode);
                    item.getTreatmentRuleList().setConditionExpressionString(item.getConditionExpressionString());
                    item.getTreatmentRuleList().setDescription(item.getDescription());
                    item.getTreatmentRuleList().setRuleState(item.getRuleState());
                    item.getTreatmentRuleList().setWarningLevel(item.getWarningLevel());
                    treatmentRuleList.add(item.getTreatmentRuleList());
                }
            }
            boolean result = ServiceUtils.CreateDrugRuleService(treatmentRuleList.get(0).getClass()).saveBatch(treatmentRuleList);
            if (result) {
                for (TreatmentRule rule : treatmentRuleList) {
                    OrganRelation relation = new OrganRelation();
                    relation.setDrugCscCode(drugCscCode);
                    relation.setRuleId(rule.getId());
                    relation.setRuleType(RuleItemType.getRuleType(RuleItemType.TREATMENT));
                    relation.setRuleFromType(allDrugRulesItems.getDrugType());
                    relation.setOrganCode(organCode);
                    relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                    relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                    relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.TREATMENT));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }
        List<InstillationspeedRule> instillationSpeedRuleList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getInstillationSpeedRuleList())) {
            // Instillation-speed items are not checked for a missing inner rule. A null one throws
            // NullPointerException and rolls the save back.
            for (InstillationspeedRuleItem item : drugRules.getInstillationSpeedRuleList()) {
                    item.getInstillationspeedRuleList().setCode(IdGenerator.getNewId("INS"));
                    item.getInstillationspeedRuleList().setDrugCscCode(drugCscCode);
                    item.getInstillationspeedRuleList().setConditionExpressionString(item.getConditionExpressionString());
                    item.getInstillationspeedRuleList().setDescription(item.getDescription());
                    item.getInstillationspeedRuleList().setRuleState(item.getRuleState());
                    item.getInstillationspeedRuleList().setWarningLevel(item.getWarningLevel());
                    instillationSpeedRuleList.add(item.getInstillationspeedRuleList());
            }
            // The instillation-speed service is chosen from the inner rule class, like dosage and
            // frequency.
            boolean result = ServiceUtils.CreateDrugRuleService(instillationSpeedRuleList.get(0).getClass()).saveBatch(instillationSpeedRuleList);
            if (result) {
                for (InstillationspeedRule rule : instillationSpeedRuleList) {
                    OrganRelation relation = new OrganRelation();
                    relation.setDrugCscCode(drugCscCode);
                    relation.setRuleId(rule.getId());
                    relation.setRuleType(RuleItemType.getRuleType(RuleItemType.INSTILLATION_SPEED));
                    relation.setRuleFromType(allDrugRulesItems.getDrugType());
                    relation.setOrganCode(organCode);
                    relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                    relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                    relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.INSTILLATION_SPEED));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }
        List<IncompatibilityRule> incompatibilityRules = new ArrayList<>();
        if (!CollectionUtils.isEmpty(drugRules.getIncompatibilityRuleItemList())) {
            List<IncompatibilitySource> incompatibilitySources = new ArrayList<>();
            List<IncompatibilityTarget> incompatibilityTargets = new ArrayList<>();
            for (IncompatibilityRule item : drugRules.getIncompatibilityRuleItemList()) {
                item.setDrugCscCode(drugCscCode);
                item.setCode(IdGenerator.getNewId("INC"));
                incompatibilityRules.add(item);
            }
            boolean result = ServiceUtils.CreateDrugRuleService(incompatibilityRules.get(0).getClass().getSuperclass()).saveBatch(incompatibilityRules);
            if (result) {
                for (IncompatibilityRuleItem item : drugRules.getIncompatibilityRuleItemList()) {
                    // Source and target lists are iterated without null checks, so each
                    // incompatibility rule object has to hold both lists, even empty ones.
                    for (IncompatibilitySource incompatibilitySource : item.getIncompatibilityRuleObj().getIncompatibilitySourceItemList()) {
                        incompatibilitySource.setDrugCscCode(drugCscCode);
                        incompatibilitySource.setParentId(item.getId());
                        incompatibilitySources.add(incompatibilitySource);
                    }
                    for (IncompatibilityTarget incompatibilityTarget : item.getIncompatibilityRuleObj().getIncompatibilityTargetItemList()) {
                        incompatibilityTarget.setDrugCscCode(drugCscCode);
                        incompatibilityTarget.setParentId(item.getId());
                        incompatibilityTargets.add(incompatibilityTarget);
                    }
                }
                // Sources and targets are stored in separate batches after the parent rules, each
                // pointing to its rule through parentId.
                incompatibilitySourceMapper.saveBatch(incompatibilitySources);
                incompatibilityTargetMapper.saveBatch(incompatibilityTargets);
                for (IncompatibilityRule rule : incompatibilityRules) {
                    OrganRelation relation = new OrganRelation();
                    relation.setDrugCscCode(drugCscCode);
                    relation.setRuleId(rule.getId());
                    relation.setRuleType(RuleItemType.getRuleType(RuleItemType.INCOMPATIBILITY));
                    relation.setRuleFromType(allDrugRulesItems.getDrugType());
                    relation.setOrganCode(organCode);
                    relation.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
                    relation.setDepartmentName(allDrugRulesItems.getDepartmentName());
                    relation.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
                    //规则状态
                    relation.setRuleState(allDrugRulesItems.getRuleState());
                    //药品名称
                    relation.setDrugName(allDrugRulesItems.getDrugName());
                    //药品厂家
                    relation.setManufactory(allDrugRulesItems.getManufactory());
                    //业务渠道
                    relation.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
                    relation.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
                    relation.setChannelCode(allDrugRulesItems.getChannelCode());
                    relation.setChannelName(allDrugRulesItems.getChannelName());
                    relation.setPreAppCode(allDrugRulesItems.getPreAppCode());
                    relation.setPreAppName(allDrugRulesItems.getPreAppName());
                    relations.add(relation);


                    //构造规则记录
                    RulePlatVersionPo rulePlatVersionPo = new RulePlatVersionPo();
                    rulePlatVersionPo.setRuleId(rule.getId());
                    rulePlatVersionPo.setRuleType(RuleItemType.getRuleType(RuleItemType.INCOMPATIBILITY));
                    assembleRulePlatVersion(organCode, allDrugRulesItems, drugCscCode, ruleState, rulePlatVersionPo);
                    ruleVersionList.add(rulePlatVersionPo);
                }
            }
        }
        // Link rows are written only now, after every kind is inserted. Platform drugs get version
        // rows and an audit submission; all other drug types get relation rows.
        if ("platform".equals(allDrugRulesItems.getDrugType())){
            engineRulePlatVersionService.saveBatch(ruleVersionList);
            if (allDrugRulesItems.getSubmitReview() == 0){
                // The audit call receives the code as sent, not the 14-character cut used
                // everywhere else in this save.
                drugContentService.submitAudit(allDrugRulesItems.getDrugCscCode(), CommonRuleOperatEnum.TEMPORARY_STORAGE.getType());
            }else {
                drugContentService.submitAudit(allDrugRulesItems.getDrugCscCode(), CommonRuleOperatEnum.SUBMIT_REVIEW.getType());
            }
        }else {
            organRelationService.saveBatch(relations);
        }
        //更改科室规则
        if ("department".equals(allDrugRulesItems.getDrugType())){
            // Runs after the relation rows are stored. It receives this save's relations so other
            // drug codings in the department can be linked to the same new rule ids.
            departmentRuleSave(organCode, drugCscCode, allDrugRulesItems.getDrugType(), allDrugRulesItems.getCustDrugsCode(), allDrugRulesItems.getDepartmentCode(), relations);
        }

        //处理缓存
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        String commonRedisKey = "";
        String orgRedisKey = "";
        // Keys are built from the truncated code and the organ code.
        commonRedisKey = ruleCacheRepository.genRedisCommonKey(drugCscCode);
        orgRedisKey = ruleCacheRepository.genRedisOrganKey(organCode, drugCscCode);
        String ultKey = ruleCacheRepository.genRedisUltimateRuleKey(organCode, drugCscCode);
        log.info("commonRedisKey="+commonRedisKey+"&orgRedisKey="+orgRedisKey);
        String manageRuleKey  = ruleCacheRepository.genRedisManageRuleKey(organCode);
        // These clears run inside the transaction, before it commits.
        RuleRedisUtils.clearCacheBykeys(manageRuleKey);
        RuleRedisUtils.clearCacheBykeys(commonRedisKey);
        RuleRedisUtils.clearCacheBykeys(orgRedisKey);
        RuleRedisUtils.clearCacheBykeys(ultKey);
        // Fixed names are cleared besides the per-drug keys, whatever drug was saved.
        RuleRedisUtils.clearCacheBykeys("rule_");
        RuleRedisUtils.clearCacheBykeys("org");
        RuleRedisUtils.clearCacheBykeys("ORGANRULE");
        RuleRedisUtils.clearCacheBykeys("ORGANRULE_MANAGE");
        RuleRedisUtils.clearCacheBykeys("COMMON");

        } catch (Exception ex) {
            // Java's precise rethrow lets a caught Exception be rethrown without a throws clause,
            // because the try body throws only unchecked exceptions. The exception then causes the
            // rollback set by rollbackFor.
            ex.printStackTrace();
            throw ex;
        } finally {
            // With no active synchronization no callback was registered, so the lock is released
            // here. With one active, the afterCompletion callback releases it instead.
            if (!TransactionSynchronizationManager.isSynchronizationActive()) {
                saveLock.unlock();
            }
        }

        // Reached only when no exception escaped. The early false return for an empty request
        // leaves before this line.
        return true;
    }

    /**
     * Copies the drug, channel and scope fields shared by every version row of one save. drugState
     * takes the submitReview-derived state while ruleState takes the request's own value, so the
     * two can differ.
     */
    private void assembleRulePlatVersion(String organCode, AllDrugRulesItems allDrugRulesItems, String drugCscCode, String ruleState, RulePlatVersionPo rulePlatVersionPo) {
        rulePlatVersionPo.setDrugCscCode(drugCscCode);
        //关联平台关联药品名称
        rulePlatVersionPo.setDrugName(allDrugRulesItems.getDrugName());
        //业务渠道
        rulePlatVersionPo.setBusinessChannel(allDrugRulesItems.getBusinessChannel());
        rulePlatVersionPo.setBusinessChannelId(allDrugRulesItems.getBusinessChannelId());
        rulePlatVersionPo.setPreAppCode(allDrugRulesItems.getPreAppCode());
        rulePlatVersionPo.setPreAppName(allDrugRulesItems.getPreAppName());
        //渠道
        rulePlatVersionPo.setChannelCode(allDrugRulesItems.getChannelCode());
        rulePlatVersionPo.setChannelName(allDrugRulesItems.getChannelName());
        rulePlatVersionPo.setDrugState(ruleState);
        //药品厂家
        rulePlatVersionPo.setManufactory(allDrugRulesItems.getManufactory());
        //自定义药品ID
        rulePlatVersionPo.setDrugCoding(allDrugRulesItems.getCustDrugsCode());
        //组织编码
        rulePlatVersionPo.setOrganCode(organCode);
        //科室编码
        rulePlatVersionPo.setDepartmentCode(allDrugRulesItems.getDepartmentCode());
        rulePlatVersionPo.setDepartmentName(allDrugRulesItems.getDepartmentName());
        //规则来源类型
        rulePlatVersionPo.setRuleFromType( allDrugRulesItems.getDrugType());
        rulePlatVersionPo.setRuleState(allDrugRulesItems.getRuleState());
    }


    /**
     * Finds the first List field declared directly on DrugRules, not an inherited one, whose
     * element type has the same simple name as cls, and replaces its value with the converted
     * rows. When no field matches, nothing changes. Any exception, including one from the
     * conversion, is printed and swallowed, and that list is left as it was.
     */
    public void setFieldValue(DrugRules drugRulesInfo, Class cls, List fieldListValue) {
        try {
            Field[] declaredFields = drugRulesInfo.getClass().getDeclaredFields();
            for(Field curField: declaredFields){
                    // Needed because the fields may be private: set requires access.
                    curField.setAccessible(true);
                    Class<?> curFieldType = curField.getType();
                    // Matches only fields declared exactly as List; a field typed ArrayList or
                    // Collection never matches.
                    if (curFieldType.equals(List.class)){
                       Type genericType = curField.getGenericType();
                       if (null != genericType && genericType instanceof ParameterizedType){
                           ParameterizedType pt = (ParameterizedType) genericType;
                           // The cast expects a concrete class as the element type. A wildcard or
                           // type variable throws ClassCastException, which the catch below
                           // swallows.
                           Class<?> actualTypeArgument = (Class<?>)pt.getActualTypeArguments()[0];
                           String simpleName = actualTypeArgument.getSimpleName();
                           // The comparison uses the simple name, so a same-named class from
                           // another package would match as well.
                           if(simpleName.equals(cls.getSimpleName())){
                               dataTransformation(drugRulesInfo, fieldListValue, curField, simpleName);
                               // Stops at the first match, so each call sets at most one field.
                               return;
                           }
                       }
                    }


            }
        } catch (Exception e) {
            // Printed only; selectDrugRules carries on with the next rule kind.
            e.printStackTrace();
        }

    }

    /**
     * Converts raw mapper rows into items of the kind named by simpleName, then assigns a new list
     * to curField, replacing any earlier value. Kinds with child tables load their children by
     * parent_id, one query per row and child table. Kinds with an inner rule copy the same row
     * into both the item and that inner rule. Every item then runs convertCeFromString.
     */
    private void dataTransformation(DrugRules drugRulesInfo, List fieldListValue, Field curField, String simpleName) throws Exception {
        List list = new ArrayList<>();
        if(simpleName.equals(AllergyRuleItem.class.getSimpleName())){
            // One child query per allergy rule, so N rules cost N extra queries.
            fieldListValue.forEach(v-> {
                AllergyRuleItem item = BeanUtils.of(v, AllergyRuleItem.class);
                item.setAllergyItemList( allergyInfoMapper.list(new QueryWrapper<AllergyInfoRule>().eq("parent_id", item.getId())));
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(DosageRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                // The same row is copied twice: into the item for its shared fields, and into a
                // DosageRule set as the item's inner rule. That is the object saveDrugRules reads
                // back through getDosageRuleList().
                DosageRuleItem item = BeanUtils.of(v, DosageRuleItem.class);
                DosageRule dosageRule = BeanUtils.of(v,DosageRule.class);
                item.setDosageRuleList(dosageRule);
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(AgeRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                AgeRuleItem item = BeanUtils.of(v, AgeRuleItem.class);
                // Despite the variable name, this copies into an AgeRule, using the same double
                // copy as dosage.
                AgeRule dosageRule = BeanUtils.of(v,AgeRule.class);
                item.setAgeRuleList(dosageRule);
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(GenderRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                GenderRuleItem item = BeanUtils.of(v, GenderRuleItem.class);
                GenderRule genderRule = BeanUtils.of(v,GenderRule.class);
                item.setGenderRuleList(genderRule);
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(ExtremeDoseRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                ExtremeDoseRuleItem item = BeanUtils.of(v, ExtremeDoseRuleItem.class);
                ExtremeDoseRule extremeDoseRule = BeanUtils.of(v,ExtremeDoseRule.class);
                item.setExtremeDoseRuleList(extremeDoseRule);
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(FrequencyRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                FrequencyRuleItem item = BeanUtils.of(v, FrequencyRuleItem.class);
                FrequencyRule frequencyRule = BeanUtils.of(v,FrequencyRule.class);
                item.setFrequencyRuleList(frequencyRule);
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(CompatibilityconcRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                CompatibilityconcRuleItem item = BeanUtils.of(v, CompatibilityconcRuleItem.class);
                CompatibilityconcRule compatibilityconcRule = BeanUtils.of(v,CompatibilityconcRule.class);
                item.setCompatibilityconcRuleList(compatibilityconcRule);
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(TreatmentRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                TreatmentRuleItem item = BeanUtils.of(v, TreatmentRuleItem.class);
                TreatmentRule treatmentRule = BeanUtils.of(v,TreatmentRule.class);
                item.setTreatmentRuleList(treatmentRule);
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(InstillationspeedRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                InstillationspeedRuleItem item = BeanUtils.of(v, InstillationspeedRuleItem.class);
                InstillationspeedRule instillationspeedRule = BeanUtils.of(v,InstillationspeedRule.class);
                item.setInstillationspeedRuleList(instillationspeedRule);
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(ContraindicationRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                ContraindicationRuleItem item = BeanUtils.of(v, ContraindicationRuleItem.class);
                item.setContraindicationItemList(contraindicationInfoMapper.list(new QueryWrapper<ContraindicationRuleInfo>().eq("parent_id", item.getId())));
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(DdiRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                DdiRuleItem item = BeanUtils.of(v, DdiRuleItem.class);
                // getDdiRuleObj() has to be non-null after the copy, since both child lists are
                // set on it.
                item.getDdiRuleObj().setDdiItemList(ddiListMapper.list(new QueryWrapper<DdiInfo>().eq("parent_id", item.getId())));
                item.getDdiRuleObj().setDdiContraryItemList(ddiContraryListMapper.list(new QueryWrapper<DdiContraryInfo>().eq("parent_id", item.getId())));
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(DiagnosisRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                DiagnosisRuleItem item = BeanUtils.of(v, DiagnosisRuleItem.class);
                item.setDiagnosisItemList(diagnosisInfoMapper.list(new QueryWrapper<DiagnosisRuleInfo>().eq("parent_id", item.getId())));
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(DuplicatetherapyRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                DuplicatetherapyRuleItem item = BeanUtils.of(v, DuplicatetherapyRuleItem.class);
                item.getDuplicatetherapyRuleObj().setDupItemList(dupContraryListMapper.list(new QueryWrapper<DupContraryInfo>().eq("parent_id", item.getId())));
                item.getDuplicatetherapyRuleObj().setDupLists(dupListMapper.list(new QueryWrapper<DupInfo>().eq("parent_id", item.getId())));
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(HumanclassifyRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                HumanclassifyRuleItem item = BeanUtils.of(v, HumanclassifyRuleItem.class);
                item.setHumanclassifyItemList( humanclassifyInfoMapper.list(new QueryWrapper<HumanclassifyInfo>().eq("parent_id", item.getId())));
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(IncompatibilityRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                IncompatibilityRuleItem item = BeanUtils.of(v, IncompatibilityRuleItem.class);
                item.getIncompatibilityRuleObj().setIncompatibilitySourceItemList(incompatibilitySourceMapper.list(new QueryWrapper<IncompatibilitySource>().eq("parent_id", item.getId())));
                item.getIncompatibilityRuleObj().setIncompatibilityTargetItemList(incompatibilityTargetMapper.list(new QueryWrapper<IncompatibilityTarget>().eq("parent_id", item.getId())));
                item.convertCeFromString();
                list.add(item);
            });
        }else if(simpleName.equals(RouteRuleItem.class.getSimpleName())){
            fieldListValue.forEach(v-> {
                RouteRuleItem item = BeanUtils.of(v, RouteRuleItem.class);
                // contain is copied from the item onto its route object before the route children
                // are attached.
                item.getRouteRuleObj().setContain(item.getContain());
                item.getRouteRuleObj().setRouteItemList(routeListMapper.list(new QueryWrapper<RouteInfo>().eq("parent_id", item.getId())));
                item.convertCeFromString();
                list.add(item);
            });
        }else {
            // Fallback for item types without their own branch. Each row is kept as it is, and
            // convertCeFromString is looked up as a public method on the row's superclass. A
            // missing method throws NoSuchMethodException back to setFieldValue.
            for (Object v: fieldListValue){
                Method method = v.getClass().getSuperclass().getMethod("convertCeFromString");
                method.invoke(v);
                list.add(v);
            }

        }
        // Locks on the target object while assigning the new list.
        synchronized(drugRulesInfo) {
            curField.set(drugRulesInfo, list);
        }
    }

    /**
     * Deletes the current rules and relation rows for one drug in one scope. The scope widens with
     * the type: department matches organ, department and custom drug code; org matches organ; any
     * other type matches the type alone. All three match the code by prefix.
     */
    private void delRules(String ruleType, String drugCSCCode, String custDrugCode, String custCode, String departmentCode) {
        Map<String, List<Long>> rulesMap = new HashMap<>();
        List<OrganRelation> organRelations;
        if ("department".equals(ruleType)){
            organRelations = organRelationMapper.selectList(new QueryWrapper<OrganRelation>().eq("rule_from_type", ruleType).eq("department_code",departmentCode).eq("organ_code",custCode).eq("drug_coding",custDrugCode).likeRight("drug_csc_code",drugCSCCode));
        } else if ("org".equals(ruleType)){
            organRelations = organRelationMapper.selectList(new QueryWrapper<OrganRelation>().eq("rule_from_type", ruleType).eq("organ_code",custCode).likeRight("drug_csc_code",drugCSCCode));
        }else {
            organRelations = organRelationMapper.selectList(new QueryWrapper<OrganRelation>().eq("rule_from_type", ruleType).likeRight("drug_csc_code", drugCSCCode));
        }
        if (!CollectionUtils.isEmpty(organRelations)) {
            for (String ruleEnum : RuleItemType.getCodeList()) {
                // Rule ids are grouped per rule type, keeping only relations whose code equals
                // drugCSCCode exactly. Relations matched only by prefix add no rule ids, but the
                // relation-row removal below still includes them.
                List<Long> ids = organRelations.stream().filter(p -> p.getRuleFromType().equals(ruleType) && p.getDrugCscCode().equals(drugCSCCode) && p.getRuleType().equals(ruleEnum)).map(OrganRelation::getRuleId).collect(Collectors.toList());
                rulesMap.put(ruleEnum, ids);
            }
            // The map holds one entry per code from RuleItemType.getCodeList(), empty lists
            // included. So this check depends on that code list, not on whether any id was found.
            if (!CollectionUtils.isEmpty(rulesMap)) {
                // Ids of every relation the query found, whether matched by prefix or exactly.
                // These rows are removed after the rule rows.
                List<Long> orgRelationIds = organRelations.stream().map(OrganRelation::getId).collect(Collectors.toList());
                for (Map.Entry<String, List<Long>> entry : rulesMap.entrySet()) {
                    if (!CollectionUtils.isEmpty(entry.getValue())) {
                        try {
                            // A failure to delete one kind is printed and skipped, so the other
                            // kinds and the relation rows are still removed.
                            ServiceUtils.CreateDrugRuleService(RuleItemType.getByMap().get(entry.getKey())).removeByIds(entry.getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                //更新csc关系表
                organRelationService.removeByIds(orgRelationIds);


            }
        }
    }

    /**
     * Removes the given platform version rows by their own ids when the list is not empty. Only
     * the version rows are removed; the rule rows they point to stay in their tables.
     */
    private void delCacheRelationRules(List<RulePlatVersionPo> rulePlatVersionPos, String drugCSCCode) {
        Map<String, List<Long>> rulesMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(rulePlatVersionPos)) {
            for (String ruleEnum : RuleItemType.getCodeList()) {
                List<Long> ids = rulePlatVersionPos.stream().filter(p -> p.getRuleFromType().equals("platform") && p.getDrugCscCode().equals(drugCSCCode) && p.getRuleType().equals(ruleEnum)).map(RulePlatVersionPo::getRuleId).collect(Collectors.toList());
                rulesMap.put(ruleEnum, ids);
            }
            if (!CollectionUtils.isEmpty(rulesMap)) {
                // Ids of the version rows themselves, taken from every row passed in, not just
                // those matching the filter above.
                List<Long> orgRelationIds = rulePlatVersionPos.stream().map(RulePlatVersionPo::getId).collect(Collectors.toList());
                //更新引擎版本表
                engineRulePlatVersionService.removeByIds(orgRelationIds);
            }
        }
    }
    
    /**
     * Links the other custom drug codings of the same organ and department whose code starts with
     * drugCscCode to the rules just saved. For each existing relation of another coding, it
     * deletes that coding's rules through delRules. It then builds one relation per newly saved
     * rule id of the same type and exact code, carrying the other coding's department, name,
     * manufacturer and state. It returns true unless an exception escapes.
     */
    public boolean departmentRuleSave(String organCode, String drugCscCode, String ruleType, String custDrugCode, String departmentCode, List<OrganRelation> relations) {
        List<OrganRelation> organRelations = organRelationService.list(new QueryWrapper<OrganRelation>().likeRight("drug_csc_code",drugCscCode).eq("department_code",departmentCode).eq("rule_from_type",ruleType).eq("organ_code",organCode).ne("drug_coding",custDrugCode));
        List<OrganRelation> depOrganRelations = new ArrayList<>();
        if (!CollectionUtils.isEmpty(organRelations)){
            // The list was read before any deletion. delRules is called once per old relation, so
            // later calls for the same coding find its rows already gone.
            for (OrganRelation organRelation : organRelations) {
                //先删除科室地规则
                delRules("department",drugCscCode,organRelation.getDrugCoding(),organCode,organRelation.getDepartmentCode());
                //再添加科室地规则
                List<Long> ruleIds = relations.stream().filter(p -> p.getRuleType().equals(organRelation.getRuleType()) && p.getDrugCscCode().equals(organRelation.getDrugCscCode())).map(OrganRelation::getRuleId).collect(Collectors.toList());
                // Only new relations whose rule type and code equal the old relation's are copied,
                // so an old relation stored under a longer code matches none. For example, another
                // coding with two age relations produces each new age rule id twice, once for each
                // old relation.
                for (Long ruleId : ruleIds) {
                    OrganRelation organRelationV2 = new OrganRelation();
                    //药品编码
                    organRelationV2.setDrugCscCode(drugCscCode);
                    //规则类型
                    organRelationV2.setRuleType(organRelation.getRuleType());
                    organRelationV2.setRuleFromType(organRelation.getRuleFromType());
                    organRelationV2.setOrganCode(organCode);
                    organRelationV2.setDepartmentCode(organRelation.getDepartmentCode());
                    organRelationV2.setDepartmentName(organRelation.getDepartmentName());
                    organRelationV2.setDrugCoding((organRelation.getDrugCoding()));
                    //规则状态
                    organRelationV2.setRuleState(organRelation.getRuleState());
                    //药品名称
                    organRelationV2.setDrugName((organRelation.getDrugName()));
                    //药品厂家
                    organRelationV2.setManufactory(organRelation.getManufactory());
                    organRelationV2.setRuleId(ruleId);
                    depOrganRelations.add(organRelationV2);
                }
            }
            // distinct() drops entries that are equal under OrganRelation.equals before the batch
            // insert.
            organRelationService.saveBatch(depOrganRelations.stream().distinct().collect(Collectors.toList()));
        }
        return true;
    }

    /**
     * Prints the current date as yyyyMMdd to standard output; it touches no field of the service.
     */
    public static void main(String[] args) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMdd");
        Date date =new Date();
        String format = simpleDateFormat.format(date);
        System.out.println(format);
    }

}
