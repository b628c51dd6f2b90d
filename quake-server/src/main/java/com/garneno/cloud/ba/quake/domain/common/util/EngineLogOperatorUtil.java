/*
 * Copies the injected operator log service into a static field once injection is done. Code
 * without Spring wiring can then save log rows through a static call.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.garneno.cloud.ba.quake.domain.prescription.entity.EngineLogOperator;
import com.garneno.cloud.ba.quake.domain.prescription.service.IEngineLogOperatorService;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Static access to the operator log; usable once the context has initialised this bean.
 */
@Component
public class EngineLogOperatorUtil {

    private static IEngineLogOperatorService service;

    @Autowired
    private IEngineLogOperatorService engineLogOperatorService;

    @PostConstruct
    public void init() {
        // Until this runs, service is null and saveOperatorLog throws NullPointerException.
        service = engineLogOperatorService;
    }

    public static boolean saveOperatorLog(EngineLogOperator engineLogOperator) {
        // Returns whatever the service's save reports as success.
        return service.save(engineLogOperator);
    }
}
