/*
 * Registers as Spring configuration the Feign setup inherited from DayuFeignConfiguration, adding
 * nothing.
 */
package com.garneno.cloud.ba.quake.configuration;

import com.calnevel.cloud.fegin.DayuFeignConfiguration;

import org.springframework.context.annotation.Configuration;

@Configuration
public class FeignQuakeConfiguration extends DayuFeignConfiguration {
}
