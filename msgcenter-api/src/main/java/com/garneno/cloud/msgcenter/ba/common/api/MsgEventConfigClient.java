/*
 * Declares a second OpenFeign client against the same service, for managing push configuration
 * rather than sending. It runs paged lookups of event nodes and of the per-channel templates: SMS,
 * in-site message, app push and WeChat official account. It also edits event nodes and push
 * configs, and resolves template content from a config. GET calls use @SpringQueryMap, so each
 * query object's fields become URL query parameters instead of a body, while edits post a JSON
 * body.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.ConfigBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventNodeBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.PageResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.Result;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.ConfigQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerTempQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.NodeQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.PushTempQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.SmsTempQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.TemplateConfigQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.WxpubTempQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.EventConfigResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.InnerTemplateResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.MsgEventNodeResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.PushTemplateResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.SmsTemplateResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.TemplateConfigResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.WxPubTemplateQueryResult;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p> Title: MsgEventConfigClient </p>
 */
@FeignClient(value = "common-msgcenter-ba-server", fallbackFactory = JustThrowFallbackFactory.class)
public interface MsgEventConfigClient {

    /**
     * NodeQuery is flattened into query parameters on the GET, and the page of MsgEventNodeResult
     * comes back inside PageResult.
     */
    @ApiOperation(value = "获取事件节点分页查询")
    @GetMapping("/api/msg/event/node/page")
    Result<PageResult<MsgEventNodeResult>> queryMsgEventNodePage(@SpringQueryMap NodeQuery nodeQuery);

    /**
     * Pages SMS templates; the filter and paging fields travel as query parameters from
     * SmsTempQuery.
     */
    @ApiOperation(value = "短信模板查询")
    @GetMapping("/api/msg/sms/template/page")
    Result<PageResult<SmsTemplateResult>> querySmsTemplatePage(@SpringQueryMap SmsTempQuery smsTempQuery);

    /**
     * Pages in-site message templates using the fields of InnerTempQuery as query parameters.
     */
    @ApiOperation(value = "站内信模版分页查询")
    @GetMapping("/api/msg/inner/template/page")
    Result<PageResult<InnerTemplateResult>> queryInnerTemplatePage(@SpringQueryMap InnerTempQuery innerTempQuery);

    /**
     * Pages app push templates; the query object is expanded into URL parameters like the other
     * template lookups.
     */
    @ApiOperation(value = "极光推送模版分页查询")
    @GetMapping("/api/msg/push/template/page")
    Result<PageResult<PushTemplateResult>> queryPushTemplatePage(@SpringQueryMap PushTempQuery pushTempQuery);

    /**
     * Pages official-account templates, returning WxPubTemplateQueryResult rows in a PageResult.
     */
    @ApiOperation(value = "微信公众号分页查询")
    @GetMapping("/api/msg/wxpub/template/page")
    Result<PageResult<WxPubTemplateQueryResult>> queryWxpubTemplatePage(@SpringQueryMap WxpubTempQuery queryPage);


    /**
     * Although the path ends in edit, the operation note describes this as adding an event node;
     * the service's String reply is passed back inside Result.
     */
    @ApiOperation(value = "新增事件节点")
    @PostMapping("/api/msg/event/node/edit")
    Result<String> msgEventNodeEdit(@RequestBody @Valid EventNodeBean eventNode);

    /**
     * One endpoint serves both create and update of a push config, per the note; the Long payload
     * is what the service returns for the saved config.
     */
    @ApiOperation(value = "推送配置新增/修改")
    @PostMapping("/api/msg/event/config/edit")
    Result<Long> msgEventConfigEdit(@RequestBody @Valid ConfigBean configBean);

    /**
     * Pages push configs, sending ConfigQuery as query parameters rather than a body.
     */
    @ApiOperation(value = "推送配置查询")
    @GetMapping("/api/msg/event/config/page")
    Result<PageResult<EventConfigResult>> msgEventConfigPage(@SpringQueryMap @Valid ConfigQuery configQuery);

    /**
     * Resolves the template content bound to a config, returning a single TemplateConfigResult
     * rather than a page.
     */
    @ApiOperation(value = "根据配置获取模板内容")
    @GetMapping("/api/msg/event/template")
    Result<TemplateConfigResult> queryTemplateByConfig(@SpringQueryMap @Valid TemplateConfigQuery query);

}
