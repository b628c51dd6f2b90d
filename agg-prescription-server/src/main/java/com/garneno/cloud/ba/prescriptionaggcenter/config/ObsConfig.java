/*
 * Spring binds the obs.* properties into this bean: an access key pair, an endpoint and two
 * storage directories. Lombok generates accessors, and toString omits sk.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.config;

import lombok.Data;
import lombok.ToString;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 华为 OBS 配置（obs.*）；sk 不输出到日志
 */
@Component
@Data
@ToString(exclude = "sk")
@ConfigurationProperties(prefix = "obs")
public class ObsConfig {

    private String ak;

    private String sk;

    private String endPoint;

    /** 图片转存目录 */
    private String path;

    /** 生成文件上传目录 */
    private String uploadPath;
}
