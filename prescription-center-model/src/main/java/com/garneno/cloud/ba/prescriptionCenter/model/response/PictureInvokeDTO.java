/*
 * Returns one signature-image call record as a Lombok bean, with its channel, claim number,
 * service type and image URL.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

/**
 * 处方签名图片调用记录 - 返回类
 */
@ApiModel
@Data
public class PictureInvokeDTO extends ToString {
    private String bussinessChannel;
    private String bussinessChannelId;
    private String jztClaimNo;
    private String serviceType;
    private String imgUrl;
    /**
     * Both dates serialize as pattern text in GMT+8, whatever the server's default zone is.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;
}
