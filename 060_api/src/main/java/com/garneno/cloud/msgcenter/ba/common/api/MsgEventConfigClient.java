package com.garneno.cloud.msgcenter.ba.common.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.ConfigBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.PageResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.Result;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.ConfigQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerTempQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.NodeQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.PushTempQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.SmsTempQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.TemplateConfigQuery;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.EventConfigResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.InnerTemplateResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.MsgEventNodeResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.PushTemplateResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.SmsTemplateResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.TemplateConfigResult;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * description: 消息推送
 */
@FeignClient(value = "common-msgcenter-ba-server", fallbackFactory = JustThrowFallbackFactory.class)
public interface MsgEventConfigClient {

	/**
	 * 查询消息中心事件节点(分页)
	 * @param nodeQuery
	 * @return
	 */
	@ApiOperation("获取事件节点分页查询")
	@GetMapping(value = "/api/msg/event/node/page")
	public Result<PageResult<MsgEventNodeResult>> queryMsgEventNodePage(@SpringQueryMap NodeQuery nodeQuery);

	/**
	 * 查询消息中心短信模板(分页)
	 * @param smsQuery
	 * @return
	 */
	@ApiOperation("短信模板查询")
	@GetMapping(value = "/api/msg/sms/template/page")
	public Result<PageResult<SmsTemplateResult>> querySmsTemplatePage(@SpringQueryMap SmsTempQuery smsQuery);

	/**
	 * 查询消息中心站内信模板(分页)
	 * @param innerQuery
	 * @return
	 */
	@ApiOperation("站内信模版分页查询")
	@GetMapping(value = "/api/msg/inner/template/page")
	public Result<PageResult<InnerTemplateResult>> queryInnerTemplatePage(@SpringQueryMap InnerTempQuery innerQuery);

	/**
	 * 查询消息中心极光推送模板(分页)
	 * @param pushQuery
	 * @return
	 */
	@ApiOperation("极光推送模版分页查询")
	@GetMapping(value = "/api/msg/push/template/page")
	public Result<PageResult<PushTemplateResult>> queryPushTemplatePage(@SpringQueryMap PushTempQuery pushQuery);

	/**
	 * 消息推送配置新增/修改
	 * @param configBean
	 * @return
	 */
	@ApiOperation("推送配置新增/修改")
	@PostMapping(value = "/api/msg/event/config/edit")
	Result<Long> msgEventConfigEdit(@Valid @RequestBody ConfigBean configBean);

	/**
	 * 消息推送配置查询
	 * @param query
	 * @return
	 */
	@ApiOperation("推送配置查询")
	@GetMapping(value = "/api/msg/event/config/page")
	Result<PageResult<EventConfigResult>> msgEventConfigPage(@Valid @SpringQueryMap ConfigQuery query);

	/**
	 * 根据配置获取模板内容
	 * @param configQuery
	 * @return
	 */
	@ApiOperation("根据配置获取模板内容")
	@GetMapping(value = "/api/msg/event/template")
	Result<TemplateConfigResult> queryTemplateByConfig(@Valid @SpringQueryMap TemplateConfigQuery configQuery);
	
}
