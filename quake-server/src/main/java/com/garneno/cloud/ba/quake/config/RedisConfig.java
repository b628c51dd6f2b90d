/*
 * Reads host, port and password, each with a local default, and uses them only to build the
 * Redisson client. The listener container takes Spring's own connection factory instead.
 */
package com.garneno.cloud.ba.quake.config;

import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;

/**
 * The Redisson client the review locks use and the listener container the key-expiry listener
 * (RedissonListener) registers with, both on the Redis of spring.redis.
 */
@Configuration
public class RedisConfig {

    @Value("${spring.redis.host:127.0.0.1}")
    private String host;

    @Value("${spring.redis.port:6379}")
    private int port;

    /**
     * Defaults to empty; an empty value is handed to Redisson as null, so it gets no password
     * rather than an empty one.
     */
    @Value("${spring.redis.password:}")
    private String password;

    /**
     * Calling shutdown when the context closes releases Redisson's connections and threads.
     */
    @Bean(destroyMethod = "shutdown")
    public RedissonClient redissonClient() {
        Config config = new Config();
        config.useSingleServer()
                .setAddress("redis://" + host + ":" + port)
                .setPassword(password == null || password.isEmpty() ? null : password);
        return Redisson.create(config);
    }

    @Bean
    public RedisMessageListenerContainer redisMessageListenerContainer(RedisConnectionFactory connectionFactory) {
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(connectionFactory);
        return container;
    }
}
