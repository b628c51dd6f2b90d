/*
 * Publishes the whole QueueMessage as JSON, type and seconds included, through the default
 * exchange, where the routing key is the queue name. The target queue is declared on every send so
 * that routing can find it.
 */
package com.garneno.cloud.ba.quake.domain.rabbitmq;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rabbitmq.entity.QueueMessage;
import com.garneno.cloud.ba.quake.domain.rabbitmq.enums.MessageTypeEnum;

import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.QueueBuilder;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Sends the JSON envelope of a QueueMessage to the queue it names. A delayed message waits in
 * "<queue>.delay.<millis>" until its expiry, which dead-letters it onto the named queue.
 */
@Service("deafaultMessageService")
public class DefaultMessageQueueService implements MessageQueueService {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private AmqpAdmin amqpAdmin;

    @Override
    public void send(QueueMessage message) {
        String body = JSONObject.toJSONString(message);
        amqpAdmin.declareQueue(new Queue(message.getQueueName(), true));
        // Only a DELAYED type with positive seconds waits. A null type, or null, zero or negative
        // seconds, sends at once.
        boolean delayed = message.getType() != null && message.getType().equals(MessageTypeEnum.DELAYED.getIndex())
                && message.getSeconds() != null && message.getSeconds() > 0;
        if (!delayed) {
            rabbitTemplate.convertAndSend("", message.getQueueName(), body);
            return;
        }
        long millis = message.getSeconds() * 1000L;
        // Each delay length gets its own queue, e.g. 30 seconds on queue orders gives
        // orders.delay.30000. RabbitMQ expires messages only at the head of a queue, so mixing
        // delays in one queue would stall short delays behind long ones.
        String delayQueue = message.getQueueName() + ".delay." + millis;
        amqpAdmin.declareQueue(QueueBuilder.durable(delayQueue)
                .deadLetterExchange("")
                .deadLetterRoutingKey(message.getQueueName())
                .build());
        rabbitTemplate.convertAndSend("", delayQueue, body, m -> {
            m.getMessageProperties().setExpiration(String.valueOf(millis));
            return m;
        });
    }
}
