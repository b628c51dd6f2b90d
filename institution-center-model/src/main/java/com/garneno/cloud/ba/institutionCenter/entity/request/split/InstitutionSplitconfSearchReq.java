/*
 * Request for searching flow configurations with the same paging, name-filter and id fields as the
 * query request but no list filters; Lombok generates the accessors, constructors and chained
 * setters.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 流向配置查询请求实体
 */

@ApiModel(value = "流向配置查询请求实体", description = "流向配置查询请求实体")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class InstitutionSplitconfSearchReq implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "页码")
    private Integer p = 1;

    /**
     * Size defaults to 10 only through the no-args constructor.
     */
    @ApiModelProperty(value = "每页条数")
    private Integer size = 10;

    @ApiModelProperty(value = "机构名称（模糊查询")
    private String institutionNameLike;

    @ApiModelProperty(value = "流向配置id")
    private Long splitconfId;

}
