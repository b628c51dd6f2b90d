/*
 * At application startup, finds every Spring bean implementing Consumerable and starts each one,
 * logging success or failure for each consumer.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq.consumer;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * 消费者启动器
 */
@Component
public class ConsumerStarter implements ApplicationRunner {
    private static final Logger log = LoggerFactory.getLogger(ConsumerStarter.class);

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Runs once the Spring context is ready, so each consumer's injected dependencies are
     * available.
     */
    @Override
    public void run(ApplicationArguments args) throws Exception {

        Map<String, Consumerable> beansOfType = applicationContext.getBeansOfType(Consumerable.class);
        for (Consumerable consumerable : beansOfType.values()) {
            // Each start is isolated: an exception is logged with the consumer's name and the loop
            // moves on, so one failing consumer does not block the rest.
            try {
                consumerable.consumerStart();
                log.info("{} started ", consumerable.getConsumerName());
            } catch (Exception e) {
                log.error(String.format("%s start error", consumerable.getConsumerName()), e);
            }
        }
    }
}
