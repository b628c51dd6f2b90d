/*
 * Stores the result of an automatic prescription check. dealTask first turns a PrescriptionRecord
 * and the engine's PrescriptionResultResp into team, diagnosis, drug, result, transcoding,
 * middle-table, message and log rows. It then writes them in one new transaction: a first audit
 * inserts them all, and a repeat audit rewrites only the result, transcoding and message rows for
 * the same claim number. The public builderPrescription writes actionCode and presTeams into the
 * record, and dealTask reads both of those fields. So calling builderPrescription on the same
 * record first changes the log action and the team rows that dealTask saves.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.thread;

import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtils;
import com.garneno.cloud.ba.quake.domain.dic.prescription.assembler.PrescriptionPoConvert;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.OverTimeCheckMessage;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.PrescriptionDrugsMiddle;
import com.garneno.cloud.ba.quake.domain.dic.prescription.service.IPrescriptionDrugMiddleService;
import com.garneno.cloud.ba.quake.domain.dic.prescription.thread.model.PrescriptionRecord;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDiagnPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPresteamsPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionRecordLog;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultMessagePo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultTranscodingPo;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PrescriptionTypeEnum;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionDiagnService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionDrugService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionPresteamsService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionRecordLogService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultMessageService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultTranscodingService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.rabbitmq.MessageQueueService;
import com.garneno.cloud.ba.quake.domain.rabbitmq.entity.QueueMessage;
import com.garneno.cloud.ba.quake.domain.rabbitmq.enums.MessageTypeEnum;
import com.garneno.cloud.ba.quake.domain.ruleconfig.service.IDrugConfigSevice;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDiagnosisInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PrescriptionResultTranscodingDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionResultResp;
import com.garneno.cloud.ba.quake.model.response.result.RuleCheckResultDTO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDTO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDetailDTO;
import com.torrorex.platform.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;

/**
 * A Spring singleton with no per-call fields; every call builds fresh entity objects, so calls on
 * different records share only the injected services.
 */
