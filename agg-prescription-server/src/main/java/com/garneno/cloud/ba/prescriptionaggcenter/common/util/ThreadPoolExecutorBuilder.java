/*
 * Builds a bounded thread pool sized from the CPU count; once it is saturated, the calling thread
 * runs the task itself.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadPoolExecutorBuilder {

    private final static Logger log = LoggerFactory.getLogger(ThreadPoolExecutorBuilder.class);

    /**
     * A null queueSize fails on unboxing, and zero or less is rejected by LinkedBlockingDeque.
     * Threads beyond the core count start only after the queue is full.
     */
    public static ExecutorService build(Integer queueSize) {
        return new ThreadPoolExecutor(
                getThreadCoreSize(),
                getThreadMaxSize(),
                2,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(queueSize),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略：直接在 execute 方法的调用线程中运行被拒绝的任务；如果执行程序已关闭，则会丢弃该任务
        );
    }

    private static Integer getThreadCoreSize() {
        Integer cpuCores = Runtime.getRuntime().availableProcessors();
        log.info("CPU核数 -> {}", cpuCores);
        return cpuCores * 2;
    }

    private static Integer getThreadMaxSize() {
        // Calls getThreadCoreSize again, so the core count is logged twice; with 8 cores the pool
        // gets 16 core and 32 maximum threads.
        return getThreadCoreSize() * 2;
    }
}
