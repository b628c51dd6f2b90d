/*
 * Describes one in-app message of an event push: target group and user, user type, business tag
 * and a string-to-string parameter map. Every field is nullable.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * 事件推送中的一条站内信
 */
@Data
public class EventInner implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long groupId;

    private Long userId;

    private Integer userType;

    private String businessTag;

    private Map<String, String> params;
}
