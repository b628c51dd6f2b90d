/*
 * Evaluates a drug's diagnosis rule for a prescription and returns one RuleCheckResult per check
 * pass. innerExecutor runs history passes first, using either hospital configurations with
 * remotely fetched historical diagnoses or the diagnoses carried in hisEp. It then always runs one
 * pass for the current prescription. Each pass goes through checkInfo, which picks the drug's
 * matching data for that pass and compares it with the rule's matching data stored on the
 * prescription. The comparison is done by cdssHasRelationShip, and checkInfo turns its outcome
 * into an OK or flagged result. History results are then relabelled with the LHSF type.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionFeign;
import com.garneno.cloud.ba.quake.domain.cdss.service.ICdssWordService;
import com.garneno.cloud.ba.quake.domain.common.enums.MacthCdssDataType;
import com.garneno.cloud.ba.quake.domain.common.enums.ResultTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleExecutorUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleFilterUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CdssMatchingDatum;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.jk.intelligence.modeling.range.request.MasterJdsReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Registered as a Spring service and, through RuleGenProxy, also able to load its DiagnosisRule by
 * id from a rule relation.
 */
@Service
public class DiagnosisRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy{

    private static final Logger log = LoggerFactory.getLogger(DiagnosisRuleExecutor.class);
    /**
     * Remote client used only to fetch the diagnoses of historical prescriptions by their claim
     * numbers.
     */
    @Autowired
    private PrescriptionFeign prescriptionFeign;
    /**
     * Remote CDSS service consulted when two range-code groups share a prefix but no identical
     * code.
     */
    @Autowired
    private ICdssWordService iCdssWordService;

