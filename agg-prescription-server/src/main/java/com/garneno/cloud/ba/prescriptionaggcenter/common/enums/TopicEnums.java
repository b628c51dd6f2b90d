/*
 * Names the RocketMQ destinations this service uses. Each constant bundles a topic, a retry topic,
 * a tag filter and a consumer group, which callers read directly through the public final fields.
 * In every constant the retry topic equals the main topic.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

/**
 * 消息队列 枚举
 */
public enum TopicEnums {

    /**
     * topic-rocketmq-demo
     */
    DEMO("demo", "demo", "*", "zhongtai_deepMedical"),

    /**
     * 处方状态变更消息（deepMedical）
     */
    CENTER_AGG_PRESCRIPTION_MSG_DOCTOR_INQUIRY("center-agg-prescription-msg-doctor-inquiry", "center-agg-prescription-msg-doctor-inquiry", "*", "center-agg-prescription-msg-doctor-inquiry-consumer"),

    /**
     * 问诊单超时消息（deepMedical）
     */
    CENTER_AGG_PRESCRIPTION_MSG_INQUIRY_SESSION_TIMEOUT("center-agg-prescription-msg-inquiry-session-timeout", "center-agg-prescription-msg-inquiry-session-timeout", "*", "center-agg-prescription-msg-inquiry-session-timeout-consumer"),

    /**
     * 用户提交药品存疑消息（deepMedical）
     */
    CENTER_AGG_PRESCRIPTION_MSG_PRESCRIPTION_DOUBT("center-agg-prescription-msg-prescription-doubt", "center-agg-prescription-msg-prescription-doubt", "*", "center-agg-prescription-msg-prescription-doubt-consumer"),

    /**
     * 同步处方状态给处方中心
     */
    PRESCRIPTION_STATUS("dm-presCenter-sync", "dm-presCenter-sync", "sync-prescription-statu-for-presCenter", "center-agg-prescription-quake-state"),

    /**
     * 更新处方状态
     */
    UPDATE_PRESCRIPTION_STATUS("dm-zyy-sync", "dm-zyy-sync", "sync-pharmacy-prespt-statu", "agg_deepMedical"),

    /**
     * center-agg-prescription-ocr
     */
    CENTER_AGG_PRESCRIPTION_OCR("center-agg-prescription-ocr", "center-agg-prescription-ocr", "*", "center-agg-prescription-ocr"),

    /**
     * center-agg-prescription-ocr-retry
     */
    CENTER_AGG_PRESCRIPTION_OCR_RETRY("center-agg-prescription-ocr-retry", "center-agg-prescription-ocr-retry", "*", "center-agg-prescription-ocr-retry");

    /**
     * Constants pass their arguments in the order topic, retry topic, tag, consumer group.
     * Swapping two strings in a constant still compiles but points producers or consumers at the
     * wrong name.
     */
    TopicEnums(String topic, String retryTopic, String tag, String consumerGroupName) {
        this.topic = topic;
        this.retryTopic = retryTopic;
        // A tag of "*" subscribes to every tag on the topic. Only PRESCRIPTION_STATUS and
        // UPDATE_PRESCRIPTION_STATUS restrict consumers to one named tag.
        this.tag = tag;
        this.consumerGroupName = consumerGroupName;
    }

    /**
     * 生产者主题
     */
    public final String topic;

    /**
     * 重试主题
     */
    public final String retryTopic;

    /**
     * 标签
     */
    public final String tag;

    /**
     * 消费组名称
     */
    public final String consumerGroupName;

}
