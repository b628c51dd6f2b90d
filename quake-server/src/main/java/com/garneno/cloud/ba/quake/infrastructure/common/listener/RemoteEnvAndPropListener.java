/*
 * Runs when Spring Boot reports the application context as initialized and copies a non-blank
 * dubbo.registry.address from the Spring environment into the process-wide Dubbo properties
 * returned by ConfigUtils. Code that reads Dubbo's global properties then sees the same registry
 * address.
 */
package com.garneno.cloud.ba.quake.infrastructure.common.listener;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.apache.dubbo.common.utils.ConfigUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationContextInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;

public class RemoteEnvAndPropListener implements ApplicationListener<ApplicationContextInitializedEvent> {
    private static final Logger log = LoggerFactory.getLogger(RemoteEnvAndPropListener.class);


    @Override
    public void onApplicationEvent(ApplicationContextInitializedEvent event) {
        //获取配置上下文
        ConfigurableApplicationContext context = event.getApplicationContext();
        ConfigurableEnvironment environment = context.getEnvironment();
        dubboHandle(environment);
    }

    //处理dubbo注册中心地址
    private void dubboHandle(ConfigurableEnvironment environment) {

        try {
            // The empty default makes a missing key count as blank, so nothing is copied and any
            // existing Dubbo value stays.
            String address = environment.getProperty("dubbo.registry.address", "");
            if (!StringUtils.isBlank(address)) {
                Map<String, Object> map = Maps.newHashMap();
                map.put("dubbo.registry.address", address);
                // Writing into the shared Properties overwrites any address already stored under
                // this key.
                ConfigUtils.getProperties().putAll(map);
            }
        } catch (Exception e) {
            // Errors are only logged, so a failure here does not abort context startup.
            log.error(e.getMessage(), e);
        }


    }
}
