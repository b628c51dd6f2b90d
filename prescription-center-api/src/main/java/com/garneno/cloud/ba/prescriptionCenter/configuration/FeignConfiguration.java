/*
 * Registers this module's Feign settings by inheriting DayuFeignConfiguration without changes.
 */
package com.garneno.cloud.ba.prescriptionCenter.configuration;

import com.calnevel.cloud.fegin.DayuFeignConfiguration;

import org.springframework.context.annotation.Configuration;

@Configuration
public class FeignConfiguration extends DayuFeignConfiguration {
}
