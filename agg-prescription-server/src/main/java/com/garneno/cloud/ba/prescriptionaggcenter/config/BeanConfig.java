/*
 * Provides the application's RestTemplate bean, backed by an Apache HttpClient request factory.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * 注入bean 管理
 */
@Configuration
public class BeanConfig {
    @Bean
    public RestTemplate getRestTemplate() {
        // All three timeouts are 12 * 1000 = 12000 ms. A call that cannot obtain a pooled
        // connection, connect, or receive data within 12 seconds fails with an exception.
        HttpComponentsClientHttpRequestFactory httpRequestFactory = new HttpComponentsClientHttpRequestFactory();
        // 设置请求连接超时时间
        httpRequestFactory.setConnectionRequestTimeout(12 * 1000);
        // 设置创建连接的超时时间
        httpRequestFactory.setConnectTimeout(12 * 1000);
        // 设置读取响应的超时时间
        httpRequestFactory.setReadTimeout(12 * 1000);
        return new RestTemplate(httpRequestFactory);
    }

}
