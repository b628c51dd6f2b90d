/*
 * At Spring Boot's context-initialized event, which fires before bean definitions are loaded,
 * copies the Dubbo registry address from the Spring environment into Dubbo's global ConfigUtils
 * properties, so Dubbo code reading those properties sees the same value.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.listener;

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
 * @Description:远程加载外部配置中心监听
 **/
public class RemoteEnvAndPropListener implements ApplicationListener<ApplicationContextInitializedEvent> {
    private static final Logger log = LoggerFactory.getLogger(RemoteEnvAndPropListener.class);

    @Override
    public void onApplicationEvent(ApplicationContextInitializedEvent event) {
        ConfigurableEnvironment environment = event.getApplicationContext().getEnvironment();
        dubboHandle(environment);
    }

    private void dubboHandle(final ConfigurableEnvironment environment) {
        try {
            String registryAddress = environment.getProperty("dubbo.registry.address", "");
            // A missing or blank address writes nothing and leaves any existing Dubbo setting as
            // it is.
            if (!StringUtils.isBlank(registryAddress)) {
                // 将注册中心地址写入Dubbo配置
                Map<String, Object> dubboProperties = Maps.newHashMap();
                dubboProperties.put("dubbo.registry.address", registryAddress);
                ConfigUtils.getProperties().putAll(dubboProperties);
            }
        } catch (Exception ex) {
            // Errors are only logged, so a failure here does not stop application startup.
            log.error(ex.getMessage(), ex);
        }
    }
}
