/*
 * Describes one institution ICD version record: its own id and code, the owning institution and
 * source application, the referenced ICD version code and name, and its disease count; Lombok
 * @Data generates accessors and value equality.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 机构icd版本数量统计
 * </p>
 *
 */
@Data
@ApiModel(value = "OrgIcdCountDTO对象", description = "机构icd统计数据")
public class OrgIcdCountDTO {

    @ApiModelProperty(value = "机构icd版本主键")
    private String orgIcdId;

    @ApiModelProperty(value = "机构ICD版本code")
    private String orgIcdCode;

    @ApiModelProperty(value = "机构名称")
    private String institutionName;

    @ApiModelProperty(value = "机构code")
    private String institutionCode;

    @ApiModelProperty(value = "来源编码")
    private String applicationCode;

    @ApiModelProperty(value = "来源名称")
    private String applicationName;

    @ApiModelProperty(value = "机构版本code")
    private String icdVersionCode;

    @ApiModelProperty(value = "机构版本")
    private String icdVersionCodeName;

    /**
     * Held as a String rather than a number, so sorting or summing it needs parsing first.
     */
    @ApiModelProperty(value = "疾病数量")
    private String icdCount;
}
