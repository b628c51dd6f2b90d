package com.garneno.cloud.ba.quake.domain.rule.service;

import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;

import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Accessors for a rule's dose unit, dose limits, description and warning level, plus the executor
 * that runs the rule check at an AspectJ join point.
 */
public interface ColumnsSupervise {
    String gtDoseUnit();
    void stDoseUnit(String doseUnit);
    Float gtMaxDose();
    Float gtEtMaxDose();
    Float gtMinDose();
    /**
     * 设置歧义单位最大值
     * @param maxDose
     */
    void stMaxDose(float maxDose);

    /**
     * 设置等效单位最大值
     * @param maxDose
     */
    void stEtMaxDose(float maxDose);

    /**
     * 设置最小值
     * @param mindose
     */
    void stMinDose(float mindose);

    /**
     * 设置描述 items: 医院名，责任用语，规则类型，规则描述
     * 设置的顺序不能乱 -> 数据库字段咋设计的就按照咋样
     * @param descriptions
     */
    void stDescription(String descriptions);

    /**
     * 获取所有的描述
     * @return
     */
    String gtDescription();

    /**
     * 获取警告标准
     * @return
     */
    String gtWarningLevel();

    /**
     * 规则执行器
     * @param joinPoint
     * @return
     */
    List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint joinPoint);
}
