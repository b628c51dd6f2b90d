/*
 * Publishes idic events through the shared RabbitTemplate to the exchange and routing key read
 * from IDicRabbitConfig.
 */
package com.garneno.cloud.ba.idic.config.rabbitmq;

import com.imedcloud.common.notify.Message;
import com.imedcloud.common.notify.MessageSender;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 推送消息 {@link Message}
 */
@Component
public class IDicEventSender implements MessageSender {

    private static final Logger log = LoggerFactory.getLogger(IDicEventSender.class);

    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private IDicRabbitConfig config;

    /**
     * 消息发送确认回调，未确认时记录错误并抛出异常
     */
    public void init() {
        // Registers a publisher-confirm callback on the shared template, which is in place only
        // after init has been called. A negative ack is logged and a RuntimeException is thrown
        // inside the callback, on the thread that delivers the confirm, not in the caller of send.
        rabbitTemplate.setConfirmCallback((correlationData, ack, cause) -> {
            if (!ack) {
                log.error("send message error cause:{},correlationData:{}", cause, correlationData);
                throw new RuntimeException("send message error cause:" + cause + ",correlationData:" + correlationData);
            }
        });
    }

    @Override
    public void send(Message message) {
        // Exchange and routing key are read from the config on every send.
        rabbitTemplate.convertAndSend(config.getExchangeName(), config.getRoutingKey(), message);
    }
}
