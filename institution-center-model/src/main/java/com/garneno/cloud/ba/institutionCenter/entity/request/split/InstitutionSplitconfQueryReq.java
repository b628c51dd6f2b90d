/*
 * Request for querying flow configurations, holding page number and size, a fuzzy institution-name
 * filter, a configuration id, and lists of application codes and institution ids; Lombok generates
 * accessors, constructors and setters that return this for chaining.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * 流向配置查询请求实体
 */

@ApiModel(value = "InstitutionSplitconfQueryReq流向配置查询请求实体",
        description = "InstitutionSplitconfQueryReq流向配置查询请求实体")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class InstitutionSplitconfQueryReq implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Page 1 and size 10 hold only after the no-args constructor; the all-args constructor
     * overwrites both with what is passed, null included.
     */
    @ApiModelProperty(value = "页码")
    private Integer p = 1;

    @ApiModelProperty(value = "每页条数")
    private Integer size = 10;

    @ApiModelProperty(value = "机构名称（模糊查询")
    private String institutionNameLike;

    @ApiModelProperty(value = "流向配置id")
    private Long splitconfId;

    /**
     * Both list filters have no Swagger description and stay null unless set.
     */
    private List<String> applicationCodes;

    private List<Long> institutionIds;
}
