/*
 * Serializable response bean with a drug's extension details, all held as text; Lombok @Data
 * supplies its accessors, equality and toString.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 平台药品扩展信息表
 */

@Data
@ApiModel(value = "PlatDrugSpuInfoDTO对象", description = "提取spusSid")
public class PlatDrugSpuInfoDTO  implements Serializable {
    @ApiModelProperty(value = "spuSid")
    private String spuSid;

    /**
     * Several standard codes are joined into this one string, so callers must split it themselves.
     */
    @ApiModelProperty(value = "药品本位码,多个已‘，’隔开")
    private String drugStandardCode;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "基本剂量")
    private String baseDose;

    @ApiModelProperty(value = "剂量单位")
    private String doseUnit;

    @ApiModelProperty(value = "包装单位")
    private String packageUnit;

    /**
     * Held as text, so it must be parsed before any count arithmetic.
     */
    @ApiModelProperty(value = "包装数量")
    private String packageNum;
}
