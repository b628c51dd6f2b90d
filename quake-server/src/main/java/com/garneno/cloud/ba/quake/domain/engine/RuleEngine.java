/*
 * Checks one prescription's drug against the rules that apply to it. init() first narrows the
 * drug's comma-separated generic-name codes to one code and builds organization info from the
 * prescription. It then loads rules from Redis when both the combined key and the department key
 * exist, or otherwise from the database, writing the results back to Redis. Finally it copies ICD
 * versions and a temporary drug list onto the prescription. check() submits one task per loaded
 * rule to a shared thread pool, waits up to 60 seconds for each task, and merges their results
 * into a new CheckResult.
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
import com.garneno.cloud.ba.quake.model.response.rule.RuleCountDTO;
import lombok.Data;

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
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 规则引擎类
 * </p>
 *
 */
@Data
public class RuleEngine extends BaseEngine {

    private static final Logger log = LoggerFactory.getLogger(RuleEngine.class);

    /**
     * 线程池可用核心默认数量
     */
    private final static Integer POOL_SIZE = 10;

    /**
     * 线程无响应时的等待时间，以Millis为单位
     */
    private final long awaitTime = 60 * 1000;

    /**
     * Only stores the inputs; nothing is loaded until init(), and the combined rule list starts as
     * BaseEngine's empty list.
     */
    public RuleEngine(Prescription px, List<Prescription> hisPx, Drug drug, Map<String, RuleExecutor> executorMap) {

        setPx(px);
        setHisPx(hisPx);
        setDrug(drug);
        setExecutorMap(executorMap);
    }

    /**
     * 引擎构建过程
     */
    @Override
    public void init() {
        // These two steps must come first, because every Redis key below is built from the single
        // narrowed generic-name code and the organization info's hospital code.
        genUniqueCscCode();
        loadOrganInfo();
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        // loadRuleFromDb writes this combined key last. Its presence, together with this
        // department's key, is taken to mean the per-category keys are cached too. Otherwise
        // rules come from the database and the cache is refilled.
        Boolean hasOrganKey = RuleRedisUtils.hasKey(ruleCacheRepository.genRedisUltimateRuleKey(getOrganInfo().getHospitalCode(), getDrug().getDrugCscCode()))
                && RuleRedisUtils.hasKey(ruleCacheRepository.genRedisDeptRuleKey(getOrganInfo().getHospitalCode(), getPx().getDepartmentCode(), getDrug().getDrugCscCode(), getDrug().getDrugCode()));
        if (hasOrganKey) {
            loadHisRuleFromRedis();
        } else {
            loadRuleFromDb();
        }

        //填充当前机构的ICD版本号
        QueryWrapper queryWrapper = new QueryWrapper();
        // Looks up the organization row whose code equals the prescription's hospital code; its
        // ICD version is copied only when the lookup result passes the emptiness check.
        queryWrapper.eq("code", getOrganInfo().getHospitalCode());
        IdicOrgan idicOrgan = ServiceUtils.getIdicOrganService().getOne(queryWrapper);
        if (!StringUtils.isEmpty(idicOrgan)) {
            getPx().setOrgIcdVersion(idicOrgan.getIcdVersion());
        }

        //填充监控平台的ICD版本号
        QueryWrapper qw = new QueryWrapper();
        // Appending "limit 1" makes getOne receive a single platform diagnosis row even when the
        // table holds many.
        qw.last("limit 1");
        PlatformDiagnosis platformDiagnosis = ServiceUtils.getIPlatformDiagnosisService().getOne(qw);
        // init() needs at least one platform diagnosis row: with none, getOne returns null and
        // this line throws.
        getPx().setPlatformIcdVersion(platformDiagnosis.getIcdVersion());
        //填充临时药品列表
        getPx().setTempDrugs(getPx().getDrugs());
    }

    /**
     * 从逗号分隔的通用名编码中选出规则数最多的一个
     */
    private void genUniqueCscCode() {
        // Splits the stored code on commas, for example "A,B,C" becomes [A, B, C], and queries the
        // rule count for each code.
        List<String> cscCodes = Stream.of(getDrug().getDrugCscCode().split(",")).collect(Collectors.toList());
        List<RuleCountDTO> ruleCountDTOS = ServiceUtils.getRuleOrganRelationMapper().getMaxRuleBySpuId(cscCodes);
        // With no counts the first listed code is kept; with exactly one, that entry's code is used.
        if (CollectionUtils.isEmpty(ruleCountDTOS)){
            getDrug().setDrugCscCode(cscCodes.get(0));
        } else if (ruleCountDTOS.size()==1){
            getDrug().setDrugCscCode(ruleCountDTOS.get(0).getDrugCscCode());
        }else {
            // The list has at least two entries here, so max() is present and getAsLong() does not
            // throw.
            Long maxRuleCount = ruleCountDTOS.stream().mapToLong(ruleCountDto -> {
                return ruleCountDto.getRuleCount();
            }).max().getAsLong();
            // Every entry whose count equals the maximum overwrites the code, so with ties the
            // last one in list order wins. For example, with A=3, B=5 and C=5 the code becomes B
            // and then C, ending as C.
            for (RuleCountDTO ruleCountDTO: ruleCountDTOS) {
                if (ruleCountDTO.getRuleCount().toString().equals(maxRuleCount.toString())){
                    getDrug().setDrugCscCode(ruleCountDTO.getDrugCscCode());
                }
            }
        }
    }

