/*
 * Filters the picture invocation log list by jztClaimNo, business channel, service type, invoke
 * result and a date range; p defaults to 1 and size to 10.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

/**
 * 图片调用日志列表查询条件 (startTime/endTime yyyy-MM-dd)
 */
@Data
public class PictureInvokeLogVO extends ToString {

    private Long p = 1L;
    private Long size = 10L;
    private String jztClaimNo;
    private String bussinessChannel;
    private String serviceType;
    private String invokeResult;
    private String startTime;
    private String endTime;
}
