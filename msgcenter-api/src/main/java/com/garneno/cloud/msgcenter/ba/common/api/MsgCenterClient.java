/*
 * Declares a Spring Cloud OpenFeign client that other services use to call the message-center
 * server registered as common-msgcenter-ba-server. Each abstract method is bound to one server
 * path. The GET methods flatten their query or id object into URL query parameters with
 * @SpringQueryMap, and the POST methods send their bean as a JSON request body. The endpoints
 * cover SMS, app users and charges, WebSocket push and pull, device push users with their
 * templates and limits, in-site messages, notices, rules and mail. Every reply comes wrapped in
 * Result, and paged lookups nest a PageResult inside it.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.AppUserBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.ChargePayBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.IdBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.InnerMsgBatchBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.InnerMsgBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.InnerTempBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.MailBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushLimitBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushLimitQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushReadBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushStatsBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushTempBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushUserBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.RuleBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.SmsBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.SocketBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.TemplateBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.TplCodeBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.PageResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.Result;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.AppUserQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.ChargeQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerMsgChannelPage;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerMsgChannelQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerMsgPage;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerMsgQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerMsgRead;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerTempQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.NoticeQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.PushQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.PushTempQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.PushUserQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.RuleQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.SmsDetailQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.SmsListQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.TemplateQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.MsgNotice;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.PushLimitResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.PushResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.PushStats;
import com.garneno.cloud.msgcenter.ba.common.model.dto.socket.SocketParams;
import com.garneno.cloud.msgcenter.ba.common.model.dto.socket.SocketResult;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.AppCharge;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.AppInfo;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.AppUser;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.InnerMsg;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.InnerTemplate;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgRule;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgSmsDetail;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgSmsList;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgTemplate;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.PushList;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.PushTemplate;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.PushUser;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.SocketPush;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The value is the service id that Feign resolves at call time, so it must match the server's
 * registered name or no call can be routed. The fallback factory decides what a failed call
 * produces; that behaviour lives in JustThrowFallbackFactory, not here.
 */
@FeignClient(value = "common-msgcenter-ba-server", fallbackFactory = JustThrowFallbackFactory.class)
public interface MsgCenterClient {

    /**
     * This path sits under /api/msg, while the other SMS calls use /api/sms. Path strings are
     * matched literally by the server, so each one must be kept exactly as the server declares it.
     */
    @ApiOperation(value = "短信 -> 发送短信")
    @PostMapping("/api/msg/sendSms")
    Result<MsgSmsList> sendSms(@Valid @RequestBody SmsBean smsBean);

    /**
     * Returns one page of SMS batch records of type MsgSmsList, the same entity sendSms returns,
     * so a batch just sent can be looked up again through this query.
     */
    @ApiOperation(value = "短信 -> 查询短信批次")
    @GetMapping("/api/sms/queryList")
    Result<PageResult<MsgSmsList>> queryPageSmsList(@SpringQueryMap SmsListQuery smsListQuery);

    /**
     * Pages through per-message SMS detail rows, one level below the batches returned by
     * queryPageSmsList. The filter fields travel as query parameters, so only simple field values
     * survive the flattening.
     */
    @ApiOperation(value = "短信 -> 查询短信明细")
    @GetMapping("/api/sms/query")
    Result<PageResult<MsgSmsDetail>> queryPageSms(@SpringQueryMap SmsDetailQuery smsDetailQuery);

    /**
     * Fields of TemplateQuery become query parameters. A null field is left out of the URL rather
     * than sent empty.
     */
    @ApiOperation(value = "短信 -> 模板查询")
    @GetMapping("/api/template/query")
    Result<PageResult<MsgTemplate>> queryPageTemplate(@SpringQueryMap TemplateQuery templateQuery);

    /**
     * One endpoint serves both insert and update. Which of the two happens is decided on the
     * server from the TemplateBean contents, and the saved template comes back.
     */
    @ApiOperation(value = "短信 -> 新增修改模板")
    @PostMapping(value = "/api/template/edit")
    Result<MsgTemplate> saveOrUpdateTemplate(@RequestBody TemplateBean templateBean);

    /**
     * Deletes an SMS template by the id in IdBean. SMS templates are keyed by id here, whereas
     * push and in-site templates are removed by code.
     */
    @ApiOperation(value = "短信 -> 删除模版")
    @PostMapping(value = "/api/template/delete")
    Result<String> deleteTemplate(@RequestBody IdBean idBean);

////////////     APP用户管理        ////////////

