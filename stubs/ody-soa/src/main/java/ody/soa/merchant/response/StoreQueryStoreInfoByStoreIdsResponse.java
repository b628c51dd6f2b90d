// Stand-in for the outside ody.soa services: merchant centre answer: a store by id.
package ody.soa.merchant.response;

import java.io.Serializable;
import lombok.Data;

@Data
public class StoreQueryStoreInfoByStoreIdsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long storeId;
    private String storeName;
}
