/*
 * Declares Feign calls to the same common-msgcenter-ba-server service as MsgCenterClient, covering
 * site-message sending, unread listing and counting, and marking messages read. Unlike
 * MsgCenterClient, replies come back as SocialResult or SocialPageResult directly rather than
 * inside Result. Failed calls are routed to MsgSocialClientFallbackFactory.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SendBatch;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SendOne;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SocialMsg;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SocialPage;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SocialResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SocialType;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.page.SocialPageResult;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "common-msgcenter-ba-server", fallbackFactory = MsgSocialClientFallbackFactory.class)
public interface MsgSocialClient {

    @ApiOperation(value = "发送单条消息")
    @PostMapping(value = "/api/social/sendSms")
    SocialResult<Boolean> sendSms(@RequestBody SendOne bean);

    /**
     * Sends a whole SendBatch in one POST. A fallback yields null, not a false result, so a
     * Boolean check must handle null first.
     */
    @ApiOperation(value = "批量发送消息")
    @PostMapping(value = "/api/social/batchSendSms")
    SocialResult<Boolean> batchSendSms(@RequestBody SendBatch bean);

    @ApiOperation(value = "未读站内信列表")
    @GetMapping(value = "/api/social/getMsgList")
    SocialPageResult<SocialMsg> getMsgList(SocialPage bean);

    @ApiOperation(value = "未读站内信数量")
    @GetMapping(value = "/api/social/unreadCount")
    SocialResult<Long> unreadCount(SocialType bean);

    /**
     * The SocialType argument has no annotation, and Feign encodes such an argument as the request
     * body, like the annotated beans of the send calls.
     */
    @ApiOperation(value = "更新站内信为已读")
    @PostMapping(value = "/api/social/updateMsgRead")
    SocialResult<Boolean> updateMsgRead(SocialType bean);
}