    @ApiOperation(value = "APP用户 -> 添加修改应用用户")
    @PostMapping("/api/app/user/edit")
    Result<AppUser> saveOrUpdateAppUser(@RequestBody AppUserBean appUserBean);

    /**
     * Paged listing of app users. It shares AppUserQuery with the statistics call below, so the
     * same filter can drive both.
     */
    @ApiOperation(value = "APP用户 -> 分页查询APP用户")
    @GetMapping("/api/app/user/query")
    Result<PageResult<AppUser>> appUserQuery(@SpringQueryMap AppUserQuery appUserQuery);

    /**
     * Takes the same filters as appUserQuery but returns a loosely typed Map<String, Object>, so
     * callers must know the keys and cast the values themselves.
     */
    @ApiOperation(value = "APP用户 -> 分页统计查询APP用户")
    @GetMapping("/api/app/user/statisQuery")
    Result<Map<String, Object>> appUserStatisQuery(@SpringQueryMap AppUserQuery appUserQuery);

    /**
     * Sent as GET, so the id in IdBean travels as a query parameter rather than in a body.
     */
    @ApiOperation(value = "APP用户 -> 根据ID查找用户信息")
    @GetMapping("/api/app/user/getById")
    Result<AppUser> appUserGetById(@SpringQueryMap IdBean idBean);

    /**
     * Takes the same IdBean as appUserGetById but looks up an AppInfo instead of an AppUser, so
     * the meaning of the id depends on which method is called.
     */
    @ApiOperation(value = "APP用户 -> 根据ID查找应用信息")
    @GetMapping("/api/app/getById")
    Result<AppInfo> appGetById(@SpringQueryMap IdBean idBean);

    /**
     * Pages through AppCharge records matching ChargeQuery. These are the same entity type that
     * appChargePay returns.
     */
    @ApiOperation(value = "APP用户 -> APP用户充值查询")
    @GetMapping("/api/app/charge/query")
    Result<PageResult<AppCharge>> appChargeQuery(@SpringQueryMap ChargeQuery chargeQuery);

    /**
     * Posts a charge request and returns the resulting AppCharge record.
     */
    @ApiOperation(value = "APP用户 -> APP用户充值")
    @PostMapping("/api/app/charge/pay")
    Result<AppCharge> appChargePay(@RequestBody ChargePayBean chargePayBean);

////////////     Websocket        ////////////

    @ApiOperation(value = "WebSocket -> Socket推送")
    @PostMapping("/api/socket/push")
    Result<SocketPush> socketPush(@Valid @RequestBody SocketBean socketBean);

    /**
     * Sent as a POST with a JSON body even though it reads data. It returns a plain list rather
     * than a page.
     */
    @ApiOperation(value = "WebSocket -> Socket拉取")
    @PostMapping("/api/socket/pull")
    Result<List<SocketResult>> socketPull(@Valid @RequestBody SocketParams socketParams);

////////////     极光用户        ////////////

    @ApiOperation(value = "极光推送 -> 添加修改极光推送用户")
    @PostMapping("/api/push/user/edit")
    Result<PushUser> saveOrUpdatePushUser(@RequestBody PushUserBean pushUserBean);

    /**
     * Unlike the other push-user calls, this path is /api/push/delete, not under /api/push/user.
     */
    @ApiOperation(value = "极光推送 -> 删除极光推送用户")
    @PostMapping("/api/push/delete")
    Result<String> deletePushUser(@RequestBody IdBean idBean);

    /**
     * Returns a single push user for the id carried as a query parameter.
     */
    @ApiOperation(value = "极光推送 -> 查询极光推送用户，单个用户")
    @GetMapping("/api/push/user/get")
    Result<PushUser> queryPushUser(@SpringQueryMap IdBean idBean);

    /**
     * Paged listing of push users filtered by PushUserQuery.
     */
    @ApiOperation(value = "极光推送 -> 查询极光推送用户，分页查询")
    @GetMapping("/api/push/user/page")
    Result<PageResult<PushUser>> queryPagePushUser(@SpringQueryMap PushUserQuery pushUserQuery);

    @ApiOperation(value = "极光推送 -> 推送消息")
    @PostMapping("/api/push/send")
    Result<PushResult> sendPush(@Valid @RequestBody PushBean pushBean);

    /**
     * Marks pushed messages as read. Its effect shows up in the read and unread counts returned by
     * pushStats.
     */
    @ApiOperation(value = "极光推送 -> 标记为已读")
    @PostMapping("/api/push/read")
    Result<String> pushRead(@Valid @RequestBody PushReadBean pushReadBean);

