// Stand-in for the outside com.garneno.jk service APIs: store search answer: a channel sku of a store.
package com.garneno.jk.dto.storesku;

import java.io.Serializable;
import lombok.Data;

@Data
public class ChannelSkuInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeId;
    private String storeName;
    private String merchantId;
    private String merchantName;
    private String skuId;
    private String goodsName;
    private String commonName;
    private String brandName;
    private String stock;
    private String price;
    private String saleStatus;
    private String channelSkuId;
    private String channelName;
    private String thumbnailPic;
    private Long backCategoryId;
}
