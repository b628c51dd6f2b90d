/*
 * Request body for updating an institution's subscription to a service. Lombok @Data generates the
 * accessors. Because of @EqualsAndHashCode(callSuper = true), equality also compares the fields
 * inherited from ToString. The javax.validation annotations mark the source, institution, service
 * and operating-app codes as required.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.service;

import com.imedcloud.common.base.ToString;
import com.garneno.jk.common.validation.EnumValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 机构服务订阅实体对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "InstitutionServiceSaveVO对象", description = "保存服务订阅VO")
public class InstitutionServiceUpdateVO extends ToString {

    /**
     * Must be non-blank, and the same holds for the institution and service codes below.
     */
    @ApiModelProperty(value = "来源编码", required = true)
    @NotBlank(message = "来源编码不能为空")
    private String sourceCode;
    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;
    @ApiModelProperty(value = "服务编码", required = true)
    @NotBlank(message = "服务编码不能为空")
    private String serviceCode;
    @ApiModelProperty(value = "操作来源（机构端/运营端）", required = true)
    @NotBlank(message = "操作来源（机构端/运营端）不能为空")
    @EnumValue(strValues = {"机构端", "运营端"}, message = "操作来源错误：机构端/运营端")
    private String operateApp;
    /**
     * Optional with no constraint, so null passes. The status field below is likewise unchecked,
     * so values other than 1 or 2 are not rejected here.
     */
    @ApiModelProperty(value = "服务名称")
    private String serviceName;
    /**
     * 1，启用
     * 2，停用
     */
    @ApiModelProperty(value = "订阅状态：1，启用；2，停用")
    private Integer status;
}