    private void loadOrganInfo() {
        // Later key lookups read the hospital code from this object, so it holds the same value as
        // the prescription's hospital code.
        setOrganInfo(new OrganInfo(getPx().getHospitalCode(), getPx().getDepartmentCode()));
    }

    /**
     * 通过Redis加载规则，通过机构code + 科室code + 通用名 + 药品code 去Redis查找对应的规则
     */
    private void loadHisRuleFromRedis() {
        // Appends each non-empty cached category to the combined list and sets that category's own
        // field. Empty categories leave both the combined list and the field untouched.
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();

        //如果处方中有机构编码 从Redis里面拿取该机构对该处方适用的对应规则
        if (!org.springframework.util.StringUtils.isEmpty(getPx().getHospitalCode())) {
            //从Redis里面拿取相应机构下的所有该类对应药品的规则
            List<Rule> organRules = ruleCacheRepository.getRulesByJsonStr(ruleCacheRepository.genRedisOrganRuleKey(getOrganInfo().getHospitalCode(), getDrug().getDrugCscCode()));
            //如果机构规则信息不为空 加入到当前规则对象中
            if (!CollectionUtils.isEmpty(organRules)) {
                setOrganRules(organRules);
                getRules().addAll(organRules);
            }
            //从Redis里面拿取相应机构下，相应科室下的该类对应药品的规则
            List<Rule> deptRules = ruleCacheRepository.getRulesByJsonStr(ruleCacheRepository.genRedisDeptRuleKey(getOrganInfo().getHospitalCode(), getPx().getDepartmentCode(), getDrug().getDrugCscCode(), getDrug().getDrugCode()));
            //如果机构的科室规则信息不为空 加入到当前规则对象中
            if (!CollectionUtils.isEmpty(deptRules)) {
                setDeptRules(deptRules);
                getRules().addAll(deptRules);
            }

            // Management-cycle rules are keyed by hospital only, so every drug at one organization
            // reads the same entry.
            List<Rule> manageRules = ruleCacheRepository.getRulesByJsonStr(ruleCacheRepository.genRedisManageRuleKey(getOrganInfo().getHospitalCode()));
            //如果机构的管理周期规则信息不为空 加入到当前规则对象中
            if (!CollectionUtils.isEmpty(manageRules)) {
                setManageRules(manageRules);
                getRules().addAll(manageRules);
            }

        }
        //从Redis里面拿取相应药品的通用规则
        List<Rule> commonRules = ruleCacheRepository.getRulesByJsonStr(ruleCacheRepository.genRedisCommonRuleKey(getDrug().getDrugCscCode()));
        //如果通用规则信息不为空 加入到当前规则对象中
        if (!CollectionUtils.isEmpty(commonRules)) {
            setCommonRules(commonRules);
            getRules().addAll(commonRules);
        }
        //按规则核查配置过滤，再过滤缓存规则列表
        setRules(RuleFilterUtils.filterCacheRuleListByRuleCheckConf(this));
        setRules(RuleFilterUtils.filterCacheRuleList(getRules()));
    }

