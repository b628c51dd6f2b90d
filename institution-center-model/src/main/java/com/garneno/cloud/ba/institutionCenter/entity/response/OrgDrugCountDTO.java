/*
 * Reports drug catalog size per institution and source application, giving both the total entries
 * and the enabled subset; Lombok @Data generates accessors and value equality.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 机构药品统计信息
 * </p>
 */
@Data
@ApiModel(value = "机构药品统计信息", description = "机构药品统计信息")
public class OrgDrugCountDTO {

    @ApiModelProperty("机构code")
    private String institutionCode;

    @ApiModelProperty("机构名称")
    private String institutionName;

    @ApiModelProperty("来源编码")
    private String applicationCode;

    @ApiModelProperty("来源名称")
    private String applicationName;

    /**
     * Boxed Integer, so an absent count stays null instead of becoming 0.
     */
    @ApiModelProperty("药品目录数量")
    private Integer drugCount;

    @ApiModelProperty("药品启用目录数量")
    private Integer drugOnCount;
}
