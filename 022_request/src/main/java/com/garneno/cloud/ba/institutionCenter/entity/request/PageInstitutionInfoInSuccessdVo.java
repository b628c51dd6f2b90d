/*
 * Holds an institution name, institution codes and paging values for a paged query, with Lombok
 * generating accessors.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PageInstitutionInfoInSuccessdVo {
    @ApiModelProperty("机构名称")
    private String institutionName;
    @ApiModelProperty("机构编码")
    private String institutionCodes;
    /**
     * Boxed Integer fields stay null when the caller does not set them.
     */
    @ApiModelProperty("页码")
    private Integer p;
    @ApiModelProperty("每页条数")
    private Integer size;


}
