/*
 * Runs once the Spring application context is initialized and copies dubbo.registry.address from
 * the Spring environment into the properties Dubbo holds through ConfigUtils, so Dubbo code
 * reading them sees the same registry address. Nothing is copied when the property is missing or
 * blank. Any failure is only logged, so startup carries on.
 */
package com.garneno.cloud.ba.idic.infrastructure.common.listener;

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
 * Description : Copies the dubbo registry address from the Spring environment into the Dubbo properties
 * once the application context is initialized
 */
public class RemoteEnvAndPropListener implements ApplicationListener<ApplicationContextInitializedEvent> {
    private static final Logger log = LoggerFactory.getLogger(RemoteEnvAndPropListener.class);

    public RemoteEnvAndPropListener() {
    }

    @Override
    public void onApplicationEvent(ApplicationContextInitializedEvent event) {
        ConfigurableEnvironment environment = event.getApplicationContext().getEnvironment();
        dubboHandle(environment);
    }

    private void dubboHandle(ConfigurableEnvironment environment) {
        try {
            // The empty default sends a missing property into the blank check below, so an unset
            // value and "  " both skip the copy.
            String registryAddress = environment.getProperty("dubbo.registry.address", "");
            if (!StringUtils.isBlank(registryAddress)) {
                Map<String, Object> dubboProperties = Maps.newHashMap();
                dubboProperties.put("dubbo.registry.address", registryAddress);
                // putAll replaces any registry address Dubbo already holds under this key.
                ConfigUtils.getProperties().putAll(dubboProperties);
            }
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
        }

    }


}
