/*
 * Keeps page size and page number as strings. PageResult.get(list, query) parses them and falls
 * back to size 10 and page 1 when parsing fails.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.common;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 分页查询参数
 */
@Data
public class PageQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "每页记录数")
    private String pageSize;

    @ApiModelProperty(value = "当前第几页")
    private String currPage;
}
