/*
 * Carries one event push request: a business id, a node code, and lists of in-app and SMS
 * messages. Lombok @Data generates its accessors, equals and hashCode.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 事件推送请求：业务端、事件节点及各触达方式的消息
 */
@Data
public class EventBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer businessId;

    private String nodeCode;

    private List<EventInner> innerList;

    private List<EventSms> smsList;
}
