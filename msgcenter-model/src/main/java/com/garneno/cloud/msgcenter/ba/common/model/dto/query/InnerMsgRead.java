/*
 * Two nullable fields, a Long application id and a string business tag, with Lombok-generated
 * accessors. The class is serializable for transfer.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.query;

import lombok.Data;

import java.io.Serializable;

/**
 * 站内信已读设置：按应用与业务标识
 */
@Data
public class InnerMsgRead implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long appId;

    private String businessTag;
}
