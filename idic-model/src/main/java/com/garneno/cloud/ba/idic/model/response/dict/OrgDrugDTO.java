/*
 * Serialisable drug bean that holds the code, name, specification, manufacturer and standard code,
 * with Lombok generating its accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.idic.model.response.dict;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Chain accessors make each generated setter return this, so several fields can be set in one
 * expression.
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "机构科室对象", description = "机构科室对象")
public class OrgDrugDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("药品编码")
    private String drugCode;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("药品规格")
    private String drugSpecifications;

    @ApiModelProperty("生产厂家")
    private String manufacturer;

    @ApiModelProperty("药品本位码")
    private String drugStandardCode;

}
