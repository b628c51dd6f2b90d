/*
 * Builds bounded thread pools sized from the CPU count: core is twice the processors and max twice
 * that, so 4 CPUs give 8 and 16. Threads past core start only once the deque of queueSize is full,
 * idle extras end after 2 seconds, and when both are full CallerRunsPolicy runs the task on the
 * submitting thread.
 */
package com.garneno.cloud.ba.prescriptionCenter.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @desription: 线程池
 */
public class ThreadPoolExecutorBuilder {

    private static final Logger log = LoggerFactory.getLogger(ThreadPoolExecutorBuilder.class);

    /**
     * queueSize must be positive: LinkedBlockingDeque rejects zero or less, and a null unboxes to
     * a NullPointerException.
     */
    public static ExecutorService build(Integer queueSize) {
        return new ThreadPoolExecutor(getThreadCoreSize(),
                getThreadMaxSize(),
                2,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(queueSize),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    private static Integer getThreadCoreSize() {
        Integer cpuCores = Runtime.getRuntime().availableProcessors();
        log.info("CPU核数 -> {}", cpuCores);
        return cpuCores * 2;
    }

    private static Integer getThreadMaxSize() {
        // Calls getThreadCoreSize again, so each build logs the CPU count twice.
        return getThreadCoreSize() * 2;
    }

}
