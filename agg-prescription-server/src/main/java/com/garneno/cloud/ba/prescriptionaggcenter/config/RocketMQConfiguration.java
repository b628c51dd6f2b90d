/*
 * Spring binds the rocketmq.nameSrvAddr property here; when the property is absent, the field
 * stays null.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * RocketMQ 配置（rocketmq.nameSrvAddr）
 */
@Component
@Data
@ConfigurationProperties(prefix = "rocketmq")
public class RocketMQConfiguration {

    private String nameSrvAddr;
}
