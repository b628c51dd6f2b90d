/*
 * Holds optional filters for a paged query of subscribed institutions; no field has a validation
 * constraint, so any field, sourceCode included, may be null.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.service;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel(value = "InstitutionServiceInsPageQueryVO对象", description = "分页查询订阅机构VO")
@Data
@EqualsAndHashCode(callSuper = true)
public class InstitutionServiceInsPageQueryVO extends ToString {
    @ApiModelProperty(value = "来源编码")
    private String sourceCode;

    @ApiModelProperty(value = "机构名称")
    private String institutionName;

    /**
     * p and size have no bounds here.
     */
    @ApiModelProperty(value = "页码")
    private Integer p;

    @ApiModelProperty(value = "每页条数")
    private Integer size;
}
