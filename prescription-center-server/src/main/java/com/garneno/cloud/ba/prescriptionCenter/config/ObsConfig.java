package com.garneno.cloud.ba.prescriptionCenter.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 华为云 OBS 配置 (obs.*): access key, secret key, endpoint and the object key prefixes.
 */
@Data
@Component
@ConfigurationProperties(prefix = "obs")
public class ObsConfig {
    private String ak;
    private String sk;
    private String endPoint;
    /** key prefix of re-uploaded images */
    private String path;
    /** key prefix of generated pictures and PDFs */
    private String uploadPath;
}
