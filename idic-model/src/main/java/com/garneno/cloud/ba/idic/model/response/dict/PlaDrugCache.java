/*
 * Serialisable drug bean holding the standard code, Chinese and English names for the drug and its
 * maker, and the dosage form; Lombok generates getters, equals, hashCode, and setters that return
 * this for chaining.
 */
package com.garneno.cloud.ba.idic.model.response.dict;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
@ApiModel(value = "机构科室对象", description = "机构科室对象")
public class PlaDrugCache implements Serializable {

    @ApiModelProperty("药品本位码")
    private String drugStandardCode;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("药品英文名称")
    private String drugEnglishName;

    @ApiModelProperty("生产企业名称（中文）")
    private String enterpriseCnName;

    @ApiModelProperty("生产企业名称（英文）")
    private String enterpriseEnName;

    @ApiModelProperty("剂型")
    private String drugDosageForm;
}
