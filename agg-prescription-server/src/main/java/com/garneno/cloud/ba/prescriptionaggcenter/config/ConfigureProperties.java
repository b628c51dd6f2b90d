package com.garneno.cloud.ba.prescriptionaggcenter.config;

import org.springframework.stereotype.Component;

/**
 * 业务配置项容器
 */
@Component
public class ConfigureProperties {
}
