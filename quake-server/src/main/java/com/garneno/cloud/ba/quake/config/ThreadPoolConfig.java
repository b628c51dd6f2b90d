/*
 * Registers two separate executors with Spring and turns on @Async support, each built by
 * ThreadPoolExecutorBuilder.build(2000).
 */
package com.garneno.cloud.ba.quake.config;

import com.garneno.cloud.ba.quake.domain.common.util.ThreadPoolExecutorBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;

@Configuration
@EnableAsync
public class ThreadPoolConfig {
    /**
     * IRedisDelayQueue looks this bean up by the name "taskExecutor" to run its due messages.
     */
    @Bean(value = "taskExecutor")
    public Executor taskExecutor(){
        return ThreadPoolExecutorBuilder.build(2000);
    }

    /**
     * Runs the tasks that clear pharmacist assignments when a review team changes.
     */
    @Bean(value = "clearPharmcycistExcutor")
    public ThreadPoolExecutor clearPharmcycistExcutor() {
        // The cast throws ClassCastException at startup if build returns another Executor type.
        return (ThreadPoolExecutor) ThreadPoolExecutorBuilder.build(2000);
    }
}
