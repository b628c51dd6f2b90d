/*
 * Carries the filters for a paged search of check items within an institution's combos: sourceCode
 * and institutionCode are required, comboName and itemName are optional, and p and size select the
 * page.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.combo;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;

@ApiModel(description = "机构检验项目查询请求实体")
@Data
@EqualsAndHashCode(callSuper = true)
public class PageCheckComboItemQueryVO extends ToString {
    @ApiModelProperty(value = "来源编码", required = true)
    @NotBlank(message = "来源编码不能为空")
    private String sourceCode;

    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;

    @ApiModelProperty(value = "组套名称")
    private String comboName;

    @ApiModelProperty(value = "项目名称")
    private String itemName;

    /**
     * Page number and page size are boxed Integers with no constraint, so either may arrive null.
     */
    @ApiModelProperty(value = "页码")
    private Integer p;

    @ApiModelProperty(value = "每页条数")
    private Integer size;
}