    /**
     * Pages through stored push records of type PushList.
     */
    @ApiOperation(value = "极光推送 -> 查询极光推送结果")
    @GetMapping("/api/push/query")
    Result<PageResult<PushList>> queryPagePushList(@SpringQueryMap PushQuery pushQuery);

    /**
     * Returns one PushStats summary holding read, unread and total counts for the user described
     * by PushStatsBean.
     */
    @ApiOperation(value = "极光推送 -> 查询用户汇总信息，已读、未读、合计")
    @GetMapping("/api/push/stats")
    Result<PushStats> pushStats(@SpringQueryMap PushStatsBean pushStatsBean);

    /**
     * Push templates are addressed by code, not id. The same TplCodeBean is used for lookup here
     * and for removal in pushTemplateRemove.
     */
    @ApiOperation(value = "极光推送 -> 通过模版code获取单个模版")
    @GetMapping("/api/push/template/get")
    Result<PushTemplate> pushGetTemplateByCode(@SpringQueryMap TplCodeBean tplCodeBean);

    /**
     * Paged listing of push templates filtered by PushTempQuery.
     */
    @ApiOperation(value = "极光推送 -> 模版分页查询")
    @GetMapping("/api/push/template/page")
    Result<PageResult<PushTemplate>> pushTemplatePage(@SpringQueryMap PushTempQuery pushTempQuery);

    /**
     * One endpoint serves both adding and editing a push template.
     */
    @ApiOperation(value = "极光推送 -> 模版添加、修改")
    @PostMapping("/api/push/template/edit")
    Result<PushTemplate> pushTemplateEdit(@RequestBody PushTempBean pushTempBean);

    /**
     * Removes a push template by its code, sent in the request body.
     */
    @ApiOperation(value = "极光推送 -> 删除模板")
    @PostMapping("/api/push/template/remove")
    Result<String> pushTemplateRemove(@RequestBody TplCodeBean tplCodeBean);

    /**
     * Reads the push on/off switch for the device identified in PushLimitQuery.
     */
    @ApiOperation(value = "极光推送 -> 通过设备ID查询开关")
    @GetMapping("/api/push/limit/get")
    Result<PushLimitResult> pushLimitGet(@SpringQueryMap PushLimitQuery pushLimitQuery);

    /**
     * Writes the switch that pushLimitGet reads back. Only a String comes back, not the updated
     * limit.
     */
    @ApiOperation(value = "极光推送 -> 通过设备ID设置开关")
    @PostMapping("/api/push/limit/set")
    Result<String> pushLimitSet(@RequestBody PushLimitBean pushLimitBean);

////////////     站内信        ////////////

    @ApiOperation(value = "站内信 -> 通过模版code获取单个模版")
    @GetMapping("/api/inner/template/get")
    Result<InnerTemplate> innerGetTemplateByCode(@SpringQueryMap TplCodeBean tplCodeBean);

    /**
     * Paged listing of in-site message templates. They are addressed by code, as the get and
     * remove calls show.
     */
    @ApiOperation(value = "站内信 -> 模版分页查询")
    @GetMapping("/api/inner/template/page")
    Result<PageResult<InnerTemplate>> innerTemplatePage(@SpringQueryMap InnerTempQuery innerTempQuery);

    /**
     * One endpoint serves both adding and editing an in-site template.
     */
    @ApiOperation(value = "站内信 -> 模版添加、修改")
    @PostMapping("/api/inner/template/edit")
    Result<InnerTemplate> innerTemplateEdit(@RequestBody InnerTempBean innerTempBean);

    /**
     * Removes an in-site template by code.
     */
    @ApiOperation(value = "站内信 -> 删除模板")
    @PostMapping("/api/inner/template/remove")
    Result<String> innerTemplateRemove(@RequestBody TplCodeBean tplCodeBean);

    /**
     * Sends one in-site message and returns the stored InnerMsg.
     */
    @ApiOperation(value = "站内信 -> 发送站内信-单条")
    @PostMapping("/api/inner/msg/send")
    Result<InnerMsg> innerMsgSend(@RequestBody InnerMsgBean innerMsgBean);

    /**
     * The batch variant returns a List of InnerMsg instead of a single record.
     */
    @ApiOperation(value = "站内信 -> 发送站内信-批量")
    @PostMapping("/api/inner/msg/sendBatch")
    Result<List<InnerMsg>> innerMsgSendBatch(@RequestBody InnerMsgBatchBean innerMsgBatchBean);

