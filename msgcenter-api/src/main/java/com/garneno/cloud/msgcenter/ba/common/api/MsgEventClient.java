/*
 * Declares a Spring Cloud OpenFeign client for the service registered as
 * "common-msgcenter-ba-server", used to push message events, fetch an app's sign and relay WeChat
 * official-account callbacks. Each method maps to one HTTP endpoint on that service. Beans go out
 * as the JSON request body, and replies come back wrapped in Result or as a raw String. The wxpub
 * callbacks come in pairs on a shared path: GET carries the signature handshake and POST delivers
 * events, with a separate v2 path pair.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventAppSignBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventDirectBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventDirectResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.SignBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.Result;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p> Title: MsgEventClient </p>
 * <p> Description: 消息推送 Client</p>
 */
@FeignClient(value = "common-msgcenter-ba-server", fallbackFactory = JustThrowFallbackFactory.class)
public interface MsgEventClient {
    /**
     * The operation note recommends this variant when the caller does not need the send result
     * synchronously or sends in bulk. It also says a single list is limited to 1000 entries.
     */
    @ApiOperation(value = "事件推送-异步(不同步关注发送结果或者批量发送时候推荐;单个list限制1000)")
    @PostMapping(value = "/api/event/pushAsync")
    Result<EventResult> eventPushAsync(@RequestBody EventBean eventBean);

    /**
     * Takes the same EventBean body as eventPushAsync but targets the /push path, the variant not
     * marked async.
     */
    @ApiOperation(value = "事件推送")
    @PostMapping(value = "/api/event/push")
    Result<EventResult> eventPush(@RequestBody EventBean eventBean);

    /**
     * Posts the app identification in an EventAppSignBean and returns the SignBean the service
     * resolves for it.
     */
    @ApiOperation(value = "获取app对应sign")
    @PostMapping(value = "/api/event/app/sign")
    Result<SignBean> eventAppSign(@RequestBody EventAppSignBean appSignBean);

    /**
     * Sends several EventBean objects in one request and gets back a list of EventResult inside a
     * single Result wrapper.
     */
    @ApiOperation(value = "事件推送")
    @PostMapping(value = "/api/event/push/batch")
    Result<List<EventResult>> eventPushBatch(@RequestBody List<EventBean> eventBeans);

    /**
     * Per the operation note, this pushes to the wxmini and wxpub channels straight from the
     * EventDirectBean, without going through the stored push config.
     */
    @ApiOperation(value = "wxmini和wxpub事件推送,不走config配置")
    @PostMapping(value = "/api/event/push/direct")
    Result<EventDirectResult> eventPushDirect(@RequestBody EventDirectBean directBean);


    /**
     * 微信公众号事件推送
     */
    @ApiOperation(value = "微信公众号事件推送,Signature微信验证;验证OK后原样返回echostr")
    @GetMapping(value = "/api/event/callback/wxpub/{appid}")
    String eventCallbackWxpubCheckSignature(@PathVariable("appid") String appid,
                                            @RequestParam(value = "echostr") String echostr,
                                            @RequestParam(value = "signature") String signature,
                                            @RequestParam(value = "timestamp") String timestamp,
                                            @RequestParam(value = "nonce") String nonce);

    /**
     * 微信公众号事件推送
     */
    @ApiOperation(value = "微信公众号事件推送,包括订阅和发送模板消息等等各种事件的接入")
    @PostMapping(value = "/api/event/callback/wxpub/{appid}")
    Result<Boolean> eventCallbackWxpub(@RequestBody String body, @PathVariable("appid") String appid);


    /**
     * Same handshake parameters as the v1 check, routed to the v2 path; per the note, the service
     * echoes echostr back unchanged when the signature verifies. The POST twin below marks
     * msg_signature, timestamp and nonce as optional so that both plaintext and safe-mode
     * encrypted callbacks fit one signature. It returns a raw String so an auto-reply can be
     * passed back.
     */
    @ApiOperation(value = "微信公众号事件推送,Signature微信验证;验证OK后原样返回echostr")
    @GetMapping(value = "/api/event/callback/wxpub/v2/{appid}")
    String eventCallbackWxpubCheckSignatureV2(@PathVariable("appid") String appid,
                                            @RequestParam(value = "echostr") String echostr,
                                            @RequestParam(value = "signature") String signature,
                                            @RequestParam(value = "timestamp") String timestamp,
                                            @RequestParam(value = "nonce") String nonce);

    /**
     * 微信公众号事件推送 V2接口支持明文和安全模式加密方式，且支持自动回复功能
     */
    @ApiOperation(value = "微信公众号事件推送,包括订阅和发送模板消息等等各种事件的接入:v2接口支持明文和安全模式加密方式，且支持自动回复功能")
    @PostMapping(value = "/api/event/callback/wxpub/v2/{appid}")
    String eventCallbackWxpubV2(@RequestBody String body,
                                @PathVariable("appid") String appid,
                                @RequestParam(value = "msg_signature", required = false) String msgSignature,
                                @RequestParam(value = "timestamp", required = false) String timestamp,
                                @RequestParam(value = "nonce", required = false) String nonce);
}
