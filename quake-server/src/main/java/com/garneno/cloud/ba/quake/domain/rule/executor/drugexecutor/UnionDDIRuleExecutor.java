/*
 * Checks whether the drug under review interacts with other drugs. Every drug is resolved to
 * composition codes and ATC-style codes through the platform ingredient client. Platform
 * interaction rules are loaded whose two code lists both match, and drugs are paired across those
 * lists. innerExecutor first checks history drugs (24-hour or unfinished-course prescriptions
 * chosen by the hospital's union config, or the prescription's hisEp data), then the current
 * prescription alone. The drug list under test is passed by temporarily replacing px's drugs and
 * restoring the saved list, so the check methods must run between those setDrugs calls; each rule
 * adds at most one finding to the shared result list.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.DrugBaiscInfo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionFeign;
import com.garneno.cloud.ba.quake.application.assembler.DDIRuleAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.ChemicalCompositionEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ResultTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleExecutorUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleFilterUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DdiRuleObj;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.dao.DdiContraryListMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DdiListMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DdiMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.entity.UnionDDIRule;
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
 * 通用重复作用-通用
 */
@Service
public class UnionDDIRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {
    private static final Logger log = LogManager.getLogger(UnionDDIRuleExecutor.class);

    /**
     * Reads rule-to-organisation relations; loadUnionCheckRulesByType keeps only candidate rules
     * that have a live platform relation of type unionddi.
     */
    @Autowired
    private RuleOrganRelationMapper ruleOrganRelationMapper;
    /**
     * Used twice per rule load: first to find candidate rules by code and union type, then to
     * reload the rules that survive the relation filter by id.
     */
    @Autowired
    private DdiMapper ddiMapper;
    /**
     * Supplies the first code list of each rule (the ddi item list), joined to rules through
     * parent_id.
     */
    @Autowired
    private DdiListMapper ddiListMapper;
    /**
     * Supplies the second, contrary code list of each rule, joined to rules through parent_id.
     */
    @Autowired
    private DdiContraryListMapper ddiContraryListMapper;
    /**
     * Remote source of drug composition codes, ATC-style codes and their parent codes;
     * loadChemicalCompositionByDrugs calls it twice per invocation.
     */
    @Autowired
    private PlatformDrugIngredientClient platformDrugIngredientClient;
    @Autowired
    private PrescriptionFeign prescriptionFeign;
    @Autowired
    private CommonService commonService;

    /**
     * Collects every finding for drug: history checks run first, then the current-prescription
     * check with a null tipsType. The config-driven history branch needs union configs, a hospital
     * code and an empty hisEp; otherwise a non-empty hisEp is checked as an unfinished-course
     * range, and with neither only the current prescription is checked.
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("UnionDDIRuleExecutor通用重复作用规则执行器 ");
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult result = new RuleCheckResult();

        long beginTime = System.currentTimeMillis();
        log.info(px.getJztClaimNo()+"相互作用通用审方开始："+beginTime);

        // Saved so each history check can restore px's drug list after swapping in history drugs;
        // the final current-prescription check also runs on it.
        List<Drug> tempDrugs = px.getTempDrugs();
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = RuleFilterUtils.getUnionRuleCheckConfigs(px.getHospitalCode());
        if (!CollectionUtils.isEmpty(ruleCheckConfigDetails) && !StringUtils.isEmpty(px.getHospitalCode()) && CollectionUtils.isEmpty(px.getHisEp())) {
            for (RuleCheckConfigDetail ruleCheckConfigDetail : ruleCheckConfigDetails) {
                // Fetched for every config entry before its type is tested; only the two range
                // types below use the list.
                List<Map> prescriptionList = RuleExecutorUtils.getHisPrescriptionByParam(px, ruleCheckConfigDetail, null, false, false);
                // 24-hour range entries are checked with the UNION24RANGE tag and then continue
                // skips the unfinished-range test for this entry.
                if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
                    if (!CollectionUtils.isEmpty(prescriptionList)) {
                        executorHisDrugsDDI(px, prescriptionList, drug, ruleCheckResults, RuleCheckTipsTypeEnum.UNION24RANGE.getType(), tempDrugs);
                    }
                    continue;
                }

                // Unfinished-course entries are checked the same way, tagged UNIONUNFINISHRANGE so
                // their messages get the history-course prefix.
                if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
                    if (!CollectionUtils.isEmpty(prescriptionList)) {
                        executorHisDrugsDDI(px, prescriptionList, drug, ruleCheckResults, RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType(), tempDrugs);
                    }
                }
            }
        } else {
            if (!CollectionUtils.isEmpty(px.getHisEp())) {
                // hisEp history is checked as an unfinished-course range whenever the
                // config-driven branch is not taken.
                executorHisDrugsDDIForHisEp(px, drug, ruleCheckResults, RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType(), tempDrugs);
            }
        }

        //执行当前药品规则
        px.setDrugs(tempDrugs);
        // A null tipsType selects the current-prescription branch of checkDDIRuleForCommonConfig,
        // which pairs drugs without prescription-number conditions and adds no range prefix to
        // messages.
        checkDDIRuleForCommonConfig(px, drug, ruleCheckResults, result, null);
        // Restores px's drug list once more after the current-prescription check.
        px.setDrugs(tempDrugs);

        long endTime = System.currentTimeMillis();
        // Logs the claim number with the end time and the elapsed milliseconds.
        log.info(px.getJztClaimNo()+"相互作用通用审方结束："+endTime+"审方耗时调用耗时："+(endTime-beginTime));
        return ruleCheckResults;
    }

    /**
     * 用于执行 LHSF,24小时，未完成处方里的重复作用
     */
    private List<RuleCheckResult> executorHisDrugsDDI(Prescription px, List<Map> prescriptionList,
                                                      Drug currentDrug, List<RuleCheckResult> ruleCheckResults, String tipsType,
                                                      List<Drug> tempDrugs) {
        RuleCheckResult result = new RuleCheckResult();

        // History rows become Drug objects and the drug under review is appended, so pairs can
        // form between it and the history drugs.
        List<Drug> hisPsDrugs = getHisDrugInfo(prescriptionList);
        hisPsDrugs.add(currentDrug);
        // checkDDIRuleForCommonConfig and loadChemicalCompositionByDrugs read the drug list from
        // px, so it is swapped here and set back to tempDrugs right after the check.
        px.setDrugs(hisPsDrugs);
        // The check returns the same list object it was given, so the caller's list holds the new
        // findings.
        ruleCheckResults = checkDDIRuleForCommonConfig(px, currentDrug, ruleCheckResults, result, tipsType);
        px.setDrugs(tempDrugs);
        return ruleCheckResults;
    }

