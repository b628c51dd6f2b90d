/*
 * Declares, for Spring Cloud OpenFeign, the HTTP calls other services make to the
 * common-msgcenter-ba-server service: SMS sending, cancelling and paged lookup, message templates,
 * app users and their charges, WebSocket push and pull, and push users, messages and read state.
 * Feign turns each method into a request. GET methods take a query object whose fields
 * @SpringQueryMap spreads into query-string parameters, and POST methods send their argument as a
 * JSON body. Replies are decoded into the server's Result wrapper, with paged lists inside
 * PageResult. MsgCenterClientFallbackFactory, typed on MsgCenterClientFallback, is named as the
 * fallback source, and every method of that fallback returns null instead of a Result.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.AppUserBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.ChargePayBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.IdBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushReadBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushStatsBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.PushUserBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.SmsBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.SocketBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.TemplateBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.PageResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.Result;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.AppUserQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.ChargeQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.PushQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.PushUserQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.SmsDetailQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.SmsListQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.TemplateQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.PushResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.PushStats;
import com.garneno.cloud.msgcenter.ba.common.model.dto.socket.SocketParams;
import com.garneno.cloud.msgcenter.ba.common.model.dto.socket.SocketResult;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.AppCharge;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.AppInfo;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.AppUser;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgSmsDetail;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgSmsList;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.MsgTemplate;
import com.garneno.cloud.msgcenter.ba.common.model.entity.pojo.PushList;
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
 * 消息中心Client
 */
@FeignClient(value = "common-msgcenter-ba-server", fallbackFactory = MsgCenterClientFallbackFactory.class)
public interface MsgCenterClient {

    /**
     * @description 短信 -> 发送短信
     **/
    @ApiOperation(value = "短信 -> 发送短信")
    @PostMapping("/api/msg/sendSms")
    Result<MsgSmsList> sendSms(@Valid @RequestBody SmsBean query);

    /**
     * @description 短信 -> 取消短信发送
     **/
    @ApiOperation(value = "短信 -> 取消短信发送")
    @PostMapping("/api/msg/sms/cancel")
    Result<String> smsCancel(@RequestBody IdBean idBean);


    /**
     * @description 短信 -> 查询短信批次
     **/
    @ApiOperation(value = "短信 -> 查询短信批次")
    @GetMapping("/api/sms/queryList")
    Result<PageResult<MsgSmsList>> queryPageSmsList(@SpringQueryMap SmsListQuery query);

    /**
     * @description 短信 -> 查询短信明细
     **/
    @ApiOperation(value = "短信 -> 查询短信明细")
    @GetMapping("/api/sms/query")
    Result<PageResult<MsgSmsDetail>> queryPageSms(@SpringQueryMap SmsDetailQuery query);


    /**
     * @description 模板 -> 模板查询
     **/
    @ApiOperation(value = "模板 -> 模板查询")
    @GetMapping("/api/template/query")
    Result<PageResult<MsgTemplate>> queryPageTemplate(@SpringQueryMap TemplateQuery query);

    /**
     * @description 模板 -> 新增修改模板
     **/
    @ApiOperation(value = "模板 -> 新增修改模板")
    @PostMapping("/api/template/edit")
    Result<MsgTemplate> saveOrUpdateTemplate(@RequestBody TemplateBean query);

    /**
     * @description 模板 -> 删除模版
     **/
    @ApiOperation(value = "模板 -> 删除模版")
    @PostMapping("/api/template/delete")
    Result<String> deleteTemplate(@RequestBody IdBean idBean);

    //**************************以下为APP用户**********************************************

    /**
     * @description APP用户 -> 添加修改应用用户
     **/
    @ApiOperation(value = "APP用户 -> 添加修改应用用户")
    @PostMapping("/api/app/user/edit")
    Result<AppUser> saveOrUpdateAppUser(@RequestBody AppUserBean query);

    /**
     * @description APP用户 -> 分页查询APP用户
     **/
    @ApiOperation(value = "APP用户 -> 分页查询APP用户")
    @GetMapping("/api/app/user/query")
    Result<PageResult<AppUser>> appUserQuery(@SpringQueryMap AppUserQuery bean);

