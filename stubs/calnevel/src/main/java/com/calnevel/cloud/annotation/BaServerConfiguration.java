// Stand-in for the outside com.calnevel cloud framework: the beans @EnableBaServer brings in.
package com.calnevel.cloud.annotation;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.DayuFeginOptionsCapability;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
public class BaServerConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public JustThrowFallbackFactory justThrowFallbackFactory() {
        return new JustThrowFallbackFactory();
    }

    @Bean
    @ConditionalOnMissingBean
    public DayuFeginOptionsCapability dayuFeginOptionsCapability() {
        return new DayuFeginOptionsCapability();
    }
}
