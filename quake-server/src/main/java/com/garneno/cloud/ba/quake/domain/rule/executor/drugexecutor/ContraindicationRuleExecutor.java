/*
 * Checks a drug against its contraindication rule by asking whether the CDSS range codes tied to
 * the rule relate to the range codes of diagnoses from past prescriptions and from the current
 * prescription. innerExecutor first gathers historical diagnoses, either by querying past
 * prescriptions for each configured range and fetching their diagnoses, or from the prescription's
 * hisEp data. It then runs checkInfo once per history source and once for the current diagnoses.
 * checkInfo picks the drug's matching data for that source and calls cdssHasRelationShip, which
 * settles a match locally by shared codes or else asks the CDSS word service.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.alibaba.fastjson.JSONObject;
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
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.jk.intelligence.modeling.range.request.MasterJdsReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Registered as a Spring bean and also acts as a RuleGenProxy, so the same class both loads
 * contraindication rules and runs them.
 */
@Service
public class ContraindicationRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    private static final Logger log = LogManager.getLogger(ContraindicationRuleExecutor.class);

    /**
     * Used only to fetch the diagnoses of historical prescriptions by their claim numbers.
     */
    @Autowired
    private PrescriptionFeign prescriptionFeign;

    /**
     * Remote check for whether two range-code sets are related when they share no code directly.
     */
    @Autowired
    private ICdssWordService iCdssWordService;


    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription prescription, Drug drug, Rule rule) {

        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        ContraindicationRule contraindicationRule = (ContraindicationRule) rule;

        //1.获取到当前处方机构的所有机构以及其集团机构下医院的-常规规则下支持范围的配置
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = RuleFilterUtils.getUnionRuleCheckConfigs(prescription.getHospitalCode());

        List<ContraindicationRuleInfo> contraindicationRuleInfos = drug.getContraindicationRuleInfos();

        // Range-based history is used only when configs exist, the hospital code is set and hisEp
        // is empty; otherwise hisEp, if present, supplies the history. With no configs and no
        // hisEp, only the current prescription is checked.
        if (!CollectionUtils.isEmpty(ruleCheckConfigDetails) && !StringUtils.isEmpty(prescription.getHospitalCode()) && CollectionUtils.isEmpty(prescription.getHisEp())) {
            // 2.循环查询要规则对应的时候的范围
            for (RuleCheckConfigDetail ruleCheckConfigDetail : ruleCheckConfigDetails) {
                // Each config detail defines one lookup range, so past prescriptions are fetched
                // and checked per range.
                List<Map> prescriptionList = RuleExecutorUtils.getHisPrescriptionByParam(prescription, ruleCheckConfigDetail, null, false, false);
                //3.判断当前查询的标准范围是否有查询到处方出来
                if (!CollectionUtils.isEmpty(prescriptionList)) {
                    // Claim numbers are pulled from the JZTClaimNo key; blank ones become "" and
                    // are filtered out, and duplicates are dropped before the remote call.
                    List<String> prescriptioNoList = prescriptionList.stream().map(map -> {
                        if (StringUtils.isEmpty(map.get("JZTClaimNo")))
                            return "";
                        return map.get("JZTClaimNo").toString();
                    }).filter(map -> !StringUtils.isEmpty(map)).distinct().collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(prescriptioNoList)) {
                        List<Map> diagnosisInfo = prescriptionFeign.prescriptionDiagnsInfo(prescriptioNoList, "");
                        if (!CollectionUtils.isEmpty(diagnosisInfo)) {
                            List<Diagnosis> diagnosisList = new ArrayList<>();
                            RuleExecutorUtils.setDiagMatchInfo(diagnosisInfo, diagnosisList);
                            // The tips type comes from the config's rule item type, so checkInfo
                            // reads the drug's history or all-day range data and labels the result
                            // with that range's name.
                            List<RuleCheckResult> results = checkInfo(diagnosisList, contraindicationRule, drug, contraindicationRuleInfos, prescription, RuleCheckTipsTypeEnum.getByType(ruleCheckConfigDetail.getRuleItemType()), MacthCdssDataType.HISTORY);
                            results.forEach(entity -> {
                                //设置规则类型及结果类型
                                entity.setRuleType(ResultTypeEnum.LHSF.getIndex());
                                entity.setResultType(ResultTypeEnum.LHSF.getIndex());
                            });
                            ruleCheckResults.addAll(results);
                        }
                    }

                }
            }
        } else if (!CollectionUtils.isEmpty(prescription.getHisEp())) {
            List<Map> diagnosisInfo = RuleExecutorUtils.getDiagnosisInfoFromHisEp(prescription);
            if (!CollectionUtils.isEmpty(diagnosisInfo)) {
                List<Diagnosis> diagnosisList = new ArrayList<>();
                RuleExecutorUtils.setDiagMatchInfo(diagnosisInfo, diagnosisList);
                // hisEp history is always treated as UNIONUNFINISHRANGE, which makes checkInfo
                // compare against the drug's history data list.
                List<RuleCheckResult> results = checkInfo(diagnosisList, contraindicationRule, drug, contraindicationRuleInfos, prescription, RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE, MacthCdssDataType.HISTORY);
                results.forEach(entity -> {
                    //设置规则类型及结果类型
                    entity.setRuleType(ResultTypeEnum.LHSF.getIndex());
                    entity.setResultType(ResultTypeEnum.LHSF.getIndex());
                });
                ruleCheckResults.addAll(results);
            }
        }
        //4.校验当前处方的诊断
        List<Diagnosis> diagnosisList = prescription.getDiagnosis();
        // Current diagnoses get the prescription's claim number as request number before checking.
        diagnosisList.forEach(diagnosis -> diagnosis.setRequestNo(prescription.getJztClaimNo()));
        // A null tips type selects the present-data path in checkInfo and suppresses the early OK
        // return and the description prefix.
        List<RuleCheckResult> data = checkInfo(diagnosisList, contraindicationRule, drug, contraindicationRuleInfos, prescription, null, MacthCdssDataType.PRESENT);
        ruleCheckResults.addAll(data);
        return ruleCheckResults;
    }

    /**
     * @param ruleCheckTipsTypeEnum     - 是否是联合范围匹配的机构
     * @param macthCdssDataType         - 匹配的是否是现处方
     */
    public List<RuleCheckResult> checkInfo(List<Diagnosis> diagnosisList, ContraindicationRule contraindicationRule, Drug drug, List<ContraindicationRuleInfo> contraindicationRuleInfos, Prescription prescription, RuleCheckTipsTypeEnum ruleCheckTipsTypeEnum, MacthCdssDataType macthCdssDataType) {

        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        // One result object collects every match, so each call returns a list holding exactly one
        // result.
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
        List<Diagnosis> ruleDiagnosisList = new ArrayList<>(contraindicationRuleInfos.size());
        // Fills ruleDiagnosisList from the rule infos and the prescription through the shared
        // utility.
        RuleExecutorUtils.setIcdInfoForContra(contraindicationRuleInfos, prescription, ruleDiagnosisList);

        /**
         * 1. 找CDSS关系是不是已经涉及了，如果没有直接就会是ok了
         */
        List<CdssMatchingDatum> cdssMatchingDatumList = (List<CdssMatchingDatum>) prescription.getContrainDicationRuleMap().get(contraindicationRule.getId());

        // 根据匹配数据类型获取药品对应的匹配数据
        List<CdssMatchingDatum> datumList = new ArrayList<>();
        // PRESENT is tested first, so the null tips type passed for the current prescription is
        // never dereferenced; for any other data type the tips type must be non-null.
        if (MacthCdssDataType.PRESENT.getType().equals(macthCdssDataType.getType())) {
            datumList = drug.getPresentDataListOfContra();
        } else if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(ruleCheckTipsTypeEnum.getType())) {
            datumList = drug.getHisDataListOfContra();
        } else {
            datumList = drug.getRangeAllDayDataListOfContra();
        }

        /**
         * 2. 判断规则数据与处方数据是否存在CDSS关联
         */
        Boolean flag = cdssHasRelationShip(cdssMatchingDatumList, datumList);
        List<String> matchCodes = new ArrayList<>();
        // When a relation exists, request numbers are collected only from data whose range code
        // equals one of the rule's codes exactly; relations found only through the remote service
        // add no numbers.
        if (flag && !CollectionUtils.isEmpty(cdssMatchingDatumList)) {
            for (CdssMatchingDatum cdssMatchingDatum : cdssMatchingDatumList) {
                for (CdssMatchingDatum matchingDatum : datumList) {
                    // Data without a request number cannot be reported as a matching prescription
                    // and are skipped.
                    if (StringUtils.isEmpty(matchingDatum.getRequestNo()))
                        continue;
                    if (Optional.ofNullable(cdssMatchingDatum.getRangeCode()).orElse("").equals(matchingDatum.getRangeCode())) {
                        matchCodes.add(matchingDatum.getRequestNo());
                        // The list is deduplicated after every add, and the result is given the
                        // current list each time.
                        matchCodes = matchCodes.stream().distinct().collect(Collectors.toList());
                        ruleCheckResult.setHisDupPresptsNos(matchCodes);
                    }
                }
            }
        } else if (!ObjectUtils.isEmpty(ruleCheckTipsTypeEnum)) {
            ruleCheckResult.setLevel(RuleTipsType.OK);
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }

        log.info(prescription.getJztClaimNo() + "：ContraindicationRuleExecutor --> 禁忌症：匹配参数:{},{}，匹配结果：{}"
                , JsonUtil.toJSON(diagnosisList)
                , JsonUtil.toJSON(drug.getDrugCscCode())
                , JsonUtil.toJSON(matchCodes)
        );

        // No relation means OK; otherwise the result is filled from the rule's data.
        if (!flag) {
            ruleCheckResult.setLevel(RuleTipsType.OK);
        } else {
            // The description is prefixed only for history checks, e.g. tips name "X" and
            // description "D" give "(X@) D" while the result is built; the original is then
            // restored so later calls with the same shared rule object do not stack prefixes.
            String content = contraindicationRule.getDescription();
            if (!ObjectUtils.isEmpty(ruleCheckTipsTypeEnum))
                contraindicationRule.setDescription("(" + ruleCheckTipsTypeEnum.getName() + "@) " + content);
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, contraindicationRule, this);
            contraindicationRule.setDescription(content);
        }
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        // Adds nothing to the parent's applicability check.
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleType getRuleType() {
        // Together with getItemType, identifies this executor as the drug-rule executor for
        // contraindications.
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.CONTRAINDICATION;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // The relation's rule id is looked up in the contraindication service, which returns a
        // contraindication rule.
        return ServiceUtils.getIContraindicationService().getById(ruleOrganRelation.getRuleId());
    }

    /**
     * Returns true as soon as one compatible group pair relates; false when either list is empty
     * or no pair relates.
     */
    private Boolean cdssHasRelationShip(List<CdssMatchingDatum> cdssMatchingDatumList, List<CdssMatchingDatum> datumList) {
        log.info("pres_diag_info_is:{},rule_diag_info_is:{}", JSONObject.toJSONString(datumList), JSONObject.toJSONString(cdssMatchingDatumList));
        // Codes are grouped by their text with every digit run removed, e.g. "AB12" and "AB7" both
        // fall under "AB"; only groups with equal keys on both sides are compared.
        Map<String, List<CdssMatchingDatum>> cdssMatchingDatumsMap = cdssMatchingDatumList.stream().collect
                (Collectors.groupingBy(x -> x.getRangeCode().replaceAll("\\d+", "")));
        Map<String, List<CdssMatchingDatum>> datumListMap = datumList.stream().collect
                (Collectors.groupingBy(x -> x.getRangeCode().replaceAll("\\d+", "")));
        for (Map.Entry<String, List<CdssMatchingDatum>> cdssMatchingDatumsEntry : cdssMatchingDatumsMap.entrySet()) {
            for (Map.Entry<String, List<CdssMatchingDatum>> datumListEntry : datumListMap.entrySet()) {
                if (cdssMatchingDatumsEntry.getKey().equals(datumListEntry.getKey())) {
                    MasterJdsReq masterJdsReq = new MasterJdsReq();
                    // Each side's codes are made distinct so the request holds every code of that
                    // group once.
                    masterJdsReq.setRangecodeOne(cdssMatchingDatumsEntry.getValue().stream().map(CdssMatchingDatum::getRangeCode).distinct().collect(Collectors.toList()));
                    masterJdsReq.setRangecodeTwo(datumListEntry.getValue().stream().map(CdssMatchingDatum::getRangeCode).distinct().collect(Collectors.toList()));
                    // Any code present on both sides counts as related without calling the CDSS
                    // service, e.g. rule codes [AB12, AB7] and prescription codes [AB7] share AB7.
                    List<String> reduceList = masterJdsReq.getRangecodeOne().stream().filter(one -> masterJdsReq.getRangecodeTwo().contains(one)).collect(Collectors.toList());
                    if (reduceList.size() > 0) {
                        return true;
                    }
                    // Only when the group pair shares no exact code is the CDSS service asked
                    // whether the two code sets are related; a false answer moves on to the next
                    // group pair.
                    Result<Boolean> booleanResult = iCdssWordService.hasRelationShipInRangCode(masterJdsReq);
                    log.info("cdss_is_contain_param_is:{},res_is{}", JSONObject.toJSONString(masterJdsReq), JSONObject.toJSONString(booleanResult));
                    Boolean data = booleanResult.getData();
                    if (data) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