    /**
     * 用于执行 LHSF,24小时，未完成处方里的重复作用
     */
    private List<RuleCheckResult> executorHisDrugsDDIForHisEp(Prescription px, Drug currentDrug, List<RuleCheckResult> ruleCheckResults, String tipsType,
                                                              List<Drug> tempDrugs) {
        RuleCheckResult result = new RuleCheckResult();
        // History drugs come from the prescription's own data through RuleExecutorUtils instead of
        // a list fetched per config entry.
        List<Drug> hisPsDrugs = RuleExecutorUtils.getDrugInfoFromHisPrescrip(px);
        hisPsDrugs.add(currentDrug);
        px.setDrugs(hisPsDrugs);
        ruleCheckResults = checkDDIRuleForCommonConfig(px, currentDrug, ruleCheckResults, result, tipsType);
        px.setDrugs(tempDrugs);
        return ruleCheckResults;
    }

    /**
     * Maps each history row to a Drug by fixed column keys; DrugCode_HDY becomes the CSC code,
     * which later links composition VOs back to Drugs. Missing keys leave fields null, and a
     * non-String value throws ClassCastException.
     */
    private List<Drug> getHisDrugInfo(List<Map> prescriptionList) {
        List<Drug> hisPsDrugs = new ArrayList<>(prescriptionList.size());
        for (Map<String, Object> pmap : prescriptionList) {
            Drug hisDrug = new Drug();
            hisDrug.setDrugCode((String) pmap.get("DrugCode"));
            hisDrug.setDrugCscCode((String) pmap.get("DrugCode_HDY"));
            hisDrug.setPrescriptionNo((String) pmap.get("PrescriptionNo"));
            hisDrug.setDrugName((String) pmap.get("DrugName_HDY"));
            hisDrug.setJztClaimNo((String) pmap.get("JZTClaimNo"));
            hisDrug.setSkuId((String) pmap.get("sku_id"));
            hisDrug.setSpuId((String) pmap.get("spu_id"));
            hisPsDrugs.add(hisDrug);
        }
        return hisPsDrugs;
    }

