package com.garneno.cloud.ba.quake.config;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UrlFactory {
    @Autowired
    private UrlConfig urlConfig;
    @Autowired
    private static UrlConfig staticUrlConfig;

    /**
     * Copies the injected bean into the static field so static callers can reach it.
     */
    @PostConstruct
    public void init() {
        staticUrlConfig = this.urlConfig;
    }

    /**
     * Returns null until init has run on the Spring-created instance, so static callers must run
     * after context startup.
     */
    public static UrlConfig GetUrlConfig() {
        return staticUrlConfig;
    }

}
