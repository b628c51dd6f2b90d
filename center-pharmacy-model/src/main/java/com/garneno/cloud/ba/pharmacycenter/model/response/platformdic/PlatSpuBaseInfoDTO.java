package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 平台药品基本信息表-只关注部分字段
 */
@Data
public class PlatSpuBaseInfoDTO {

    /**
     * 药品编码/本位码
     */
    @ApiModelProperty("药品本位码")
    private String drugStandardCode;

    /**
     * 平台药品扩展信息表id
     */
    @ApiModelProperty(value = "平台药品扩展信息表id")
    private Long spuSid;

    /**
     * 批准文号
     */
    @ApiModelProperty(value = "批准文号")
    private String approvalNo;

    /**
     * 药品名称
     */
    @ApiModelProperty("药品名称")
    private String drugName;

    /**
     * 生产企业名称（中文）
     */
    @ApiModelProperty("生产企业名称（中文）")
    private String enterpriseCnName;

    /**
     * 药品规格
     */
    @ApiModelProperty("药品规格")
    private String drugSpecifications;

    /**
     * 剂型
     */
    @ApiModelProperty("剂型")
    private String drugDosageForm;

}
