/*
 * Spring Boot binds each obs.* property onto the matching field below through relaxed binding, so
 * obs.end-point fills endPoint.
 */
package com.garneno.cloud.ba.institutionCenter.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 华为云 OBS 配置（obs.end-point / obs.ak / obs.sk / obs.path）
 */
@Data
@Configuration
@ConfigurationProperties(prefix = "obs")
public class ObsConfig {

    private String endPoint;
    private String ak;
    private String sk;
    private String path;
}
