/*
 * Builds RocketMQ push consumers that are configured and subscribed but not started, so callers
 * can still adjust them and must call start themselves.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq.consumer;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;

public class ConsumerFactory {

    /**
     * 生成消费者
     */
    public static DefaultMQPushConsumer genConsumer(MessageListenerConcurrently messageListenerConcurrently, String topicKey, String consumerGroupName, String instanceName, String nameSrvAddr) throws MQClientException {
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer(consumerGroupName);
        consumer.setInstanceName(instanceName);
        consumer.setNamesrvAddr(nameSrvAddr);
        // A group with no stored offset begins at the earliest retained message instead of only
        // new ones.
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);
        // Subscribes to every tag; a caller can narrow this by subscribing to the same topic
        // again.
        consumer.subscribe(topicKey, "*");
        consumer.registerMessageListener(messageListenerConcurrently);
        return consumer;
    }

    public static DefaultMQPushConsumer genConsumer(MessageListenerConcurrently messageListenerConcurrently, String topicKey, String consumerGroupName, String nameSrvAddr) throws MQClientException {
        // Reuses the group name as the instance name.
        return genConsumer(messageListenerConcurrently, topicKey, consumerGroupName, consumerGroupName, nameSrvAddr);
    }

}
