/*
 * One statistics row per institution and source, carrying department totals at two levels, with
 * Lombok accessors.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 机构科室统计数据
 */
@Data
@ApiModel(value = "InstitutionDepartmentStatisticsDto对象" ,description = "机构统计部门数据")
public class InstitutionDepartmentStatisticsDTO {

    @ApiModelProperty("机构编码")
    private String institutionCode;

    @ApiModelProperty("机构名称")
    private String institutionName;

    @ApiModelProperty("来源code")
    private String applicationCode;

    @ApiModelProperty("来源名称")
    private String applicationName;

    /**
     * Holds the first-level department total, as its Swagger description states.
     */
    @ApiModelProperty("一级科室总数")
    private Integer irritabilityCount;

    /**
     * Second-level total, which is also an Integer and null until set.
     */
    @ApiModelProperty("二级科室总数")
    private Integer secondLevelCount;
}
