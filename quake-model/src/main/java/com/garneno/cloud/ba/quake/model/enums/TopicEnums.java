/*
 * Holds message subscription settings for each topic as public final fields: topic, retry topic,
 * tag and consumer group name.
 */
package com.garneno.cloud.ba.quake.model.enums;

/**
 * 消息 Topic 配置
 *
 **/
public enum TopicEnums {
    /**
     * Here the retry topic reuses the main topic name, and tag "*" is passed as the tag value.
     */
    UPDATE_PRESCRIPTION_STATUS_FOR_AGG("prescription-center-queue", "prescription-center-queue", "*", "quake_consumer"),
    ;
    public final String topic;
    public final String retryTopic;
    public final String tag;
    public final String consumerGroupName;


    private TopicEnums(String topic, String retryTopic, String tag, String consumerGroupName) {
        this.topic = topic;
        this.retryTopic = retryTopic;
        this.tag = tag;
        this.consumerGroupName = consumerGroupName;
    }

}
