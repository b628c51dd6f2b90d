/*
 * Response object giving, for one institution and one source application, how many diseases are
 * counted; Lombok @Data generates accessors, equals, hashCode and toString, and Swagger
 * annotations document each field.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "InstitutionDiseaseStatisticsDto对象", description = "机构疾病数据统计")
public class InstitutionDiseaseStatisticsDTO {

    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("机构编码")
    private String institutionCode;

    @ApiModelProperty("机构名称")
    private String institutionName;

    @ApiModelProperty("来源编码")
    private String applicationCode;

    @ApiModelProperty("来源")
    private String applicationName;

    /**
     * Boxed Integer, so it stays null rather than zero until a value is set.
     */
    @ApiModelProperty("疾病数量")
    private Integer diseaseCount;
}
