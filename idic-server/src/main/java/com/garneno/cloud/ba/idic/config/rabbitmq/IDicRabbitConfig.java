/*
 * Declares three queue and exchange pairs, each bound with the same routing key: the main event
 * pair, a retry pair and a failed pair. A message left in the retry queue expires after 5 seconds
 * and is dead-lettered back to the main exchange with the main routing key, so it reaches the
 * event queue again. Names for the retry and failed objects are derived from the configured
 * exchange and queue names. The sender reads the exchange name and routing key from this bean.
 */
package com.garneno.cloud.ba.idic.config.rabbitmq;

import java.util.HashMap;
import java.util.Map;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 字典系统消息队列重试机制及异常处理机制设计
 */
@Configuration
public class IDicRabbitConfig {

    /**
     * 事件交换机
     */
    @Value("${idic.event.exchange.name}")
    private String exchangeName;
    /**
     * 事件路由键
     */
    @Value("${idic.event.routing.key}")
    private String routingKey;
    /**
     * 事件队列名称
     */
    @Value("${idic.event.queue.name}")
    private String queueName;

    /**
     * RabbitMQ消息最大重试次数
     */
    @Value("${idic.event.retry.times}")
    private int retryTimes;

    /**
     * RabbitMQ消息请求头
     */
    public static final String RABBIT_HEADER_RETRY_KEY = "x-retry";

    /**
     * 事件队列
     */
    @Bean(name = "iDicEventQueue")
    public Queue iDicEventQueue() {
        // Built with the name alone, so the queue is durable, non-exclusive and not auto-deleted.
        return new Queue(queueName);
    }

    /**
     * 事件交换机
     */
    @Bean(name = "iDicTopicExchange")
    public TopicExchange iDicTopicExchange() {
        return new TopicExchange(exchangeName);
    }

    /**
     * 事件队列绑定
     */
    @Bean(name = "iDicEventBinding")
    public Binding iDicEventBinding(@Qualifier("iDicEventQueue") Queue queue,
                                    @Qualifier("iDicTopicExchange") TopicExchange exchange) {
        // The configured key is used as a topic pattern, so it may contain * or # wildcards.
        return BindingBuilder.bind(queue)
                .to(exchange)
                .with(routingKey);
    }

    /**
     * 重试队列:设置 x-dead-letter-exchange 和 x-dead-letter-routing-key，消息TTL过期后
     * 按 routingKey 重新投递到事件交换机
     */
    @Bean(name = "retryIdicEventQueue")
    public Queue retryiDicEventQueue() {
        Map<String, Object> map = new HashMap<>(3);
        map.put("x-dead-letter-exchange", exchangeName);
        map.put("x-dead-letter-routing-key", routingKey);
        // TTL in milliseconds: 5000 means each message waits 5 s in this queue before being
        // dead-lettered back to the event exchange.
        map.put("x-message-ttl", 5000);
        // The queue takes the retry exchange's name; for example, exchange "ex" gives queue
        // "ex.retry". It is durable, non-exclusive and not auto-deleted, and carries the
        // dead-letter arguments above.
        return new Queue(this.getRetryExchangeName(), true, false, false, map);
    }

    @Bean(name = "retryIdicTopicExchange")
    public TopicExchange retryTopicExchange() {
        return new TopicExchange(this.getRetryExchangeName());
    }

    @Bean(name = "retryIdicEventBinding")
    public Binding retryDicEventBinding(@Qualifier("retryIdicEventQueue") Queue queue,
                                        @Qualifier("retryIdicTopicExchange") TopicExchange exchange) {
        // A message published to the retry exchange with the main routing key lands in the retry
        // queue.
        return BindingBuilder.bind(queue)
                .to(exchange)
                .with(routingKey);
    }

    /**
     * 死信队列
     */
    @Bean(name = "failedIdicEventQueue")
    public Queue failedIdicEventQueue() {
        // This queue has no TTL or dead-letter arguments, so messages published to the failed
        // exchange stay here until they are consumed.
        return new Queue(this.getFailedQueueName());
    }

    @Bean(name = "failedIdicTopicExchange")
    public TopicExchange failedIdicTopicExchange() {
        return new TopicExchange(this.getFailedExchangeName());
    }

    @Bean(name = "failedIdicEventBinding")
    public Binding failedIdicEventBinding(@Qualifier("failedIdicEventQueue") Queue queue,
                                          @Qualifier("failedIdicTopicExchange") TopicExchange exchange) {
        return BindingBuilder.bind(queue)
                .to(exchange)
                .with(routingKey);
    }

    /**
     * 将消息序列化为JSON格式进行存储
     */
    @Bean
    public MessageConverter messageConverter() {
        // With this bean present, Spring Boot's RabbitTemplate sends messages as JSON, so events
        // must be serializable by Jackson; the receiver reads them back as the idic event classes.
        return new Jackson2JsonMessageConverter("com.garneno.cloud.ba.idic.config.rabbitmq.event");
    }

    /**
     * 重试交换机
     */
    public String getRetryExchangeName() {
        // The separators differ: with exchange "ex" and queue "q" the four names are "ex.retry",
        // "q@retry", "ex@failed" and "q@failed".
        return exchangeName + ".retry";
    }

    /**
     * 重试队列
     */
    public String getRetryQueueName() {
        return queueName + "@retry";
    }

    /**
     * 死信交换机
     */
    public String getFailedExchangeName() {
        return exchangeName + "@failed";
    }

    /**
     * 死信队列
     */
    public String getFailedQueueName() {
        return queueName + "@failed";
    }

    public String getExchangeName() {
        return exchangeName;
    }

    /**
     * Changing a name after startup affects what the sender reads on its next send, but not
     * queues, exchanges and bindings already built from the old values.
     */
    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getRoutingKey() {
        return routingKey;
    }

    public void setRoutingKey(String routingKey) {
        this.routingKey = routingKey;
    }

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }
}
