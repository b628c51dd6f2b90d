/*
 * Works out which drug-checking rules apply to a drug and institution, reports rule counts for
 * institution drug catalogues, and runs data-refresh jobs over the stored rule dictionaries. Rule
 * lookup gathers relation rows by scope in a fixed order: platform, then hospital, then
 * department, then union placeholders. A separate filter trims them against per-hospital check
 * settings read from the rule cache, falling back to the database. The refresh jobs reload
 * mappings from a bundled spreadsheet, or send stored disease names to the CDSS matching call and
 * write the matched codes back. CDSS refreshes of diagnosis and contraindication rows run on the
 * shared task executor in page-sized tasks. autoFillRule turns drug specification data into
 * prefilled contraindication and indication rule items.
 */
package com.garneno.cloud.ba.quake.domain.rulerelation.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugSpecificationClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDrugSpecificationVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpecificationDTO;
import com.garneno.cloud.ba.quake.domain.common.cdss.CdssHttpUtil;
import com.garneno.cloud.ba.quake.domain.common.enums.BooleanEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.MappingExamineStatusEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.MappingStatusEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckBasicConfigEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleDicEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.SettingEnum;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.ContraindicationRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DiagnosisRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DrugRules;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.engine.RuleEngine;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ValueItem;
import com.garneno.cloud.ba.quake.domain.rule.dao.AgeMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.AllergyMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.ContraindicationInfoMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.ContraindicationMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DiagnosisInfoMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DiagnosisMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DosageMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.ExtremeDoseRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.FrequencyRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.GenderMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.HumanclassifyMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.RouteMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.TreatmentRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisInfoService;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao.RuleCheckConfigDetailMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao.RuleCheckConfigMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfig;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.RefreshData;
import com.garneno.cloud.ba.quake.domain.rulemanage.excel.DataRequest;
import com.garneno.cloud.ba.quake.domain.rulemanage.excel.RefreshDataListener;
import com.garneno.cloud.ba.quake.domain.rulemanage.excel.RefreshDataListenerOfRoute;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonCustdrugsService;
import com.garneno.cloud.ba.quake.domain.rulerelation.dao.RuleOrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.service.IRuleOrganRelationService;
import com.garneno.cloud.ba.quake.model.request.dic.OrganDrugContentVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManualRuleVO;
import com.garneno.cloud.ba.quake.model.response.dic.RuleNumOfCscCode;
import com.garneno.cloud.ba.quake.model.response.rule.RuleCountDTO;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.error.BusinessException;
import com.garneno.jk.intelligence.range.request.DiseaseMatchReq;
import com.garneno.jk.intelligence.range.response.DiseaseMatchResp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 机构规则关系表 服务实现类
 * </p>
 *
 */
@Service
public class IRuleOrganRelationServiceImpl extends ServiceImpl<RuleOrganRelationMapper, RuleOrganRelation> implements IRuleOrganRelationService {

    private static final Logger log = LoggerFactory.getLogger(IRuleOrganRelationServiceImpl.class);

    @Autowired
    private RuleCheckConfigMapper ruleCheckConfigMapper;
    @Autowired
    private RuleCheckConfigDetailMapper ruleCheckConfigDetailMapper;
    @Autowired
    private ICommonCustdrugsService iCommonCustdrugsService;
    @Autowired
    private FrequencyRuleMapper frequencyRuleMapper;
    @Autowired
    private RouteMapper routeMapper;
    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;
    @Autowired
    private RuleOrganRelationMapper ruleOrganRelationMapper;
    /**
     * Pool used by refreshDataOfCdss and the two CDSS refresh methods. Work handed to it finishes
     * after the submitting method has returned, and nothing here waits for it or collects its
     * failures.
     */
    @Qualifier("taskExecutor")
    @Autowired
    private Executor executor;

    /**
     * These mappers are handed to the spreadsheet listeners through DataRequest in
     * refreshDataOfDicForRule.
     */
    private DiagnosisMapper diagnosisMapper;
    private DosageMapper dosageMapper;
    private ExtremeDoseRuleMapper extremeDoseRuleMapper;
    private TreatmentRuleMapper treatmentRuleMapper;
    private ContraindicationMapper contraindicationMapper;
    private AgeMapper ageMapper;
    private GenderMapper genderMapper;
    private AllergyMapper allergyMapper;
    private HumanclassifyMapper humanclassifyMapper;

    @Autowired
    private IDiagnosisInfoService diagnosisInfoService;
    @Autowired
    private DiagnosisInfoMapper diagnosisInfoMapper;
    @Autowired
    private ContraindicationInfoMapper contraindicationInfoMapper;
    @Autowired
    private IContraindicationInfoService contraindicationInfoService;

    @Autowired
    private PlatDrugSpecificationClient platDrugSpecificationClient;