    /**
     * Single-channel paging. The grouped variant below takes the same InnerMsgPage but aggregates
     * rows by business tag.
     */
    @ApiOperation(value = "站内信 -> 分页查询站内信")
    @GetMapping("/api/inner/msg/page")
    Result<PageResult<InnerMsg>> innerMsgPage(@SpringQueryMap InnerMsgPage innerMsgPage);

    /**
     * Same input as innerMsgPage, but the server groups the rows by business tag, so the page
     * counts groups rather than individual messages.
     */
    @ApiOperation(value = "站内信 -> 分页查询站内信-根据业务tag分组聚合")
    @GetMapping("/api/inner/msg/group/businesstag/page")
    Result<PageResult<InnerMsg>> innerMsgGroupBusinessTagPage(@SpringQueryMap InnerMsgPage innerMsgPage);

    /**
     * Multi-channel counterpart of innerMsgPage. InnerMsgChannelPage carries the set of channel
     * codes as query parameters.
     */
    @ApiOperation(value = "站内信 -> 多渠道分页查询站内信")
    @GetMapping("/api/inner/msg/channel/page")
    Result<PageResult<InnerMsg>> innerMsgByChannelCodesPage(@SpringQueryMap InnerMsgChannelPage innerMsgChannelPage);

    /**
     * Combines the channel filter with grouping by business tag.
     */
    @ApiOperation(value = "站内信 -> 分页查询站内信-根据业务tag和多渠道分组聚合")
    @GetMapping("/api/inner/msg/group/businesstag/channel/page")
    Result<PageResult<InnerMsg>> innerMsgByChannelCodesGroupBusinessTagPage(@SpringQueryMap InnerMsgChannelPage innerMsgChannelPage);

    /**
     * Unread counts come back as Map<Integer, Integer>, with integer keys and integer counts.
     */
    @ApiOperation(value = "站内信 -> 未读消息统计")
    @GetMapping("/api/inner/msg/count")
    Result<Map<Integer, Integer>> innerMsgCount(@SpringQueryMap InnerMsgQuery innerMsgQuery);

    /**
     * Multi-channel form of innerMsgCount. It returns the same map shape.
     */
    @ApiOperation(value = "站内信 -> 未读消息多渠道统计")
    @GetMapping("/api/inner/msg/channel/count")
    Result<Map<Integer, Integer>> innerMsgChannelCount(@SpringQueryMap InnerMsgChannelQuery innerMsgChannelQuery);

    /**
     * Marks in-site messages as read, which lowers the counts reported by innerMsgCount and
     * innerMsgChannelCount.
     */
    @ApiOperation(value = "站内信 -> 标记站内信为已读")
    @PostMapping("/api/inner/msg/read")
    Result<String> innerMsgRead(@RequestBody InnerMsgRead innerMsgRead);

    /**
     * Paged notice list. Details for a single notice come from noticeGetById.
     */
    @ApiOperation(value = "公告 -> 分页查询[列表]")
    @GetMapping("/api/notice/page")
    Result<PageResult<MsgNotice>> noticePage(@SpringQueryMap NoticeQuery noticeQuery);

    /**
     * Returns one notice for the id carried as a query parameter.
     */
    @ApiOperation(value = "公告 -> 获取单个[详情]")
    @GetMapping("/api/notice/get")
    Result<MsgNotice> noticeGetById(@SpringQueryMap IdBean idBean);

    /**
     * Paged listing of rules filtered by RuleQuery.
     */
    @ApiOperation(value = "规则 -> 分页查询")
    @GetMapping("/api/rule/page")
    Result<PageResult<MsgRule>> rulePage(@SpringQueryMap RuleQuery ruleQuery);

    /**
     * One endpoint serves both adding and editing a rule.
     */
    @ApiOperation(value = "规则 -> 添加、修改")
    @PostMapping("/api/rule/edit")
    Result<MsgRule> ruleEdit(@RequestBody RuleBean ruleBean);

    /**
     * Rules are removed through TplCodeBean, the same code-carrying bean used for template
     * removal.
     */
    @ApiOperation(value = "规则 -> 删除")
    @PostMapping("/api/rule/remove")
    Result<String> ruleRemove(@RequestBody TplCodeBean tplCodeBean);

    @ApiOperation(value = "邮件 -> 发送邮件")
    @PostMapping("/api/mail/send")
    Result<String> sendMail(@Valid @RequestBody MailBean mailBean);

}
