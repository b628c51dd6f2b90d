package com.garneno.cloud.ba.institutionCenter.configuration;

import com.calnevel.cloud.fegin.DayuFeignConfiguration;

import org.springframework.context.annotation.Configuration;

/**
 * 全局配置feign
 */
@Configuration
public class FeignConfiguration extends DayuFeignConfiguration {
}
