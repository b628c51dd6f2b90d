/*
 * Registers the executor bean named taskExecutor, built by ThreadPoolExecutorBuilder with 2000,
 * and turns on Spring's @Async handling.
 */
package com.garneno.cloud.ba.prescriptionCenter.config;

import com.garneno.cloud.ba.prescriptionCenter.util.ThreadPoolExecutorBuilder;

import java.util.concurrent.Executor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;

@Configuration
@EnableAsync
public class ThreadPoolConfig {

    @Bean("taskExecutor")
    public Executor taskExecutor(){
        return ThreadPoolExecutorBuilder.build(2000);
    }
}
