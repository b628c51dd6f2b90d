/*
 * Builds RocketMQ push consumers that are configured and subscribed to every tag of one topic but
 * not yet started; callers must call start() themselves.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;

public class ConsumerFactory {

    public static DefaultMQPushConsumer genConsumer(MessageListenerConcurrently messageListenerConcurrently,
                                                    String topicKey, String consumerGroupName, String instanceName, String nameSrvAddr) throws MQClientException {

        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer(consumerGroupName);
        consumer.setInstanceName(instanceName);
        consumer.setNamesrvAddr(nameSrvAddr);
        // A group with no stored offset begins at the earliest retained message, while a group
        // that already has an offset resumes from it.
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);

        consumer.subscribe(topicKey, "*");
        // The listener has to be registered before start(), so it is set here and starting is left
        // to the caller.
        consumer.registerMessageListener(messageListenerConcurrently);

        return consumer;
    }

    public static DefaultMQPushConsumer genConsumer(MessageListenerConcurrently messageListenerConcurrently,
                                                    String topicKey, String consumerGroupName, String nameSrvAddr) throws MQClientException {
        // Reuses the consumer group name as the instance name.
        return genConsumer(messageListenerConcurrently, topicKey, consumerGroupName, consumerGroupName, nameSrvAddr);
    }
}
