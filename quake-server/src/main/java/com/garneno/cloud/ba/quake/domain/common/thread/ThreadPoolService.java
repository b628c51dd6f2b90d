/*
 * Holds three static ThreadPoolExecutor instances built when the class loads and handed out by
 * getters: one for prescription drug checks, one for rule checks and one for CDSS rule matching.
 * Each caller of a getter receives the same shared pool. All three use a bounded
 * LinkedBlockingDeque, so threads beyond the core size start only once that queue is full.
 */
package com.garneno.cloud.ba.quake.domain.common.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Describe 线程池服务
 */
public class ThreadPoolService {

    /** 线程池 默认核心大小 */
    private static final int DEFAULT_CORE_SIZE = 128;
    /** 线程池 最大线程数 */
    private static final int MAX_QUEUE_SIZE = 512;
    /** 非核心线程 存活时间 - 32S */
    private static final int MAX_WAIT_TIME = 32;

    /** cdss校验任务线程池 默认核心大小 */
    private static final int CDSS_DEFAULT_CORE_SIZE = 20;
    /** cdss校验任务线程池 最大线程数 */
    private static final int CDSS_MAX_QUEUE_SIZE = 40;
    /** cdss校验非核心线程 存活时间 - 30S */
    private static final int CDSS_MAX_WAIT_TIME = 30;

    /** 处方校验处理中使用的线程池 */
    private static final ThreadPoolExecutor DRUG_CHECK_EXECUTOR = new ThreadPoolExecutor(DEFAULT_CORE_SIZE, MAX_QUEUE_SIZE,
            MAX_WAIT_TIME, TimeUnit.SECONDS, new LinkedBlockingDeque<>(DEFAULT_CORE_SIZE * 1000), Executors.defaultThreadFactory());

    /**
     * MAX_QUEUE_SIZE is passed as the maximum pool size. This pool keeps 128 threads, queues up to
     * 128 * 1000 = 128000 tasks, then grows toward 512 threads; with the default abort policy a
     * task arriving when both limits are reached throws RejectedExecutionException.
     */
    public static ThreadPoolExecutor getDrugCheckInstance(){
        return DRUG_CHECK_EXECUTOR;
    }

    /** 规则校验中使用的线程池 */
    private static final ThreadPoolExecutor RULE_CHECK_EXECUTOR = new ThreadPoolExecutor(DEFAULT_CORE_SIZE, MAX_QUEUE_SIZE,
            MAX_WAIT_TIME, TimeUnit.SECONDS, new LinkedBlockingDeque<>(DEFAULT_CORE_SIZE * 1000), Executors.defaultThreadFactory());

    /**
     * Same sizing as the drug-check pool but a separate instance, so rule tasks wait in their own
     * queue.
     */
    public static ThreadPoolExecutor getRuleCheckExecutor(){
        return RULE_CHECK_EXECUTOR;
    }

    /** cdss ce规则匹配中使用的线程池 */
    private static final ThreadPoolExecutor CDSS_MATCH_EXECUTOR = new ThreadPoolExecutor(CDSS_DEFAULT_CORE_SIZE, CDSS_MAX_QUEUE_SIZE,
            CDSS_MAX_WAIT_TIME, TimeUnit.SECONDS, new LinkedBlockingDeque<>(CDSS_DEFAULT_CORE_SIZE * 10), Executors.defaultThreadFactory());

    /**
     * Smaller pool: 20 core threads and a queue of 20 * 10 = 200 tasks, growing to 40 threads
     * after the queue fills; threads above 20 end after 30 seconds idle.
     */
    public static ThreadPoolExecutor getCdssMatchExecutor(){
        return CDSS_MATCH_EXECUTOR;
    }
}