@Service
public class PrescriptionCheckRecordTaskService {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionCheckRecordTaskService.class);

    /**
     * Consulted only by builderPrescription to find the auditor teams configured for the
     * prescription's drugs in the record's hospital.
     */
    @Autowired
    private IDrugConfigSevice drugConfigSevice;

    @Autowired
    private PrescriptionPoConvert prescriptionPoConvert;

    @Autowired
    private IPrescriptionPresteamsService prescriptionPresteamsService;

    @Autowired
    private IPrescriptionService prescriptionService;

    @Autowired
    private IPrescriptionResultService prescriptionResultService;

    @Autowired
    private IPrescriptionResultMessageService prescriptionResultMessageService;

    @Autowired
    private IPrescriptionDrugService prescriptionDrugService;

    @Autowired
    private IPrescriptionResultTranscodingService prescriptionResultTranscodingService;

    @Autowired
    private IPrescriptionDrugMiddleService prescriptionDrugMiddleService;

    @Autowired
    private IPrescriptionRecordLogService prescriptionRecordLogService;

    @Autowired
    private IPrescriptionDiagnService prescriptionDiagnService;

    /**
     * Bound by name to the queue bean used by sendOverTimeQuen to publish delayed messages.
     */
    @Autowired
    @Qualifier("deafaultMessageService")
    private MessageQueueService deafaultMessageService;


    /**
     * Every builder runs before the transaction opens and outside the try, so an exception there
     * (for example a null response) escapes to the caller and nothing is written. All rows are
     * keyed by the record's claim number, which is what the repeat-audit branch matches on.
     */
    public void dealTask(PrescriptionResultResp prescriptionResultResp, PrescriptionRecord prescriptionRecord) {


        //组装处方团队实体
        List<PrescriptionPresteamsPo> prescriptionPresteamsPos = builderPrecriptionTeam(prescriptionRecord);
        //组装处方诊断信息
        List<PrescriptionDiagnPo> prescriptionDiagnPos = builderDiagnPo(prescriptionRecord);
        //组装处方药品信息
        List<PrescriptionDrugPo> prescriptionDrugPos = builderDrugPo(prescriptionRecord);
        //组装处方审核结果实体
        PrescriptionResultPo prescriptionResultPo = builderResultPo(prescriptionRecord, prescriptionResultResp);
        //组装转码结果实体
        List<PrescriptionResultTranscodingPo> prescriptionResultTranscodingPos = builerPrescriptionResultTranscodingPo(prescriptionResultResp);
        //组装中间表实体
        List<PrescriptionDrugsMiddle> prescriptionDrugsMiddles = builderPrescirptionDrugsMiddle(prescriptionRecord);
        //组装处方日志信息
        PrescriptionRecordLog prescriptionComRecordLog = builderComPrescirptionRecordLog(prescriptionRecord);
        //组装处方结果信息
        List<PrescriptionResultMessagePo> prescriptionResultMessagePos = builderPrescrptionResultMessgePo(prescriptionResultResp);
        // Logs both identifiers so a saved or rolled-back batch can be traced back to its
        // prescription.
        log.info("PresNo为：{},PresNumbers为：{}", prescriptionRecord.getPrescriptionNo(), prescriptionRecord.getJztClaimNo());

        //处理事务
        DataSourceTransactionManager transactionManager = SpringUtil.getBean("prescriptonTransaction", DataSourceTransactionManager.class);
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends any transaction the caller holds, so these writes commit or roll
        // back on their own, independent of the caller's outcome.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = transactionManager.getTransaction(def);

        // Any exception in the writes is logged and rolled back but not rethrown, so dealTask
        // returns normally whether or not the rows were stored.
        try {

            //首次审方，保存处方所有的内容
            if (prescriptionRecord.getFirstAudit()) {
                //需要调用保存
                prescriptionPresteamsService.saveBatch(prescriptionPresteamsPos);
                // First audit: every row is inserted. The transcoding builder can return null and
                // the middle-table converter output is unchecked, so those batches and the message
                // batch are guarded by the empty checks below.
                prescriptionResultService.save(prescriptionResultPo);
                prescriptionDrugService.saveBatch(prescriptionDrugPos);
                prescriptionDiagnService.saveBatch(prescriptionDiagnPos);
                if (!CollectionUtils.isEmpty(prescriptionResultTranscodingPos)) {
                    prescriptionResultTranscodingService.saveBatch(prescriptionResultTranscodingPos);
                }
                if (!CollectionUtils.isEmpty(prescriptionDrugsMiddles)) {
                    prescriptionDrugMiddleService.saveBatch(prescriptionDrugsMiddles);
                }
                if (!CollectionUtils.isEmpty(prescriptionResultMessagePos)) {
                    prescriptionResultMessageService.saveBatch(prescriptionResultMessagePos);
                }

            } else {
                // Repeat audit updates the existing result row matched on claim number. Team,
                // drug, diagnosis and middle rows stay as written by the first audit.
                prescriptionResultService.update(prescriptionResultPo, new LambdaUpdateWrapper<PrescriptionResultPo>().eq(PrescriptionResultPo::getJztClaimNo, prescriptionResultPo.getJztClaimNo()));
                // Old transcoding rows are deleted before the new ones are inserted, so only the
                // latest check's rows remain. Doing it the other way round would remove the fresh
                // rows as well.
                prescriptionResultTranscodingService.remove(new LambdaQueryWrapper<PrescriptionResultTranscodingPo>().eq(PrescriptionResultTranscodingPo::getJztClaimNo, prescriptionRecord.getJztClaimNo()));
                if (!CollectionUtils.isEmpty(prescriptionResultTranscodingPos)) {
                    prescriptionResultTranscodingService.saveBatch(prescriptionResultTranscodingPos);
                }
                // Messages are replaced the same way; since delete and insert share the
                // transaction, a failure restores the previous messages.
                prescriptionResultMessageService.remove(new LambdaQueryWrapper<PrescriptionResultMessagePo>().eq(PrescriptionResultMessagePo::getJztClaimNo, prescriptionRecord.getJztClaimNo()));
                if (!CollectionUtils.isEmpty(prescriptionResultMessagePos)) {
                    prescriptionResultMessageService.saveBatch(prescriptionResultMessagePos);
                }
            }
            //日志保存
            prescriptionRecordLogService.save(prescriptionComRecordLog);
            //提交事务
            transactionManager.commit(status);
        } catch (Exception e) {
            log.error("审方结果保存任务报错:{}", e);
            //回滚事务
            transactionManager.rollback(status);
        }


    }


    /**
     * 组装处方团队信息
     *
     * @param prescriptionRecord
     * @return
     */
    private List<PrescriptionPresteamsPo> builderPrecriptionTeam(PrescriptionRecord prescriptionRecord) {
        // Splits presTeams on commas into one row per team; a null value yields an empty list. For
        // "a,,b" three rows are made ("a", "", "b"), while "a,b," gives two because String.split
        // drops trailing empty parts.
        List<PrescriptionPresteamsPo> prescriptionPresteamsPos = new ArrayList<>();
        Optional.ofNullable(prescriptionRecord.getPresTeams()).ifPresent(e -> {
            for (String s : prescriptionRecord.getPresTeams().split(",")) {
                PrescriptionPresteamsPo prescriptionPresteamsPo = new PrescriptionPresteamsPo();
                prescriptionPresteamsPo.setPrescriptionNo(prescriptionRecord.getPrescriptionNo());
                prescriptionPresteamsPo.setJztClaimNo(prescriptionRecord.getJztClaimNo());
                prescriptionPresteamsPo.setPresTeams(s);
                prescriptionPresteamsPos.add(prescriptionPresteamsPo);
            }
        });
        return prescriptionPresteamsPos;
    }


    /**
     * 组装处方数据
     *
     * @param prescriptionResultResp
     * @param prescriptionRecord
     * @return
     */
    public PrescriptionPo builderPrescription(PrescriptionResultResp prescriptionResultResp, PrescriptionRecord prescriptionRecord) {
        prescriptionRecord.setActionCode(prescriptionResultResp.getActionCode());
        prescriptionRecord.setActionMsg(prescriptionResultResp.getActionMsg());
        if (RuleTipsType.D.getCode().equals(prescriptionResultResp.getActionCode()) || RuleTipsType.R.getCode().equals(prescriptionResultResp.getActionCode()) || RuleTipsType.I.getCode().equals(prescriptionResultResp.getActionCode())) {
            prescriptionRecord.setAlert(true);
        }
        // FAIL gives checkState 1 and every other code gives 2, e.g. a D verdict yields alert true
        // and checkState 2.
        if (prescriptionResultResp.getActionCode().equals(RuleTipsType.FAIL.getCode())) {
            prescriptionRecord.setCheckState(1);
        } else {
            prescriptionRecord.setCheckState(2);
        }
        // Marks the record as an intelligent-check prescription, sets read type to "N", and
        // derives age only when a birthday string is present, leaving age untouched otherwise.
        prescriptionRecord.setPresType(PrescriptionTypeEnum.INTELLIGENT.getIndex());
        prescriptionRecord.setReadType("N");
        if (StringUtils.isNotBlank(prescriptionRecord.getBirthday())) {
            prescriptionRecord.setAge(DateUtils.getAge(prescriptionRecord.getBirthday(), null));
        }
        // The record is converted only after the fields above are set, so the PrescriptionPo
        // carries the derived action, state and age values.
        PrescriptionPo prescriptionPo = prescriptionPoConvert.toPrescriptionPo(prescriptionRecord);
        prescriptionPo.setAuditType(30);
        prescriptionPo.setPharmacistsSignStatus(0);
        // Warning categories combine rule names from the check results, then ruleMsg from every
        // transcoding result (unfiltered here, unlike the transcoding rows). Order and duplicates
        // are kept, e.g. rules ["A","B"] plus transcoding ["C"] become "A,B,C".
        List<String> sysWarnCategories = new ArrayList<>();
        if (prescriptionResultResp.getCheckResultDTO() != null && !CollectionUtils.isEmpty(prescriptionResultResp.getCheckResultDTO().getCheckResultList())) {
            List<String> sysWarn = prescriptionResultResp.getCheckResultDTO().getCheckResultList().stream().map(RuleCheckResultDTO::getRuleName).collect(Collectors.toList());
            sysWarnCategories.addAll(sysWarn);
        }
        if (!CollectionUtils.isEmpty(prescriptionResultResp.getPresTranscodingResult())) {
            List<String> sysWarn = prescriptionResultResp.getPresTranscodingResult().stream().map(PrescriptionResultTranscodingDTO::getRuleMsg).collect(Collectors.toList());
            sysWarnCategories.addAll(sysWarn);
        }

        sysWarnCategories = sysWarnCategories.stream().collect(Collectors.toList());
        prescriptionPo.setSysWarnCategories(StringUtils.join(sysWarnCategories, ","));

        try {
            // The team lookup runs only when a hospital code is present. Its drug codes come from
            // the record's drug list, so a null list throws here and is caught below.
            if (StringUtils.isNotBlank(prescriptionRecord.getHosCode())) {
                BaseSearchVO baseSearchVO = new BaseSearchVO();
                baseSearchVO.setOrganCode(prescriptionRecord.getHosCode());
                List<String> drugCodes = prescriptionRecord.getDrugs().stream().map(PrescriptionDrugVO::getDrugStandCode).collect(Collectors.toList());
                Optional<DurgConfigDTO> drugPrescriptionForDrugs = drugConfigSevice.getDrugPrescriptionForDrugs(baseSearchVO, drugCodes);
                List<DurgConfigDetailDTO> durgConfigDetailDTOS = drugPrescriptionForDrugs.map(m -> m.getDurgConfigDetailDTOList()).orElse(null);
                // Only the first config detail's auditor team list is used, and it is written to
                // both the record and the PO. A later builderPrecriptionTeam call on this record
                // therefore splits these teams.
                if (!CollectionUtils.isEmpty(durgConfigDetailDTOS)) {
                    prescriptionRecord.setPresTeams(StringUtils.join(durgConfigDetailDTOS.get(0).getAuditorTeamInfoList(), ","));
                    prescriptionPo.setPresTeams(prescriptionRecord.getPresTeams());
                }
            }
        } catch (Exception e) {
            // Lookup failures are logged at info level and swallowed, so the PO is still returned
            // with whatever presTeams the converter copied.
            log.info("获取审方团队报错:{}", e);
        }

        return prescriptionPo;
    }


    /**
     * 组装处方诊断信息
     *
     * @param prescriptionRecord
     * @return
     */
    private List<PrescriptionDiagnPo> builderDiagnPo(PrescriptionRecord prescriptionRecord) {
        // One diagnosis row per entry; a null list gives an empty list. When the converter leaves
        // code or name blank, the raw value from the request is copied in directly.
        List<PrescriptionDiagnPo> prescriptionDiagnPos = new ArrayList<>();
        Optional.ofNullable(prescriptionRecord.getDiagnosisInfos()).ifPresent(diagnoses -> {
            for (PrescriptionDiagnosisInfoVO diagnosis : diagnoses) {
                PrescriptionDiagnPo prescriptionDiagnPo = prescriptionPoConvert.toPrescriptionDiagnPo(diagnosis);
                if (StringUtils.isBlank(prescriptionDiagnPo.getDiagnosisCode())) {
                    prescriptionDiagnPo.setDiagnosisCode(diagnosis.getDiagnosisCode());
                }
                if (StringUtils.isBlank(prescriptionDiagnPo.getDiagnosisName())) {
                    prescriptionDiagnPo.setDiagnosisName(diagnosis.getDiagnosisName());
                }
                prescriptionDiagnPo.setJztClaimNo(prescriptionRecord.getJztClaimNo());
                prescriptionDiagnPos.add(prescriptionDiagnPo);
            }
        });
        return prescriptionDiagnPos;
    }


    /**
     * 组装处方药品信息
     *
     * @param prescriptionRecord
     * @return
     */
    private List<PrescriptionDrugPo> builderDrugPo(PrescriptionRecord prescriptionRecord) {
        List<PrescriptionDrugPo> drugPos = new ArrayList<>();
        Optional.ofNullable(prescriptionRecord.getDrugs()).ifPresent(drugs -> {
            for (PrescriptionDrugVO drug : drugs) {
                // Each drug row gets the claim number and patient ID from the record and takes its
                // product name from the request's drug name.
                PrescriptionDrugPo prescriptionDrugPo = prescriptionPoConvert.toPrescriptionDrugPo(drug);
                prescriptionDrugPo.setJZTClaimNo(prescriptionRecord.getJztClaimNo());
                prescriptionDrugPo.setPatientIdNumber(prescriptionRecord.getPatientIDNumber());
                prescriptionDrugPo.setProductName(drug.getDrugName());
                try {
                    // Dates are computed only when both prescription time and medication days are
                    // present. Begin is the prescription time; end adds medicaDays truncated to
                    // whole days, e.g. "2.9" adds 2 days.
                    if (StringUtils.isNotBlank(prescriptionRecord.getPrescriptionTime()) && StringUtils.isNotBlank(prescriptionDrugPo.getMedicaDays())) {
                        prescriptionDrugPo.setBeginDate(DateUtil.strToDate(prescriptionRecord.getPrescriptionTime()));
                        try {
                            Date endDate = DateUtil.addDate(prescriptionRecord.getPrescriptionTime(), Double.valueOf(prescriptionDrugPo.getMedicaDays()).intValue(), "yyyy-MM-dd HH:mm:ss");
                            prescriptionDrugPo.setEndDate(endDate);
                        } catch (Exception exception) {
                            // If the day count is not numeric or the date add fails, the course
                            // collapses to a single point with end equal to begin.
                            prescriptionDrugPo.setEndDate(prescriptionDrugPo.getBeginDate());
                        }
                    }
                } catch (Exception ex) {
                    // A failure parsing the prescription time is only logged; the row is still
                    // saved, with begin and end left unset.
                    log.error("计算用药时长{}:{}", prescriptionDrugPo.getDrugCode(), ex);
                }
                // The daily-dose unit is copied from the single-dose unit for every drug.
                prescriptionDrugPo.setDrugDoseQuantityPerDayUnit(prescriptionDrugPo.getOnceUnit());
                drugPos.add(prescriptionDrugPo);
            }
        });
        return drugPos;
    }


    /**
     * 组装处方审核结果
     *
     * @param prescriptionRecord
     * @param prescriptionResultResp
     * @return
     */
    private PrescriptionResultPo builderResultPo(PrescriptionRecord prescriptionRecord, PrescriptionResultResp prescriptionResultResp) {
        // Builds the single result row for this claim, tagged with engine code "HDY". The whole
        // check-result DTO is stored as a JSON string in messages, so the detail survives even
        // where no message rows are made.
        PrescriptionResultPo prescriptionResultPo = new PrescriptionResultPo();
        prescriptionResultPo.setPrescriptionNo(prescriptionRecord.getPrescriptionNo());
        prescriptionResultPo.setJztClaimNo(prescriptionRecord.getJztClaimNo());
        prescriptionResultPo.setActionCode(prescriptionResultResp.getActionCode());
        prescriptionResultPo.setActionMsg(prescriptionResultResp.getActionMsg());
        prescriptionResultPo.setEngineCode("HDY");
        prescriptionResultPo.setMessages(JSONObject.toJSONString(prescriptionResultResp.getCheckResultDTO()));
        return prescriptionResultPo;
    }


    /**
     * 组装转码结果实体
     *
     * @param prescriptionResultResp
     * @return
     */
    private List<PrescriptionResultTranscodingPo> builerPrescriptionResultTranscodingPo(PrescriptionResultResp prescriptionResultResp) {
        // Keeps only transcoding results titled humanclass, allergy or diagnosis. It returns null,
        // not an empty list, when the response has none, which is why dealTask checks before
        // saving.
        if (!CollectionUtils.isEmpty(prescriptionResultResp.getPresTranscodingResult())) {
            List<PrescriptionResultTranscodingDTO> collect = prescriptionResultResp.getPresTranscodingResult().stream().filter(e -> {
                return "humanclass".equals(e.getTitle()) || "allergy".equals(e.getTitle()) || "diagnosis".equals(e.getTitle());
            }).collect(Collectors.toList());
            return prescriptionPoConvert.toPrescriptionResultTranscodingPo(collect);
        }
        return null;
    }


    /**
     * 组装中间表实体信息
     *
     * @param prescriptionRecord
     * @return
     */
    private List<PrescriptionDrugsMiddle> builderPrescirptionDrugsMiddle(PrescriptionRecord prescriptionRecord) {
        // The converter's output is stamped with claim, doctor, department, source and
        // prescription time taken from the record. The guard leaves a null or empty conversion as
        // it is.
        List<PrescriptionDrugsMiddle> prescriptionDrugsMiddles = prescriptionPoConvert.toPrescriptionDrugMiddle(prescriptionRecord.getDrugs());
        if (!CollectionUtils.isEmpty(prescriptionDrugsMiddles)) {
            prescriptionDrugsMiddles.forEach(prescriptionDrugsMiddle -> {
                prescriptionDrugsMiddle.setJztClaimNo(prescriptionRecord.getJztClaimNo());
                prescriptionDrugsMiddle.setDoctorCode(prescriptionRecord.getDoctorCode());
                prescriptionDrugsMiddle.setDeptCode(prescriptionRecord.getDeptCode());
                prescriptionDrugsMiddle.setPrescriptionSource(prescriptionRecord.getPrescriptionSource());
                prescriptionDrugsMiddle.setPrescriptionTime(prescriptionRecord.getPrescriptionTime());
            });
        }
        return prescriptionDrugsMiddles;
    }


    /**
     * 组装处方记录日志
     *
     * @param prescriptionRecord
     * @return
     */
    private PrescriptionRecordLog builderPrescirptionRecordLog(PrescriptionRecord prescriptionRecord) {
        // Builds a log entry naming the doctor from the record as actor, with action "2".
        PrescriptionRecordLog prescriptionRecordLog = new PrescriptionRecordLog();
        prescriptionRecordLog.setJztClaimNo(prescriptionRecord.getJztClaimNo());
        prescriptionRecordLog.setCode(prescriptionRecord.getDoctorCode());
        prescriptionRecordLog.setName(prescriptionRecord.getDoctorName());
        prescriptionRecordLog.setAction("2");
        return prescriptionRecordLog;
    }


    /**
     * 日志操作信息
     *
     * @param prescriptionRecord
     * @return
     */
    private PrescriptionRecordLog builderComPrescirptionRecordLog(PrescriptionRecord prescriptionRecord) {
        // Builds the system-actor log entry saved by dealTask. Its action is whatever actionCode
        // the record holds, which builderPrescription sets from the engine verdict.
        PrescriptionRecordLog prescriptionRecordLog = new PrescriptionRecordLog();
        prescriptionRecordLog.setJztClaimNo(prescriptionRecord.getJztClaimNo());
        prescriptionRecordLog.setCode("HDY");
        prescriptionRecordLog.setName("系统");
        prescriptionRecordLog.setAction(prescriptionRecord.getActionCode());
        prescriptionRecordLog.setNote("智能审方");
        return prescriptionRecordLog;
    }


    /**
     * 组装处方审查结果信息
     *
     * @param prescriptionResultResp
     * @return
     */
    private List<PrescriptionResultMessagePo> builderPrescrptionResultMessgePo(PrescriptionResultResp prescriptionResultResp) {
        // The two sources are exclusive. When rule check results exist, one message per rule is
        // returned at once and transcoding results are ignored; only when there are none do the
        // input-validation results below become messages.
        List<PrescriptionResultMessagePo> prescriptionResultMessagePos = new ArrayList<>();
        if (prescriptionResultResp.getCheckResultDTO() != null && !CollectionUtils.isEmpty(prescriptionResultResp.getCheckResultDTO().getCheckResultList())) {
            for (RuleCheckResultDTO ruleCheckResultDTO : prescriptionResultResp.getCheckResultDTO().getCheckResultList()) {
                PrescriptionResultMessagePo prescriptionResultMessagePo = prescriptionPoConvert.toPrescriptionResult(ruleCheckResultDTO);
                // The linked prescription numbers come from the interaction list and fall back to
                // the duplicate list when that joins to blank. E.g. interaction [] and duplicate
                // ["P1","P2"] give "P1,P2". Both lists are streamed, so neither may be null.
                prescriptionResultMessagePo.setUnionCheckPrespNos(ruleCheckResultDTO.getHisDDiPresptsNos().stream().collect(Collectors.joining(",")));
                if (StringUtils.isBlank(prescriptionResultMessagePo.getUnionCheckPrespNos())) {
                    prescriptionResultMessagePo.setUnionCheckPrespNos(ruleCheckResultDTO.getHisDupPresptsNos().stream().collect(Collectors.joining(",")));
                }
                // Prescription and claim numbers here come from the response, not the record,
                // unlike the other builders.
                prescriptionResultMessagePo.setPrescriptionNo(prescriptionResultResp.getPrescriptionNo());
                prescriptionResultMessagePo.setJztClaimNo(prescriptionResultResp.getJZTClaimNo());
                prescriptionResultMessagePos.add(prescriptionResultMessagePo);
            }
            return prescriptionResultMessagePos;
        }
        //数据转码信息
        if (!CollectionUtils.isEmpty(prescriptionResultResp.getPresTranscodingResult())) {
            // Keeps only the three input-validation titles. Each one becomes a FAIL message whose
            // text defaults to "参数错误" and is refined for the drug-check and format-check titles.
            List<PrescriptionResultTranscodingDTO> collect = prescriptionResultResp.getPresTranscodingResult().stream().filter(e -> {
                return "入参数据必填项校验".equals(e.getTitle()) || "药品信息进行校验".equals(e.getTitle()) || "入参数据格式校验".equals(e.getTitle());
            }).collect(Collectors.toList());
            for (PrescriptionResultTranscodingDTO prescriptionResultTranscodingDTO : collect) {
                PrescriptionResultMessagePo prescriptionResultMessagePo = new PrescriptionResultMessagePo();
                prescriptionResultMessagePo.setActionCode(RuleTipsType.FAIL.getCode());
                prescriptionResultMessagePo.setActionMsg(RuleTipsType.FAIL.getMsg());
                prescriptionResultMessagePo.setPrescriptionNo(prescriptionResultResp.getPrescriptionNo());
                String ruleMsg = "参数错误";
                //药品信息进行校验
                if ("药品信息进行校验".equals(prescriptionResultTranscodingDTO.getTitle())) {
                    // For the drug-check title the rule code and message name the missing product.
                    // For the other titles, productName instead repeats the chosen ruleMsg.
                    prescriptionResultMessagePo.setProductCode(prescriptionResultTranscodingDTO.getRuleMsgCode());
                    prescriptionResultMessagePo.setProductName(prescriptionResultTranscodingDTO.getRuleMsg());
                    ruleMsg = "药品不存在";
                } else if ("入参数据格式校验".equals(prescriptionResultTranscodingDTO.getTitle())) {
                    ruleMsg = "数据格式不正确";
                }
                prescriptionResultMessagePo.setRuleMsg(ruleMsg);
                if (!"药品信息进行校验".equals(prescriptionResultTranscodingDTO.getTitle())) {
                    prescriptionResultMessagePo.setProductName(ruleMsg);
                }
                prescriptionResultMessagePo.setRuleMsgText(prescriptionResultTranscodingDTO.getRuleMsgText());
                prescriptionResultMessagePos.add(prescriptionResultMessagePo);
                // The message object was already added to the list, so setting the claim number
                // after the add still reaches the saved row.
                prescriptionResultMessagePo.setJztClaimNo(prescriptionResultResp.getJZTClaimNo());
            }
        }
        return prescriptionResultMessagePos;
    }

    /**
     * A null message is ignored. Otherwise the message is serialized to JSON and sent as a delayed
     * message to the overtime-check queue, with its delay in seconds taken from the message's
     * overtimeTime.
     */
    private void sendOverTimeQuen(OverTimeCheckMessage overTimeCheckMessage) {
        if (overTimeCheckMessage != null) {
            log.info("发送超时处方，编号为：{},处方状态为：{}", overTimeCheckMessage.getJztClaimNo(), overTimeCheckMessage.getStatus());
            QueueMessage message = new QueueMessage("hdy.queue.overtimecheck", JSONObject.toJSONString(overTimeCheckMessage));
            message.setType(MessageTypeEnum.DELAYED.getIndex());
            message.setSeconds(overTimeCheckMessage.getOvertimeTime());
            log.info("发送超时处方，传送信息为：{}", JSONObject.toJSONString(overTimeCheckMessage));
            deafaultMessageService.send(message);
        }
    }


}
