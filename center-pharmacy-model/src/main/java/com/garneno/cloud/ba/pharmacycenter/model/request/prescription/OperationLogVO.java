/*
 * Query condition carrying a Long p, a Long size and a prescription number; all three start as
 * null until set.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.prescription;

import java.io.Serializable;
import lombok.Data;

/**
 * 处方异常日志查询条件（仅客户端类型，服务端未提供）
 */
@Data
public class OperationLogVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long p;

    private Long size;

    private String prescriptionNo;
}
