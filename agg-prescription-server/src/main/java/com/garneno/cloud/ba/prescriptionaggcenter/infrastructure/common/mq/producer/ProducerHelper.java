/*
 * Owns one RocketMQ DefaultMQProducer that the producer components share, created and started once
 * after Spring injects the configuration, and sends JSON strings as UTF-8 messages either plainly
 * or with a delay level. init must run before any send, because both send methods call the
 * producer directly. Each send method catches every exception, logs it with the topic, and returns
 * null, so send failures never reach callers as exceptions.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer;

import com.garneno.cloud.ba.prescriptionaggcenter.config.RocketMQConfiguration;

import javax.annotation.PostConstruct;

import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.common.message.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 消息发送帮助类
 *
 */
@Component
public class ProducerHelper {
    private static final Logger log = LoggerFactory.getLogger(ProducerHelper.class);

    /**
     * Null until init runs; after that it holds the single started producer used by both send
     * methods.
     */
    private DefaultMQProducer producer;

    public static final String retryProducerGroup = "center-agg-prescription-producer";

    @Autowired
    RocketMQConfiguration config;

    @PostConstruct
    public void init() throws MQClientException {
        // Stops a repeated call from creating and starting a second producer.
        if (producer != null) {
            return;
        }
        // An MQClientException from start propagates out of this @PostConstruct method and fails
        // creation of the bean.
        producer = getProducer(retryProducerGroup, config.getNameSrvAddr());
        producer.start();
    }

    /**
     * 默认消息发送
     *
     * @param topic
     * @param tags
     * @param msgJson
     * @return
     */
    public SendResult sendMsg(String topic, String tags, String msgJson) {
        SendResult sendResult = null;
        try {
            // A null msgJson throws inside the try, so it also ends in a logged error and a null
            // result.
            Message msg = new Message(topic, tags, msgJson.getBytes("utf-8"));
            sendResult = producer.send(msg);
            log.info("topic={} ,send result={}", topic, sendResult);
        } catch (Exception e) {
            log.error(topic + " topic send error.", e);
        }
        return sendResult;
    }

    /**
     * 延时消息发送
     *
     * @param topic
     * @param tags
     * @param msgJson
     * @param delayTimeLevel 延迟等级
     * @return
     */
    public SendResult sendDelayTimeMsg(String topic, String tags, String msgJson, int delayTimeLevel) {
        SendResult sendResult = null;
        try {
            Message msg = new Message(topic, tags, msgJson.getBytes("utf-8"));
            // The level picks one of the broker's predefined delay steps rather than a number of
            // milliseconds, and it has to be set before send.
            msg.setDelayTimeLevel(delayTimeLevel);
            sendResult = producer.send(msg);
            log.info("topic={} ,send result={}", topic, sendResult);
        } catch (Exception e) {
            log.error(topic + " topic send error.", e);
        }
        return sendResult;
    }

    private DefaultMQProducer getProducer(String producerGroup, String namesrvAddr) {
        DefaultMQProducer producer = new DefaultMQProducer(producerGroup);
        producer.setNamesrvAddr(namesrvAddr);
        // A failed synchronous send is retried up to three more times, four attempts in all,
        // before the exception reaches the catch in the send methods.
        producer.setRetryTimesWhenSendFailed(3);
        return producer;
    }
}
