/*
 * Reports a store stock query as a nested tree: the response holds per-store StockDetail entries,
 * and each of those lists Drug rows with price, cost price and store stock. Both nested classes
 * are static, so they can be built without an outer instance.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.List;

/**
 * 门店药品库存查询结果（/drug/queryStoreDrug）
 */
@Data
public class StoreDrugQueryResponse implements Serializable {

    /**
     * Primitive boolean, so it defaults to false when unset and is never null when serialized.
     */
    @ApiModelProperty("是否有门店满足全部药品")
    private boolean existsAllInStore;

    @ApiModelProperty("各门店库存明细")
    private List<StockDetail> stockDetails;

    @Data
    public static class StockDetail implements Serializable {
        @ApiModelProperty("门店id")
        private Long storeId;
        @ApiModelProperty("门店名称")
        private String storeName;
        /**
         * Also a primitive boolean that defaults to false, set separately for each store.
         */
        @ApiModelProperty("该门店是否满足全部药品")
        private boolean allInStore;
        @ApiModelProperty("门店药品")
        private List<Drug> drugs;
    }

    @Data
    public static class Drug implements Serializable {
        @ApiModelProperty("药品编码")
        private String drugCode;
        @ApiModelProperty("skuId")
        private Long skuId;
        @ApiModelProperty("药品名称")
        private String drugName;
        @ApiModelProperty("价格")
        private BigDecimal price;
        @ApiModelProperty("成本价")
        private BigDecimal costPrice;
        @ApiModelProperty("门店库存")
        private Long storeStock;
    }
}
