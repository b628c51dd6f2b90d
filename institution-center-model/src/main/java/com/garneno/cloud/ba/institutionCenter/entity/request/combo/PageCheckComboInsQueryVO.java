/*
 * Holds the criteria for a paged query of check-item institutions: optional source code and
 * institution name filters, plus the page number p and the page size.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.combo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * No validation constraints are declared here, so any field, including p and size, may arrive
 * null.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "检验项目机构查询请求实体")
public class PageCheckComboInsQueryVO extends com.imedcloud.common.base.ToString{
    /**
     * 来源编码
     */
    @ApiModelProperty(value = "来源编码")
    private String sourceCode;
    /**
     * 机构名称
     */
    @ApiModelProperty(value = "机构名称")
    private String institutionName;
    /**
     * 页码
     */
    @ApiModelProperty(value = "页码")
    private Integer p;
    /**
     * 每页条数
     */
    @ApiModelProperty(value = "每页条数")
    private Integer size;
}
