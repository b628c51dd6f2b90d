/*
 * Flags duplicate drug therapy for one drug of a prescription. It checks first against history
 * prescriptions and then within the prescription itself. innerExecutor drives each pass the same
 * way: it replaces px.drugs with the list to check, calls checkDDIDupRuleForCommonConfig, and puts
 * the saved list back, so the prescription's drug list is shared, mutated state. Each pass asks
 * the platform ingredient client for every drug's ATC and composition codes. It then matches pairs
 * of drugs with identical codes and tests configured duplicate rules built from two code lists.
 * All findings go into one result list returned to the engine.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.DrugBaiscInfo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionFeign;
import com.garneno.cloud.ba.quake.application.assembler.DuplicateAssmbler;
import com.garneno.cloud.ba.quake.domain.common.enums.ChemicalCompositionEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ResultTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.enums.ScopeOfTimeEnum;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleExecutorUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleFilterUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DuplicatetherapyRuleObj;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.dao.DupContraryListMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DupListMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DuplicatetherapyMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.entity.UnionDuolicateRule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rule.service.CommonService;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.domain.rulerelation.dao.RuleOrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.paukov.combinatorics3.Generator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 通用重复用药规则执行器
 */
@Service
public class UnionDuplicateRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    private static final Logger log = LogManager.getLogger(UnionDuplicateRuleExecutor.class);
    @Autowired
    private DuplicatetherapyMapper duplicatetherapyMapper;
    @Autowired
    private DupListMapper dupListMapper;
    @Autowired
    private DupContraryListMapper dupContraryListMapper;
    @Autowired
    private PlatformDrugIngredientClient platformDrugIngredientClient;
    @Autowired
    private PrescriptionFeign prescriptionFeign;
    @Autowired
    private RuleOrganRelationMapper ruleOrganRelationMapper;
    @Autowired
    private CommonService commonService;


    /**
     * Runs the history passes before the self pass. One history pass runs per config only when
     * configs and a hospital code exist and the request carries no HIS history (hisEp). With
     * hisEp, a single pass uses that data and is tagged as the unfinished-course range. Config
     * items of any other type still trigger the history query but are otherwise ignored. The self
     * pass always runs last with a null tips type, which selects the in-prescription loader, pair
     * keys and messages.
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        log.info("UnionDDIRuleExecutor通用重复作用规则执行器");
        //保存处方中的备份药品集合
        List<Drug> tempDrugs = px.getTempDrugs();
        log.info("重复用药缓存药品为：{}", tempDrugs);
        // An empty placeholder result; it is added to the list only when a pass has a single drug
        // or gets no codes back.
        RuleCheckResult result = new RuleCheckResult();
        long beginTime = System.currentTimeMillis();
        log.info(px.getJztClaimNo() + "重复用药通用审方开始：" + beginTime);
        //获取需要审查的相关配置
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = RuleFilterUtils.getUnionRuleCheckConfigs(px.getHospitalCode());
        //有审查配置且未传入HIS端已审核数据时，按配置查询历史处方
        if (!CollectionUtils.isEmpty(ruleCheckConfigDetails) && !StringUtils.isEmpty(px.getHospitalCode())
                && CollectionUtils.isEmpty(px.getHisEp())) {
            for (RuleCheckConfigDetail ruleCheckConfigDetail : ruleCheckConfigDetails) {
                // The history query runs for every config, before its item type is checked.
                List<Map> prescriptionList = RuleExecutorUtils.getHisPrescriptionByParam(px, ruleCheckConfigDetail, null, false, false);
                //针对配置项进行分别执行
                if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
                    if (!CollectionUtils.isEmpty(prescriptionList)) {
                        executorHisDrugsDup(px, prescriptionList, drug, ruleCheckResults, RuleCheckTipsTypeEnum.UNION24RANGE.getType(), tempDrugs);
                    }
                } else if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
                    if (!CollectionUtils.isEmpty(prescriptionList)) {
                        executorHisDrugsDup(px, prescriptionList, drug, ruleCheckResults, RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType(), tempDrugs);
                    }
                }
            }
        } else if (!CollectionUtils.isEmpty(px.getHisEp())) {
            executorHisDrugsDupForHisEp(px, drug, ruleCheckResults, RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType(), tempDrugs);
        }
        log.info("重复用药复位药品为：{},当前处方设置的药品为：{}", tempDrugs, px.getDrugs());
        // Restores the saved list so the self pass sees only the current prescription's drugs,
        // whatever the history passes left behind.
        px.setDrugs(tempDrugs);
        // The null tips type makes this the in-prescription check, using the self loader,
        // drug-code pair keys and plain messages.
        ruleCheckResults = checkDDIDupRuleForCommonConfig(px, drug, ruleCheckResults, result, null);
        log.info("自身审查后,历史重复用药复位药品为：{}", tempDrugs);
        // Restored again after the self pass, so the prescription leaves this executor with its
        // own drug list.
        px.setDrugs(tempDrugs);
        long endTime = System.currentTimeMillis();
        log.info(px.getJztClaimNo() + "重复用药通用审方结束：" + endTime + "审方耗时调用耗时：" + (endTime - beginTime));
        return ruleCheckResults;
    }

    /**
     * Builds the history drug list, appends the drug under review, and runs the shared check on
     * that combined list. The check reads its input from px rather than from a parameter, so
     * px.drugs must be restored afterwards. The results list passed in is mutated and returned.
     */
    private List<RuleCheckResult> executorHisDrugsDup(Prescription px, List<Map> prescriptionList, Drug currentDrug, List<RuleCheckResult> ruleCheckResults, String tipsType, List<Drug> tempDrugs) {
        RuleCheckResult result = new RuleCheckResult();
        List<Drug> hisPsDrugs;
        if (!CollectionUtils.isEmpty(px.getHisEp())) {
            hisPsDrugs = RuleExecutorUtils.getDrugInfoFromHisPrescrip(px);
        } else {
            // Rows from the history query become Drug objects with only codes, name, route and
            // prescription numbers set.
            hisPsDrugs = getHisDrugInfo(prescriptionList);
        }
        // Adding the current drug is what lets the pair checks relate the history drugs to it.
        hisPsDrugs.add(currentDrug);
        px.setDrugs(hisPsDrugs);
        ruleCheckResults = checkDDIDupRuleForCommonConfig(px, currentDrug, ruleCheckResults, result, tipsType);
        px.setDrugs(tempDrugs);
        return ruleCheckResults;
    }

    /**
     * Same swap, check and restore sequence as executorHisDrugsDup, but the history drugs come
     * only from the HIS data carried in the prescription.
     */
    private List<RuleCheckResult>  executorHisDrugsDupForHisEp(Prescription px,Drug currentDrug,List<RuleCheckResult> ruleCheckResults,String tipsType,List<Drug> tempDrugs){
        RuleCheckResult result = new RuleCheckResult();
        List<Drug> hisPsDrugs = RuleExecutorUtils.getDrugInfoFromHisPrescrip(px);
        hisPsDrugs.add(currentDrug);
        px.setDrugs(hisPsDrugs);
        ruleCheckResults = checkDDIDupRuleForCommonConfig(px,currentDrug,ruleCheckResults,result,tipsType);
        px.setDrugs(tempDrugs);
        return ruleCheckResults;
    }

    /**
     * Maps each history row through fixed column keys. A missing key leaves that field null, and a
     * non-String value fails the cast. One Drug is made per row, so a drug repeated across
     * prescriptions appears once per row.
     */
    private List<Drug> getHisDrugInfo(List<Map> prescriptionList){
        List<Drug> hisPsDrugs = new ArrayList<>();
        for (Map<String, Object> pmap : prescriptionList) {
            Drug hisDrug = new Drug();
            hisDrug.setDrugCode((String) pmap.get("DrugCode"));
            hisDrug.setDrugCscCode((String) pmap.get("DrugCode_HDY"));
            hisDrug.setDrugName((String) pmap.get("DrugName_HDY"));
            hisDrug.setPrescriptionNo((String) pmap.get("PrescriptionNo"));
            hisDrug.setDrugRouteCode((String) pmap.get("DrugRouteCode_HDY"));
            hisDrug.setJztClaimNo((String) pmap.get("JZTClaimNo"));
            hisPsDrugs.add(hisDrug);
        }
        return hisPsDrugs;
    }

    /**
     * Shared check for every pass: it reads the drugs from px, loads their codes, then runs the
     * pair check and the rule check, both appending to ruleCheckResults. A blank tipsType means
     * the self pass. With one drug there is nothing to pair, so the placeholder result is added
     * and the list returned; the same happens when no codes come back.
     */
    private List<RuleCheckResult>  checkDDIDupRuleForCommonConfig(Prescription px, Drug drug, List<RuleCheckResult> ruleCheckResults, RuleCheckResult result, String tipsType) {
        List<Drug> drugs = px.getDrugs();
        if (drugs.size() == 1) {
            ruleCheckResults.add(result);
            return ruleCheckResults;
        }
        List<UnionPreCheckVO> actAndComposForPxDrugs;
        // The self loader dedupes drugs by standard and drug code. The union loader keeps one
        // entry per prescription, so history copies of a drug stay apart.
        if (StringUtils.isEmpty(tipsType)) {
            actAndComposForPxDrugs = this.loadChemicalCompositionByDrugs(px);
        } else {
            actAndComposForPxDrugs = this.loadUnionChemicalCompositionByDrugs(px);
        }
        if (CollectionUtils.isEmpty(actAndComposForPxDrugs)) {
            ruleCheckResults.add(result);
            return ruleCheckResults;
        }
        //查询重复用药
        this.checkUnionDuplicateByDrugs(px, drugs, drug, ruleCheckResults, actAndComposForPxDrugs, tipsType);
        //查询规则
        this.checkUnionDuplicateByRules(px, drugs, drug, ruleCheckResults, actAndComposForPxDrugs, tipsType);
        return ruleCheckResults;
    }

    /**
     * Tests configured duplicate rules, each holding two code lists. A rule fires only when
     * prescription codes hit both lists and at least one drug is matched by the first list but not
     * the second. Drugs from the two sides are then paired, and pairs with different standard
     * codes and equal routes are kept. Results are emitted only for kept entries whose drug is the
     * one under review.
     */
    private void checkUnionDuplicateByRules(Prescription px, List<Drug> drugs, Drug drug, List<RuleCheckResult> ruleCheckResults, List<UnionPreCheckVO> actAndComposForPxDrugs, String tipsType) {
        // Code list sent to the rule query; duplicate and empty codes are removed inside
        // loadUnionCheckRulesByType.
        List<String> actAndComposCodes = actAndComposForPxDrugs.stream().distinct().map(UnionPreCheckVO::getActOrCompoCode).collect(Collectors.toList());
        //加载规则
        List<DuplicatetherapyRuleObj> duplicatetherapyRuleObjs = this.loadUnionCheckRulesByType(RuleItemType.UNION_DUPLICATE_THERAPY.getType(), actAndComposCodes);
        if (CollectionUtils.isEmpty(duplicatetherapyRuleObjs)) {
            return;
        }
        for (DuplicatetherapyRuleObj duplicatetherapyRuleObj : duplicatetherapyRuleObjs) {
            List<String> dupInfoCodes;
            List<String> dupContraryInfoDupCodes;
            List<DupInfo> dupInfos = duplicatetherapyRuleObj.getDupLists();
            // The first entry's type decides, for the whole list, whether entries are compared by
            // composition code or by ATC code. An empty list falls to the else branch and yields no
            // codes, so the rule is skipped.
            if (!CollectionUtils.isEmpty(dupInfos) && dupInfos.get(0).getType().equals(ChemicalCompositionEnum.COMPOSITION.getType())) {
                dupInfoCodes = dupInfos.stream().map(DupInfo::getCode).collect(Collectors.toList());
            } else {
                dupInfoCodes = dupInfos.stream().map(DupInfo::getAtcCode).collect(Collectors.toList());
            }
            // The second list follows the same first-entry type rule as the first list.
            List<DupContraryInfo> dupContraryInfos = duplicatetherapyRuleObj.getDupItemList();
            if (!CollectionUtils.isEmpty(dupContraryInfos) && dupContraryInfos.get(0).getType().equals(ChemicalCompositionEnum.COMPOSITION.getType())) {
                dupContraryInfoDupCodes = dupContraryInfos.stream().map(DupContraryInfo::getCode).collect(Collectors.toList());
            } else {
                dupContraryInfoDupCodes = dupContraryInfos.stream().map(DupContraryInfo::getAtcCode).collect(Collectors.toList());
            }
            // A rule needs this prescription's codes on both of its lists; if either side has no
            // overlap, the rule cannot fire.
            if (Collections.disjoint(dupInfoCodes, actAndComposCodes) || Collections.disjoint(dupContraryInfoDupCodes, actAndComposCodes)){
                continue;
            }
            List<UnionPreCheckVO> containsDupInfo = new ArrayList<>();
            List<UnionPreCheckVO> containsDupContraryDupInfo = new ArrayList<>();
            for (UnionPreCheckVO unionPreCheckVO : actAndComposForPxDrugs) {
                if (StringUtils.isEmpty(unionPreCheckVO.getActOrCompoCode())) {
                    continue;
                }
                // Matching is by substring, not equality. For example, rule code AB123 contains
                // drug code AB1, so that entry counts for the rule.
                List<String> mapDupInfo = dupInfoCodes.stream().filter(d -> d.contains(unionPreCheckVO.getActOrCompoCode())).collect(Collectors.toList());
                if (mapDupInfo.size() > 0) {
                    containsDupInfo.add(unionPreCheckVO);
                }
                List<String> mapDDiDupInfo = dupContraryInfoDupCodes.stream().filter(d -> d.contains(unionPreCheckVO.getActOrCompoCode())).collect(Collectors.toList());
                if (mapDDiDupInfo.size() > 0) {
                    containsDupContraryDupInfo.add(unionPreCheckVO);
                }

            }
            List<String> containsDupInfosDrugCodes = containsDupInfo.stream().distinct().map(UnionPreCheckVO::getDrugCscCode).collect(Collectors.toList());
            List<String> containsDupContraryDupInfoDrugCodes = containsDupContraryDupInfo.stream().distinct().map(UnionPreCheckVO::getDrugCscCode).collect(Collectors.toList());
            // Keeps drugs matched by the first list but not the second. For example, first side
            // {A, B} and second side {B} leave {A}, so the rule goes on. {B} and {B} leave
            // nothing, so the rule is skipped.
            List<String> unIntersectCodes = containsDupInfosDrugCodes.stream().filter(c -> !containsDupContraryDupInfoDrugCodes.contains(c)).collect(Collectors.toList());
            if (unIntersectCodes.size() <= 0) {
                continue;
            }
            List<UnionPreCheckVO> finalContainsDrug = new ArrayList<>();
            // Every first-side entry is paired with every second-side entry, so 3 and 2 entries
            // give 6 pairs.
            final List<UnionPreCheckVO[]> pairs = containsDupInfo.stream().flatMap(cd -> containsDupContraryDupInfo.stream()
                            .map(cdc -> new UnionPreCheckVO[]{cd, cdc}))
                    .collect(Collectors.toList());
            for (UnionPreCheckVO[] unionPreCheckVOS : pairs) {
                UnionPreCheckVO firstUp = unionPreCheckVOS[0];
                UnionPreCheckVO thenUp = unionPreCheckVOS[1];
                // An entry can sit on both sides, and a drug paired with itself is not a
                // duplicate.
                if (firstUp.getDrugCscCode().equals(thenUp.getDrugCscCode())) {
                    continue;
                }
                // Looks drugs up by standard code and takes the first match; a code with no Drug
                // in the list makes get(0) throw.
                Drug firstDrug = drugs.stream().filter(d -> d.getDrugCscCode().equals(firstUp.getDrugCscCode())).collect(Collectors.toList()).get(0);
                Drug thenDrug = drugs.stream().filter(d -> d.getDrugCscCode().equals(thenUp.getDrugCscCode())).collect(Collectors.toList()).get(0);
                // Only drugs given by the same route count as duplicates. A missing route equals
                // an empty one, so two drugs without routes match.
                if (Optional.ofNullable(firstDrug.getDrugRouteCode()).orElse("").equals(Optional.ofNullable(thenDrug.getDrugRouteCode()).orElse(""))) {
                    finalContainsDrug.add(firstUp);
                    finalContainsDrug.add(thenUp);
                }
            }
            // Reduced to one entry per drug code and standard code; the TreeSet also reorders the
            // entries by that key.
            finalContainsDrug = finalContainsDrug.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(
                                    () -> new TreeSet<>(Comparator.comparing(o -> o.getDrugCoding() + ";" + o.getDrugCscCode()))),
                            ArrayList::new));
            List<String> preNos = finalContainsDrug.stream().distinct().map(UnionPreCheckVO::getPrescriptionNo).collect(Collectors.toList());
            // Claim numbers of the kept entries, with nulls removed, become the history
            // prescription numbers on each result.
            List<String> preJztNos = finalContainsDrug.stream().distinct().map(UnionPreCheckVO::getJztClaimNo).collect(Collectors.toList());
            preNos.removeAll(Collections.singleton(null));
            preJztNos.removeAll(Collections.singleton(null));
            finalContainsDrug.stream().forEach(f -> {
                RuleCheckResult ruleCheckResult = new RuleCheckResult();
                Drug dupDrug = drugs.stream().filter(d -> d.getDrugCscCode().equals(f.getDrugCscCode())).collect(Collectors.toList()).get(0);
                // The drug named in the message is the first prescription drug whose drug code
                // differs from the entry's.
                Drug otherDrug = drugs.stream().filter(d -> !d.getDrugCode().equals(f.getDrugCoding())).collect(Collectors.toList()).get(0);
                // Only entries for the drug under review produce results, so each call reports for
                // its own drug, one result per kept entry of that drug.
                if (dupDrug.getDrugCscCode().equals(drug.getDrugCscCode())) {
                    getFianlResult(tipsType, duplicatetherapyRuleObj, preJztNos, ruleCheckResult, dupDrug, otherDrug);
                    ruleCheckResults.add(ruleCheckResult);
                }
            });
        }

    }

    /**
     * Fills a rule-based result from the rule and the duplicated drug, starting as a general-rule
     * result. For either history tips type it becomes a history-check result with the time scope
     * and claim numbers. Its message then names the other drug and quotes the rule description.
     * For a blank tips type, the text set by setRuleCheckResultInfo stays.
     */
    private void getFianlResult(String tipsType, DuplicatetherapyRuleObj duplicatetherapyRuleObj, List<String> preJztNos, RuleCheckResult ruleCheckResult, Drug dupDrug, Drug otherDrug) {
        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, dupDrug, duplicatetherapyRuleObj, this);
        ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
        ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        ruleCheckResult.setResultType(ResultTypeEnum.PTGZ.getIndex());
        ruleCheckResult.setDrugResultType(RuleItemType.DUPLICATE_THERAPY);
        if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setHisDupPresptsNos(preJztNos);
            ruleCheckResult.setScopeOfTime(ScopeOfTimeEnum.RANGE24.getType());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(24小时内处方").append("@").append(")药品").append(otherDrug.getDrugName()).append("与当前药品存在重复用药").append(",原因是：")
                    .append(duplicatetherapyRuleObj.getDescription());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
        if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setHisDupPresptsNos(preJztNos);
            ruleCheckResult.setScopeOfTime(ScopeOfTimeEnum.RANGEHIS.getType());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(历史用药疗程").append("@").append(")药品").append(otherDrug.getDrugName()).append("与当前药品存在重复用药").append(",原因是：")
                    .append(duplicatetherapyRuleObj.getDescription());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
    }

    /**
     * Loads rules of the given type whose codes match, keeps only those with a live platform
     * organisation relation, and attaches both code lists to each rule. It returns an empty list
     * when no rule matches or no relation is found, so callers can skip on empty.
     */
    private List<DuplicatetherapyRuleObj> loadUnionCheckRulesByType(String type, List<String> actAndComposCodes) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("unionType", type);
        actAndComposCodes = actAndComposCodes.stream().distinct().collect(Collectors.toList());
        paramMap.put("actAndComposCodes", actAndComposCodes);
        // The map holds this same list object, so removing empty codes here still reaches the
        // query below.
        actAndComposCodes.removeAll(Collections.singleton(""));
        List<DuplicatetherapyRule> duplicatetherapyRules = duplicatetherapyMapper.selectDupRulesByParam(paramMap);
        List<Long> ids = duplicatetherapyRules.stream().map(Rule::getId).collect(Collectors.toList());
        QueryWrapper qw = new QueryWrapper();
        // Returning here keeps the in() filter below from receiving an empty id list.
        if (CollectionUtils.isEmpty(duplicatetherapyRules)) {
            return new ArrayList<>();
        }
        //通过机构关系筛选出平台规则的id，再查询对应的规则数据
        qw.eq("rule_type", "unionduplicatetherapy");
        qw.eq("rule_from_type", "platform");
        qw.eq("is_delete", "no");
        qw.in("rule_id", ids);
        List<RuleOrganRelation> organRelations = ruleOrganRelationMapper.selectList(qw);
        List<Long> oRuleIds = organRelations.stream().map(AbstractRelation::getRuleId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(oRuleIds)) {
            return new ArrayList<>();
        }
        // Rules are reloaded by the ids that have a matching relation, not by the first query's
        // result.
        List<DuplicatetherapyRule> dupRules = duplicatetherapyMapper.selectBatchIds(oRuleIds);
        List<DuplicatetherapyRuleObj> duplicatetherapyRuleObjs = DuplicateAssmbler.toList(dupRules);
        // Two list queries run per rule, both filtered on the rule id as parent_id.
        duplicatetherapyRuleObjs.stream().forEach(d -> {
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("parent_id", d.getId());
            List<DupInfo> dupInfos = dupListMapper.selectList(queryWrapper);
            List<DupContraryInfo> dupContraryInfos = dupContraryListMapper.selectList(queryWrapper);
            d.setDupLists(dupInfos);
            d.setDupItemList(dupContraryInfos);
        });
        return duplicatetherapyRuleObjs;
    }

    /**
     * Pairs every two code entries and reports pairs whose codes are identical. In the self pass
     * (blank tipsType), a pair counts when drug codes differ, blood-entry flags agree and one side
     * is the drug under review. The first such pair yields one result and stops the loop. In
     * history passes, qualifying pairs are gathered and summarised into one result after the loop.
     */
    private void checkUnionDuplicateByDrugs(Prescription px, List<Drug> drugs, Drug drug, List<RuleCheckResult> ruleCheckResults, List<UnionPreCheckVO> actAndComposForPxDrugs, String tipsType) {
        List<String> hisPresNos = Lists.newArrayList();
        List<String> hisJztNos = Lists.newArrayList();
        // Only codes of at least seven characters take part, which also keeps the five-character
        // substring calls below in range.
        actAndComposForPxDrugs = actAndComposForPxDrugs.stream().filter(u -> u.getActOrCompoCode().length() >= 7).collect(Collectors.toList());
        //两两组合后去重
        List<List<UnionPreCheckVO>> list = UnionDuplicateRuleExecutor.combination(actAndComposForPxDrugs, 2);
        if (StringUtils.isEmpty(tipsType)) {
            // Pairs whose two sides name the same drugs, by drug code and standard code, through
            // the same codes collapse to one.
            list = list.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(
                                    () -> new TreeSet<>(Comparator.comparing(o -> o.get(0).getDrugCoding() + ";" + o.get(0).getDrugCscCode() + ";" + o.get(0).getActOrCompoCode() + ";" + o.get(1).getDrugCoding() + ";" + o.get(1).getDrugCscCode() + ";" + o.get(1).getActOrCompoCode()))),
                            ArrayList::new));
        } else {
            // History checks key pairs by prescription number, standard code and code instead, so
            // the same drug on different prescriptions stays a separate pair.
            list = list.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(
                                    () -> new TreeSet<>(Comparator.comparing(o -> o.get(0).getPrescriptionNo() + ";" + o.get(0).getDrugCscCode() + ";" + o.get(0).getActOrCompoCode() + ";" + o.get(1).getPrescriptionNo() + ";" + o.get(1).getDrugCscCode() + ";" + o.get(1).getActOrCompoCode()))),
                            ArrayList::new));
        }
        for (List<UnionPreCheckVO> unionPreCheckVOS : list) {
            UnionPreCheckVO firstUV = unionPreCheckVOS.get(0);
            UnionPreCheckVO thenUV = unionPreCheckVOS.get(1);
            if (!StringUtils.isEmpty(tipsType)) {
                // Null claim numbers compare as empty, so two entries without one count as the
                // same claim and the pair is skipped.
                String FpresNo = Optional.ofNullable(firstUV.getJztClaimNo()).orElse("");
                String TpresNo = Optional.ofNullable(thenUV.getJztClaimNo()).orElse("");
                // A pair goes on only if the claims differ, both codes are equal, and at least one
                // side has an empty prescription number.
                if (FpresNo.equals(TpresNo)
                        || !firstUV.getActOrCompoCode().substring(0, 5).equals(thenUV.getActOrCompoCode().substring(0, 5))
                        || !firstUV.getActOrCompoCode().equals(thenUV.getActOrCompoCode())
                        || !(StringUtils.isEmpty(firstUV.getPrescriptionNo()) || StringUtils.isEmpty(thenUV.getPrescriptionNo()))) {
                    continue;
                }
                // Drugs are found by both standard code and drug code; no match makes get(0)
                // throw.
                Drug fistDrug = drugs.stream().filter(d -> d.getDrugCscCode().equals(firstUV.getDrugCscCode()) && d.getDrugCode().equals(firstUV.getDrugCoding())).collect(Collectors.toList()).get(0);
                Drug thenDrug = drugs.stream().filter(d -> d.getDrugCscCode().equals(thenUV.getDrugCscCode()) && d.getDrugCode().equals(thenUV.getDrugCoding())).collect(Collectors.toList()).get(0);
                // Routes must agree, with a missing route counting as empty, and one side must be
                // the drug under review.
                if (!Optional.ofNullable(fistDrug.getDrugRouteCode()).orElse("").equals(Optional.ofNullable(thenDrug.getDrugRouteCode()).orElse("")) || !(fistDrug.getDrugCscCode().equals(drug.getDrugCscCode()) || thenDrug.getDrugCscCode().equals(drug.getDrugCscCode()))) {
                    continue;
                }
                //符合条件的
                List<String> preNos = unionPreCheckVOS.stream().distinct().map(UnionPreCheckVO::getPrescriptionNo).collect(Collectors.toList());
                List<String> hisPreNos = unionPreCheckVOS.stream().distinct().map(UnionPreCheckVO::getJztClaimNo).collect(Collectors.toList());
                preNos.removeAll(Collections.singleton(null));
                hisPresNos.addAll(preNos);
                hisJztNos.addAll(hisPreNos);
                // Nulls are removed after each add, so the claim list never holds null.
                hisJztNos.removeAll(Collections.singleton(null));
            } else {
                // Self pass: the same drug code on both sides means one drug, and otherwise the
                // two codes must be equal.
                if (firstUV.getDrugCoding().equals(thenUV.getDrugCoding())
                        || !firstUV.getActOrCompoCode().substring(0, 5).equals(thenUV.getActOrCompoCode().substring(0, 5))
                        || !firstUV.getActOrCompoCode().equals(thenUV.getActOrCompoCode())) {
                    continue;
                }
                Drug fistDrug = drugs.stream().filter(d -> d.getDrugCscCode().equals(firstUV.getDrugCscCode())).collect(Collectors.toList()).get(0);
                Drug thenDrug = drugs.stream().filter(d -> d.getDrugCscCode().equals(thenUV.getDrugCscCode())).collect(Collectors.toList()).get(0);
                // A missing blood-entry flag counts as true, so null and true match while false
                // differs.
                if (!Optional.ofNullable(fistDrug.getInBlood()).orElse(true).equals(Optional.ofNullable(thenDrug.getInBlood()).orElse(true))
                        || !(fistDrug.getDrugCscCode().equals(drug.getDrugCscCode()) || thenDrug.getDrugCscCode().equals(drug.getDrugCscCode()))) {
                    continue;
                }
                RuleCheckResult ruleCheckResult = this.getRuleCheckResult(drugs, drug);
                ruleCheckResults.add(ruleCheckResult);
                // Stops at the first qualifying pair, so the self pass adds at most one result per
                // call.
                break;
            }
        }
        // One summary result covers all matched history pairs and carries the claim numbers
        // gathered across them.
        if (!CollectionUtils.isEmpty(hisPresNos)) {
            RuleCheckResult ruleCheckResult = this.getRuleCheckResult(drug, tipsType, hisJztNos);
            ruleCheckResults.add(ruleCheckResult);
        }
    }

    /**
     * Builds the self-pass result for the drug under review. The message names it and the first
     * prescription drug with a different drug code. For example, with drugs A, B and C and B under
     * review, it reads B与A存在重复用药.
     */
    private RuleCheckResult getRuleCheckResult(List<Drug> drugs, Drug drug) {
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        ruleCheckResult.setDrugName(drug.getDrugName());
        ruleCheckResult.setDrugSpec(drug.getDrugSpec());
        ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
        ruleCheckResult.setResultType(ResultTypeEnum.TYGZ.getIndex());
        ruleCheckResult.setDrugResultType(RuleItemType.DUPLICATE_THERAPY);
        ruleCheckResult.setSkuId(drug.getSkuId());
        ruleCheckResult.setSpuId(drug.getSpuId());
        if (ruleCheckResult.getLevel().getCode().equals(RuleTipsType.OK.getCode())) {
            ruleCheckResult.setLevel(RuleTipsType.I);
        }
        StringBuffer sb = new StringBuffer();
        Drug otherDrug = drugs.stream().filter(d -> !d.getDrugCode().equals(drug.getDrugCode())).collect(Collectors.toList()).get(0);
        sb.append(drug.getDrugName()).append("与").append(otherDrug.getDrugName()).append("存在重复用药");
        ruleCheckResult.setRuleMsgText(sb.toString());
        ruleCheckResult.setMsg(sb.toString());
        return ruleCheckResult;
    }

    /**
     * Builds the history-pass summary result. For either history tips type it switches to the
     * history-check types, sets the time scope and claim numbers, and uses a message without drug
     * names. Any other tips type keeps only the general-rule fields.
     */
    private RuleCheckResult getRuleCheckResult(Drug drug, String tipsType, List<String> hisJztNos) {
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        ruleCheckResult.setDrugName(drug.getDrugName());
        ruleCheckResult.setDrugSpec(drug.getDrugSpec());
        ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
        ruleCheckResult.setResultType(ResultTypeEnum.TYGZ.getIndex());
        ruleCheckResult.setDrugResultType(RuleItemType.DUPLICATE_THERAPY);
        ruleCheckResult.setSpuId(drug.getSpuId());
        ruleCheckResult.setSkuId(drug.getSkuId());
        if (ruleCheckResult.getLevel().getCode().equals(RuleTipsType.OK.getCode())) {
            ruleCheckResult.setLevel(RuleTipsType.I);
        }
        if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setScopeOfTime(ScopeOfTimeEnum.RANGE24.getType());
            ruleCheckResult.setHisDupPresptsNos(hisJztNos);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(24小时内处方").append("@").append(")").append("与当前药品存在重复用药");
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
        if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setScopeOfTime(ScopeOfTimeEnum.RANGEHIS.getType());
            ruleCheckResult.setHisDupPresptsNos(hisJztNos);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(历史用药疗程处方").append("@").append(")").append("与当前药品存在重复用药");
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
        return ruleCheckResult;
    }

    /**
     * Generates all unordered combinations of the given size from the list, never repeating an
     * element within one combination.
     */
    public static <T> List<List<T>> combination(List<T> list, Integer length) {
        return Generator.combination(list)
                .simple(length)
                .stream().collect(Collectors.toList());
    }

    /**
     * Self-pass loader. Drugs are reduced to one per standard code and drug code and sent to the
     * platform for their code strings. The strings are split into ATC and composition entries, and
     * ATC entries are expanded through the parent-code call. The merged list keeps one entry per
     * code, standard code and drug code, so a code shared by two drugs appears once for each drug.
     */
    public List<UnionPreCheckVO> loadChemicalCompositionByDrugs(Prescription px) {
        List<String> atcAndCompo = new ArrayList<>();
        List<UnionPreCheckVO> atcAndCompoRefDrugs = new ArrayList<>();
        List<UnionPreCheckVO> upcs = new ArrayList<>();
        for (Drug drug : px.getDrugs()) {
            UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
            unionPreCheckVO.setDrugCscCode(drug.getDrugCscCode());
            unionPreCheckVO.setDrugCoding(drug.getDrugCode());
            unionPreCheckVO.setDrugName(drug.getDrugName());
            unionPreCheckVO.setPrescriptionNo(drug.getPrescriptionNo());
            unionPreCheckVO.setSkuId(drug.getSkuId());
            unionPreCheckVO.setSpuId(drug.getSpuId());
            unionPreCheckVO.setJztClaimNo(drug.getJztClaimNo());
            upcs.add(unionPreCheckVO);
        }
        // Deduped before the platform call, so a drug repeated in the prescription is looked up
        // once.
        upcs = upcs.stream().collect(
                Collectors.collectingAndThen(
                        Collectors.toCollection(
                                () -> new TreeSet<>(Comparator.comparing(o -> o.getDrugCscCode() + ";" + o.getDrugCoding()))),
                        ArrayList::new));
        DrugBaiscInfo drugBaiscInfo = new DrugBaiscInfo();
        drugBaiscInfo.setUpcs(upcs);
        Result<List> result = platformDrugIngredientClient.getDrugRefChemicalListByDrugBasicInfos(drugBaiscInfo);
        List<LinkedHashMap<String, Object>> drugRefVOS = result.getData();
        List<UnionPreCheckVO> atcCodeRefDrugs = new ArrayList<>();
        List<UnionPreCheckVO> compoCodeRefDrugs = new ArrayList<>();
        this.setAtcCodeRefDrugs(atcCodeRefDrugs, compoCodeRefDrugs, drugRefVOS);
        // Empty ATC entries are dropped before the parent-code lookup; composition entries are not
        // filtered here.
        atcCodeRefDrugs = atcCodeRefDrugs.stream().filter(r -> !StringUtils.isEmpty(r.getActOrCompoCode())).collect(Collectors.toList());
        //返回值中会返回所有父类的ATC码
        final Result res = platformDrugIngredientClient.getAllParantCodesByActCode(atcCodeRefDrugs);
        final List<UnionPreCheckVO> unionPreCheckVOS = (List<UnionPreCheckVO>) res.getData();
        atcAndCompo.addAll(unionPreCheckVOS.stream().map(UnionPreCheckVO::getActOrCompoCode).collect(Collectors.toList()));
        // The ATC side comes entirely from what the parent-code call returns.
        atcAndCompoRefDrugs.addAll(unionPreCheckVOS);
        atcAndCompoRefDrugs.addAll(compoCodeRefDrugs);
        atcAndCompoRefDrugs = atcAndCompoRefDrugs.stream().collect(
                Collectors.collectingAndThen(
                        Collectors.toCollection(
                                () -> new TreeSet<>(Comparator.comparing(o -> o.getActOrCompoCode() + ";" + o.getDrugCscCode() + ";" + o.getDrugCoding()))),
                        ArrayList::new));
        return atcAndCompoRefDrugs;
    }

    /**
     * Turns each platform row into entries, one per composition code and one per ATC code, each
     * carrying the row's drug identifiers. The entries go into the two lists passed in.
     */
    public void setAtcCodeRefDrugs(List<UnionPreCheckVO> atcCodeRefDrugs, List<UnionPreCheckVO> compoCodeRefDrugs, List<LinkedHashMap<String, Object>> drugRefVOS) {
        for (LinkedHashMap<String, Object> drugRefMap : drugRefVOS) {
            String refCodes = (String) drugRefMap.get("codes");
            // Both ASCII and full-width semicolons separate composition codes, so C1;C2；C3 gives
            // C1, C2 and C3. An empty string yields one empty code.
            refCodes = refCodes.replaceAll(";", "；");
            //先添加化合物编码
            List<String> compoCodeArr = Arrays.asList(refCodes.trim().split("；"));
            for (String compoCode : compoCodeArr) {
                UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
                unionPreCheckVO.setDrugCscCode((String) drugRefMap.get("drugStandardCode"));
                unionPreCheckVO.setDrugCoding((String) drugRefMap.get("drugCoding"));
                unionPreCheckVO.setDrugName((String) drugRefMap.get("drugName"));
                unionPreCheckVO.setPrescriptionNo((String) drugRefMap.get("prescriptionNo"));
                unionPreCheckVO.setJztClaimNo((String) drugRefMap.get("jztClaimNo"));
                // Composition entries carry the spu value; the ATC entries below do not.
                unionPreCheckVO.setSpuId((String) drugRefMap.get("spu"));
                unionPreCheckVO.setActOrCompoCode(compoCode);
                compoCodeRefDrugs.add(unionPreCheckVO);
            }
            // actCodes is split only on the ASCII semicolon; full-width semicolons and spaces are
            // then stripped from each piece.
            List<String> atcArr = Arrays.asList(((String) drugRefMap.get("actCodes")).trim().split(";"));
            for (String atcCode : atcArr) {
                atcCode = atcCode.replaceAll(";", "");
                atcCode = atcCode.replaceAll("；", "");
                atcCode = atcCode.trim();
                UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
                unionPreCheckVO.setDrugCscCode((String) drugRefMap.get("drugStandardCode"));
                unionPreCheckVO.setActOrCompoCode(atcCode);
                unionPreCheckVO.setPrescriptionNo((String) drugRefMap.get("prescriptionNo"));
                unionPreCheckVO.setDrugCoding((String) drugRefMap.get("drugCoding"));
                unionPreCheckVO.setDrugName((String) drugRefMap.get("drugName"));
                unionPreCheckVO.setJztClaimNo((String) drugRefMap.get("jztClaimNo"));
                atcCodeRefDrugs.add(unionPreCheckVO);
            }
        }
    }

    //通用重复用药
    public List<UnionPreCheckVO> loadUnionChemicalCompositionByDrugs(Prescription px) {
        // History-pass loader. Unlike the self loader, it does not dedupe drugs before the
        // platform call, so each history row is looked up with its own prescription and claim
        // numbers.
        List<String> atcAndCompo = new ArrayList<>();
        List<UnionPreCheckVO> atcAndCompoRefDrugs = new ArrayList<>();
        List<UnionPreCheckVO> upcs = new ArrayList<>();
        for (Drug drug : px.getDrugs()) {
            UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
            unionPreCheckVO.setDrugCscCode(drug.getDrugCscCode());
            unionPreCheckVO.setDrugCoding(drug.getDrugCode());
            unionPreCheckVO.setDrugName(drug.getDrugName());
            unionPreCheckVO.setPrescriptionNo(drug.getPrescriptionNo());
            unionPreCheckVO.setJztClaimNo(drug.getJztClaimNo());
            unionPreCheckVO.setSkuId(drug.getSkuId());
            unionPreCheckVO.setSpuId(drug.getSpuId());
            upcs.add(unionPreCheckVO);
        }
        DrugBaiscInfo drugBaiscInfo = new DrugBaiscInfo();
        drugBaiscInfo.setUpcs(upcs);
        Result<List> result = platformDrugIngredientClient.getDrugRefChemicalListByDrugBasicInfos(drugBaiscInfo);
        List<LinkedHashMap<String, Object>> drugRefVOS = result.getData();
        List<UnionPreCheckVO> atcCodeRefDrugs = new ArrayList<>();
        List<UnionPreCheckVO> compoCodeRefDrugs = new ArrayList<>();
        this.setAtcCodeRefDrugs(atcCodeRefDrugs, compoCodeRefDrugs, drugRefVOS);
        atcCodeRefDrugs = atcCodeRefDrugs.stream().filter(r -> !StringUtils.isEmpty(r.getActOrCompoCode())).collect(Collectors.toList());
        //返回值中会返回所有父类的ATC码
        final Result res = platformDrugIngredientClient.getAllParantCodesByActCode(atcCodeRefDrugs);
        final List<UnionPreCheckVO> unionPreCheckVOS = (List<UnionPreCheckVO>) res.getData();
        atcAndCompo.addAll(unionPreCheckVOS.stream().map(UnionPreCheckVO::getActOrCompoCode).collect(Collectors.toList()));
        atcAndCompoRefDrugs.addAll(unionPreCheckVOS);
        atcAndCompoRefDrugs.addAll(compoCodeRefDrugs);
        // Without HIS data, entries are unique per code, standard code and prescription number;
        // with HIS data, per code, drug code and claim number. Either way one drug on two
        // prescriptions keeps two entries, which the history pair check needs. A null field joins
        // the key as the text null, so entries missing the same field still collapse.
        if (CollectionUtils.isEmpty(px.getHisEp())) {
            atcAndCompoRefDrugs = atcAndCompoRefDrugs.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(
                                    () -> new TreeSet<>(Comparator.comparing(o -> o.getActOrCompoCode() + ";" + o.getDrugCscCode() + ";" + o.getPrescriptionNo()))),
                            ArrayList::new));
        } else {
            atcAndCompoRefDrugs = atcAndCompoRefDrugs.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(
                                    () -> new TreeSet<>(Comparator.comparing(o -> o.getActOrCompoCode() + ";" + o.getDrugCoding() + ";" + o.getJztClaimNo()))),
                            ArrayList::new));
        }
        return atcAndCompoRefDrugs;
    }

    /**
     * Applies to every prescription and drug; all filtering happens inside the passes.
     */
    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        return true;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.UNION_CHECK;
    }

    /**
     * The same type is used to load rules in checkUnionDuplicateByRules.
     */
    @Override
    public RuleItemType getItemType() {
        return RuleItemType.UNION_DUPLICATE_THERAPY;
    }

    /**
     * Returns a new empty rule whatever relation or engine is passed.
     */
    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        return new UnionDuolicateRule();
    }

}
