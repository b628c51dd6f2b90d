/*
 * Holds request fields: a business channel id and business channel that must not be blank, plus
 * optional app code, app name, channel name and channel code. Each field is reached through a
 * plain getter and setter.
 */
package com.garneno.cloud.ba.quake.model.request;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * @className BaseRequest
 **/
public class BaseRequest {

    @ApiModelProperty("")
    @NotBlank(message = "businessChannelId 不能为空")
    private String businessChannelId;

    @ApiModelProperty("")
    @NotBlank(message = "businessChannel 不能为空")
    private String businessChannel;

    /**
     * The fields from here on carry no constraint, so null and blank values pass validation.
     */
    @ApiModelProperty("")
    private String preAppCode;

    @ApiModelProperty("")
    private String preAppName;

    @ApiModelProperty("")
    private String channelName;

    @ApiModelProperty("")
    private String channelCode;

    public String getBusinessChannelId() {
        return businessChannelId;
    }

    public void setBusinessChannelId(String businessChannelId) {
        this.businessChannelId = businessChannelId;
    }

    public String getBusinessChannel() {
        return businessChannel;
    }

    public void setBusinessChannel(String businessChannel) {
        this.businessChannel = businessChannel;
    }

    public String getPreAppCode() {
        return preAppCode;
    }

    public void setPreAppCode(String preAppCode) {
        this.preAppCode = preAppCode;
    }

    public String getPreAppName() {
        return preAppName;
    }

    public void setPreAppName(String preAppName) {
        this.preAppName = preAppName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
