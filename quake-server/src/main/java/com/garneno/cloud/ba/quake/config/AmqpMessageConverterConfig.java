package com.garneno.cloud.ba.quake.config;

import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.amqp.support.converter.SimpleMessageConverter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Invoke logs travel through RabbitMQ as serialized InvokeLog objects; the consumer may turn back
 * into objects only quake's own classes and the JDK types they hold.
 */
@Configuration
public class AmqpMessageConverterConfig {

    @Bean
    public MessageConverter messageConverter() {
        SimpleMessageConverter converter = new SimpleMessageConverter();
        converter.setAllowedListPatterns(java.util.Arrays.asList(
                "com.garneno.cloud.ba.quake.*", "java.util.*", "java.lang.*", "java.math.*"));
        return converter;
    }
}
