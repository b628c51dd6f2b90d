/*
 * Carries an administration-frequency total for one institution and source application in API
 * responses, with Lombok @Data generating accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 文件描述： 机构给药频次计数
 * </p>
 */
@Data
@ApiModel(value = "机构给药频次计数")
public class OrgFrequencyCountDTO {
    /**
     * Primitive int, so an unset total reads as 0 and cannot be null.
     */
    @ApiModelProperty(value = "给药频次总数")
    private int count;

    @ApiModelProperty(value = "机构编码")
    private String institutionCode;

    @ApiModelProperty(value = "来源code")
    private String applicationCode;

    @ApiModelProperty(value = "来源名称")
    private String applicationName;

    @ApiModelProperty(value = "机构名称")
    private String  institutionName;
}
