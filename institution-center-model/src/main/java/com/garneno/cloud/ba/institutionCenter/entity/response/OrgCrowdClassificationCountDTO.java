/*
 * Carries one institution-and-source pair with its administration-route total for API responses;
 * Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 *  文件描述： 机构给药途径计数
 * </p>
 */
@Data
@ApiModel(value = "机构给药途径计数")
public class OrgCrowdClassificationCountDTO {
    @ApiModelProperty(value = "机构编码")
    private String institutionCode;

    @ApiModelProperty(value = "来源code")
    private String applicationCode;

    @ApiModelProperty(value = "来源名称")
    private String applicationName;

    /**
     * Primitive int, so a row with no count set serializes as 0 rather than null.
     */
    @ApiModelProperty(value = "给药途径总数")
    private int count;

    @ApiModelProperty(value = "机构名称")
    private String  institutionName;
}
