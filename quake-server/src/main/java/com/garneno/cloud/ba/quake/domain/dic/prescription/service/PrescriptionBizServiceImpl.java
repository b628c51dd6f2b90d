/*
 * Audits prescriptions with a per-drug rule engine and records the outcome.
 * preCheckAuditPrescirption validates a request and writes derived daily doses, medical days and
 * dates into it. The checkPrescription methods run one DrugCheckTask per drug on a shared pool
 * under one 60 second deadline and fold the results into one action level. preCheck runs the
 * engine for a drug only when checkUseableRules allows it. dealAuditResult and saveInvokeResultLog
 * store the prescription row, an asynchronous check record and the invoke log, whose request JSON
 * a later paramCode can replay. Other methods map validation labels to error codes or wrap
 * platform dictionary lookups.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUnitDicClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUseDrugFrequencyClient;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.FrequencyQueryCodesRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.InjectionFluidInfoVO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDictDetailVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.api.res.ResponseData;
import com.garneno.cloud.ba.quake.application.assembler.CheckResultAssembler;
import com.garneno.cloud.ba.quake.application.assembler.InvokeLogAssembler;
import com.garneno.cloud.ba.quake.application.assembler.PrescriptionAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.AuditTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.InvokeResultEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ResultTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.enums.TranscodingEnum;
import com.garneno.cloud.ba.quake.domain.common.thread.ThreadPoolService;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.domain.common.util.ExceptionUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.assembler.PrescriptionPoConvert;
import com.garneno.cloud.ba.quake.domain.dic.prescription.build.BuilderPrescriptionResult;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.EPAndInspectionDTOAndHisEP;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.dic.prescription.thread.PrescriptionCheckRecordTask;
import com.garneno.cloud.ba.quake.domain.dic.prescription.thread.PrescriptionCheckRecordTaskService;
import com.garneno.cloud.ba.quake.domain.dic.prescription.thread.model.PrescriptionRecord;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.engine.EngineFactory;
import com.garneno.cloud.ba.quake.domain.log.entity.InvokeLog;
import com.garneno.cloud.ba.quake.domain.log.service.IInvokeLogService;
import com.garneno.cloud.ba.quake.domain.platformdic.service.PlatformDicSevice;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.dao.FrequencyRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.OrganRelation;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rule.task.DrugCheckTask;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.DrugRequest;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDrugInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugAmountLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugDurationLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugKindLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugQuantityLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugTakingAdvanceLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonJntdrugsService;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuRuleRelation;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleRelationService;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.fegin.PlatformUseDrugFrequencyProxy;
import com.garneno.cloud.ba.quake.model.request.dic.FreqCountVO;
import com.garneno.cloud.ba.quake.model.request.dic.UnitInfoVO;
import com.garneno.cloud.ba.quake.model.request.log.InvokeLogVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionAllergy;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDiagnosisInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.CommonlyUsedFreqDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PrescriptionResultTranscodingDTO;
import com.garneno.cloud.ba.quake.model.response.dic.DrugInfoDTO;
import com.garneno.cloud.ba.quake.model.response.dic.PrescriptionDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.AuditPrescriptionResponse;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionResultMsgsResp;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionResultResp;
import com.garneno.cloud.ba.quake.model.response.prescription.RuleResultResponse;
import com.garneno.cloud.ba.quake.model.response.result.CheckResultDTO;
import com.torrorex.platform.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class PrescriptionBizServiceImpl implements PrescriptionBizService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionBizServiceImpl.class);
    /**
     * Source of the frequency usage counts that getCommonlyUsedFreq queries with a colName of max
     * or min, for the platform and, given an orgCode, for one organ.
     */
    @Autowired
    private FrequencyRuleMapper frequencyRuleMapper;
    /**
     * Invoke log store: read by claim number for paramCode replay, and written by both
     * checkPrescription methods and by saveInvokeResultLog.
     */
    @Autowired
    private IInvokeLogService iInvokeLogService;
    /**
     * Platform drug client used by checkDrugHasRules, once for each drug that reaches it, and by
     * getInjectionFluidInfoBySkuIds.
     */
    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;
    /**
     * Counts SPU rule relations by spuId in checkRuleExist.
     */
    @Autowired
    private ISpuRuleRelationService spuRuleRelationService;
    /**
     * Counts organ relations by drug CSC code in checkRuleExist.
     */
    @Autowired
    private IOrganRelationService organRelationService;
    /**
     * Checks the platform matching of each request drug in preCheckAuditPrescirption; its entries
     * are added to the validation result.
     */
    @Autowired
    private PlatformDicSevice platformDicSevice;
    /**
     * Looks up a platform frequency by code for the dose and day derivation in
     * preCheckAuditPrescirption; a null return skips that derivation.
     */
    @Autowired
    private PlatformUseDrugFrequencyProxy platformUseDrugFrequencyProxy;
    /**
     * Turns a request into a check record and each result entry into a RuleResultResponse for
     * dealAuditResult.
     */
    @Autowired
    private PrescriptionPoConvert prescriptionPoConvert;
    /**
     * Returns the organ drug record as a JSON string that preCheckAuditPrescirption reads for
     * units, base dose and packaging dose; null skips the derivation.
     */
    @Autowired
    private ICommonJntdrugsService iCommonJntdrugsService;
    /**
     * Builds the PrescriptionPo row from the audit result and the check record in dealAuditResult.
     */
    @Autowired
    private PrescriptionCheckRecordTaskService prescriptionCheckRecordTaskService;
    /**
     * Holds PrescriptionPo rows, inserted once per claim number by dealAuditResult and updated on
     * later calls.
     */
    @Autowired
    private IPrescriptionService prescriptionService;
    /**
     * Resolves platform frequency codes to names and coefficients in getCommonlyUsedFreq.
     */
    @Autowired
    private PlatformUseDrugFrequencyClient platformUseDrugFrequencyClient;
    /**
     * Unit dictionary queried by getUnitInfoByParam.
     */
    @Autowired
    private PlatformUnitDicClient platformUnitDicClient;

    /**
     * Runs the asynchronous PrescriptionCheckRecordTask from dealAuditResult; the per-drug engine
     * tasks use a different pool, obtained from ThreadPoolService.
     */
    @Autowired
    @Qualifier("taskExecutor")
    private Executor executor;

    /**
     * The engine runs only when checkUseableRules passes. Otherwise an empty result, or one
     * holding a single "no rules" entry, is returned.
     */
    @Override
    public CheckResult preCheck(Prescription px, List<Prescription> hisPx, Drug drug) {
        // The engine is built for one drug together with the whole prescription and its history,
        // and it carries the rule lists that checkUseableRules inspects.
        BaseEngine ruleEngine = EngineFactory.getInstance().createEngine(px, hisPx, drug);
        // The whole engine, rule lists included, is serialized into the log on every call.
        log.info("engine_param_is:{}", JSONObject.toJSONString(ruleEngine));
        // Filled by checkUseableRules only when the engine is skipped; when the engine runs, its
        // own result is returned and this one is dropped.
        CheckResult result = new CheckResult();
        if (!checkUseableRules(ruleEngine, drug, result)) return result;
        return ruleEngine.check();
    }

    /**
     * Returns true when the engine should run. Manage-limit rules (amount, quantity, kind,
     * taking-advance, duration) are separated from all other rules, and any non-manage rule means
     * true. With no rules at all, this always returns false. It adds a "no rules" failure entry
     * only when checkDrugHasRules holds. With only manage rules, it returns false only when no
     * rule lists this drug and checkDrugHasRules holds, adding the same failure entry. In every
     * other case it returns true.
     */
    private boolean checkUseableRules(BaseEngine ruleEngine, Drug drug, CheckResult result) {
        // All rules of the engine; checkDrugHasRules looks separately at its dept, common and
        // organ lists.
        List<Rule> rules = ruleEngine.getRules();
        List<Rule> manageRules = new ArrayList<>();
        List<Rule> drugRules = new ArrayList<>();
        // Each rule goes to exactly one list: the five manage-limit types to manageRules, anything
        // else to drugRules.
        for (Rule rule : rules) {
            if (rule instanceof ManageRuleDrugAmountLimit || rule instanceof ManageRuleDrugQuantityLimit ||
                    rule instanceof ManageRuleDrugKindLimit || rule instanceof ManageRuleDrugTakingAdvanceLimit ||
                    rule instanceof ManageRuleDrugDurationLimit) {
                manageRules.add(rule);
            } else {
                drugRules.add(rule);
            }
        }
        // Any drug rule skips every check below and lets the engine run, whatever the manage rules
        // hold.
        if (CollectionUtils.isEmpty(drugRules)) {
            //首先判断是否有管理规则
            if (CollectionUtils.isEmpty(manageRules)) {
                //如果初始化引擎时没有管理规则，并且药品cscCode没有匹配到规则，本系统不返回结果
                if (checkDrugHasRules(ruleEngine, drug)) {
                    // The failure entry is built from the drug and tagged with NONE_RULES as the
                    // first-level and NONE_CHECK_RULES as the second-level error code.
                    RuleCheckResult ruleCheckResult = CheckRuleUtils.setRuleCheckResultInfoForFail(drug);
                    CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.NONE_RULES.getCode(), ErrorLevelEnum.NONE_CHECK_RULES.getCode());
                    result.getCheckResultList().add(ruleCheckResult);
                }
                // False even when no entry was added, in which case preCheck returns an empty
                // CheckResult.
                return false;
            } else {
                //如果初始化引擎时有管理规则，但是没有匹配到的情况，还是需要判断药品对码是否正确，如果对的上需要返回漏审核日志结果
                if (!containsDrugForManageRules(manageRules, drug)) {
                    // When this is false the method falls through to true, and the engine runs
                    // with manage rules that do not list the drug.
                    if (checkDrugHasRules(ruleEngine, drug)) {
                        RuleCheckResult ruleCheckResult = CheckRuleUtils.setRuleCheckResultInfoForFail(drug);
                        CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.NONE_RULES.getCode(), ErrorLevelEnum.NONE_CHECK_RULES.getCode());
                        result.getCheckResultList().add(ruleCheckResult);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Calls the platform client on every invocation, keyed by the drug's CSC code.
     */
    private Boolean checkDrugHasRules(BaseEngine ruleEngine, Drug drug) {
        // The request map carries one key, drugCscCodes, whose one-element list holds this drug's
        // CSC code.
        Map<String, List<String>> params = new HashMap<>();
        List<String> drugCscCodes = new ArrayList<>();
        drugCscCodes.add(drug.getDrugCscCode());
        params.put("drugCscCodes", drugCscCodes);
        // A remote call made each time there are no drug rules and either no manage rules or none
        // that lists the drug.
        Result<List<PlatDrugBaseInfoDTO>> listResult = platDrugBaseInfoClient.listByDrugScsCode(params);
        List<PlatDrugBaseInfoDTO> data = listResult.getData();
        Boolean hasDrugComposition = false;
        // The loop does not stop at the first hit; one record with a non-blank composition is
        // enough to make the result false.
        if (!CollectionUtils.isEmpty(data)) {
            for (PlatDrugBaseInfoDTO platDrugBaseInfoDTO : data) {
                if (StringUtils.isNotBlank(platDrugBaseInfoDTO.getDrugComposition())) {
                    hasDrugComposition = true;
                }
            }
        }
        // With hasDrugComposition false the common-rule clause is always true, and with it true
        // the whole expression is false. So this reduces to: no dept rules, no organ rules, and no
        // platform record with a non-blank drug composition. Common rules never change the
        // outcome.
        return CollectionUtils.isEmpty(ruleEngine.getDeptRules()) && (CollectionUtils.isEmpty(ruleEngine.getCommonRules()) || !hasDrugComposition) && CollectionUtils.isEmpty(ruleEngine.getOrganRules()) && !hasDrugComposition;
    }

    /**
     * Only kind, quantity and amount rules are inspected. A drug listed only in a taking-advance
     * or duration rule never counts as matched here.
     */
    private Boolean containsDrugForManageRules(List<Rule> rules, Drug drug) {
        // Matched standard codes are collected only to test for at least one, so a duplicate match
        // changes nothing.
        List<String> drugCscCodes = new ArrayList<>();
        for (Rule rule : rules) {
            //种类规则
            if (rule instanceof ManageRuleDrugKindLimit) {
                ManageRuleDrugKindLimit manageRuleDrugKindLimitRule = (ManageRuleDrugKindLimit) rule;
                List<ManageDrugInfo> manageDrugInfos = manageRuleDrugKindLimitRule.getManageDrugInfos();
                addMatchDrugCscCode(manageDrugInfos, drugCscCodes, drug);
            }
            //数量规则
            if (rule instanceof ManageRuleDrugQuantityLimit) {
                ManageRuleDrugQuantityLimit manageRuleDrugQuantityLimit = (ManageRuleDrugQuantityLimit) rule;
                List<ManageDrugInfo> manageDrugInfos = manageRuleDrugQuantityLimit.getManageDrugInfos();
                addMatchDrugCscCode(manageDrugInfos, drugCscCodes, drug);
            }
            //金额规则
            if (rule instanceof ManageRuleDrugAmountLimit) {
                ManageRuleDrugAmountLimit manageRuleDrugAmountLimit = (ManageRuleDrugAmountLimit) rule;
                List<ManageDrugInfo> manageDrugInfos = manageRuleDrugAmountLimit.getManageDrugInfos();
                addMatchDrugCscCode(manageDrugInfos, drugCscCodes, drug);
            }
        }
        return drugCscCodes.size() > 0 ? true : false;
    }

    /**
     * Appends the untruncated standard code of every ManageDrugInfo that matches the drug, so one
     * rule can add several entries.
     */
    private void addMatchDrugCscCode(List<ManageDrugInfo> manageDrugInfos, List<String> drugCscCodes, Drug drug) {
        for (ManageDrugInfo manageDrugInfo : manageDrugInfos) {
            String cscCode = manageDrugInfo.getStandardCode();
            // Standard codes longer than 14 characters are cut to their first 14 before the
            // comparison, so a longer code matches a drug whose CSC code equals that prefix. The
            // untruncated code is the one collected, and blank codes never match.
            if (StringUtils.isNotBlank(cscCode) && cscCode.length() > 14) {
                cscCode = cscCode.substring(0, 14);
            }
            // The comparison is exact and case-sensitive, and a drug with a null CSC code never
            // matches. Example: a 16-character standard code whose first 14 characters equal the
            // drug's CSC code matches, and all 16 characters go into the list.
            if (StringUtils.isNotBlank(cscCode) && cscCode.equals(drug.getDrugCscCode())) {
                drugCscCodes.add(manageDrugInfo.getStandardCode());
            }
        }
    }

    /**
     * 处方前置审核主入口
     *
     * @param ePrescriptionJson
     * @return
     */
    @Override
    public ResponseData checkPrescription(String ePrescriptionJson) {
        // The raw request JSON is logged in full.
        log.info("开始审方，前置入参为={}", ePrescriptionJson);
        ResponseData responseData = new ResponseData();
        // The JSON holds the prescription DTO and, under hisEP, the history prescriptions that
        // every drug task receives.
        EPAndInspectionDTOAndHisEP epAndInspectionDTOAndHisEP = JSON.parseObject(ePrescriptionJson, EPAndInspectionDTOAndHisEP.class);
        PrescriptionDTO prescriptionDTO = epAndInspectionDTOAndHisEP.getEprescriptionDTO();
        List<Prescription> hisPx = epAndInspectionDTOAndHisEP.getHisEP();
        Prescription px = PrescriptionAssembler.toPOJO(prescriptionDTO);
        // Starts empty so that the failure log below can be built even when the engine produced
        // nothing.
        CheckResultDTO checkResultDTO = new CheckResultDTO();
        try {
            log.info("开始审方，转换入参为={},处方编号为={}", px, px.getJztClaimNo());
            // Any failure, including the IllegalStateException exeDrugCheckTask throws when a drug
            // task gave no result, lands in the catch below.
            List<CheckResult> results = exeDrugCheckTask(px, hisPx);
            checkResultDTO = CheckResultAssembler.toVO(results);
        } catch (Exception e) {
            log.error("审方引擎执行异常", e);
            String errMsg = ExceptionUtils.getCauseMsg(e);
            InvokeLogVO invokeLogVO = InvokeLogAssembler.genPOJOByPx(px, checkResultDTO, prescriptionDTO);
            invokeLogVO.setInvokeResult(InvokeResultEnum.FAIL.getDesc());
            invokeLogVO.setCheckResultDetail(errMsg);
            // The failed invocation is logged with the FAIL description before the caller gets
            // ERROR_INVOKE and no result map.
            iInvokeLogService.saveInvokeLog(invokeLogVO);
            responseData.setSuccess(false);
            responseData.setCode(ErrorCode.ERROR_INVOKE.code());
            responseData.setMsg(ErrorCode.ERROR_INVOKE.getMessage());
            return responseData;
        }
        // 组装返回值
        Map<String, Object> ressultMap = new HashMap<>();
        // The overall level that CheckResultAssembler.toVO derives from all drug results becomes
        // actionCode, and RuleTipsType supplies its message.
        ressultMap.put("actionCode", checkResultDTO.getLevel());
        ressultMap.put("actionMsg", RuleTipsType.getInstance(checkResultDTO.getLevel()).getMsg());
        // messages holds the whole result DTO as a JSON string, not as a nested object.
        ressultMap.put("messages", JSONObject.toJSONString(checkResultDTO));
        // The audit type is taken from the first drug only: SKU when its spuId is blank, SPU
        // otherwise.
        ressultMap.put("auditType", getAuditType(px));
        log.info("结束审方，出参为={}", ressultMap);
        responseData.setResponseData(true, "审方完成", ressultMap, 0);
        return responseData;
    }

    /**
     * 根据入参规则审核结果返回前置参数校验结果
     *
     * @param prescriptionVO 参数校验入参
     * @return
     */
    @Override
    public List<RuleResultResponse> preCheckAuditPrescirption(PrescriptionVO prescriptionVO) {
        // Collects validation entries. No entry stops the method, so the dose, day and date
        // derivation below runs even for a request that failed validation.
        List<RuleResultResponse> ruleResultResponseList = new ArrayList<>();
        // With a paramCode, the first invoke log with a non-blank param string for that claim
        // number is parsed and passed to coverPrescriptoinVo before any validation.
        if (com.garneno.cloud.ba.quake.domain.common.util.StringUtils.isNotBlank(prescriptionVO.getParamCode())) {
            log.info("有参数转换paramCode:{}", prescriptionVO.getParamCode());
            // paramCode is used as a claim number. The paramString found here is the request JSON
            // that saveInvokeResultLog stores, so an earlier request can be replayed into this
            // one.
            List<InvokeLog> invokeLogByJztClaimNo = iInvokeLogService.getInvokeLogByJztClaimNo(prescriptionVO.getParamCode());
            if (!CollectionUtils.isEmpty(invokeLogByJztClaimNo)){
                invokeLogByJztClaimNo.stream().map(InvokeLog::getParamString).filter(StringUtils::isNotBlank).findFirst().ifPresent(first -> {
                    PrescriptionVO parse = JSONObject.parseObject(first, PrescriptionVO.class);
                    prescriptionVO.coverPrescriptoinVo(parse);
                });
            }
            log.info("转换后请求入参:{}",JSONObject.toJSONString(prescriptionVO));
        }

        // This runs before the validations below, so they see the filled platform values.
        if (!CollectionUtils.isEmpty(prescriptionVO.getDiagnosisInfos())) {
            // Blank platform diagnosis code or name fall back to the request's own code or name.
            prescriptionVO.getDiagnosisInfos().forEach(e -> {
                if (StringUtils.isBlank(e.getDiagnosisCodeHyd())) {
                    e.setDiagnosisCodeHyd(e.getDiagnosisCode());
                }
                if (StringUtils.isBlank(e.getDiagnosisNameHyd())) {
                    e.setDiagnosisNameHyd(e.getDiagnosisName());
                }
            });
        }

        //前置必填项校验
        String requiredFieldErrors = prescriptionVO.handlValid();
        // Each validation adds at most one FAIL entry that carries its whole error text, so a
        // request can get two entries here.
        if (com.garneno.cloud.ba.quake.domain.common.util.StringUtils.isNotBlank(requiredFieldErrors)) {
            RuleResultResponse ruleResultResponse = new RuleResultResponse();
            // This label and the one below are matched literally in checkPrescriptionException to
            // choose error codes. Change them together.
            ruleResultResponse.setRuleMsg("入参数据必填项校验");
            ruleResultResponse.setRuleMsgText(requiredFieldErrors);
            ruleResultResponse.setActionCode(RuleTipsType.FAIL.getCode());
            ruleResultResponse.setActionMsg(RuleTipsType.FAIL.getMsg());
            ruleResultResponseList.add(ruleResultResponse);
        }
        //前置格式校验
        String formatErrors = prescriptionVO.handlValid2();
        if (com.garneno.cloud.ba.quake.domain.common.util.StringUtils.isNotBlank(formatErrors)) {
            RuleResultResponse ruleResultResponse = new RuleResultResponse();
            ruleResultResponse.setRuleMsg("入参数据格式校验");
            ruleResultResponse.setRuleMsgText(formatErrors);
            ruleResultResponse.setActionCode(RuleTipsType.FAIL.getCode());
            ruleResultResponse.setActionMsg(RuleTipsType.FAIL.getMsg());
            ruleResultResponseList.add(ruleResultResponse);
        }
        if (!CollectionUtils.isEmpty(prescriptionVO.getDrugs())) {
            //校验平台对码药品信息是否完整
            List<RuleResultResponse> ruleResultResponseList1 = platformDicSevice.checkDrugDetail(prescriptionVO);
            // checkDrugDetail may return null, which adds nothing.
            Optional.ofNullable(ruleResultResponseList1).ifPresent(e -> ruleResultResponseList.addAll(e));
        }

        // Begin and end dates start equal, both the date part of the prescription time.
        prescriptionVO.setBeginDate(DateUtil.strToDate(prescriptionVO.getPrescriptionTime(), "yyyy-MM-dd"));
        prescriptionVO.setEndDate(DateUtil.strToDate(prescriptionVO.getPrescriptionTime(), "yyyy-MM-dd"));
        //计算用药天数
        Optional.ofNullable(prescriptionVO.getDrugs()).orElse(new ArrayList<>()).stream().forEach(e -> {
            // A blank drugCode is filled from drugCodeHdy before any derivation.
            if (StringUtils.isBlank(e.getDrugCode())) {
                e.setDrugCode(e.getDrugCodeHdy());
            }
            // Any exception for one drug, for example a non-numeric skuId in Integer.valueOf, is
            // caught and logged at the end of this block; the remaining date steps of that drug
            // are skipped and the next drug is processed.
            try {
                log.info("开始计算每日用量 drugCode:{} ", e.getDrugCodeHdy());
                // Daily dose and days are derived only when a platform frequency code is present
                // and the proxy returns a frequency for it.
                if (StringUtils.isNotBlank(e.getMedicationFrequencyCodeHdy())) {
                    // A null frequency from the proxy skips the dose and day derivation, leaving
                    // dailyDose and medicalDays as the caller sent them.
                    Optional<PlatformUseDrugFrequencyDTO> op = Optional.ofNullable(platformUseDrugFrequencyProxy.getByCode(e.getMedicationFrequencyCodeHdy()));
                    op.ifPresent(drugFrequencyDTO -> {


                        // The organ drug lookup is keyed by spuId and, when present, by the skuId
                        // parsed as an integer.
                        DrugInfoDTO drugInfoDTO = new DrugInfoDTO();
                        //设置SkuId
                        if (StringUtils.isNotBlank(e.getSkuId()))
                            drugInfoDTO.setSkuIds(Arrays.asList(Integer.valueOf(e.getSkuId())));
                        //设置SpuId
                        drugInfoDTO.setSpuId(e.getSpuId());
                        String commonJntdrugByParam = iCommonJntdrugsService.getCommonJntdrugByParam(drugInfoDTO);
                        // This return leaves only the frequency lambda, so the begin and end date
                        // steps below still run for the drug.
                        if (null == commonJntdrugByParam) {
                            return;
                        }

                        // The response is read as a map whose "Data" entry carries the organ drug
                        // fields MinUnit, DoseUnit, PackUnit, BaseDose and TotalPackagingDose as
                        // strings.
                        Map<String, Object> resultMap = (Map<String, Object>) JSONArray.parse(commonJntdrugByParam);
                        Map<String, Object> organDrugInfo = (Map<String, Object>) resultMap.get("Data");

                        String minUnit = (String) organDrugInfo.get("MinUnit");//机构表 最小单位
                        String doseUnit = (String) organDrugInfo.get("DoseUnit");//机构表 剂量单位
                        String packUnit = (String) organDrugInfo.get("PackUnit");//机构表 包装单位
                        BigDecimal onceDose = new BigDecimal(e.getOnceDose());//单次用量
                        // A missing BaseDose becomes 0, so a dose given in MinUnit then yields a
                        // daily dose of 0.
                        BigDecimal baseDose = ObjectUtils.isEmpty(organDrugInfo.get("BaseDose")) ? new BigDecimal("0") : new BigDecimal((String) organDrugInfo.get("BaseDose"));//剂量单位 与 基本单位的 对应关系  ==》基本单位等剂量单位的多少倍

                        if (null != commonJntdrugByParam) {
                            BigDecimal cof = new BigDecimal("0");//这一步用来计算系数
                            String freq = drugFrequencyDTO.getFrequency();//频次
                            String duration = drugFrequencyDTO.getDuration();//天数
                            BigDecimal drugDoseQuantityPerDay = new BigDecimal("0");
                            // A blank frequency or duration leaves dailyDose and medicalDays as
                            // the caller sent them.
                            if (!StringUtils.isBlank(freq) && !StringUtils.isBlank(duration)) {
                                BigDecimal dur = new BigDecimal(duration);
                                BigDecimal fq=new BigDecimal(freq);
                                // intValue truncates, so a duration such as 0.5 also counts as 1.
                                if(ObjectUtils.isEmpty(dur)||dur.intValue()==0){
                                    dur=new BigDecimal("1");
                                }
                                // The coefficient is frequency divided by duration, rounded
                                // half-up to 5 decimals, and a zero duration counts as 1. Example:
                                // frequency 3 over duration 1 gives 3.00000, and frequency 1 over
                                // duration 2 gives 0.50000.
                                cof = fq.divide(dur, 5, BigDecimal.ROUND_HALF_UP);

                                // A once-unit equal to MinUnit is scaled by BaseDose, and one
                                // equal to DoseUnit is used as is. Any other unit leaves the daily
                                // dose at 0, which later forces medicalDays to "0". Example:
                                // onceDose 2, cof 3.00000 and BaseDose 0.5 give a daily dose of 3.
                                if (e.getOnceUnit().equals(minUnit)) {
                                    drugDoseQuantityPerDay = onceDose.multiply(cof).multiply(baseDose);
                                } else if (e.getOnceUnit().equals(doseUnit)) {
                                    drugDoseQuantityPerDay = onceDose.multiply(cof);
                                }
                                // The daily dose is written even when it stayed 0 because the
                                // once-unit matched neither unit, replacing any value the caller
                                // sent.
                                e.setDailyDose(drugDoseQuantityPerDay.floatValue());//写入日用量

                                log.info("计算每日用量结束 drugCode:{}, dailyDose:{}", e.getDrugCodeHdy(), drugDoseQuantityPerDay.floatValue());
                                log.info("开始计算用药天数 drugCode:{}", e.getDrugCodeHdy());
                                //计算用药天数
                                BigDecimal totalDose = ObjectUtils.isEmpty(organDrugInfo.get("TotalPackagingDose")) ? new BigDecimal("0") : new BigDecimal((String) organDrugInfo.get("TotalPackagingDose"));
                                // A missing drug quantity becomes 0; otherwise it passes through
                                // floatValue and Double.toString, so a quantity of 2 becomes 2.0.
                                BigDecimal drugQty = ObjectUtils.isEmpty(e.getDrugQty()) ? new BigDecimal("0") : new BigDecimal(Double.toString(e.getDrugQty().floatValue()));
                                //如果包装单位与出库单位一致，则认为数量是包装数量
                                if (!StringUtils.isBlank(packUnit)) {
                                    // Only when the quantity unit equals PackUnit is the packaging
                                    // dose multiplied by the quantity; otherwise totalDose stays
                                    // the plain TotalPackagingDose. Example: 2 packages of 20 give
                                    // a total of 40.
                                    if (packUnit.equals(e.getDrugQtyUnit())) {
                                        totalDose = drugQty.multiply(totalDose);
                                    }
                                }

                                // Days are derived only when the total and the daily dose are both
                                // non-zero and the caller sent no medicalDays, so a
                                // caller-supplied value always wins. Example: total 40 and daily
                                // dose 3 give 13.33333, which is floored to 13.0 and stored as
                                // "13.0". Results below 1 become 1.
                                if (totalDose.compareTo(new BigDecimal(0)) != 0 && drugDoseQuantityPerDay.compareTo(new BigDecimal(0)) != 0 &&
                                        StringUtils.isBlank(e.getMedicalDays())) {
                                    log.info("该处方总用量为{},日用量为：{}", totalDose, drugDoseQuantityPerDay);
                                    Double day = totalDose.divide(drugDoseQuantityPerDay, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    //用药时长如果小于一天，按1天算
                                    day = day < 1 ? 1 : day;
                                    // Flooring follows the clamp to 1, so 1.7 gives 1.0 and 0.4
                                    // also gives 1.0.
                                    day = Math.floor(day);
                                    //用药时长向下取整
                                    e.setMedicalDays(String.valueOf(day));

                                } else if (StringUtils.isBlank(e.getMedicalDays())) {
                                    // Reached when the total or the daily dose is 0 and the caller
                                    // sent no medicalDays.
                                    e.setMedicalDays("0");
                                }
                                log.info("开始计算用药天数 drugCode:{},medicalDays:{}", e.getDrugCodeHdy(), e.getMedicalDays());


                            }
                        }

                    });
                }
                //计算用药时长
                log.info("开始计算用药时长 drugCode:{} ", e.getDrugCodeHdy());
                // The drug begin date keeps the time of day, while the prescription begin and end
                // dates set above hold only the date.
                e.setBeginDate(DateUtil.strToDate(prescriptionVO.getPrescriptionTime(), "yyyy-MM-dd HH:mm:ss"));
                try {
                    // Only the integer part of medicalDays is added, so "13.0" gives 13 days. A
                    // null or unparsable value falls back to end date equals begin date.
                    Date endDate = DateUtil.addDate(prescriptionVO.getPrescriptionTime(), (Double.valueOf(e.getMedicalDays()).intValue()), "yyyy-MM-dd HH:mm:ss");
                    e.setEndDate(endDate);
                } catch (Exception exception) {
                    e.setEndDate(e.getBeginDate());
                }
                // The prescription end date is pushed out to the latest drug end date and
                // re-parsed with "yyyy-MM-dd". It starts equal to the begin date.
                if (e.getEndDate().compareTo(prescriptionVO.getEndDate()) > 0) {
                    prescriptionVO.setEndDate(DateUtil.strToDate(DateUtil.dateToString(e.getEndDate()), "yyyy-MM-dd"));
                }
                log.info("开始计算用药时长 drugCode:{} ,endDate:{}", e.getDrugCodeHdy(), prescriptionVO.getEndDate());
            } catch (Exception ex) {
                log.info("计算用药时长{}:{}", e.getDrugCode(), ex);
            }
        });
        // Only validation and drug-detail entries are returned; the derived doses, days and dates
        // are written into prescriptionVO and its drugs, which the caller holds.
        return ruleResultResponseList;
    }

    @Override
    public PrescriptionResultResp checkPrescription(Prescription prescription) {
        // Stays empty when the engine run fails, which skips the level and message block below and
        // keeps the SERVER_ERR default.
        List<CheckResult> results = new ArrayList<>();
        PrescriptionResultResp prescriptionResultResp = new PrescriptionResultResp();
        prescriptionResultResp.setJZTClaimNo(prescription.getJztClaimNo());
        prescriptionResultResp.setPrescriptionNo(prescription.getHisEpCode());
        prescriptionResultResp.setActionCode(RuleTipsType.SERVER_ERR.getCode());
        prescriptionResultResp.setActionMsg(RuleTipsType.SERVER_ERR.getMsg());
        try {
            log.info("开始审方，转换入参为={},处方编号为={}", prescription, prescription.getJztClaimNo());
            // This path runs without prescription history.
            results = exeDrugCheckTask(prescription, new ArrayList<>());
            prescriptionResultResp.setCheckResultDTO(CheckResultAssembler.toVO(results));
            log.info("结束审方，出参为={}", JSONObject.toJSONString(results));
        } catch (Exception e) {
            log.error("审方引擎执行异常", e);
            String errMsg = ExceptionUtils.getCauseMsg(e);
            // This path saves the failure log through save with the FAIL type, while the JSON path
            // uses saveInvokeLog with the FAIL description.
            InvokeLog invokeLog = InvokeLogAssembler.getInvoKeLogByPre(prescription);
            invokeLog.setInvokeResult(InvokeResultEnum.FAIL.getType());
            invokeLog.setCheckResultDetail(errMsg);
            iInvokeLogService.save(invokeLog);
        }
        if (!CollectionUtils.isEmpty(results)) {
            // The highest level by RuleTipsType order across all entries of all drugs wins.
            // Example: with one drug at a low-order level and another at a higher-order level, the
            // response carries the higher one.
            Optional<RuleTipsType> max = results.stream().map(CheckResult::getCheckResultList).flatMap(Collection::stream).map(RuleCheckResult::getLevel).max(Comparator.comparingInt(RuleTipsType::getOrder));
            if (max.isPresent()) {
                prescriptionResultResp.setActionCode(max.get().getCode());
                prescriptionResultResp.setActionMsg(max.get().getMsg());
            } else {
                prescriptionResultResp.setActionCode(RuleTipsType.OK.getCode());
                prescriptionResultResp.setActionMsg(RuleTipsType.OK.getMsg());
            }
            // 组装返回值message
            prescriptionResultResp.setMsgs(BuilderPrescriptionResult.builderPrescriptionRsultMsgs(results));
        }
        return prescriptionResultResp;
    }

    @Override
    public PrescriptionResultResp checkPrescriptionException(AuditPrescriptionResponse auditPrescriptionResponse) {
        // The action code is always FAIL, and the task id is used as the claim number.
        PrescriptionResultResp prescriptionResultResp = new PrescriptionResultResp();
        prescriptionResultResp.setJZTClaimNo(auditPrescriptionResponse.getTaskId());
        prescriptionResultResp.setPrescriptionNo(auditPrescriptionResponse.getPrescriptionNo());
        prescriptionResultResp.setActionCode(RuleTipsType.FAIL.getCode());
        prescriptionResultResp.setActionMsg(RuleTipsType.FAIL.getMsg());
        // A null list returns the FAIL response with no transcoding result and no messages.
        Optional.ofNullable(auditPrescriptionResponse.getRuleResultResponseList()).ifPresent(e -> {
            //组装替码返回信息
            List<PrescriptionResultTranscodingDTO> prescriptionResultTranscodingDTOS = new ArrayList<>();
            //组装异常信息返回
            List<PrescriptionResultMsgsResp> prescriptionResultMsgsResps = new ArrayList<>();

            // Each entry yields one transcoding DTO and one message at the same position, so the
            // two lists stay aligned.
            e.forEach(m -> {
                PrescriptionResultTranscodingDTO prescriptionResultTranscodingDTO = new PrescriptionResultTranscodingDTO();
                prescriptionResultTranscodingDTO.setJztClaimNo(auditPrescriptionResponse.getTaskId());
                prescriptionResultTranscodingDTO.setPrescriptionNo(auditPrescriptionResponse.getPrescriptionNo());
                prescriptionResultTranscodingDTO.setRuleMsg(m.getProductName());
                prescriptionResultTranscodingDTO.setRuleMsgCode(m.getProductCode());
                prescriptionResultTranscodingDTO.setRuleMsgText(m.getRuleMsgText());
                prescriptionResultTranscodingDTO.setTitle(m.getRuleMsg());
                // The title value is looked up in TranscodingEnum by the entry's rule message.
                prescriptionResultTranscodingDTO.setTitleValue(TranscodingEnum.getNameByCode(m.getRuleMsg()));
                prescriptionResultTranscodingDTOS.add(prescriptionResultTranscodingDTO);

                //添加异常错误信息
                PrescriptionResultMsgsResp prescriptionResultMsgsResp = new PrescriptionResultMsgsResp();
                if ("药品信息进行校验".equals(m.getRuleMsg())) {
                    //校验涉及药品时，设置药品相关的错误码
                    prescriptionResultMsgsResp.setFirstLeverErrorCode(ErrorLevelEnum.DRUG_NOT_EXIST.getCode());
                    prescriptionResultMsgsResp.setSecondLeverErrorCode(ErrorLevelEnum.PLAT_CHECK_FAIL.getCode());
                } else if ("入参数据格式校验".equals(m.getRuleMsg())) {
                    prescriptionResultMsgsResp.setFirstLeverErrorCode(ErrorLevelEnum.PARAM_ILLEGAL.getCode());
                    prescriptionResultMsgsResp.setSecondLeverErrorCode(ErrorLevelEnum.FORMAT_ERROR.getCode());
                } else {
                    prescriptionResultMsgsResp.setFirstLeverErrorCode(ErrorLevelEnum.PARAM_ILLEGAL.getCode());
                    prescriptionResultMsgsResp.setSecondLeverErrorCode(ErrorLevelEnum.REQUIRED_PARAM.getCode());
                }
                prescriptionResultMsgsResps.add(prescriptionResultMsgsResp);
            });
            prescriptionResultResp.setPresTranscodingResult(prescriptionResultTranscodingDTOS);
            prescriptionResultResp.setMsgs(prescriptionResultMsgsResps);
        });

        return prescriptionResultResp;
    }

    @Override
    public List<RuleResultResponse> checkRuleExist(PrescriptionVO prescriptionVO) {
        List<RuleResultResponse> ruleResultResponseList = new ArrayList<>();
        // No drugs means no entries.
        if (CollectionUtils.isEmpty(prescriptionVO.getDrugs())) {
            return ruleResultResponseList;
        }
        for (PrescriptionDrugVO prescriptionDrugVO : prescriptionVO.getDrugs()) {
            int ruleCount = 0;
            //如果是SPU类型 SPU规则办法
            if ("spu".equals(prescriptionVO.getDrugType())) {
                ruleCount = spuRuleRelationService.count(new LambdaQueryWrapper<SpuRuleRelation>().eq(SpuRuleRelation::getSpuId, prescriptionDrugVO.getDrugCodeHdy()));
            }
            //如果是SKU类型 SKU规则办法
            else {
                //有中心平台药品编码数据时，根据机构关系表数据匹配是否有机构规则
                if (org.apache.commons.lang3.StringUtils.isNotBlank(prescriptionDrugVO.getDrugStandCode())) {
                    // drugStandCode is split on commas and a relation on any of the codes counts.
                    // Example: "A,B" counts relations with CSC code A or B. The codes are compared
                    // whole, unlike the 14-character cut in addMatchDrugCscCode.
                    ruleCount = organRelationService.count(new LambdaQueryWrapper<OrganRelation>().in(OrganRelation::getDrugCscCode, (Object[]) prescriptionDrugVO.getDrugStandCode().split(",")));
                }
            }
            // One FAIL entry per drug without any relation; drugs with rules add nothing.
            if (ruleCount == 0) {
                RuleResultResponse ruleResultResponse = new RuleResultResponse(RuleTipsType.FAIL.getCode(), RuleTipsType.FAIL.getMsg());
                ruleResultResponse.setProductName(prescriptionDrugVO.getDrugName());
                ruleResultResponse.setProductCode(prescriptionDrugVO.getDrugCodeHdy());
                ruleResultResponse.setRuleMsgText("没有匹配到规则");
                ruleResultResponse.setRuleType("药品规则校验");
                ruleResultResponseList.add(ruleResultResponse);
            }
        }
        return ruleResultResponseList;
    }

    @Override
    public List<RuleResultResponse> dealAuditResult(PrescriptionVO prescriptionVO, PrescriptionResultResp prescriptionResultResp) {
        List<RuleResultResponse> ruleResultResponseList = new ArrayList<>();
        // Converted from the request, then given the claim number from the audit result rather
        // than from the request.
        PrescriptionRecord prescriptionRecord = prescriptionPoConvert.toPrescriptionRecord(prescriptionVO);
        prescriptionRecord.setJztClaimNo(prescriptionResultResp.getJZTClaimNo());
        Optional.ofNullable(prescriptionVO.getDiagnosisInfos()).ifPresent(e -> {
            // The values are concatenated with no separator, so "A" and "B" become "AB".
            prescriptionRecord.setDiagnosisInfoPlat(e.stream().map(PrescriptionDiagnosisInfoVO::getDiagnosisNameHyd).collect(Collectors.joining()));
            prescriptionRecord.setDiagnosisInfoCodePlat(e.stream().map(PrescriptionDiagnosisInfoVO::getDiagnosisCodeHyd).collect(Collectors.joining()));
            prescriptionRecord.setDiagnosisInfoCode(e.stream().map(PrescriptionDiagnosisInfoVO::getDiagnosisCode).collect(Collectors.joining()));
            prescriptionRecord.setDiagnosisInfo(e.stream().map(PrescriptionDiagnosisInfoVO::getDiagnosisName).collect(Collectors.joining()));
        });

        // Allergies are concatenated the same way, the platform name coming from
        // allergyInformationHdy.
        Optional.ofNullable(prescriptionVO.getAllergyList()).ifPresent(e -> {
            prescriptionRecord.setAllergyInformationPlat(e.stream().map(PrescriptionAllergy::getAllergyInformationHdy).collect(Collectors.joining()));
            prescriptionRecord.setAllergyInformationCodePlat(e.stream().map(PrescriptionAllergy::getAllergyInformationCodeHyd).collect(Collectors.joining()));
            prescriptionRecord.setAllergyInformationCode(e.stream().map(PrescriptionAllergy::getAllergyInformationCode).collect(Collectors.joining()));
            prescriptionRecord.setAllergyInformation(e.stream().map(PrescriptionAllergy::getAllergyInformation).collect(Collectors.joining()));
        });

        Optional.ofNullable(prescriptionVO.getHumanClassifyList()).ifPresent(e -> {
            prescriptionRecord.setHumanClasses(JSONObject.toJSONString(e));
            // The same JSON of the request's list is stored in both the plain and the platform
            // field.
            prescriptionRecord.setHumanClassesPlat(JSONObject.toJSONString(e));
        });

        // Built before the existence check so the same row serves both insert and update.
        PrescriptionPo prescriptionPo = prescriptionCheckRecordTaskService.builderPrescription(prescriptionResultResp, prescriptionRecord);
        // Rows are matched only by claim number.
        int count = prescriptionService.count(new LambdaQueryWrapper<PrescriptionPo>().eq(PrescriptionPo::getJztClaimNo, prescriptionRecord.getJztClaimNo()));
        // The first save for a claim number marks the record as first audit. Later calls update
        // the stored row by claim number.
        if (count == 0) {
            prescriptionService.save(prescriptionPo);
            prescriptionRecord.setFirstAudit(true);
        } else {
            prescriptionService.update(prescriptionPo, new LambdaUpdateWrapper<PrescriptionPo>().eq(PrescriptionPo::getJztClaimNo, prescriptionPo.getJztClaimNo()));
        }
        // The task is created after firstAudit is set so it sees the flag. It runs on
        // taskExecutor, so this method does not wait for it.
        PrescriptionCheckRecordTask prescriptionCheckRecordTask = new PrescriptionCheckRecordTask(prescriptionRecord, prescriptionResultResp);
        executor.execute(prescriptionCheckRecordTask);

        //添加规则 返回结果信息
        Optional.ofNullable(prescriptionResultResp.getCheckResultDTO()).ifPresent(checkResultDTOS -> {
            checkResultDTOS.getCheckResultList().forEach(e -> {
                RuleResultResponse ruleResultResponse = prescriptionPoConvert.toRuleResultResponses(e);
                // A blank rule type falls back to the ResultTypeEnum name when one exists for the
                // entry's type.
                if (StringUtils.isBlank(ruleResultResponse.getRuleType()) && e.getRuleType() != null) {
                    Optional.ofNullable(ResultTypeEnum.getResultTypeEnum(e.getRuleType())).ifPresent(resultTypeEnum -> {
                        ruleResultResponse.setRuleType(resultTypeEnum.getName());
                    });
                }
                // Action code and message come from each entry's own level, not from the overall
                // level of the response.
                ruleResultResponse.setActionCode(e.getLevel());
                ruleResultResponse.setActionMsg(RuleTipsType.getInstance(e.getLevel()).getMsg());
                // The product code prefers the skuId and falls back to the spuId.
                if (StringUtils.isNotBlank(e.getSkuId())) {
                    ruleResultResponse.setProductCode(e.getSkuId());
                } else {
                    ruleResultResponse.setProductCode(e.getSpuId());
                }
                ruleResultResponseList.add(ruleResultResponse);
            });
        });
        return ruleResultResponseList;
    }

    @Override
    public String saveInvokeResultLog(PrescriptionVO prescriptionVO, PrescriptionResultResp prescriptionResultResp) {
        //保存日志
        InvokeLog invokeLog = InvokeLogAssembler.getInvoKeLogByPre(prescriptionVO);
        // The claim number comes from the audit result and replaces whatever the assembler set.
        invokeLog.setJztClaimNo(prescriptionResultResp.getJZTClaimNo());
        // The full request JSON is stored here; preCheckAuditPrescirption reads it back when a
        // later request carries this claim number as paramCode.
        invokeLog.setParamString(JSONObject.toJSONString(prescriptionVO));
        if (!CollectionUtils.isEmpty(prescriptionResultResp.getMsgs())) {
            // First- and second-level codes are each reduced to distinct non-blank values in
            // first-seen order and joined with commas. Example: X, X and Y give "X,Y".
            List<String> firstLevelErrors = prescriptionResultResp.getMsgs().stream().map(PrescriptionResultMsgsResp::getFirstLeverErrorCode).filter(StringUtils::isNotBlank).distinct().collect(Collectors.toList());
            Optional.ofNullable(firstLevelErrors).ifPresent(e -> {
                invokeLog.setFirstLevelError(StringUtils.join(e, ","));
            });

            List<String> secondLevelErrors = prescriptionResultResp.getMsgs().stream().map(PrescriptionResultMsgsResp::getSecondLeverErrorCode).filter(StringUtils::isNotBlank).distinct().collect(Collectors.toList());
            Optional.ofNullable(secondLevelErrors).ifPresent(e -> {
                invokeLog.setSecondLevelError(StringUtils.join(e, ","));
            });

            // The check result detail is recorded only when messages exist.
            if (prescriptionResultResp.getCheckResultDTO() != null) {
                invokeLog.setCheckResultDetail(JSONObject.toJSONString(prescriptionResultResp.getCheckResultDTO().getCheckResultList()));
            }
        }

        //记录系统预警结果
        invokeLog.setCheckResult(prescriptionResultResp.getActionMsg());
        // Only a SERVER_ERR response marks the invocation as failed; otherwise the invoke result
        // stays as the assembler set it.
        if (RuleTipsType.SERVER_ERR.getCode().equals(prescriptionResultResp.getActionCode())) {
            invokeLog.setInvokeResult(InvokeResultEnum.FAIL.getType());
        }
        //记录审方日志
        iInvokeLogService.save(invokeLog);
        return invokeLog.getId().toString();
    }


    /**
     * 获取输液液体信息
     *
     * @param skuIds
     * @return
     */
    @Override
    public Result getInjectionFluidInfoBySkuIds(List<String> skuIds) {
        log.info("getInjectionFluidInfoBySkuIds_param_is:{}", JSONObject.toJSONString(skuIds));
        Result<List<InjectionFluidInfoVO>> result = platDrugBaseInfoClient.getInjectionFluidInfoBySkuIds(skuIds);
        // A null client result is reported as SYSTEM_ERROR, while an empty data list is a success
        // with no data.
        if (ObjectUtils.isEmpty(result)) {
            return Result.failure(ErrorCode.SYSTEM_ERROR);
        }
        if (CollectionUtils.isEmpty(result.getData())) {
            return Result.success();
        }
        List<InjectionFluidInfoVO> fluidInfoVOS = result.getData();
        fluidInfoVOS.stream().forEach(f -> {
            // Exactly the values "1", "50" and "68" mark a fluid; any other value, null included,
            // sets false.
            if ("1".equals(f.getValue()) || "50".equals(f.getValue()) || "68".equals(f.getValue())) {
                f.setInjectionFluid(true);
            } else {
                f.setInjectionFluid(false);
            }
        });
        return Result.success(fluidInfoVOS);
    }

    /**
     * 获取常用频次
     * 取历史审方记录中  机构和所有机构 频次次数最多的前十个频次
     *
     * @param orgCode
     * @return
     */
    @Override
    public Result<CommonlyUsedFreqDTO> getCommonlyUsedFreq(String orgCode) {
        CommonlyUsedFreqDTO commonlyUsedFreqDTO = new CommonlyUsedFreqDTO();
        Map<String, Object> paramMap = Maps.newHashMap();
        // The same platform query runs twice, with colName max and then min, and the rows of both
        // are merged.
        paramMap.put("colName", "max");
        List<FreqCountVO> frequencyPlatRuleList = Lists.newArrayList();
        List<FreqCountVO> frequencyOrgRuleList = new ArrayList<>();
        frequencyPlatRuleList.addAll(frequencyRuleMapper.selectPlatFreqCountByParam(paramMap));
        // Cleared so the second platform query carries only colName.
        paramMap.clear();
        paramMap.put("colName", "min");
        frequencyPlatRuleList.addAll(frequencyRuleMapper.selectPlatFreqCountByParam(paramMap));
        // A TreeSet keyed by code drops later rows whose code was already seen, so a code returned
        // by both queries keeps its row from the max query, and the list comes out in code order.
        // Example: code Q with counts 10 from max and 7 from min keeps 10.
        frequencyPlatRuleList = frequencyPlatRuleList.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(freqCount -> freqCount.getCode()))),
                ArrayList::new));
        // The sort is stable, so equal counts keep their code order from the set.
        frequencyPlatRuleList = frequencyPlatRuleList.stream().sorted(Comparator.comparing(FreqCountVO::getCounts).reversed()).collect(Collectors.toList());
        FrequencyQueryCodesRequest frequencyQueryCodesRequest = new FrequencyQueryCodesRequest();
        // All deduplicated platform codes are looked up, before the cut to ten below.
        frequencyQueryCodesRequest.setCodes(frequencyPlatRuleList.stream().map(FreqCountVO::getCode).collect(Collectors.toList()));
        Result<List<PlatUseDrugFrequencyDTO>> result = platformUseDrugFrequencyClient.getByCodes(frequencyQueryCodesRequest);
        if (!ObjectUtils.isEmpty(result) && !ObjectUtils.isEmpty(result.getData())) {
            List<PlatUseDrugFrequencyDTO> platUseDrugFrequencyDTOS = result.getData();
            for (PlatUseDrugFrequencyDTO platUseDrugFrequencyDTO : platUseDrugFrequencyDTOS) {
                for (FreqCountVO freqCountVO : frequencyPlatRuleList) {
                    // Name and coefficient are copied onto each row whose code matches a returned
                    // frequency; rows without a match keep neither.
                    if (Optional.of(freqCountVO.getCode()).orElse("").equals(platUseDrugFrequencyDTO.getCode())) {
                        freqCountVO.setCoefficient(platUseDrugFrequencyDTO.getCoefficient());
                        freqCountVO.setName(platUseDrugFrequencyDTO.getName());
                    }
                }
            }
        }
        // With a blank orgCode the organ list stays empty.
        if (!StringUtils.isBlank(orgCode)) {
            // colName is overwritten between the two org queries while orgCode stays in the map.
            paramMap.put("orgCode", orgCode);
            paramMap.put("colName", "max");
            frequencyOrgRuleList.addAll(frequencyRuleMapper.selectOrgFreqCountByParam(paramMap));
            paramMap.put("colName", "min");
            frequencyOrgRuleList.addAll(frequencyRuleMapper.selectOrgFreqCountByParam(paramMap));
            frequencyOrgRuleList = frequencyOrgRuleList.stream().collect(Collectors.collectingAndThen(
                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(freqCount -> freqCount.getCode()))),
                    ArrayList::new));

            // Codes starting with PC are dropped from the organ list only, before it is sorted by
            // count in descending order.
            frequencyOrgRuleList = frequencyOrgRuleList.stream().filter(p -> !p.getCode().startsWith("PC")).sorted(Comparator.comparing(FreqCountVO::getCounts).reversed()).collect(Collectors.toList());
        }

        // Both lists are cut to their first ten after sorting, so each returns at most the ten
        // highest counts.
        if (frequencyOrgRuleList.size() > 10) {
            frequencyOrgRuleList = frequencyOrgRuleList.stream().limit(10).collect(Collectors.toList());
        }
        if (frequencyPlatRuleList.size() > 10) {
            frequencyPlatRuleList = frequencyPlatRuleList.stream().limit(10).collect(Collectors.toList());
        }
        commonlyUsedFreqDTO.setOrgFrequcyInfo(frequencyOrgRuleList);
        commonlyUsedFreqDTO.setPlatFrequcyInfo(frequencyPlatRuleList);

        return Result.success(commonlyUsedFreqDTO);
    }

    @Override
    public Result<List<UnitInfoVO>> getUnitInfoByParam(String name) {
        List<UnitInfoVO> unitInfoVOS = Lists.newArrayList();
        // A blank name is sent as an empty string. No match still returns success with an empty
        // list.
        name = StringUtils.isBlank(name) ? "" : name;
        // The unit dictionary client is asked for the name as given.
        Result<List<PlatDictDetailVO>> res = platformUnitDicClient.getUnitInfoByParam(name);
        // 查不到单位时也返回成功，结果为空列表
        if (!ObjectUtils.isEmpty(res) && !CollectionUtils.isEmpty(res.getData())) {
            for (PlatDictDetailVO platDictDetailVO : res.getData()) {
                UnitInfoVO unitInfoVO = new UnitInfoVO();
                // The dictionary value becomes the unit code and its label the unit name.
                unitInfoVO.setCode(platDictDetailVO.getValue());
                unitInfoVO.setName(platDictDetailVO.getLable());
                unitInfoVOS.add(unitInfoVO);
            }
        }
        return Result.success(unitInfoVOS);
    }

    /**
     * 审方类型判断
     *
     * @param px
     * @return
     */
    private String getAuditType(Prescription px) {
        if (StringUtils.isBlank(px.getDrugs().get(0).getSpuId())) {
            return AuditTypeEnum.SKUTYPE.getLetterType();
        }
        return AuditTypeEnum.SPUTYTPE.getLetterType();
    }

    /**
     * Returns the shared drug-check pool; exeDrugCheckTask submits to it and never shuts it down.
     */
    private ThreadPoolExecutor genExecutorService() {
        return ThreadPoolService.getDrugCheckInstance();
    }


    /**
     * Submits one FutureTask per drug to the shared drug-check pool, then collects results in drug
     * order; all waits share one 60 second limit. A task that times out is cancelled; a task that
     * times out, fails, is cancelled or is interrupted is logged, and as that drug was not audited
     * the whole check then fails. An empty drug list yields an empty result list.
     */
    private List<CheckResult> exeDrugCheckTask(Prescription px, List<Prescription> hisPx) {
        List<CheckResult> results = new ArrayList<>();
        ExecutorService executorService = genExecutorService();
        List<FutureTask<CheckResult>> taskList = new ArrayList<>();
        // Each drug gets its own request carrying the whole prescription and history.
        px.getDrugs().forEach(drug -> {
            DrugRequest drugRequest = new DrugRequest(px, hisPx, drug);
            FutureTask<CheckResult> futureTask = new FutureTask<>(new DrugCheckTask(drugRequest));
            taskList.add(futureTask);
            // The FutureTask itself is submitted and kept, so results are read from it rather than
            // from the Future that submit returns.
            executorService.submit(futureTask);
        });
        // One deadline covers all waits. Example: if the first drug takes 50 seconds, all
        // remaining drugs share the last 10.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        for (FutureTask<CheckResult> ft : taskList) {
            try {
                // Once the deadline has passed the wait is 0, so only tasks already done still
                // yield a result.
                results.add(ft.get(Math.max(0L, deadline - System.nanoTime()), TimeUnit.NANOSECONDS));
            } catch (TimeoutException e) {
                // cancel(true) interrupts the task if it is still running.
                ft.cancel(true);
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.info("引擎构建线程执行任务超时了!原因是：{}", errMsg);
            } catch (InterruptedException e) {
                // The interrupt flag is restored; the loop goes on, and the missing result fails
                // the check below.
                Thread.currentThread().interrupt();
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.info("内部错误，重置线程状态!原因是：{}", errMsg);
            } catch (ExecutionException e) {
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.info("运行时异常，原因是：{}", errMsg);
            } catch (CancellationException e) {
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.info("线程任务取消，原因是：{}", errMsg);
            } catch (Exception e) {
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.info("exeDrugCheckTask线程任务取消，原因是：{}", errMsg);
            }
        }
        // Both checkPrescription methods catch this and log a failed invocation.
        if (results.size() < taskList.size()) {
            throw new IllegalStateException("药品审方任务未完成");
        }
        return results;
    }
}
