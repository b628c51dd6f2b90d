/*
 * Exposes the url.psdurl property, injected by Spring, through a getter.
 */
package com.garneno.cloud.ba.quake.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class UrlConfig {

    private static final Logger log = LoggerFactory.getLogger(UrlConfig.class);

    /**
     * Has no default value, so the property must be defined for startup.
     */
    @Value("${url.psdurl}")
    private String psdUrl;

    public String getPsdUrl() {
        return psdUrl;
    }
}