    /**
     * 从数据库取得所有相关的规则并写入Redis
     */
    private void loadRuleFromDb() {

        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        List<Rule> rules = new ArrayList<>();

        // The category lists read below are not set in this method. Their contents depend on what
        // getRulesByOrganDrug does with this engine; otherwise they stay the empty lists that
        // BaseEngine starts with.
        List<Rule> ruleList = ServiceUtils.getRuleService().getRulesByOrganDrug(getDrug(), this);
        rules.addAll(ruleList);

        // Removes every null element, not just the first one.
        rules.removeAll(Collections.singleton(null));

        // Unlike the Redis path, no filter is applied to this list before check() uses it.
        setRules(rules);

        // The combined list joins the organization, department, common and management rules in
        // that order, and is stored only under the combined key.
        List<Rule> fianlRules = new ArrayList<>();
        fianlRules.addAll(getOrganRules());
        fianlRules.addAll(getDeptRules());
        fianlRules.addAll(getCommonRules());
        fianlRules.addAll(getManageRules());

        // The Redis path reads back these per-category keys, not the combined list, so each
        // category is written under its own key.
        RuleRedisUtils.set(ruleCacheRepository.genRedisOrganRuleKey(getOrganInfo().getHospitalCode(), getDrug().getDrugCscCode()), getOrganRules());
        RuleRedisUtils.set(ruleCacheRepository.genRedisDeptRuleKey(getOrganInfo().getHospitalCode(), getPx().getDepartmentCode(), getDrug().getDrugCscCode(), getDrug().getDrugCode()), getDeptRules());
        RuleRedisUtils.set(ruleCacheRepository.genRedisCommonRuleKey(getDrug().getDrugCscCode()), getCommonRules());
        RuleRedisUtils.set(ruleCacheRepository.genRedisManageRuleKey(getOrganInfo().getHospitalCode()), getManageRules());
        // Because it is written last, the combined key exists only after all four category keys
        // have been set.
        RuleRedisUtils.set(ruleCacheRepository.genRedisUltimateRuleKey(getOrganInfo().getHospitalCode(), getDrug().getDrugCscCode()), fianlRules);

    }


    @Override
    public CheckResult check() {
        /**
         * 匹配规则，生成规则线程，跑线程，收集结果
         */
        CheckResult root = new CheckResult();

        //计算耗时
        long beginTime = System.currentTimeMillis();
        runRuleExecutors(root);
        long endTime = System.currentTimeMillis();
        // Logs the elapsed milliseconds for the whole run; the returned value is root, which holds
        // the merged task results.
        log.info("time consuming={},px={},result={}", endTime - beginTime, getPx(), getResult());
        return root;
    }

    /**
     * 运行规则执行器
     */
    private void runRuleExecutors(CheckResult root) {
        // The pool comes from ThreadPoolService rather than being built per engine, so this engine
        // does not shut it down.
        ThreadPoolExecutor executorService = bulidThreadPool();
        runTask(executorService, root);
    }

    private ThreadPoolExecutor bulidThreadPool() {
        return ThreadPoolService.getRuleCheckExecutor();
    }

    /**
     * 开始执行异步任务
     *
     * @param executorService 规则执行器使用的线程池
     * @param root            存储用的CheckResult
     */
    private void runTask(ThreadPoolExecutor executorService, CheckResult root) {
        //futureTask是runnable的实现类，可以获取返回值
        List<FutureTask<List<RuleCheckResult>>> taskList = new ArrayList<>();
        // One FutureTask is made per rule, and every task shares the same root, prescription, drug
        // and executor map. An empty rule list submits nothing and leaves root with no results.
        for (Rule rule : getRules()) {
            TaskRequset taskRequset = new TaskRequset(getExecutorMap(), getPx(), getDrug(), rule, root);
            FutureTask<List<RuleCheckResult>> futureTask = new FutureTask<>(new RuleExecutorTask(taskRequset));
            taskList.add(futureTask);
            // Results are read later through futureTask itself, not through the Future that submit
            // returns.
            executorService.submit(futureTask);
        }

        // Results are gathered in submission order, and the 60-second limit restarts for each get.
        // If three tasks all hang and ignore interruption, collecting their results can take up to
        // 180 seconds.
        for (FutureTask<List<RuleCheckResult>> ft : taskList) {
            try {
                // A task that fails, times out or is cancelled loses only its own results and the
                // loop moves on. A timed-out task is cancelled here.
                root.getCheckResultList().addAll(ft.get(60, TimeUnit.SECONDS));
            } catch (TimeoutException e) {
                ft.cancel(true);
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.info("\u5f15\u64ce\u6784\u5efa\u7ebf\u7a0b\u6267\u884c\u4efb\u52a1\u8d85\u65f6\u4e86!\u539f\u56e0\u662f\uff1a{}", errMsg);
            } catch (InterruptedException e) {
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.info("\u5185\u90e8\u9519\u8bef\uff0c\u91cd\u7f6e\u7ebf\u7a0b\u72b6\u6001!\u539f\u56e0\u662f\uff1a{}", errMsg);
            } catch (ExecutionException e) {
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.info("\u8fd0\u884c\u65f6\u5f02\u5e38\uff0c\u539f\u56e0\u662f\uff1a{}", errMsg);
            } catch (CancellationException e) {
                String errMsg = ExceptionUtils.getCauseMsg(e);
                log.info("\u7ebf\u7a0b\u4efb\u52a1\u53d6\u6d88\uff0c\u539f\u56e0\u662f\uff1a{}", errMsg);
            }
        }
    }


}
