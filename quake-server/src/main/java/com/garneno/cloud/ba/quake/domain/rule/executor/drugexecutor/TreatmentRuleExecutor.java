/*
 * Checks a prescribed drug's course length in days against a treatment rule's limit and operator,
 * judging the drug alone and also its course added to earlier prescriptions of the same drug. When
 * the hospital has union check configurations and the prescription carries no embedded history,
 * history rows fetched through RuleExecutorUtils for each configuration type go to checkTreatment.
 * checkTreatment splits them into courses ending the day before the current prescription and all
 * others, and each group yields at most one result. When embedded history prescriptions are
 * present, calMedicalDayForDrug fills in the daily dose and day count of each matching drug from a
 * frequency lookup and a drug dictionary JSON response, and those days are then added to the
 * current ones. compareTime judges each single or summed figure, and at the end
 * getBaseTreatmentCheck appends a pass or fail result for the current drug alone.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.alibaba.fastjson.JSONArray;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.ResultTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleExecutorUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleFilterUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.common.util.StringUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonJntdrugsService;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.fegin.PlatformUseDrugFrequencyProxy;
import com.garneno.cloud.ba.quake.model.response.dic.DrugInfoDTO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

/**
 * @Description: 药品疗程规则
 *
 */
@Service
public class TreatmentRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {

    private static final Logger log = LogManager.getLogger(TreatmentRuleExecutor.class);

    /**
     * Resolves a frequency code to its frequency and duration figures for calMedicalDayForDrug.
     */
    @Autowired
    private PlatformUseDrugFrequencyProxy platformUseDrugFrequencyProxy;

    /**
     * Supplies calMedicalDayForDrug with the dictionary JSON holding unit names and dose figures
     * for a drug's spuId and skuId.
     */
    @Autowired
    private ICommonJntdrugsService iCommonJntdrugsService;

