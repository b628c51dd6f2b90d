/*
 * Builds RocketMQ consumers from the settings in IdicConsumerProperties. The push consumer bean
 * registers the injected listener processor, subscribes to each topic and tag pair parsed from the
 * topics string, and starts only when that string is non-blank. The lite pull consumer method
 * builds a broadcasting pull consumer with auto-commit and starts it on every call.
 */
package com.garneno.cloud.ba.idic.config.rocketmq;

import org.springframework.context.annotation.Configuration;
import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.consumer.DefaultLitePullConsumer;
import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.rebalance.AllocateMessageQueueAveragely;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.apache.rocketmq.common.protocol.heartbeat.MessageModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;

/**
 * @desc   MQ的消费者的配置文件
 */
@Configuration
public class MqConsumerConfiguration {

	private static final Logger log = LoggerFactory.getLogger(MqConsumerConfiguration.class);

    @Autowired
    private MqConsumeMsgListenerProcessor consumeMsgListenerProcessor;

    @Autowired
    private IdicConsumerProperties idicConsumerProperties;

    /**
     * 默认的Consumer
     * @return
     * @throws MQClientException
     */
    @Bean
    public DefaultMQPushConsumer defaultConsumer() throws MQClientException {
    	log.info("defaultConsumer初始化...{}",idicConsumerProperties.toString());

    	// All consumer settings come from the properties bean; the group name is fixed at
    	// construction.
    	DefaultMQPushConsumer consumer = new DefaultMQPushConsumer(idicConsumerProperties.getGroupName());
    	consumer.setNamesrvAddr(idicConsumerProperties.getNamesrvAddr());
    	consumer.setConsumeThreadMin(idicConsumerProperties.getConsumeThreadMin());
    	consumer.setConsumeThreadMax(idicConsumerProperties.getConsumeThreadMax());
    	consumer.setConsumeMessageBatchMaxSize(idicConsumerProperties.getConsumeMessageBatchMaxSize());
    	consumer.setVipChannelEnabled(false);
    	consumer.registerMessageListener(consumeMsgListenerProcessor);
    	// RocketMQ applies this start position only when the group has no stored offset; otherwise
    	// it resumes from the stored one.
    	consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_LAST_OFFSET);
		// In clustering mode, each message goes to only one consumer in the group.
		consumer.setMessageModel(MessageModel.CLUSTERING);//消费者轮询方式
		try {
			
			// With blank topics, the consumer is returned without subscriptions and without being
			// started.
			if(StringUtils.isNotBlank(idicConsumerProperties.getTopics())) {
				String[] topicArr = idicConsumerProperties.getTopics().split(";");
				for(String tag : topicArr) {
					// Each ";"-separated entry is "topic~tagExpression". For example, "A~*;B~x||y"
					// subscribes A with "*" and B with "x||y". An entry without "~" throws
					// ArrayIndexOutOfBoundsException, which the MQClientException catch does not
					// handle.
					String[] tagArr = tag.split("~");
					consumer.subscribe(tagArr[0], tagArr[1]);
				}

				// Starts only after every subscription is registered.
				consumer.start();
				log.info("consumer 创建成功 groupName={}, topics={}, namesrvAddr={}",
						idicConsumerProperties.getGroupName(),
						idicConsumerProperties.getTopics(),
						idicConsumerProperties.getNamesrvAddr());
			}
		} catch (MQClientException e) {
			// Subscribe and start failures are logged and rethrown, so bean creation fails.
			log.error("consumer 创建失败!", e);
			throw e;
		}
    	return consumer;
    }

    public DefaultLitePullConsumer defaultLitePullConsumer() throws Exception {
        DefaultLitePullConsumer litePullConsumer = new DefaultLitePullConsumer(idicConsumerProperties.getGroupName());
        litePullConsumer.setConsumeMaxSpan(idicConsumerProperties.getConsumeMaxSpan());
        litePullConsumer.setAutoCommit(true);
        litePullConsumer.setNamesrvAddr(idicConsumerProperties.getNamesrvAddr());
        litePullConsumer.setVipChannelEnabled(idicConsumerProperties.getVipChannelEnabled());
        litePullConsumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_LAST_OFFSET);
        // The timeout and the commit interval are narrowed with intValue(), so a null property
        // throws NullPointerException here.
        litePullConsumer.setConsumerPullTimeoutMillis(
                idicConsumerProperties.getPollTimeoutMills().intValue()
        );
        litePullConsumer.setAllocateMessageQueueStrategy(new AllocateMessageQueueAveragely());
        litePullConsumer.setAutoCommitIntervalMillis(
                idicConsumerProperties.getAutoCommitIntervalMills().intValue()
        );
        // In broadcasting mode, every instance receives all messages, and offsets are kept per
        // client rather than per group.
        litePullConsumer.setMessageModel(MessageModel.BROADCASTING);
        // Each call creates and starts a new consumer, and the caller owns shutting it down.
        litePullConsumer.start();
        return litePullConsumer;
    }
}
