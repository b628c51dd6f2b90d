/*
 * Carries the identifiers a caller may fill to find one prescription: id, jztClaimNo,
 * prescriptionNo, channel, application, business-channel and hospital codes; none is constrained
 * here.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

/**
 * 处方详情查询条件
 */
@Data
public class PrescriptionDetailsVO extends ToString {

    private String id;
    private String jztClaimNo;
    private String prescriptionNo;
    private String applicationId;
    private String channelId;
    private String channel;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String hosCode;
}
