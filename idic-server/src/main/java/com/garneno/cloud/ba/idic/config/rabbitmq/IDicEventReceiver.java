/*
 * Consumes idic events from the configured queue and dispatches each one, inside a transaction, to
 * the processor registered for its operate type.
 */
package com.garneno.cloud.ba.idic.config.rabbitmq;

import com.imedcloud.common.notify.Message;
import com.imedcloud.common.notify.MessageReceiver;
import com.garneno.cloud.ba.idic.config.rabbitmq.event.IDicEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 接收消息
 * @see com.imedcloud.common.notify.Message
 */
@Component
public class IDicEventReceiver implements MessageReceiver {

    private static final Logger log = LoggerFactory.getLogger(IDicEventReceiver.class);

    @Autowired
    private IDicRabbitConfig config;
    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private IDicEventProcessorFactory eventProcessorFactory;

    /**
     * 接收消息处理，执行相应业务逻辑
     */
    @Override
    @RabbitListener(queues = "${idic.event.queue.name}")
    @Transactional(rollbackFor = Throwable.class)
    public void receiver(Message message) {
        // The cast expects the payload to have been rebuilt as an IDicEvent subtype; any other
        // Message type fails here with ClassCastException.
        IDicEvent event = (IDicEvent) message;
        IDicEventProcessor processor = eventProcessorFactory.getEventProcessor(event.getOperateType().getType());
        // When there is no processor for the type, the method returns normally, so the message is
        // consumed without any action.
        if (null==processor) {
            return;
        }
        // If action throws, rollbackFor = Throwable undoes its transactional work and the
        // exception propagates to the listener container.
        processor.action(event);
    }
}
