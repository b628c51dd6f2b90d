/*
 * Lombok generates the code here: @Data adds accessors, equals, hashCode and toString, and
 * @Builder with @AllArgsConstructor gives a builder and a constructor over all eight fields.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class OrgRouteVo {
    /**
     * 来源编码
     */
    @ApiModelProperty(value = "来源编码", required = true)
    private String applicationCode;

    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构code", required = true)
    private String institutionCode;

    /**
     * 给药途径编码
     */
    @ApiModelProperty(value = "给药途径编码")
    private String code;

    /**
     * 给药途径名称
     */
    @ApiModelProperty(value = "给药途径名称")
    private String name;

    @ApiModelProperty(value = "页码")
    @Builder.Default
    private Integer p = 1;
    @ApiModelProperty(value = "每页条数")
    @Builder.Default
    private Integer size = 10;

    @ApiModelProperty(value = "给药途径英文缩写")
    private String abbreviationEn;

    @ApiModelProperty(value = "使用状态 1启用 2禁用")
    private Integer status;


}
