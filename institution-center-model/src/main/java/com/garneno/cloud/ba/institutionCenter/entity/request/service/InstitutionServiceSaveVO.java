/*
 * Holds a request to save a service subscription that links an institution to a service by code
 * and name. After validation, all five strings are non-blank and status is non-null.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.service;

import com.imedcloud.common.base.ToString;
import com.garneno.jk.common.validation.EnumValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel(value = "InstitutionServiceSaveVO对象", description = "保存服务订阅VO")
@Data
@EqualsAndHashCode(callSuper = true)
public class InstitutionServiceSaveVO extends ToString {
    @ApiModelProperty(value = "来源编码", required = true)
    @NotBlank(message = "来源编码不能为空")
    private String sourceCode;

    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;

    @ApiModelProperty(value = "服务编码", required = true)
    @NotBlank(message = "服务编码不能为空")
    private String serviceCode;

    @ApiModelProperty(value = "服务名称", required = true)
    @NotBlank(message = "服务名称不能为空")
    private String serviceName;

    @ApiModelProperty(value = "订阅状态：1，启用；2，停用", required = true)
    @NotNull(message = "订阅状态：1，启用；2，停用 不能为空")
    private Integer status;

    @ApiModelProperty(value = "操作来源（机构端/运营端）", required = true)
    @NotBlank(message = "操作来源（机构端/运营端）不能为空")
    @EnumValue(strValues = {"机构端", "运营端"}, message = "操作来源错误：机构端/运营端")
    private String operateApp;
}