    /**
     * The rule must be a DiagnosisRule, because it is cast without a check; history passes run
     * before the current pass, so their results come first in the returned list.
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription prescription, Drug drug, Rule rule) {
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        DiagnosisRule diagnosisRule = (DiagnosisRule) rule;
        List<DiagnosisRuleInfo> diagnosisRuleInfos = drug.getDiagnosisRuleInfos();
        //查询医院是否有该配置
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = RuleFilterUtils.getUnionRuleCheckConfigs(prescription.getHospitalCode());
        //医院有配置且hisEp为空时，查询历史处方
        if (!CollectionUtils.isEmpty(ruleCheckConfigDetails) && !StringUtils.isEmpty(prescription.getHospitalCode())&& CollectionUtils.isEmpty(prescription.getHisEp())) {
            // Each hospital configuration is a separate history pass, and its rule item type
            // selects the tips type used to label that pass's result.
            for (RuleCheckConfigDetail ruleCheckConfigDetail : ruleCheckConfigDetails) {
                //按配置查询历史处方
                List<Map> prescriptionList = RuleExecutorUtils.getHisPrescriptionByParam(prescription, ruleCheckConfigDetail,null,false,false);
                if (!CollectionUtils.isEmpty(prescriptionList)) {
                    //获取历史处方的处方编号集合
                    List<String> prescriptioNoList = prescriptionList.stream().map(map -> StringUtils.isEmpty(map.get("JZTClaimNo")) ? "" : map.get("JZTClaimNo").toString()).filter(map -> !StringUtils.isEmpty(map)).distinct().collect(Collectors.toList());
                    // Skips the remote diagnosis lookup when every historical row lacked a
                    // JZTClaimNo.
                    if (CollectionUtils.isEmpty(prescriptioNoList)) {
                        continue;
                    }
                    //查询历史处方的诊断信息
                    List<Map> diagnosisInfo = prescriptionFeign.prescriptionDiagnsInfo(prescriptioNoList, "");
                    // An empty remote answer leaves no history to check for this configuration, so
                    // no result is added for it.
                    if (CollectionUtils.isEmpty(diagnosisInfo)) {
                        continue;
                    }
                    // Filled in place by setDiagMatchInfo from the raw diagnosis maps.
                    List<Diagnosis> diagnosisList = new ArrayList<>();
                    //设置适应症的诊断信息
                    RuleExecutorUtils.setDiagMatchInfo(diagnosisInfo,diagnosisList);
                    //做匹配验证，获取结果
                    List<RuleCheckResult> results = checkInfo(diagnosisList, diagnosisRule, drug, diagnosisRuleInfos, prescription, RuleCheckTipsTypeEnum.getByType(ruleCheckConfigDetail.getRuleItemType()), MacthCdssDataType.HISTORY);
                    // History results are relabelled as LHSF for both rule type and result type,
                    // overriding whatever checkInfo set.
                    results.forEach(entity ->{
                        entity.setRuleType(ResultTypeEnum.LHSF.getIndex());
                        entity.setResultType(ResultTypeEnum.LHSF.getIndex());
                    });
                    ruleCheckResults.addAll(results);
                }
            }
        } else if(!CollectionUtils.isEmpty(prescription.getHisEp())){ //hisEP不为空，做适应症审查
            //从hisEp中获取历史处方的诊断信息
            List<Map> diagnosisInfo = RuleExecutorUtils.getDiagnosisInfoFromHisEp(prescription);
            // When hisEp holds no diagnoses, this branch adds no history result at all.
            if (!CollectionUtils.isEmpty(diagnosisInfo)) {
                // The hisEp pass always uses UNIONUNFINISHRANGE, so checkInfo reads the drug's
                // his-data list instead of the all-day range list.
                List<Diagnosis> diagnosisList = new ArrayList<>();
                //设置适应症的诊断信息
                RuleExecutorUtils.setDiagMatchInfo(diagnosisInfo,diagnosisList);
                //做匹配验证，获取结果
                List<RuleCheckResult> results = checkInfo(diagnosisList, diagnosisRule, drug, diagnosisRuleInfos, prescription, RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE, MacthCdssDataType.HISTORY);
                results.forEach(entity ->{
                    entity.setRuleType(ResultTypeEnum.LHSF.getIndex());
                    entity.setResultType(ResultTypeEnum.LHSF.getIndex());
                });
                ruleCheckResults.addAll(results);
            }
        }
        // The current-prescription pass runs regardless of which history branch ran.
        List<Diagnosis> diagnosisList = prescription.getDiagnosis();
        // Stamps each current diagnosis with this prescription's claim number before checking.
        diagnosisList.forEach(diagnosis -> diagnosis.setRequestNo(prescription.getJztClaimNo()));
        // A null tips type marks this as the current pass: checkInfo then skips the early OK
        // return and adds no description prefix.
        List<RuleCheckResult> data = checkInfo(diagnosisList, diagnosisRule, drug, diagnosisRuleInfos, prescription, null, MacthCdssDataType.PRESENT);
        ruleCheckResults.addAll(data);

        return ruleCheckResults;
    }

    /**
     * Always returns a single-element list; the result is OK when a relation is found, and
     * otherwise is flagged or OK depending on the pass and on the request numbers collected.
     */
    public List<RuleCheckResult> checkInfo(List<Diagnosis> diagnosisList, DiagnosisRule diagnosisRule, Drug drug, List<DiagnosisRuleInfo> diagnosisRuleInfos, Prescription prescription, RuleCheckTipsTypeEnum ruleCheckTipsTypeEnum, MacthCdssDataType macthCdssDataType) {
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
        List<String> diagnosisCodes = new ArrayList<>();
        List<Diagnosis> ruleDiagnosisList = new ArrayList<>();
        //设置诊断信息
        RuleExecutorUtils.setIcdInfoForDiag(diagnosisRuleInfos,prescription,ruleDiagnosisList);
        // The rule's own matching data is looked up in the prescription's per-rule map by rule id;
        // it must be filled before this runs.
        List<CdssMatchingDatum> cdssMatchingDatumList = (List<CdssMatchingDatum>) prescription.getDiagnosisRuleMap().get(diagnosisRule.getId());
        List<CdssMatchingDatum> datumList;
        // The current pass compares against the drug's present data; history passes use one of two
        // contra lists chosen by tips type.
        if (MacthCdssDataType.PRESENT.getType().equals(macthCdssDataType.getType())) {
            datumList = drug.getPresentDataList();
        } else {
            if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(ruleCheckTipsTypeEnum.getType())) {
                datumList = drug.getHisDataListOfContra();
            } else {
                datumList = drug.getRangeAllDayDataListOfContra();
            }
        }
        List<String> matchCodes = new ArrayList<>();
        AtomicInteger errorNum = new AtomicInteger();
        // True means a rule code and a drug code are related, which leads to an OK result in every
        // path below.
        Boolean flag = cdssHasRelationShip(cdssMatchingDatumList,datumList);
        // Collects the request numbers of the drug data being compared. The inner loop does not
        // use the outer element, so repeats are removed by the distinct step.
        if (!flag && !CollectionUtils.isEmpty(cdssMatchingDatumList)) {
            for (CdssMatchingDatum cdssMatchingDatum : cdssMatchingDatumList) {
                for (CdssMatchingDatum matchingDatum : datumList) {
                    //判断是本次处方校验还是重复处方校验
                    if(MacthCdssDataType.PRESENT.getType().equals(macthCdssDataType.getType())) {
                        if (!StringUtils.isEmpty(matchingDatum.getRequestNo())) {
                            matchCodes.add(matchingDatum.getRequestNo());
                            matchCodes = matchCodes.stream().distinct().collect(Collectors.toList());
                            ruleCheckResult.setHisDupPresptsNos(matchCodes);
                        }
                    } else {
                        // In history passes, the current claim number is excluded so that only
                        // other prescriptions are reported as duplicates.
                        if ((!StringUtils.isEmpty(matchingDatum.getRequestNo())) && (!matchingDatum.getRequestNo().equals(prescription.getJztClaimNo()))) {
                            matchCodes.add(matchingDatum.getRequestNo());
                            matchCodes = matchCodes.stream().distinct().collect(Collectors.toList());
                            ruleCheckResult.setHisDupPresptsNos(matchCodes);
                        }
                    }
                }

            }
        } else if (!ObjectUtils.isEmpty(ruleCheckTipsTypeEnum)) {
            // A history pass with no relation but no rule data, or with a found relation, returns
            // OK at once without logging.
            ruleCheckResult.setLevel(RuleTipsType.OK);
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }

        log.info(prescription.getJztClaimNo() + "：DiagnosisRuleExecutor --> 适应症：匹配参数:{},{}，匹配结果：{}", JsonUtil.toJSON(diagnosisList), JsonUtil.toJSON(diagnosisCodes), JsonUtil.toJSON(matchCodes));
        // Flagged when there is no relation and at least one request number was collected.
        if (!flag && (!CollectionUtils.isEmpty(matchCodes))) {
            String content = diagnosisRule.getDescription();
            if (!ObjectUtils.isEmpty(ruleCheckTipsTypeEnum)) {
                // The description on the shared rule object is prefixed only while the result is
                // built, for example "(NAME@) text", and is restored right after so that later
                // passes see the plain text.
                diagnosisRule.setDescription("("+ruleCheckTipsTypeEnum.getName()+"@) " + content);
            }
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, diagnosisRule, this);
            diagnosisRule.setDescription(content);
        } else {
            // This OK level can still be overridden by the block below on the current pass.
            ruleCheckResult.setLevel(RuleTipsType.OK);
        }
        // On the current pass, no relation with no collected request numbers is still flagged. So
        // a current pass without a relation is never OK.
        if (!flag && CollectionUtils.isEmpty(matchCodes) && (MacthCdssDataType.PRESENT.getType().equals(macthCdssDataType.getType()))) {
            // errorNum is new for each call and is always zero here, so this block runs each time
            // its condition holds.
            if (errorNum.intValue() == 0) {
                errorNum.incrementAndGet();
                CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, diagnosisRule, this);
            }
        }
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    /**
     * Codes are grouped by range code with all digit runs removed, so "A12" and "A7" both fall
     * under key "A"; only groups with equal keys are compared.
     */
    private Boolean cdssHasRelationShip(List<CdssMatchingDatum> cdssMatchingDatumList,
                                        List<CdssMatchingDatum> datumList) {
        Map<String, List<CdssMatchingDatum>> cdssMatchingDatumsMap = cdssMatchingDatumList.stream()
                .collect(Collectors.groupingBy(x -> x.getRangeCode().replaceAll("\\d+", "")));
        Map<String, List<CdssMatchingDatum>> datumListMap = datumList.stream()
                .collect(Collectors.groupingBy(x -> x.getRangeCode().replaceAll("\\d+", "")));
        for (Map.Entry<String, List<CdssMatchingDatum>> cdssMatchingDatumsEntry : cdssMatchingDatumsMap.entrySet()) {
            for (Map.Entry<String, List<CdssMatchingDatum>> datumListEntry : datumListMap.entrySet()) {
                if (cdssMatchingDatumsEntry.getKey().equals(datumListEntry.getKey())) {
                    MasterJdsReq masterJdsReq = new MasterJdsReq();
                    masterJdsReq.setRangecodeOne(cdssMatchingDatumsEntry.getValue().stream().map(CdssMatchingDatum::getRangeCode).distinct().collect(Collectors.toList()));
                    masterJdsReq.setRangecodeTwo(datumListEntry.getValue().stream().map(CdssMatchingDatum::getRangeCode).distinct().collect(Collectors.toList()));
                    // Exact code overlap inside a matching group settles the answer locally
                    // without a remote call.
                    List<String> reduceList = masterJdsReq.getRangecodeOne().stream().filter(one -> masterJdsReq.getRangecodeTwo().contains(one)).collect(Collectors.toList());
                    if (reduceList.size() > 0) {
                        return true;
                    } else {
                        // Without an exact overlap, the remote service decides whether the two
                        // code sets of this group are related; the first true answer ends the
                        // search.
                        Result<Boolean> booleanResult = iCdssWordService.hasRelationShipInRangCode(masterJdsReq);
                        Boolean data = booleanResult.getData();
                        if (data) {
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when no shared group key exists, for example when either list is empty, or when
        // every shared group was judged unrelated.
        return false;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.DIAGNOSIS;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        return ServiceUtils.getIDiagnosisService()
                .getById(ruleOrganRelation.getRuleId());
    }
}
