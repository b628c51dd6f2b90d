/*
 * Spring binds the rocketmq.consumer.* settings onto these fields by relaxed name matching, and
 * Lombok supplies the accessors the binding needs.
 */
package com.garneno.cloud.ba.idic.config.rocketmq;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Settings of the standard-product RocketMQ consumer (prefix rocketmq.consumer). topics is
 * "topic~tagExpression" pairs separated by ";".
 */
@Data
@Component
@ConfigurationProperties(prefix = "rocketmq.consumer")
public class IdicConsumerProperties {

    private String groupName;

    private String namesrvAddr;

    private String topics;

    private int consumeThreadMin;

    private int consumeThreadMax;

    private int consumeMessageBatchMaxSize;

    private int consumeMaxSpan;

    /**
     * This field and the two Long settings below are wrapper types, so they stay null when unset,
     * while the int settings default to 0.
     */
    private Boolean vipChannelEnabled;

    private Long pollTimeoutMills;

    private Long autoCommitIntervalMills;
}
