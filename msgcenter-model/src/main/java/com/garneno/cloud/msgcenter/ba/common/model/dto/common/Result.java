/*
 * Generic reply wrapper with an Integer status and a typed payload. Both stay null until they are
 * set.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.common;

import lombok.Data;

import java.io.Serializable;

/**
 * 消息中心接口返回对象：status 为 200 表示成功
 */
@Data
public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer status;

    private T data;
}
