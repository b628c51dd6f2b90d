package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

import org.apache.commons.lang.StringUtils;

/**
 * 处方中心错误日志 (filter of the admin list and the row written by the error aspect)
 */
@Data
public class OperationLogVO extends ToString {

    private String jztClaimNo;
    private String prescriptionNo;
    private String channel;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String isPrescriptionImage;
    private String errorType;
    private String errorMsg;
    private String startTime;
    private String endTime;
    private Integer p = 1;
    private Integer size = 10;

    /**
     * Date-only bounds are widened to whole days: 00:00:00 on the start, 23:59:59 on the end.
     */
    public void formatTimeColumn() {
        if (StringUtils.isNotBlank(startTime) && startTime.length() == 10) {
            startTime = startTime + " 00:00:00";
        }
        if (StringUtils.isNotBlank(endTime) && endTime.length() == 10) {
            endTime = endTime + " 23:59:59";
        }
    }
}