    /**
     * Core matcher. An empty tipsType means the current prescription: the first qualifying pair of
     * a rule adds one finding. A non-empty tipsType means history: all qualifying pairs of a rule
     * collect history claim numbers and one finding is built afterwards. Returns the
     * ruleCheckResults it was given.
     */
    private List<RuleCheckResult> checkDDIRuleForCommonConfig(Prescription px, Drug drug, List<RuleCheckResult> ruleCheckResults, RuleCheckResult result, String tipsType) {
        //重复作用
        List<Drug> drugs = px.getDrugs();
        // A lone drug has nothing to interact with; the empty result object is still added, so the
        // caller gets an entry without rule data.
        if (drugs.size() == 1) {
            ruleCheckResults.add(result);
            return ruleCheckResults;
        }

        // One VO per code, drug and prescription, so a drug with three codes appears three times.
        List<UnionPreCheckVO> actAndComposForPxDrugs = loadChemicalCompositionByDrugs(px);
        // distinct is applied to the VOs, not to the codes; loadUnionCheckRulesByType removes
        // repeated codes before querying.
        List<String> actAndComposCodes = actAndComposForPxDrugs.stream()
                .distinct()
                .map(UnionPreCheckVO::getActOrCompoCode)
                .collect(Collectors.toList());

        if (CollectionUtils.isEmpty(actAndComposCodes)) {
            ruleCheckResults.add(result);
            return ruleCheckResults;
        }
        log.info("进入成分匹配，药品名称为{}，编码：{}，actAndComposCodes集合：{}",
                drug.getDrugName(), drug.getDrugCode(), actAndComposCodes);

        // Candidate rules of the union interaction type that mention at least one of the
        // prescription's codes, with both code lists attached.
        List<DdiRuleObj> ddiRuleObjs = loadUnionCheckRulesByType(RuleItemType.UNION_DDI.getType(), actAndComposCodes);
        if (!CollectionUtils.isEmpty(ddiRuleObjs)) {
            for (DdiRuleObj ddiRuleObj : ddiRuleObjs) {
                List<DdiInfo> ddiInfos = ddiRuleObj.getDdiItemList();
                List<String> ddiInfoCodes;
                // The type of the first item decides for the whole list: composition lists are
                // compared by code, any other type by ATC code. An empty list falls to the ATC
                // branch and yields no codes.
                if (!CollectionUtils.isEmpty(ddiInfos) && ddiInfos.get(0).getType().equals(ChemicalCompositionEnum.COMPOSITION.getType())) {
                    ddiInfoCodes = ddiInfos.stream().map(DdiInfo::getCode).collect(Collectors.toList());
                } else {
                    ddiInfoCodes = ddiInfos.stream().map(DdiInfo::getAtcCode).collect(Collectors.toList());
                }
                List<DdiContraryInfo> ddiContraryInfos = ddiRuleObj.getDdiContraryItemList();
                List<String> ddiInfoDupCodes;
                // Same choice for the contrary list, decided by its own first item.
                if (!CollectionUtils.isEmpty(ddiContraryInfos) && ddiContraryInfos.get(0).getType().equals(ChemicalCompositionEnum.COMPOSITION.getType())) {
                    ddiInfoDupCodes = ddiContraryInfos.stream().map(DdiContraryInfo::getCode).collect(Collectors.toList());
                } else {
                    ddiInfoDupCodes = ddiContraryInfos.stream().map(DdiContraryInfo::getAtcCode).collect(Collectors.toList());
                }
                if (StringUtils.isEmpty(tipsType)) {
                    // Quick filter: the prescription's codes must hit both lists of the rule
                    // exactly before any pairing is done.
                    if (!Collections.disjoint(ddiInfoDupCodes, actAndComposCodes) && !Collections.disjoint(ddiInfoCodes, actAndComposCodes)) {
                        List<UnionPreCheckVO> containsDdiInfo = new ArrayList<>();
                        List<UnionPreCheckVO> containsDdiDupInfo = new ArrayList<>();
                        // Substring test: a rule code containing the VO's code counts. For
                        // example, rule code A01BC contains VO code A01B, so a parent code added
                        // by the platform lookup can qualify here.
                        for (UnionPreCheckVO unionPreCheckVO : actAndComposForPxDrugs) {
                            List<String> mapDDiInfo = ddiInfoCodes.stream()
                                    .filter(d -> d.contains(unionPreCheckVO.getActOrCompoCode()))
                                    .collect(Collectors.toList());
                            if (mapDDiInfo.size() > 0) {
                                containsDdiInfo.add(unionPreCheckVO);
                            }
                            List<String> mapDDiDupInfo = ddiInfoDupCodes.stream()
                                    .filter(d -> d.contains(unionPreCheckVO.getActOrCompoCode()))
                                    .collect(Collectors.toList());
                            if (mapDDiDupInfo.size() > 0) {
                                containsDdiDupInfo.add(unionPreCheckVO);
                            }
                        }
                        // Cross product of the two sides: 2 VOs hitting the first list and 3
                        // hitting the contrary list give 6 pairs, including a VO paired with
                        // itself when it hits both lists.
                        List<UnionPreCheckVO[]> pairs = containsDdiInfo.stream().flatMap(cd -> containsDdiDupInfo.stream().map(cdc -> new UnionPreCheckVO[]{cd, cdc})).collect(Collectors.toList());
                        List<UnionPreCheckVO[]> finalPairs = new ArrayList<>();
                        pairs.stream().forEach(p -> {
                            List<UnionPreCheckVO> pairDrugs = new ArrayList<>();
                            pairDrugs.add(p[0]);
                            pairDrugs.add(p[1]);
                            // Sorting by CSC code gives each pair a fixed order, e.g. CSC codes B
                            // and A become [A, B]; pairs are not deduplicated, so [x, y] and [y,
                            // x] both remain in that order.
                            List<UnionPreCheckVO> sortedDrugs = pairDrugs.stream().sorted(Comparator.comparing(UnionPreCheckVO::getDrugCscCode)).collect(Collectors.toList());
                            UnionPreCheckVO[] orderedPair = new UnionPreCheckVO[2];
                            orderedPair[0] = sortedDrugs.get(0);
                            orderedPair[1] = sortedDrugs.get(1);
                            finalPairs.add(orderedPair);
                        });
                        for (UnionPreCheckVO[] unionPreCheckVOS : finalPairs) {
                            UnionPreCheckVO firstUp = unionPreCheckVOS[0];
                            UnionPreCheckVO thenUp = unionPreCheckVOS[1];
                            // Pairs with the same drug coding on both sides are skipped, so a drug
                            // never interacts with itself.
                            if (!firstUp.getDrugCoding().equals(thenUp.getDrugCoding())) {
                                // Maps each side back to the first Drug in px's list with the same
                                // CSC code; get(0) throws if no such Drug exists.
                                Drug firstDrug = drugs.stream()
                                        .filter(d -> d.getDrugCscCode().equals(firstUp.getDrugCscCode())).collect(Collectors.toList()).get(0);
                                Drug thenDrug = drugs.stream()
                                        .filter(d -> d.getDrugCscCode().equals(thenUp.getDrugCscCode()))
                                        .collect(Collectors.toList()).get(0);
                                // Only pairs involving the drug under review, compared by drug
                                // code, are reported, so each drug reports its own interactions.
                                if (firstDrug.getDrugCode().equals(drug.getDrugCode()) ||
                                        thenDrug.getDrugCode().equals(drug.getDrugCode())) {
                                    List<String> ulmCodes = new ArrayList<>();
                                    List<String> pairCodes = new ArrayList<>();
                                    pairCodes.add(firstUp.getActOrCompoCode());
                                    pairCodes.add(thenUp.getActOrCompoCode());
                                    // containsCode gathers, for each rule code of both lists in
                                    // order, the pair code it equals exactly.
                                    ulmCodes.addAll(ddiInfoCodes);
                                    ulmCodes.addAll(ddiInfoDupCodes);
                                    List<String> containsCode = new ArrayList<>();
                                    for (String ucode : ulmCodes) {
                                        for (String pairCode : pairCodes) {
                                            if (ucode.equals(pairCode)) {
                                                containsCode.add(pairCode);
                                                break;
                                            }
                                        }
                                    }
                                    // More than one exact hit is required. Example: ddi codes
                                    // [A1], contrary codes [B2], pair codes A1 and B2 give [A1,
                                    // B2], size 2, so a finding is made. A pair matched only by
                                    // substring has no exact hit and is dropped; a code present in
                                    // both rule lists can give two hits.
                                    if (containsCode.size() > 1) {
                                        // The finding is filed under the Drug from px's list whose
                                        // CSC code equals the reviewed drug's.
                                        Drug currntDrug = drugs.stream().filter(d -> d.getDrugCscCode().equals(drug.getDrugCscCode())).collect(Collectors.toList()).get(0);
                                        RuleCheckResult ruleCheckResult = new RuleCheckResult();
                                        // Fills the finding from the rule and the drug, after
                                        // which the fixed rule, result and item types are set.
                                        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, currntDrug, ddiRuleObj, this);
                                        ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
                                        ruleCheckResult.setResultType(ResultTypeEnum.PTGZ.getIndex());
                                        ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
                                        ruleCheckResult.setDrugResultType(RuleItemType.DDI);

                                        List<String> preNos = Arrays.stream(unionPreCheckVOS).distinct().map(UnionPreCheckVO::getPrescriptionNo).collect(Collectors.toList());
                                        preNos.removeAll(Collections.singleton(null));
                                        preNos = preNos.stream().distinct().collect(Collectors.toList());
                                        String preNosStr = String.join(",", preNos);
                                        // With a null tipsType this only resets the rule type
                                        // text, so the types set above stay.
                                        setUnionDDIResInfo(tipsType, ruleCheckResult);
                                        log.info("加入相互作用结果审查集合，本药品为：{}，审查结果为：{}", drug.getDrugName(), ruleCheckResult);
                                        ruleCheckResults.add(ruleCheckResult);
                                        // One finding per rule: the first qualifying pair ends the
                                        // pair loop.
                                        break;
                                    }

                                }
                            }
                        }
                    }
                } else {
                    // Both lists grow across all qualifying pairs of this rule; hisPresNo only
                    // decides whether a finding is made, while hisJztPresNo holds what the finding
                    // reports.
                    List<String> hisPresNo = new ArrayList<>();
                    List<String> hisJztPresNo = new ArrayList<>();
                    if (!Collections.disjoint(ddiInfoDupCodes, actAndComposCodes) && !Collections.disjoint(ddiInfoCodes, actAndComposCodes)) {
                        List<UnionPreCheckVO> containsDdiInfo = new ArrayList<>();
                        List<UnionPreCheckVO> containsDdiDupInfo = new ArrayList<>();
                        for (UnionPreCheckVO unionPreCheckVO : actAndComposForPxDrugs) {
                            List<String> mapDDiInfo = ddiInfoCodes.stream()
                                    .filter(d -> d.contains(unionPreCheckVO.getActOrCompoCode()))
                                    .collect(Collectors.toList());
                            if (mapDDiInfo.size() > 0) {
                                containsDdiInfo.add(unionPreCheckVO);
                            }
                            List<String> mapDDiDupInfo = ddiInfoDupCodes.stream()
                                    .filter(d -> d.contains(unionPreCheckVO.getActOrCompoCode()))
                                    .collect(Collectors.toList());
                            if (mapDDiDupInfo.size() > 0) {
                                containsDdiDupInfo.add(unionPreCheckVO);
                            }
                        }
                        // Same cross product and ordering as the current-prescription branch.
                        List<UnionPreCheckVO[]> pairs = containsDdiInfo.stream().flatMap(cd -> containsDdiDupInfo.stream().map(cdc -> new UnionPreCheckVO[]{cd, cdc})).collect(Collectors.toList());
                        List<UnionPreCheckVO[]> finalPairs = new ArrayList<>();
                        pairs.stream().forEach(p -> {
                            List<UnionPreCheckVO> pairDrugs = new ArrayList<>();
                            pairDrugs.add(p[0]);
                            pairDrugs.add(p[1]);
                            List<UnionPreCheckVO> sortedDrugs = pairDrugs.stream().sorted(Comparator.comparing(UnionPreCheckVO::getDrugCscCode)).collect(Collectors.toList());
                            UnionPreCheckVO[] orderedPair = new UnionPreCheckVO[2];
                            orderedPair[0] = sortedDrugs.get(0);
                            orderedPair[1] = sortedDrugs.get(1);
                            finalPairs.add(orderedPair);
                        });
                        for (UnionPreCheckVO[] unionPreCheckVOS : finalPairs) {
                            UnionPreCheckVO firstUp = unionPreCheckVOS[0];
                            UnionPreCheckVO thenUp = unionPreCheckVOS[1];
                            // History pairs need distinct drug codings and at least one side with
                            // an empty prescription number; a pair whose two sides both carry
                            // prescription numbers is skipped.
                            if ((StringUtils.isEmpty(firstUp.getPrescriptionNo()) || StringUtils.isEmpty(thenUp.getPrescriptionNo())) &&
                                    !firstUp.getDrugCoding().equals(thenUp.getDrugCoding())
                            ) {
                                Drug firstDrug = drugs.stream()
                                        .filter(d -> d.getDrugCscCode().equals(firstUp.getDrugCscCode())).collect(Collectors.toList()).get(0);
                                Drug thenDrug = drugs.stream()
                                        .filter(d -> d.getDrugCscCode().equals(thenUp.getDrugCscCode()))
                                        .collect(Collectors.toList()).get(0);
                                if (firstDrug.getDrugCode().equals(drug.getDrugCode()) ||
                                        thenDrug.getDrugCode().equals(drug.getDrugCode())) {
                                    List<String> ulmCodes = new ArrayList<>();
                                    List<String> pairCodes = new ArrayList<>();
                                    pairCodes.add(firstUp.getActOrCompoCode());
                                    pairCodes.add(thenUp.getActOrCompoCode());
                                    ulmCodes.addAll(ddiInfoCodes);
                                    ulmCodes.addAll(ddiInfoDupCodes);
                                    List<String> containsCode = new ArrayList<>();
                                    for (String ucode : ulmCodes) {
                                        for (String pairCode : pairCodes) {
                                            if (ucode.equals(pairCode)) {
                                                // Each rule code is counted at most once, against
                                                // the first pair code it equals.
                                                containsCode.add(pairCode);
                                                break;
                                            }
                                        }
                                    }
                                    if (containsCode.size() > 1) {
                                        // Picks the side taken as the history drug: firstUp if it
                                        // has a claim number different from px's, otherwise
                                        // thenUp, even when thenUp's claim number is empty or
                                        // equals px's.
                                        UnionPreCheckVO hisUV = firstUp;
                                        if (!StringUtils.isEmpty(firstUp.getJztClaimNo()) && !px.getJztClaimNo().equals(firstUp.getJztClaimNo())) {
                                            hisUV = firstUp;
                                        } else {
                                            hisUV = thenUp;
                                        }
                                        // Entries may be null; a null still makes hisPresNo
                                        // non-empty and so still triggers a finding.
                                        hisPresNo.add(hisUV.getPrescriptionNo());
                                        hisJztPresNo.add(hisUV.getJztClaimNo());
                                    }
                                }

                            }
                        }
                    }
                    // One finding per rule, built after all pairs so every collected history claim
                    // number is included.
                    if (!CollectionUtils.isEmpty(hisPresNo)) {
                        // The finding is filed under the Drug from px's list whose CSC code equals
                        // the reviewed drug's; get(0) throws if none exists.
                        Drug currntDrug = drugs.stream().filter(d -> d.getDrugCscCode().equals(drug.getDrugCscCode())).collect(Collectors.toList()).get(0);
                        RuleCheckResult ruleCheckResult = getRuleCheckResult(drug, tipsType, ddiRuleObj, hisJztPresNo, currntDrug);
                        log.info("加入相互作用结果审查集合，本药品为：{}，审查结果为：{}", drug.getDrugName(), ruleCheckResult);
                        ruleCheckResults.add(ruleCheckResult);
                    }
                }
            }
        }
        return ruleCheckResults;
    }

    /**
     * Builds a history finding: rule and drug data come from currntDrug, SPU and SKU ids from
     * drug, and the reported claim numbers are the distinct non-null ones. removeAll runs on the
     * caller's list, so the nulls are removed from it as well.
     */
    private RuleCheckResult getRuleCheckResult(Drug drug, String tipsType, DdiRuleObj ddiRuleObj, List<String> hisJztPresNo, Drug currntDrug) {
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, currntDrug, ddiRuleObj, this);
        hisJztPresNo.removeAll(Collections.singleton(null));
        hisJztPresNo = hisJztPresNo.stream().distinct().collect(Collectors.toList());
        ruleCheckResult.setHisDDiPresptsNos(hisJztPresNo);
        ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
        ruleCheckResult.setResultType(ResultTypeEnum.PTGZ.getIndex());
        ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        ruleCheckResult.setDrugResultType(RuleItemType.DDI);
        ruleCheckResult.setSpuId(drug.getSpuId());
        ruleCheckResult.setSkuId(drug.getSkuId());
        // Applied last, so for a range tipsType the LHSF types replace the TYGZ and PTGZ values
        // set just above.
        setUnionDDIResInfo(tipsType, ruleCheckResult);
        return ruleCheckResult;
    }

    /**
     * Adjusts a finding by tipsType: both history ranges switch rule and result types to LHSF and
     * prefix the message with a range label, leaving msg and ruleMsgText equal. Any other value,
     * including null, only resets the rule type text.
     */
    private void setUnionDDIResInfo(String tipsType, RuleCheckResult ruleCheckResult) {
        ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            StringBuffer stringBuffer = new StringBuffer();
            // The message becomes the literal prefix '(24小时内处方@)' followed by the existing rule
            // message text.
            stringBuffer.append("(24小时内处方").append("@").append(")").append(ruleCheckResult.getRuleMsgText());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
        if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            StringBuffer stringBuffer = new StringBuffer();
            // Same as the 24-hour case, with the literal prefix '(历史用药疗程@)' instead.
            stringBuffer.append("(历史用药疗程").append("@").append(")").append(ruleCheckResult.getRuleMsgText());
            ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
    }

    /**
     * Returns every subset of the given size in generator order, e.g. [a, b, c] with length 2
     * gives [a, b], [a, c], [b, c].
     */
    public static <T> List<List<T>> combination(List<T> list, Integer length) {
        return Generator.combination(list)
                .simple(length)
                .stream()
                .collect(Collectors.toList());
    }

    /**
     * Expands px's drugs into one VO per composition code and per ATC-style code, the latter
     * including parent codes from the platform. The result is deduplicated and ordered by code,
     * CSC code, coding and prescription number.
     */
    public List<UnionPreCheckVO> loadChemicalCompositionByDrugs(Prescription px) {

        List<String> atcAndCompo = new ArrayList<>();
        List<UnionPreCheckVO> atcAndCompoRefDrugs = new ArrayList<>();
        List<UnionPreCheckVO> upcs = new ArrayList<>();
        // The request VOs carry drug identity only; the codes come back from the platform.
        for (Drug drug : px.getDrugs()) {
            UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
            unionPreCheckVO.setDrugCscCode(drug.getDrugCscCode());
            unionPreCheckVO.setDrugCoding(drug.getDrugCode());
            unionPreCheckVO.setPrescriptionNo(drug.getPrescriptionNo());
            unionPreCheckVO.setDrugName(drug.getDrugName());
            unionPreCheckVO.setJztClaimNo(drug.getJztClaimNo());
            unionPreCheckVO.setSkuId(drug.getSkuId());
            unionPreCheckVO.setSpuId(drug.getSpuId());
            upcs.add(unionPreCheckVO);
        }

        // Drops repeated drugs: the TreeSet key joins CSC code, coding and prescription number
        // with ';', so a drug listed twice in one prescription is sent once. Null parts become the
        // text null in the key.
        upcs = upcs.stream()
                .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getDrugCscCode() + ";" + o.getDrugCoding() + ";" + o.getPrescriptionNo()))), ArrayList::new));
        DrugBaiscInfo drugBaiscInfo = new DrugBaiscInfo();
        drugBaiscInfo.setUpcs(upcs);
        // The response data is read as a list of maps, one per drug, holding code strings and drug
        // identity fields.
        Result<List> result = platformDrugIngredientClient.getDrugRefChemicalListByDrugBasicInfos(drugBaiscInfo);
        List<LinkedHashMap<String, Object>> drugRefVOS = result.getData();

        List<UnionPreCheckVO> atcCodeRefDrugs = new ArrayList<>();
        List<UnionPreCheckVO> compoCodeRefDrugs = new ArrayList<>();
        for (LinkedHashMap<String, Object> drugRefMap : drugRefVOS) {
            // Only the whole string is trimmed, so ' C1;C2 ' yields C1 and C2, while 'C1; C2'
            // keeps the leading space of ' C2'. An empty codes string yields one empty code, which
            // is not filtered here.
            List<String> compoCodeArr = Arrays.asList(((String) drugRefMap.get("codes")).trim().split(";"));
            for (String compoCode : compoCodeArr) {
                UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
                unionPreCheckVO.setDrugCscCode((String) drugRefMap.get("drugStandardCode"));
                unionPreCheckVO.setDrugCoding((String) drugRefMap.get("drugCoding"));
                unionPreCheckVO.setDrugName((String) drugRefMap.get("drugName"));
                unionPreCheckVO.setPrescriptionNo((String) drugRefMap.get("prescriptionNo"));
                unionPreCheckVO.setJztClaimNo((String) drugRefMap.get("jztClaimNo"));
                unionPreCheckVO.setActOrCompoCode(compoCode);
                compoCodeRefDrugs.add(unionPreCheckVO);
            }
            // ATC entries are trimmed one by one, and empty ones are removed below before the
            // parent lookup.
            List<String> atcArr = Arrays.asList(((String) drugRefMap.get("actCodes")).trim().split(";"));
            for (String atcCode : atcArr) {
                atcCode = atcCode.trim();
                UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
                unionPreCheckVO.setDrugCscCode((String) drugRefMap.get("drugStandardCode"));
                unionPreCheckVO.setDrugCoding((String) drugRefMap.get("drugCoding"));
                unionPreCheckVO.setDrugName((String) drugRefMap.get("drugName"));
                unionPreCheckVO.setPrescriptionNo((String) drugRefMap.get("prescriptionNo"));
                unionPreCheckVO.setJztClaimNo((String) drugRefMap.get("jztClaimNo"));
                unionPreCheckVO.setActOrCompoCode(atcCode);
                atcCodeRefDrugs.add(unionPreCheckVO);
            }
        }
        atcCodeRefDrugs = atcCodeRefDrugs.stream().
                filter(r -> !StringUtils.isEmpty(r.getActOrCompoCode()))
                .collect(Collectors.toList());
        // ATC VOs enter the result only through this call's data; the atcCodeRefDrugs list is not
        // added itself.
        Result res = platformDrugIngredientClient.getAllParantCodesByActCode(atcCodeRefDrugs);
        List<UnionPreCheckVO> unionPreCheckVOS = (List<UnionPreCheckVO>) res.getData();
        atcAndCompo.addAll(unionPreCheckVOS.stream().map(UnionPreCheckVO::getActOrCompoCode).collect(Collectors.toList()));
        atcAndCompoRefDrugs.addAll(unionPreCheckVOS);
        atcAndCompoRefDrugs.addAll(compoCodeRefDrugs);
        // Final dedupe: the same code for the same drug in the same prescription appears once, and
        // the list comes out in ascending order of that key.
        atcAndCompoRefDrugs = atcAndCompoRefDrugs.stream()
                .collect(Collectors.collectingAndThen(Collectors.toCollection(() ->
                        new TreeSet<>(Comparator.comparing(o -> o.getActOrCompoCode() + ";" + o.getDrugCscCode() + ";" + o.getDrugCoding() + ";" + o.getPrescriptionNo()))), ArrayList::new));
        return atcAndCompoRefDrugs;
    }

    /**
     * Two-stage rule load: candidate rules by code and union type, then only those with a live
     * platform unionddi relation, reloaded by id with both code lists attached. Returns an empty
     * list when either stage finds nothing.
     */
    private List<DdiRuleObj> loadUnionCheckRulesByType(String type, List<String> actAndComposCodes) {
        long beginTime = System.currentTimeMillis();
        log.info("查询相互作用通用审方规则："+beginTime);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("unionType", type);
        // Dedupes codes, e.g. [A, A, B] becomes [A, B].
        actAndComposCodes = actAndComposCodes.stream().distinct().collect(Collectors.toList());
        paramMap.put("actAndComposCodes", actAndComposCodes);
        // Runs after the put, but the map holds this same list object, so the mapper sees the list
        // without empty codes.
        actAndComposCodes.removeAll(Collections.singleton(""));
        // These objects only supply ids; the returned rules are rebuilt from selectBatchIds below.
        List<DdiRuleObj> ddiRuleObjList = ddiMapper.selectDDIRulesByParam(paramMap);
        List<Long> ids = ddiRuleObjList.stream().map(DdiRuleObj::getId).collect(Collectors.toList());
        QueryWrapper queryWrapper = new QueryWrapper();
        // With no candidate rules there is no relation query and the result is empty.
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        //查询关系表
        queryWrapper.eq("rule_type", "unionddi");
        // Relation filter: type unionddi, platform origin and not deleted; a candidate without
        // such a row is dropped.
        queryWrapper.eq("rule_from_type", "platform");
        queryWrapper.eq("is_delete", "no");
        queryWrapper.in("rule_id", ids);
        List<RuleOrganRelation> organRelations = ruleOrganRelationMapper.selectList(queryWrapper);
        // A rule with several relation rows appears several times in this id list.
        List<Long> oHdrSpecialRuleIds = organRelations.stream().map(RuleOrganRelation::getRuleId).collect(Collectors.toList());
        List<DdiRuleObj> ddiRuleObjs = new ArrayList<>();
        if (!CollectionUtils.isEmpty(oHdrSpecialRuleIds)) {
            List<DdiRule> ddiRules = ddiMapper.selectBatchIds(oHdrSpecialRuleIds);
            long endTime = System.currentTimeMillis();
            // Elapsed time is divided by 1000 in long arithmetic, so it is logged in whole
            // seconds, e.g. 2500 ms logs as 2.
            log.info("查询相互作用通用审方规则结束："+endTime+"查询耗时："+(endTime-beginTime)/1000);
            List<Long> ddiRuleObjIds = ddiRules.stream().map(DdiRule::getId).collect(Collectors.toList());
            ddiRuleObjs = DDIRuleAssembler.toList(ddiRules);
            // One wrapper serves both item tables, so both are filtered by their parent_id column.
            QueryWrapper iq = new QueryWrapper();
            iq.in("parent_id", ddiRuleObjIds);
            List<DdiInfo> ddiInfos = ddiListMapper.selectList(iq);
            List<DdiContraryInfo> ddiContraryInfos = ddiContraryListMapper.selectList(iq);
            // Attaches items by parentId; a rule without items gets empty lists, which the matcher
            // turns into empty code lists that match nothing.
            for (DdiRuleObj ddiRuleObj : ddiRuleObjs) {
                List<DdiInfo> matchDdiInfos = ddiInfos.stream().filter(di -> di.getParentId().equals(ddiRuleObj.getId())).collect(Collectors.toList());
                List<DdiContraryInfo> matchddiContraryInfos = ddiContraryInfos.stream().filter(di -> di.getParentId().equals(ddiRuleObj.getId())).collect(Collectors.toList());
                ddiRuleObj.setDdiItemList(matchDdiInfos);
                ddiRuleObj.setDdiContraryItemList(matchddiContraryInfos);
            }
        }
        return ddiRuleObjs;
    }

    /**
     * Applies to every prescription and drug; all filtering happens inside innerExecutor.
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
     * UNION_DDI is also the union type used to query candidate rules in
     * checkDDIRuleForCommonConfig.
     */
    @Override
    public RuleItemType getItemType() {
        return RuleItemType.UNION_DDI;
    }

    /**
     * Ignores both arguments and returns a new UnionDDIRule with default fields.
     */
    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        return new UnionDDIRule();
    }
}
