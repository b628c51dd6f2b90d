/*
 * Enables Spring's @Async support and registers two named executors for the rest of the
 * application.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.config;

import com.garneno.cloud.ba.prescriptionaggcenter.util.ThreadPoolExecutorBuilder;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ThreadService;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;

@Configuration
@EnableAsync
public class ThreadPoolConfig {
    @Bean("taskExecutor")
    public Executor taskExecutor() {
        return ThreadPoolExecutorBuilder.build(2000);
    }

    /**
     * Injected by this name into BeanManualUtils.
     */
    @Bean("dealPresInfoAndMedOrderExecutor")
    public ThreadPoolExecutor dealPresInfoAndMedOrderExecutor() {
        return ThreadService.buildExcutor();
    }
}
