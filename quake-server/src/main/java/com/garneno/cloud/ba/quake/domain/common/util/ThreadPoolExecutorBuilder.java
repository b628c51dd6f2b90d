/*
 * Builds a thread pool sized from the processor count with a bounded task deque; when the deque
 * and all threads are full, the submitting thread runs the task itself.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadPoolExecutorBuilder {

    private static final Logger log = LoggerFactory.getLogger(ThreadPoolExecutorBuilder.class);

    public static ExecutorService build(final Integer queueSize) {
        // With 4 processors this gives 8 core and 16 maximum threads; threads past 8 start only
        // once the deque is full and stop after 2 idle seconds.
        return new ThreadPoolExecutor(getThreadCoreSize(), getThreadMaxSize(), 2, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(queueSize), Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }
    private static Integer getThreadCoreSize(){
        Integer cpuCores = Runtime.getRuntime().availableProcessors();
        log.info("CPU核数 -> {}", cpuCores);
        return cpuCores * 2;
    }
    /**
     * Calls getThreadCoreSize again, so each build logs the CPU count twice.
     */
    private static Integer getThreadMaxSize(){
        return  getThreadCoreSize() * 2;
    }
}
