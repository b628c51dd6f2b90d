/*
 * Serializable type with no instance fields, so Lombok @Data generates no getters or setters.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import lombok.Data;

import java.io.Serializable;

/**
 * 推送用户标签
 */
@Data
public class PushTag implements Serializable {

    private static final long serialVersionUID = 1L;
}
