/*
 * Builds a map from event type string to processor once at startup from the IDicEventProcessor
 * beans, and resolves incoming type strings against it.
 */
package com.garneno.cloud.ba.idic.config.rabbitmq;

import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;
import com.garneno.cloud.ba.idic.exception.ErrorCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 事件处理工厂类
 */
@Component
public class IDicEventProcessorFactory {

    @Autowired
    private List<IDicEventProcessor> eventProcessors;

    private Map<String, IDicEventProcessor> eventProcessorMap;

    @PostConstruct
    public void init() {
        if (CollectionUtils.isEmpty(eventProcessors)) {
            return;
        }
        // Keys come from getEventType().getType(). When two processors share a type, the later one
        // in list order stays in the map.
        eventProcessorMap = new HashMap<>(4);
        for (IDicEventProcessor processor : eventProcessors) {
            eventProcessorMap.put(processor.getEventType().getType(),processor);
        }
    }

    /**
     * A type string that OperateTypeEnum does not know throws BusinessException with
     * ARGS_VALIDATE_FAILED; a known type with no registered processor returns null.
     */
    public IDicEventProcessor getEventProcessor(String eventType) {
        OperateTypeEnum eventTypeEnum = OperateTypeEnum.getByType(eventType);
        if (null == eventTypeEnum) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        return eventProcessorMap.get(eventType);
    }
}
