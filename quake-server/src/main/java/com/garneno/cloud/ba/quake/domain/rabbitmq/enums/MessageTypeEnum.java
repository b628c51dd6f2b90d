/*
 * Two message kinds, normal and delayed, each with a numeric index (1 or 2) and a Chinese display
 * name, read through getters.
 */
package com.garneno.cloud.ba.quake.domain.rabbitmq.enums;

/**
 * Kinds of queued messages.
 */
public enum MessageTypeEnum {

    NORMAL(1, "普通消息"),
    DELAYED(2, "延时消息");

    private final Integer index;
    private final String name;

    MessageTypeEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
