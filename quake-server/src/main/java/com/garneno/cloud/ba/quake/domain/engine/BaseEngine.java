/*
 * Holds the state that one rule-check run shares between its steps: the requested prescription,
 * the patient's history prescriptions, the drug, organization info, and the rules, kept both as
 * one combined list and split into organization, department, common and management-cycle lists,
 * plus the executor map keyed by string. Lombok's @Data generates the accessors that subclasses
 * use to fill and read these fields. Callers run init() to load this state before check() turns it
 * into a CheckResult.
 */
package com.garneno.cloud.ba.quake.domain.engine;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.OrganInfo;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutor;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;

/**
 * 所有引擎的公共基类
 *
 */
@Data
public abstract class BaseEngine {

    /**
     * 规则列表
     */
    private List<Rule> rules = new ArrayList<>();

    /**
     * 一个病人的历史处方列表
     */
    private List<Prescription> hisPx;

    /**
     * 用户请求的单条处方
     */
    private Prescription px;

    /**
     * 引擎生成规则检查结果模板
     */
    private CheckResult result;

    /**
     * 机构信息
     */
    private OrganInfo organInfo;

    /**
     * 查询规则时根据处方生成的开始时间
     */
    private Date beginDate;

    /**
     * 查询规则时根据处方生成的结束时间
     */
    private Date endDate;

    /**
     * 核查引擎的线程池
     */
    private ForkJoinPool pool;

    /**
     * 机构规则
     */
    private List<Rule> organRules = new ArrayList<>();

    /**
     * 科室规则
     */
    private List<Rule> deptRules = new ArrayList<>();

    /**
     * 通用规则
     */
    private List<Rule> commonRules = new ArrayList<>();

    /**
     * 管理周期规则
     */
    private List<Rule> manageRules = new ArrayList<>();

    /**
     * 药品信息
     */
    private Drug drug;

    /**
     * 规则执行器映射
     */
    private Map<String, RuleExecutor> executorMap;

    /**
     * 引擎初始化
     */
    public abstract void init();

    /**
     * Runs the checks over the state that init() prepared and returns the collected results.
     */
    public abstract CheckResult check();

}
