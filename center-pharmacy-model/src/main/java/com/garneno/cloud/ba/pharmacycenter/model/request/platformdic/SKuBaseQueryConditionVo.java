/*
 * Filters base SKU lookups by a list of SKU ids and a drug name, with the page fields current and
 * size; every field starts out null until a caller sets it.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class SKuBaseQueryConditionVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "skuId集合")
    private List<String> skuIds;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "当前页码")
    private Integer current;

    @ApiModelProperty(value = "每页显示数量")
    private Integer size;
}
