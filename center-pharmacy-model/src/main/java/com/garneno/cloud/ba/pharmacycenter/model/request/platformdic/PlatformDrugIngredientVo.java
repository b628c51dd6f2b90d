/*
 * Carries one drug's ingredient record as a request: its standard code, platform drug code, name,
 * ingredient text and code, an SKU id and a validity range. Lombok generates the accessors, and
 * each setter returns this so calls can be chained.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * <p>
 * 平台药品成分表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@ToString
@ApiModel(value = "PlatformDrugIngredientDTO对象", description = "平台药品成分表 （平台药品成分属性） ")
public class PlatformDrugIngredientVo extends AbstractBaseEntity {

    @ApiModelProperty(value = "主键ID")
    private Long id;

    @ApiModelProperty(value = "药品本位码")
    private String drugStandardCode;

    @ApiModelProperty(value = "平台药品编码")
    private String platformDrugCode;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "药品成分信息")
    private String ingredient;

    @ApiModelProperty(value = "药品成分编码")
    private String ingredientCode;

    /**
     * The begin and end times are held as strings, with a day-only pattern and the GMT+8 zone
     * declared for JSON mapping.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "开始时间")
    private String beginTime;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "结束时间")
    private String endTime;

    /**
     * Unlike the other fields, the SKU id has no API description.
     */
    private String skuId;
}
