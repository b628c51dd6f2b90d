/*
 * Builds a rule-checking engine for one prescription and one drug, keyed by the drug's SPU id.
 * init() sets the drug code from the SPU id and builds organ info from the prescription's hospital
 * and department. It then loads rules from Redis when a hospital/SPU cache key exists, or
 * otherwise from the rule service, which writes the common rules back to Redis. Last, init() fills
 * the prescription's ICD versions and copies its drug list to tempDrugs. check() submits one task
 * per loaded rule to a shared pool and merges every task's results into a single CheckResult.
 * init() must run before check(), because check() iterates the rules that init() loads.
 */
package com.garneno.cloud.ba.quake.domain.engine;

import com.alibaba.excel.util.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.quake.domain.common.thread.ThreadPoolService;
import com.garneno.cloud.ba.quake.domain.common.util.ExceptionUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleFilterUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.PlatformDiagnosis;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.IdicOrgan;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.OrganInfo;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rule.task.RuleExecutorTask;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.TaskRequset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 按spu查规则,执行规则引擎
 **/
@Data
public class SpuEngine extends BaseEngine {

    private static final Logger log = LoggerFactory.getLogger(SpuEngine.class);
    private static final Integer POOL_SIZE = 10;

    private final long awaitTime = 60*1000L;


    /**
     * Stores the prescription, drug and executor map; no rules or organ info exist until init()
     * runs.
     */
    public SpuEngine(Prescription px, List<Prescription> hisPx, Drug drug, Map<String, RuleExecutor> executorMap) {
        setPx(px);
        setDrug(drug);
        setExecutorMap(executorMap);
    }


    @Override
    public void init() {
        // Runs before rule loading because loadRuleFromDb keys its common-rule cache entry by the
        // drug CSC code set here.
        this.genUniqueCscCode();
        // Must precede the cache-key check below, which reads the hospital code from the organ
        // info built here.
        this.loadOrganInfo();
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        // The key combines hospital code and SPU id; whether it exists decides whether rules come
        // from Redis or from the database.
        Boolean hasOrganKey = RuleRedisUtils.hasKey(ruleCacheRepository.genRedisUltimateRuleKey(getOrganInfo().getHospitalCode() ,getDrug().getSpuId()));
        if (hasOrganKey){
            this.loadHisRuleFromRedis();
        }else {
            this.loadRuleFromDb();
        }

        //处理px信息
        QueryWrapper queryWrapper = new QueryWrapper();
        // Looks up the hospital dictionary entry by code to get its ICD version; if no entry is
        // found, the prescription's organ ICD version is left unchanged.
        queryWrapper.eq("code",getOrganInfo().getHospitalCode());
        IdicOrgan idicOrgan = ServiceUtils.getIdicOrganService().getOne(queryWrapper);
        if(!StringUtils.isEmpty(idicOrgan)){
            getPx().setOrgIcdVersion(idicOrgan.getIcdVersion());
        }
        QueryWrapper qw = new QueryWrapper();
        // The raw "limit 1" suffix makes any single platform diagnosis row supply the platform ICD
        // version.
        qw.last("limit 1");
        PlatformDiagnosis platformDiagnosis = ServiceUtils.getIPlatformDiagnosisService().getOne(qw);
        getPx().setPlatformIcdVersion(platformDiagnosis.getIcdVersion());
        // tempDrugs starts out as the prescription's full drug list.
        getPx().setTempDrugs(getPx().getDrugs());
    }

    private void genUniqueCscCode() {
        // The SPU id doubles as the drug's CSC code, so drugs sharing an SPU get the same code.
        getDrug().setDrugCscCode(getDrug().getSpuId());
    }

    private void loadOrganInfo() {
        setOrganInfo(new OrganInfo(getPx().getHospitalCode(), getPx().getDepartmentCode()));
    }

