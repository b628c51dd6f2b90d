/*
 * Query filter for combo-item links: validation requires a non-blank institution code, while the
 * source code may be left null or empty.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.combo;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, and its equals and hashCode also call the ToString parent's
 * versions.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "检验组套项目查询请求实体")
public class CheckComboItemQueryVO extends ToString {

    /** 机构编码 */
    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;

    /** 来源编码 */
    @ApiModelProperty("来源编码")
    private String sourceCode;

}
