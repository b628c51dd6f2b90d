package com.garneno.cloud.ba.idic.config.rabbitmq.event;

import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;

import lombok.Data;

/**
 * Common state of the dictionary-change events; sent as JSON through RabbitMQ.
 */
@Data
public abstract class AbstractIDicEvent implements IDicEvent {

    private String data;

    private OperateTypeEnum operateType;

    private String businessId;

    private EventTypeEnum eventType;

    private String eventIdentifier;
}
