// Stand-in for the outside ody.soa services: product centre answer: a product of a store.
package ody.soa.product.backend.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

@Data
public class StoreProductResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String skuName;
    private String medicalGeneralName;
    private Long storeId;
    private String storeName;
    private Long merchantId;
    private String merchantName;
    private Long merchantProductId;
    private Long backCategoryId;
    private BigDecimal stock;
    private BigDecimal price;
    private BigDecimal costPrice;
    private Integer canSale;
    private List<ProductMediaDTO> pictureList;
}
