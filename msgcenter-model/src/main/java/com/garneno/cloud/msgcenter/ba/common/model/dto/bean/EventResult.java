/*
 * Reports an event push: an overall flag plus the per-message results for in-app and SMS. allSucc
 * is a primitive, so it defaults to false.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 事件推送结果：是否全部成功及各条消息的发送结果
 */
@Data
public class EventResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean allSucc;

    private List<EventInnerWrapper> innerList;

    private List<EventSmsWrapper> smsList;
}
