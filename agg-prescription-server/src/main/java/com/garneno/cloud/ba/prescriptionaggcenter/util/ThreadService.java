/*
 * Holds one static pool created when the class loads, and every buildExcutor call returns that
 * same instance rather than a new one.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import lombok.Data;

@Data
public class ThreadService {

    private static final int DEFAULT_CORE_SIZE = 128;

    private static final int MAX_QUEUE_SIZE = 512;

    // The unit is second
    private static final int MAX_WAIT_TIME = 32;

    /**
     * Maximum threads take MAX_QUEUE_SIZE (512) and queue capacity takes DEFAULT_CORE_SIZE (128);
     * with no handler given, a task arriving with 512 busy threads and 128 queued throws
     * RejectedExecutionException.
     */
    private final static ThreadPoolExecutor dealPresAndMedOrderThread = new ThreadPoolExecutor(
            DEFAULT_CORE_SIZE,
            MAX_QUEUE_SIZE,
            MAX_WAIT_TIME,
            TimeUnit.SECONDS,
            new LinkedBlockingDeque<>(DEFAULT_CORE_SIZE),
            Executors.defaultThreadFactory());

    public static ThreadPoolExecutor buildExcutor() {
        return dealPresAndMedOrderThread;
    }
}