    /**
     * Builds the result list for one drug in one prescription. The history checks run before the
     * base check, so any combined-course results come before the final pass or fail entry. The two
     * history paths exclude each other: the union path needs configurations, a hospital code and
     * no embedded history, while the embedded path needs embedded history. With neither, only the
     * base check runs.
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        List<RuleCheckResult> ruleCheckResults = new ArrayList<RuleCheckResult>();
        // The cast assumes the rule passed in is a TreatmentRule, such as genRulesByRuleType
        // returns; any other Rule subtype raises ClassCastException here.
        TreatmentRule treatmentRule = (TreatmentRule) rule;
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = RuleFilterUtils.getUnionRuleCheckConfigs(px.getHospitalCode());
        // The current course is truncated to whole days, so a medicalDays of "7.9" counts as 7. A
        // null or non-numeric value makes the BigDecimal constructor throw before any check runs.
        Integer drugMedicalDays = new BigDecimal(drug.getMedicalDays()).intValue();

        if (!CollectionUtils.isEmpty(ruleCheckConfigDetails) && !StringUtils.isEmpty(px.getHospitalCode()) && CollectionUtils.isEmpty(px.getHisEp())) {
            for (RuleCheckConfigDetail ruleCheckConfigDetail : ruleCheckConfigDetails) {
                // Each configuration entry is handled on its own, so a hospital configured for
                // both types can get results from both, each from its own history query; entries
                // of any other type are ignored.
                if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
                    // The two boolean flags are the only difference from the unfinished-course
                    // query below, which passes true as the final argument.
                    List<Map> prescriptionList = RuleExecutorUtils.getHisPrescriptionByParam(px, ruleCheckConfigDetail, drug, true, false);
                    //为空则不做联合校验
                    if (!CollectionUtils.isEmpty(prescriptionList)) {
                        // 根据时间筛选数据与当前处方是否为同一天或者之前的处方
                        checkTreatment(prescriptionList, px, drug, drugMedicalDays, treatmentRule, ruleCheckResults, RuleCheckTipsTypeEnum.UNION24RANGE.getType());
                    }

                } else if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
                    //历史用药疗程专用
                    //在途处方
                    List<Map> prescriptionList = RuleExecutorUtils.getHisPrescriptionByParam(px, ruleCheckConfigDetail, drug, true, true);
                    //为空则不做联合校验
                    if (!CollectionUtils.isEmpty(prescriptionList)) {
                        // The type string passed in only selects which message prefix
                        // checkTreatment writes.
                        checkTreatment(prescriptionList, px, drug, drugMedicalDays, treatmentRule, ruleCheckResults, RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType());
                    }

                }
            }
        } else if (!CollectionUtils.isEmpty(px.getHisEp())) {
            // Gathers the history Drug objects themselves, so the day counts and claim numbers set
            // below stay on the embedded history prescriptions. A history drug matches when its
            // spuId or its skuId equals the current drug's. A null id on the history side is
            // replaced by an empty string, so it matches only a current id that is also empty.
            List<Drug> matchHisDrugs = new ArrayList<>();

            //统计获取历史处方里边同一药品的信息
            for (Prescription prescription : px.getHisEp()) {
                //将药品spuid,skuid为当前处方的过滤出来，处理
                List<Drug> drugs = prescription.getDrugs()
                        .stream()
                        .filter(e -> Optional.ofNullable(e.getSpuId()).orElse("").equals(drug.getSpuId()) || Optional.ofNullable(e.getSkuId()).orElse("").equals(drug.getSkuId()))
                        .collect(Collectors.toList());
                // Day counts are derived here before any comparison, because the loop below reads
                // medicalDays from these same objects. The claim number copied from the parent
                // prescription is what the result reports.
                drugs.stream().forEach(d -> {
                    //计算每个药品的日用量及用药天数
                    calMedicalDayForDrug(d);
                    d.setJztClaimNo(prescription.getJztClaimNo());
                });
                matchHisDrugs.addAll(drugs);
            }
            // 计算每个处方药品相加的天数
            boolean flag = true;
            // Claim numbers of every history drug whose combined course fails; a single failing
            // drug is enough to produce the one result built after the loop.
            List<String> timePassedPres = new ArrayList<>();
            // The source of the history days is chosen in order. With an end date, medicalDays is
            // used when present, and the end date only when it is blank. With only a begin date, a
            // blank medicalDays skips the drug. With no dates, medicalDays alone is used.
            for (Drug m : matchHisDrugs) {
                //计算处方中medicalDays
                if (!ObjectUtils.isEmpty(m.getEndDate())) {
                    if (!org.springframework.util.StringUtils.isEmpty(m.getMedicalDays())) {
                        //历史用药天数与当前用药天数累加
                        Integer durationDays = new BigDecimal(m.getMedicalDays()).intValue() + (new BigDecimal(drug.getMedicalDays()).intValue());
                        // compareTime reads only medicalDays, so a bare Drug carrying the summed
                        // days is enough to reuse it.
                        Drug temporaryDrug = new Drug();
                        temporaryDrug.setMedicalDays(String.valueOf(durationDays));
                        boolean compareTimeFlag = compareTime(temporaryDrug, treatmentRule);
                        if (compareTimeFlag == false) {
                            flag = false;
                            timePassedPres.add(m.getJztClaimNo());
                        }

                    } else {//根据结束时间计算天数----（结束日期减去处方日期）
                        // Here the history span is the day offset that DateUtil.dayOffse returns
                        // between the current prescription date and the history end date, added to
                        // the current course.
                        Date currnentPresDate = DateUtils.string2Date(px.getPrescriptionTime());
                        // As in the other branches, the current medicalDays is truncated to
                        // whole days here.
                        Integer durationDays = DateUtil.dayOffse(currnentPresDate, m.getEndDate()) + (new BigDecimal(drug.getMedicalDays()).intValue());
                        Drug temporaryDrug = new Drug();
                        temporaryDrug.setMedicalDays(String.valueOf(durationDays));
                        boolean compareTimeFlag = compareTime(temporaryDrug, treatmentRule);
                        if (compareTimeFlag == false) {
                            flag = false;
                            timePassedPres.add(m.getJztClaimNo());
                        }
                    }

                } else if (!ObjectUtils.isEmpty(m.getBeginDate())) {
                    if (!org.springframework.util.StringUtils.isEmpty(m.getMedicalDays())) {
                        //有开始日期时以历史用药天数与当前用药天数累加
                        Integer durationDays = new BigDecimal(m.getMedicalDays()).intValue() + (new BigDecimal(drug.getMedicalDays()).intValue());
                        Drug temporaryDrug = new Drug();
                        temporaryDrug.setMedicalDays(String.valueOf(durationDays));
                        boolean compareTimeFlag = compareTime(temporaryDrug, treatmentRule);
                        if (compareTimeFlag == false) {
                            flag = false;
                            timePassedPres.add(m.getJztClaimNo());
                        }
                    }

                } else if (!org.springframework.util.StringUtils.isEmpty(m.getMedicalDays())) {
                    Integer durationDays = new BigDecimal(m.getMedicalDays()).intValue() + (new BigDecimal(drug.getMedicalDays()).intValue());
                    Drug temporaryDrug = new Drug();
                    temporaryDrug.setMedicalDays(String.valueOf(durationDays));
                    boolean compareTimeFlag = compareTime(temporaryDrug, treatmentRule);
                    if (compareTimeFlag == false) {
                        flag = false;
                        timePassedPres.add(m.getJztClaimNo());
                    }
                }
            }
            // One result covers all failing history drugs on this path. It carries their claim
            // numbers, and CheckRuleUtils fills in the rule details before the prefix is added.
            if (flag == false) {
                RuleCheckResult ruleCheckResult = new RuleCheckResult();
                ruleCheckResult.setHisDupPresptsNos(timePassedPres);
                CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, treatmentRule, this);
                ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
                ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
                StringBuffer stringBuffer = new StringBuffer();

                // The prefix goes in front of the rule message that setRuleCheckResultInfo just
                // filled in, and the same text is stored as both the rule message and the message.
                stringBuffer.append("(历史用药疗程[持续用药] @)").append(ruleCheckResult.getRuleMsgText());
                ruleCheckResult.setRuleMsgText(stringBuffer.toString());
                ruleCheckResult.setMsg(stringBuffer.toString());
                ruleCheckResult.setRuleMsgText(stringBuffer.toString());
                ruleCheckResults.add(ruleCheckResult);
            }
        }
        // Runs after both history paths, so the list ends with the current drug's own pass or fail
        // entry whatever the history produced.
        getBaseTreatmentCheck(drug, treatmentRule, ruleCheckResults);
        return ruleCheckResults;
    }

    /**
     * Fills dailyDose, and medicalDays when it is blank, on the given drug by combining its
     * frequency record with dictionary data for its spuId and skuId. Nothing changes when the
     * frequency code is blank, the lookup returns null, or frequency or duration is blank. Any
     * exception, such as a non-numeric once dose or a response without Data, is logged and
     * swallowed. That can leave dailyDose set while medicalDays is untouched.
     */
    public void calMedicalDayForDrug(Drug e) {
        try {
            if (com.torrorex.platform.StringUtils.isNotBlank(e.getFrequencyCode())) {
                Optional<PlatformUseDrugFrequencyDTO> op = Optional.ofNullable(platformUseDrugFrequencyProxy.getByCode(e.getFrequencyCode()));
                op.ifPresent(drugFrequencyDTO -> {
                    DrugInfoDTO drugInfoDTO = new DrugInfoDTO();
                    if (com.torrorex.platform.StringUtils.isNotBlank(e.getSkuId())) {
                        // Integer.valueOf throws for a non-numeric skuId, and the outer catch
                        // absorbs it before anything on the drug has changed.
                        drugInfoDTO.setSkuIds(Arrays.asList(Integer.valueOf(e.getSkuId())));
                    }
                    drugInfoDTO.setSpuId(e.getSpuId());
                    String commonJntdrugByParam = iCommonJntdrugsService.getCommonJntdrugByParam(drugInfoDTO);
                    // The dictionary response is parsed as a JSON object whose Data entry holds
                    // the unit names and dose figures read below.
                    Map<String, Object> resultMap = (Map<String, Object>) JSONArray.parse(commonJntdrugByParam);
                    Map<String, Object> organDrugInfo = (Map<String, Object>) resultMap.get("Data");
                    //药品单位
                    String minUnit = (String) organDrugInfo.get("MinUnit");
                    String doseUnit = (String) organDrugInfo.get("DoseUnit");
                    String packUnit = (String) organDrugInfo.get("PackUnit");
                    // onceDose and baseDose are built before the null check on the response. A
                    // missing BaseDose counts as zero, which makes any daily dose given in the
                    // minimum unit zero.
                    BigDecimal onceDose = new BigDecimal(e.getOnceDose());
                    BigDecimal baseDose = ObjectUtils.isEmpty(organDrugInfo.get("BaseDose")) ? new BigDecimal("0") : new BigDecimal((String) organDrugInfo.get("BaseDose"));
                    if (null != commonJntdrugByParam) {
                        BigDecimal cof = new BigDecimal("0");
                        String freq = drugFrequencyDTO.getFrequency();
                        String duration = drugFrequencyDTO.getDuration();
                        BigDecimal drugDoseQuantityPerDay = new BigDecimal("0");
                        if (!com.torrorex.platform.StringUtils.isBlank(freq) && !com.torrorex.platform.StringUtils.isBlank(duration)) {
                            BigDecimal dur = new BigDecimal(duration);
                            BigDecimal fq = new BigDecimal(freq);
                            // A zero duration is treated as one, so the division below never
                            // divides by zero.
                            if (ObjectUtils.isEmpty(dur) || dur.compareTo(BigDecimal.ZERO) == 0) {
                                dur = new BigDecimal("1");
                            }
                            // cof is doses per duration unit, kept to five decimals with half-up
                            // rounding; frequency 3 over duration 1 gives 3.00000, and 1 over 2
                            // gives 0.50000.
                            cof = fq.divide(dur, 5, BigDecimal.ROUND_HALF_UP);
                            // A once dose in the minimum unit is scaled by BaseDose, and one in
                            // the dose unit is used as is. Any other unit leaves the daily dose at
                            // zero, which later sets a blank medicalDays to "0". Example: 2 in the
                            // minimum unit, cof 3 and BaseDose 0.5 give 3.
                            if (e.getOnceUnit().equals(minUnit)) {
                                drugDoseQuantityPerDay = onceDose.multiply(cof).multiply(baseDose);
                            } else if (e.getOnceUnit().equals(doseUnit)) {
                                drugDoseQuantityPerDay = onceDose.multiply(cof);
                            }
                            // dailyDose is stored even when it stays zero.
                            e.setDailyDose(drugDoseQuantityPerDay.floatValue());
                            log.info("计算每日用量结束 drugCode:{}, dailyDose:{}", e.getDrugCode(), drugDoseQuantityPerDay.floatValue());
                            log.info("开始计算用药天数 drugCode:{}", e.getDrugCode());
                            // A missing TotalPackagingDose or quantity counts as zero, which sends
                            // a blank medicalDays to "0" below.
                            BigDecimal totalDose = ObjectUtils.isEmpty(organDrugInfo.get("TotalPackagingDose")) ? new BigDecimal("0") : new BigDecimal((String) organDrugInfo.get("TotalPackagingDose"));
                            BigDecimal drugQty = ObjectUtils.isEmpty(e.getDrugQty()) ? new BigDecimal("0") : new BigDecimal(Double.toString(e.getDrugQty()));
                            // TotalPackagingDose is multiplied by the quantity only when the
                            // quantity is counted in packs; otherwise the total stays the
                            // dictionary figure. Example: 2 packs of 30 give 60.
                            if (!com.torrorex.platform.StringUtils.isBlank(packUnit) && packUnit.equals(e.getDrugQtyUnit())) {
                                totalDose = drugQty.multiply(totalDose);
                            }
                            // An existing medicalDays is never overwritten; a blank one is derived
                            // only when both the total and the daily dose are non-zero.
                            if (totalDose.compareTo(new BigDecimal(0)) != 0 && drugDoseQuantityPerDay.compareTo(new BigDecimal(0)) != 0 && com.torrorex.platform.StringUtils.isBlank(e.getMedicalDays())) {
                                log.info("该处方总用量为{},日用量为：{}", totalDose, drugDoseQuantityPerDay);
                                // Example: a total of 60 and a daily dose of 3 give 20.00000,
                                // stored as "20.0", and a ratio of 0.4 is raised to 1 and stored
                                // as "1.0". The text keeps the decimal, and the later BigDecimal
                                // intValue calls truncate it.
                                Double day = totalDose.divide(drugDoseQuantityPerDay, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
                                e.setMedicalDays(String.valueOf(Math.floor(day < 1 ? 1 : day)));
                            } else if (com.torrorex.platform.StringUtils.isBlank(e.getMedicalDays())) {
                                e.setMedicalDays("0");
                            }
                            log.info("开始计算用药天数 drugCode:{},medicalDays:{}", e.getDrugCode(), e.getMedicalDays());
                        }
                    }
                });

            }
            log.info("his_drug_code_is:{},medicaldays_is:{}", e.getDrugCode(), e.getMedicalDays());
        } catch (Exception ex) {
            // The exception is logged at info level and not rethrown, so one bad history drug does
            // not stop the rule check.
            log.info("calMedicalDay_exception;{}", ex.getStackTrace());
        }
    }

    /**
     * Splits the history rows into those whose end date is exactly the day before the current
     * prescription date and all others, then checks each group's summed course against the rule.
     * Each group with a failing row adds one LHSF result listing the failing JZTClaimNo values.
     * Its prefix depends on type and on whether the group is continuous or overlapping. Rows
     * without medicaDays are ignored. An end date or prescription time that cannot be parsed
     * aborts the whole check with a BusinessException.
     */
    private void checkTreatment(List<Map> prescriptionList, Prescription px, Drug drug, Integer drugMedicalDays, TreatmentRule treatmentRule, List<RuleCheckResult> ruleCheckResults, String type) {
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        List<Map> lastPrescriptionList = new ArrayList<Map>();
        List<Map> overPrescriptionList = new ArrayList<Map>();
        List<String> lastPreList = new ArrayList<String>();
        List<String> overPreList = new ArrayList<String>();
        for (Map<String, Object> pMap : prescriptionList) {
            try {
                //终止日期+1天
                Date lastDate = DateUtil.addDate((String) pMap.get("endDate"), 1, "yyyy-MM-dd");
                //当前处方日期
                Date date = DateUtil.strToDate(px.getPrescriptionTime(), "yyyy-MM-dd");
                // Only an exact match counts as continuous. A row ending the day before the
                // current prescription goes to the first group; rows ending earlier or later,
                // including courses still running, go to the second.
                if (lastDate.compareTo(date) == 0) {
                    lastPrescriptionList.add(pMap);
                } else {
                    overPrescriptionList.add(pMap);
                }
            } catch (ParseException e) {
                throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
            }
        }
        Boolean flag = true;
        for (Map<String, Object> pMap : lastPrescriptionList) {
            if (!(ObjectUtils.isEmpty(pMap.get("medicaDays")))) {
                // medicaDays must be a whole number in text; a decimal such as "7.5" makes
                // Integer.valueOf throw, and nothing here catches it.
                Integer hisMedicalDays = Integer.valueOf((String) (pMap.get("medicaDays")));
                // Example: a continuous row with 5 days and a current course of 4 give 9; with
                // operator ">=" and a limit of 9, compareTime finds 9 > 9 false and the row's
                // claim number is listed.
                Integer durationDays = hisMedicalDays + drugMedicalDays;
                Drug temporaryDrug = new Drug();
                temporaryDrug.setMedicalDays(String.valueOf(durationDays));
                boolean compareTimeFlag = compareTime(temporaryDrug, treatmentRule);
                if (compareTimeFlag == false) {
                    flag = false;
                    lastPreList.add(pMap.get("JZTClaimNo").toString());
                    ruleCheckResult.setHisDupPresptsNos(lastPreList);
                }
            }
        }


        // flag is reset so the overlap group below is judged on its own, and ruleCheckResult is
        // replaced so the second result does not share the first one's claim list.
        if (flag == false) {//持续用药
            flag = true;
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, treatmentRule, this);
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            StringBuffer stringBuffer = new StringBuffer();
            // type chooses between the 24-hour wording and the historical-course wording; any
            // value other than the UNION24RANGE type gets the historical wording.
            if (type.equals(RuleCheckTipsTypeEnum.UNION24RANGE.getType())) {
                stringBuffer.append("(24小时内处方[持续用药] @)").append(ruleCheckResult.getRuleMsgText());
            } else {
                stringBuffer.append("(历史用药疗程[持续用药] @)").append(ruleCheckResult.getRuleMsgText());
            }
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResults.add(ruleCheckResult);
            ruleCheckResult = new RuleCheckResult();
        }

        for (Map<String, Object> pMap : overPrescriptionList) {
            if (!(ObjectUtils.isEmpty(pMap.get("medicaDays")))) {
                Integer hisMedicalDays = Integer.valueOf((String) (pMap.get("medicaDays")));
                Integer durationDays = hisMedicalDays + drugMedicalDays;
                Drug temporaryDrug = new Drug();
                temporaryDrug.setMedicalDays(String.valueOf(durationDays));
                boolean compareTimeFlag = compareTime(temporaryDrug, treatmentRule);
                if (compareTimeFlag == false) {
                    flag = false;
                    overPreList.add(pMap.get("JZTClaimNo").toString());
                    ruleCheckResult.setHisDupPresptsNos(overPreList);

                }
            }
        }

        if (flag == false) {//疗程重合
            // ruleCheckResult is a fresh instance when the continuous branch fired, so this block
            // adds a separate result for the overlapping prescriptions.
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, treatmentRule, this);
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            StringBuffer stringBuffer = new StringBuffer();
            if (type.equals(RuleCheckTipsTypeEnum.UNION24RANGE.getType())) {
                stringBuffer.append("(24小时内处方[疗程重合] @ )").append(ruleCheckResult.getRuleMsgText());
            } else {
                stringBuffer.append("(历史用药疗程[疗程重合] @)").append(ruleCheckResult.getRuleMsgText());
            }
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
            ruleCheckResults.add(ruleCheckResult);
        }
    }
    
    /**
     * Repeats checkTreatment step for step, with the same grouping, flag handling and message
     * prefixes, so both give the same results for the same input.
     */
    private void checkTreatmentForHisEp(List<Map> prescriptionList, Prescription px, Drug drug, Integer drugMedicalDays, TreatmentRule treatmentRule, List<RuleCheckResult> ruleCheckResults, String type) {
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        List<Map> lastPrescriptionList = new ArrayList<Map>();
        List<Map> overPrescriptionList = new ArrayList<Map>();
        List<String> lastPreList = new ArrayList<String>();
        List<String> overPreList = new ArrayList<String>();
        for (Map<String, Object> pMap : prescriptionList) {
            try {
                //终止日期+1天
                Date lastDate = DateUtil.addDate((String) pMap.get("endDate"), 1, "yyyy-MM-dd");
                //当前处方日期
                Date date = DateUtil.strToDate(px.getPrescriptionTime(), "yyyy-MM-dd");
                if (lastDate.compareTo(date) == 0) {
                    lastPrescriptionList.add(pMap);
                } else {
                    overPrescriptionList.add(pMap);
                }
            } catch (ParseException e) {
                throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
            }
        }
        Boolean flag = true;
        for (Map<String, Object> pMap : lastPrescriptionList) {
            if (!(ObjectUtils.isEmpty(pMap.get("medicaDays")))) {
                Integer hisMedicalDays = Integer.valueOf((String) (pMap.get("medicaDays")));
                Integer durationDays = hisMedicalDays + drugMedicalDays;
                Drug temporaryDrug = new Drug();
                temporaryDrug.setMedicalDays(String.valueOf(durationDays));
                boolean compareTimeFlag = compareTime(temporaryDrug, treatmentRule);
                if (compareTimeFlag == false) {
                    flag = false;
                    lastPreList.add(pMap.get("JZTClaimNo").toString());
                    ruleCheckResult.setHisDupPresptsNos(lastPreList);
                }
            }
        }


        if (flag == false) {//持续用药
            flag = true;
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, treatmentRule, this);
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            StringBuffer stringBuffer = new StringBuffer();
            if (type.equals(RuleCheckTipsTypeEnum.UNION24RANGE.getType())) {
                stringBuffer.append("(24小时内处方[持续用药] @)").append(ruleCheckResult.getRuleMsgText());
            } else {
                stringBuffer.append("(历史用药疗程[持续用药] @)").append(ruleCheckResult.getRuleMsgText());
            }
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResults.add(ruleCheckResult);
            ruleCheckResult = new RuleCheckResult();
        }

        for (Map<String, Object> pMap : overPrescriptionList) {
            if (!(ObjectUtils.isEmpty(pMap.get("medicaDays")))) {
                Integer hisMedicalDays = Integer.valueOf((String) (pMap.get("medicaDays")));
                Integer durationDays = hisMedicalDays + drugMedicalDays;
                Drug temporaryDrug = new Drug();
                temporaryDrug.setMedicalDays(String.valueOf(durationDays));
                boolean compareTimeFlag = compareTime(temporaryDrug, treatmentRule);
                if (compareTimeFlag == false) {
                    flag = false;
                    overPreList.add(pMap.get("JZTClaimNo").toString());
                    ruleCheckResult.setHisDupPresptsNos(overPreList);

                }
            }
        }

        if (flag == false) {//疗程重合
            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, treatmentRule, this);
            ruleCheckResult.setRuleType(ResultTypeEnum.LHSF.getIndex());
            ruleCheckResult.setResultType(ResultTypeEnum.LHSF.getIndex());
            StringBuffer stringBuffer = new StringBuffer();
            if (type.equals(RuleCheckTipsTypeEnum.UNION24RANGE.getType())) {
                stringBuffer.append("(24小时内处方[疗程重合] @ )").append(ruleCheckResult.getRuleMsgText());
            } else {
                stringBuffer.append("(历史用药疗程[疗程重合] @)").append(ruleCheckResult.getRuleMsgText());
            }
            ruleCheckResult.setRuleMsgText(stringBuffer.toString());
            ruleCheckResult.setMsg(stringBuffer.toString());
            ruleCheckResults.add(ruleCheckResult);
        }
    }

    /**
     * @Description: 处方药品疗程的基础校验
     * @param drug
     * @param treatmentRule
     * @param ruleCheckResults
     * @return List
     */
    private List<RuleCheckResult> getBaseTreatmentCheck(Drug drug, TreatmentRule treatmentRule, List<RuleCheckResult> ruleCheckResults) {

        // Judges the current drug's own medicalDays without any history. A pass adds the result
        // from RuleCheckResult.ok(). A failure adds a result filled only by
        // setRuleCheckResultInfo, with no prefix and no result type set here. The same list is
        // returned after being appended to.
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        Boolean flag = compareTime(drug, treatmentRule);
        //true则记录合理结果 /false则记录一条不合理信息
        if (flag == true) {
            ruleCheckResults.add(RuleCheckResult.ok());
            return ruleCheckResults;
        }
        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, treatmentRule, this);
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    /**
     * Returns true when the course passes. For ">", ">=", "<" and "<=" the operator names the
     * failing relation of days to the limit: with a limit of 7, ">" fails from 8 days, ">=" from
     * 7, "<" below 7 and "<=" at 7 or below. With "=" the check passes only when days equals the
     * limit, and any other operator passes. A null operator throws from the switch, and days are
     * truncated to whole days as in innerExecutor.
     */
    private boolean compareTime(Drug drug, TreatmentRule treatmentRule) {
        Boolean flag = true;
        // 当前用药天数
        Integer days = new BigDecimal(drug.getMedicalDays()).intValue();
        // 规则内限制的
        switch (treatmentRule.getOperator()) {
            case ">":
                flag = (treatmentRule.getDaysOfTreatment() >= days) ? true : false;
                break;
            case ">=":
                flag = (treatmentRule.getDaysOfTreatment() > days) ? true : false;
                break;
            case "=":
                flag = (treatmentRule.getDaysOfTreatment().equals(days)) ? true : false;
                break;
            case "<":
                flag = (treatmentRule.getDaysOfTreatment() <= days) ? true : false;
                break;
            case "<=":
                flag = (treatmentRule.getDaysOfTreatment() < days) ? true : false;
                break;
            default:
                break;
        }
        return flag;
    }


    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.TREATMENT;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // The rule is loaded by the relation's ruleId from the treatment rule service, which assumes that
        // id belongs to a treatment rule.
        return ServiceUtils.getITreatmentRuleService().getById(ruleOrganRelation.getRuleId());
    }
}
