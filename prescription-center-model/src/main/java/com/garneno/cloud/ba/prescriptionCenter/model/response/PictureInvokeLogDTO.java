/*
 * Returns one image-call log row, including the call outcome and error text, as a Lombok bean with
 * generated accessors.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

/**
 * 图片调用日志 - 返回类 (serviceType and invokeResult carry their descriptions)
 */
@ApiModel
@Data
public class PictureInvokeLogDTO extends ToString {
    private Long id;
    private String jztClaimNo;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String serviceType;
    private String invokeResult;
    private String errorMsg;
    private String imgUrl;
    /**
     * Only the create time exists here, and Jackson writes it as GMT+8 pattern text.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
}
