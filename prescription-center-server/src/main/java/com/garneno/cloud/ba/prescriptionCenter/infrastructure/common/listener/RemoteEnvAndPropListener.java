/*
 * Copies the Dubbo registry address from the Spring environment into Dubbo's global ConfigUtils
 * properties once the application context has been initialized, before bean definitions are
 * loaded. onApplicationEvent hands the context's environment to dubboHandle, which does the copy.
 */
package com.garneno.cloud.ba.prescriptionCenter.infrastructure.common.listener;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.apache.dubbo.common.utils.ConfigUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationContextInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.ConfigurableEnvironment;

public class RemoteEnvAndPropListener implements ApplicationListener<ApplicationContextInitializedEvent> {
    private static final Logger log = LoggerFactory.getLogger(RemoteEnvAndPropListener.class);


    @Override
    public void onApplicationEvent(ApplicationContextInitializedEvent event) {
        //获取配置环境信息
        ConfigurableEnvironment environment = event.getApplicationContext().getEnvironment();
        //处理dubbo配置
        dubboHandle(environment);
    }


    /**
     * 将注册中心地址写入dubbo配置
     *
     * @param environment 配置环境
     */
    private void dubboHandle(ConfigurableEnvironment environment) {
        //dubbo
        try {
            // Defaulting to an empty string means a missing key and a blank value both skip the
            // write below.
            String registryAddress = environment.getProperty("dubbo.registry.address", "");
            if (!StringUtils.isBlank(registryAddress)) {
                Map<String, Object> dubboProperties = Maps.newHashMap();
                dubboProperties.put("dubbo.registry.address", registryAddress);
                ConfigUtils.getProperties().putAll(dubboProperties);
            }
        } catch (Exception ex) {
            // Errors are only logged, so a failed copy never stops startup.
            log.error(ex.getMessage(), ex);
        }
    }
}
