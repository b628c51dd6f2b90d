/*
 * Creates RocketMQ producers and makes every MqProducer bean set itself up at startup. Spring
 * injects all MqProducer beans, and after injection initProducer calls generateRabbitMq on each
 * one. Those calls come back here through getInstance to obtain a producer.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import lombok.Data;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.client.producer.MQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Data
@Component
public class MqProducerFactory {
    private final static Logger log = LoggerFactory.getLogger(MqProducerFactory.class);
    @Resource
    private List<MqProducer> producerList;
    @Resource
    private ProducerProperties producerProperties;

    /**
     * Returns an instance built in a lazily loaded nested class rather than the Spring bean, so
     * its injected fields stay null; createSingleProducer reads none of them.
     */
    public static MqProducerFactory getInstance() {
        return SingletonContainer.instance;
    }

    private static class SingletonContainer {
        private static MqProducerFactory instance = new MqProducerFactory();
    }

    /**
     * 初始化所有producer
     */
    @PostConstruct
    public void initProducer(){
        for (MqProducer mqProducer:producerList) {
            mqProducer.generateRabbitMq();
        }
    }

    /**
     * 获取单例producer
     *
     * @return producer,失败时为null
     */
    public MQProducer createSingleProducer(String  namesrvAddr, String  groupName, String InstanceName) {
        MQProducer mqProducer = null;
        try {
            mqProducer = ProducerInstance.getProducerInstance().getInstance(namesrvAddr, groupName, InstanceName);
        } catch (MQClientException e) {
            // On failure this logs the error and returns null.
            log.error("初始化失败:{}", e.getErrorMessage());
        }
        return mqProducer;
    }
}
