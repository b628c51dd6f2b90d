/*
 * Holds the filter for listing an institution's check-item dictionary entries, with the
 * institution code required and the source code optional.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.combo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A null, empty or whitespace-only institutionCode fails NotBlank, while a null sourceCode passes
 * validation.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "检验项目机构字典查询请求实体")
public class CheckItemOrgDicQueryVO extends com.imedcloud.common.base.ToString {

    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;
    /**
     * 来源编码
     */
    @ApiModelProperty(value = "来源编码")
    private String sourceCode;

}
