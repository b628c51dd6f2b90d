/*
 * Request base carrying the caller's business channel, application, channel, operator info and
 * platform code. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.request.base;

import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@Deprecated
public class BaseRequestVO {

    /**
     * Both channel fields fail bean validation when null, empty or whitespace-only, but only where
     * validation is run on the object.
     */
    @ApiModelProperty("内部来源id")
    @NotBlank(message = "businessChannelId 不能为空")
    private String bussinessChannelId;

    @ApiModelProperty("内部来源名称")
    @NotBlank(message = "bussinessChannel 不能为空")
    private String bussinessChannel;

    @ApiModelProperty("应用编码")
    private String preAppCode;

    @ApiModelProperty("应用名称")
    private String preAppName;

    @ApiModelProperty("渠道名称")
    private String channelName;

    @ApiModelProperty("渠道编码")
    private String channelCode;

    @ApiModelProperty("用户信息")
    private OperateInfo operateInfo;

    @ApiModelProperty("平台唯一编码")
    private String code;
}
