package com.garneno.cloud.ba.quake.domain.rabbitmq;

import com.garneno.cloud.ba.quake.domain.rabbitmq.entity.QueueMessage;

/**
 * Puts a message on a RabbitMQ queue, now or after its delay.
 */
public interface MessageQueueService {

    void send(QueueMessage message);
}
