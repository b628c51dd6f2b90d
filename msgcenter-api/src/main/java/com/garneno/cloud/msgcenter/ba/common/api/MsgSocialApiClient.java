/*
 * Declares Feign calls to an external social API at a fixed URL rather than a discovered service,
 * returning the decoded replies as untyped Object values that callers must inspect themselves.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SocialUnread;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.page.SocialPageQuery;

import feign.Headers;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "social-api",url = "http://social-mall.example/api")
public interface MsgSocialApiClient {


    @ApiOperation(value = "获取消息列表")
    @RequestMapping(value = "/social/vl/message/getMsgList", method = RequestMethod.GET,consumes = "application/json")
    Object getMsgList(SocialPageQuery Query);

    @ApiOperation(value = "获取未读消息个数")
    @GetMapping(value = "/social/vl/message/getMsgSummary")
    @Headers("Cookie: ut={ut}")
    Object getMsgSummary(@RequestParam("ut") String ut,SocialUnread unread);
}
