/*
 * Asks for the details of one split configuration, optionally narrowed by institution code and
 * channel code.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * With chain = true, each setter returns this, so calls can be chained in one expression.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "流向配置详情查询请求实体", description = "流向配置详情查询请求实体")
public class InstitutionSplitconfDetailReq implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "流向配置id", required = true)
    @NotNull(message = "流向配置id不能为空")
    private Long splitconfId;

    @ApiModelProperty("机构编码")
    private String institutionCode;

    @ApiModelProperty("渠道编码")
    private String channelCode;
}
