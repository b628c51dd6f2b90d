/*
 * Carries one prescription-center error log row back to callers as a Lombok bean, whose getters,
 * setters, equals and hashCode are generated from the fields below.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

/**
 * 处方中心错误日志 - 返回类
 */
@ApiModel
@Data
public class OperationLogDTO extends ToString {
    private Long id;
    private String jztClaimNo;
    private String prescriptionNo;
    private String channel;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String isPrescriptionImage;
    private String errorType;
    private String errorMsg;
    /**
     * Jackson writes both timestamps as text in this pattern, fixed to GMT+8, so the clock time
     * shown does not depend on the server's own time zone.
     */
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
