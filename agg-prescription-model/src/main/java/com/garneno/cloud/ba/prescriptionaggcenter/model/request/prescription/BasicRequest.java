/*
 * Holds the calling channel, that channel's id and a service type as plain mutable strings. Each
 * getter returns whatever its setter last stored, or null if that setter was never called.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

/**
 * 请求基础对象
 */
public class BasicRequest extends ToString {

    /**
     * required=true here only marks the API docs. No constraint on these fields enforces it.
     */
    @ApiModelProperty(value = "内部调用方",required = true)
    private String bussinessChannel;
    @ApiModelProperty(value = "内部调用方Id",required = true)
    private String bussinessChannelId;

    /**
     * Unlike the two channel fields, the service type is optional even in the API docs.
     */
    @ApiModelProperty(value = "服务类型")
    private String serviceType;

    public String getBussinessChannel() {
        return bussinessChannel;
    }

    /**
     * Stores the value exactly as given, so a null or blank channel is kept unchanged.
     */
    public void setBussinessChannel(String bussinessChannel) {
        this.bussinessChannel = bussinessChannel;
    }

    public String getBussinessChannelId() {
        return bussinessChannelId;
    }

    public void setBussinessChannelId(String bussinessChannelId) {
        this.bussinessChannelId = bussinessChannelId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

}
