package com.garneno.cloud.ba.quake.domain.common.util;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Component;

/**
 * Static access to the rule cache in Redis: plain string keys (so prefixes can be cleared), values
 * stored with Java serialization, so they come back as the type that was put in. Usable once the
 * context has initialised this bean.
 */
@Component
public class RuleRedisUtils {

    private static RedisTemplate<String, Object> template;

    @Autowired
    private RedisConnectionFactory connectionFactory;

    @PostConstruct
    public void init() {
        RedisTemplate<String, Object> redisTemplate = new RedisTemplate<>();
        redisTemplate.setConnectionFactory(connectionFactory);
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        redisTemplate.setValueSerializer(new JdkSerializationRedisSerializer());
        redisTemplate.afterPropertiesSet();
        template = redisTemplate;
    }

    public static Object get(String key) {
        return key == null ? null : template.opsForValue().get(key);
    }

    public static Object getValue(String key) {
        return get(key);
    }

    public static void set(String key, Object value) {
        template.opsForValue().set(key, value);
    }

    /**
     * Stores the value for the given number of seconds.
     */
    public static void set(String key, Object value, long seconds) {
        if (seconds > 0) {
            template.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
        } else {
            set(key, value);
        }
    }

    public static boolean expire(String key, long seconds) {
        return Boolean.TRUE.equals(template.expire(key, seconds, TimeUnit.SECONDS));
    }

    public static boolean hasKey(String key) {
        return Boolean.TRUE.equals(template.hasKey(key));
    }

    public static void del(String key) {
        template.delete(key);
    }

    /**
     * Deletes every key that starts with the prefix.
     */
    public static void clearCacheBykeys(String prefix) {
        Set<String> keys = template.keys(prefix + "*");
        if (keys != null && !keys.isEmpty()) {
            template.delete(keys);
        }
    }
}
