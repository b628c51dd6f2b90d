/*
 * Holds one service subscription record: the source and institution it belongs to, the service's
 * code and name, its status, a message and the side that made the change. The class has no logic
 * of its own; Lombok generates the accessors, equals and hashCode, both constructors and a
 * builder, and the Swagger annotations describe each field in the generated API documentation.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.service;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Because callSuper is true, equals and hashCode also compare the ToString parent's state. The
 * builder calls the all-args constructor, and the no-args constructor lets the object be created
 * empty and filled through setters.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel(value = "InstitutionServiceDTO对象", description = "保存服务订阅VO")
public class InstitutionServiceDTO extends ToString {

    /**
     * 来源编码
     */
    @ApiModelProperty(value = "来源编码")
    private String sourceCode;
    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码")
    private String institutionCode;

    /**
     * 服务编码
     */
    @ApiModelProperty(value = "服务编码")
    private String serviceCode;

    /**
     * 服务名称
     */
    @ApiModelProperty(value = "服务名称")
    private String serviceName;

    /**
     * 订阅状态：1，启用；2，停用
     */
    @ApiModelProperty(value = "订阅状态：1，启用；2，停用")
    private Integer status;

    /**
     * 异常信息
     */
    @ApiModelProperty(value = "异常信息")
    private String message;

    /**
     * 操作来源（机构端/运营端）
     */
    @ApiModelProperty(value = "操作来源（机构端/运营端）")
    private String operateApp;
}
