/*
 * Checks one drug for duplicate therapy against three pools: drugs prescribed in the last 24
 * hours, drugs from historical treatment courses, and the current prescription's own drugs. For
 * each pool, innerExecutor calls checkDDIDupRuleForCommonConfig. That method turns every drug into
 * ATC and composition code entries through the platform ingredient client, pairs the entries, and
 * keeps only the pairs that touch the current drug. Pairs whose two entries share a code are
 * reported by checkUnionDuplicateByDrugs, and duplicate-therapy rules loaded for the involved
 * codes are applied by checkUnionDuplicateByRules. The tips type passed down selects either the
 * historical or the current-prescription form of each result.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugnewexecutor;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.DrugBaiscInfo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.quake.domain.common.enums.ResultTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.enums.ScopeOfTimeEnum;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DuplicatetherapyRuleObj;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.dao.DuplicatetherapyMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.entity.UnionDuolicateRule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.AbstractRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugnewexecutor.assembler.DrugExecutorAssembler;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.paukov.combinatorics3.Generator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description 重复用药
 */
// No bean: the executor registry (RuleExecutorFactory) keys executors by item type, and drugexecutor.UnionDuplicateRuleExecutor
// is the one it holds for this type; a second bean left the choice to the class-path scan order.
public class UnionDuplicateRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    private static final Logger log = LogManager.getLogger(UnionDuplicateRuleExecutor.class);

    /**
     * Source of duplicate-therapy rules, queried with the list of involved codes in
     * loadUnionCheckRulesByType.
     */
    @Autowired
    private DuplicatetherapyMapper duplicatetherapyMapper;

    /**
     * Remote client used twice per pool in loadChemicalCompositionByDrugs: first to map drugs to
     * codes, then to expand the ATC entries.
     */
    @Autowired
    private PlatformDrugIngredientClient platformDrugIngredientClient;
    /**
     * Converts the pool's Drug objects into the request items sent to the ingredient client.
     */
    @Autowired
    private DrugExecutorAssembler drugExecutorAssembler;

    /**
     * @Description: 重复用药预校验规则（24小时内处方、历史用药疗程及当前处方）
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        // Results are appended pool by pool: 24-hour first, then history, then the current
        // prescription.
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        log.info("UnionDuplicateRuleExecutor prescription:{},当前药品：{} ,当前规则：{}", JSONObject.toJSONString(px),
                JSONObject.toJSONString(drug), JSONObject.toJSONString(rule));

        // The 24-hour prescriptions are flattened into one drug list, and the current drug is
        // added to it.
        if (!CollectionUtils.isEmpty(px.getHis24HEp())) {
            List<Drug> hisPsDrugs = px.getHis24HEp().stream().flatMap(e -> e.getDrugs().stream()).
                    collect(Collectors.toList());
            // The current drug is appended so that pairs can be formed on its code; otherwise the
            // pool holds that code only when a historical drug happens to share it.
            hisPsDrugs.add(drug);
            List<RuleCheckResult> ruleCheckResults1 = checkDDIDupRuleForCommonConfig(drug, hisPsDrugs,
                    RuleCheckTipsTypeEnum.UNION24RANGE.getType());
            ruleCheckResults.addAll(ruleCheckResults1);
        }

        // Same steps as the 24-hour pool, but the history tips type labels the results as coming
        // from a treatment course.
        if (!CollectionUtils.isEmpty(px.getHisEp())) {
            List<Drug> hisPsDrugs = px.getHisEp().stream().flatMap(e -> e.getDrugs().stream()).
                    collect(Collectors.toList());
            hisPsDrugs.add(drug);
            List<RuleCheckResult> ruleCheckResults1 = checkDDIDupRuleForCommonConfig(drug, hisPsDrugs,
                    RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType());
            ruleCheckResults.addAll(ruleCheckResults1);
        }

        // The prescription's own list is passed as is, with a null tips type, which selects the
        // current-prescription path in both checks. The SPU substitution inside the callee changes
        // these Drug objects themselves.
        List<RuleCheckResult> ruleCheckResults1 = checkDDIDupRuleForCommonConfig(drug, px.getDrugs(), null);
        ruleCheckResults.addAll(ruleCheckResults1);

        return ruleCheckResults;
    }

    /**
     * @Description: 通用规则分为两部分：按药品成分（化合物或ATC编码）相同直接判断重复用药，
     * 以及按重复用药规则（ruleDupLists和ruleDupItemList）判断重复用药
     */
    private List<RuleCheckResult> checkDDIDupRuleForCommonConfig(Drug drug, List<Drug> drugs
            , String tipsType) {
        // The first two exits add one blank RuleCheckResult, so the caller gets a list holding one
        // empty result rather than an empty list.
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult result = new RuleCheckResult();
        // One drug cannot form a pair with another.
        if(drugs.size() == 1){
            ruleCheckResults.add(result);
            return ruleCheckResults;
        }
        // 有SPU的药品统一替换为SPU ID校验
        drugs.stream().forEach(unionPreCheckVO -> {
            // A drug with an SPU id takes that id as its csc code, so SKUs of one SPU group and
            // compare as the same drug. This rewrites the Drug objects, including the current drug
            // when it is in the list.
            if(!StringUtils.isEmpty(unionPreCheckVO.getSpuId())){
                unionPreCheckVO.setDrugCscCode(unionPreCheckVO.getSpuId());
            }
        });
        // 获得化合物和药物对应的ATC编码
        List<UnionPreCheckVO> actAndCompos = loadChemicalCompositionByDrugs(drugs);
        // No code entries came back for the pool, so there is nothing to pair.
        if (CollectionUtils.isEmpty(actAndCompos)) {
            ruleCheckResults.add(result);
            return ruleCheckResults;
        }
        // 成分两两组合并去掉自己，只保留包含当前药品的组合
        List<UnionPreCheckVO[]> pairs = actAndCompos
                .stream()
                .flatMap(cd -> actAndCompos.stream().map(cdc -> new UnionPreCheckVO[]{cd, cdc}))
                .filter(e -> e[0] != e[1])
                .filter(e -> drug.getDrugCscCode().equals(e[0].getDrugCscCode()) ||
                        drug.getDrugCscCode().equals(e[1].getDrugCscCode()))
                .collect(Collectors.toList());
        // Pairs are ordered and compared by identity, so each unordered pair appears twice.
        // Example: current drug A has entries (A,X) and (A,Y), and drug B has (B,X). Six ordered
        // pairs result, all touching A, including (A,X)-(A,Y). If no pair touches A, an empty list
        // returns, without the placeholder used above.
        if (CollectionUtils.isEmpty(pairs)) {
            return ruleCheckResults;
        }
        log.info("UnionDuplicateRuleExecutor ,当前药品：{},获取成分：{} ", drug.getDrugCscCode(),
                JSONObject.toJSONString(pairs));
        // 获得规则
        List<String> actAndComposCodes = actAndCompos.stream().distinct()
                .map(UnionPreCheckVO::getActOrCompoCode).collect(Collectors.toList());
        // 整理规则，过滤两侧对应药品完全相同的规则以及与当前药品无关的规则
        List<DuplicatetherapyRuleObj> duplicatetherapyRules = loadUnionCheckRulesByType(actAndComposCodes);
        // Groups entries by code, so that each code named in a rule resolves to the csc code of
        // the first entry in its group.
        Map<String, List<UnionPreCheckVO>> unionPreMap =
                actAndCompos.stream().collect(Collectors.groupingBy(UnionPreCheckVO::getActOrCompoCode));
        // A rule is kept only if its two sides do not resolve to the same drugs and one of the
        // sides names the current drug. Example: dup side {X} resolves to [A] and item side {Y} to
        // [A]; the sets are equal, so the rule is dropped, since it would flag A against itself.
        duplicatetherapyRules = duplicatetherapyRules.stream().filter(duplicatetherapyRuleObj -> {
            // Here the ATC code is used when it is set, otherwise the plain code; the matching
            // step later uses the opposite preference.
            List<String> ruleDupDrugCscCode = duplicatetherapyRuleObj.getDupLists().stream().map(e ->
                    unionPreMap.get(StringUtils.isEmpty(e.getAtcCode()) ? e.getCode() : e.getAtcCode()).
                            get(0).getDrugCscCode()).distinct().collect(Collectors.toList());
            List<String> ruleDupItemDrugCscCode = duplicatetherapyRuleObj.getDupItemList().stream().map(e ->
                    unionPreMap.get(StringUtils.isEmpty(e.getAtcCode()) ? e.getCode() : e.getAtcCode()).
                            get(0).getDrugCscCode()).distinct().collect(Collectors.toList());
            // containsAll in both directions tests set equality and ignores order.
            if (ruleDupDrugCscCode.containsAll(ruleDupItemDrugCscCode) &&
                    ruleDupItemDrugCscCode.containsAll(ruleDupDrugCscCode)) {
                return false;
            }
            // Either side may hold the current drug; the matching step then tests the other drug's
            // code against both sides.
            if (ruleDupItemDrugCscCode.contains(drug.getDrugCscCode())
                    || ruleDupDrugCscCode.contains(drug.getDrugCscCode())) {
                return true;
            }
            return false;
        }).collect(Collectors.toList());
        log.info("UnionDuplicateRuleExecutor ,当前药品：{},获取重复用药规则：{} ", drug.getDrugCscCode(),
                JSONObject.toJSONString(duplicatetherapyRules));
        // 通过药品的相同成分来判断是否出现重复用药
        checkUnionDuplicateByDrugs(drugs, drug, ruleCheckResults, pairs, tipsType);
        // 通过规则来判断是否出现重复用药
        if (!CollectionUtils.isEmpty(duplicatetherapyRules)) {
            // The same-code check always runs first, so its results precede any rule-based results
            // from the same pool.
            checkUnionDuplicateByRules(drugs, drug, ruleCheckResults, duplicatetherapyRules, pairs, tipsType);
        }
        return ruleCheckResults;
    }

    /**
     * For each rule, this gathers the other same-route drugs from every pair whose other-side code
     * appears on either side of the rule. It adds one result per rule that matched at least one
     * drug.
     */
    private void checkUnionDuplicateByRules(List<Drug> drugs
            , Drug drug, List<RuleCheckResult> ruleCheckResults,
                                                           List<DuplicatetherapyRuleObj> duplicatetherapyRuleObjs
            , List<UnionPreCheckVO[]> pairs, String tipsType) {
        // Keys are csc codes after SPU substitution, so the code of a pair entry maps back to
        // every Drug carrying it.
        Map<String, List<Drug>> drugsMap = drugs.stream().collect(
                Collectors.groupingBy(Drug::getDrugCscCode));
        for (DuplicatetherapyRuleObj duplicatetherapyRuleObj : duplicatetherapyRuleObjs) {
            // This list is created for each rule, so a result lists only drugs matched by that rule.
            List<Drug> otherDrugs = new ArrayList<>();
            // 重复用药
            List<DupInfo> ddiInfos = duplicatetherapyRuleObj.getDupLists();
            // The dup list and the item list are the rule's two sides; both are needed to evaluate
            // a rule.
            List<DupContraryInfo> ddiContraryInfos = duplicatetherapyRuleObj.getDupItemList();
            // An empty side is skipped.
            if (CollectionUtils.isEmpty(ddiInfos) || CollectionUtils.isEmpty(ddiContraryInfos)) {
                continue;
            }
            // Both orderings of each pair are visited, so the same other drug can be added twice.
            for (UnionPreCheckVO[] unionPreCheckVOS : pairs) {
                // 获得other的药品编码
                int otherDrugCodeIndex = drug.getDrugCscCode().equals(unionPreCheckVOS[0].getDrugCscCode()) ? 1 : 0;
                // The current object is excluded by identity only, so other Drug objects with the
                // same csc code remain. That is how a repeat of the same drug in a historical
                // prescription is found, including pairs whose two entries both belong to the
                // current drug.
                List<Drug> thenDrugs = drugsMap.get(unionPreCheckVOS[otherDrugCodeIndex].
                        getDrugCscCode()).stream()
                        .filter(e -> !(e == drug)).collect(Collectors.toList());

                // Here the plain code wins over the ATC code. A side matches when any of its
                // entries equals the other drug's code.
                boolean ddiInfoExist = ddiInfos.stream().anyMatch(e -> {
                    // A rule entry with no plain code falls back to its ATC code.
                    String code = StringUtils.isEmpty(e.getCode()) ? e.getAtcCode() : e.getCode();
                    return code.equals(unionPreCheckVOS[otherDrugCodeIndex].getActOrCompoCode());
                });
                boolean ddiConExist = ddiContraryInfos.stream().anyMatch(e -> {
                    String code = StringUtils.isEmpty(e.getCode()) ? e.getAtcCode() : e.getCode();
                    return code.equals(unionPreCheckVOS[otherDrugCodeIndex].getActOrCompoCode());
                });

                // Only the other entry's code is tested here; the current drug's side was already
                // checked when the rules were filtered.
                if (!(ddiInfoExist || ddiConExist)) {
                    continue;
                }
                List<Drug> hisPreList;
                // Only drugs with the same route count. Objects.equals treats two missing routes
                // as equal.
                hisPreList = thenDrugs.stream()
                        .filter(e -> Objects.equals(e.getDrugRouteCode(), drug.getDrugRouteCode())).
                        collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(hisPreList)) {
                    // Duplicates from the two pair orderings are tolerated; getFianlResult removes
                    // repeated names and claim numbers with distinct.
                    otherDrugs.addAll(hisPreList);
                }
            }
        // This check sits inside the rule loop, so each rule that matched yields its own result.
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(otherDrugs)) {
            ruleCheckResults.add(getFianlResult(tipsType, duplicatetherapyRuleObj, drug, otherDrugs));
        }
    }
    }

    /**
     * Starts from the rule-based fields set by CheckRuleUtils, then defaults to the general rule
     * type. For either history tips type it switches to the history type and attaches the time
     * scope and the other drugs' claim numbers. A null tips type keeps the defaults and the
     * message set by CheckRuleUtils.
     */
    private RuleCheckResult getFianlResult(String tipsType, DuplicatetherapyRuleObj duplicatetherapyRuleObj, Drug dupDrug, List<Drug> otherDrug) {
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult,dupDrug,duplicatetherapyRuleObj,this);
        // Distinct names are concatenated with no separator.
        String otherDrugNames = otherDrug.stream().map(Drug::getDrugName).distinct().collect(Collectors.joining());
        // Claim numbers are kept once each; they go into the result only on the history branches.
        List<String> preJztNos = otherDrug.stream().map(Drug::getJztClaimNo).distinct().collect(Collectors.toList());
        ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
        ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        // With a null tips type, the rule type is TYGZ while the result type is PTGZ.
        ruleCheckResult.setResultType(ResultTypeEnum.PTGZ.getIndex());
        ruleCheckResult.setDrugResultType(RuleItemType.DUPLICATE_THERAPY);
        // Message: 24-hour prescription marker, the other drug names, a statement that they
        // duplicate the current drug, and the rule description as the reason.
        if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setHisDupPresptsNos(preJztNos);
            ruleCheckResult.setScopeOfTime(ScopeOfTimeEnum.RANGE24.getType());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(24小时内处方").append("@").append(")")
                    .append("药品").append(otherDrugNames).append("与当前药品存在重复用药").append(",原因是：")
                    .append(duplicatetherapyRuleObj.getDescription());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
        // Same structure as the 24-hour branch, with the treatment-course scope and label.
        if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setHisDupPresptsNos(preJztNos);
            ruleCheckResult.setScopeOfTime(ScopeOfTimeEnum.RANGEHIS.getType());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(历史用药疗程").append("@").append(")")
                    .append("药品").append(otherDrugNames).append("与当前药品存在重复用药").append(",原因是：")
                    .append(duplicatetherapyRuleObj.getDescription());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
        return ruleCheckResult;
    }

    /**
     * The code list travels to the mapper inside a map under the key actAndComposCodes.
     */
    private List<DuplicatetherapyRuleObj> loadUnionCheckRulesByType(List<String> actAndComposCodes) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("actAndComposCodes", actAndComposCodes);
        return duplicatetherapyMapper.selectDupRules(paramMap);
    }

    /**
     * Reports duplicates by identical code alone: the pair list is narrowed to pairs whose two
     * entries carry the same code. History pools produce at most one combined result; the current
     * prescription produces at most one in-blood result.
     */
    private void checkUnionDuplicateByDrugs(List<Drug> drugs, Drug drug,
                                                         List<RuleCheckResult> ruleCheckResults, List<UnionPreCheckVO[]> list,
                                                         String tipsType) {
        // Example: (A,X)-(B,X) is kept; (A,X)-(B,Y) is dropped. The reassignment affects only this
        // local variable, not the caller's list.
        list = list.stream().filter(e -> e[0].getActOrCompoCode().equals(e[1].getActOrCompoCode())).
                collect(Collectors.toList());
        // Prescription numbers serve only to decide whether a history result is needed; the claim
        // numbers are what the result carries.
        List<String> hisPresNos = Lists.newArrayList();
        List<String> hisJztNos = Lists.newArrayList();
        Map<String, List<Drug>> drugsMap = drugs.stream().collect(Collectors.groupingBy(
                Drug::getDrugCscCode));
        for (UnionPreCheckVO[] unionPreCheckVOS : list) {
            // 获得other的药品编码
            int otherDrugCodeIndex = drug.getDrugCscCode().equals(unionPreCheckVOS[0].getDrugCscCode()) ? 1 : 0;
            // The other-side index follows the same rule as in checkUnionDuplicateByRules: entry 1
            // if entry 0 belongs to the current drug, otherwise entry 0.
            List<Drug> thenDrugs = drugsMap.get(unionPreCheckVOS[otherDrugCodeIndex].
                    getDrugCscCode()).stream()
                    .filter(e -> !(e == drug)).collect(Collectors.toList());

            // A non-empty tips type means a history pool: same-route drugs from every matching
            // pair are collected for one combined result after the loop.
            if (!StringUtils.isEmpty(tipsType)) {
                List<Drug> hisPreList;
                hisPreList = thenDrugs.stream()
                        .filter(e -> Objects.equals(e.getDrugRouteCode(), drug.getDrugRouteCode())).
                        collect(Collectors.toList());
                for (Drug dg : hisPreList) {
                    hisPresNos.add(dg.getPrescriptionNo());
                    hisJztNos.add(dg.getJztClaimNo());
                }
                // This skips the in-blood comparison, which applies only to the current
                // prescription.
                continue;
            }
            // In the current prescription, a duplicate needs another drug with the same in-blood
            // value. The break limits this path to a single result per call.
            boolean b = thenDrugs.stream().anyMatch(e -> Objects.equals(e.getInBlood(), drug.getInBlood()));
            if (b) {
                RuleCheckResult ruleCheckResult = getRuleCheckResult(drugs, drug);
                ruleCheckResults.add(ruleCheckResult);
                break;
            }
        }
        // Reached only on history pools, and only when at least one same-route drug was collected.
        if (!CollectionUtils.isEmpty(hisPresNos)) {
            // Removes repeats caused by both pair orderings and by multiple shared codes.
            hisJztNos = hisJztNos.stream().distinct().collect(Collectors.toList());
            RuleCheckResult ruleCheckResult = getRuleCheckResult(drug, tipsType, hisJztNos);
            ruleCheckResults.add(ruleCheckResult);
        }
    }

    /**
     * Builds the current-prescription same-code result. It names the current drug and one other
     * drug from the pool and copies the current drug's SKU and SPU ids.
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
        // 级别为OK时改为I级提示
        if (ruleCheckResult.getLevel().getCode().equals(RuleTipsType.OK.getCode())) {
            ruleCheckResult.setLevel(RuleTipsType.I);
        }

        StringBuffer sb = new StringBuffer();
        // The drug named in the message is the first one whose drugCode differs from the current
        // drug's, or the current drug itself when none differs. It is not necessarily the drug
        // that matched the pair.
        Drug otherDrug = drugs.stream().
                filter(d -> !d.getDrugCode().equals(drug.getDrugCode())).findFirst().orElse(drug);
        sb.append(drug.getDrugName()).append("与").append(otherDrug.getDrugName()).
                append("存在重复用药");
        ruleCheckResult.setRuleMsgText(sb.toString());
        ruleCheckResult.setMsg(sb.toString());
        return ruleCheckResult;
    }

    /**
     * Builds the combined history result for a same-code match. Unlike getFianlResult, it names no
     * drugs and gives no reason, only the time scope and the claim numbers.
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
        // 级别为OK时改为I级提示
        if (ruleCheckResult.getLevel().getCode().equals(RuleTipsType.OK.getCode())) {
            ruleCheckResult.setLevel(RuleTipsType.I);
        }
        // Both branches test the tips type; this method is only called with a non-empty one, so
        // one of them applies.
        if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setScopeOfTime(ScopeOfTimeEnum.RANGE24.getType());
            ruleCheckResult.setHisDupPresptsNos(hisJztNos);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(24小时内处方").append("@").append(")")
                    .append("与当前药品存在重复用药");
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
        // This label reads as a treatment-course prescription, slightly different from the
        // rule-based history message.
        if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setScopeOfTime(ScopeOfTimeEnum.RANGEHIS.getType());
            ruleCheckResult.setHisDupPresptsNos(hisJztNos);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(历史用药疗程处方").append("@").append(")")
                    .append("与当前药品存在重复用药");
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
        return ruleCheckResult;
    }


    /**
     * Returns every subset of the given size, in list order. Example: [a,b,c] with length 2 gives
     * [a,b], [a,c], [b,c].
     */
    public static <T> List<List<T>> combination(List<T> list, Integer length) {
        return (List) Generator.combination(list)
                .simple(length)
                .stream()
                .collect(Collectors.toList());
    }

    /**
     * Makes two remote calls. The first maps each drug to composition and ATC entries. The second
     * takes the non-blank ATC entries, and only the entries it returns are kept, in place of the
     * originals. The result lists those ATC-derived entries first, then the composition entries.
     */
    public List<UnionPreCheckVO> loadChemicalCompositionByDrugs(List<Drug> drugs) {
        List<String> atcAndCompo = new ArrayList<>();
        List<UnionPreCheckVO> atcAndCompoRefDrugs = new ArrayList<>();
        List<UnionPreCheckVO> upcs = drugExecutorAssembler.toUnionPres(drugs);
        DrugBaiscInfo drugBaiscInfo = new DrugBaiscInfo();
        drugBaiscInfo.setUpcs(upcs);
        Result<List> result = platformDrugIngredientClient.getDrugRefChemicalListByDrugBasicInfos(drugBaiscInfo);
        // The data arrives as untyped maps, read by key in setAtcCodeRefDrugs.
        List<LinkedHashMap<String, Object>> drugRefVOS = result.getData();
        List<UnionPreCheckVO> atcCodeRefDrugs = new ArrayList<>();
        List<UnionPreCheckVO> compoCodeRefDrugs = new ArrayList<>();
        setAtcCodeRefDrugs(atcCodeRefDrugs, compoCodeRefDrugs, drugRefVOS);
        // Blank ATC codes, such as the one produced by an empty actCodes string, are dropped
        // before the second call.
        atcCodeRefDrugs = atcCodeRefDrugs.stream().filter(r -> !StringUtils.isEmpty(r.getActOrCompoCode())).
                collect(Collectors.toList());
        Result res = platformDrugIngredientClient.getAllParantCodesByActCode(atcCodeRefDrugs);
        List<UnionPreCheckVO> unionPreCheckVOS = (List) res.getData();
        atcAndCompo.addAll(unionPreCheckVOS.stream().map(UnionPreCheckVO::getActOrCompoCode).
                collect(Collectors.toList()));
        atcAndCompoRefDrugs.addAll(unionPreCheckVOS);
        // Composition entries go in as parsed, without any expansion.
        atcAndCompoRefDrugs.addAll(compoCodeRefDrugs);
        return atcAndCompoRefDrugs;
    }

    /**
     * Fills the two caller-supplied lists. For each drug map it adds one composition entry per
     * code in codes and one ATC entry per code in actCodes. Only the composition entries carry the
     * SPU id.
     */
    public void setAtcCodeRefDrugs(List<UnionPreCheckVO> atcCodeRefDrugs,
                                   List<UnionPreCheckVO> compoCodeRefDrugs, List<LinkedHashMap<String, Object>> drugRefVOS) {


        for (LinkedHashMap<String, Object> drugRefMap : drugRefVOS) {
            String refCodes = (String) drugRefMap.get("codes");
            // ASCII semicolons are normalized to the full-width form so that either separator
            // splits in the else branch.
            refCodes = refCodes.replaceAll(";", "；");
            List<String> compoCodeArr = null;
            // If a comma is present, the raw string is split on commas only. Example: "C1,C2;C3"
            // gives [C1, C2;C3], while "C1;C2" becomes "C1；C2" and gives [C1, C2].
            if (drugRefMap.get("codes").toString().contains(",")) {
                compoCodeArr = Arrays.asList(((String) drugRefMap.get("codes")).trim().split(","));
            } else {
                compoCodeArr = Arrays.asList(refCodes.trim().split("；"));
            }
            for (String compoCode : compoCodeArr) {
                UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
                unionPreCheckVO.setDrugCscCode((String) drugRefMap.get("drugStandardCode"));
                unionPreCheckVO.setDrugCoding((String) drugRefMap.get("drugCoding"));
                unionPreCheckVO.setDrugName((String) drugRefMap.get("drugName"));
                unionPreCheckVO.setPrescriptionNo((String) drugRefMap.get("prescriptionNo"));
                unionPreCheckVO.setJztClaimNo((String) drugRefMap.get("jztClaimNo"));
                unionPreCheckVO.setSpuId((String) drugRefMap.get("spu"));
                unionPreCheckVO.setActOrCompoCode(compoCode);
                compoCodeRefDrugs.add(unionPreCheckVO);
            }


            // actCodes is split on ASCII semicolons; the cleanup below strips any remaining
            // semicolons of either width and any spaces. Example: "A01 ;A02" gives "A01" and
            // "A02".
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

    /**
     * Applies to every prescription and drug; the pool checks themselves decide whether anything
     * is reported.
     */
    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        return true;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.UNION_CHECK;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.UNION_DUPLICATE_THERAPY;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {

        return new UnionDuolicateRule();
    }
}
