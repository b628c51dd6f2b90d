/*
 * Once the application context has started, starts every Consumerable bean in the context one by
 * one, in the map's iteration order.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class ConsumerStarter implements ApplicationRunner {

    private final static Logger log = LoggerFactory.getLogger(ConsumerStarter.class);

    @Autowired
    ApplicationContext applicationContext;

    @Override
    public void run(ApplicationArguments args) throws Exception {
        // Keys are bean names; only the bean values are used.
        Map<String, Consumerable> beansOfType = applicationContext.getBeansOfType(Consumerable.class);
        for (Consumerable consumerable : beansOfType.values()) {
            try {
                consumerable.consumerStart();
                log.info("{} started ", consumerable.getConsumerName());
            } catch (Exception e) {
                // A consumer that fails is logged with its name and skipped, so the rest still
                // start and the application keeps running.
                log.error(String.format("%s start error", consumerable.getConsumerName()), e);
            }
        }
    }
}
