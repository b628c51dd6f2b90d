/*
 * Serializable type with no instance fields, so Lombok @Data generates no getters or setters.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import lombok.Data;

import java.io.Serializable;

/**
 * 事件配置所属的业务端
 */
@Data
public class EventBusiness implements Serializable {

    private static final long serialVersionUID = 1L;
}
