/*
 * Audits a prescription's drugs against rules on a shared thread pool. exeDrugCheckTask first
 * calls getHisPrescription so that history is attached to the prescription. It then fetches the
 * rule map with listRule and stamps the dictionary versions from getIdicVersion onto the
 * prescription. For each drug code in the map, it runs one pooled task per rule and merges their
 * results into one CheckResult. getHisPrescription queries earlier prescriptions of the same
 * patient for each union check config item of the hospital. It then fills in their drug lines.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.service.imp;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.thread.ThreadPoolService;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ExceptionUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleFilterUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.dic.prescription.service.IPrescriptionAuditExeService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionDrugService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugnewexecutor.assembler.DrugExecutorAssembler;
import com.garneno.cloud.ba.quake.domain.rule.task.RuleNewExecutorTask;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PrescriptionAuditExeServiceImpl implements IPrescriptionAuditExeService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionAuditExeServiceImpl.class);
    /**
     * Pool taken from ThreadPoolService when the instance is built; rule tasks from every call and
     * every drug are submitted to it.
     */
    private ExecutorService executorService = ThreadPoolService.getDrugCheckInstance();

    @Autowired
    private IPrescriptionService prescriptionService;

    @Autowired
    private IPrescriptionDrugService prescriptionDrugService;

    @Autowired
    private DrugExecutorAssembler drugExecutorAssembler;


    @Override
    public List<CheckResult> exeDrugCheckTask(Prescription px, List<Prescription> hisPx) {
        List<CheckResult> checkResults = new ArrayList<>();
        // Codes are taken in the prescription's drug order; duplicates are kept and passed on to
        // listRule.
        List<String> drugCscCodeList = px.getDrugs().stream().map(Drug::getDrugCscCode).collect(Collectors.toList());
        // 查询历史处方和历史用药，并将其保存在px上
        getHisPrescription(px);
        // 获取药品对应的规则
        Map<String, List<Rule>> drugRulaMap = listRule(drugCscCodeList, px.getHisEpCode(), px.getDepartmentCode());
        //查询字典版本
        String plaIdic = getIdicVersion(null); //查询平台版本
        // The platform version is requested with a null organ code; the organization version is
        // only set when the HIS enterprise code is non-blank, otherwise it is left unchanged.
        px.setPlatformIcdVersion(plaIdic);
        //查询机构自有版本
        if (StringUtils.isNotBlank(px.getHisEpCode())) {
            String orgIdic = getIdicVersion(px.getHisEpCode());
            px.setOrgIcdVersion(orgIdic);
        }

        // 循环走规则引擎
        for (String drugCscCOde : drugRulaMap.keySet()) {
            // Only the first drug with a matching code is checked, so a second line with the same
            // code gets no tasks of its own.
            Optional<Drug> drug = px.getDrugs().stream().filter(e1 -> drugCscCOde.equals(e1.getDrugCscCode())).findFirst();
            List<FutureTask<List<RuleCheckResult>>> taskList = new ArrayList<>();
            CheckResult checkResult = new CheckResult();
            // A CheckResult is added for every key in the rule map, so a code with no matching
            // drug still yields an empty result.
            checkResults.add(checkResult);
            //以每个规则创建一个带返回值的线程任务，并将任务放入线程池，将返回结果放入list
            if (drug.isPresent()) {
                List<Rule> rules = drugRulaMap.get(drugCscCOde);
                for (Rule rule : rules) {
                    FutureTask<List<RuleCheckResult>> futureTask = new FutureTask<List<RuleCheckResult>>(
                            new RuleNewExecutorTask(px, drug.get(), rule));
                    taskList.add(futureTask);
                    // The FutureTask is submitted as a Runnable and its outcome is read through
                    // the task itself, not through the Future returned by submit.
                    executorService.submit(futureTask);
                }
            }
            //线程处理结果的合并集合
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
            // For example, if the first get waits 50 seconds, every later task shares the
            // remaining 10; once the deadline has passed, the timeout is clamped to 0, so only
            // tasks that have already finished contribute.
            for (FutureTask<List<RuleCheckResult>> ft : taskList) {
                try {
                    // All waits for this drug share one 60 second limit, counted from the start of
                    // collection. A task that times out is cancelled; a task that times out or
                    // fails adds nothing, and results from the other tasks are still merged.
                    checkResult.getCheckResultList().addAll(ft.get(Math.max(0L, deadline - System.nanoTime()), TimeUnit.NANOSECONDS));
                } catch (TimeoutException e) {
                    // Cancelling with true interrupts the worker running the rule, so it stops
                    // holding a pool thread.
                    ft.cancel(true);
                    String errMsg = ExceptionUtils.getCauseMsg(e);
                    log.info("引擎构建线程执行任务超时了!原因是：{}", errMsg);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that get cleared, so callers up the stack can
                    // still see the interruption.
                    Thread.currentThread().interrupt();
                    String errMsg = ExceptionUtils.getCauseMsg(e);
                    log.info("内部错误，重置线程状态!原因是：{}", errMsg);
                } catch (ExecutionException e) {
                    // The rule task itself threw, and only that rule's results are lost.
                    String errMsg = ExceptionUtils.getCauseMsg(e);
                    log.info("运行时异常，原因是：{}", errMsg);
                } catch (CancellationException e) {
                    // Raised when the task was cancelled before get could return a value.
                    String errMsg = ExceptionUtils.getCauseMsg(e);
                    log.info("线程任务取消，原因是：{}", errMsg);
                }
            }
        }

        return checkResults;
    }

    @Override
    public Map<String, List<Rule>> listRule(List<String> drugCscCode, String organCode, String departmentCode) {
        return null;
    }

    @Override
    public String getIdicVersion(String organCode) {
        return null;
    }

    @Override
    public void getHisPrescription(Prescription prescription) {
        log.info("获取历史处方：{}", prescription.getJztClaimNo());
        // Nothing is queried when the hospital code, patient ID or prescription time is blank,
        // when there are no drugs, or when hisEp is already non-empty. The last case keeps an
        // already loaded history from being queried again.
        if (StringUtils.isAnyBlank(prescription.getHospitalCode(), prescription.getPatientIDNumber(), prescription.getPrescriptionTime())
                || CollectionUtils.isEmpty(prescription.getDrugs()) || !CollectionUtils.isEmpty(prescription.getHisEp())) {
            return;
        }
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = RuleFilterUtils.getUnionRuleCheckConfigs(prescription.getHospitalCode());
        // Without union check configs for the hospital, no history list is attached at all.
        if (CollectionUtils.isEmpty(ruleCheckConfigDetails)) {
            return;
        }
        for (RuleCheckConfigDetail ruleCheckConfigDetail : ruleCheckConfigDetails) {
            // A new list per config item; it is attached to the prescription before the query and
            // filled afterwards through the same reference. An item with no matches therefore
            // leaves an empty list rather than null.
            List<Prescription> prescriptions = new ArrayList<>();
            LambdaQueryWrapper<PrescriptionPo> queryWrapper = new LambdaQueryWrapper<>();
            // Only these columns are read, so the converted history prescriptions carry no other
            // fields.
            queryWrapper.select(PrescriptionPo::getJztClaimNo, PrescriptionPo::getPrescriptionNo,
                    PrescriptionPo::getPharmacistCheckResult, PrescriptionPo::getBeginDate, PrescriptionPo::getEndDate, PrescriptionPo::getPrescriptionType);
            queryWrapper.eq(PrescriptionPo::getPatientIDNumber, prescription.getPatientIDNumber());
            if (RuleCheckTipsTypeEnum.UNION24RANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
                // Keeps prescriptions of the same patient dated before the current one and on or
                // after the bound computed by DateUtils.getDate. The pharmacist check result must
                // be 1 or 2.
                queryWrapper.lt(PrescriptionPo::getPrescriptionTime, prescription.getPrescriptionTime());
                queryWrapper.ge(PrescriptionPo::getPrescriptionTime, DateUtils.getDate(24, prescription.getPrescriptionTime(), "yyyy-MM-dd HH:mm:ss"));
                queryWrapper.in(PrescriptionPo::getPharmacistCheckResult, Arrays.asList(1, 2));
                prescription.setHis24HEp(prescriptions);
            } else if (RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType().equals(ruleCheckConfigDetail.getRuleItemType())) {
                // Keeps prescriptions before the DateUtils.getDate bound whose pharmacist check
                // result is 2 and whose end date is not before the start of the current
                // prescription's day.
                queryWrapper.lt(PrescriptionPo::getPrescriptionTime, DateUtils.getDate(24, prescription.getPrescriptionTime(), "yyyy-MM-dd HH:mm:ss"));
                queryWrapper.eq(PrescriptionPo::getPharmacistCheckResult, 2);
                // The text before the first space is taken as the day and given a 00:00:00 time;
                // if the time has no space, the whole string is used.
                queryWrapper.ge(PrescriptionPo::getEndDate, prescription.getPrescriptionTime().split(" ")[0] + " 00:00:00");
                prescription.setHisEp(prescriptions);
            }
            List<PrescriptionPo> prescriptionPoList = prescriptionService.list(queryWrapper);
            if (CollectionUtils.isEmpty(prescriptionPoList)) {
                continue;
            }
            LambdaQueryWrapper<PrescriptionDrugPo> drugQuery = new LambdaQueryWrapper<>();
            drugQuery.select(PrescriptionDrugPo::getDrugCode, PrescriptionDrugPo::getJZTClaimNo, PrescriptionDrugPo::getDrugCodeHdy,
                    PrescriptionDrugPo::getDrugNameHdy, PrescriptionDrugPo::getMedicaDays, PrescriptionDrugPo::getDrugRouteCodeHdy, PrescriptionDrugPo::getDrugName);
            // Drug lines are fetched in one query for all matched claim numbers rather than one
            // query per prescription.
            drugQuery.in(PrescriptionDrugPo::getJZTClaimNo, prescriptionPoList.stream().map(PrescriptionPo::getJztClaimNo).collect(Collectors.toList()));
            List<PrescriptionDrugPo> drugPoList = prescriptionDrugService.list(drugQuery);
            // A null drug list is treated as empty; lines are grouped by claim number so each
            // prescription can look up its own lines.
            Map<String, List<PrescriptionDrugPo>> durgMap = Optional.ofNullable(drugPoList).orElse(new ArrayList<>()).stream().collect(Collectors.groupingBy(PrescriptionDrugPo::getJZTClaimNo));

            prescriptions.addAll(drugExecutorAssembler.toPresciption(prescriptionPoList));
            prescriptions.forEach(prescription1 -> {
                List<PrescriptionDrugPo> prescriptionDrugPos = durgMap.get(prescription1.getJztClaimNo());
                List<Drug> drugs = new ArrayList<>();
                // A history prescription without drug rows still gets an empty drug list, not
                // null.
                if (prescriptionDrugPos != null) {
                    for (PrescriptionDrugPo prescriptionDrugPo : prescriptionDrugPos) {
                        Drug drug = drugExecutorAssembler.toDrug(prescriptionDrugPo);
                        // Each drug is tagged with its parent prescription number, since the
                        // selected drug columns do not include it.
                        drug.setPrescriptionNo(prescription1.getPrescriptionNo());
                        drugs.add(drug);
                    }
                }
                prescription1.setDrugs(drugs);
            });
        }
        // Logs both history lists as JSON, printing null for a list that was never attached.
        log.info("获取历史处方：{},历史处方结果24小时：{},历史用药疗程处方：{}", prescription.getJztClaimNo(),
                JSONObject.toJSONString(prescription.getHis24HEp()), JSONObject.toJSONString(prescription.getHisEp()));
    }
}
