/*
 * Caches started RocketMQ producers in a process-wide singleton, keyed by name-server address,
 * group and instance name joined with slashes. getInstance creates, starts and stores a producer
 * on the first request for a key and returns the cached one after that. The method is synchronized
 * so two threads cannot both start a producer for one key.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.producer.MQProducer;

/**
 * Holds one started RocketMQ producer per name server, group and instance name.
 */
public class ProducerInstance {

    private static final ProducerInstance INSTANCE = new ProducerInstance();

    private final Map<String, MQProducer> producers = new ConcurrentHashMap<>();

    private ProducerInstance() {
    }

    public static ProducerInstance getProducerInstance() {
        return INSTANCE;
    }

    public synchronized MQProducer getInstance(String namesrvAddr, String groupName, String instanceName) throws MQClientException {
        String key = namesrvAddr + "/" + groupName + "/" + instanceName;
        MQProducer producer = producers.get(key);
        if (producer == null) {
            DefaultMQProducer defaultProducer = new DefaultMQProducer(groupName);
            defaultProducer.setNamesrvAddr(namesrvAddr);
            defaultProducer.setInstanceName(instanceName);
            // Started before being stored, so a start failure throws MQClientException, nothing is
            // cached and the next call tries again.
            defaultProducer.start();
            producers.put(key, defaultProducer);
            producer = defaultProducer;
        }
        return producer;
    }
}
