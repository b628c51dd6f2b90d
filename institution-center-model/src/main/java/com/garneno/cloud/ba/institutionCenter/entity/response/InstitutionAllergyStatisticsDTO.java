/*
 * One statistics row per institution and source, reporting how many allergy records exist, with
 * Lombok accessors.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 机构过敏后台统计数据
 */
@Data
@ApiModel(value = "InstitutionAllergyStatisticsDto对象" ,description = "机构过敏数据统计")
public class InstitutionAllergyStatisticsDTO {

    @ApiModelProperty("机构编码")
    private String institutionCode;

    @ApiModelProperty("机构名称")
    private String institutionName;

    @ApiModelProperty("来源code")
    private String applicationCode;

    @ApiModelProperty("来源名称")
    private String applicationName;

    /**
     * Integer rather than int, so an unset count stays null instead of 0.
     */
    @ApiModelProperty("过敏数量")
    private Integer irritabilityCount;
}
