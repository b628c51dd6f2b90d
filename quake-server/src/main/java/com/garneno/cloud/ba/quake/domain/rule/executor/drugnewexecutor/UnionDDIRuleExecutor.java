/*
 * Checks the given drug against drug–drug interaction rules, both inside its own prescription and
 * against drugs from earlier prescriptions. innerExecutor calls checkDDIRuleForCommonConfig up to
 * three times: for 24-hour history, for unfinished-course history, and for the current
 * prescription. It joins the three result lists in that order. Each run turns the drugs into
 * composition and ATC-derived codes through the platform ingredient client and loads the rules
 * that mention those codes through DdiMapper. It keeps only the rules that involve the current
 * drug and builds one RuleCheckResult per surviving rule through getRuleCheckResult.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugnewexecutor;

import com.alibaba.fastjson.JSONObject;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.DrugBaiscInfo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.quake.domain.common.enums.ResultTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DdiRuleObj;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.dao.DdiMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.entity.UnionDDIRule;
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
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: (配伍禁忌 ruleType=UNION_CHECK && ruleItemType=UNION_DDI)
 */

// No bean: the executor registry (RuleExecutorFactory) keys executors by item type, and drugexecutor.UnionDDIRuleExecutor
// is the one it holds for this type; a second bean left the choice to the class-path scan order.
public class UnionDDIRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    private static final Logger log = LogManager.getLogger(UnionDDIRuleExecutor.class);

    /**
     * Queried only by loadUnionCheckRulesByType, with the collected composition and ATC codes.
     */
    @Autowired
    private DdiMapper ddiMapper;

    /**
     * Serves both remote lookups in loadChemicalCompositionByDrugs: drug-to-ingredient codes, then
     * ATC-code expansion.
     */
    @Autowired
    private PlatformDrugIngredientClient platformDrugIngredientClient;
    
    /**
     * Turns the Drug list into UnionPreCheckVO objects before they are sent to the platform
     * lookup.
     */
    @Autowired
    private DrugExecutorAssembler drugExecutorAssembler;

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("UnionDDIRuleExecutor prescription:{},当前药品：{}，当前规则：{} ", JSONObject.toJSONString(px), JSONObject.toJSONString(drug), JSONObject.toJSONString(rule));
        List<RuleCheckResult>ruleCheckResults = new ArrayList<>();

        // History drugs from every 24-hour prescription are flattened and the current drug is
        // appended, so there is something to pair against. The tips type later puts a 24-hour
        // prefix on the message. Each call adds its own blank leading result, so the combined list
        // can hold up to three blank entries.
        if(!CollectionUtils.isEmpty(px.getHis24HEp())){
            List<Drug> hisPsDrugs = px.getHis24HEp().stream().flatMap(e -> e.getDrugs().stream()).collect(Collectors.toList());
            hisPsDrugs.add(drug);
            List<RuleCheckResult> ruleCheckResults1 = checkDDIRuleForCommonConfig(px,drug,hisPsDrugs, RuleCheckTipsTypeEnum.UNION24RANGE.getType());
            ruleCheckResults.addAll(ruleCheckResults1);
        }

        if(!CollectionUtils.isEmpty(px.getHisEp())){
            List<Drug> hisPsDrugs = px.getHisEp().stream().flatMap(e -> e.getDrugs().stream()).collect(Collectors.toList());
            hisPsDrugs.add(drug);
            List<RuleCheckResult> ruleCheckResults1 = checkDDIRuleForCommonConfig(px,drug,hisPsDrugs, RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType());
            ruleCheckResults.addAll(ruleCheckResults1);
        }

        // A null tipsType makes every surviving rule yield a result directly, with no per-pair
        // history matching.
        List<RuleCheckResult> ruleCheckResults1 = checkDDIRuleForCommonConfig(px,drug,px.getDrugs(),null);
        ruleCheckResults.addAll(ruleCheckResults1);
        return ruleCheckResults;

    }


    /**
     * Returns a list whose first element is always an empty RuleCheckResult. Interaction results
     * are appended after it, one per rule that passes the filters, or in history mode one per rule
     * with at least one matching history pair.
     */
    private List<RuleCheckResult> checkDDIRuleForCommonConfig(Prescription px,Drug drug,List<Drug> drugs,String tipsType) {
        log.info("checkDDIRuleForCommonConfig:{},drug:{},drugs:{},tipsType:{}", px.getJztClaimNo(), JSONObject.toJSONString(px.getDrugs()), JSONObject.toJSONString(drugs), tipsType);
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult result = new RuleCheckResult();
        ruleCheckResults.add(result);
        // A lone drug has nothing to interact with, so only the blank result is returned.
        if (drugs.size() == 1) {
            return ruleCheckResults;
        }
        /*通过atcCode获取**化学成分**编码*/

        drugs.stream().forEach(unionPreCheckVO -> {if(!StringUtils.isEmpty(unionPreCheckVO.getSpuId())) unionPreCheckVO.setDrugCscCode(unionPreCheckVO.getSpuId());});
        // The filters below compare against the current drug's drugCscCode, which the preceding
        // line replaces with spuId whenever spuId is non-empty.
        List<UnionPreCheckVO> actAndComposForPxDrugs = loadChemicalCompositionByDrugs(drugs);
        // There is one VO per drug and code, so the same code can come from several drugs. The
        // second distinct leaves each code once for the rule query.
        List<String> actAndComposCodes = actAndComposForPxDrugs.stream().distinct().map(UnionPreCheckVO::getActOrCompoCode).distinct().collect(Collectors.toList());

        log.info("checkDDIRuleForCommonConfig:{}，,drug:{},actAndComposCodes集合:{}", px.getJztClaimNo(), drug.getDrugCode(), actAndComposCodes);
        if (CollectionUtils.isEmpty(actAndComposCodes)) {
            return ruleCheckResults;
        }
        // Example: current drug X has codes c1 and c2, and drug Y has c3. The pairs kept are
        // (X/c1,Y/c3), (X/c2,Y/c3) and their reversed orders, since each pair must span two
        // drugCoding values and touch X. X/c1 with X/c2 is dropped because both share X's
        // drugCoding.
        List<UnionPreCheckVO[]> pairs = actAndComposForPxDrugs.stream().flatMap(cd -> actAndComposForPxDrugs.stream().map(cdc -> new UnionPreCheckVO[]{cd, cdc})).filter(e -> !e[0].getDrugCoding().equals(e[1].getDrugCoding())).filter(e -> e[0] != e[1]).filter(e -> drug.getDrugCscCode().equals(e[0].getDrugCscCode()) || drug.getDrugCscCode().equals(e[1].getDrugCscCode())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(pairs)) {
            return ruleCheckResults;
        }
        // The rules are fetched for every collected code, including codes of drugs unrelated to
        // the current one. The filter below narrows them.
        List<DdiRuleObj> ddiRuleObjs = loadUnionCheckRulesByType(actAndComposCodes);
        Map<String, List<UnionPreCheckVO>> unionPreMap = actAndComposForPxDrugs.stream().collect(Collectors.groupingBy(UnionPreCheckVO::getActOrCompoCode));
        /*剔除掉既为作用物也为禁忌物 （有些规则的配置作用物和禁忌物是同一个）*/
        ddiRuleObjs = ddiRuleObjs.stream().filter(duplicatetherapyRuleObj -> {
            // Each rule item is keyed by its atcCode, or by its code when atcCode is empty. It is
            // then mapped to the drug csc code of the first VO carrying that key. A rule is
            // dropped when both sides resolve to the same set of drugs, or when neither side
            // contains the current drug.
            List<String> ruleDdiDrugCscCode = duplicatetherapyRuleObj.getDdiItemList().stream().map(e -> unionPreMap.get(StringUtils.isEmpty(e.getAtcCode()) ? e.getCode() : e.getAtcCode()).get(0).getDrugCscCode()).distinct().collect(Collectors.toList());
            List<String> ruleDdiConDrugCscCode = duplicatetherapyRuleObj.getDdiContraryItemList().stream().map(e -> unionPreMap.get(StringUtils.isEmpty(e.getAtcCode()) ? e.getCode() : e.getAtcCode()).get(0).getDrugCscCode()).distinct().collect(Collectors.toList());
            if (ruleDdiDrugCscCode.containsAll(ruleDdiConDrugCscCode) && ruleDdiConDrugCscCode.containsAll(ruleDdiDrugCscCode))
                return false;
            /*作用物或禁忌物中至少一方需包含当前药品*/
            if (!ruleDdiDrugCscCode.contains(drug.getDrugCscCode()) && !ruleDdiConDrugCscCode.contains(drug.getDrugCscCode()))
                return false;
            return true;
        }).collect(Collectors.toList());
        log.info("checkDDIRuleForCommonConfig:{},drug:{}，相互作用通用规则:{}", px.getJztClaimNo(), drug.getDrugCode(), JSONObject.toJSONString(ddiRuleObjs));
        if (CollectionUtils.isEmpty(ddiRuleObjs)) {
            return ruleCheckResults;
        }
        for (DdiRuleObj ddiRuleObj : ddiRuleObjs) {
            List<DdiInfo> ddiInfos = ddiRuleObj.getDdiItemList();
            // The pair log and both matching branches below run once per rule.
            List<DdiContraryInfo> ddiContraryInfos = ddiRuleObj.getDdiContraryItemList();
            /*作用物和禁忌物只要有一方为空则无效*/
            if (CollectionUtils.isEmpty(ddiInfos) || CollectionUtils.isEmpty(ddiContraryInfos)) {
                continue;
            }
            log.info("checkDDIRuleForCommonConfig:{},drug:{}，相互作用通用规则过滤匹配:{}", px.getJztClaimNo(), drug.getDrugCode(), JSONObject.toJSONString(pairs));
            // In current-prescription mode, any rule that survived the filter is reported without
            // checking the pairs.
            if (StringUtils.isEmpty(tipsType)) {
                RuleCheckResult ruleCheckResult =   getRuleCheckResult(drug, tipsType, ddiRuleObj,null);
                log.info("加入相互作用结果审查集合:{}，本药品为：{}，审查结果为：{}",px.getJztClaimNo(),drug.getDrugName(),ruleCheckResult);
                ruleCheckResults.add(ruleCheckResult);
            } else {
                // Collects the claim numbers of history prescriptions whose drugs interact with
                // the current one under this rule.
                List<String> hisJztPresNo = new ArrayList<>();
                for (UnionPreCheckVO[] unionPreCheckVOS : pairs) {
                    UnionPreCheckVO firstUp = unionPreCheckVOS[0];
                    UnionPreCheckVO thenUp = unionPreCheckVOS[1];
                    // hisUV is whichever side of the pair is not the current drug, and curUV is
                    // the other side. (X/c1,Y/c3) and its reverse both give hisUV = Y/c3, so each
                    // match is recorded twice; the duplicates are removed in getRuleCheckResult.
                    UnionPreCheckVO hisUV = drug.getDrugCscCode().equals(firstUp.getDrugCscCode()) ? thenUp : firstUp;
                    UnionPreCheckVO curUV = hisUV == thenUp ? firstUp : thenUp;
                    // A pair matches when the history code is on one side of the rule and the
                    // current drug's code is on the opposite side. Empty lists were already
                    // skipped above.
                    boolean ddiInfoExist = ddiInfos.stream().anyMatch(e -> {
                        // Here the code field wins and atcCode is the fallback, the reverse of the
                        // key order used in the rule filter above.
                        String code = StringUtils.isEmpty(e.getCode()) ? e.getAtcCode() : e.getCode();
                        return code.equals(hisUV.getActOrCompoCode());
                    });
                    boolean ddiConExist =  ddiContraryInfos.stream().anyMatch(e -> {
                        String code = StringUtils.isEmpty(e.getCode()) ? e.getAtcCode() : e.getCode();
                        return code.equals(hisUV.getActOrCompoCode());
                    });
                    boolean curDdiExist = ddiInfos.stream().anyMatch(e -> {
                        String code = StringUtils.isEmpty(e.getCode()) ? e.getAtcCode() : e.getCode();
                        return code.equals(curUV.getActOrCompoCode());
                    });
                    boolean curConExist = ddiContraryInfos.stream().anyMatch(e -> {
                        String code = StringUtils.isEmpty(e.getCode()) ? e.getAtcCode() : e.getCode();
                        return code.equals(curUV.getActOrCompoCode());
                    });

                    // The pair matches when the history code and the current code sit on opposite
                    // sides of the rule, in either direction.
                    if ((ddiInfoExist && curConExist) || (ddiConExist && curDdiExist)) {
                        hisJztPresNo.add(hisUV.getJztClaimNo());
                    }
                }

                // In history mode a rule gives a result only when at least one history
                // prescription matched.
                if(!CollectionUtils.isEmpty(hisJztPresNo)){
                    RuleCheckResult ruleCheckResult = getRuleCheckResult(drug, tipsType, ddiRuleObj,hisJztPresNo);
                    log.info("加入相互作用结果审查集合:{}，本药品为：{}，审查结果为：{}",px.getJztClaimNo(),drug.getDrugName(),ruleCheckResult);
                    ruleCheckResults.add(ruleCheckResult);
                }
            }

        }
        return ruleCheckResults;
    }



    /**
     * @param drug        当前药品
     * @param tipsType    只有联合用药 (24小时  未完成疗程)处方才会有联合用药提示类型 不然默认给null就可以了
     * @param ddiRuleObj   根据atcCode去间接获取的规则对象
     */
    private RuleCheckResult getRuleCheckResult(Drug drug, String tipsType, DdiRuleObj ddiRuleObj, List<String> hisJztPresNo) {
        // The common fields, including ruleMsgText, are filled first. setUnionDDIResInfo can then
        // put its range prefix in front of that text.
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        /*设置公共项*/
        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, ddiRuleObj, this);
        if(!CollectionUtils.isEmpty(hisJztPresNo)){
            // Removes the duplicate claim numbers added by the two pair orders, and drops blank
            // ones.
            hisJztPresNo = hisJztPresNo.stream().distinct().filter(org.apache.commons.lang3.StringUtils::isNotBlank).collect(Collectors.toList());
            ruleCheckResult.setHisDDiPresptsNos(hisJztPresNo);
        }
        // These are the defaults for the current prescription. For union tips types,
        // setUnionDDIResInfo overwrites both with LHSF.
        ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
        ruleCheckResult.setResultType(ResultTypeEnum.PTGZ.getIndex());
        ruleCheckResult.setDrugResultType(RuleItemType.DDI);
        ruleCheckResult.setSpuId(drug.getSpuId());
        ruleCheckResult.setSkuId(drug.getSkuId());
        setUnionDDIResInfo(tipsType, ruleCheckResult);
        return ruleCheckResult;
    }


    /**
     * Only the two union tips types change the result: they set LHSF and prefix the message. With
     * a message "M" and UNION24RANGE, ruleMsgText and msg both become "(24小时内处方@)M". A null or
     * other tipsType only sets ruleTypeText.
     */
    private void setUnionDDIResInfo(String tipsType,RuleCheckResult ruleCheckResult){
        /*联合用药时在提示信息前加上处方范围前缀*/
        ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(24小时内处方").append("@").append(")").append(ruleCheckResult.getRuleMsgText());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
        if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(tipsType)) {
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("(历史用药疗程").append("@").append(")").append(ruleCheckResult.getRuleMsgText());
            ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
        }
    }

    /**
     * Builds one VO per drug and code. Composition codes are appended directly. ATC codes are sent
     * back to the platform, and only the list it returns is appended.
     */
    public List<UnionPreCheckVO> loadChemicalCompositionByDrugs(List<Drug> drugs){
        List<UnionPreCheckVO> atcAndCompoRefDrugs = new ArrayList<>();
        List<UnionPreCheckVO> atcCodeRefDrugs = new ArrayList<>();

        /*通过药品编码找到化学成分编码*/
        List<UnionPreCheckVO> upcs =drugExecutorAssembler.toUnionPres(drugs);
        // On the outgoing VOs, the spuId replaces drugCscCode whenever spuId is non-empty.
        upcs.stream().forEach(unionPreCheckVO1 -> {
            if(!StringUtils.isEmpty(unionPreCheckVO1.getSpuId())) unionPreCheckVO1.setDrugCscCode(unionPreCheckVO1.getSpuId());
        });

        DrugBaiscInfo drugBaiscInfo = new DrugBaiscInfo();
        drugBaiscInfo.setUpcs(upcs);
        Result<List> result = platformDrugIngredientClient.getDrugRefChemicalListByDrugBasicInfos(drugBaiscInfo);
        // Each map is one drug row with keys such as codes, actCodes, drugStandardCode, drugCoding
        // and jztClaimNo. These keys fill every VO built below.
        List<LinkedHashMap<String, Object>> drugRefVOS = result.getData();

        for (LinkedHashMap<String, Object> drugRefMap : drugRefVOS) {
            List<String> compoCodeArr = null;
            // The separator is the comma if one is present, otherwise the semicolon. So "a,b" and
            // "a;b" both give [a, b], and a single code gives a one-element list.
            if (drugRefMap.get("codes").toString().contains(",")) {
                compoCodeArr = Arrays.asList(((String) drugRefMap.get("codes")).trim().split(","));
            } else {
                compoCodeArr = Arrays.asList(((String) drugRefMap.get("codes")).trim().split(";"));
            }
            // Composition entries are used as split, with no trim or blank check, unlike the ATC
            // entries below.
            for (String compoCode : compoCodeArr) {
                UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
                unionPreCheckVO.setDrugCscCode((String) drugRefMap.get("drugStandardCode"));
                unionPreCheckVO.setDrugCoding((String)drugRefMap.get("drugCoding"));
                unionPreCheckVO.setDrugName((String)drugRefMap.get("drugName"));
                unionPreCheckVO.setPrescriptionNo((String) drugRefMap.get("prescriptionNo"));
                unionPreCheckVO.setJztClaimNo((String) drugRefMap.get("jztClaimNo"));
                unionPreCheckVO.setActOrCompoCode(compoCode);
                atcAndCompoRefDrugs.add(unionPreCheckVO);
            }

            List<String> atcArr = null;
            if (drugRefMap.get("actCodes").toString().contains(",")) {
                atcArr = Arrays.asList(((String) drugRefMap.get("actCodes")).trim().split(","));
            } else {
                atcArr = Arrays.asList(((String) drugRefMap.get("actCodes")).trim().split(";"));
            }
            for (String atcCode : atcArr) {
                // ATC entries are trimmed and blank ones skipped, so a row with no actCodes adds
                // nothing here.
                atcCode = atcCode.trim();
                if (org.apache.commons.lang3.StringUtils.isNotBlank(atcCode)) {
                    UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
                    unionPreCheckVO.setDrugCscCode((String) drugRefMap.get("drugStandardCode"));
                    unionPreCheckVO.setDrugCoding((String)drugRefMap.get("drugCoding"));
                    unionPreCheckVO.setDrugName((String)drugRefMap.get("drugName"));
                    unionPreCheckVO.setPrescriptionNo((String) drugRefMap.get("prescriptionNo"));
                    unionPreCheckVO.setJztClaimNo((String) drugRefMap.get("jztClaimNo"));
                    unionPreCheckVO.setActOrCompoCode(atcCode);
                    atcCodeRefDrugs.add(unionPreCheckVO);
                }
            }
        }

        // The platform expands the ATC codes, and its returned list is what joins the result.
        // atcCodeRefDrugs itself is never added.
        Result res = platformDrugIngredientClient.getAllParantCodesByActCode(atcCodeRefDrugs);
        List<UnionPreCheckVO> unionPreCheckVOS = (List<UnionPreCheckVO>) res.getData();
        atcAndCompoRefDrugs.addAll(unionPreCheckVOS);
        return atcAndCompoRefDrugs;
    }


    /**
     * 查询配伍禁忌规则集合
     */
    private List<DdiRuleObj> loadUnionCheckRulesByType(List<String> actAndComposCodes) {
        Map<String, Object> paramMap = new HashMap<>();
        // The key name must match the parameter the mapper query reads.
        paramMap.put("actAndComposCodes", actAndComposCodes);
        return ddiMapper.selectDDIRules(paramMap);
    }


    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        // No pre-filtering happens here: every drug reaches innerExecutor.
        return true;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.UNION_CHECK;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.UNION_DDI;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // Returns a new empty rule and ignores both arguments.
        return new UnionDDIRule();
    }
}
