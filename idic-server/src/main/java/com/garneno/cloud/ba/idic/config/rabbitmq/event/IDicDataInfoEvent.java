package com.garneno.cloud.ba.idic.config.rabbitmq.event;

/**
 * 字典信息事件
 *
 */
public class IDicDataInfoEvent extends AbstractIDicEvent {
}
