/*
 * Spring component that declares only a logger and defines no methods.
 */
package com.garneno.cloud.ba.quake.application.consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class UnionCheckPrescriptionLogConsumer {

    private final static Logger log = LoggerFactory.getLogger(UnionCheckPrescriptionLogConsumer.class);

}
