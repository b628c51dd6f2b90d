/*
 * Holds one store product as a serializable Lombok bean. Stock and price are strings here, while
 * StoreDrugQueryResponse.Drug uses Long and BigDecimal.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 门店商品信息（StoreDTO.storeDrugDTOList 的元素）
 */
@Data
public class StoreDrugDTO implements Serializable {

    @ApiModelProperty("商品名称")
    private String goodsName;
    @ApiModelProperty("通用名")
    private String commonName;
    /**
     * skuId is a String here but a Long in StoreDrugQueryResponse.Drug, so converting between the
     * two means parsing.
     */
    @ApiModelProperty("skuId")
    private String skuId;
    @ApiModelProperty("品牌名")
    private String brandName;
    @ApiModelProperty("库存")
    private String stock;
    @ApiModelProperty("价格")
    private String price;
    @ApiModelProperty("缩略图")
    private String thumbnailPic;
    @ApiModelProperty("销售状态")
    private String saleStatus;
    @ApiModelProperty("渠道skuId")
    private String channelSkuId;
    @ApiModelProperty("渠道名称")
    private String channelName;
    @ApiModelProperty("后台类目id")
    private Long backCategoryId;
}
