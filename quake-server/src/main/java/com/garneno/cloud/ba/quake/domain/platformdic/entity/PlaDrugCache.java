package com.garneno.cloud.ba.quake.domain.platformdic.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 机构科室对象
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "机构科室对象", description = "机构科室对象")
public class PlaDrugCache implements Serializable {
    /**
     * 药品本位码
     */
    @ApiModelProperty("药品本位码")
    private String drugStandardCode;
    /**
     * 药品名称
     */
    @ApiModelProperty("药品名称")
    private String drugName;
    /**
     * 药品英文名称
     */
    @ApiModelProperty("药品英文名称")
    private String drugEnglishName;

    /**
     * 生产企业名称（中文）
     */
    @ApiModelProperty("生产企业名称（中文）")
    private String enterpriseCnName;

    /**
     * 生产企业名称（英文）
     */
    @ApiModelProperty("生产企业名称（英文）")
    private String enterpriseEnName;
    /**
     * 剂型
     */
    @ApiModelProperty("剂型")
    private String drugDosageForm;
    /**
     * 包装总剂量
     */
    @ApiModelProperty("包装总剂量")
    private String totalPackagingDose;
}