    /**
     * Appends the cached common rules for the SPU to the current rule list, then narrows it twice:
     * first by the engine's rule-check configuration, then by the general cache-rule filter.
     */
    private void loadHisRuleFromRedis() {
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        //过滤标准品公共规则
        List<Rule> commonRules =  ruleCacheRepository.getRulesByJsonStr(ruleCacheRepository.genRedisCommonRuleKey(getDrug().getSpuId()));
        // When Redis yields no common rules, both commonRules and rules keep their earlier values.
        if (!CollectionUtils.isEmpty(commonRules)){
            setCommonRules(commonRules);
            getRules().addAll(commonRules);
        }
        //按规则库级别过滤
        setRules(RuleFilterUtils.filterCacheRuleListByRuleCheckConf(this));
        setRules(RuleFilterUtils.filterCacheRuleList(getRules()));
    }

    private void loadRuleFromDb() {
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        List<Rule> rules = new ArrayList<>();
        List<Rule> ruleList = ServiceUtils.getRuleService().getRulesBySpuId(getDrug(),this);
        rules.addAll(ruleList);
        // removeAll with a singleton of null strips every null entry the service returned, not
        // just the first one.
        rules.removeAll(Collections.singleton(null));
        setRules(rules);

        List<Rule> fianlRules = new ArrayList<>();
        fianlRules.addAll(getOrganRules());
        fianlRules.addAll(getDeptRules());
        fianlRules.addAll(getCommonRules());
        fianlRules.addAll(getManageRules());
        //公共规则入缓存
        RuleRedisUtils.set(ruleCacheRepository.genRedisCommonRuleKey(getDrug().getDrugCscCode()),getCommonRules());
    }

    @Override
    public CheckResult check() {
        CheckResult root = new CheckResult();
        // The logged duration covers both submitting and collecting all rule tasks.
        long beginTime = System.currentTimeMillis();
        this.runRuleExecutors(root);
        long endTime = System.currentTimeMillis();
        log.info("time consuming={},px={},result={}", (endTime - beginTime), getPx(), getResult());
        return root;
    }

    private void runRuleExecutors(CheckResult root) {
        ThreadPoolExecutor executorService = this.bulidThreadPool();
        this.runTask(executorService,root);
    }

    private ThreadPoolExecutor bulidThreadPool() {
        // The pool comes shared from ThreadPoolService, so it is not shut down after a check.
        return ThreadPoolService.getRuleCheckExecutor();
    }

    /**
     * All tasks are submitted before any result is awaited, so rules run in parallel. Results are
     * then read in submission order, with up to 60 seconds per task, so three hanging rules can
     * block for up to 180 seconds. A rule that fails or times out adds nothing to root, and the
     * loop moves on.
     */
    private void runTask(ThreadPoolExecutor executorService, CheckResult root) {
        List<FutureTask<List<RuleCheckResult>>> taskList = new ArrayList<>();

        for (Rule rule : getRules()) {
            TaskRequset taskRequset = new TaskRequset(this.getExecutorMap(),getPx(),getDrug(),rule,root);
            FutureTask<List<RuleCheckResult>> futureTask = new FutureTask<>(new RuleExecutorTask(taskRequset));
            taskList.add(futureTask);
            executorService.submit(futureTask);
        }

        //获取返回值
        for (FutureTask<List<RuleCheckResult>> ft : taskList) {
            try {
                root.getCheckResultList().addAll(ft.get(60, TimeUnit.SECONDS));
            } catch (TimeoutException e) {
                // Cancelling with interrupt signals the running task to stop, so a hung rule need
                // not hold a pool thread.
                ft.cancel(true);
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.error("引擎构建线程执行任务超时了!原因是：{}",errMsg);
            } catch (InterruptedException e) {
                ft.cancel(true);
                // Restores the interrupt flag that was cleared when get threw, so callers can
                // still see it.
                Thread.currentThread().interrupt();
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.error("内部错误，重置线程状态!原因是：{}",errMsg);
            } catch (ExecutionException e) {
                // ExecutionException wraps whatever the rule task threw; only its cause message is
                // logged.
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.error("运行时异常，原因是：{}",errMsg);
            } catch (CancellationException e) {
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.error("线程任务取消，原因是：{}",errMsg);
            }catch (Exception e) {
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.error("线程任务取消，原因是：{}",errMsg);
            }
        }
    }

}
