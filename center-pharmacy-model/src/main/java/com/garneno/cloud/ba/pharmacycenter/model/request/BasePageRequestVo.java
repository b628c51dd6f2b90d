/*
 * Paging fields for query requests; both are boxed and stay null until set.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 分页查询基类
 */
@Data
public class BasePageRequestVo {

    /**
     * Page number requested.
     */
    @ApiModelProperty(value = "当前页码")
    private Integer current;

    /**
     * Rows per page.
     */
    @ApiModelProperty(value = "每页显示数量")
    private Integer size;
}
