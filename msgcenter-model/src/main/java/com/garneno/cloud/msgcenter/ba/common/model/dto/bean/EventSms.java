/*
 * Describes one SMS of an event push: mobile number, channel code and a string-to-string parameter
 * map. Lombok generates the accessors.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * 事件推送中的一条短信
 */
@Data
public class EventSms implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile;

    private String channelCode;

    private Map<String, String> params;
}
