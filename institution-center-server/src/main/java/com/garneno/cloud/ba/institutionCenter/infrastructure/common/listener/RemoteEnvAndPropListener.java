/*
 * Once the application context is initialized, copies the Dubbo registry address from the Spring
 * environment into Dubbo's static ConfigUtils properties, so Dubbo code that reads those global
 * properties sees the same address as the Spring configuration.
 */
package com.garneno.cloud.ba.institutionCenter.infrastructure.common.listener;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.apache.dubbo.common.utils.ConfigUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationContextInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.ConfigurableEnvironment;

/**
 * @Description dubbo注册中心初始化
 */
public class RemoteEnvAndPropListener implements ApplicationListener<ApplicationContextInitializedEvent> {

    private static final Logger log = LoggerFactory.getLogger(RemoteEnvAndPropListener.class);

    @Override
    public void onApplicationEvent(ApplicationContextInitializedEvent event) {
        ConfigurableEnvironment environment = event.getApplicationContext().getEnvironment();
        //dubbo自定义注册中心地址
        dubboHandle(environment);
    }

    private void dubboHandle(ConfigurableEnvironment environment) {
        try {
            // Defaults to an empty string, so a missing property falls into the blank check below
            // instead of yielding null.
            String address = environment.getProperty("dubbo.registry.address", "");
            if(!StringUtils.isBlank(address)){
                Map<String, Object> map = Maps.newHashMap();
                map.put("dubbo.registry.address", address);
                // Only a non-blank address is written, so any value already in ConfigUtils stays
                // untouched when Spring has none.
                ConfigUtils.getProperties().putAll(map);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so application startup continues.
            log.error(e.getMessage(), e);
        }
    }
}
