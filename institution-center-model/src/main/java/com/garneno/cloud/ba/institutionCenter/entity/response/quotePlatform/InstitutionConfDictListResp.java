/*
 * Carries one row of the institution dictionary configuration list back to API callers as a
 * serializable object with no behaviour of its own. Swagger annotations document each field. The
 * update time is written to JSON as a yyyy-MM-dd HH:mm:ss string in GMT+8. dicTypeStr holds the
 * type name shown alongside the dicType code.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field also changes equality and the printed form.
 */
@Data
@ApiModel(value = "配置管理-机构字典列表返回对象", description = "配置管理-机构字典列表返回对象")
public class InstitutionConfDictListResp implements Serializable {

    /**
     * A fixed serial version means Java serialization does not derive one from the class shape, so
     * adding or removing fields keeps the same version.
     */
    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "物理主键")
    private Long id;
    /**机构编码*/
    @ApiModelProperty(value = "机构编码")
    private String institutionCode;
    /**机构名称*/
    @ApiModelProperty(value = "机构名称")
    private String institutionName;
    /**来源编码*/
    @ApiModelProperty(value = "来源编码")
    private String applicationCode;
    /**1 true 0 flase 是否引用平台字典*/
    @ApiModelProperty(value = "1 true 0 flase 是否引用平台字典")
    private Integer isUsePlatDict;
    /**字典类型  allergy:过敏信息,department:部门字典,disease:疾病,frequency:给药频次,
     * drug:药品SKU,icd:icd版本,icdDisease:icd疾病表,peopleClassification:人群分类,route:给药途径,drugSpu:药品SPU*/
    @ApiModelProperty(value = "字典类型  allergy:过敏信息,department:部门字典,disease:疾病,frequency:给药频次,drug:药品SKU,icd:icd版本," +
            "icdDisease:icd疾病表,peopleClassification:人群分类,route:给药途径,drugSpu:药品SPU")
    private  String  dicType;
    /**更新时间*/
    @ApiModelProperty(value = "更新时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date updateTime;
    /**来源名称*/
    @ApiModelProperty(value = "来源名称")
    private String  applicationName;
    /**字典类型名称*/
    @ApiModelProperty(value = "字典类型名称")
    private String  dicTypeStr;


}
