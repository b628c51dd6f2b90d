/*
 * Creates thread pools sized from the processor count, with a caller-sized bounded queue; once the
 * queue and all threads are full, the submitting thread runs tasks itself.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadPoolExecutorBuilder {
    private final static Logger log = LoggerFactory.getLogger(ThreadPoolExecutorBuilder.class);

    public static ExecutorService build(Integer queueSize) {
        // Threads above the core count end after 2 idle seconds; a null queueSize fails on
        // unboxing, and a size below one is refused by the deque.
        return new ThreadPoolExecutor(getThreadCoreSize(), getThreadMaxSize(),
                2, TimeUnit.SECONDS,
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
        // Calls the core-size helper again, so build logs the count twice; 4 processors give core
        // 8 and maximum 16.
        return getThreadCoreSize() * 2;
    }
}
