/*
 * Supplies thread pools: genPool makes a scheduled pool of daemon threads, and a static pool
 * rejects work with an exception once full.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

public class ThreadPoolUtils {


    public  static ScheduledExecutorService genPool(Integer poolsize)
    {
        return new ScheduledThreadPoolExecutor(poolsize, new BasicThreadFactory.Builder().namingPattern("quake-schedule-pool-%d").daemon(true).build());
    }

    /**
     * Must stay above pool, since static fields initialize in order and pool would otherwise
     * receive a null factory.
     */
    private static ThreadFactory namedThreadFactory =new ThreadFactoryBuilder().setNameFormat("quake-schedule-pool-%d").build();

    /**
     * Threads beyond five start only after 1024 tasks queue; past 200 threads, AbortPolicy throws
     * RejectedExecutionException.
     */
    private static ExecutorService pool =
                  new ThreadPoolExecutor(5, 200,
                  0L, TimeUnit.MILLISECONDS,
                  new LinkedBlockingQueue<Runnable>(1024),namedThreadFactory,new ThreadPoolExecutor.AbortPolicy());




}
