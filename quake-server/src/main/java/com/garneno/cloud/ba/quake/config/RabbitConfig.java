/*
 * Declares the RabbitMQ topology for logging: a durable topic exchange, a durable queue with
 * dead-letter settings, and a binding between them under a fixed routing key. Beans are named in
 * @Bean so the binding can pick the exact queue and exchange by qualifier.
 */
package com.garneno.cloud.ba.quake.config;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Exchange;
import org.springframework.amqp.core.ExchangeBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.QueueBuilder;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitConfig {
    /**
     * 队列名称
     */
    public static final String QUEUE_NAME  ="log.queue" ;
    /**
     * 交换机名称
     */
    public static final String EXCHANGE_NAME  ="log.exchange" ;
    /**
     * 路由Key
     */
    public static final String ROUTE_KEY  ="invokeLog" ;


    @Bean("logQueue")
    public Queue logQueue(){
        // Rejected or expired messages are republished to log.dlx.exchange with key invokeLog.
        // RabbitMQ refuses to redeclare an existing queue whose arguments differ, so changing
        // these needs the old queue removed.
        return QueueBuilder.durable(QUEUE_NAME) //持久化
                .withArgument("x-dead-letter-exchange", "log.dlx.exchange")
                .withArgument("x-dead-letter-routing-key", "invokeLog")
                .build();
    }

    @Bean("logExchange")
    public Exchange logExchange(){
        return ExchangeBuilder.topicExchange(EXCHANGE_NAME).durable(true).build();
    }

    @Bean
    public Binding logBinding(@Qualifier("logQueue") Queue queue,
                               @Qualifier("logExchange") Exchange exchange){
        // The key has no wildcards, so only messages routed with exactly invokeLog reach the
        // queue.
        return BindingBuilder.bind(queue).to(exchange).with(ROUTE_KEY).noargs();
    }
}
