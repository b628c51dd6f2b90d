/*
 * Carries one drug SPU's data (standard codes, name, packaging, specification and composition)
 * along with its rule count, update mode, claim state and operator. Lombok @Data generates the
 * accessors, and the Swagger and Jackson annotations shape its API description and JSON output.
 */
package com.garneno.cloud.ba.quake.model.response.spu;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel(value = "spu信息")
public class PlatDrugSpuInfoDTO {


    @ApiModelProperty(value = "spuId")
    private String spuId;

    @ApiModelProperty(value = "药品本位码,多个已‘，’隔开")
    private String drugStandardCode;

    private Integer drugStandardNum;

    @ApiModelProperty(value = "spuN名称")
    private String drugName;

    @ApiModelProperty(value = "包装单位")
    private String packageUnit;


    @ApiModelProperty(value = "包装数量")
    private String packageNum;


    @ApiModelProperty(value = "规则数量")
    private String ruleNum;


    /**
     * Jackson writes this as a yyyy-MM-dd HH:mm:ss string in GMT+8 instead of a numeric timestamp.
     */
    @ApiModelProperty(value = "更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    @ApiModelProperty(value = "规格")
    private String drugSpecifications;

    @ApiModelProperty(value = "是否自动更新，1 自动更新 2 手动更新")
    private Integer autoUpdate;

    /**
     * Defaults to the unclaimed label, so an object whose state is never set reports 未领取 instead
     * of null.
     */
    @ApiModelProperty(value = "规格状态 已领取  未领取")
    private String ruleState="未领取";

    @ApiModelProperty(value = "成分信息")
    private String chemicalComposition;

    @ApiModelProperty(value = "操作人")
    private String operator;
}
