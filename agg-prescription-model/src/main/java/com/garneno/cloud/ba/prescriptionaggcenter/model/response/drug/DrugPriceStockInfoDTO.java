/*
 * Carries one drug's store-level price, stock and listing data as a plain response object; Lombok
 * builds its accessors and Swagger documents its fields.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
@ApiModel
public class DrugPriceStockInfoDTO {

    @ApiModelProperty(value = "渠道店铺ID")
    private Long storeId;

    @ApiModelProperty(value = "渠道店铺名称")
    private String storeName;

    @ApiModelProperty(value = "店铺商品ID")
    private String storeProductId;

    @ApiModelProperty(value = "主数据标品ID")
    private String skuId;

    /**
     * Boxed Long, so an unset stock stays null instead of reading as zero.
     */
    @ApiModelProperty(value = "库存")
    private Long storeStock;

    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 differ; use compareTo for amounts.
     */
    @ApiModelProperty(value = "零售价")
    private BigDecimal price;

    @ApiModelProperty(value = "成本价")
    private BigDecimal costPrice;

    @ApiModelProperty(value = "商家Id")
    private String merchantId;

    @ApiModelProperty(value = "商家名称")
    private String merchantName;

    @ApiModelProperty(value = "后台类目ID")
    private String backCategoryId;

    @ApiModelProperty(value = "标品名称")
    private String skuName;

    @ApiModelProperty(value = "商品id")
    private String merchantProductId;

    @ApiModelProperty(value = "商品主图")
    private String thumbnailPic;

    /**
     * Kept as a String, so "0" and "1" are text values, not a boolean.
     */
    @ApiModelProperty(value = "上下架状态:0-下架;1-上架")
    private String canSale;

    /**
     * This is the only field without a Swagger description.
     */
    private String medicalGeneralName;

}
