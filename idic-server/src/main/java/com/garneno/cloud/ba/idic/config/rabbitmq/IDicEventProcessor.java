/*
 * Contract for one event handler: getEventType keys it in the processor factory, and the receiver
 * hands matching events to action.
 */
package com.garneno.cloud.ba.idic.config.rabbitmq;

import com.garneno.cloud.ba.idic.config.rabbitmq.event.IDicEvent;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;

/**
 * 处理事件
 */
public interface IDicEventProcessor {

    boolean condition(IDicEvent event);

    void action(IDicEvent event);

    OperateTypeEnum getEventType();
}
