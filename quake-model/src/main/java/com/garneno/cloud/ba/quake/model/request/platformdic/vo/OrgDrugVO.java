/*
 * Describes one prescription drug line as a Lombok bean: codes, names, frequency, route, quantity
 * and dose with their units, and standard-product SKU and SPU identifiers.
 */
package com.garneno.cloud.ba.quake.model.request.platformdic.vo;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class OrgDrugVO extends AbstractBaseEntity {

    @ApiModelProperty("处方药品编码")
    private String orgDrugCode;

    @ApiModelProperty("处方药品名称")
    private String productName;

    @ApiModelProperty("药品频次")
    private String drugFrequency;

    @ApiModelProperty("药品频次Code")
    private String medicationFrequencyCode;

    @ApiModelProperty("处方给药途径Code")
    private String drugRouteCode;

    @ApiModelProperty("处方给药途径")
    private String drugRoute;

    /**
     * Quantities and doses are kept as text, and nothing here checks that they are numeric.
     */
    @ApiModelProperty("药品数量")
    private String drugQty;

    @ApiModelProperty("药品单位")
    private String drugQtyUnit;

    @ApiModelProperty("单次用药数量")
    private String onceDose;

    @ApiModelProperty("单次用药单位")
    private String onceUnit;

    /**
     * Boxed Integer, so an absent identifier stays null.
     */
    @ApiModelProperty("标品skuId")
    private Integer skuId;

    @ApiModelProperty("spuId")
    private Integer spuId;

}
