/*
 * Holds the Long id used to look up one error log entry's details.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

/**
 * 错误日志详情查询条件
 */
@Data
public class OperationLogDetailsVO extends ToString {

    private Long id;
}