    /**
     * @description APP用户 -> 分页统计查询APP用户
     **/
    @ApiOperation(value = "APP用户 -> 分页统计查询APP用户")
    @GetMapping("/api/app/user/statisQuery")
    Result<Map<String, Object>> appUserStatisQuery(@SpringQueryMap AppUserQuery bean);

    /**
     * @description APP用户 -> 根据ID查找用户信息
     **/
    @ApiOperation(value = "APP用户 -> 根据ID查找用户信息")
    @GetMapping("/api/app/user/getById")
    Result<AppUser> appUserGetById(@SpringQueryMap IdBean bean);

    @ApiOperation(value = "APP用户 -> 根据ID查找应用信息")
    @GetMapping("/api/app/getById")
    Result<AppInfo> appGetById(@SpringQueryMap IdBean bean);

    /**
     * @description APP用户 -> APP用户充值查询
     **/
    @ApiOperation(value = "APP用户 -> APP用户充值查询")
    @GetMapping("/api/app/charge/query")
    Result<PageResult<AppCharge>> appChargeQuery(@SpringQueryMap ChargeQuery bean);

    /**
     * @description APP用户 -> APP用户充值
     **/
    @ApiOperation(value = "APP用户 -> APP用户充值")
    @PostMapping("/api/app/charge/pay")
    Result<AppCharge> appChargePay(@RequestBody ChargePayBean bean);

    //***************************以下为WebSocket******************************
    /**
     * @description WebSocket -> Socket推送
     **/
    @ApiOperation(value = "WebSocket -> Socket推送")
    @PostMapping("/api/socket/push")
    Result<SocketPush> socketPush(@Valid @RequestBody SocketBean bean);

    /**
     * @description WebSocket -> Socket拉取
     **/
    @ApiOperation(value = "WebSocket -> Socket拉取")
    @PostMapping("/api/socket/pull")
    Result<List<SocketResult>> socketPull(@Valid @RequestBody SocketParams bean);

    //***************************以下为极光推送******************************
    /**
     * @param bean
     * @description 极光推送 -> 添加修改极光推送用户
     **/
    @ApiOperation(value = "极光推送 -> 添加修改极光推送用户")
    @PostMapping("/api/push/user/edit")
    Result<PushUser> saveOrUpdatePushUser(@RequestBody PushUserBean bean);

    /**
     * @param bean
     * @description 极光推送 -> 删除极光推送用户
     **/
    @ApiOperation(value = "极光推送 -> 删除极光推送用户")
    @PostMapping("/api/push/delete")
    Result<String> deletePushUser(@RequestBody IdBean bean);

    /**
     * @param bean
     * @description 极光推送 -> 查询极光推送用户，单个用户
     **/
    @ApiOperation(value = "极光推送 -> 查询极光推送用户，单个用户")
    @GetMapping("/api/push/user/get")
    Result<PushUser> queryPushUser(@SpringQueryMap IdBean bean);

    /**
     * @param bean
     * @description 极光推送 -> 查询极光推送用户，分页查询
     **/
    @ApiOperation(value = "极光推送 -> 查询极光推送用户，分页查询")
    @GetMapping("/api/push/user/page")
    Result<PageResult<PushUser>> queryPagePushUser(@SpringQueryMap PushUserQuery bean);

    /**
     * @param bean
     * @description 极光推送 -> 推送消息
     **/
    @ApiOperation(value = "极光推送 -> 推送消息")
    @PostMapping("/api/push/send")
    Result<PushResult> sendPush(@Valid @RequestBody PushBean bean);

    /**
     * @param bean
     * @description 极光推送 -> 标记为已读
     **/
    @ApiOperation(value = "极光推送 -> 标记为已读")
    @PostMapping("/api/push/read")
    Result<String> pushRead(@Valid @RequestBody PushReadBean bean);

    /**
     * @param bean
     * @description 极光推送 -> 查询极光推送结果
     **/
    @ApiOperation(value = "极光推送 -> 查询极光推送结果")
    @GetMapping("/api/push/query")
    Result<PageResult<PushList>> queryPagePushList(@SpringQueryMap PushQuery bean);

    @ApiOperation(value = "极光推送 -> 查询用户汇总信息，已读、未读、合计")
    @GetMapping("/api/push/stats")
    Result<PushStats> pushStats(@SpringQueryMap PushStatsBean bean);

}
