/*
 * Demo RocketMQ push consumer that ConsumerStarter finds as a Consumerable bean and starts at
 * startup. It builds a concurrent listener that only logs each message, gets a subscribed consumer
 * from ConsumerFactory for the DEMO topic and group, and then starts it.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.config.RocketMQConfiguration;

import java.util.List;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.common.message.MessageExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 消费者Demo
 *
 */
@Service
public class ConsumerDemo implements Consumerable {

    private final static Logger log = LoggerFactory.getLogger(ConsumerDemo.class);

    @Autowired
    RocketMQConfiguration config;


    @Override
    public void consumerStart() throws Exception {
        MessageListenerConcurrently messageListener = genMessageListener();
        // The four-argument factory form is used, so the instance name equals the consumer group
        // name.
        DefaultMQPushConsumer consumer = ConsumerFactory.genConsumer(messageListener, TopicEnums.DEMO.topic, TopicEnums.DEMO.consumerGroupName, config.getNameSrvAddr());
        consumer.start();
        log.info("demo Started.");
    }

    @Override
    public String getConsumerName() {
        // Shown in ConsumerStarter's start and error log lines.
        return "demo";
    }


    private MessageListenerConcurrently genMessageListener() {
        return new MessageListenerConcurrently() {
            @Override
            public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
                for (MessageExt messageExt : msgs) {

                    // Decodes the body with the platform default charset, so non-ASCII text may
                    // read differently on hosts with different defaults.
                    String messageBody = new String(messageExt.getBody());
                    log.info("demo-thread[{}]消费响应：msgId : {} messageBody:{} ", Thread.currentThread().getName(), messageExt.getMsgId(), messageBody);

                }
                // Success is returned for the whole batch unconditionally, so this listener never
                // causes a message to be redelivered.
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            }
        };
    }

}
