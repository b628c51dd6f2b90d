/*
 * Binds the encrypt.* properties, and dataKey is filled from encrypt.data-key through relaxed
 * binding.
 */
package com.garneno.cloud.ba.prescriptionCenter.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 敏感字段加密配置 (encrypt.data-key: AES key)
 */
@Data
@Component
@ConfigurationProperties(prefix = "encrypt")
public class EncryptConfig {
    private String dataKey;
}
