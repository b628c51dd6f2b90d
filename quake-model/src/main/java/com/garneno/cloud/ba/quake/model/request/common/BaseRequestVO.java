package com.garneno.cloud.ba.quake.model.request.common;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description 基础请求VO对象
 */
@Data
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class BaseRequestVO {
    /**
     * 内部来源id
     */
    @ApiModelProperty(value = "内部来源id")
    @NotBlank(message = "businessChannelId 不能为空")
    private String businessChannelId;

    /**
     * 内部来源名称
     */
    @ApiModelProperty(value = "内部来源名称")
    private String businessChannel;

    /**
     * 应用编码
     */
    @ApiModelProperty(value = "应用编码")
    private String preAppCode;


    /**
     * 应用名称
     */
    @ApiModelProperty(value = "应用名称")
    private String preAppName;

    /**
     * 渠道名称
     */
    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    /**
     * 渠道编码
     */
    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

}
