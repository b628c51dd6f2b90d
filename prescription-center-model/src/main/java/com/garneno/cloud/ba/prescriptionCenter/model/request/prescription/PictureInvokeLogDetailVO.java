/*
 * Holds the string id that identifies the single picture invocation log record to fetch.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

/**
 * 图片调用日志详情查询条件
 */
@Data
public class PictureInvokeLogDetailVO extends ToString {

    private String id;
}