    /**
     * Builds the candidate rule list for one drug, scope by scope, into a single list. Platform
     * rules come first and are matched only by the truncated standard code. Hospital and
     * department rules are added only when the prescription carries a hospital code. Union
     * placeholders are appended last. One paramMap is reused across all queries, so each later
     * query also carries every key set before it. The drug's standard code must be non-null,
     * because its length is read at once.
     */
    @Override
    public List<RuleOrganRelation> findRuleOrganRelationsByParam(Drug drug, BaseEngine engine) {
        List<RuleOrganRelation> list = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        String drugCscCode = drug.getDrugCscCode();
        // Only the first 14 characters of the code are used for matching. A 20-character code is
        // cut to its first 14; codes of 14 or fewer pass unchanged.
        if (drugCscCode.length() > 14) {
            drugCscCode = drugCscCode.substring(0, 14);
        }
        //查询平台规则信息
        paramMap.put("isDelete", BooleanEnum.NO.getLetterType());
        paramMap.put("drugCscCode", drugCscCode);
        paramMap.put("ruleFromType", RuleFromType.PLATFORM.getType());
        list.addAll(baseMapper.selectCommonRuleRelationsByParam(paramMap));

        //查询医院规则信息
        if (!StringUtils.isEmpty(engine.getPx().getHospitalCode())) {
            // The map still holds isDelete and the truncated drugCscCode from the platform query,
            // so hospital rules are filtered by the same code plus organCode. Only ruleFromType is
            // overwritten.
            paramMap.put("organCode", engine.getPx().getHospitalCode());
            paramMap.put("ruleFromType", RuleFromType.ORG.getType());
            list.addAll(baseMapper.selectRuleOrganRelationsByParam(paramMap));
            //查询科室规则信息
            paramMap.put("organCode", engine.getPx().getHospitalCode());
            // The department query again inherits every earlier key and adds departmentCode and
            // the hospital's own drugCoding. engine.getOrganInfo() must therefore be non-null
            // whenever a hospital code is present.
            paramMap.put("departmentCode", engine.getOrganInfo().getDepartMentCode());
            paramMap.put("ruleFromType", RuleFromType.DEPARTMENT.getType());
            paramMap.put("drugCoding", drug.getDrugCode());
            // The next statement collects the rows into a TreeSet keyed by
            // "ruleId;ruleFromType;ruleType". A later row with an equal key is rejected, so the
            // first one returned survives. For example, two rows with ruleId 7, the same source
            // and the same type collapse to one. The surviving rows come back sorted by that
            // string key, not in query order.
            List<RuleOrganRelation> deptRules = baseMapper.selectRuleOrganRelationsByParam(paramMap);
            // 科室规则按规则ID、来源、类型去重
            deptRules = deptRules.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getRuleId() + ";" + o.getRuleFromType() + ";" + o.getRuleType()))), ArrayList::new));
            log.info("药品编码为{},本位码为{},科室规则详情为{}", drug.getDrugCode(), drug.getDrugCscCode(), deptRules);
            list.addAll(deptRules);
        }
        //合并同通用名规则判断
        Integer count = ruleOrganRelationMapper.getCountForUnionRules();
        // When any union rule is configured, two placeholder relations are appended as platform
        // rules: one for union DDI and one for union duplicate therapy. They carry only a type and
        // a source, with no ruleId, and are added whatever the drug is.
        if (count > 0) {
            //说明配置有合并同通用名规则
            RuleOrganRelation ddiOr = new RuleOrganRelation();
            ddiOr.setRuleType(RuleItemType.UNION_DDI.getType());
            ddiOr.setRuleFromType(RuleFromType.PLATFORM.getType());
            list.add(ddiOr);
            RuleOrganRelation dupOr = new RuleOrganRelation();
            dupOr.setRuleType(RuleItemType.UNION_DUPLICATE_THERAPY.getType());
            dupOr.setRuleFromType(RuleFromType.PLATFORM.getType());
            list.add(dupOr);
        }
        return list;
    }


    /**
     * Runs only the platform step of findRuleOrganRelationsByParam: the same 14-character
     * truncation and the same platform query. It adds no hospital, department or union entries.
     */
    @Override
    public List<RuleOrganRelation> findPlarformRelationsByParam(Drug drug, BaseEngine engine) {
        List<RuleOrganRelation> list = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        String drugCscCode = drug.getDrugCscCode();
        if (drugCscCode.length() > 14) {
            drugCscCode = drugCscCode.substring(0, 14);
        }
        //查询平台规则信息
        paramMap.put("isDelete", BooleanEnum.NO.getLetterType());
        paramMap.put("drugCscCode", drugCscCode);
        paramMap.put("ruleFromType", RuleFromType.PLATFORM.getType());
        list.addAll(baseMapper.selectCommonRuleRelationsByParam(paramMap));
        return list;
    }

    // 过滤规则，根据审查规则设置实现
    private List<RuleOrganRelation> filterRuleByRuleCheckConfig(List<RuleOrganRelation> list, RuleEngine ruleEngine) {
        // Returns a new list holding the relations that pass two checks against the hospital's
        // check settings. First, a configured item type must contain the relation's source.
        // Second, a configured item type must contain the relation's rule type. If the settings
        // cannot be found in the cache or the database, the result is empty. If basic drug
        // checking is off, the caller's list is also cleared in place.
        List<RuleOrganRelation> filteredCfgList = new ArrayList<>();
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();

        // Both settings lists are looked up in the cache under hospital-specific keys built by
        // RuleCacheRepository.
        List<RuleCheckConfig> ruleCheckConfigs = ruleCacheRepository.getRuleCheckConfigsByJsonStr(ruleCacheRepository.genRedisRuleCheckSettingKey(ruleEngine.getPx().getHospitalCode()));

        List<RuleCheckConfigDetail> ruleCheckConfigDetails = ruleCacheRepository.getRuleCheckConfigDetailsByJsonStr(ruleCacheRepository.genRedisRuleCheckDetailsSettingKey(ruleEngine.getPx().getHospitalCode()));
        // Either list being empty sends both lists to the database, reading only entries that are
        // switched on. Both are cached only when both came back non-empty. A hospital with only
        // one of the two configured therefore reaches the database on every call.
        if (CollectionUtils.isEmpty(ruleCheckConfigs) || CollectionUtils.isEmpty(ruleCheckConfigDetails)) {
            QueryWrapper queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("organ_code", ruleEngine.getPx().getHospitalCode());
            queryWrapper.eq("setting_status", SettingEnum.ON.getType());
            ruleCheckConfigs = ruleCheckConfigMapper.selectList(queryWrapper);
            Map queryMap = new HashMap();
            queryMap.put("organCode", ruleEngine.getPx().getHospitalCode());
            queryMap.put("status", SettingEnum.ON.getType());
            ruleCheckConfigDetails = ruleCheckConfigDetailMapper.getRuleCheckConfigDetailsByParams(queryMap);
            if (!CollectionUtils.isEmpty(ruleCheckConfigs) && !CollectionUtils.isEmpty(ruleCheckConfigDetails)) {
                RuleRedisUtils.set(ruleCacheRepository.genRedisRuleCheckSettingKey(ruleEngine.getPx().getHospitalCode()), ruleCheckConfigs);
                RuleRedisUtils.set(ruleCacheRepository.genRedisRuleCheckDetailsSettingKey(ruleEngine.getPx().getHospitalCode()), ruleCheckConfigDetails);
            }
        }

        if (!CollectionUtils.isEmpty(ruleCheckConfigs) && !CollectionUtils.isEmpty(ruleCheckConfigDetails)) {
            // 1.判断是否开启药品基础审查 开启再判断审查项设置 没开启则所有不查询
            List<RuleCheckConfig> rccs = ruleCheckConfigs.stream().filter(r -> r.getCfgType().equals(RuleCheckBasicConfigEnum.DRUGBASICCHECK.getType())).collect(Collectors.toList());
            // Without a DRUGBASICCHECK config entry, every relation is rejected. filteredCfgList
            // stays empty, and list.clear() also empties the list the caller passed in.
            if (CollectionUtils.isEmpty(rccs)) {
                // 所有审查项都不查询
                list.clear();
            } else {
                // 2.判断是否设置引药规则配置 未设置就不查询
                List<RuleCheckConfigDetail> orgCfg = ruleCheckConfigDetails.stream()
                        .filter(r -> Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleFromType.ORG.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleFromType.DEPARTMENT.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleFromType.PLATFORM.getType())
                        ).collect(Collectors.toList());
                // drugCheckConf holds the configured source-level item types, each equal to the
                // ORG, DEPARTMENT or PLATFORM type value.
                List<String> drugCheckConf = orgCfg.stream().map(RuleCheckConfigDetail::getRuleItemType).collect(Collectors.toList());

                // A relation is kept when at least one configured source string contains its
                // ruleFromType. A relation whose source is not configured drops out here.
                for (RuleOrganRelation rl : list) {
                    List<String> drugCheckFilterConf = drugCheckConf.stream().filter(d -> d.contains(rl.getRuleFromType())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(drugCheckFilterConf)) {
                        filteredCfgList.add(rl);
                    }
                }

                // 3.只保留已配置审查项对应的规则
                List<RuleCheckConfigDetail> cDORWDCfgs = ruleCheckConfigDetails.stream()
                        .filter(r -> Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.AGE.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.ALLERGY.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.COMPATIBILITYCONC.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.CONTRAINDICATION.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DDI.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DIAGNOSIS.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DOSE.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.EXTREMEDOSERULE.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.GENDER.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.HUMANCLASSIFY.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.ROUTE.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.FREQUENCY.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.INSTILLATION_SPEED.getType())
                                || Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DUPLICATE_THERAPY.getType())).collect(Collectors.toList());
                // cDORWDCfg holds the configured check-item types from the fixed list above. Types
                // outside that list are ignored even when they are switched on.
                List<String> cDORWDCfg = cDORWDCfgs.stream().map(RuleCheckConfigDetail::getRuleItemType).collect(Collectors.toList());
                List<RuleOrganRelation> cwConfList = new ArrayList<>();
                for (RuleOrganRelation rl : filteredCfgList) {
                    // Only relations that passed the source check are tested here. A relation
                    // survives when its ruleType is a substring of one of the configured item
                    // types.
                    List<String> drugCheckFilterConf = cDORWDCfg.stream().filter(d -> d.contains(rl.getRuleType())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(drugCheckFilterConf)) {
                        cwConfList.add(rl);
                    }
                }
                filteredCfgList = cwConfList;
            }
        }
        return filteredCfgList;
    }

    @Override
    public Map<String, Object> getOrganDrugContentInfo(
            OrganDrugContentVO organDrugContentVO) {
        // Pages the institution's drug catalogue and reshapes each row into camel-case keys for
        // the response. Filters are added only for non-empty fields, while CustCode is always
        // sent, even when null. The page keeps the Page defaults unless current or size is given.
        // The result map holds "records" and "count", where count is the total reported by the
        // page query, not the size of this page.
        Map<String, Object> returnMap = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        if (!org.apache.commons.lang3.StringUtils.isEmpty(organDrugContentVO.getMappingStatus())) {
            paramMap.put("MappingStatus", organDrugContentVO.getMappingStatus());
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(organDrugContentVO.getMappingExamineStatus())) {
            paramMap.put("MappingExamineStatus", organDrugContentVO.getMappingExamineStatus());
        }
        paramMap.put("CustCode", organDrugContentVO.getCustCode());
        if (!org.apache.commons.lang3.StringUtils.isEmpty(organDrugContentVO.getCscStandardCode())) {
            paramMap.put("CscStandardCode", organDrugContentVO.getCscStandardCode());
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(organDrugContentVO.getEnterpriseName())) {
            paramMap.put("EnterpriseName", organDrugContentVO.getEnterpriseName());
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(organDrugContentVO.getProductName())) {
            paramMap.put("ProductName", organDrugContentVO.getProductName());
        }
        Page pageConf = new Page();
        if (!ObjectUtils.isEmpty(organDrugContentVO.getCurrent())) {
            pageConf.setCurrent(organDrugContentVO.getCurrent());
        }
        if (!ObjectUtils.isEmpty(organDrugContentVO.getSize())) {
            pageConf.setSize(organDrugContentVO.getSize());
        }
        IPage<HashMap<String, Object>> results = iCommonCustdrugsService.CommonCustDrugsPageByParam(pageConf, paramMap);
        Long count = results.getTotal();
        List<Map<String, Object>> listMap = new ArrayList<>();
        for (Map<String, Object> map : results.getRecords()) {
            Map<String, Object> maps = new HashMap<>();
            // Both a missing key and a null value become an empty string, so later emptiness
            // checks never see null.
            String drugCSCCode = Optional.ofNullable(map.getOrDefault("DrugScsCode", "")).orElse("").toString();
            maps.put("custDrugsCode", map.getOrDefault("CustDrugsCode", ""));
            maps.put("drugStandardCode", drugCSCCode);
            maps.put("productName", map.getOrDefault("ProductName", ""));
            maps.put("drugSpecifications", map.getOrDefault("DrugSpecifications", ""));
            maps.put("enterpriseName", map.getOrDefault("EnterpriseName", ""));
            maps.put("mappingExamineStatus", map.getOrDefault("MappingExamineStatus", ""));
            maps.put("mappingStatus", map.getOrDefault("MappingStatus", ""));
            maps.put("commonRule", map.getOrDefault("CommonRule", ""));
            maps.put("customizeRule", map.getOrDefault("CustomizeRule", ""));
            maps.put("dosageFormName", map.getOrDefault("DrugDosageForm", ""));
            int ruleOrganCount = 0;
            int ruleCount = 0;

            // The two rule counts cost two mapper queries for each row that has a code. They are
            // run even for rows whose counts are zeroed further down.
            if (!org.apache.commons.lang3.StringUtils.isEmpty(drugCSCCode)) {
                ruleOrganCount = baseMapper.getruleOrganCount(drugCSCCode, RuleFromType.ORG.getType(), organDrugContentVO.getCustCode());
                ruleCount = baseMapper.getruleCount(drugCSCCode, RuleFromType.PLATFORM.getType());
            }

            // Counts are shown only for rows that have passed examination (PASS), are mapped
            // (SORT) and have a standard code. In that case they are stored as Strings. Every
            // other case stores the Integer 0 and blanks drugStandardCode, so readers of these
            // keys must accept both types.
            if (MappingExamineStatusEnum.PASS.getType().equals(map.getOrDefault("MappingExamineStatus", "")) && MappingStatusEnum.SORT.getType().equals(map.getOrDefault("MappingStatus", ""))) {
                // 已映射，已审核，本位码不为空的情况下返回规则数
                if (!org.apache.commons.lang3.StringUtils.isEmpty(drugCSCCode)) {
                    maps.put("ruleOrganCount", String.valueOf(ruleOrganCount));
                    maps.put("ruleCount", String.valueOf(ruleCount));
                } else {
                    maps.put("ruleOrganCount", 0);
                    maps.put("ruleCount", 0);
                    maps.put("drugStandardCode", ""); // 置空
                }
            } else {
                // 未映射或未审核置零
                maps.put("ruleOrganCount", 0);
                maps.put("ruleCount", 0);
                maps.put("drugStandardCode", ""); // 置空
            }
            listMap.add(maps);
        }
        returnMap.put("records", listMap);
        returnMap.put("count", count);
        return returnMap;
    }

    @Override
    public List<RuleCountDTO> getRuleCountByCscs(List<String> drugCSCCode, String ruleFromType) {
        return baseMapper.getRuleCountByCscs(drugCSCCode, ruleFromType);
    }

    /**
     * Returns the platform rule count under "commonRuleCount" and the organization rule count for
     * custCode under "orgRuleCount". Both mapper calls are given an empty standard code.
     */
    @Override
    public Map<String, Integer> getRuleCount(String custCode) {
        Map<String, Integer> count = new HashMap<>();
        int ruleCount = baseMapper.getruleCount("", RuleFromType.PLATFORM.getType());
        count.put("commonRuleCount", ruleCount);
        int ruleOrganCount = baseMapper.getruleOrganCount("", RuleFromType.ORG.getType(), custCode);
        count.put("orgRuleCount", ruleOrganCount);
        return count;
    }

    /**
     * 刷新数据-数据字典
     */
    @Override
    @DSTransactional
    public Result refreshDataOfDicForRule() {
        // The streams are declared outside the try so the finally block can close whichever ones
        // were opened.
        InputStream certStreamOfFreq = null;
        InputStream certStreamOfRoute = null;
        try {
            // 获取resources下的资源文件
            certStreamOfFreq = Thread.currentThread().getContextClassLoader().getResourceAsStream("static/dic_relationship.xlsx");
            // 获取resources下的静态资源文件
            certStreamOfRoute = Thread.currentThread().getContextClassLoader().getResourceAsStream("static/dic_relationship.xlsx");
            // Both streams open the same bundled workbook separately, because each EasyExcel read
            // consumes the stream it is given. getResourceAsStream yields null when the resource
            // is absent.
            DataRequest dataRequest = new DataRequest();
            dataRequest.setRuleOrganRelationMapper(baseMapper);
            dataRequest.setFrequencyRuleMapper(frequencyRuleMapper);
            RefreshDataListener listener = new RefreshDataListener(dataRequest);
            // Both listeners share one DataRequest. The mapper setters that run after this line
            // are still seen by them when the sheets are read later.
            RefreshDataListenerOfRoute refreshDataListenerOfRoute = new RefreshDataListenerOfRoute(dataRequest);
            dataRequest.setRouteMapper(routeMapper);
            dataRequest.setDiagnosisMapper(diagnosisMapper);
            dataRequest.setAgeMapper(ageMapper);
            dataRequest.setAllergyMapper(allergyMapper);
            dataRequest.setContraindicationMapper(contraindicationMapper);
            dataRequest.setExtremeDoseRuleMapper(extremeDoseRuleMapper);
            dataRequest.setGenderMapper(genderMapper);
            dataRequest.setHumanclassifyMapper(humanclassifyMapper);
            dataRequest.setTreatmentRuleMapper(treatmentRuleMapper);

            // 使用excel文件流读取第一、第二个sheet
            EasyExcel.read(certStreamOfFreq, RefreshData.class, listener).sheet(0).doRead();
            EasyExcel.read(certStreamOfRoute, RefreshData.class, refreshDataListenerOfRoute).sheet(1).doRead();
        } catch (Exception e) {
            // A failure is printed and thrown on, so both sheets' updates are rolled back
            // together and no success is logged or returned.
            e.printStackTrace();
            // Compiles without a throws clause, because the try body throws no checked exception
            // and Java's precise rethrow treats e as unchecked.
            throw e;
        } finally {
            closeQuietly(certStreamOfFreq);
            closeQuietly(certStreamOfRoute);
        }
        log.info("refresh_data_is_success");
        return Result.success();
    }


    /**
     * A null stream is skipped. A failure on close is swallowed, so cleanup in finally cannot
     * replace an exception already propagating.
     */
    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 刷新数据-诊断映射
     */
    private void refreshDiagnosisInfo(String beginTime, String endTime, String drugCscCode) {

        // Counts the rows to process. With a drug code, the count is fixed at 1, which yields
        // exactly one task. Without one, it is the number of diagnosis rows in the time range.
        Integer integer = 0;
        if (org.apache.commons.lang3.StringUtils.isBlank(drugCscCode)) {
            integer = diagnosisInfoMapper.selectDiagnosisInfoCount(beginTime, endTime);
        } else {
            integer = 1;
        }

        // Tasks run for pages 1 through count/500+1. For example, 1200 rows give 1200/500 = 2, so
        // pages 1, 2 and 3 are fetched. 1000 rows also give three tasks, and the third page comes
        // back empty. Each task is submitted to the executor and runs on its own, with no ordering
        // between tasks.
        for (int i = 0; i <= integer / 500; i++) {
            // The lambda can capture only an effectively final local, so the loop index is copied.
            int finalI = i;
            executor.execute(() -> {
                Page page = new Page();
                page.setSize(500);
                page.setCurrent(finalI + 1);
                IPage<DiagnosisRuleInfo> pages;

                if (org.apache.commons.lang3.StringUtils.isBlank(drugCscCode)) {
                    pages = diagnosisInfoService.selectPage(page, beginTime, endTime);
                } else {
                    pages = diagnosisInfoService.selectPageByDrugCscCode(page, drugCscCode);
                }

                List<DiagnosisRuleInfo> records = pages.getRecords();
                // Each row becomes one request entry. Its id is used as requestNo so that each
                // response can be matched back to its row.
                DiseaseMatchReq diseaseMatchReq = new DiseaseMatchReq();
                List<DiseaseMatchReq.DiseaseReq> list = new ArrayList<>();
                for (DiagnosisRuleInfo hisPrescriptionDiagn : records) {
                    DiseaseMatchReq.DiseaseReq diseaseReq = new DiseaseMatchReq.DiseaseReq();
                    diseaseReq.setDiseaseName(hisPrescriptionDiagn.getName());
                    diseaseReq.setRequestNo(hisPrescriptionDiagn.getId().toString());
                    list.add(diseaseReq);
                }
                // The channel code is a fixed literal shared by all three CDSS calls in this
                // class.
                diseaseMatchReq.setChannelCode("ZX001");
                diseaseMatchReq.setDiseaseList(list);
                BaseResponse baseResponse = CdssHttpUtil.batchGetCdssMatchingData(diseaseMatchReq);
                List<DiseaseMatchResp> data = (List<DiseaseMatchResp>) baseResponse.getData();

                List<DiagnosisRuleInfo> updateDatas = new ArrayList<>();
                // The first match for a row overwrites that row in place, setting its value to
                // rangeCode and its code to codeTableName. Each further match becomes a new row
                // that copies name, parentId, drugCscCode and type and has no id, so
                // saveOrUpdateBatch inserts it. For example, three matches update the original and
                // add two rows. Every match reloads the original by requestNo.
                for (DiseaseMatchResp diseaseMatchResp : data) {
                    List<DiseaseMatchResp.CdssDiseaseResp> cdssDiseaseData = diseaseMatchResp.getCdssDiseaseData();
                    if (!CollectionUtils.isEmpty(cdssDiseaseData)) {
                        for (int v = 0; v < cdssDiseaseData.size(); v++) {
                            if (v > 0) {
                                DiseaseMatchResp.CdssDiseaseResp cdssDiseaseResp = cdssDiseaseData.get(v);
                                DiagnosisRuleInfo byId = diagnosisInfoService.getById(diseaseMatchResp.getRequestNo());
                                DiagnosisRuleInfo diagnosisRuleInfo = new DiagnosisRuleInfo();
                                diagnosisRuleInfo.setCode(cdssDiseaseResp.getCodeTableName());
                                diagnosisRuleInfo.setName(byId.getName());
                                diagnosisRuleInfo.setParentId(byId.getParentId());
                                diagnosisRuleInfo.setDrugCscCode(byId.getDrugCscCode());
                                diagnosisRuleInfo.setType(byId.getType());
                                diagnosisRuleInfo.setValue(cdssDiseaseResp.getRangeCode());
                                diagnosisRuleInfo.setRefreshFlag("true");
                                updateDatas.add(diagnosisRuleInfo);
                            } else {
                                DiagnosisRuleInfo byId = diagnosisInfoService.getById(diseaseMatchResp.getRequestNo());
                                DiseaseMatchResp.CdssDiseaseResp cdssDiseaseResp = cdssDiseaseData.get(v);
                                byId.setValue(cdssDiseaseResp.getRangeCode());
                                byId.setCode(cdssDiseaseResp.getCodeTableName());
                                byId.setRefreshFlag("true");
                                updateDatas.add(byId);
                            }
                        }
                    }
                }
                // An empty page or a page with no matches writes nothing.
                if (!CollectionUtils.isEmpty(updateDatas)) {
                    diagnosisInfoService.saveOrUpdateBatch(updateDatas);
                }
            });
        }
    }

    /**
     * 刷新数据-禁忌映射
     */
    private void refreshContraindicationInfo(String beginTime, String endTime, String drugCscCode) {

        // Works the same way as refreshDiagnosisInfo, on contraindication rows, in pages of 100.
        // For example, 250 rows give 250/100 = 2, so three tasks fetch pages 1 to 3. A drug code
        // again yields a single task.
        Integer integer = 0;
        if (org.apache.commons.lang3.StringUtils.isBlank(drugCscCode)) {
            integer = contraindicationInfoMapper.selectContraindicationInfoCount(beginTime, endTime);
        } else {
            integer = 1;
        }

        for (int i = 0; i <= integer / 100; i++) {
            int finalI = i;
            executor.execute(() -> {
                Page page = new Page();
                page.setSize(100);
                page.setCurrent(finalI + 1);
                IPage<ContraindicationRuleInfo> pages;
                if (org.apache.commons.lang3.StringUtils.isBlank(drugCscCode)) {
                    pages = contraindicationInfoService.selectPage(page, beginTime, endTime);
                } else {
                    pages = contraindicationInfoService.selectPageByDrugCscCode(page, drugCscCode);
                }

                List<ContraindicationRuleInfo> records = pages.getRecords();
                DiseaseMatchReq diseaseMatchReq = new DiseaseMatchReq();
                List<DiseaseMatchReq.DiseaseReq> list = new ArrayList<>();
                for (ContraindicationRuleInfo hisPrescriptionDiagn : records) {
                    DiseaseMatchReq.DiseaseReq diseaseReq = new DiseaseMatchReq.DiseaseReq();
                    diseaseReq.setDiseaseName(hisPrescriptionDiagn.getName());
                    diseaseReq.setRequestNo(hisPrescriptionDiagn.getId().toString());
                    list.add(diseaseReq);
                }
                diseaseMatchReq.setChannelCode("ZX001");
                diseaseMatchReq.setDiseaseList(list);
                BaseResponse baseResponse = CdssHttpUtil.batchGetCdssMatchingData(diseaseMatchReq);
                List<DiseaseMatchResp> data = (List<DiseaseMatchResp>) baseResponse.getData();

                // As for diagnoses, match 0 updates the loaded row. Each later match is a new row
                // without an id, which saveOrUpdateBatch inserts.
                List<ContraindicationRuleInfo> updateDatas = new ArrayList<>();
                for (DiseaseMatchResp diseaseMatchResp : data) {
                    List<DiseaseMatchResp.CdssDiseaseResp> cdssDiseaseData = diseaseMatchResp.getCdssDiseaseData();
                    if (!CollectionUtils.isEmpty(cdssDiseaseData)) {
                        for (int v = 0; v < cdssDiseaseData.size(); v++) {
                            if (v > 0) {
                                DiseaseMatchResp.CdssDiseaseResp cdssDiseaseResp = cdssDiseaseData.get(v);
                                ContraindicationRuleInfo byId = contraindicationInfoService.getById(diseaseMatchResp.getRequestNo());
                                ContraindicationRuleInfo contraindicationRuleInfo = new ContraindicationRuleInfo();
                                contraindicationRuleInfo.setCode(cdssDiseaseResp.getCodeTableName());
                                contraindicationRuleInfo.setName(byId.getName());
                                contraindicationRuleInfo.setParentId(byId.getParentId());
                                contraindicationRuleInfo.setDrugCscCode(byId.getDrugCscCode());
                                contraindicationRuleInfo.setType(byId.getType());
                                contraindicationRuleInfo.setValue(cdssDiseaseResp.getRangeCode());
                                contraindicationRuleInfo.setRefreshFlag("true");
                                updateDatas.add(contraindicationRuleInfo);
                            } else {
                                ContraindicationRuleInfo byId = contraindicationInfoService.getById(diseaseMatchResp.getRequestNo());
                                DiseaseMatchResp.CdssDiseaseResp cdssDiseaseResp = cdssDiseaseData.get(v);
                                byId.setValue(cdssDiseaseResp.getRangeCode());
                                byId.setCode(cdssDiseaseResp.getCodeTableName());
                                byId.setRefreshFlag("true");
                                updateDatas.add(byId);
                            }
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(updateDatas)) {
                    contraindicationInfoService.saveOrUpdateBatch(updateDatas);
                }
            });
        }
    }

    /**
     * 刷新数据-cdss
     */
    @Override
    public Result refreshDataOfCdss(String beginTime, String endTime, String drugCscCode) {
        // Both refreshes are handed to the executor, and each of them submits its own page tasks.
        // The method returns success straight away, so the result says nothing about whether any
        // matching has run or succeeded.
        executor.execute(() -> refreshContraindicationInfo(beginTime, endTime, drugCscCode));
        executor.execute(() -> refreshDiagnosisInfo(beginTime, endTime, drugCscCode));
        return Result.success();


    }

    /**
     * Rewrites stored condition expressions for nine rule types, one type at a time in the order
     * below. The same map is reused throughout. refreshByRuleType also puts conditionExpression
     * and id into it, so those keys from the previous type are still present when the next type is
     * selected.
     */
    @Override
    @DSTransactional
    public Result refreshDataOfConditionExpressionString() {
        HashMap paramMap = new HashMap<>();
        //按规则类型依次刷新条件表达式
        paramMap.put("ruleType", "route");
        refreshByRuleType(paramMap);
        paramMap.remove("ruleType");
        paramMap.put("ruleType", "gender");
        refreshByRuleType(paramMap);
        paramMap.remove("ruleType");
        paramMap.put("ruleType", "frequencyrule");
        refreshByRuleType(paramMap);
        paramMap.remove("ruleType");
        paramMap.put("ruleType", "extremedoserule");
        refreshByRuleType(paramMap);
        paramMap.remove("ruleType");
        paramMap.put("ruleType", "dosage");
        refreshByRuleType(paramMap);
        paramMap.remove("ruleType");
        paramMap.put("ruleType", "humanclassify");
        refreshByRuleType(paramMap);
        paramMap.remove("ruleType");
        paramMap.put("ruleType", "age");
        refreshByRuleType(paramMap);
        paramMap.remove("ruleType");
        paramMap.put("ruleType", "contraindication");
        refreshByRuleType(paramMap);
        paramMap.remove("ruleType");
        paramMap.put("ruleType", "treatment");
        refreshByRuleType(paramMap);
        paramMap.remove("ruleType");
        return Result.success();
    }

    @Transactional(rollbackFor = Exception.class)
    private void refreshByRuleType(HashMap paramMap) {
        // For every rule of the given type, parses its JSON condition expression and rewrites each
        // Indication item's values through CDSS. A value with an empty name is dropped. A named
        // value is sent alone and replaced by one copy per match. A value with no matches is kept
        // as it was. For example, the values [A with 2 matches, "", B with none] become [A1, A2,
        // B]. Each rule is written back, even when nothing changed.
        List<Rule> rules = baseMapper.selectConditionExpressionStringByRuleType(paramMap);
        // 取出类型为Indication且name不为空的项查询cdss并回写
        for (Rule rule : rules) {
            String str = rule.getConditionExpressionString();
            //把字符串转为对象
            ConditionExpression conditionExpression = JSONObject.parseObject(str, ConditionExpression.class);
            for (CEItem ceItem : conditionExpression.getCeList()) {
                if ("Indication".equals(ceItem.getCeType())) {
                    List<ValueItem> valueItems = new ArrayList<>();
                    for (ValueItem valueItem : ceItem.getListValue()) {
                        if (org.apache.commons.lang3.StringUtils.isEmpty(valueItem.getName())) {
                            continue;
                        }
                        DiseaseMatchReq diseaseMatchReq = new DiseaseMatchReq();
                        List<DiseaseMatchReq.DiseaseReq> list = new ArrayList<>();
                        DiseaseMatchReq.DiseaseReq diseaseReq = new DiseaseMatchReq.DiseaseReq();
                        diseaseReq.setDiseaseName(valueItem.getName());
                        list.add(diseaseReq);
                        diseaseMatchReq.setChannelCode("ZX001");
                        diseaseMatchReq.setDiseaseList(list);
                        BaseResponse baseResponse = CdssHttpUtil.batchGetCdssMatchingData(diseaseMatchReq);
                        List<DiseaseMatchResp> data = (List<DiseaseMatchResp>) baseResponse.getData();

                        for (DiseaseMatchResp diseaseMatchResp : data) {
                            List<DiseaseMatchResp.CdssDiseaseResp> cdssDiseaseData = diseaseMatchResp.getCdssDiseaseData();
                            if (!CollectionUtils.isEmpty(cdssDiseaseData)) {
                                for (DiseaseMatchResp.CdssDiseaseResp cdssDiseaseResp : cdssDiseaseData) {
                                    // A JSON round trip gives each match its own copy of the value
                                    // item, so setting value and code on one copy leaves the
                                    // others unchanged.
                                    ValueItem matchedItem = JSONObject.parseObject(JSONObject.toJSONString(valueItem), ValueItem.class);
                                    matchedItem.setValue(cdssDiseaseResp.getRangeCode());
                                    matchedItem.setCode(cdssDiseaseResp.getCodeTableName());
                                    valueItems.add(matchedItem);
                                }
                            } else {
                                valueItems.add(valueItem);
                            }
                        }
                    }
                    ceItem.setListValue(valueItems);
                }
            }

            String conditionExpressionString = JSONObject.toJSONString(conditionExpression);
            paramMap.put("conditionExpression", conditionExpressionString);
            // The update is keyed by the rule's id, and the shared map carries the serialized
            // expression into the mapper.
            paramMap.put("id", rule.getId());
            baseMapper.updateConditionExpressionStringByRuleType(paramMap);
        }
    }

    @Override
    public String getMaxRuleBySpuId(String spuId) {
        // Fetches every standard code under the SPU from the drug base-info client, then returns
        // the one whose rule count is highest. On a tie, the first in mapper order wins: counts
        // [3, 7, 7] return the code of the first 7. It returns null when the client returns
        // nothing or no counts come back.
        List<String> spuIds = new ArrayList<>();
        spuIds.add(spuId);
        Result<List<String>> result = platDrugBaseInfoClient.getAllDrugStandardCodeBySpuId(spuIds);

        if (result != null && !CollectionUtils.isEmpty(result.getData())) {
            List<RuleCountDTO> ruleCountDTOS = ruleOrganRelationMapper.getMaxRuleBySpuId(result.getData());
            if (CollectionUtils.isEmpty(ruleCountDTOS)) {
                return null;
            }
            Long maxRuleCount = ruleCountDTOS.stream().mapToLong(ruleCountDto -> ruleCountDto.getRuleCount()).max().getAsLong();
            for (RuleCountDTO ruleCountDTO : ruleCountDTOS) {
                // Counts are compared by their string form, which compares the numeric values
                // rather than the identity of the boxed Long objects.
                if (ruleCountDTO.getRuleCount().toString().equals(maxRuleCount.toString())) {
                    return ruleCountDTO.getDrugCscCode();
                }
            }
        }
        return null;
    }

    @Override
    public List<RuleNumOfCscCode> getRuleCountForCscCodes(List<String> filterCodes) {
        // Null or empty input returns null rather than an empty list, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(filterCodes) || filterCodes.size() == 0) {
            return null;
        }
        return ruleOrganRelationMapper.getRuleCountForCscCodes(filterCodes);
    }

    @Override
    public AllDrugRulesItems autoFillRule(ManualRuleVO manualRuleVO){
        // Builds an AllDrugRulesItems holding one contraindication item and one indication item,
        // both filled from the first specification record found. A skuId, when given, takes
        // precedence. Otherwise the standard code is resolved to base-info rows, and their SKUs
        // are searched one by one until a search returns code 200 with data. Every failure path
        // throws BusinessException.
        log.info("自动填充禁忌和适应症：{}", JSONObject.toJSONString(manualRuleVO));
        // At least one of skuId and drugCscCode must be supplied.
        if (manualRuleVO.getSkuId() == null && org.apache.commons.lang3.StringUtils.isEmpty(manualRuleVO.getDrugCscCode())) {
            throw new BusinessException("skuId,drugCscCode 不同时为空");
        }
        Result<List<PlatDrugSpecificationDTO>> search = null;
        AllDrugRulesItems allDrugRulesItems = new AllDrugRulesItems("empty");
        DrugRules drugRules = new DrugRules("empty");
        allDrugRulesItems.setRules(drugRules);
        PlatDrugSpecificationVo platDrugSpecificationVo = new PlatDrugSpecificationVo();
        platDrugSpecificationVo.setBusinessChannel(manualRuleVO.getBusinessChannel());
        platDrugSpecificationVo.setBusinessChannelId(manualRuleVO.getBusinessChannelId());
        platDrugSpecificationVo.setResRequestAI(1);
        if (manualRuleVO.getSkuId() != null) {
            platDrugSpecificationVo.setSkuIds(Arrays.asList(manualRuleVO.getSkuId()));
            search = platDrugSpecificationClient.search(platDrugSpecificationVo);
        } else if (org.apache.commons.lang3.StringUtils.isNotBlank(manualRuleVO.getDrugCscCode())) {
            HashMap<String, List<String>> params = new HashMap<>();
            params.put("drugCscCodes", Arrays.asList(manualRuleVO.getDrugCscCode()));
            Result<List<PlatDrugBaseInfoDTO>> listResult = platDrugBaseInfoClient.listByDrugScsCode(params);
            List<PlatDrugBaseInfoDTO> data = listResult.getData();
            // A non-200 code or an empty list from the base-info lookup ends the call before any
            // specification search.
            if(!listResult.getCode().equals(200) || CollectionUtils.isEmpty(data)){
                throw new BusinessException("说明书不存在");
            }
            // 逐个尝试查询说明书，查到即停止
            for (PlatDrugBaseInfoDTO datum : data) {
                if(org.apache.commons.lang3.StringUtils.isNotBlank(datum.getSkuId())){
                    platDrugSpecificationVo.setSkuIds(Arrays.asList(Long.valueOf(datum.getSkuId())));
                }
                search = platDrugSpecificationClient.search(platDrugSpecificationVo);
                if(search.getCode().equals(200) && !CollectionUtils.isEmpty(search.getData())){
                    break;
                }
            }
        }
        // Only a successful, non-empty search reaches the rule-building code. Every other outcome
        // falls through to the exception at the end.
        if(search != null && search.getCode().equals(200) && ! CollectionUtils.isEmpty(search.getData())){
            PlatDrugSpecificationDTO data = search.getData().get(0);
            if(data == null){
                throw new BusinessException("说明书不存在");
            }
            List<ContraindicationRuleInfo> cItems = new ArrayList<>();
            if(!CollectionUtils.isEmpty(data.getContraindications())){
                // Only entries whose nameTableName is one of the modelEntity labels are kept. The
                // entry's codeTableName is stored as the rule code, and its code is stored as the
                // rule value.
                data.getContraindications().stream().filter(e ->
                        modelEntity.contains(e.getNameTableName())).forEach(contraindication -> {
                        ContraindicationRuleInfo contraindicationRuleInfo = new ContraindicationRuleInfo();
                        contraindicationRuleInfo.setCode(contraindication.getCodeTableName());
                        contraindicationRuleInfo.setValue(contraindication.getCode());
                        contraindicationRuleInfo.setName(contraindication.getName());
                        cItems.add(contraindicationRuleInfo);
                    }
                );
            }
            ContraindicationRuleItem contraindicationRuleItem = new ContraindicationRuleItem();
            contraindicationRuleItem.setDescription(data.getContraindication());
            // The contraindication item uses warning level D and the diagnosis item further down
            // uses warning level R.
            contraindicationRuleItem.setWarningLevel(RuleDicEnum.WARNING_D.getValue());
            contraindicationRuleItem.setContraindicationItemList(cItems);
            drugRules.setContraindicationRuleItemList(Arrays.asList(contraindicationRuleItem));


            List<DiagnosisRuleInfo> items = new ArrayList<>();
            if(!CollectionUtils.isEmpty(data.getDiagnosiss())){
                data.getDiagnosiss().stream().filter(e ->
                        modelEntity.contains(e.getNameTableName())).forEach(contraindication -> {
                        DiagnosisRuleInfo diagnosisRuleInfo = new DiagnosisRuleInfo();
                        diagnosisRuleInfo.setCode(contraindication.getCodeTableName());
                        diagnosisRuleInfo.setValue(contraindication.getCode());
                        diagnosisRuleInfo.setName(contraindication.getName());
                        items.add(diagnosisRuleInfo);
                    }
                );
            }
            DiagnosisRuleItem diagnosisRuleItem = new DiagnosisRuleItem();
            diagnosisRuleItem.setDescription(data.getIndication());
            diagnosisRuleItem.setWarningLevel(RuleDicEnum.WARNING_R.getValue());
            diagnosisRuleItem.setDiagnosisItemList(items);
            drugRules.setDiagnosisRuleItemList(Arrays.asList(diagnosisRuleItem));
            // The standard code is copied from the request, so it stays null when the lookup was
            // made by skuId alone.
            allDrugRulesItems.setDrugCscCode(manualRuleVO.getDrugCscCode());
            return allDrugRulesItems;
        }
        throw new BusinessException("说明书不存在");
    }



    /**
     * The entity-type labels accepted by autoFillRule's filters: disease, symptom and surgery
     * entities. Specification entries with any other nameTableName are skipped.
     */
    private static final List<String> modelEntity = new ArrayList<String>() {
        {
            add("疾病实体");
            add("症状实体");
            add("手术实体");
        }
    };
}
