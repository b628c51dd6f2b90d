/*
 * One operation log entry handed back to callers: a Long id, the prescription number it is tied to
 * and its text content.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response;

import java.io.Serializable;
import lombok.Data;

/**
 * 处方异常日志（仅客户端类型，服务端未提供）
 */
@Data
public class OperationLogDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String prescriptionNo;

    private String content;
}
