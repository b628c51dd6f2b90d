// Stand-in for the outside com.garneno.jk rocketmq starter: builds the producer from the settings
// rocketmq.name-server (e.g. 127.0.0.1:9876) and rocketmq.producer-group. Hands on to the real rocketmq-client.
package com.garneno.jk.rocketmq.config;

import com.garneno.jk.rocketmq.mq.RocketMqProducerService;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RocketMqConfiguration {

    @Bean(initMethod = "start", destroyMethod = "shutdown")
    public DefaultMQProducer defaultMQProducer(@Value("${rocketmq.name-server}") String nameServer,
                                               @Value("${rocketmq.producer-group:${spring.application.name}}") String group) {
        DefaultMQProducer producer = new DefaultMQProducer(group);
        producer.setNamesrvAddr(nameServer);
        return producer;
    }

    @Bean
    public RocketMqProducerService rocketMqProducerService(DefaultMQProducer defaultMQProducer) {
        return new RocketMqProducerService(defaultMQProducer);
    }
}
