/*
 * Request base holding business-channel, channel and application ids with names. When validated,
 * businessChannelId and businessChannel must not be null, empty or whitespace-only; the other four
 * fields may be absent.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all six fields.
 */
@Data
public class BaseRequestVo {
   /**
     * 业务渠道-业务id
     */
    @NotBlank(message = "businessChannelId  不能为空")
    private String businessChannelId;
    /**
     * 业务渠道-业务id-name
     */
    @NotBlank(message = "businessChannel  不能为空")
    private String businessChannel;
    /**
     * 渠道id
     */
    private String channelId;
    /**
     * 渠道-name
     */
    private String channel;
    /**
     * 应用-id
     */
    private String applicationId;
    /**
     * 应用-name
     */
    private String application;
}
