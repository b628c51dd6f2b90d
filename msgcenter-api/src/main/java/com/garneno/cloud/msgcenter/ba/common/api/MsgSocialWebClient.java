/*
 * Declares Feign calls that send the same SendOne and SendBatch beans straight to a social web
 * service at a fixed URL, rather than through common-msgcenter-ba-server.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SendBatch;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SendOne;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * No fallback is set, so a failed call reaches the caller as a Feign exception, and replies decode
 * as untyped Object.
 */
@FeignClient(value = "social-web", url = "http://203.0.113.23:32525/social-web")
public interface MsgSocialWebClient {

    @ApiOperation(value = "发送单条消息")
    @PostMapping(value = "/cloud/smsWriteService/sendSms")
    Object sendSms(@RequestBody SendOne bean);

    @ApiOperation(value = "批量发送消息")
    @PostMapping(value = "/cloud/smsWriteService/batchSendSms")
    Object batchSendSms(@RequestBody SendBatch bean);

}
