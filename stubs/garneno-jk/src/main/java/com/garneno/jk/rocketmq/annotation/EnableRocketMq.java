// Stand-in for the outside com.garneno.jk rocketmq starter: turns on the producer bean, written from its callers.
package com.garneno.jk.rocketmq.annotation;

import com.garneno.jk.rocketmq.config.RocketMqConfiguration;
import org.springframework.context.annotation.Import;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(RocketMqConfiguration.class)
public @interface EnableRocketMq {
}
