/*
 * Holds one mini-program template message request: the sending app, the recipient openid, the
 * template, an optional landing page and version, and the values for each placeholder. Lombok
 * generates accessors, equality, both constructors and a builder.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Map;

/**
 * Lombok's builder needs the all-args constructor once a no-args constructor is also declared.
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel("WxminiBean")
public class WxminiBean {

    @ApiModelProperty(value = "应用id")
    private String appid;

    @ApiModelProperty(value = "接收者（用户）的 openid")
    private String openid;

    @ApiModelProperty(value = "wx模版ID")
    private String templateIdWx;

    @ApiModelProperty(value = "点击模板卡片后的跳转页面，仅限本小程序内的页面。支持带参数,（示例index?foo=bar）。该字段不填则模板无跳转。 非必传")
    private String page;

    @ApiModelProperty(value = "跳转小程序类型：developer为开发版；trial为体验版；formal为正式版；默认为正式版")
    private String miniprogramState;
    
    @ApiModelProperty(value = "模板参数")
    private Map<String, WxminiTemplateValueBean> templateParams;

}
